/*
 * Stand-in for HoloGraphLibrary, which no registry serves: a small replacement written for
 * CalorieChart with only the members its code calls. One slice of a PieGraph.
 */
package com.echo.holographlibrary;

public class PieSlice {
    private int color;
    private float value;
    private String title;

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public float getValue() {
        return value;
    }

    public void setValue(float value) {
        this.value = value;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
