/*
 * Renders a list of Familia items, each row showing a title, tags, a food count and an icon.
 * getView inflates list_item_familia only when no recycled row is given. It caches the row's child
 * views in a ViewHolder stored as the row tag, then fills them from the item at the requested
 * position. getItemId reports each Familia's own id instead of its position.
 */
package com.caldarex.caloriechart.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.caldarex.caloriechart.R;
import com.caldarex.caloriechart.model.Familia;
import com.caldarex.caloriechart.util.Typefaces;

import java.util.ArrayList;

public class FamiliaArrayAdapter extends ArrayAdapter<Familia> {

	/**
	 * This is the same list object handed to the superclass, so getFamilias returns the adapter's
	 * backing data.
	 */
	private final ArrayList<Familia> mFamilias;
	private Context mContext;

	public FamiliaArrayAdapter(Context context, ArrayList<Familia> objetos) {
		super(context, R.layout.list_item_familia, objetos);
		this.mFamilias = objetos;
		this.mContext = context;
	}

	public ArrayList<Familia> getFamilias() {
		return mFamilias;
	}

	@Override
	public long getItemId(int position) {
		return getItem(position).getId();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ViewHolder holder;

		// A null convertView means no recycled row is available; typefaces are set only here
		// because recycled rows keep them.
		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) mContext
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.list_item_familia, null);
			holder = new ViewHolder();
		    holder.imagen = (ImageView) convertView.findViewById(R.id.imagen);
 			holder.titulo = (TextView) convertView.findViewById(R.id.titulo);
 			holder.cantidad = (TextView) convertView.findViewById(R.id.cantidad_alimentos);
 			holder.tags = (TextView) convertView.findViewById(R.id.tags);
 			
 			holder.titulo.setTypeface(Typefaces.get(mContext, "fonts/RobotoCondensed-Regular.ttf"));
 			holder.tags.setTypeface(Typefaces.get(mContext, "fonts/Roboto-Light.ttf"));
 			holder.cantidad.setTypeface(Typefaces.get(mContext, "fonts/Roboto-Light.ttf"));
			convertView.setTag(holder);
		} else {
			// A recycled row carries the holder stored by setTag above, which skips the
			// findViewById lookups.
			holder = (ViewHolder) convertView.getTag();
		}
		
		holder.titulo.setText(getItem(position).getNombre());
		holder.tags.setText(getItem(position).getTags());
		holder.cantidad.setText(String.valueOf(getItem(position).getTotalAlimentos()));
		
		// Obtenemos el nombre del drawable a partir del nombre del icono.
		String imagen[] = getItem(position).getIcono().split("\\.");
		// The icon string is split on literal dots and its third segment is taken as the drawable
		// name, e.g. "x.y.z" yields "z"; with fewer than three segments this index throws.
		String nombre = imagen[2];
		
		// Resolves that name to a drawable resource id in this app's package at runtime.
		int resID = mContext.getResources().getIdentifier(nombre, "drawable", mContext.getPackageName());
		Drawable drawable = mContext.getResources().getDrawable(resID);
		holder.imagen.setImageDrawable(drawable);
		
		return convertView;
	}

	private class ViewHolder {
		public ImageView imagen;
		public TextView titulo;
		public TextView tags;
		public TextView cantidad;
		
	}
}
