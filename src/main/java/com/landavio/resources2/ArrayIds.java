package com.landavio.resources2;

/**
 * Layout resource IDs.
 */
public final class ArrayIds {
  // A fixed value that must match the resource it points to.

  /**
   * ID referencing the tab host layout.
   */
  public static final int tabHost = 2130903083;
}
