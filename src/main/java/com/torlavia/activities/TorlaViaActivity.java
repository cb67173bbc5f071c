/*
 * Base activity that offers app-wide actions as static helpers taking a Context, so other
 * activities such as the file viewer can reuse them, with instance wrappers meeting ActivityHost.
 * It picks a layout by the network name held in a string resource and runs that network's
 * registered callback when it is not the default network. It forwards pause, resume, configuration
 * and destroy events to registered MenuCallbacks listeners. Menus go through a replaceable
 * MenuHandler, and callbacks are looked up by id in a CallbackRegistry that throws for ids never
 * registered.
 */
package com.torlavia.activities;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import com.landavio.common.res.TextIds;
import com.landavio.resources.ResourceStrings;
import com.landavio.resources.StringIds;
import com.torlavia.activities.menu.MenuCallbacks;
import com.torlavia.activities.menu.MenuHandler;
import com.torlavia.activities.menu.MenuItemHandler;
import com.torlavia.tasks.DialogUtils;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class TorlaViaActivity extends Activity implements ActivityContract, ActivityHost {

    /**
     * Locked on its own monitor both when a listener is added and when listeners are iterated, so
     * a registration never overlaps a dispatch loop.
     */
    private List listeners = new LinkedList();
    private MenuHandler menuHelper = new MenuItemHandler();
    private CallbackRegistry callbacks = new CallbackRegistry();

    /**
     * aboutFormat gets the app name as its first argument and the message as its second, so it
     * must take two string arguments in that order.
     */
    public static String formatMessage(Context context, String message) {
        return String.format( context.getString(TextIds.aboutFormat),
                context.getString(TextIds.appName), message);
    }

    /**
     * Request code 1 goes both to startActivityForResult and into the "REQUEST_CODE" extra, so the
     * started screen and the returning result carry the same value.
     */
    public static void launchForResult(Activity activity, Class activityClass) {
        final Intent intent = new Intent(activity.getApplicationContext(), activityClass);
        intent.putExtra("REQUEST_CODE", 1);

        activity.startActivityForResult(intent, 1);
    }

    public static void openStorePage(Context context) {
        final String packageName = context.getPackageName();
        // The store URL is read from the subtitle resource. The package name is put into it only
        // when that text equals the title resource; otherwise the URL is opened unchanged.
        String marketUrl = context.getString(StringIds.appSubtitleRes);

        if (context.getString(StringIds.appTitleRes).equals(marketUrl)) {
            marketUrl = String.format(marketUrl, packageName);
        }

        openUrl(context, marketUrl);
    }

    public static void launchActivity(Context context, Class activityClass) {
        context.startActivity(new Intent(context.getApplicationContext(), activityClass));
    }

    public static void showAboutDialog(ActivityHost context) {
        // Stays "unknown" when the package manager cannot find this package.
        String version = "unknown";
        
        try {
            version = context.getPackageManager().getPackageInfo(
               context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException nnfe) {}

        final String message = context.formatString(version);
        DialogUtils.showMessage(context.asContext(), context.getString(TextIds.aboutTitle), message);
    }

    public static String[] getStringArray( Context context, int id) {
        // The typed array is copied into a plain String array, one entry per item, and recycled
        // before returning, so it is never used after recycle().
        final TypedArray array = context.getResources().obtainTypedArray(id);
        final String[] values = new String[array.length()];

        for (int i = 0; i < array.length(); i++) {
            values[i] = array.getString(i);
        }
        array.recycle();

        return values;
    }

    public static void openAppPage(Context context) {
        // The page URL comes from ResourceStrings.formatString applied to the package name.
        openUrl(context, ResourceStrings.formatString(context,
              context.getPackageName()));
    }

    protected static void openUrl(Context context, String url) {
        // When no app can view the URL, the error dialog is shown instead of letting the exception
        // escape.
        try {
            final Uri uri = Uri.parse(url);
            context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (ActivityNotFoundException anfe) {
            DialogUtils.showMessage(context,
               context.getString(TextIds.errorTitle), context.getString(TextIds.errorMessage));
        }
    }

    public static void shareApp(Context context) {
        final Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // The subject is a fixed literal; only the body is built, from shareFormat with the app
        // name.
        intent.putExtra(Intent.EXTRA_SUBJECT, "Subject Here");

        final String messageFormat = context.getString(TextIds.shareFormat);
        intent.putExtra(Intent.EXTRA_TEXT, String.format(
                messageFormat, context.getString(TextIds.appName)));

        final String title = context.getString(TextIds.shareTitle);
        // Wrapped in a chooser titled from shareTitle, so the user picks the app to share with.
        context.startActivity(Intent.createChooser(intent, title));
    }

    @Override
	public void onReady() {}

    @Override
    public final void createLayout(Bundle savedInstanceState, int layoutId) {
        super.onCreate(savedInstanceState);
        setContentView(layoutId);
    }
    
    /**
     * Runs in a fixed order: onReady, then the layout chosen by network, then the network's
     * callback. For network "x" with layouts {"x" → L} and default network "y", layout L is set
     * and the callback registered as "x" runs. That callback must be registered beforehand or
     * runCallback throws. When the network equals the default, no callback runs.
     */
    protected final void setupLayoutForNetwork(Bundle savedInstanceState, Map layouts)
    {
        onReady();

        final String network = getString(TextIds.network);
        final Integer layoutId = (Integer) layouts.get(network);

        // A network with no entry in the map fails at once instead of leaving the screen without a
        // layout.
        if (layoutId == null) {
            throw new IllegalStateException("No layout was defined for network: " + network);
        }

        createLayout(savedInstanceState, layoutId.intValue());
        
        final boolean localLayout = getString(TextIds.defaultNetwork).equals(network);

        if (localLayout == false) {
            runCallback(network);
        }
    }

    public final void addLifecycleListener(MenuCallbacks listener) {
        synchronized (listeners) {
            listeners.add(listener);
        }
    }
    
    /**
     * Replaces the default MenuItemHandler for both menu inflation and item selection; only menus
     * created afterwards use it.
     */
    protected final void setMenuHelper(MenuHandler menuHelper) {
       this.menuHelper = menuHelper; 
    }

    @Override
    public final void openActivity(Class activityClass) {
        launchActivity(this, activityClass);
    }

    /**
     * Every key and value is cast to String, so a map holding other types fails with
     * ClassCastException. An empty map starts the activity with no extras.
     */
    public final void openActivityWithExtras(Class activityClass, Map values)
    {
        final Intent intent = new Intent(getApplicationContext(), activityClass);

        final Set entries = values.entrySet();

        for (Iterator iterator = entries.iterator(); iterator.hasNext();) {
            Map.Entry entry = (Map.Entry) iterator.next();
            intent.putExtra((String) entry.getKey(), (String) entry.getValue());
        }

        startActivity(intent);
    }

    @Override
    public final void runCallback(String hookId) {
        callbacks.runCallback(hookId);
    }

    public final void registerCallback(String hookId, Callback callback) {
        // Registering an id again replaces its callback; setupLayoutForNetwork reads from this
        // registry under the network name.
        callbacks.registerCallback(hookId, callback);
    }

    /*
     * ActivityHost convenience methods.
     */

    @Override
    public final String formatString(String message) {
       return formatMessage(this, message);
    }

    @Override
    public final void showAboutDialog() {
       showAboutDialog(this);
    }

    @Override
    public final void openActivityForResult(Class activityClass) {
      launchForResult(this, activityClass);
    }

    @Override
    public final void shareApp() {
       shareApp(this);
    }

    @Override
    public final void rateApp() {
       openStorePage(this);
    }
 
    @Override
    public final void openAppPage() {
      openAppPage(this);
    }

    @Override
    public final Context asContext() {
        return this;
    }

    /*
     * Event handler implementations.
     */

    public void onBtnShareClick(View view) {
        shareApp(this);
    }

    @Override
	public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Listeners hear of a configuration change after the framework has handled it, in
        // registration order.
        synchronized (listeners) {
            for (Iterator i = listeners.iterator(); i.hasNext();) {
                MenuCallbacks listener = (MenuCallbacks) i.next();
                listener.onConfigurationChanged();
            }
        }
    }

    @Override
	public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(menuHelper.getMenuState(this), menu);
        return true;
    }

    @Override
	protected void onDestroy() {
        // Listeners are told of destruction before the framework tears the activity down.
        synchronized (listeners) {
            for (Iterator i = listeners.iterator(); i.hasNext();) {
                MenuCallbacks listener = (MenuCallbacks) i.next();
                listener.onDestroy();
            }
        }
        
        super.onDestroy();
    }

    @Override
	public boolean onOptionsItemSelected(MenuItem item) {
        // Falls back to the framework when menuHelper does not handle the item.
        return menuHelper.onMenuItemSelected(item, this) ? true :
                super.onOptionsItemSelected(item);
    }

    @Override
	protected void onPause() {
        // Pause reaches listeners before the framework's own handling, and resume below does the
        // same.
        synchronized (listeners) {
            for (Iterator i = listeners.iterator(); i.hasNext();) {
                MenuCallbacks listener = (MenuCallbacks) i.next();
                listener.onPause();
            }
        }
        
        super.onPause();
    }

    @Override
	protected void onResume() {
        synchronized (listeners) {
            for (Iterator i = listeners.iterator(); i.hasNext();) {
                MenuCallbacks listener = (MenuCallbacks) i.next();
                listener.onResume();
            }
        }
        
        super.onResume();
    }

    @Override
	protected void onStart() {
        super.onStart();
    }

    @Override
	protected void onStop() {
        super.onStop();
    }

}
