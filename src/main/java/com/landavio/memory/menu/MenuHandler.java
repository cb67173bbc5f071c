/*
 * Menu handler that opens a new game or the options screen while leaving the host running; any
 * other item goes to MenuItemHandler.
 */
package com.landavio.memory.menu;

import android.view.MenuItem;

import com.landavio.memory.Ids;
import com.landavio.memory.MemoryGameActivity;
import com.landavio.memory.options.OptionsActivity;
import com.torlavia.activities.ActivityHost;
import com.torlavia.activities.menu.MenuItemHandler;

public final class MenuHandler extends MenuItemHandler {

	@Override
	public final boolean onMenuItemSelected(MenuItem item, ActivityHost activityHost) {
		boolean handled = true;
		int id = item.getItemId();

		if (id == Ids.MENU_NEW_GAME) {
			activityHost.openActivity(MemoryGameActivity.class);
		} else if (id == Ids.MENU_OPTIONS) {
			// Plain open, so no result comes back, unlike FinishingMenuHandler's
			// openActivityForResult.
			activityHost.openActivity(OptionsActivity.class);
		} else {
			handled = super.onMenuItemSelected(item, activityHost);
		}

		return handled;
	}
}
