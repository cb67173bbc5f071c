/*
 * Enum with two constants naming URL kinds, WEB and OTHER.
 */
package com.caldavan.sdk.response;

public enum UrlType {
	
	WEB, OTHER;
}
