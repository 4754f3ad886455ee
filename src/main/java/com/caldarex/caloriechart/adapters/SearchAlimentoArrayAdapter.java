/*
 * Renders food search results. Each row shows the food name, its calories, protein, fat and
 * carbohydrate amounts, its family and subfamily names, and a ring chart of the three
 * macronutrient percentages. getView inflates list_item_alimento_search only when no row is
 * recycled, caches child views in a ViewHolder stored as the tag, and rebinds every field for each
 * position. Count and ids come from the Alimento list and from each food's own id.
 */
package com.caldarex.caloriechart.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.caldarex.caloriechart.R;
import com.caldarex.caloriechart.model.Alimento;
import com.caldarex.caloriechart.util.ColorKCal;
import com.caldarex.caloriechart.util.Typefaces;
import com.echo.holographlibrary.PieGraph;
import com.echo.holographlibrary.PieSlice;

import java.util.ArrayList;

public class SearchAlimentoArrayAdapter extends ArrayAdapter<Alimento>  {
	
	/**
	 * The same list object is given to the superclass and returned by getAlimentosEncontrados.
	 */
	private final ArrayList<Alimento> mAlimentos;
	private Context mContext;

	public SearchAlimentoArrayAdapter(Context context, ArrayList<Alimento> objetos) {
		super(context, R.layout.list_item_alimento_search, objetos);
		this.mAlimentos = objetos;
		this.mContext = context;
	}

	public ArrayList<Alimento> getAlimentosEncontrados() {
		return mAlimentos;
	}

	@Override
	public int getCount() {
		// The count is read straight from the list given to the constructor.
		return mAlimentos.size();
	}

	@Override
	public long getItemId(int position) {
		// The row id is the food's own id, so item callbacks receive that id rather than the
		// position.
		return getItem(position).getId();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ViewHolder holder;

		// Only freshly inflated rows get lookups and typefaces: labels get the light face, and
		// values get the condensed one except kcal.
		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) mContext
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.list_item_alimento_search, null);
			holder = new ViewHolder();
			
			holder.nombre = (TextView) convertView.findViewById(R.id.alimento);
			holder.kcal = (TextView) convertView.findViewById(R.id.txt_kcal);
			holder.kcal_label = (TextView) convertView.findViewById(R.id.txt_kcal_label);
			holder.proteinas = (TextView) convertView.findViewById(R.id.txt_proteina);
			holder.proteinas_label = (TextView) convertView.findViewById(R.id.txt_proteina_label);
			holder.grasas = (TextView) convertView.findViewById(R.id.txt_grasa);
			holder.grasas_label = (TextView) convertView.findViewById(R.id.txt_grasa_label);
			holder.hidratos = (TextView) convertView.findViewById(R.id.txt_hidratos);
			holder.hidratos_label = (TextView) convertView.findViewById(R.id.txt_hidratos_label);
			holder.grafico = (PieGraph) convertView.findViewById(R.id.graph);
			holder.familia = (TextView)convertView.findViewById(R.id.txt_familia);
			holder.subfamilia = (TextView)convertView.findViewById(R.id.txt_subfamilia);
			
			holder.nombre.setTypeface(Typefaces.get(mContext, "fonts/RobotoCondensed-Regular.ttf"));
			holder.kcal.setTypeface(Typefaces.get(mContext, "fonts/Roboto-Light.ttf"));
			holder.proteinas.setTypeface(Typefaces.get(mContext, "fonts/RobotoCondensed-Regular.ttf"));
			holder.grasas.setTypeface(Typefaces.get(mContext, "fonts/RobotoCondensed-Regular.ttf"));
			holder.hidratos.setTypeface(Typefaces.get(mContext, "fonts/RobotoCondensed-Regular.ttf"));
			
			holder.kcal_label.setTypeface(Typefaces.get(mContext, "fonts/Roboto-Light.ttf"));
			holder.proteinas_label.setTypeface(Typefaces.get(mContext, "fonts/Roboto-Light.ttf"));
			holder.grasas_label.setTypeface(Typefaces.get(mContext, "fonts/Roboto-Light.ttf"));
			holder.hidratos_label.setTypeface(Typefaces.get(mContext, "fonts/Roboto-Light.ttf"));
			
 			holder.familia.setTypeface(Typefaces.get(mContext, "fonts/RobotoCondensed-Regular.ttf"));
 			holder.subfamilia.setTypeface(Typefaces.get(mContext, "fonts/RobotoCondensed-Regular.ttf"));
			
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

			// Every field is rebound on each call because a recycled row still shows the data of
			// the item it held before.
			holder.nombre.setText(getItem(position).getNombre());
			holder.kcal.setText(String.valueOf(getItem(position).getCalorias()));
			holder.proteinas.setText(String.valueOf(getItem(position).getProteinas()));
			holder.grasas.setText(String.valueOf(getItem(position).getGrasas()));
			holder.hidratos.setText(String.valueOf(getItem(position).getHidratos()));
			
			holder.familia.setText(getItem(position).getNombreFamilia());
			holder.subfamilia.setText(getItem(position).getNombreSubfamilia());
			
			// The background colour of the calorie figure comes from ColorKCal applied to the
			// calorie value.
			holder.kcal.setBackgroundColor(ColorKCal.getColor(getItem(position).getCalorias()));
			
			// Clearing the slices first matters for recycled rows; otherwise the previous item's
			// three slices would stay and new ones would be added after them.
			holder.grafico.removeSlices();
			holder.grafico.setThickness(20);
			
			// Slices are added in a fixed order of protein, fat and carbohydrates, each valued by
			// that food's percentage getter, e.g. values 20, 30 and 50 split the ring in those
			// proportions.
			PieSlice slice = new PieSlice();
			slice.setColor(Color.parseColor("#FF4444")); // PROTEINAS
			slice.setValue(getItem(position).getPrcProteinas());
			holder.grafico.addSlice(slice);

			slice = new PieSlice();
			slice.setColor(Color.parseColor("#FFBB33")); // GRASAS
			slice.setValue(getItem(position).getPrcGrasas());
			holder.grafico.addSlice(slice);

			slice = new PieSlice();
			slice.setColor(Color.parseColor("#99CC00")); // CARBOHIDRATOS
			slice.setValue(getItem(position).getPrcHidratos());
			holder.grafico.addSlice(slice);
			
		return convertView;
	}

	/**
	 * Caches one inflated row's child views so a recycled row skips findViewById; it is attached
	 * to the row with setTag.
	 */
	private class ViewHolder {
		public TextView nombre;
		public TextView kcal;
		public TextView kcal_label;
		public TextView proteinas;
		public TextView proteinas_label;
		public TextView grasas;
		public TextView grasas_label;
		public TextView hidratos;
		public TextView hidratos_label;
		public TextView fibra;
		public TextView fibra_label;
		public PieGraph grafico;

		public TextView familia;
		public TextView subfamilia;
	}
}
