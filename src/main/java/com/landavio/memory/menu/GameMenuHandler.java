/*
 * Menu handler whose New game item opens another MemoryGameActivity without finishing the host;
 * other items go to MenuItemHandler. getMenuState chooses between two menu styles.
 */
package com.landavio.memory.menu;

import android.view.MenuItem;

import com.landavio.memory.Ids;
import com.landavio.memory.MemoryGameActivity;
import com.landavio.memory.StyleIds;
import com.landavio.memory.Strings;
import com.torlavia.activities.ActivityHost;
import com.torlavia.activities.menu.MenuItemHandler;

public final class GameMenuHandler extends MenuItemHandler {

	@Override
	public final boolean onMenuItemSelected(MenuItem item, ActivityHost activityHost) {
		boolean handled;
		int id = item.getItemId();

		if (id == Ids.MENU_NEW_GAME) {
			activityHost.openActivity(MemoryGameActivity.class);
			// The host stays open here, unlike in FinishingMenuHandler.
			handled = true;
		} else {
			handled = super.onMenuItemSelected(item, activityHost);
		}

		return handled;
	}

	@Override
	public final int getMenuState(ActivityHost activityHost) {
		// The menu depends on whether the last game string equals the 2x2 game string resource.
		String game2x2 = activityHost.getString(Strings.GAME_2X2);
		String lastGame = activityHost.getString(Strings.LAST_GAME);
		// Equal texts select GAME_MENU_ALT, and any other text selects GAME_MENU.
		return (lastGame.equals(game2x2) ? StyleIds.GAME_MENU_ALT : StyleIds.GAME_MENU);
	}
}
