/*
 * Shows a title-less wait dialog on the UI thread before the background step runs. The background
 * step then polls a flag every 500 ms until stop() clears it, and the dialog is dismissed after
 * that. Because the flag is atomic, stop() may be called from any thread.
 */
package com.torlavia.tasks;

import android.app.Dialog;
import android.content.Context;
import android.os.AsyncTask;
import android.view.Window;

import com.landavio.core.res.LayoutIds;

import java.util.concurrent.atomic.AtomicBoolean;

/** Async task executing the wait dialog. */
public final class WaitDialogTask extends AsyncTask<Void, Void, Void> {
	
	private AtomicBoolean running = new AtomicBoolean(true);
	
	private Context context;
	
	private Dialog dialog;
	
	public WaitDialogTask(Context context) {
		this.context = context;
	}
	
	private Void waitUntilStopped() {	
		while(running.get()) {
			try {
				// Because of the half-second sleep, dismissal can trail stop() by up to about half
				// a second.
				Thread.sleep(500);
			} 
			catch (InterruptedException ie) {}
		}
		
		return null;
	}
	
	public final void stop() {
		running.set(false);
	}
	
	@Override
	protected final Void doInBackground(Void... params) {
		return waitUntilStopped();
	}
	
	@Override
	protected final void onPostExecute(Void result) {
		try {
			dialog.dismiss();
			dialog = null;
		}
		catch(Exception e) {}
	}

	@Override
	protected final void onPreExecute() {
		dialog = new Dialog(context);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(LayoutIds.waitDialog);
		dialog.show();
	}
}
