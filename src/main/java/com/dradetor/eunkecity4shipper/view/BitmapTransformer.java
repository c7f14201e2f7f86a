/*
 * Copies a bitmap into a new ARGB_8888 bitmap of the same size, clipped to a rounded rectangle or
 * an oval, with an optional border stroked on top. Callers chain of(source) with the setters and
 * finish with build. Each build draws afresh and leaves the source unchanged, so one builder can
 * produce several outputs.
 */
package com.dradetor.eunkecity4shipper.view;

import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.widget.ImageView;

/**
 * Draws a bitmap with rounded corners (or as an oval) and an optional border.
 */
public class BitmapTransformer {

    private final Bitmap source;
    private float cornerRadius;
    private float borderWidth;
    private ColorStateList borderColor;
    private boolean oval;

    private BitmapTransformer(Bitmap source) {
        this.source = source;
    }

    public static BitmapTransformer of(Bitmap source) {
        return new BitmapTransformer(source);
    }

    /**
     * The bitmap fills the whole output whatever the scale type.
     */
    public BitmapTransformer scaleType(ImageView.ScaleType scaleType) {
        // Nothing is stored; the method only keeps the chain going.
        return this;
    }

    public BitmapTransformer cornerRadius(float cornerRadius) {
        this.cornerRadius = cornerRadius;
        return this;
    }

    public BitmapTransformer borderWidth(float borderWidth) {
        this.borderWidth = borderWidth;
        return this;
    }

    public BitmapTransformer borderColor(ColorStateList borderColor) {
        this.borderColor = borderColor;
        return this;
    }

    public BitmapTransformer oval(boolean oval) {
        this.oval = oval;
        return this;
    }

    public Bitmap build() {
        Bitmap output = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        RectF bounds = new RectF(0, 0, source.getWidth(), source.getHeight());
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The shader paints the source pixels through whatever shape is drawn, so drawing the
        // shape is what clips the image. CLAMP only matters outside the source bounds, which the
        // shape never reaches.
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        drawShape(canvas, bounds, paint);
        // A border needs both a positive width and a color, and only the color's default state is
        // used.
        if (borderWidth > 0 && borderColor != null) {
            Paint border = new Paint(Paint.ANTI_ALIAS_FLAG);
            border.setStyle(Paint.Style.STROKE);
            border.setStrokeWidth(borderWidth);
            border.setColor(borderColor.getDefaultColor());
            // A stroke is centred on its path. Insetting by half the width keeps the border inside
            // the bitmap: width 4 on a 100 by 100 image strokes the rectangle from 2 to 98, so the
            // ink covers 0 to 100.
            bounds.inset(borderWidth / 2, borderWidth / 2);
            drawShape(canvas, bounds, border);
        }
        return output;
    }

    private void drawShape(Canvas canvas, RectF bounds, Paint paint) {
        if (oval) {
            canvas.drawOval(bounds, paint);
        } else {
            // With the default cornerRadius of 0 this draws a plain rectangle.
            canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, paint);
        }
    }
}
