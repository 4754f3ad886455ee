package com.caldarex.caloriechart.util;

import android.content.Context;
import android.graphics.Typeface;

import java.util.Hashtable;

/**
 * Keeps each asset font once it is created, so rows and screens share one Typeface per path.
 */
public final class Typefaces {
	private static final Hashtable<String, Typeface> cache = new Hashtable<String, Typeface>();

	public static Typeface get(Context c, String assetPath) {
		synchronized (cache) {
			if (!cache.containsKey(assetPath)) {
				cache.put(assetPath, Typeface.createFromAsset(c.getAssets(), assetPath));
			}
			return cache.get(assetPath);
		}
	}
}
