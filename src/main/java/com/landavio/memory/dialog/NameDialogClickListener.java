/*
 * Handles the OK button of NameInputDialog: it reads the name field, passes its text to the
 * dialog's listener, then dismisses the dialog.
 */
package com.landavio.memory.dialog;

import android.view.View;
import android.widget.EditText;

import com.landavio.memory.Ids;

final class NameDialogClickListener implements View.OnClickListener {

	@Override
	public final void onClick(View v) {
		EditText nameInput = dialog.findViewById(Ids.NAME_INPUT);
		dialog.listener.onNameEntered(nameInput.getText().toString());
		dialog.dismiss();
	}

	NameDialogClickListener(NameInputDialog dialog) {
		this.dialog = dialog;
	}

	final NameInputDialog dialog;
}
