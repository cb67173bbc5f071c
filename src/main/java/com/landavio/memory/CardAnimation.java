package com.landavio.memory;

/**
 * Different types of animations available in the card view.
 */
enum CardAnimation {
  /**
   * Scales the card down.
   */
  SCALE_DOWN,

  /**
   * Scales the card up.
   */
  SCALE_UP,

  /**
   * First stage of flipping back a wrong pair.
   */
  WRONG_PAIR,

  /**
   * Second stage of flipping back a wrong pair.
   */
  WRONG_PAIR2
}
