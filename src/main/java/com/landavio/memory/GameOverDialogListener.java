package com.landavio.memory;

import android.content.DialogInterface;

/**
 * Handles button click events from the dialog boxes which can pop up when the
 * game is finished.
 * 
 */
final class GameOverDialogListener implements DialogInterface.OnClickListener {

    final MemoryGameActivity activity;

    GameOverDialogListener(MemoryGameActivity context) {
        this.activity = context;
    }

    /**
     * For the case of the game completed dialogs, handle the click event.
     * 
     * @param dialog
     *            The dialog that was clicked.
     * @param which
     *            The clicked option.
     */
    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        // Options 3 and 6 close the game, and option 4 depends on the configured game version.
        switch (which) {
            case 6:
            case 3:
                this.activity.finish();
                break;
            case 4:
                String version = this.activity
                    .getString(Strings.GAME_VERSION);
                if (this.activity.getString(Strings.VERSION_ONE).equals(version)) {
                    this.activity.openActivity(MemoryGameActivity.class);
                }
                else if (this.activity.getString(Strings.VERSION_TWO).equals(version)) {
                    this.activity.showDialog(1);
                }
                else {
                    GameVersionChecker.rejectInvalidVersion(this.activity);
                }
                break;
            case 5:
                // The activity finishes before the rating screen is opened.
                this.activity.finish();
                this.activity.rateApp();
                break;
        }
    }
}
