/*
 * Checks the model: the macronutrient percentages of an Alimento, the ascending and descending
 * comparator for each column the list can be sorted by, and a Familia from the bundled JSON that
 * is written to a Parcel and read back.
 */
package com.caldarex.caloriechart.model;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;

import com.caldarex.caloriechart.Datos;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Comparator;

@RunWith(RobolectricTestRunner.class)
public class ModelTest {

    /**
     * Builds a food from its setters alone, so no JSON or Parcel is needed.
     */
    private static Alimento alimento(String nombre, int kcal, float prt, float lip, float hc) {
        Alimento alimento = new Alimento();
        alimento.setNombre(nombre);
        alimento.setCalorias(kcal);
        alimento.setProteinas(prt);
        alimento.setGrasas(lip);
        alimento.setHidratos(hc);
        return alimento;
    }

    @Test
    public void porcentajesSobreLaSumaDeMacronutrientes() {
        // The percentages are taken over the sum of the three macronutrients, not over calories:
        // 10 + 5 + 5 = 20 g, so protein is 10/20 = 50% and the other two are 5/20 = 25% each.
        Alimento alimento = alimento("Pan", 250, 10, 5, 5);
        assertEquals(50f, alimento.getPrcProteinas(), 0.001f);
        assertEquals(25f, alimento.getPrcGrasas(), 0.001f);
        assertEquals(25f, alimento.getPrcHidratos(), 0.001f);

        Alimento agua = alimento("Agua", 0, 0, 0, 0);
        // With every macronutrient at zero, the sum must come to exactly 0, so no percentage may
        // be NaN from dividing by zero.
        assertEquals(0f, agua.getPrcProteinas() + agua.getPrcGrasas() + agua.getPrcHidratos(), 0f);
    }

    @Test
    public void cadaComparadorOrdenaEnSuSentido() {
        // Acelga is below Zanahoria in every column (name, kcal and all three macronutrients), so
        // each pair can be checked with the same two foods.
        Alimento menor = alimento("Acelga", 19, 1.8f, 0.2f, 2.1f);
        Alimento mayor = alimento("Zanahoria", 41, 2.9f, 0.4f, 6.8f);
        Comparator<?>[][] pares = {
                {new Alimento.NombreComparatorAsc(), new Alimento.NombreComparatorDesc()},
                {new Alimento.KcalComparatorAsc(), new Alimento.KcalComparatorDesc()},
                {new Alimento.ProteinaComparatorAsc(), new Alimento.ProteinaComparatorDesc()},
                {new Alimento.GrasaComparatorAsc(), new Alimento.GrasaComparatorDesc()},
                {new Alimento.HidratosComparatorAsc(), new Alimento.HidratosComparatorDesc()}};
        for (Comparator<?>[] par : pares) {
            @SuppressWarnings("unchecked") Comparator<Alimento> asc = (Comparator<Alimento>) par[0];
            @SuppressWarnings("unchecked") Comparator<Alimento> desc = (Comparator<Alimento>) par[1];
            // The exact values -1, 1 and 0 are asserted, not just their sign; the comparator's
            // toString labels any failure.
            assertEquals(asc.toString(), -1, asc.compare(menor, mayor));
            assertEquals(asc.toString(), 1, asc.compare(mayor, menor));
            assertEquals(asc.toString(), 0, asc.compare(menor, menor));
            assertEquals(desc.toString(), 1, desc.compare(menor, mayor));
            assertEquals(desc.toString(), -1, desc.compare(mayor, menor));
            assertEquals(desc.toString(), 0, desc.compare(mayor, mayor));
        }
    }

    @Test
    public void unaFamiliaSobreviveAlParcel() {
        // Index 2 is the third family in the JSON, Lácteos, whose id is 3.
        Familia familia = Datos.familias().get(2);
        Parcel parcel = Parcel.obtain();
        familia.writeToParcel(parcel, 0);
        // Writing leaves the position at the end of the data, so it must go back to 0 before the
        // read.
        parcel.setDataPosition(0);
        Familia copia = Familia.CREATOR.createFromParcel(parcel);

        assertEquals(3, copia.getId());
        assertEquals("Lácteos", copia.getNombre());
        assertEquals(familia.getTags(), copia.getTags());
        assertEquals("R.drawable.lacteos", copia.getIcono());
        // Tag 1 is the second subfamily's name, the same subfamily the food below is taken from.
        assertEquals("Quesos", copia.getArrayTags()[1]);
        assertEquals(6, copia.getTotalAlimentos());
        // A nested food is checked field by field, so its fat and water values show the whole tree
        // came back through the typed lists.
        Alimento queso = copia.getSubfamilias().get(1).getAlimentos().get(1);
        assertEquals("Queso manchego", queso.getNombre());
        assertEquals(376, queso.getCalorias());
        assertEquals(30f, queso.getGrasas(), 0f);
        assertEquals(38f, queso.getAgua(), 0f);
    }
}
