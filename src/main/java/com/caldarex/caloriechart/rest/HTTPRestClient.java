/*
 * Sends POST requests to the web service through one shared AsyncHttpClient, whose timeout is set
 * once when the class loads. Each relative path is joined to a base address, and requests tied to
 * a Context can be cancelled together.
 */
package com.caldarex.caloriechart.rest;

import android.content.Context;

import com.caldarex.caloriechart.util.GlobalAppUtil;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

/**
 * One AsyncHttpClient for the web service. Its base address is the system property
 * caloriechart.server, read on every request.
 */
public class HTTPRestClient {
    private static AsyncHttpClient client = new AsyncHttpClient();

    static {
        // Runs once, at class load, so every request made through the shared client carries this
        // timeout.
        client.setTimeout(GlobalAppUtil.TIMEOUT_REST_REQUEST);
    }

    public static void post(String url, RequestParams params, AsyncHttpResponseHandler responseHandler) {
        client.post(getAbsoluteUrl(url), params, responseHandler);
    }

    public static void cancelRequests(Context context, boolean mayInterruptIfRunning) {
        client.cancelRequests(context, mayInterruptIfRunning);
    }

    /**
     * The property is read on each call, so a test can point requests at its own server after this
     * class has loaded; the path is simply appended to the base.
     */
    private static String getAbsoluteUrl(String relativeUrl) {
        return System.getProperty("caloriechart.server", "http://127.0.0.1:8080/") + relativeUrl;
    }
}
