/*
 * Runs the host action that matches one of four menu item ids, and picks the main-menu colour id
 * by comparing two string resources the host resolves.
 */
package com.torlavia.activities.menu;

import android.view.MenuItem;

import com.landavio.resources.shared.ColorIds;
import com.landavio.core.res.StringIds;
import com.landavio.core.res.ViewIds;
import com.torlavia.activities.ActivityHost;

public class MenuItemHandler implements MenuHandler {
	
	@Override
	public int getMenuState(ActivityHost activity) {
		String uiControlBgColor = activity.getString(StringIds.uiControlBgColor);
		String currentBgColor = activity.getString(StringIds.currentBgColor);
		// The alternate colour id is returned only when the current background string exactly
		// equals the UI control background string.
		return currentBgColor.equals(uiControlBgColor) ? 
			ColorIds.mainMenuAlt : ColorIds.mainMenu;
	}

	@Override
	public boolean onMenuItemSelected(MenuItem item, ActivityHost activity) {
		
		// Stays true for the four known ids; any other id returns false.
		boolean handled = true;
		
		int itemId = item.getItemId();
		
		if(itemId == ViewIds.menuAbout)
			activity.showAboutDialog();
		else if(itemId == ViewIds.menuShare)
			activity.shareApp();
		else if(itemId == ViewIds.menuRate)
			activity.rateApp();
		else if(itemId == ViewIds.menuAppPage)
			activity.openAppPage();
		else
			handled = false;
		
		return handled;
	}

}
