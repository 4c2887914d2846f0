/* Stand-in for the Belvovik ad SDK (an ad service): the reward that a rewarded video grants. */
package com.belvovik.mobileads;

public class BelvovikReward {

    public final String name;
    public final int amount;

    public BelvovikReward(String name, int amount) {
        this.name = name;
        this.amount = amount;
    }
}
