package com.landavio.memory;

/**
 * Posts itself again every second until the time left reaches zero.
 */
final class CountdownTask implements Runnable {

    final MemoryGameActivity activity;

    CountdownTask(MemoryGameActivity context) {
        this.activity = context;
    }

    /**
     * Counts the game time down once per second.
     */
    @Override
    public final void run() {
        this.activity.gameState.tickTimer();
        this.activity.gameState.recordSecond();
        this.activity.updateProgress();
        // Has time run out?
        if (this.activity.gameState.getTimeLeft() <= 0) {
            // raise a user event to handle losing.
            MemoryGameActivity.onTimeUp(activity);
        }
        else {
            // Update the time if the game is not over yet!
            this.activity.handler.postDelayed(this, 1000L);
        }
    }
}
