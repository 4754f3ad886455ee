/*
 * Stand-in for HoloGraphLibrary, which no registry serves: a small replacement written for
 * CalorieChart with only the members its code calls. Draws one bar per value, scaled to the
 * largest, its name below and, when asked, its value with the unit above.
 */
package com.echo.holographlibrary;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;

public class BarGraph extends View {
    private ArrayList<Bar> bars = new ArrayList<Bar>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String unit = "";
    private boolean append;
    private boolean showBarText;

    public BarGraph(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(14 * getResources().getDisplayMetrics().density);
    }

    public ArrayList<Bar> getBars() {
        return bars;
    }

    public void setBars(ArrayList<Bar> bars) {
        this.bars = bars;
        invalidate();
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    /**
     * true writes the unit after the value, false before it.
     */
    public void appendUnit(boolean append) {
        this.append = append;
    }

    public void setShowBarText(boolean show) {
        this.showBarText = show;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float max = 0;
        for (Bar bar : bars) {
            max = Math.max(max, bar.getValue());
        }
        float text = paint.getTextSize();
        float base = getHeight() - text * 1.5f;
        float top = showBarText ? text * 1.5f : 0;
        float slot = getWidth() / (float) Math.max(1, bars.size());
        for (int i = 0; i < bars.size(); i++) {
            Bar bar = bars.get(i);
            float height = max > 0 ? (base - top) * bar.getValue() / max : 0;
            float center = slot * i + slot / 2;
            paint.setColor(bar.getColor());
            canvas.drawRect(center - slot / 4, base - height, center + slot / 4, base, paint);
            paint.setColor(Color.DKGRAY);
            canvas.drawText(bar.getName(), center, getHeight() - text / 3, paint);
            if (showBarText) {
                String value = String.valueOf(bar.getValue());
                canvas.drawText(append ? value + unit : unit + value, center, base - height - text / 3, paint);
            }
        }
    }
}
