/* Stand-in for MoPub's error codes (an ad service): the ones that the adapters name. */
package com.mopub.mobileads;

public enum MoPubErrorCode {
    NO_FILL,
    WARMUP,
    SERVER_ERROR,
    INTERNAL_ERROR,
    CANCELLED,
    NO_CONNECTION,
    ADAPTER_CONFIGURATION_ERROR,
    NETWORK_INVALID_STATE,
    UNSPECIFIED
}
