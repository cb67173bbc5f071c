/*
 * Maps pause dialog button codes to actions: code 1 saves the highest level and finishes the
 * activity, codes 2 and 3 both resume the activity's timer, and any other code does nothing.
 */
package com.landavio.memory;

import android.content.DialogInterface;

/**
 * Receives click events from a pause dialog.
 * 
 */
final class PauseDialogListener implements DialogInterface.OnClickListener {
    
    final MemoryGameActivity activity;
    
    PauseDialogListener(MemoryGameActivity context) {
        this.activity = context;
    }
    
    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        switch (which) {
        case 1:
            this.activity.saveHighestLevel();
            this.activity.finish();
            break;
        case 2:
        case 3:
            this.activity.resumeTimer();
            break;
        default:
            break;
        }
    }
}
