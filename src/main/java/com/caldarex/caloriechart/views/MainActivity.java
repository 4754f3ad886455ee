package com.caldarex.caloriechart.views;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.Menu;
import android.view.MenuItem;

import com.caldarex.caloriechart.R;
import com.caldarex.caloriechart.fragments.FragmentMenus;
import com.caldarex.caloriechart.fragments.FragmentNutrients;
import com.caldarex.caloriechart.interfaces.IEnvioPropuestaFinalizado;

/**
 * Start screen: the families list, and from the action bar the form that proposes a new food and
 * the food search.
 */
public class MainActivity extends FragmentActivity implements IEnvioPropuestaFinalizado {

	private FragmentNutrients mFragmentNutrients;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		mFragmentNutrients = (FragmentNutrients) getSupportFragmentManager().findFragmentByTag("familias");
		if (mFragmentNutrients == null) {
			mFragmentNutrients = new FragmentNutrients();
			getSupportFragmentManager().beginTransaction()
					.add(R.id.contenedor, mFragmentNutrients, "familias").commit();
		}
		// The form opens and closes through the back stack; the action bar follows it.
		getSupportFragmentManager().addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
			@Override
			public void onBackStackChanged() {
				supportInvalidateOptionsMenu();
			}
		});
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu_main, menu);
		return true;
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		// Proponer on the families list, Enviar while the form is open.
		boolean formulario = getPropuesta() != null;
		menu.findItem(R.id.menu_proponer).setVisible(!formulario);
		menu.findItem(R.id.menu_enviar).setVisible(formulario);
		return super.onPrepareOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case R.id.menu_proponer:
				// The families list is hidden, not replaced, so it keeps its view for the way back.
				if (getPropuesta() == null) {
					getSupportFragmentManager().beginTransaction().hide(mFragmentNutrients)
							.add(R.id.contenedor, new FragmentMenus(), "propuesta").addToBackStack(null).commit();
				}
				return true;

			case R.id.menu_enviar:
				if (getPropuesta() != null) {
					getPropuesta().enviarPropuesta();
				}
				return true;

			case R.id.menu_buscar:
				startActivity(new Intent(this, SearchActivity.class));
				return true;

			default:
				return super.onOptionsItemSelected(item);
		}
	}

	private FragmentMenus getPropuesta() {
		return (FragmentMenus) getSupportFragmentManager().findFragmentByTag("propuesta");
	}

	@Override
	public void envioPropuestaFinalizado() {
		getSupportFragmentManager().popBackStack();
	}
}
