package com.landavio.sound;

/**
 * Helper class holding the last stream IDs in a ring buffer.
 * This class is used to store the played sound streams to enable
 * the invoker to stop them.
 */
final class StreamHistory {
  /**
   * Length of the ID history.
   */
  private static final int MAX_IDS = 10;

  /**
   * Index of the next stream ID slot.
   */
  private int index = 0;

  /**
   * Array where sound stream IDs are stored.
   */
  private int[] ids = new int[MAX_IDS];

  /**
   * Constructor.
   */
  StreamHistory(){
    // -1 marks empty slots, so stopAll skips them.
    for (int i = 0; i < MAX_IDS; i++)
      ids[i] = -1;
  }

  /**
   * Records a stream ID, overwriting the oldest one when full.
   * @param id stream ID to add
   */
  final void record(int id){
    // Wraps after ten entries: the eleventh ID overwrites slot 0.
    ids[index++] = id;
    if (index == MAX_IDS)
      index = 0;
  }

  /**
   * Obtains the array of IDs this history contains.
   * @return integer array
   */
  final int[] getIds(){
    // Returns the live array, so the caller sees later writes.
    return ids;
  }
}
