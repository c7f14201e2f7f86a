/*
 * Adapts the builder's settings to Picasso's Transformation: transform hands each setting to
 * BitmapTransformer to produce the styled bitmap, and key builds the cache identity from those
 * settings.
 */
package com.dradetor.eunkecity4shipper.view;

import android.graphics.Bitmap;

import com.squareup.picasso.Transformation;

class CornerTransform implements Transformation {

    final CornerTransformBuilder builder;

    CornerTransform(CornerTransformBuilder builder) {
        this.builder = builder;
    }

    @Override
    public Bitmap transform(Bitmap source) {
        Bitmap newBitmap = BitmapTransformer.of(source).scaleType(builder.scaleType).cornerRadius(builder.cornerRadius)
                .borderWidth(builder.borderWidth).borderColor(builder.borderColor).oval(builder.oval).build();
        // Picasso expects the input to be recycled when a different bitmap is returned; recycling
        // when the same object comes back would destroy the result.
        if (!source.equals(newBitmap)) {
            source.recycle();
        }
        return newBitmap;
    }

    @Override
    public String key() {
        StringBuilder key = new StringBuilder();
        key.append("r:").append(builder.cornerRadius).append("b:").append(builder.borderWidth)
                .append("c:").append(builder.borderColor).append("o:").append(builder.oval);
        return key.toString();
    }
}
