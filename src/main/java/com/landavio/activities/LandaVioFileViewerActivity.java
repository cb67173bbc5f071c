/*
 * File viewer that, on its first onReady, creates a MoPub banner panel and a web view controller
 * and registers each under its label key. The panel field keeps later onReady calls from
 * registering again, and onDestroy lets the panel clean up before the superclass tears down.
 */
package com.landavio.activities;

import com.landavio.activities.controllers.MoPubBannerController;
import com.landavio.activities.controllers.WebViewController;
import com.landavio.resources2.LabelIds;
import com.torlavia.activities.FileViewerActivity;

/**
 * A file viewer that registers a MoPub banner panel and a web view controller.
 */
public class LandaVioFileViewerActivity extends FileViewerActivity {

	private MoPubBannerController panel = null;

	@Override
	public final void onReady() {

		if(panel == null) {
			panel = new MoPubBannerController(this);
			registerCallback(getString(LabelIds.primaryPanelKey), panel);
			WebViewController webController = new WebViewController(this);
			registerCallback(getString(LabelIds.webViewKey), webController);
		} 

	}

	@Override
	protected void onDestroy() {
		if(panel != null) {
			panel.onDestroy();
		}
		super.onDestroy();
	}
}
