/*
 * Opens FoodsActivity on the first family from the bundled JSON, Frutas, with its two subfamilies.
 * The tests check one name-sorted page per subfamily, the ad banner, action bar navigation kept in
 * step with the pager, sorting from the menu in both directions while keeping the page, opening a
 * food's stats screen, and the home counter behind the interstitial.
 */
package com.caldarex.caloriechart.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.caldarex.caloriechart.Datos;
import com.caldarex.caloriechart.R;
import com.caldarex.caloriechart.model.Alimento;
import com.caldarex.caloriechart.util.AppPreferences;
import com.google.android.gms.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FoodsActivityTest {
    private FoodsActivity activity;
    private ViewPager pager;

    @Before
    public void abreFrutas() {
        // The family is passed as a Parcelable extra under p_familia.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FoodsActivity.class)
                .putExtra("p_familia", Datos.familias().get(0));
        activity = Robolectric.buildActivity(FoodsActivity.class, intent).setup().visible().get();
        pager = activity.findViewById(R.id.subfamilias);
        // Idling lets the pager create its pages before the tests read them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The food names of every page the pager holds, whatever their order among its children. */
    private List<List<String>> paginas() {
        List<List<String>> paginas = new ArrayList<List<String>>();
        // A ViewPager's children are not kept in page order, so the tests look for a page with
        // contains rather than by index.
        for (int i = 0; i < pager.getChildCount(); i++) {
            ListView lista = pager.getChildAt(i).findViewById(R.id.listaAlimentos);
            List<String> nombres = new ArrayList<String>();
            for (int j = 0; j < lista.getAdapter().getCount(); j++) {
                nombres.add(((Alimento) lista.getAdapter().getItem(j)).getNombre());
            }
            paginas.add(nombres);
        }
        return paginas;
    }

    @Test
    public void unaPaginaPorSubfamiliaOrdenadaPorNombre() {
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals("Tropicales", pager.getAdapter().getPageTitle(1));
        // Both pages start sorted by name, ascending.
        assertTrue(paginas().contains(Arrays.asList("Limón", "Mandarina", "Naranja", "Pomelo")));
        assertTrue(paginas().contains(Arrays.asList("Kiwi", "Mango", "Piña", "Plátano")));
        assertTrue(((LinearLayout) activity.findViewById(R.id.banner)).getChildAt(0) instanceof AdView);

        // The action bar holds one navigation entry per subfamily; choosing an entry moves the
        // pager, and moving the pager selects the entry, checked both ways.
        assertEquals(2, activity.getActionBar().getNavigationItemCount());
        activity.navlistener.onNavigationItemSelected(1, 1);
        assertEquals(1, pager.getCurrentItem());
        pager.setCurrentItem(0);
        assertEquals(0, activity.getActionBar().getSelectedNavigationIndex());
    }

    @Test
    public void tocarUnAlimentoAbreSuFicha() {
        ListView lista = pager.getChildAt(0).findViewById(R.id.listaAlimentos);
        Alimento alimento = (Alimento) lista.getAdapter().getItem(2);
        // performItemClick calls the list's click listener as a tap on that row would.
        lista.performItemClick(lista.getChildAt(2), 2, lista.getAdapter().getItemId(2));

        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(StatsActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(alimento.getNombre(), ((Alimento) intent.getParcelableExtra("p_alimento")).getNombre());
        // Opening a food moves the home counter from its starting 1 to 2.
        assertEquals(2, new AppPreferences(activity).getTimesHomeShown());
    }

    private void ordena(int menu, int opcion) {
        shadowOf(activity).clickMenuItem(menu);
        // Each sort menu item opens a list dialog; the index picks its option, and both directions
        // use the same index here.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(opcion);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void ordenaLasPaginasEnAmbosSentidosSinCambiarDePagina() {
        pager.setCurrentItem(1);
        ordena(R.id.menu_ordenar_desc, 1);
        // The pager stays on page 1 after sorting.
        assertEquals(1, pager.getCurrentItem());
        // Both pages change order, not just the visible one.
        assertTrue(paginas().contains(Arrays.asList("Mandarina", "Naranja", "Pomelo", "Limón")));
        assertTrue(paginas().contains(Arrays.asList("Plátano", "Kiwi", "Mango", "Piña")));

        ordena(R.id.menu_ordenar_asc, 1);
        assertEquals(1, pager.getCurrentItem());
        // For this page, the ascending result is the exact reverse of the descending one.
        assertTrue(paginas().contains(Arrays.asList("Limón", "Pomelo", "Naranja", "Mandarina")));
    }

    @Test
    public void muestraElIntersticialAlLlegarA30() {
        AppPreferences preferencias = new AppPreferences(activity);
        // The counter stops at 29, so the page change below is the step that takes it to 30.
        while (preferencias.getTimesHomeShown() < 29) {
            preferencias.incTimesHomeShown();
        }
        pager.setCurrentItem(1);
        // 30 shows the interstitial, which advances the counter once more.
        assertEquals(31, preferencias.getTimesHomeShown());
    }
}
