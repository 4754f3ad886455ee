/*
 * Stores a counter in the private "CalorieChart" shared preferences. It reads 1 when unset, and
 * each increment moves it through 2 to 31, then wraps back to 2.
 */
package com.caldarex.caloriechart.util;

import android.content.Context;
import android.content.SharedPreferences;

public class AppPreferences {
	private SharedPreferences mSharedPrefs;
	private SharedPreferences.Editor mPrefsEditor;
	
	public static final String TIMES_HOME_SHOW = "times_home_show";

	
	public AppPreferences(Context context) {
		mSharedPrefs = context.getSharedPreferences("CalorieChart", Context.MODE_PRIVATE);
		mPrefsEditor = mSharedPrefs.edit();		
	}	
	
	public int getTimesHomeShown() {
		return mSharedPrefs.getInt(TIMES_HOME_SHOW, 1);
	}

	/**
	 * Trace: stored 30 becomes 31, and stored 31 resets to 1 and then becomes 2.
	 */
	public void incTimesHomeShown() {
		int times = getTimesHomeShown();
		if(times>30) {
			times=1;
		}
		mPrefsEditor.putInt(TIMES_HOME_SHOW, ++times);
		mPrefsEditor.commit();			
	}	
}
