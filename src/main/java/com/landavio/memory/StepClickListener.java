package com.landavio.memory;

import android.view.View;

/**
 * Moves the level select menu backward or forward.
 * 
 */
final class StepClickListener implements View.OnClickListener {

    /** The number of level buttons the pager moves with each step. */
    private int step;

    /** The level select dialog to receive events. */
    final LevelSelectDialog dialog;

    /**
     * Creates a new StepClickListener to advance a level select dialog.
     * 
     * @param dialog
     *            The dialog to advance.
     * @param step
     *            The amount to advance the dialog's current page.
     */
    StepClickListener(LevelSelectDialog dialog, int step) {
        this.dialog = dialog;
        this.step = step;
    }

    /**
     * Moves the level select by one step and shows the resulting page.
     */
    @Override
    public final void onClick(final View v) {
        // Each step adds to firstLevel, so a step of 10 moves from page start 1 to 11; nothing
        // here stops it going below 1 or past the highest level.
        this.dialog.firstLevel += this.step;
        this.dialog.showPage(this.dialog.firstLevel);
    }
}
