/*
 * Robolectric test of SearchActivity, opened from MainActivity's search menu item. Typing into the
 * search field filters the results list, ignoring case, and choosing a result starts StatsActivity
 * with that Alimento. The fila helper turns one row into a "food/family/subfamily" string so that
 * a row is checked in one assertion.
 */
package com.caldarex.caloriechart.views;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.caldarex.caloriechart.Datos;
import com.caldarex.caloriechart.R;
import com.caldarex.caloriechart.model.Alimento;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    private static String fila(ListView lista, int posicion) {
        // A null convertView makes the adapter build a fresh row, with the list as its parent.
        View fila = lista.getAdapter().getView(posicion, null, lista);
        return ((TextView) fila.findViewById(R.id.alimento)).getText() + "/"
                + ((TextView) fila.findViewById(R.id.txt_familia)).getText() + "/"
                + ((TextView) fila.findViewById(R.id.txt_subfamilia)).getText();
    }

    @Test
    public void buscaSinDistinguirMayusculasYAbreLaFicha() throws Exception {
        MainActivity inicio = Robolectric.setupActivity(MainActivity.class);
        shadowOf(inicio).clickMenuItem(R.id.menu_buscar);
        Intent buscar = shadowOf(inicio).getNextStartedActivity();
        // The intent captured from the menu click starts SearchActivity, so it gets whatever
        // extras MainActivity sent.
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class, buscar).setup().get();
        ListView lista = Datos.esperaLista(activity, R.id.lstResultados);
        EditText texto = activity.findViewById(R.id.edt_buscar);

        // The counts are checked right after setText, so the list must be filtered by the time
        // setText returns.
        texto.setText("LECH");
        // Uppercase "LECH" matches Lechuga and both Leche entries, so the search ignores case.
        assertEquals(3, lista.getAdapter().getCount());
        assertEquals("Lechuga/Verduras/Hojas", fila(lista, 0));
        assertEquals("Leche entera/Lácteos/Leches y yogures", fila(lista, 1));
        assertEquals("Leche desnatada/Lácteos/Leches y yogures", fila(lista, 2));

        texto.setText("chocolate");
        // Text with no match leaves the adapter empty.
        assertEquals(0, lista.getAdapter().getCount());

        texto.setText("piña");
        // No row view is needed: the click passes null with position 0, the first match for
        // "piña".
        lista.performItemClick(null, 0, lista.getAdapter().getItemId(0));
        Intent ficha = shadowOf(activity).getNextStartedActivity();
        assertEquals(StatsActivity.class.getName(), ficha.getComponent().getClassName());
        assertEquals("Piña", ((Alimento) ficha.getParcelableExtra("p_alimento")).getNombre());
    }
}
