package com.landavio.memory.options;

import android.content.Context;
import android.content.Intent;

import com.landavio.memory.DimenIds;
import com.landavio.memory.database.MemoryDatabase;
import com.landavio.memory.database.OptionKey;

import java.util.Map;

/**
 * Class used to manage several options of the application
 */
public final class OptionsSettings {
	//Information related to the options and its representation
	private String profile;
	/**
	 * Fields are in-memory copies; changes reach the database only when save is called.
	 */
	private boolean clickSounds;
	private boolean matchSounds;
	private boolean vibrate;
	
	private MemoryDatabase store = null;
	
	/**
	 * Opens its own database connection; close must be called to release it.
	 */
	public OptionsSettings(Context context) {
		this.store = new MemoryDatabase(context);
		
		// Reads the saved options
		Map<String, String> options = this.store.getOptions();
		
		// Set default values if there is no option saved
		this.clickSounds = readBoolean(options, OptionKey.CLICK_SOUNDS.name(), context.getResources().getBoolean(DimenIds.CLICK_SOUNDS_DEFAULT));
		// Defaults are read as booleans from resources under the DimenIds names given.
		this.matchSounds = readBoolean(options, OptionKey.MATCH_SOUNDS.name(), context.getResources().getBoolean(DimenIds.MATCH_SOUNDS_DEFAULT));
		this.vibrate = readBoolean(options, OptionKey.VIBRATE.name(), context.getResources().getBoolean(DimenIds.VIBRATE_DEFAULT));
		
		// Gets profile
		this.profile = this.store.getProfileName();
	}
	
	/**
	 * Missing keys fall back to the default. Boolean.valueOf returns true only for "true",
	 * ignoring case, so any other stored text reads as false.
	 */
	private static boolean readBoolean(Map<String, String> options, String optionKey, boolean defaultValue) {
		String option = options.get(optionKey);
		return (option != null) ? Boolean.valueOf(option) : defaultValue;
	}
	
	public void setProfile(String profile) {
		this.profile = profile;
	}
	
	public void setMatchSounds(boolean matchSounds) {
		this.matchSounds = matchSounds;
	}
	
	public boolean getMatchSounds() {
		return this.matchSounds;
	}
	
	public void setClickSounds(boolean clickSounds) {
		this.clickSounds = clickSounds;
	}
	
	public boolean getClickSounds() {
		return this.clickSounds;
	}

	public void setVibrate(boolean vibrate) {
		this.vibrate = vibrate;
	}
	
	public boolean getVibrate() {
		return this.vibrate;
	}

	public String getProfile() {
		return this.profile;
	}
	
	/**
	 * Saves the current options to the storage
	 */
	public void save() {
		// Save options to database
		this.store.setOption(OptionKey.CLICK_SOUNDS.name(), String.valueOf(this.clickSounds));
		this.store.setOption(OptionKey.MATCH_SOUNDS.name(), String.valueOf(this.matchSounds));
		this.store.setOption(OptionKey.VIBRATE.name(), String.valueOf(this.vibrate));
		
		// Save profile to database
		this.store.saveProfile(this.profile);
	}
	
	/**
	 * Returns an intent from the values of the options
	 * @return The intent with the option values
	 */
	public Intent toResultIntent() {
		Intent data = new Intent();
		// Extras are keyed by SettingKey names, which differ from the OptionKey names used for
		// storage.
		data.putExtra(SettingKey.CLICK_SOUNDS.name(), this.clickSounds);
		data.putExtra(SettingKey.MATCH_SOUNDS.name(), this.matchSounds);
		data.putExtra(SettingKey.VIBRATE.name(), this.vibrate);
		data.putExtra(SettingKey.PROFILE.name(), this.profile);

		return data;
	}
	
	public final void close() {
		this.store.close();
	}
}
