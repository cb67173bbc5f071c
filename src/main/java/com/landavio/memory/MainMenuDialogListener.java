package com.landavio.memory;

import android.content.DialogInterface;

/**
 * Handles button clicks from main menu dialogs.
 * 
 */
final class MainMenuDialogListener implements DialogInterface.OnClickListener {

    final MainMenuActivity activity;

    MainMenuDialogListener(MainMenuActivity context) {
        this.activity = context;
    }

    /**
     * Handles the click event.
     * 
     * @param dialog
     *            The dialog that was clicked.
     * @param which
     *            The clicked option.
     */
    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        // Only option 4 does anything; every other value is ignored.
        switch (which) {
            case 4:
                this.activity.openAdFreePurchase();
                break;
        }
    }
}
