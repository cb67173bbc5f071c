package com.landavio.activities.controllers;

import android.app.Activity;

import com.caldavan.sdk.AdserveView;
import com.landavio.resources2.ViewIds;
import com.torlavia.activities.Callback;
import com.torlavia.activities.menu.MenuCallbacks;

/**
 * Controller for ads shown through an {@link AdserveView}.
 */
public final class AdServeController implements MenuCallbacks,
    Callback {
  /**
   * The parent activity.
   */
  private Activity activity = null;
  /**
   * Adserve view.
   */
  private AdserveView adView = null;

  /**
   * Constructor.
   * @param activity parent activity
   */
  public AdServeController(Activity activity) {
    this.activity = activity;
  }
  
  /**
   * {@inheritDoc}
   */
  // Callback
  @Override
  public void execute() {
    // Both containers share ViewIds.containerId, so this holds only when the layout puts an
    // AdserveView there; until this runs, adView stays null and every lifecycle callback does
    // nothing.
    adView = activity.findViewById(ViewIds.containerId);
  }
  
  /**
   * {@inheritDoc}
   */
  // MenuCallbacks
  @Override
  public void onPause() {
    if (adView != null) {
      adView.pause();
    }
  }

  /**
   * {@inheritDoc}
   */
  // MenuCallbacks
  @Override
  public void onConfigurationChanged() {
    // A configuration change runs both calls in this order, pause() then resume(); a pause or a
    // resume runs only its own call.
    if (adView != null) {
      adView.pause();
      adView.resume();
    }
  }

  /**
   * {@inheritDoc}
   */
  // MenuCallbacks
  @Override
  public void onDestroy() {
    // Intentionally left blank
  }
  
  /**
   * {@inheritDoc}
   */
  // MenuCallbacks
  @Override
  public void onResume() {
    if (adView != null) {
      adView.resume();
    }
  }
}
