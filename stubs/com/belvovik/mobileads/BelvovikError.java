/* Stand-in for the Belvovik ad SDK (an ad service): why an ad failed to load. */
package com.belvovik.mobileads;

public enum BelvovikError {
    NO_NETWORK,
    NETWORK_FAILURE,
    NOT_READY,
    REQUEST_FAILED,
    NO_AD,
    ALREADY_DISPLAYED
}
