package com.torlavia.tasks;

import android.os.AsyncTask;

/** Base class for async tasks that operate while the wait dialog is open.
 *  When the task is finished, onFinished() stops the associated wait dialog.
 */
public abstract class StoppableTask extends AsyncTask<Void, Void, Void> {

	private WaitDialogTask waiter;
	
	/** Standard and only constructor of the class. */
	public StoppableTask(WaitDialogTask waiter) {
		this.waiter = waiter;
	}
	
	/** Called when the async task is finished; stops the wait dialog. */
	protected void onFinished(Void result) {
		waiter.stop();
	}
	
	@Override
	protected void onPostExecute(Void result) {
		onFinished(result);
	}
}
