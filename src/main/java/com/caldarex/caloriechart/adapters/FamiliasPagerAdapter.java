/*
 * Pages through the Subfamilia entries of one Familia, one page per subfamilia titled with its
 * name. Each instantiateItem inflates page_food, sorts that subfamilia's foods in place with the
 * current comparator, and binds them to a SubfamiliaArrayAdapter2 list. A click on that list opens
 * StatsActivity with the chosen Alimento. setOrden only swaps the comparator, so pages already
 * built keep their order until they are instantiated again.
 */
package com.caldarex.caloriechart.adapters;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.caldarex.caloriechart.R;
import com.caldarex.caloriechart.model.Alimento;
import com.caldarex.caloriechart.model.Familia;
import com.caldarex.caloriechart.model.Subfamilia;
import com.caldarex.caloriechart.util.AppPreferences;
import com.caldarex.caloriechart.views.StatsActivity;

import java.util.Collections;
import java.util.Comparator;

public class FamiliasPagerAdapter extends PagerAdapter {

	private Context mContext;
	/**
	 * Holds the list of the page built most recently; each updateView overwrites it.
	 */
	private ListView mList;
	private Familia mFamilia;
	private LayoutInflater mInflater;
	private Comparator<Alimento> mOrden;
	private AppPreferences mAppPrefs;
	
	public FamiliasPagerAdapter (Context context, Familia familia, Comparator<Alimento> orden){
		this.mContext = context;
		this.mFamilia = familia;
		this.mOrden = orden;
		this.mInflater = LayoutInflater.from(mContext);
		this.mAppPrefs = new AppPreferences(mContext);
	}
	
	public void setOrden(Comparator<Alimento> orden){
		this.mOrden = orden;
	}
	
	
	@Override
	public String  getPageTitle(int posicion){
		return mFamilia.getSubfamilias().get(posicion).getNombre();
	}
	
	@Override
	public int getCount() {
		return mFamilia.getSubfamilias().size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// Pages are the inflated views themselves, so equality with the returned object decides
		// which view belongs to a page.
		return view.equals(object);
	}

	@Override
	public Object instantiateItem(View container, int position) {

		// Builds a fresh page and adds it to the pager; the view itself is returned as the key
		// that isViewFromObject and destroyItem later receive.
		View tabItemView = drawView(position, ((ViewPager) container).getChildAt(position));

		((ViewPager) container).addView(tabItemView);

		return tabItemView;
	}
	
	@Override
	public void destroyItem(View container, int position, Object viewObject) {

		((ViewPager) container).removeView((LinearLayout) viewObject);
	}


	// Devuelve una vista que encapsula la ListView con los alimentos de cada Subfamilia.
	private View drawView(int posicion, View tabItemView) {

    	View tabItem = mInflater.inflate(R.layout.page_food, null);
		
		updateView(posicion, tabItem, mFamilia.getSubfamilias().get(posicion));

		return tabItem;
	}
	
	
	private void updateView(int posicion, View tabItem, Subfamilia subfamilia) {
		
		mList = (ListView) tabItem.findViewById(R.id.listaAlimentos);
		
		// Sorting mutates the Familia's own food list, so the new order persists for anything else
		// reading that list.
		Collections.sort(mFamilia.getSubfamilias().get(posicion).getAlimentos(), mOrden);
		
		SubfamiliaArrayAdapter2 adapter = new SubfamiliaArrayAdapter2(mContext, mFamilia.getSubfamilias().get(posicion).getAlimentos());

		mList.setAdapter(adapter);
		
		mList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapter, View v, int position, long id) {
                
            	Alimento alimento = (Alimento) adapter.getAdapter().getItem(position);
        		// The new-task flag lets startActivity run from a context that is not an Activity.
        		Intent fichaIntent = new Intent(mContext, StatsActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        		fichaIntent.putExtra("p_alimento", alimento);
        		
        		// Increments a stored counter in AppPreferences before the stats screen opens.
        		mAppPrefs.incTimesHomeShown();
        		
        		mContext.startActivity(fichaIntent);
            }
        });
	}
	

}
