/*
 * Custom dialog whose layout and buttons are chosen by DialogType. configure loads the layout,
 * sets the title and message, then binds each button to a DialogButtonListener with a fixed index:
 * 0 for OK, 1 for yes, 2 for no and 4 to 6 for menu entries, while the back key reports 3. The
 * listener receives that index, and the dialog then closes. The width and height setters resize
 * the same buttons that the type bound.
 */
package com.torlavia.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.landavio.common.res.LayoutIds;
import com.landavio.common.res.ViewIds;

/**
 * A simple dialog for displaying messages to a user. Displays up to 3 buttons.
 */
public final class MessageDialog extends Dialog {

	private DialogInterface.OnClickListener clickListener;
	
	private DialogType type;
	
	/**
	 * Passing a null label array keeps the button texts set in the layout.
	 */
	public MessageDialog(Context context, String title, String message,
			DialogType type, DialogInterface.OnClickListener listener) {
		this(context, title, message, null, type, listener);
	}

	/**
	 * Always builds an OK dialog, with the single label replacing the OK button's text.
	 */
	public MessageDialog(Context context, String title, String message,
			String button, DialogInterface.OnClickListener listener)
	{
		super(context);
        configure(title, message, new String[] {button}, DialogType.OK, listener);
	}
	
	public MessageDialog(Context context, String title, String message,
			String[] buttons, DialogType type, DialogInterface.OnClickListener listener)
	{
		super(context);
        configure(title, message, buttons, type, listener);
	}

	/**
	 * Needs the content view that configure sets, which every constructor runs.
	 */
	public final void setLayoutWidth(int width) {	
		final RelativeLayout layout = findViewById(ViewIds.dialogRoot);
		final ViewGroup.LayoutParams params = layout.getLayoutParams();
		params.width = width;
		layout.setLayoutParams(params);
	}
	
	public final void setButtonsWidth(int width) {
	   
        switch (type) {
        case OK: setButtonWidth(ViewIds.buttonOk, width); break;
        case YES_NO:
      	 setButtonWidth(ViewIds.buttonYes, width);
     	 setButtonWidth(ViewIds.buttonNo, width); break;
        // MENU3 falls through into MENU2, so all three menu buttons get the width; MENU2 sets only
        // the first two.
        case MENU3: setButtonWidth(ViewIds.buttonMenu3, width);
        case MENU2:
      	 setButtonWidth(ViewIds.buttonMenu1, width);
      	 setButtonWidth(ViewIds.buttonMenu2, width); break;
     }	 
	}

	/**
	 * Height twin of setButtonsWidth, for the same buttons of the current type.
	 */
	public final void setButtonsHeight(int height) {
        switch (type) {
        case OK: setButtonHeight(ViewIds.buttonOk, height); break;
        case YES_NO:
      	 setButtonHeight(ViewIds.buttonYes, height);
     	 setButtonHeight(ViewIds.buttonNo, height); break;
        // Falls through in the same way as setButtonsWidth, covering all three menu buttons for
        // MENU3.
        case MENU3: setButtonHeight(ViewIds.buttonMenu3, height);
        case MENU2:
      	 setButtonHeight(ViewIds.buttonMenu1, height);
      	 setButtonHeight(ViewIds.buttonMenu2, height); break;
     }
	}

	private void setButtonHeight(int id, int height) {
        final Button button = findViewById(id);
        final ViewGroup.LayoutParams params = button.getLayoutParams();
        params.height = height;
        button.setLayoutParams(params);
	}

	private void setButtonWidth(int id, int width) {
        final Button button = findViewById(id);
        final ViewGroup.LayoutParams params = button.getLayoutParams();
        params.width = width;
        button.setLayoutParams(params);
	}
	
	/**
	 * index is the value the listener receives. position picks the label from buttons, which must
	 * then hold at least position+1 entries.
	 */
	private void bindButton(int id, int index, String[] buttons, int position) {
        Button button = findViewById(id);
        button.setOnClickListener(new DialogButtonListener(this, clickListener,index));

        if (buttons != null) {
            button.setText(buttons[position]);
        }
	}

	private void configure(String title, String message, String[] buttons,
			DialogType type, DialogInterface.OnClickListener listener) {

        this.type = type;

        switch (type) {
		case OK: setContentView(LayoutIds.dialogOk); break;
		case YES_NO: setContentView(LayoutIds.dialogYesNo); break;
		case MENU2: setContentView(LayoutIds.dialogMenu2); break;
		case MENU3: setContentView(LayoutIds.dialogMenu3); break;
		}

        setTitle(title);
        ((TextView)  findViewById(ViewIds.dialogMessage)).setText(message);
        
        // Must be set before bindButton runs, because each DialogButtonListener takes the listener
        // when it is built.
        this.clickListener = listener;
        
        switch (type) {
		case OK: bindButton(ViewIds.buttonOk, 0, buttons, 0); break;
		case YES_NO:
			bindButton(ViewIds.buttonYes, 1, buttons, 0);
			bindButton(ViewIds.buttonNo, 2, buttons, 1);
			break;
		case MENU2:
			bindButton(ViewIds.buttonMenu1, 4, buttons, 0);
			bindButton(ViewIds.buttonMenu2, 5, buttons, 1);
			break;
		case MENU3:
			bindButton(ViewIds.buttonMenu1, 4, buttons, 0);
			bindButton(ViewIds.buttonMenu2, 5, buttons, 1);
			bindButton(ViewIds.buttonMenu3, 6, buttons, 2);
			break;
		}

	}

	@Override
	public final boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Back reports index 3 to the listener, which must not be null, before the default
			// back handling runs.
			clickListener.onClick(this, 3);
		}
		return super.onKeyDown(keyCode, event);
	}

}
