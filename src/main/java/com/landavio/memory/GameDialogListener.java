package com.landavio.memory;

import android.content.DialogInterface;

/**
 * Receives the click event from a game dialog and loads a new game.
 * 
 */
final class GameDialogListener implements DialogInterface.OnClickListener {

    final MemoryGameActivity activity;

    GameDialogListener(MemoryGameActivity context) {
        this.activity = context;
    }

    /**
     * Handles the click option.
     * 
     * @param dialog
     *            The dialog that was clicked.
     * @param which
     *            The clicked option.
     */
    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        // Any button of the dialog reloads the game, whichever one was pressed.
        activity.loadGame();
    }
}
