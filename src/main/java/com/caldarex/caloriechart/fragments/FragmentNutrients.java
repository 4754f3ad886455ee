package com.caldarex.caloriechart.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.caldarex.caloriechart.R;
import com.caldarex.caloriechart.adapters.FamiliaArrayAdapter;
import com.caldarex.caloriechart.interfaces.ICargaAsincronaJsonAlimentos;
import com.caldarex.caloriechart.model.Familia;
import com.caldarex.caloriechart.tareas.TareaAsincronaCargaJsonFamilias;
import com.caldarex.caloriechart.views.FoodsActivity;
import com.nhaarman.listviewanimations.swinginadapters.prepared.SwingBottomInAnimationAdapter;

import java.util.ArrayList;

public class FragmentNutrients extends Fragment implements
						 ICargaAsincronaJsonAlimentos{

	private ListView mList;
	private FamiliaArrayAdapter mListaFamiliasAdapter;
	

	@Override
	public View onCreateView(LayoutInflater inflater, 
						     ViewGroup container,
			                 Bundle savedInstanceState) {

		View view = inflater.inflate(R.layout.fragment_nutrients,
								     container, false);

		// Looked up on every new view, so that a recreated view gets the list.
		mList = (ListView) view.findViewById(R.id.lstNutrientes);
						
		// On first creation, or when the state was saved before the load ended, the families are
		// parsed from the raw JSON resource in the background. The list is filled in
		// cargaJsonRealizada.
		if (savedInstanceState == null || !savedInstanceState.containsKey("FragmentNutrients.familias")) {		
			//Not exists state ---> Read Json file
			TareaAsincronaCargaJsonFamilias tarea = new TareaAsincronaCargaJsonFamilias(this, null);
			tarea.execute(getResources().openRawResource(R.raw.familias));
		}else{						
			//restore the saved list state
			ArrayList<Familia> familias = savedInstanceState.getParcelableArrayList("FragmentNutrients.familias");
			setListAdapter(familias);
		}
		
		return view;
	}
	
	//keep State List
	@Override
    public void onSaveInstanceState(Bundle outState) {
		// Nothing is saved until the background load has built the adapter.
		if (mListaFamiliasAdapter != null) {
			ArrayList<Familia> familias = mListaFamiliasAdapter.getFamilias();
	    	outState.putParcelableArrayList("FragmentNutrients.familias", familias);
		}		
		super.onSaveInstanceState(outState);	
	}
	
	
    private void setListAdapter(ArrayList<Familia> familias){
    	mListaFamiliasAdapter = new FamiliaArrayAdapter(getActivity().getApplicationContext(), familias);
    	// The animation adapter wraps the families adapter and needs the list view to run its
    	// entry animation.
    	SwingBottomInAnimationAdapter swingBottomInAnimationAdapter = new SwingBottomInAnimationAdapter(mListaFamiliasAdapter);
    	swingBottomInAnimationAdapter.setAbsListView(mList);
    	mList.setAdapter(swingBottomInAnimationAdapter);
		
		mList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			//go to the next activity to show foods from families
    		@Override
            public void onItemClick(AdapterView<?> adapter, View view, int position, long id) {				
            	// getAdapter() returns the wrapping adapter, whose items are the Familia objects.
            	Familia familia = (Familia) adapter.getAdapter().getItem(position);	
            	Intent intent = new Intent(getActivity(), FoodsActivity.class);
            	intent.putExtra("p_familia", familia);
				startActivity(intent);				
            }
        });                    
	}

	@Override
	public void cargaJsonRealizada(ArrayList<Familia> resultado){
		// A load that ends after the fragment left its activity has no list to fill.
		if (isAdded())
			setListAdapter(resultado);
	}

}
