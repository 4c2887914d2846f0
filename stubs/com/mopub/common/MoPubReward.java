/* Stand-in for MoPub's reward (an ad service): a granted reward's label and amount. */
package com.mopub.common;

public class MoPubReward {

    private final String label;
    private final int amount;

    private MoPubReward(String label, int amount) {
        this.label = label;
        this.amount = amount;
    }

    public static MoPubReward success(String rewardLabel, int amount) {
        return new MoPubReward(rewardLabel, amount);
    }

    @Override
    public String toString() {
        return amount + " " + label;
    }
}
