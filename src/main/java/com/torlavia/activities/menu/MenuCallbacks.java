package com.torlavia.activities.menu;

/**
 * Callbacks for the menu actions settings, back, refresh and exit.
 */
public interface MenuCallbacks {
	public void onOpenSettings();
	public void onBack();
	public void onRefresh();
	public void onExit();
}
