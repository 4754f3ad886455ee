package com.caldarex.caloriechart.views;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import com.caldarex.caloriechart.R;
import com.caldarex.caloriechart.model.Alimento;
import com.caldarex.caloriechart.util.ColorKCal;
import com.caldarex.caloriechart.util.CustomTypefaceSpan;
import com.caldarex.caloriechart.util.Typefaces;
import com.echo.holographlibrary.Bar;
import com.echo.holographlibrary.BarGraph;
import com.echo.holographlibrary.PieGraph;
import com.echo.holographlibrary.PieSlice;

import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * Activity encargada de mostrar las diferentes estadisticas de un
 * alimento.
 * En la action bar se muestra el boton para navegar hacia atras y el
 * titulo con la fuente personalizada.
 * Tras cargar los TextViews de los diferentes titulos y valores, se
 * establece el color de fondo de las calorias en funcion de un metodo
 * estatico, y se muestran los porcentajes del alimento. Finalmente se
 * pintan las graficas con sus datos especificos.
 */
public class StatsActivity extends Activity {
	/**
	 * Set once in onCreate from the "p_alimento" extra. The intent must carry it, because the
	 * title, texts and both graphs read it without a null check.
	 */
	Alimento mAlimento;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// recogemos el alimento enviado en el intent
		mAlimento = getIntent().getExtras().getParcelable("p_alimento");
	
		// modificamos la action bar para que muestre un icono para volver atras 
		// y el titulo
		getActionBar().setDisplayShowHomeEnabled(true);
		getActionBar().setDisplayHomeAsUpEnabled(true);
		getActionBar().setDisplayShowTitleEnabled(true);
		
		// se actualiza el titulo con la fuente personalizada
		SpannableString s = new SpannableString(mAlimento.getNombre());
		// The span covers the whole name, from 0 to its length. Being exclusive at both ends, text
		// later inserted at either edge keeps the default font.
		s.setSpan(new CustomTypefaceSpan("", Typefaces.get(getApplicationContext(), "fonts/RobotoCondensed-Regular.ttf")), 0, s.length(),            
				 Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		getActionBar().setTitle(s);
		
		// The layout must be set before any findViewById call below, or those calls return null.
		setContentView(R.layout.activity_stats);	
		
		TextView txtTituloGraphSectores = (TextView) findViewById(R.id.txt_header_sectores);        
		TextView txtTituloGraphBarras   = (TextView) findViewById(R.id.txt_header_barras);        
	    
		TextView txtKCal = (TextView) findViewById(R.id.txt_kcal);
		TextView txtProteina = (TextView) findViewById(R.id.txt_proteina); 
		TextView txtGrasa = (TextView) findViewById(R.id.txt_grasa);
		TextView txtHidratos = (TextView) findViewById(R.id.txt_hidratos); 
		
		TextView txtProteinaLabel = (TextView) findViewById(R.id.txt_proteina_label); 
		TextView txtGrasaLabel = (TextView) findViewById(R.id.txt_grasa_label);
		TextView txtHidratosLabel = (TextView) findViewById(R.id.txt_hidratos_label); 
		
	    txtTituloGraphSectores.setTypeface(Typefaces.get(getApplicationContext(), "fonts/RobotoCondensed-Regular.ttf"));
	    txtTituloGraphBarras.setTypeface(Typefaces.get(getApplicationContext(), "fonts/RobotoCondensed-Regular.ttf"));
		   
		txtKCal.setTypeface(Typefaces.get(getApplicationContext(), "fonts/RobotoCondensed-Regular.ttf")); 
		txtProteina.setTypeface(Typefaces.get(getApplicationContext(), "fonts/RobotoCondensed-Regular.ttf")); 
		txtGrasa.setTypeface(Typefaces.get(getApplicationContext(), "fonts/RobotoCondensed-Regular.ttf")); 
		txtHidratos.setTypeface(Typefaces.get(getApplicationContext(), "fonts/RobotoCondensed-Regular.ttf"));
		
		txtProteinaLabel.setTypeface(Typefaces.get(getApplicationContext(), "fonts/Roboto-Light.ttf")); 
		txtGrasaLabel.setTypeface(Typefaces.get(getApplicationContext(), "fonts/Roboto-Light.ttf")); 
		txtHidratosLabel.setTypeface(Typefaces.get(getApplicationContext(), "fonts/Roboto-Light.ttf")); 
		
		txtKCal.setBackgroundColor(ColorKCal.getColor(mAlimento.getCalorias()));
		// Calories are printed unformatted, unlike the percentages below.
		txtKCal.setText(String.valueOf(mAlimento.getCalorias())+"Kcal");
		
		// se redondean hasta dos decimales los porcentajes al establecerlos en los views
		DecimalFormat df = new DecimalFormat("##.##");
		// "##.##" prints at most two decimals, drops trailing zeros, and uses the default locale's
		// separator. For example, 12.5 shows as "12.5" (or "12,5" in Spanish) and 7.0 as "7".
		// Values of 100 or more still print every integer digit.
		txtProteina.setText(df.format(mAlimento.getPrcProteinas())+"%");
        txtGrasa.setText(df.format(mAlimento.getPrcGrasas())+"%");
		txtHidratos.setText(df.format(mAlimento.getPrcHidratos())+"%");
		
		
		PintaGraficos();
	}
	
