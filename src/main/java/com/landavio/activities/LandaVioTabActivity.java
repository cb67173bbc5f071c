package com.landavio.activities;

import android.app.TabActivity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.TabHost;
import android.widget.TabWidget;

import com.landavio.resources2.ArrayIds;
import com.landavio.resources2.LabelIds;
import com.landavio.resources2.LayoutIds;
import com.torlavia.tasks.DialogUtils;

/**
 * Builds a tab host from four parallel resource arrays holding activity class names, icon ids,
 * label ids and spec ids, adding one tab per class in array order. It also handles the options and
 * share buttons and records the tab bar height in a shared static field.
 */
public class LandaVioTabActivity extends TabActivity {

	/**
	 * Set in onCreate and shared by every instance; stays 0 until a tab activity has been created.
	 */
	static int tabBarHeight = 0;

	public LandaVioTabActivity() {
		super();
	}
	
	public void onBtnOptionsClick(View aView) {
		final String className = getString(LabelIds.optionsActivityClass);
		try {
			// A missing options class is swallowed, so the click then does nothing.
			LandaVioActivity.launchActivity(this, Class.forName(className));
		} catch (ClassNotFoundException cnfe) {
			// ignored
		}
	}

	public void onBtnShareClick(View aView) {
		LandaVioActivity.shareApp(this);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(ArrayIds.tabHost);
		Resources res = getResources(); // Resource object to get Drawables
		TabHost tabHost = getTabHost();  // The activity TabHost
		TabHost.TabSpec spec;  // TabSpec for each tab
		Intent intent;  // Intent for each tab
		String[] tabClassNames = LandaVioActivity.getStringArray(this, LayoutIds.tabActivities);
		Integer[] iconIds = DialogUtils.getResourceIds(this, LayoutIds.tabIcons);
		Integer[] labelIds = DialogUtils.getResourceIds(this, LayoutIds.tabLabels);
		String[] specIds = LandaVioActivity.getStringArray(this, LayoutIds.tabSpecs); 
		Class c = null;
		// The class-name array sets the tab count, so the other three arrays need at least as many
		// entries or indexing throws.
		for(int i=0;i<tabClassNames.length;i++) {
			
			try {
				c = Class.forName(tabClassNames[i]);
			} catch (ClassNotFoundException e) {
				// Unlike the options button, a missing tab class stops creation of the activity.
				throw new RuntimeException("Class " + tabClassNames[i] + " was not found. ", e);
			}
		// Create an Intent to launch an Activity for the tab
			intent = new Intent().setClass(this, c);
			// Gives each launched activity its tab index, for example 0 for the first tab and 2
			// for the third.
			intent.putExtra("TAB_NUMBER", i);
			// Initialize a TabSpec for each tab and add it to the TabHost
			spec = tabHost.newTabSpec(specIds[i])
			.setIndicator(
					getString(labelIds[i].intValue())							
					, res.getDrawable(iconIds[i].intValue())
			)
			.setContent(intent);
			tabHost.addTab(spec);
		}
		tabHost.setCurrentTab(0);
		TabWidget tw = tabHost.getTabWidget(); 
		int len = tw.getChildCount();
		// Uses the height from the last tab's layout params as the bar height.
		tabBarHeight = tabHost.getTabWidget().getChildAt(len-1).getLayoutParams().height;

	}

}
