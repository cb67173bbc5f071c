/*
 * Dialog that asks for a name and reports it through a NameEnteredListener when OK is pressed.
 */
package com.landavio.memory.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.Button;

import com.landavio.memory.Ids;
import com.landavio.memory.Layouts;
import com.landavio.memory.Strings;

public final class NameInputDialog extends Dialog {

	public NameInputDialog(Context context, NameEnteredListener listener) {
		super(context);
		this.listener = listener;
	}

	@Override
	protected final void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		// The layout must be set before the OK button can be found and wired below.
		setContentView(Layouts.NAME_DIALOG);
		setTitle(getContext().getString(Strings.NAME_DIALOG_TITLE));
		((Button) findViewById(Ids.NAME_OK_BUTTON)).setOnClickListener(new NameDialogClickListener(this));
	}

	/**
	 * Package-visible so that NameDialogClickListener can call it on OK.
	 */
	NameEnteredListener listener;
}
