/*
 * Pair of callbacks reporting a register request's outcome: a response code on success, nothing on
 * failure.
 */
package com.caldarex.caloriechart.interfaces;

public interface IPropuestaListener {
    void onRegisterComplete(String responseCode);
    void onRegisterFailure();
}
