/*
 * Handles a selected menu item for an activity host and reports an int menu state for that host.
 */
package com.torlavia.activities.menu;

import android.view.MenuItem;

import com.torlavia.activities.ActivityHost;

public interface MenuHandler {
	
	public boolean onMenuItemSelected(MenuItem item, ActivityHost activity);
	
	public int getMenuState(ActivityHost activity);
	
}
