package com.landavio.sound;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Manager of the shared sound pool.
 * <p>
 * The {@link SoundPoolManager} uses a {@link StreamHistory} to keep the IDs
 * of the last played streams so that they can all be stopped.
 */
public final class SoundPoolManager {
  /**
   * Shared instance.
   */
  private static SoundPoolManager instance = null;
  /**
   * The {@link SoundPool} used to play the sounds.
   */
  private SoundPool soundPool = null;
  /**
   * Mapping of group keys to sound groups.
   */
  private Map soundGroups = new ConcurrentHashMap();
  
  /**
   * The stream ID of the last played sound.
   */
  private int lastStreamId = -1;
  /**
   * Used to store previous stream IDs.
   * @see StreamHistory
   */
  private StreamHistory streamHistory = new StreamHistory();
  /**
   * Used to set whether sound effects are enabled or disabled.
   */
  private boolean enabled = true;
  /**
   * Left volume passed to {@link SoundPool#play(int, float, float, int, int, float)}.
   */
  private float leftVolume = 1.0f;
  /**
   * Right volume passed to {@link SoundPool#play(int, float, float, int, int, float)}.
   */
  private float rightVolume = 1.0f;
  
  /**
   * Constructor that accepts a map of sound groups.
   * @param context activity context reference
   * @param sounds map of group keys to arrays of sound IDs
   */
  private SoundPoolManager(Context context, Map sounds) {
    // Keys must be Integer and values Integer[], or the casts below throw ClassCastException.
    for (Iterator i = sounds.entrySet().iterator(); i.hasNext();) {
      Map.Entry entry = (Map.Entry)i.next();
      /*
       * Wrap the sounds because we need access to a Map to be able to
       * assign a pool ID to a sound.
       */
      SoundGroup soundHelper = new SoundGroup((Integer[])entry.getValue());
      soundGroups.put((Integer)entry.getKey(), soundHelper);
    }
    initSounds(context);
  }
  
  /**
   * Constructor that accepts only one group of sound.
   * @param context activity context reference
   * @param sounds array of sound IDs
   */
  private SoundPoolManager(Context context, Integer[] sounds) {
    /*
     * The single group is stored under the key 1.
     */
    SoundGroup soundGroup = new SoundGroup(sounds);
    // Playback always looks up the group under key 1, so this key must match playSound and the
    // bounds check in playFromGroup.
    soundGroups.put(1, soundGroup);
    initSounds(context);
  }
  
  /**
   * Plays a sound from the provided sound group.
   * @see SoundPool#play(int, float, float, int, int, float)
   * @param soundRef index of the sound in the group
   * @param soundGroup group holding the sound
   * @return stream ID of the sound, or -1 if no sound was played
   */
  private int playFromGroup(int soundRef, SoundGroup soundGroup) {
    // Disabled sounds return -1 and are not recorded in the history.
    if (!enabled) {
      return -1;
    }
    /*
     * The index is checked against the group stored under the key 1.
     */
    if (soundRef < 0 || soundRef >= ((SoundGroup)soundGroups.get(1)).sounds.length) {
      return -1;
    }
    int streamId;
    // Locks on the current pool, so playing can't overlap stopAll on the same pool; after release
    // the field is null and entering this block throws NullPointerException.
    synchronized (soundPool) {
      lastStreamId = soundPool.play(
          (Integer)soundGroup.loadedIds.get(soundGroup.sounds[soundRef]),
          leftVolume, rightVolume, 1, 0, 1.0f);
      // Each play is recorded, so stopAll can reach the last ten streams.
      streamHistory.record(lastStreamId);
      streamId = lastStreamId;
    }
    return streamId;
  }
  
  /**
   * Gets the shared instance of this class.
   * @param context activity context reference
   * @param sounds map of group keys to arrays of sound IDs
   * @return new or existing instance
   */
  public synchronized static SoundPoolManager getInstance(Context context, Map sounds) {
    if (instance == null) {
      instance = new SoundPoolManager(context, sounds);
    }
    // Unlike the array overload, this reloads on every call, but loading does nothing unless the
    // pool was released.
    instance.loadSounds(context, 10);
    return instance;
  }
  
  /**
   * Gets the shared instance of this class for a single group of sounds.
   * @param context activity context reference
   * @param sounds array of sound IDs
   * @param maxStreams maximum of streams to be played
   * @return new or existing instance
   */
  public synchronized static SoundPoolManager getInstance(Context context,
      Integer[] sounds, int maxStreams) {
    // Only the first call creates the instance; later calls keep its groups and ignore their sound
    // arrays, and maxStreams only counts when a released pool is rebuilt.
    if (instance == null) {
      instance = new SoundPoolManager(context, sounds);
    } else {
      instance.loadSounds(context, maxStreams);
    }
    return instance;
  }
  
  /**
   * Calls {@link SoundPoolManager#loadSounds(Context, int)} with 10 streams.
   * @param context necessary for {@link SoundPool#load(Context, int, int)}
   */
  private void initSounds(Context context) {
    // The first pool always gets 10 streams, whatever maxStreams a caller passed.
    loadSounds(context, 10);
  }
  
  /**
   * Creates a new sound pool and loads the sounds of all groups into it,
   * if there is no sound pool yet.
   * @param context necessary for {@link SoundPool#load(Context, int, int)}
   * @param maxStreams maximum of streams to be played
   */
  private void loadSounds(Context context, int maxStreams) {
    // Once a pool exists, calling this again loads nothing, so a changed maxStreams takes effect
    // only after release().
    if (soundPool == null) {
      soundPool = new SoundPool(maxStreams, AudioManager.STREAM_MUSIC, 0);
      /*
       * Loads sounds to the new pool from all groups.
       */
      for (Iterator i = soundGroups.entrySet().iterator(); i.hasNext();) {
        Map.Entry entry = (Map.Entry)i.next();
        SoundGroup group = (SoundGroup)entry.getValue();
        for (int j = 0; j < group.sounds.length; j++) {
          // Keys are the raw resource IDs and values are the pool's own sound IDs, which play()
          // needs; load priority is 1.
          group.loadedIds.put(group.sounds[j],
              soundPool.load(context, group.sounds[j], 1));
        }
      }
    }
  }
  
  /**
   * Plays a sound from the group stored under the key 1.
   * @param soundRef index of the sound in the group
   * @return stream ID of the sound, or -1 if no sound was played
   */
  public int playSound(int soundRef) {
    SoundGroup soundGroup = (SoundGroup) soundGroups.get(1);
    return playFromGroup(soundRef, soundGroup);
  }
  
  /**
   * Stops all recorded sound streams within the {@link SoundPool}.
   */
  public void stopAll() {
    if (soundPool != null) {
      synchronized (soundPool) {
        int[] ids = streamHistory.getIds();
        for (int i = 0; i < ids.length; i++) {
          // -1 marks a slot that was never filled.
          if (ids[i] != -1) {
            soundPool.stop(ids[i]);
          }
        }
      }
    }
  }
  
  /**
   * Sets whether sound effects should be enabled or disabled.
   * @param enabled set to true if you want to enable sound effects
   */
  public void setEnabled(boolean enabled) {
    this.enabled = enabled;
  }
  
  /**
   * Releases the internal sound pool. A new one is created the next time
   * the instance is obtained.
   */
  public void release() {
    // The field is set to null so the next getInstance call builds and loads a new pool.
    if (soundPool != null) {
      soundPool.release();
      soundPool = null;
    }
  }
}
