package com.landavio.activities;

import com.landavio.activities.controllers.AdServeController;
import com.landavio.activities.controllers.MoPubBannerController;
import com.landavio.activities.controllers.WebViewController;
import com.landavio.resources2.LabelIds;
import com.landavio.resources.ResourceStrings;
import com.torlavia.activities.TorlaViaActivity;

/**
 * A base activity for LandaVio activities. It registers the primary and secondary
 * ad panels and a web view controller once the activity is ready.
 */
public class LandaVioActivity extends TorlaViaActivity {

	private MoPubBannerController primaryPanel = null;
	private AdServeController secondaryPanel = null;
	
	@Override
	public final void onReady() {
		
		// The null check makes setup run once, so repeated onReady calls do not register panels
		// and listeners twice.
		if(primaryPanel == null) {
			primaryPanel = new MoPubBannerController(this);		
			// Each panel is added as a lifecycle listener before its callback is registered under
			// its label key.
			addLifecycleListener(primaryPanel);
			registerCallback(getString(LabelIds.primaryPanelKey), primaryPanel);
			secondaryPanel = new AdServeController(this);
			addLifecycleListener(secondaryPanel);
			registerCallback(getString(LabelIds.secondaryPanelKey), secondaryPanel);
			
			// The web view controller is registered for callbacks only, not as a lifecycle
			// listener.
			WebViewController webController = new WebViewController(this);
			registerCallback(getString(LabelIds.webViewKey), webController);
		}
		
	}

	/**
	 * Opens the page of the ad-free version of the app.
	 */
	public final void openAdFreePurchase() {
        // Targets the package name with ".adfree" appended, formatted into the ad-free message
        // resource.
        openUrl(this, ResourceStrings.formatString(this, this.getPackageName()+".adfree"));
	}

}
