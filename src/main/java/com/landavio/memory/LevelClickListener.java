package com.landavio.memory;

import android.view.View;

import java.util.HashMap;
import java.util.Map;

/**
 * Receives a click event from the buttons which allow the user to select a
 * level (found in level select dialog) and then launches MemoryGameActivity
 * with the selected level.
 * 
 */
final class LevelClickListener implements View.OnClickListener {

    /** The level to launch. */
    private int level;

    /** The level select dialog to receive events. */
    final LevelSelectDialog dialog;

    /**
     * Creates a new LevelClickListener with a specific level in mind.
     * 
     * @param dialog
     *            The dialog to receive events.
     * @param level
     *            The level to launch.
     */
    LevelClickListener(LevelSelectDialog dialog, int level) {
        this.dialog = dialog;
        this.level = level;
    }

    /**
     * Launches MemoryGameActivity with the stored level.
     * 
     * @param v
     *            The view receiving the click event.
     */
    @Override
    public final void onClick(final View v) {
        // When finishOnSelect is set, the host is finished before the game activity is opened from
        // it.
        if (this.dialog.finishOnSelect) {
            this.dialog.host.finish();
        }
        
        //send the level to load in an extras bundle.
        Map<String, String> extras = new HashMap<String, String>(1);
        // The level travels as a string under the key "LEVEL", so the receiving activity has to
        // parse it back to an int.
        extras.put("LEVEL", String.valueOf(this.level));
        this.dialog.host.openActivityWithExtras(MemoryGameActivity.class, extras);
        // The dialog is dismissed only after the launch request is made.
        this.dialog.dismiss();
    }
}
