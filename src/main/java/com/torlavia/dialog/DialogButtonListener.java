/*
 * Turns a view click into a dialog listener call. The click reports its fixed button index, with
 * the MessageDialog, to the stored listener and then dismisses the dialog, so the listener runs
 * while the dialog is still showing.
 */
package com.torlavia.dialog;

import android.content.DialogInterface;
import android.view.View;

final class DialogButtonListener implements View.OnClickListener {

    private DialogInterface.OnClickListener clickListener;
    private int buttonIndex;
    final MessageDialog dialog;

    DialogButtonListener(MessageDialog dialog,
    		DialogInterface.OnClickListener clickListener, int buttonIndex)
    {
    	this.dialog = dialog;
        this.clickListener = clickListener;
        this.buttonIndex = buttonIndex;
    }

    @Override
    public final void onClick(View viewId) {
        clickListener.onClick(dialog, buttonIndex);
        dialog.dismiss();
    }

}
