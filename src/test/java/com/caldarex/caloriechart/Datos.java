package com.caldarex.caloriechart;

import org.robolectric.RuntimeEnvironment;

import com.caldarex.caloriechart.model.Familia;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.InputStreamReader;
import java.util.ArrayList;

/** The families of res/raw/familias.json, read as the app reads them. */
public final class Datos {
    public static ArrayList<Familia> familias() {
        return new Gson().fromJson(new InputStreamReader(RuntimeEnvironment.getApplication()
                .getResources().openRawResource(R.raw.familias)), new TypeToken<ArrayList<Familia>>(){}.getType());
    }
}
