/*
 * Holds one food's name, family and subfamily labels, calorie count and amounts of protein, fat,
 * carbohydrate, fibre, alcohol and water, and lets it travel between Android components as a
 * Parcelable. The private Parcel constructor and writeToParcel read and write the same eleven
 * fields in the same order, and CREATOR relies on that to rebuild instances. The percentage
 * getters derive each macronutrient's share of protein plus fat plus carbohydrate. Nested
 * comparators sort lists ascending or descending by calories, protein, fat, carbohydrate or name.
 */
package com.caldarex.caloriechart.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Comparator;

public class Alimento implements Parcelable {
    private int id;
    private String nombre;
    private String familia;
    private String subfamilia;
    private int kcal;
    /**
     * Only prt, lip and hc feed the percentage getters; fbr, alcohol and agua are stored and
     * parcelled but never used in any calculation here.
     */
    private float prt, lip, hc, fbr, alcohol, agua;

    /**
     * Reads fields in exactly the order writeToParcel writes them; reordering or adding a field in
     * one place without the other shifts every later value, so a float would land in the wrong
     * nutrient.
     */
    private Alimento(Parcel in) {
        this.id         = in.readInt();
        this.nombre     = in.readString();
        this.familia    = in.readString();
        this.subfamilia = in.readString();
        this.kcal       = in.readInt();
        this.prt        = in.readFloat();
        this.lip        = in.readFloat();
        this.hc         = in.readFloat();
        this.fbr        = in.readFloat();
        this.alcohol    = in.readFloat();
        this.agua       = in.readFloat();
    }

