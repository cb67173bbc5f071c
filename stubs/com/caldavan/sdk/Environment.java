package com.caldavan.sdk;

/**
 * Stand-in for the AdServe SDK's environment, which no registry serves.
 */
public enum Environment {
    LIVE
}
