/*
 * Robolectric test of StatsActivity, opened directly with one food from the Datos fixtures. It
 * checks the title, the kcal text and its background colour, and the three nutrient percentages.
 * It also checks that the pie and bar graphs each get three entries.
 */
package com.caldarex.caloriechart.views;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.widget.TextView;

import com.caldarex.caloriechart.Datos;
import com.caldarex.caloriechart.R;
import com.caldarex.caloriechart.model.Alimento;
import com.caldarex.caloriechart.util.ColorKCal;
import com.echo.holographlibrary.BarGraph;
import com.echo.holographlibrary.PieGraph;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StatsActivityTest {

    @Test
    public void muestraElAlimentoConSusGraficos() {
        // Queso manchego: 26 g proteínas, 30 g grasas, 0.5 g hidratos.
        Alimento queso = Datos.familias().get(2).getSubfamilias().get(1).getAlimentos().get(1);
        // The food travels as a parcelable extra under "p_alimento", the key SearchActivityTest
        // reads back.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StatsActivity.class)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("p_alimento", queso);
        StatsActivity activity = Robolectric.buildActivity(StatsActivity.class, intent).setup().get();

        assertEquals("Queso manchego", activity.getActionBar().getTitle().toString());
        TextView kcal = activity.findViewById(R.id.txt_kcal);
        // 376 matches 26×4 + 30×9 + 0.5×4 = 104 + 270 + 2 kcal.
        assertEquals("376Kcal", kcal.getText().toString());
        // The expected colour comes from ColorKCal itself, so the test follows its mapping rather
        // than a fixed value.
        assertEquals(ColorKCal.getColor(376), ((ColorDrawable) kcal.getBackground()).getColor());
        // The shares are of 56.5 g in total: 26 / 56.5 ≈ 46.02%.
        assertEquals("46.02%", ((TextView) activity.findViewById(R.id.txt_proteina)).getText().toString());
        // 30 / 56.5 ≈ 53.10%, written as 53.1%.
        assertEquals("53.1%", ((TextView) activity.findViewById(R.id.txt_grasa)).getText().toString());
        // 0.5 / 56.5 ≈ 0.885%, shown as 0.88%.
        assertEquals("0.88%", ((TextView) activity.findViewById(R.id.txt_hidratos)).getText().toString());
        // There is one slice per nutrient and, on the next line, one bar per nutrient.
        assertEquals(3, ((PieGraph) activity.findViewById(R.id.graph_sectores)).getSlices().size());
        assertEquals(3, ((BarGraph) activity.findViewById(R.id.graph_barras)).getBars().size());
    }
}
