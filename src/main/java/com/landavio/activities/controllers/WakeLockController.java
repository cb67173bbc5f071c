package com.landavio.activities.controllers;

import android.content.Context;
import android.os.PowerManager;

import com.torlavia.activities.menu.MenuCallbacks;

/**
 * Controller for wake locks.<br><br>
 * <b>Description:</b><br>
 * Keeps the screen on while the activity is in use.<br><br>
 * <b>Requirements:</b><br>
 * {@code <uses-permission android:name="android.permission.WAKE_LOCK" />}
 */
public final class WakeLockController implements MenuCallbacks {
  /**
   * The wake lock that keeps the screen on.
   */
  private PowerManager.WakeLock wakeLock = null;
  /**
   * Context of the parent activity.
   */
  private Context context = null;
  
  /**
   * Constructor.
   * @param context context of the parent activity
   */
  public WakeLockController(Context context) {
    this.context = context;
    // The lock is held from construction, not from a later lifecycle event.
    acquireWakeLock();
  }
  
  /**
   * Creates and acquires a new wake lock.
   */
  private void acquireWakeLock() {
    PowerManager pm = (PowerManager)context.getSystemService(Context.POWER_SERVICE);
    // A dim wake lock keeps the screen on but allows it to dim; the class name serves as the lock
    // tag.
    wakeLock = pm.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK, this.getClass().getName());
    // No timeout, so the lock stays held until onPause releases it.
    wakeLock.acquire();
  }
  
  /**
   * {@inheritDoc}
   * Release the wake lock when the activity pauses.
   */
  // MenuCallbacks
  @Override
  public void onPause() {
    if (wakeLock != null && wakeLock.isHeld()) {
      wakeLock.release();
    }
  }

  /**
   * {@inheritDoc}
   * Acquire the wake lock again.
   */
  // MenuCallbacks
  @Override
  public void onResume() {
    // A lock that is still held, as when the load made it before the first resume, is kept.
    if (!wakeLock.isHeld()) {
      acquireWakeLock();
    }
  }

  /**
   * {@inheritDoc}
   * Release the wake lock if it is still held.
   */
  // MenuCallbacks
  @Override
  public void onDestroy() {
    onPause();
  }

  /**
   * {@inheritDoc}
   * Do nothing.
   */
  // MenuCallbacks
  @Override
  public void onConfigurationChanged() {
    
  }
}