    /**
     * Leaves every field at its Java default (0, 0.0 or null) for the setters to fill.
     */
    public Alimento() {
        super();
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getNombre() {
        return nombre;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    /**
     * Returns the family name string stored on this object, not a Familia instance.
     */
    public String getNombreFamilia() {
        return familia;
    }

    public void setNombreFamilia(String familia) {
        this.familia = familia;
    }

    public String getNombreSubfamilia() {
        return subfamilia;
    }

    public void setNombreSubfamilia(String subfamilia) {
        this.subfamilia = subfamilia;
    }

    public int getCalorias() {
        return kcal;
    }

    public void setCalorias(int calorias) {
        this.kcal = calorias;
    }

    public float getProteinas() {
        return prt;
    }

    public void setProteinas(float proteinas) {
        this.prt = proteinas;
    }

    /**
     * Protein as a share of protein plus fat plus carbohydrate, in percent; e.g. prt 10, lip 5, hc
     * 5 gives 10/20 = 0.5, returned as 50. Alcohol, fibre and water stay out of the denominator.
     */
    public float getPrcProteinas() {
        float porcentajeProteinas = 0;

        // A zero total would divide by zero, so a food with no macronutrients reports 0 instead.
        if ((prt + lip + hc) > 0) {
            porcentajeProteinas = prt / (prt + lip + hc);
        }

        // Scales the fraction to the 0 to 100 range.
        return porcentajeProteinas * 100;
    }

    public float getGrasas() {
        return lip;
    }

    public void setGrasas(float grasas) {
        this.lip = grasas;
    }

    /**
     * Same formula as getPrcProteinas with lip in the numerator; with prt 10, lip 5, hc 5 it
     * returns 25.
     */
    public float getPrcGrasas() {
        float porcentajeGrasas = 0;

        if ((prt + lip + hc) > 0) {
            porcentajeGrasas = lip / (prt + lip + hc);
        }

        return porcentajeGrasas * 100;
    }

    public float getHidratos() {
        return hc;
    }

    public void setHidratos(float hidratos) {
        this.hc = hidratos;
    }

    /**
     * Same formula with hc in the numerator; whenever the total is positive the three percentage
     * getters add up to 100, apart from float rounding.
     */
    public float getPrcHidratos() {
        float porcentajeHidratos = 0;

        if ((prt + lip + hc) > 0) {
            porcentajeHidratos = hc / (prt + lip + hc);
        }

        return porcentajeHidratos * 100;
    }

    public float getFibra() {
        return fbr;
    }

    public void setFibra(float fibra) {
        this.fbr = fibra;
    }

    public float getAlcohol() {
        return alcohol;
    }

    public void setAlcohol(float alcohol) {
        this.alcohol = alcohol;
    }

    public float getAgua() {
        return agua;
    }

    public void setAgua(float agua) {
        this.agua = agua;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(id);
        out.writeString(nombre);
        out.writeString(familia);
        out.writeString(subfamilia);
        out.writeInt(kcal);
        out.writeFloat(prt);
        out.writeFloat(lip);
        out.writeFloat(hc);
        out.writeFloat(fbr);
        out.writeFloat(alcohol);
        out.writeFloat(agua);
    }

    /**
     * Lets the Android Parcelable machinery rebuild Alimento objects and arrays from a Parcel.
     */
    public static final Creator<Alimento> CREATOR = new Creator<Alimento>() {
        public Alimento createFromParcel(Parcel in) {
            return new Alimento(in);
        }

        public Alimento[] newArray(int size) {
            return new Alimento[size];
        }
    };

    /**
     * Orders by kcal, lowest first, returning only -1, 0 or 1; e.g. 50 against 120 gives -1.
     */
    public static class KcalComparatorAsc implements Comparator<Alimento> {
        @Override
        public int compare(Alimento alimento, Alimento alimento2) {
            int kcalAlimento1 = alimento.getCalorias();
            int kcalAlimento2 = alimento2.getCalorias();
            int result;

            if (kcalAlimento1 == kcalAlimento2) {
                result = 0;
            }
            else if (kcalAlimento1 > kcalAlimento2) {
                result = 1;
            }
            else {
                result = -1;
            }

            return result;
        }
    }

    /**
     * Reverse of KcalComparatorAsc: higher kcal first, so 50 against 120 gives 1.
     */
    public static class KcalComparatorDesc implements Comparator<Alimento> {
        @Override
        public int compare(Alimento alimento, Alimento alimento2) {
            int kcalAlimento1 = alimento.getCalorias();
            int kcalAlimento2 = alimento2.getCalorias();
            int result;

            if (kcalAlimento1 == kcalAlimento2) {
                result = 0;
            }
            else if (kcalAlimento1 < kcalAlimento2) {
                result = 1;
            }
            else {
                result = -1;
            }

            return result;
        }
    }

    /**
     * Orders by protein ascending using exact float equality, so 2.0 and 2.0001 are not treated as
     * a tie.
     */
    public static class ProteinaComparatorAsc implements Comparator<Alimento> {
        @Override
        public int compare(Alimento alimento, Alimento alimento2) {
            float proteinaAlimento1 = alimento.getProteinas();
            float proteinaAlimento2 = alimento2.getProteinas();
            int result;

            if (proteinaAlimento1 == proteinaAlimento2) {
                result = 0;
            }
            else if (proteinaAlimento1 > proteinaAlimento2) {
                result = 1;
            }
            else {
                result = -1;
            }

            return result;
        }
    }

    /**
     * Protein descending: a smaller value in the first argument returns 1, moving it after the
     * larger one.
     */
    public static class ProteinaComparatorDesc implements Comparator<Alimento> {
        @Override
        public int compare(Alimento alimento, Alimento alimento2) {
            float proteinaAlimento1 = alimento.getProteinas();
            float proteinaAlimento2 = alimento2.getProteinas();
            int result;

            if (proteinaAlimento1 == proteinaAlimento2) {
                result = 0;
            }
            else if (proteinaAlimento1 < proteinaAlimento2) {
                result = 1;
            }
            else {
                result = -1;
            }

            return result;
        }
    }

    /**
     * Fat ascending, with the same three-way pattern as the protein comparator.
     */
    public static class GrasaComparatorAsc implements Comparator<Alimento> {
        @Override
        public int compare(Alimento alimento, Alimento alimento2) {
            float grasaAlimento1 = alimento.getGrasas();
            float grasaAlimento2 = alimento2.getGrasas();
            int result;

            if (grasaAlimento1 == grasaAlimento2) {
                result = 0;
            }
            else if (grasaAlimento1 > grasaAlimento2) {
                result = 1;
            }
            else {
                result = -1;
            }

            return result;
        }
    }

    /**
     * Fat descending; only the strict comparison is inverted, ties still return 0.
     */
    public static class GrasaComparatorDesc implements Comparator<Alimento> {
        @Override
        public int compare(Alimento alimento, Alimento alimento2) {
            float grasaAlimento1 = alimento.getGrasas();
            float grasaAlimento2 = alimento2.getGrasas();
            int result;

            if (grasaAlimento1 == grasaAlimento2) {
                result = 0;
            }
            else if (grasaAlimento1 < grasaAlimento2) {
                result = 1;
            }
            else {
                result = -1;
            }

            return result;
        }
    }

    /**
     * Carbohydrate ascending by exact float comparison.
     */
    public static class HidratosComparatorAsc implements Comparator<Alimento> {
        @Override
        public int compare(Alimento alimento, Alimento alimento2) {
            float hidratosAlimento1 = alimento.getHidratos();
            float hidratosAlimento2 = alimento2.getHidratos();
            int result;

            if (hidratosAlimento1 == hidratosAlimento2) {
                result = 0;
            }
            else if (hidratosAlimento1 > hidratosAlimento2) {
                result = 1;
            }
            else {
                result = -1;
            }

            return result;
        }
    }

    /**
     * Carbohydrate descending, largest first.
     */
    public static class HidratosComparatorDesc implements Comparator<Alimento> {
        @Override
        public int compare(Alimento alimento, Alimento alimento2) {
            float hidratosAlimento1 = alimento.getHidratos();
            float hidratosAlimento2 = alimento2.getHidratos();
            int result;

            if (hidratosAlimento1 == hidratosAlimento2) {
                result = 0;
            }
            else if (hidratosAlimento1 < hidratosAlimento2) {
                result = 1;
            }
            else {
                result = -1;
            }

            return result;
        }
    }

    /**
     * Name ascending by String.compareTo, which is case-sensitive and compares UTF-16 code units,
     * so "Zumo" sorts before "arroz". The first name must be non-null, otherwise equals throws
     * NullPointerException.
     */
    public static class NombreComparatorAsc implements Comparator<Alimento> {
        @Override
        public int compare(Alimento alimento, Alimento alimento2) {
            String nombreAlimento1 = alimento.getNombre();
            String nombreAlimento2 = alimento2.getNombre();
            int result;

            if (nombreAlimento1.equals(nombreAlimento2)) {
                result = 0;
            }
            else if (nombreAlimento1.compareTo(nombreAlimento2) > 0) {
                result = 1;
            }
            else {
                result = -1;
            }

            return result;
        }
    }

    /**
     * Name descending, again case-sensitive; e.g. "arroz" against "Zumo" returns -1 because
     * "arroz" compares greater, so it comes first.
     */
    public static class NombreComparatorDesc implements Comparator<Alimento> {
        @Override
        public int compare(Alimento alimento, Alimento alimento2) {
            String nombreAlimento1 = alimento.getNombre();
            String nombreAlimento2 = alimento2.getNombre();
            int result;

            if (nombreAlimento1.equals(nombreAlimento2)) {
                result = 0;
            }
            else if (nombreAlimento1.compareTo(nombreAlimento2) < 0) {
                result = 1;
            }
            else {
                result = -1;
            }

            return result;
        }
    }

}
