/*
 * Collects corner, border and oval settings and converts lengths from dp to pixels as they are
 * set. build wraps this same builder in a CornerTransform, which reads the fields each time an
 * image is transformed, so later setter calls also change transforms already built.
 */
package com.dradetor.eunkecity4shipper.view;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.widget.ImageView;

import com.squareup.picasso.Transformation;

public class CornerTransformBuilder {

    float cornerRadius = 0;
    boolean oval = false;
    float borderWidth = 0;
    ColorStateList borderColor = ColorStateList.valueOf(Color.BLACK);
    ImageView.ScaleType scaleType = ImageView.ScaleType.FIT_CENTER;
    private final DisplayMetrics displayMetrics;

    public CornerTransformBuilder() {
        displayMetrics = Resources.getSystem().getDisplayMetrics();
    }

    public CornerTransformBuilder cornerRadius(float cornerRadius) {
        // The value is stored in pixels: at a density of 2.0, a call with 8 stores 16.0, and the
        // key string then shows 16.0.
        this.cornerRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, cornerRadius, displayMetrics);
        return this;
    }

    public CornerTransformBuilder borderWidth(float borderWidth) {
        this.borderWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, borderWidth, displayMetrics);
        return this;
    }

    /**
     * The int color becomes a single-state list, so every view state maps to the same color.
     */
    public CornerTransformBuilder borderColor(int borderColor) {
        this.borderColor = ColorStateList.valueOf(borderColor);
        return this;
    }

    public CornerTransformBuilder oval(boolean oval) {
        this.oval = oval;
        return this;
    }

    public Transformation build() {
        return new CornerTransform(this);
    }

}
