/*
 * Dialog click listener that ignores every button press; it only holds the activity it was built
 * with.
 */
package com.torlavia.activities;

import android.content.DialogInterface;

final class NoopClickListener implements DialogInterface.OnClickListener {

    final FileViewerActivity activity;

    NoopClickListener(FileViewerActivity activity) {
       this.activity = activity;
    }

    @Override
    final public void onClick(DialogInterface dialog, int which) {}

}
