package com.caldarex.caloriechart.util;

import android.widget.EditText;

public final class Validate {

	/**
	 * Whether the field holds any text.
	 */
	public static boolean hasText(EditText editText) {
		return editText.getText().length() > 0;
	}
}
