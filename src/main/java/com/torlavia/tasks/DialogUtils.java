package com.torlavia.tasks;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;

import com.landavio.core.res.StringIds;
import com.torlavia.dialog.DialogType;
import com.torlavia.dialog.MessageDialog;

/** Utility methods to perform specific dialogs. */
public final class DialogUtils {

	/**
	 * Shows a message with a single OK button that only closes the dialog.
	 */
	public static void showMessage(Context context, String title, String message) {
		String ok = context.getString(StringIds.ok);
		MessageDialog md = new MessageDialog(
				// context
				context, 
				// title
				title,
				// message
				message,
				// ok text
				ok, 
				new NoOpClickListener());
		md.show();
	}
	
	/** Displays a dialog with the two options "yes" and "no" and 
	 *  uses the specified listener to receive the selection. */
	public static void showYesNo(Context context, String title, String message, 
			DialogInterface.OnClickListener listener) 
	{
		MessageDialog md = new MessageDialog(
				// context
				context, 
				// title
				title,
				// message
				message,
				// dialog type
				DialogType.YES_NO, 
				listener);
		md.show();
	}
	
	/** Returns the resource ids contained in the typed array with the specified resource id. */
	public static Integer[] getResourceIds(Context context, int resourceId) {
		TypedArray imgs = context.getResources().obtainTypedArray(resourceId);
		Integer[] resourceIds = new Integer[imgs.length()];
		// The result has the same length as the typed array, and an empty array gives an empty
		// result.
		for(int i = 0; i < imgs.length(); ++i)
			resourceIds[i] = imgs.getResourceId(i, -1);
		imgs.recycle();
		return resourceIds;
	}
}
