/*
 * Shows a titled popup listing options as a vertical stack of tappable labels. Callers add options
 * with addOption, which rebuilds every row from the options list; each row's click listener closes
 * the popup and passes its position to the OptionSelectListener set by setOnOptionSelectListener.
 * Tapping elsewhere on the content closes the popup with no selection.
 */
package com.dradetor.eunkecity4shipper.dialog;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.dradetor.eunkecity4shipper.R;

import java.util.ArrayList;
import java.util.List;

public class OptionsPopupWindow extends PopupWindow {
    private Context context = null;

    @InjectView(R.id.option_container)
    LinearLayout mOptionContainer;

    @InjectView(R.id.option_title)
    TextView mTitleTv;

    private List<OptionItem> options = new ArrayList<OptionItem>();

    /**
     * Package-visible so OptionItemClickListener can read it; while null, selections are dropped.
     */
    OptionSelectListener listener = null;

    public OptionsPopupWindow(Context context, int width, int height) {
        super(width, height);
        this.context = context;
        View content = View.inflate(this.context, R.layout.bottom_option_popup, null);
        setContentView(content);
        setInputMethodMode(PopupWindow.INPUT_METHOD_NOT_NEEDED);
        // Must follow inflation: the injector fills mOptionContainer and mTitleTv, which
        // refreshOptions and setTitle use.
        ButterKnife.inject(this, content);

        content.setOnClickListener(new OptionsDismissListener(this));
    }

    public void addOption(int index, String text, int backgroundId) {
        // List.add shifts later options, so their reported indices rise by one; an index below 0
        // or above the current size throws IndexOutOfBoundsException.
        options.add(index, new OptionItem(text, backgroundId));
        refreshOptions();
    }

    public void setTitle(String title) {
        mTitleTv.setText(title);
    }

    public void setTitle(int stringId) {
        mTitleTv.setText(stringId);
    }

    public void setOnOptionSelectListener(OptionSelectListener listener) {
        this.listener = listener;
    }

    private void refreshOptions() {
        mOptionContainer.removeAllViews();
        for (int i = 0; i < options.size(); i++) {
            View item = View.inflate(context, R.layout.option_popup_item, null);
            OptionHolder holder = new OptionHolder();
            ButterKnife.inject(holder, item);

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            // Only rows after the first get the spacing margin, so gaps appear between rows and
            // not above the first.
            if (i > 0) {
                params.topMargin = context.getResources().getDimensionPixelSize(R.dimen.option_popup_item_margin);
            }
            holder.mOptionTv.setOnClickListener(new OptionItemClickListener(this, i));
            OptionItem option = options.get(i);
            holder.mOptionTv.setText(option.text);
            holder.mOptionTv.setBackgroundResource(option.backgroundRes);
            mOptionContainer.addView(item, params);
        }
    }

    public static class OptionHolder {
        @InjectView(R.id.option_name)
        TextView mOptionTv;
    }
}
