package com.landavio.activities.controllers;

import android.webkit.WebSettings;
import android.webkit.WebView;

import com.landavio.resources2.LabelIds;
import com.landavio.resources2.ViewIds;
import com.torlavia.activities.ActivityContract;
import com.torlavia.activities.Callback;

/**
 * Controller that loads a page into the activity's WebView.
 */
public final class WebViewController implements Callback {
  /**
   * The parent activity.
   */
  private ActivityContract activity = null;

  /**
   * Constructor.
   * @param activity parent activity
   */
  public WebViewController(ActivityContract activity) {
    this.activity = activity;
  }
  
  /**
   * Loads the content of the WebView.
   */
  @Override
  public void execute() {
    // This assumes the view under containerId is a WebView; any other view type there throws
    // ClassCastException.
    WebView wv = activity.findViewById(ViewIds.containerId);
    WebSettings ws = wv.getSettings();
    // JavaScript is enabled before loadUrl so the page loads with it on.
    ws.setJavaScriptEnabled(true);
    
    /*
     * Load the contents of the URL.
     */
    wv.loadUrl(activity.getString(LabelIds.url));
  }
}
