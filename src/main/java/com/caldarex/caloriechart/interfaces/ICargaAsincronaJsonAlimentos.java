/*
 * Callback that receives the Familia list once an asynchronous JSON load finishes.
 */
package com.caldarex.caloriechart.interfaces;

import com.caldarex.caloriechart.model.Familia;

import java.util.ArrayList;

public interface ICargaAsincronaJsonAlimentos {
    void cargaJsonRealizada(ArrayList<Familia> familias);
}
