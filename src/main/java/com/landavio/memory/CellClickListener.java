package com.landavio.memory;

import android.view.View;

/**
 * Flips cards when the user taps on them.
 * 
 */
final class CellClickListener implements View.OnClickListener {

    /** Memory game activity to retrieve data from. */
    final MemoryGameActivity activity;

    /**
     * Class constructor creates a new CellClickListener for a specified
     * MemoryGameActivity.
     * 
     * @param context
     *            The memory game context to receive click events from.
     */
    CellClickListener(MemoryGameActivity context) {
        this.activity = context;
    }

    /**
     * When a click is registered on a card cell, it is invoked to handle the
     * move on the currently loaded GameLogic.
     * 
     * @param v
     *            The view who's click is being handled.
     */
    @Override
    public final void onClick(final View v) {
        // process input if valid, operates on a 'first come, first serve'
        // basis.
        if (!this.activity.inputLocked.get()) {
            // disable user input until processing has finished.
            this.activity.inputLocked.set(true);

            // The vibrator can be null, so it is checked before the user setting.
            if (this.activity.vibrator != null
                && this.activity.settings.getVibrate()) {
                this.activity.vibrator.vibrate(50L);
            }
            // The sound setting is reapplied on every tap, so changes made in options take effect
            // at once.
            this.activity.soundEffects.setSoundEnabled(this.activity.settings
                .getClickSounds());
            this.activity.soundEffects.getSoundManager().playSound(0);
            // flip the card over so the user can see what card they
            // selected.
            CellImageView cell = (CellImageView) v;

            cell.animateScaleDown();
        }
    }
}
