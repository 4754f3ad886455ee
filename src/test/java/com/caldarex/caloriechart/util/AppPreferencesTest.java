/*
 * Checks the count of times the home screen was shown, as kept by AppPreferences: it starts at 1,
 * each increment is stored, and the increment after 31 brings it back to 2.
 */
package com.caldarex.caloriechart.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppPreferencesTest {

    @Test
    public void elContadorEmpiezaEn1YVuelveA2TrasPasarDe30() {
        AppPreferences preferencias = new AppPreferences(RuntimeEnvironment.getApplication());
        assertEquals(1, preferencias.getTimesHomeShown());
        for (int esperado = 2; esperado <= 31; esperado++) {
            preferencias.incTimesHomeShown();
            // A fresh instance reads each value, so the count must be stored and not just held in
            // the object.
            assertEquals(esperado, new AppPreferences(RuntimeEnvironment.getApplication()).getTimesHomeShown());
        }
        preferencias.incTimesHomeShown();
        // Past 31, the count restarts at 2, not at 1.
        assertEquals(2, preferencias.getTimesHomeShown());
    }
}
