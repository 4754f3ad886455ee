/*
 * Loads every food from the raw families resource in the background and tags each one with its
 * family and subfamily names. After each edit of the search field, it filters the foods by a
 * case-insensitive substring match into the adapter's own result list. The load callback runs the
 * filter again with whatever was typed in the meantime. Tapping a row opens the stats screen with
 * that food as an extra.
 */
package com.caldarex.caloriechart.views;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import com.caldarex.caloriechart.R;
import com.caldarex.caloriechart.adapters.SearchAlimentoArrayAdapter;
import com.caldarex.caloriechart.interfaces.ICargaAsincronaJsonAlimentos;
import com.caldarex.caloriechart.model.Alimento;
import com.caldarex.caloriechart.model.Familia;
import com.caldarex.caloriechart.model.Subfamilia;
import com.caldarex.caloriechart.tareas.TareaAsincronaCargaJsonFamilias;

import java.util.ArrayList;

/**
 * Lists the foods whose name holds the typed text, ignoring case, with their family and subfamily.
 */
public class SearchActivity extends Activity implements ICargaAsincronaJsonAlimentos {

	/**
	 * The full set that every search filters; it stays empty until the load finishes, so a search
	 * made before then finds nothing.
	 */
	private final ArrayList<Alimento> mAlimentos = new ArrayList<Alimento>();
	private SearchAlimentoArrayAdapter mAdapter;
	private EditText mEdtBuscar;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search);

		// The adapter starts with an empty list; buscar later fills that same list in place.
		mAdapter = new SearchAlimentoArrayAdapter(this, new ArrayList<Alimento>());
		ListView lista = (ListView) findViewById(R.id.lstResultados);
		lista.setAdapter(mAdapter);
		lista.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapter, View v, int position, long id) {
				Intent fichaIntent = new Intent(SearchActivity.this, StatsActivity.class);
				fichaIntent.putExtra("p_alimento", mAdapter.getItem(position));
				startActivity(fichaIntent);
			}
		});

		mEdtBuscar = (EditText) findViewById(R.id.edt_buscar);
		mEdtBuscar.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				buscar(s.toString());
			}
		});

		// The loaded families come back through cargaJsonRealizada.
		new TareaAsincronaCargaJsonFamilias(null, this).execute(getResources().openRawResource(R.raw.familias));
	}

	@Override
	public void cargaJsonRealizada(ArrayList<Familia> familias) {
		for (Familia familia : familias) {
			for (Subfamilia subfamilia : familia.getSubfamilias()) {
				for (Alimento alimento : subfamilia.getAlimentos()) {
					alimento.setNombreFamilia(familia.getNombre());
					alimento.setNombreSubfamilia(subfamilia.getNombre());
					mAlimentos.add(alimento);
				}
			}
		}
		// Text typed during the load was only matched against the empty list, so the filter runs
		// again now that the foods are here.
		buscar(mEdtBuscar.getText().toString());
	}

	private void buscar(String texto) {
		// The adapter's own list is cleared and refilled, then notified, so no new list is handed
		// to the adapter.
		ArrayList<Alimento> encontrados = mAdapter.getAlimentosEncontrados();
		encontrados.clear();
		// Both sides are lowercased with the same default locale, so "LIMA" finds "Lima"; an empty
		// text is contained in every name and lists every food.
		String buscado = texto.toLowerCase();
		for (Alimento alimento : mAlimentos) {
			if (alimento.getNombre().toLowerCase().contains(buscado)) {
				encontrados.add(alimento);
			}
		}
		mAdapter.notifyDataSetChanged();
	}
}
