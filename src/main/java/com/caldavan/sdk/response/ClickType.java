/*
 * Two ways of handling an ad click, looked up by name.
 */
package com.caldavan.sdk.response;

public enum ClickType {
	
	INAPP,BROWSER;
	
	public static ClickType fromName(final String name) {
		
		for(final ClickType ct : values()) {
			if(ct.name().equalsIgnoreCase(name)) {
				return ct;
			}
		}
		// A null or unknown name matches nothing and gives null.
		return null;
	}
}
