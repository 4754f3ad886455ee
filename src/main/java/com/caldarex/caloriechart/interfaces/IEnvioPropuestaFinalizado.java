/*
 * Single no-argument callback an implementer receives when an envio finishes.
 */
package com.caldarex.caloriechart.interfaces;

public interface IEnvioPropuestaFinalizado {
    void envioPropuestaFinalizado();
}
