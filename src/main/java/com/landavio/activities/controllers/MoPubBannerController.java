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
    // The cast assumes the layout holds a MoPubView under containerId; a missing view makes the
    // next line throw, because unlike the menu callbacks nothing here checks for null.
    bannerView = (MoPubView)activity.findViewById(ViewIds.containerId);
    // The ad unit ID is set before a() is called, so that call runs with it already in place.
    bannerView.c(activity.getString(LabelIds.adUnitId));
    bannerView.a();
  }
  
  /**
   * {@inheritDoc}
   */
  // MenuCallbacks
  @Override
  public void onBack() {
    /*
     * There is nothing to do when pressing Back key.
     */
  }

  /**
   * {@inheritDoc}
   */
  // MenuCallbacks
  @Override
  public void onExit() {
    /*
     * There is nothing to do on exit.
     */
  }

  /**
   * {@inheritDoc}
   */
  // MenuCallbacks
  @Override
  public void onOpenSettings() {
    // Null until execute() has run, so opening settings earlier does nothing.
    if (bannerView != null) {
      bannerView.b();
    }
  }
  
  /**
   * {@inheritDoc}
   */
  // MenuCallbacks
  @Override
  public void onRefresh() {
    /*
     * There is nothing to do when refreshing the page.
     */
  }
}
