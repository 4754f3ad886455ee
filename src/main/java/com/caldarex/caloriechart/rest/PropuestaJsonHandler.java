/*
 * Turns the server's JSON reply to a proposal post into a call on FragmentMenus:
 * onRegisterComplete when the exito field equals "1", onRegisterFailure for any other value and
 * for every failure overload.
 */
package com.caldarex.caloriechart.rest;

import com.caldarex.caloriechart.fragments.FragmentMenus;
import com.loopj.android.http.JsonHttpResponseHandler;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PropuestaJsonHandler extends JsonHttpResponseHandler {

    /**
     * Fragment that receives every outcome; it must be non-null before any response arrives.
     */
    FragmentMenus mFragment;

    public PropuestaJsonHandler(FragmentMenus fragment) {
        super();

        mFragment = fragment;
    }

    @Override
    public void onSuccess(JSONObject response) {
        try {
            // A missing or non-string exito makes getString throw, which is caught below, so in
            // that case neither callback is called.
            String exito = response.getString("exito");
            // Exact string match: "1" succeeds, while "0", "true" or " 1" all count as failure.
            if (exito.equals("1")) {
                // Recibimos 'éxito' del servidor
                mFragment.onRegisterComplete(exito);
            }
            else {
                mFragment.onRegisterFailure();
            }
        }
        catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Throwable error, String content) {
        // Each failure overload runs the library's default handling first, then reports failure to
        // the fragment.
        super.onFailure(error, content);

        mFragment.onRegisterFailure();
    }

    @Override
    public void onFailure(Throwable error, JSONArray errorResponse) {
        super.onFailure(error, errorResponse);

        mFragment.onRegisterFailure();
    }

    @Override
    public void onFailure(Throwable error, JSONObject errorResponse) {
        super.onFailure(error, errorResponse);

        mFragment.onRegisterFailure();
    }
}
