package com.landavio.sound;

import java.util.HashMap;
import java.util.Map;

/**
 * Helper class that represents a sound group.
 * This class is used to pair the list of sound IDs and the
 * {@link android.media.SoundPool} sound IDs together.
 */
final class SoundGroup {
  /**
   * Array containing sound IDs to be played.
   */
  Integer[] sounds = null;

  /**
   * This maps the sound IDs from the array {@code sounds}
   * to the ones used by the internal {@link android.media.SoundPool}.
   */
  Map loadedIds = null;

  /**
   * Constructor.
   * @param sounds list of sound IDs
   */
  SoundGroup(Integer[] sounds){
    // The array is kept by reference, so changing it outside this class changes which IDs get
    // loaded.
    this.sounds = sounds;
    // Filled only by SoundPoolManager.loadSounds, so it is empty until a pool has loaded the
    // sounds.
    loadedIds = new HashMap();
  }
}
