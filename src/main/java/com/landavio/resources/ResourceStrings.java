/*
 * Builds the ad-free message by formatting its string resource with a package name.
 */
package com.landavio.resources;

import android.content.Context;

public final class ResourceStrings {
	
	
	public static String formatString(final Context ctx, final String pkg) {
		return String.format(ctx.getString(StringIds.adFreeMessageRes), pkg);
	}

}
