package com.torlavia.activities;

import android.content.DialogInterface;

/**
 * Finishes the activity when "yes" is chosen. Any other index, such as no or back, leaves the
 * activity running.
 */
final class FinishOnClickListener implements DialogInterface.OnClickListener {

    final FileViewerActivity activity;

    FinishOnClickListener(FileViewerActivity activity) {
        this.activity = activity;
    }

    @Override
    final public void onClick(DialogInterface dialog, int which) {
        // 1 is the index of the first (yes) button of a yes/no dialog
        switch (which) {
            case 1: activity.finish(); break;
        }
    }

}