	/**
	 * Pintado de las graficas
	 */
	private void PintaGraficos()
	{
		
		
		PieGraph sectores = (PieGraph) findViewById(R.id.graph_sectores);
		// Clearing first keeps slices from piling up if the graph is painted again.
		sectores.removeSlices();	
		sectores.setThickness(30);
		
		// Pie slices take percentages while bars take grams. Both use the same colour and order
		// per nutrient, so the two graphs stay matched.
		PieSlice slice = new PieSlice();
		slice.setColor(Color.parseColor("#FF4444"));
		slice.setValue(mAlimento.getPrcProteinas());
		slice.setTitle(getResources().getString(R.string.proteinas));
		sectores.addSlice(slice);
		slice = new PieSlice();
		slice.setColor(Color.parseColor("#FFBB33"));
		slice.setValue(mAlimento.getPrcGrasas());
		slice.setTitle(getResources().getString(R.string.grasas));
		sectores.addSlice(slice);
		slice = new PieSlice();
		slice.setColor(Color.parseColor("#99CC00"));
		slice.setValue(mAlimento.getPrcHidratos());
		slice.setTitle(getResources().getString(R.string.hidratos));
		sectores.addSlice(slice);
									
		
		ArrayList<Bar> points = new ArrayList<Bar>();
		BarGraph barras = (BarGraph) findViewById(R.id.graph_barras);
		barras.setUnit("g");
		barras.appendUnit(true);
		barras.setShowBarText(true);
		
		Bar barra;
		barra = new Bar();
		barra.setColor(Color.parseColor("#FF4444"));
		barra.setValue(mAlimento.getProteinas());
		barra.setName(getResources().getString(R.string.proteinas));
		points.add(barra);		
		barra = new Bar();
		barra.setColor(Color.parseColor("#FFBB33"));
		barra.setValue(mAlimento.getGrasas());
		barra.setName(getResources().getString(R.string.grasas));
		points.add(barra);		
		barra = new Bar();
		barra.setColor(Color.parseColor("#99CC00"));
		barra.setValue(mAlimento.getHidratos());
		barra.setName(getResources().getString(R.string.hidratos));
		points.add(barra);
		
		barras.setBars(points);
		
	}
	// ---------------------------------------------------------------------
	// METODOS OVERRIDE
	// ---------------------------------------------------------------------
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {		
		// No menu is inflated, so the action bar carries only the up button.
		return true;
	}
	
	/*
	  Metodo que gestiona los eventos de los elementos del menu
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean btnFinalActionSelected; 
			    
		switch (item.getItemId()){
			// This id arrives because setDisplayHomeAsUpEnabled(true) is set in onCreate.
			// Finishing returns to the previous activity instead of starting a new one.
			case android.R.id.home: // boton para volver atras
				finish(); 
				btnFinalActionSelected = true;
				break;				
						
			default:
				// Any other item is left to the default handling.
				btnFinalActionSelected = super.onOptionsItemSelected(item);
				break;
		}
				    
		return btnFinalActionSelected;
	}
}
