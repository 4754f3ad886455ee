/*
 * Packs a food proposal into form parameters and posts them through HTTPRestClient, with the reply
 * delivered asynchronously to the supplied PropuestaJsonHandler; cancelRequests simply forwards to
 * HTTPRestClient.
 */
package com.caldarex.caloriechart.rest;

import android.content.Context;

import com.loopj.android.http.RequestParams;

import org.json.JSONException;

public class FoodRestClient {
    public FoodRestClient() {
    }

    /**
     * Nutrient amounts arrive as strings and are sent unchanged under the keys familia,
     * subfamilia, nombre, proteinas, grasas and hidratos.
     */
    public void setPropuesta(String familia, String subfamilia, String nombre, String proteinas, String grasas, String hidratos, PropuestaJsonHandler jsonHandler) throws JSONException {
        RequestParams params = new RequestParams();
        params.put("familia", familia);
        params.put("subfamilia", subfamilia);
        params.put("nombre", nombre);
        params.put("proteinas", proteinas);
        params.put("grasas", grasas);
        params.put("hidratos", hidratos);

        HTTPRestClient.post("ws_propuestas_mongo.php", params, jsonHandler);
    }
    
    public void cancelRequests(Context context, boolean mayInterruptIfRunning) {
        HTTPRestClient.cancelRequests(context, mayInterruptIfRunning);
    }

}
