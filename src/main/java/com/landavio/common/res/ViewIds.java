/*
 * Copies the view ids of the dialog layouts and the file viewer into constants, each equal to the
 * R.id field of that name; GameTest finds the game's dialog buttons through them.
 */
package com.landavio.common.res;

import com.landavio.memory.R;

/**
 * View ids of the dialogs and the file viewer.
 */
public final class ViewIds {
    public static final int dialogRoot = R.id.dialogRoot;
    public static final int dialogMessage = R.id.dialogMessage;
    public static final int buttonOk = R.id.buttonOk;
    public static final int buttonYes = R.id.buttonYes;
    public static final int buttonNo = R.id.buttonNo;
    public static final int buttonMenu1 = R.id.buttonMenu1;
    public static final int buttonMenu2 = R.id.buttonMenu2;
    public static final int buttonMenu3 = R.id.buttonMenu3;
    public static final int locationText = R.id.locationText;
}
