package com.caldavan.sdk;

/**
 * Stand-in for the AdServe SDK's ad type, which no registry serves; only AdResponse names it.
 */
public enum AdType {
}
