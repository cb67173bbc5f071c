package com.landavio.resources2;

/**
 * Array resource IDs.
 */
public final class ArrayIds {
  /**
   * ID referencing a resource array.
   */
  public static final int arrayId;

  static {
    // A fixed value that must match the resource it points to.
    arrayId = 2130903083;
  }
}
