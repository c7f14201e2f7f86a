/*
 * Subclasses supply onClick; the text keeps ClickableSpan's link styling except the underline.
 */
package com.dradetor.eunkecitylib.span;

import android.text.TextPaint;
import android.text.style.ClickableSpan;

/**
 * Clickable text drawn without an underline.
 */
public abstract class NoUnderlineClickSpan extends ClickableSpan {

    @Override
    public void updateDrawState(TextPaint ds) {
        // super turns the underline on, so it must run before it is switched off.
        super.updateDrawState(ds);
        ds.setUnderlineText(false);
    }
}
