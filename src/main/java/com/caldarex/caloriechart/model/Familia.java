package com.caldarex.caloriechart.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * Food family read by Gson from res/raw/familias.json, whose keys are these field names. Each
 * Subfamilia is one page of FoodsActivity, so it travels there as a Parcel.
 */
public class Familia implements Parcelable {
    private int id;
    private String nombre;
    private String tags;
    private String icono;
    private ArrayList<Subfamilia> subfamilias;

    private Familia(Parcel in) {
        this.id          = in.readInt();
        this.nombre      = in.readString();
        this.tags        = in.readString();
        this.icono       = in.readString();
        this.subfamilias = in.createTypedArrayList(Subfamilia.CREATOR);
    }

    public int getId() {
        return id;
    }

    public String getNombre() {
        return nombre;
    }

    public String getTags() {
        return tags;
    }

    /**
     * Name of the family's drawable as "R.drawable.name"; the third dot-separated part is used.
     */
    public String getIcono() {
        return icono;
    }

    public ArrayList<Subfamilia> getSubfamilias() {
        return subfamilias;
    }

    /**
     * Foods in all the subfamilies together.
     */
    public int getTotalAlimentos() {
        int total = 0;
        for (Subfamilia subfamilia : subfamilias) {
            total += subfamilia.getAlimentos().size();
        }
        return total;
    }

    /**
     * The subfamily names in page order, so an index here is also the index of its page.
     */
    public String[] getArrayTags() {
        String[] arrayTags = new String[subfamilias.size()];
        for (int i = 0; i < arrayTags.length; i++) {
            arrayTags[i] = subfamilias.get(i).getNombre();
        }
        return arrayTags;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Same order as the Parcel constructor reads.
        out.writeInt(id);
        out.writeString(nombre);
        out.writeString(tags);
        out.writeString(icono);
        out.writeTypedList(subfamilias);
    }

    public static final Creator<Familia> CREATOR = new Creator<Familia>() {
        public Familia createFromParcel(Parcel in) {
            return new Familia(in);
        }

        public Familia[] newArray(int size) {
            return new Familia[size];
        }
    };
}
