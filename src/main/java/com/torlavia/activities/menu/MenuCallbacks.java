package com.torlavia.activities.menu;

/**
 * Lifecycle callbacks that an activity passes on to its listeners: destroy, pause, resume and
 * configuration change.
 */
public interface MenuCallbacks {
	public void onDestroy();
	public void onPause();
	public void onResume();
	public void onConfigurationChanged();
}
