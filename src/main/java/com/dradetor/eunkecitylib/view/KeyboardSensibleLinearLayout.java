/*
 * Turns height changes into keyboard events: a drop reports open and a rise reports closed, each
 * with the difference. Events come only when the window actually resizes for the keyboard.
 */
package com.dradetor.eunkecitylib.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Reports the soft keyboard opening and closing from the change of this layout's height.
 */
public class KeyboardSensibleLinearLayout extends LinearLayout {

    public interface SoftKeyboardStatusListener {
        void onSoftKeyboardStatusChanged(boolean isSoftKeyboardOpen, int softKeyboardHeight);
    }

    private SoftKeyboardStatusListener listener;

    public KeyboardSensibleLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSoftKeyboardStatusListener(SoftKeyboardStatusListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // oldh is 0 on the first layout, so the initial sizing is not reported, and width-only
        // changes are ignored. Any other height change counts: 1800 to 1100 reports open with 700,
        // and a rotation reports as well.
        if (listener != null && oldh > 0 && h != oldh) {
            listener.onSoftKeyboardStatusChanged(h < oldh, Math.abs(oldh - h));
        }
    }
}
