package com.caldarex.caloriechart.util;

import android.widget.EditText;

public final class Validate {

	/**
	 * Whether the field holds any text other than blanks.
	 */
	public static boolean hasText(EditText editText) {
		return editText.getText().toString().trim().length() > 0;
	}
}
