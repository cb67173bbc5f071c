/*
 * Menu handler that starts a new game and finishes the current host, or opens options expecting a
 * result; any other item goes to MenuItemHandler.
 */
package com.landavio.memory.menu;

import android.view.MenuItem;

import com.landavio.memory.Ids;
import com.landavio.memory.MemoryGameActivity;
import com.landavio.memory.options.OptionsActivity;
import com.torlavia.activities.ActivityHost;
import com.torlavia.activities.menu.MenuItemHandler;

public final class FinishingMenuHandler extends MenuItemHandler {

	@Override
	public final boolean onMenuItemSelected(MenuItem item, ActivityHost activityHost) {
		boolean handled = true;
		int id = item.getItemId();

		if (id == Ids.MENU_NEW_GAME) {
			activityHost.openActivity(MemoryGameActivity.class);
			// Unlike MenuHandler, this handler closes the host after the new game starts.
			activityHost.finish();
		} else if (id == Ids.MENU_OPTIONS) {
			activityHost.openActivityForResult(OptionsActivity.class);
		} else {
			handled = super.onMenuItemSelected(item, activityHost);
		}

		return handled;
	}
}
