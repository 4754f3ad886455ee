/*
 * Robolectric tests of MainActivity's list of food families. They check that it shows three
 * families and the expected menu items, and that choosing one starts FoodsActivity with that
 * Familia under "p_familia". They also check that the list is filled again after its fragment view
 * is rebuilt, and after the activity is recreated while loading is held back. Each test builds its
 * own activity, so the tests share no state.
 */
package com.caldarex.caloriechart.views;

import static com.caldarex.caloriechart.Datos.enMenu;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.caldarex.caloriechart.Datos;
import com.caldarex.caloriechart.R;
import com.caldarex.caloriechart.fragments.FragmentNutrients;
import com.caldarex.caloriechart.model.Familia;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void listaLasFamiliasYAbreLaElegida() throws Exception {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        ListView lista = Datos.esperaLista(activity, R.id.lstNutrientes);
        assertTrue(enMenu(activity, R.id.menu_proponer));
        assertTrue(enMenu(activity, R.id.menu_buscar));
        assertFalse(enMenu(activity, R.id.menu_enviar));

        // Position 1 is "Verduras", the second of the three families.
        assertEquals(3, lista.getAdapter().getCount());
        assertEquals("Verduras", ((Familia) lista.getAdapter().getItem(1)).getNombre());
        // A click with the position and its adapter id reaches the list's item-click listener as a
        // tap would.
        lista.performItemClick(lista.getChildAt(1), 1, lista.getAdapter().getItemId(1));

        // Robolectric records the started intent rather than launching FoodsActivity, so the test
        // reads it back.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(FoodsActivity.class.getName(), intent.getComponent().getClassName());
        Familia familia = intent.getParcelableExtra("p_familia");
        assertEquals("Verduras", familia.getNombre());
        // The parcelled family carries its food count: six foods across its subfamilies.
        assertEquals(6, familia.getTotalAlimentos());
    }

    @Test
    public void laListaSeRellenaAlRehacerSuVista() throws Exception {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        Datos.esperaLista(activity, R.id.lstNutrientes);
        FragmentNutrients familias = (FragmentNutrients) activity.getSupportFragmentManager().findFragmentByTag("familias");
        // Detaching destroys the fragment's view and attaching builds a new one, which must be
        // filled again.
        activity.getSupportFragmentManager().beginTransaction().detach(familias).commit();
        // Running the transaction now makes the detach finish before the attach begins.
        activity.getSupportFragmentManager().executePendingTransactions();
        activity.getSupportFragmentManager().beginTransaction().attach(familias).commit();
        activity.getSupportFragmentManager().executePendingTransactions();

        assertEquals(3, Datos.esperaLista(activity, R.id.lstNutrientes).getAdapter().getCount());
    }

    @Test
    public void girarAntesDeQueAcabeLaCargaNoPierdeLaLista() throws Exception {
        // A paused executor keeps AsyncTask background work queued until runAll, so the load is
        // still pending at recreate.
        PausedExecutorService carga = new PausedExecutorService();
        ShadowPausedAsyncTask.overrideExecutor(carga);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Recreating mimics a rotation: the first activity is destroyed before its load has
        // finished.
        controller.recreate();
        carga.runAll();

        // After recreate, controller.get() returns the new activity, so the count is read from the
        // rebuilt list.
        assertEquals(3, Datos.esperaLista(controller.get(), R.id.lstNutrientes).getAdapter().getCount());
    }
}
