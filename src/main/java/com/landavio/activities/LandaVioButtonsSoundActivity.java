/*
 * Base ad-panel activity plus sound settings: a concurrent sound-id map, one stream, sound off.
 */
package com.landavio.activities;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class LandaVioButtonsSoundActivity extends LandaVioActivity {

	private Map soundIdMap;
	private int maxStreams = 1;
	private boolean soundEnabled = false;

	public LandaVioButtonsSoundActivity() {
		super();
		soundIdMap = new ConcurrentHashMap();		
	}

}
