package com.landavio.resources.shared;

/**
 * Drawable resource IDs.
 */
public final class DrawableIds {
  // Fixed values that must match their drawables.

  /**
   * ID number referencing the file icon.
   */
  public static final int fileIcon = 2130837526;

  /**
   * ID number referencing the folder icon.
   */
  public static final int folderIcon = 2130837527;
}
