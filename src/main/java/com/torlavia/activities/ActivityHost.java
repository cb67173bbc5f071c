/*
 * Operations both activities expose so that shared static helpers, such as the about dialog, can
 * work with either one: opening screens, sharing and rating the app, formatting strings, and
 * framework lookups.
 */
package com.torlavia.activities;

import android.content.Context;
import android.content.pm.PackageManager;

public interface ActivityHost {

    public void openActivity(Class activityClass);

    public String formatString(String message);

    public void showAboutDialog();

    public void openActivityForResult(Class activityClass);
    
    public void shareApp();

    public void rateApp();
    
    public void openAppPage();
    
    public Context asContext();
    
    public void finish();

    public String getString(int id);
    
    public String getPackageName();
    
    public PackageManager getPackageManager();
    
}
