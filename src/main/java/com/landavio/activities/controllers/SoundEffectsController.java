package com.landavio.activities.controllers;

import android.content.Context;

import com.landavio.sound.SoundPoolManager;
import com.torlavia.activities.menu.MenuCallbacks;

import java.util.Map;

/**
 * Controller for sound effects.<br><br>
 * Provides the shared {@link SoundPoolManager} to the activity, stops the
 * playing sounds on pause and releases the sound pool on destroy.
 */
public final class SoundEffectsController implements MenuCallbacks {
  /**
   * Context used to load the sounds.
   */
  private Context context = null;
  /**
   * Raw resource IDs of the sound effects.
   */
  private Integer[] soundIds = null;
  /**
   * Maximum number of simultaneous streams.
   */
  private int maxStreams;
  /**
   * Groups of sounds by key; when set, the manager is created from it.
   */
  private Map sounds = null;

  /**
   * Constructor that loads the given group of sounds with 10 streams.
   * @param context context used to load the sounds
   * @param soundIds array of sound IDs to load
   */
  public SoundEffectsController(Context context, Integer[] soundIds) {
    this.context = context;
    this.soundIds = soundIds;
    this.maxStreams = 10;
    // Creates the shared manager now, so sounds start loading at construction; if an instance
    // already exists it only reloads into a released pool.
    SoundPoolManager.getInstance(context, soundIds, maxStreams);
  }
  
  /**
   * Initializes and returns an instance of the sound manager.
   * @return instance of the {@link SoundPoolManager}
   */
  public SoundPoolManager getSoundManager() {
    // The map of groups is never assigned in this class, so the array branch is the one taken
    // unless sounds is set elsewhere; both branches return the same singleton once it exists.
    SoundPoolManager soundManager = null;
    if (sounds != null) {
      soundManager = SoundPoolManager.getInstance(context, sounds);
    } else {
      soundManager = SoundPoolManager.getInstance(context, soundIds, maxStreams);
    }
    return soundManager;
  }
  
  /**
   * Sets whether all sound effects should be enabled or not.
   * @param enabled true to make sound effects enabled
   */
  public void setSoundEnabled(boolean enabled) {
    getSoundManager().setEnabled(enabled);
  }
  
  /**
   * {@inheritDoc}
   */
  @Override
  public void onPause() {
    // Stops only the streams the manager recorded, at most the last ten played.
    getSoundManager().stopAll();
  }
  
  /**
   * {@inheritDoc}
   * Do nothing on a configuration change.
   */
  @Override
  public void onConfigurationChanged() {
    
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void onDestroy() {
    // The pool is freed here; the next getSoundManager() call builds and reloads a new one, so
    // sounds play again if the controller is used after that.
    getSoundManager().release();
  }
  
  /**
   * {@inheritDoc}
   * Do nothing on resume.
   */
  @Override
  public void onResume() {
    
  }
}
