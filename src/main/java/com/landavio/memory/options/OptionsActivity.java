package com.landavio.memory.options;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.landavio.activities.LandaVioActivity;
import com.landavio.memory.GameVersionChecker;
import com.landavio.memory.Ids;
import com.landavio.memory.Layouts;
import com.landavio.memory.Strings;
import com.landavio.memory.menu.GameMenuHandler;

import java.util.HashMap;
import java.util.Map;

/**
 * Edits sound, vibration and profile options, and returns them to the caller when started with
 * request code 1.
 */
public class OptionsActivity extends LandaVioActivity {
	
	private OptionsSettings settings = null;
	private CheckBox clickSoundsBox;
	private CheckBox matchSoundsBox;
	private CheckBox vibrateBox;
	private EditText profileField;
	private int requestCode;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		//---------------------------------------------------
		// Set up the activity based on its version
		//---------------------------------------------------
		Map<String, Integer> layouts = new HashMap<String, Integer>(3);
		// The layouts used depend on the build version string: one set for free builds, another
		// for lite builds.
		if (this.getString(Strings.version_free).equals(this.getString(Strings.version))) { //FREE
			// Layout used for the phone
			layouts.put(this.getString(Strings.layout_phone), Layouts.options_free_phone);
			
			// Layout used for the tablet
			layouts.put(this.getString(Strings.layout_tablet), Layouts.options_free_tablet);
			
			// Layout used for display ads
			layouts.put(this.getString(Strings.layout_ads), Layouts.options_free_ads);
		} else if (this.getString(Strings.version_lite).equals(this.getString(Strings.version))) { //LITE
			// Layout used for the phone
			layouts.put(this.getString(Strings.layout_phone), Layouts.options_lite_phone);
			
			// Layout used for the tablet
			layouts.put(this.getString(Strings.layout_tablet), Layouts.options_lite_tablet);
			
			// Layout used for display ads
			layouts.put(this.getString(Strings.layout_ads), Layouts.options_lite_ads);
		} else {
			// With any other version no layouts are added, and setupLayoutForNetwork below still
			// runs with the empty map.
			GameVersionChecker.rejectInvalidVersion(this);
		}
		// Must run before the findViewById calls below.
		this.setupLayoutForNetwork(savedInstanceState, layouts);

		//Sets the title of the activity
		TextView title = this.findViewById(Ids.title_text);
		title.setText(this.getString(Strings.options_title));

		//Sets the handler for the menu events
		this.setMenuHelper(new GameMenuHandler());

		//Creats instance of the settings class
		this.settings = new OptionsSettings(this);
		
		//Gets references to check boxes
		this.clickSoundsBox = this.findViewById(Ids.click_sounds_check);
		// Each check box starts from the saved option, or from a resource default when none is
		// saved.
		this.clickSoundsBox.setChecked(this.settings.getClickSounds());
		
		this.matchSoundsBox = this.findViewById(Ids.match_sounds_check);
		this.matchSoundsBox.setChecked(this.settings.getMatchSounds());
		
		this.vibrateBox = this.findViewById(Ids.vibrate_check);
		this.vibrateBox.setChecked(this.settings.getVibrate());
		
		this.profileField = this.findViewById(Ids.profile_text);
		this.profileField.setText(this.settings.getProfile());
		
		//Gets the intent
		this.requestCode = this.getIntent().getIntExtra("REQUEST_CODE", -1);
	}
	
	/**
	 * Closes the settings' own database connection, which is separate from the high scores
	 * manager.
	 */
	@Override
	public void onDestroy() {
		//Closes the settings instance
		this.settings.close();
		super.onDestroy();
	}
	
	public void onGetAdFree(View view) {
		this.openAdFreePurchase();
	}
	
	/**
	 * Options are copied from the views into settings before save writes them to the database.
	 */
	public void onSaveClick(View view) {
		//Saves each of the options
		this.settings.setClickSounds(this.clickSoundsBox.isChecked());
		this.settings.setMatchSounds(this.matchSoundsBox.isChecked());
		this.settings.setVibrate(this.vibrateBox.isChecked());
		this.settings.setProfile(this.profileField.getText().toString());
		
		//Saves the settings to the database
		this.settings.save();
		
		//Closes activity
		if (this.requestCode == 1) {
			//Returns the new settings
			this.setResult(1, this.settings.toResultIntent());
		}
		this.finish();
	}
}
