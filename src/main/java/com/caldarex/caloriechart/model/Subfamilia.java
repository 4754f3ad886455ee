package com.caldarex.caloriechart.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * A group of foods inside a Familia, read by Gson with the Familia and parcelled with it.
 */
public class Subfamilia implements Parcelable {
    private String nombre;
    private ArrayList<Alimento> alimentos;

    private Subfamilia(Parcel in) {
        this.nombre    = in.readString();
        this.alimentos = in.createTypedArrayList(Alimento.CREATOR);
    }

    public String getNombre() {
        return nombre;
    }

    /**
     * The list itself, not a copy: FamiliasPagerAdapter sorts it in place.
     */
    public ArrayList<Alimento> getAlimentos() {
        return alimentos;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(nombre);
        out.writeTypedList(alimentos);
    }

    public static final Creator<Subfamilia> CREATOR = new Creator<Subfamilia>() {
        public Subfamilia createFromParcel(Parcel in) {
            return new Subfamilia(in);
        }

        public Subfamilia[] newArray(int size) {
            return new Subfamilia[size];
        }
    };
}
