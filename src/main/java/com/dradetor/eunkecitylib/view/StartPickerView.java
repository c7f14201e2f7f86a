/*
 * Adds five star TextViews in the constructor, each tagged with its rating from 1 to 5, and
 * listens for their clicks itself. A tap stores the tag as the rating, recolours the row and then
 * notifies the callback. The rating starts at five until a tap changes it.
 */
package com.dradetor.eunkecitylib.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A row of five stars. Tapping the n-th star rates n; a disabled picker ignores taps.
 */
public class StartPickerView extends LinearLayout implements View.OnClickListener {

    private static final int STAR_COUNT = 5;
    private int stars = STAR_COUNT;
    private StarRatingCallback callback;

    public StartPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        for (int i = 0; i < STAR_COUNT; i++) {
            TextView star = new TextView(context);
            star.setText("★");
            star.setTextSize(32);
            // The tag holds the rating this star sets, so onClick reads the rating directly
            // without an index lookup.
            star.setTag(i + 1);
            star.setOnClickListener(this);
            addView(star);
        }
        showStars();
    }

    public void setOnStarSelectedListener(StarRatingCallback callback) {
        this.callback = callback;
    }

    public int getStars() {
        return stars;
    }

    @Override
    public void onClick(View v) {
        // Disabling the layout does not disable its children, so this check is what makes a
        // disabled picker ignore taps.
        if (isEnabled()) {
            stars = (Integer) v.getTag();
            showStars();
            if (callback != null) {
                callback.onStarChanged(stars);
            }
        }
    }

    private void showStars() {
        // Stars whose index is below the rating turn orange and the rest light grey; a rating of 3
        // colours indexes 0, 1 and 2.
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(i < stars ? Color.rgb(0xFF, 0x8C, 0x00) : Color.LTGRAY);
        }
    }
}
