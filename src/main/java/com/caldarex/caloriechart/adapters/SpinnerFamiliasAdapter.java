/*
 * Spinner adapter over a string array that styles both the closed view and the dropdown rows with
 * one typeface loaded from assets. getView reuses the superclass row, which must be a TextView.
 * getDropDownView inflates R.layout.spinner on each call and fills its spinnerTarget view.
 */
package com.caldarex.caloriechart.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.caldarex.caloriechart.R;
import com.caldarex.caloriechart.util.Typefaces;

public class SpinnerFamiliasAdapter extends ArrayAdapter<String> {
	
	private Context mContext;
	private String[] mItems;

	public SpinnerFamiliasAdapter(Context context, int textViewResourceId, String[] items) {
		super(context, textViewResourceId, items);
	
		this.mContext = context;
		this.mItems = items;
	}
	
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
    // The cast holds only if the root of the textViewResourceId layout is a TextView; its text is
    // then reset from mItems by position.
    TextView spinner_text = (TextView) super.getView(position, convertView, parent);
    spinner_text.setTypeface(Typefaces.get(mContext, "fonts/RobotoSlab-Light.ttf"));
    spinner_text.setText(mItems[position]);
    return spinner_text;
    }
    
    
    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) 
    {
        View row = LayoutInflater.from(mContext).inflate(R.layout.spinner, parent, false);
        
        TextView make = (TextView) row.findViewById(R.id.spinnerTarget);
        make.setTypeface(Typefaces.get(mContext, "fonts/RobotoSlab-Light.ttf"));
        make.setText(mItems[position]);
        
        return row;
    }
}
