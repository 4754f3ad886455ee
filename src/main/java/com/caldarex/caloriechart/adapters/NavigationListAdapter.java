/*
 * Feeds a navigation dropdown whose closed view shows a fixed title above the subtitle at the
 * selected position, while each open dropdown row shows only its subtitle. The item count equals
 * the subtitle array length. getItem returns null, so the id, which is the position, is the only
 * per-item value reported. Both view methods inflate a new row on every call without reusing
 * convertView.
 */
package com.caldarex.caloriechart.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.caldarex.caloriechart.R;
import com.caldarex.caloriechart.util.Typefaces;

public class NavigationListAdapter extends BaseAdapter{
	
   Context mContext;
   LayoutInflater mInflater;
   String mTitulo;
   String[] mSubtitulo;
 
   public NavigationListAdapter(Context context, String titulo, String[] subtitulo){
      this.mContext = context;
      this.mTitulo = titulo;
      this.mSubtitulo = subtitulo;
  }
 
    @Override
    public int getCount() {
      return mSubtitulo.length;
    }
 
    @Override
    public Object getItem(int position) {
      return null;
    }
 
    @Override
    public long getItemId(int position) {
      return position;
    }
 
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
 
	    TextView txtTitle, txtSubTitle;
	 
	    mInflater = (LayoutInflater) mContext
	            .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	    
	    // Inflating with the parent but attachToRoot false applies the parent's layout params to
	    // the row without adding it to the parent.
	    View itemView = mInflater.inflate(R.layout.nav_list_item, parent, false);
	 
	    // Locate the TextViews in nav_list_item.xml
	    txtTitle = (TextView) itemView.findViewById(R.id.titulo);
	    txtSubTitle = (TextView) itemView.findViewById(R.id.subtitulo);
	    
	    txtTitle.setTypeface(Typefaces.get(mContext, "fonts/RobotoCondensed-Regular.ttf"));
	    txtSubTitle.setTypeface(Typefaces.get(mContext, "fonts/RobotoCondensed-Regular.ttf"));
	 
	    // Capture position and set to the TextViews
	    txtTitle.setText(mTitulo);
	    // position indexes mSubtitulo directly, so it must be below getCount.
	    txtSubTitle.setText(mSubtitulo[position]);
	    
	 
	    return itemView;
    }
	
    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
    
    	TextView txtSubtitulo;
	 
	    mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	    // Open dropdown rows use their own layout, which holds only the subtitle view.
	    View dropdownView = mInflater.inflate(R.layout.nav_dropdown_item, parent, false);
	 
	    txtSubtitulo = (TextView) dropdownView.findViewById(R.id.subtitulo);
	    txtSubtitulo.setTypeface(Typefaces.get(mContext, "fonts/RobotoCondensed-Regular.ttf"));
	    txtSubtitulo.setText(mSubtitulo[position]);

	    return dropdownView;
	}
}
