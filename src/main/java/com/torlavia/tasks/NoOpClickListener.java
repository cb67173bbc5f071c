/*
 * Ignores every click; showMessage passes one as the OK-button listener.
 */
package com.torlavia.tasks;

import android.content.DialogInterface;

final class NoOpClickListener implements DialogInterface.OnClickListener {
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// nothing to do here
	}
}
