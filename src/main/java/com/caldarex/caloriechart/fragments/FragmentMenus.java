package com.caldarex.caloriechart.fragments;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.caldarex.caloriechart.R;
import com.caldarex.caloriechart.adapters.SpinnerFamiliasAdapter;
import com.caldarex.caloriechart.interfaces.IEnvioPropuestaFinalizado;
import com.caldarex.caloriechart.interfaces.IPropuestaListener;
import com.caldarex.caloriechart.rest.FoodRestClient;
import com.caldarex.caloriechart.rest.PropuestaJsonHandler;
import com.caldarex.caloriechart.util.GlobalAppUtil;
import com.caldarex.caloriechart.util.Typefaces;
import com.caldarex.caloriechart.util.Validate;
import com.doomonafireball.betterpickers.numberpicker.NumberPickerBuilder;
import com.doomonafireball.betterpickers.numberpicker.NumberPickerDialogFragment;

import java.text.DecimalFormat;

import org.json.JSONException;

public class FragmentMenus extends Fragment implements
		NumberPickerDialogFragment.NumberPickerDialogHandler, IPropuestaListener {

	EditText mEdtSubfamilia;
	EditText mEdtAlimento;
	EditText mEdtProteinas;
	EditText mEdtGrasas;
	EditText mEdtHidratos;
	Spinner mSpinner;
	SpinnerFamiliasAdapter mSpinnerAdapter;
	FoodRestClient mRestClient;
	Handler mHandler = new Handler();

	// cancels the pending request when the timeout expires
	private Runnable mPeticionRunnable = new Runnable() {
		@Override
		public void run() {
			mRestClient.cancelRequests(getActivity().getApplicationContext(),
					true);
		}
	};

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View view = inflater.inflate(R.layout.fragment_menus, container, false);

		TextView tvClasificacion = (TextView) view
				.findViewById(R.id.txt_clasificacion);
		mEdtSubfamilia = (EditText) view.findViewById(R.id.edt_subfamilia);
		mEdtAlimento = (EditText) view.findViewById(R.id.edt_alimento);
		TextView tvMacros = (TextView) view.findViewById(R.id.txt_macros);
		mEdtProteinas = (EditText) view.findViewById(R.id.edt_proteinas);
		mEdtGrasas = (EditText) view.findViewById(R.id.edt_grasas);
		mEdtHidratos = (EditText) view.findViewById(R.id.edt_hidratos);
		ImageView imgClearProteinas = (ImageView) view
				.findViewById(R.id.btn_clear_proteinas);
		ImageView imgClearGrasas = (ImageView) view
				.findViewById(R.id.btn_clear_grasas);
		ImageView imgClearHidratos = (ImageView) view
				.findViewById(R.id.btn_clear_hidratos);

		tvClasificacion.setTypeface(Typefaces.get(getActivity()
				.getApplicationContext(), "fonts/Roboto-Bold.ttf"));
		mEdtSubfamilia.setTypeface(Typefaces.get(getActivity()
				.getApplicationContext(), "fonts/RobotoSlab-Light.ttf"));
		mEdtAlimento.setTypeface(Typefaces.get(getActivity()
				.getApplicationContext(), "fonts/RobotoSlab-Light.ttf"));
		tvMacros.setTypeface(Typefaces.get(getActivity()
				.getApplicationContext(), "fonts/Roboto-Bold.ttf"));
		mEdtProteinas.setTypeface(Typefaces.get(getActivity()
				.getApplicationContext(), "fonts/RobotoSlab-Light.ttf"));
		mEdtGrasas.setTypeface(Typefaces.get(getActivity()
				.getApplicationContext(), "fonts/RobotoSlab-Light.ttf"));
		mEdtHidratos.setTypeface(Typefaces.get(getActivity()
				.getApplicationContext(), "fonts/RobotoSlab-Light.ttf"));

		// configuration adapter spinners
		mSpinnerAdapter = new SpinnerFamiliasAdapter(getActivity()
				.getApplicationContext(), R.layout.spinner, getActivity()
				.getResources().getStringArray(R.array.familias_arrays));
		mSpinner = (Spinner) view.findViewById(R.id.spinner1);
		mSpinner.setAdapter(mSpinnerAdapter);

		// Each macro field opens its picker on focus gain, and also on click for when the field
		// already has focus. The number passed (0 proteins, 1 fats, 2 carbohydrates) comes back as
		// the reference in onDialogNumberSet.
		mEdtProteinas.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				// when the edittext is focus show the dialog
				if (hasFocus)
					showPicker(0, v);
			}
		});

		mEdtProteinas.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showPicker(0, v);
			}
		});

		mEdtGrasas.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus)
					showPicker(1, v);
			}
		});

		mEdtGrasas.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showPicker(1, v);
			}
		});

		mEdtHidratos.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus)
					showPicker(2, v);
			}
		});

		mEdtHidratos.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showPicker(2, v);
			}
		});

		imgClearProteinas.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mEdtProteinas.setText(null);
			}
		});

		imgClearGrasas.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mEdtGrasas.setText(null);
			}
		});

		imgClearHidratos.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mEdtHidratos.setText(null);
			}
		});

		return view;
	}

	// A timeout still pending when the form goes away would run without an activity.
	@Override
	public void onDestroy() {
		super.onDestroy();
		mHandler.removeCallbacks(mPeticionRunnable);
	}

	/**
	 * Shows a Picker
	 * 
	 * @Param int referencia: Identifies the picker's reference to be able to
	 *        decide which one has acquired data
	 * @Param View v: Returns the view that called the method
	 */
	private void showPicker(int referencia, View v) {
		// hide the keyboard
		InputMethodManager imm = (InputMethodManager) getActivity()
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		// The keyboard is hidden first so it does not stay over the dialog, since the field only
		// ever takes its value from the picker.
		imm.hideSoftInputFromWindow(v.getWindowToken(), 0);

		// Instantiate the Picker with the grams label from the string
		// resources
		NumberPickerBuilder npb = new NumberPickerBuilder()
				.setFragmentManager(getFragmentManager())
				.setStyleResId(R.style.BetterPickersDialogFragment)
				.setPlusMinusVisibility(View.INVISIBLE)
				.setDecimalVisibility(View.VISIBLE).setReference(referencia)
				.setLabelText(getActivity().getResources().getString(R.string.gramos));

		// Caps the grams entered per nutrient at 100.
		npb.setMaxNumber(100); // Set the max of the Picker
		// The picker delivers its result to this fragment through the NumberPickerDialogHandler
		// interface.
		npb.setTargetFragment(this);
		npb.show();
	}

	/**
	 * Calls the data obtained by the Picker
	 * 
	 * @Param int reference: allows us to differentiate between pickers
	 * @Param double fullNumber: The selected number
	 */
	@Override
	public void onDialogNumberSet(int reference, int number, double decimal,
			boolean isNegative, double fullNumber) {
		actualizaValor(reference, fullNumber);
	}

	/**
	 * Automatically updates the quantity of a nutrient obtained by the Picker
	 * 
	 * @param referencia
	 * @param valor
	 */
	public void actualizaValor(int referencia, double valor) {
		// The value is shown with up to two decimals and no trailing zeros, e.g. 7.5 gives "7.5"
		// and 12.0 gives "12". Any other reference is ignored.
		DecimalFormat df = new DecimalFormat("##.##");
		switch (referencia) {
		case 0:
			mEdtProteinas.setText(df.format(valor));
			// Moving focus to the next field fires its focus listener, which chains into the next
			// picker. After carbohydrates the chain ends.
			pasaAlCampo(mEdtGrasas);
			break;
		case 1:
			mEdtGrasas.setText(df.format(valor));
			pasaAlCampo(mEdtHidratos);
			break;
		case 2:
			mEdtHidratos.setText(df.format(valor));
			break;
		}
	}

	// After Set returns, the picker's dismiss() queues a pop of the back stack from its own entry.
	// The focus is posted so that the next picker is queued behind that pop, not taken by it.
	private void pasaAlCampo(final View campo) {
		campo.post(new Runnable() {
			@Override
			public void run() {
				campo.requestFocus();
			}
		});
	}

	public void enviarPropuesta(){
		if (validateIU())
			peticionPropuesta();
	}

	// Validation of the input data entered into the form
	private boolean validateIU() {
		boolean validated = true;

		// Only the food name is required. Subfamily and the three macros may be sent empty.
		validated = Validate
				.hasText(mEdtAlimento) && validated;

		if (!validated)
			GlobalAppUtil.ShowMsg(getActivity(), GlobalAppUtil.MSG_ERROR,
					getResources().getString(R.string.faltan_campos));

		return validated;
	}

	// Send new food proposal request
	private void peticionPropuesta() {
		// A new client is created for each send, so the timeout runnable cancels requests on the
		// latest client only.
		mRestClient = new FoodRestClient();
		PropuestaJsonHandler jsonHandler = new PropuestaJsonHandler(this);
		try {
			// Read Data
			String familia = mSpinner.getSelectedItem().toString();
			String subfamilia = mEdtSubfamilia.getText().toString();
			String nombre = mEdtAlimento.getText().toString();
			String proteinas = mEdtProteinas.getText().toString();
			String grasas = mEdtGrasas.getText().toString();
			String hidratos = mEdtHidratos.getText().toString();

			// The timeout is posted before the request starts, so a callback that arrives quickly
			// always finds it to remove. The one Handler of the fragment holds every send's timeout.
			mHandler.postDelayed(mPeticionRunnable, GlobalAppUtil.TIMEOUT_REST_REQUEST);

			// Make request
			mRestClient.setPropuesta(familia, subfamilia, nombre, proteinas,
					grasas, hidratos, jsonHandler);

		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Called when sending the proposal completes
	 */
	@Override
	public void onRegisterComplete(String code) {
		// An answer that arrives after the form was left has no screen to tell.
		if (!isAdded())
			return;
		// Stops the pending timeout from cancelling a request that already finished.
		mHandler.removeCallbacks(mPeticionRunnable);
		GlobalAppUtil.ShowMsg(getActivity(), GlobalAppUtil.MSG_INFO,
				getResources().getString(R.string.gracias));
		// The hosting activity must implement IEnvioPropuestaFinalizado, or this cast throws
		// ClassCastException.
		IEnvioPropuestaFinalizado listenerParentActivity = (IEnvioPropuestaFinalizado) getActivity();
		listenerParentActivity.envioPropuestaFinalizado();
	}

	/**
	 * Called when Failed to Send Proposal
	 */
	@Override
	public void onRegisterFailure() {
		// Success and failure both end by notifying the activity, so it is told the send is over
		// whatever the outcome.
		if (!isAdded())
			return;
		mHandler.removeCallbacks(mPeticionRunnable);
		GlobalAppUtil.ShowMsg(getActivity(), GlobalAppUtil.MSG_WARNING,
				getResources().getString(R.string.fallo_envio));
		IEnvioPropuestaFinalizado listenerParentActivity = (IEnvioPropuestaFinalizado) getActivity();
		listenerParentActivity.envioPropuestaFinalizado();
	}
}
