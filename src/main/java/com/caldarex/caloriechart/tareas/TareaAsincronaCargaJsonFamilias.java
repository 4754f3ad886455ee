/*
 * Parses a JSON array of Familia objects from an InputStream on a background thread and hands the
 * non-empty result to a callback on the main thread. The constructor picks the callback from the
 * fragment, or from the activity when no fragment is given; execute must be passed the stream as
 * its first argument. Parse errors yield null, and null or empty results are dropped without
 * notifying anyone.
 */
package com.caldarex.caloriechart.tareas;

import android.app.Activity;
import android.os.AsyncTask;
import android.support.v4.app.Fragment;

import com.caldarex.caloriechart.interfaces.ICargaAsincronaJsonAlimentos;
import com.caldarex.caloriechart.model.Familia;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.util.ArrayList;

public class TareaAsincronaCargaJsonFamilias extends AsyncTask<Object, Object, ArrayList<Familia>> {
    private ICargaAsincronaJsonAlimentos callback;

    public TareaAsincronaCargaJsonFamilias(Fragment fragment, Activity activity) {
        super();

        // The fragment wins when both are given; whichever object is chosen must implement
        // ICargaAsincronaJsonAlimentos or the cast throws ClassCastException.
        if (fragment != null) {
            callback = (ICargaAsincronaJsonAlimentos) fragment;
        }
        else if (activity != null) {
            callback = (ICargaAsincronaJsonAlimentos) activity;
        }
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected ArrayList<Familia> doInBackground(Object... parametro) {
        // Any argument after the first is ignored; a first argument that is not an InputStream
        // throws ClassCastException.
        InputStream is = (InputStream) parametro[0];

        return loadFamilias(is);
    }

    @Override
    protected void onPostExecute(ArrayList<Familia> familias) {
        // A cancelled task, a failed parse (null) or an empty array all skip the callback, so the
        // caller sees no signal in those cases.
        if (!isCancelled() && familias != null && familias.size() > 0) {
            callback.cargaJsonRealizada(familias);
        }
    }

    private ArrayList<Familia> loadFamilias(InputStream is) {
        // The TypeToken subclass keeps the ArrayList<Familia> generic type, which Gson needs to
        // build Familia elements.
        Type collectionType = new TypeToken<ArrayList<Familia>>(){}.getType();
        ArrayList<Familia> listaFamilias = null;

        try {
            // The stream is decoded as UTF-8 whatever the file's actual encoding.
            JsonReader jsonReader = new JsonReader(new InputStreamReader(is, "UTF-8"));
            Gson gson = new Gson();
            listaFamilias = gson.fromJson(jsonReader, collectionType);
        }
        // Si hay algún error creando la lista, devolver valor por defecto
        catch (Exception e) {
        }

        return listaFamilias;
    }

}
