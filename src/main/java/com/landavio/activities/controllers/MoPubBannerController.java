package com.landavio.activities.controllers;

import android.app.Activity;

import com.mopub.mobileads.MoPubView;
import com.landavio.resources2.LabelIds;
import com.landavio.resources2.ViewIds;
import com.torlavia.activities.Callback;
import com.torlavia.activities.menu.MenuCallbacks;

/**
 * Controller for MoPub banner ads.
 */
public final class MoPubBannerController implements MenuCallbacks,
    Callback {
  /**
   * The parent activity.
   */
  private Activity activity = null;
  /**
   * Banner view.
   */
  private MoPubView bannerView = null;

  /**
   * Constructor.
   * @param activity parent activity
   */
  public MoPubBannerController(Activity activity) {
    this.activity = activity;
  }
  
  /**
   * {@inheritDoc}
   */
  // Callback
  @Override
  public void execute() {
    // This assumes the layout holds a MoPubView under containerId; a missing view makes the
    // next line throw, because unlike the lifecycle callbacks nothing here checks for null.
    bannerView = activity.findViewById(ViewIds.containerId);
    // The ad unit ID is set before loadAd() is called, so that call runs with it already in place.
    bannerView.setAdUnitId(activity.getString(LabelIds.adUnitId));
    bannerView.loadAd();
  }
  
  /**
   * {@inheritDoc}
   */
  // MenuCallbacks
  @Override
  public void onPause() {
    /*
     * There is nothing to do on pause.
     */
  }

  /**
   * {@inheritDoc}
   */
  // MenuCallbacks
  @Override
  public void onConfigurationChanged() {
    /*
     * There is nothing to do on a configuration change.
     */
  }

  /**
   * {@inheritDoc}
   */
  // MenuCallbacks
  @Override
  public void onDestroy() {
    // Null until execute() has run, so a destroy before that does nothing.
    if (bannerView != null) {
      bannerView.destroy();
    }
  }
  
  /**
   * {@inheritDoc}
   */
  // MenuCallbacks
  @Override
  public void onResume() {
    /*
     * There is nothing to do on resume.
     */
  }
}
