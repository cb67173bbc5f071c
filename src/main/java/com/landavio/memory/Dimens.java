/*
 * Dimension resource ids, each equal to the R.dimen field of that name, for the sizes of dialog
 * buttons.
 */
package com.landavio.memory;

/**
 * Dimension resource ids of the dialogs.
 */
public final class Dimens {
    public static final int aboutButtonsWidth = R.dimen.aboutButtonsWidth;
    public static final int levelCompleteButtonsWidth = R.dimen.levelCompleteButtonsWidth;
    public static final int timeUpButtonsWidth = R.dimen.timeUpButtonsWidth;
    public static final int timeUpButtonsHeight = R.dimen.timeUpButtonsHeight;
}
