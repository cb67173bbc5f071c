package com.landavio.resources.shared;

/**
 * Styleable attribute IDs.
 */
public final class StyleableIds {
  /**
   * Attribute IDs of the styleable.
   */
  public static final int[] styleableAttrs = {2130771968, 2130771969, 2130771970, 2130771971};
}
