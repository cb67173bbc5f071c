/*
 * Immutable pair of a title and an icon resource id that the list adapter reads to fill one row.
 */
package com.torlavia.items;

public final class ListItem {

	private String title;
	private int iconRes;
	
	public ListItem(String title, int iconRes) {
		this.title = title;
		this.iconRes = iconRes;
	}
	
	public final String getTitle() { return title; }
	
	public final int getIconRes() { return iconRes; }
}
