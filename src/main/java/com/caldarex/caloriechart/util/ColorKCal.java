/*
 * Maps calories to a color that darkens as they grow; 100 kcal gives rgb(97, 180, 230).
 */
package com.caldarex.caloriechart.util;

import android.graphics.Color;

public final class ColorKCal extends Color{

	public static int getColor(int kcal) {
		kcal = kcal / 20;
		int r = 102 - kcal;
		int g = 200 - kcal*4;
		int b = 255 - kcal*5;
		return rgb(r, g, b);
	}

}
