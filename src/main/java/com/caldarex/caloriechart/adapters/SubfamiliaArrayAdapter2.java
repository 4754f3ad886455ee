/*
 * Renders the foods of one subfamily as list rows with the name, calories, protein, fat and
 * carbohydrate values, and a ring chart of the three macronutrient percentages.
 * FamiliasPagerAdapter creates one of these per page after sorting the list. getView inflates
 * list_item_alimento_2 only when no recycled row exists, keeps child views in a ViewHolder stored
 * as the row tag, and rebinds all fields on every call.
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

public class SubfamiliaArrayAdapter2 extends ArrayAdapter<Alimento>  {

	/**
	 * The same list object is given to the superclass, so the list's current order is the display
	 * order.
	 */
	private final ArrayList<Alimento> mAlimentos;
	private Context mContext;

	public SubfamiliaArrayAdapter2(Context context, ArrayList<Alimento> objetos) {
		super(context, R.layout.list_item_alimento_2, objetos);
		this.mAlimentos = objetos;
		this.mContext = context;
	}

	@Override
	public int getCount() {
		return mAlimentos.size();
	}

	@Override
	public long getItemId(int position) {
		// The item id is the food's own id rather than its position.
		return getItem(position).getId();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ViewHolder holder;

		// Lookups and typefaces run only for newly inflated rows: values get the condensed face
		// except kcal, and labels get the light one.
		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) mContext
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.list_item_alimento_2, null);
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
			
			holder.nombre.setTypeface(Typefaces.get(mContext, "fonts/RobotoCondensed-Regular.ttf"));
			holder.kcal.setTypeface(Typefaces.get(mContext, "fonts/Roboto-Light.ttf"));
			holder.proteinas.setTypeface(Typefaces.get(mContext, "fonts/RobotoCondensed-Regular.ttf"));
			holder.grasas.setTypeface(Typefaces.get(mContext, "fonts/RobotoCondensed-Regular.ttf"));
			holder.hidratos.setTypeface(Typefaces.get(mContext, "fonts/RobotoCondensed-Regular.ttf"));
			
			holder.kcal_label.setTypeface(Typefaces.get(mContext, "fonts/Roboto-Light.ttf"));
			holder.proteinas_label.setTypeface(Typefaces.get(mContext, "fonts/Roboto-Light.ttf"));
			holder.grasas_label.setTypeface(Typefaces.get(mContext, "fonts/Roboto-Light.ttf"));
			holder.hidratos_label.setTypeface(Typefaces.get(mContext, "fonts/Roboto-Light.ttf"));
			
			convertView.setTag(holder);
		} else {
			// The tag holds the ViewHolder set when this row was inflated.
			holder = (ViewHolder) convertView.getTag();
		}

			// All fields are rebound here because a recycled row still holds the previous item's
			// text and slices.
			holder.nombre.setText(getItem(position).getNombre());
			holder.kcal.setText(String.valueOf(getItem(position).getCalorias()));
			holder.proteinas.setText(String.valueOf(getItem(position).getProteinas()));
			holder.grasas.setText(String.valueOf(getItem(position).getGrasas()));
			holder.hidratos.setText(String.valueOf(getItem(position).getHidratos()));
			
			// The calorie figure's background comes from ColorKCal for that calorie value.
			holder.kcal.setBackgroundColor(ColorKCal.getColor(getItem(position).getCalorias()));
			
			// Removing the old slices keeps a recycled row from stacking this item's slices on top
			// of the previous item's.
			holder.grafico.removeSlices();
			holder.grafico.setThickness(20);
			
			// Three slices go in a fixed order of protein, fat and carbohydrates, each valued by
			// the food's percentage getter, e.g. 20, 30 and 50 fill the ring in those proportions.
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
	 * One holder per inflated row, attached with setTag so later getView calls can reuse it.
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
	}
}
