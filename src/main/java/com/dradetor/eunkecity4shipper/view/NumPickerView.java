/*
 * Shows a horizontally scrolling row of tappable number items, with optional text labels before
 * and after them. Every setter stores its value and rebuilds all child views from scratch, so any
 * selection mark is lost on each rebuild and must be set again afterwards. Item views are kept in
 * itemViews in list order. That order is the index space shared by setSelection, selectItem and
 * the click listener on each item.
 */
package com.dradetor.eunkecity4shipper.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.dradetor.eunkecity4shipper.R;

import java.util.ArrayList;
import java.util.List;

public class NumPickerView extends HorizontalScrollView {
    private List<String> items = new ArrayList<String>();
    private List<View> itemViews = new ArrayList<View>();
    /**
     * Package-visible so each item's click listener can notify it; when it is null, clicks only
     * change the selection.
     */
    OnItemSelectedListener itemSelectedListener;
    private String leftText;
    private String rightText;

    public NumPickerView(Context context) {
        super(context);
    }

    public NumPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NumPickerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.itemSelectedListener = listener;
    }

    public void setItems(List<String> items) {
        // The list is held by reference, so a later change to it shows only on the next rebuild.
        this.items = items;
        rebuild();
    }

    public void setLeftText(String text){
        this.leftText = text;
        rebuild();
    }

    public void setRightText(String text){
        this.rightText = text;
        rebuild();
    }

    public void setSelection(int position){
        // Clearing first means a position out of range leaves nothing selected: with three items,
        // setSelection(5) deselects all.
        for(View v: itemViews){
            v.setSelected(false);
        }
        if(items != null && position >= 0 && position < itemViews.size()){
            itemViews.get(position).setSelected(true);
        }
    }

    /**
     * Builds a single LinearLayout child, since a HorizontalScrollView holds only one, and fills
     * it left to right with the left label, one view per item and the right label. Labels are
     * skipped when null or empty, and items are skipped when the list is null or empty.
     */
    private void rebuild() {
        // Old views are dropped first so that repeated setter calls do not stack rows.
        itemViews.clear();
        removeAllViews();
        LinearLayout parent = new LinearLayout(getContext());
        addView(parent, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        if(!TextUtils.isEmpty(leftText)){
            TextView leftTv = new TextView(getContext());
            leftTv.setGravity(Gravity.CENTER);
            LinearLayout.LayoutParams leftParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, getResources().getDimensionPixelSize(R.dimen.num_picker_item_size));
            leftParams.gravity = Gravity.CENTER_VERTICAL;
            leftParams.rightMargin = getResources().getDimensionPixelSize(R.dimen.num_picker_item_margin);
            parent.addView(leftTv, leftParams);
            leftTv.setGravity(Gravity.CENTER_VERTICAL);
            leftTv.setText(leftText);
        }
        if (items != null && items.size() > 0) {
            int position = 0;
            for (String item : items) {
                View view = createItemView(item);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(getResources().getDimensionPixelSize(R.dimen.num_picker_item_size), getResources().getDimensionPixelSize(R.dimen.num_picker_item_size));
                params.rightMargin = getResources().getDimensionPixelSize(R.dimen.num_picker_item_margin);
                parent.addView(view, params);
                // Each listener captures its position at build time, which matches the item's
                // index in itemViews.
                view.setOnClickListener(new NumPickerItemClickListener(this, position));
                itemViews.add(view);
                position++;
            }
        }
        if(!TextUtils.isEmpty(rightText)){
            TextView rightTv = new TextView(getContext());
            LinearLayout.LayoutParams rightParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, getResources().getDimensionPixelSize(R.dimen.num_picker_item_size));
            rightParams.gravity = Gravity.CENTER_VERTICAL;
            parent.addView(rightTv, rightParams);
            rightTv.setText(rightText);
            rightTv.setGravity(Gravity.CENTER_VERTICAL);
        }
        parent.invalidate();
    }

    void selectItem(int position) {
        // Unlike setSelection, an out-of-range position here changes nothing and keeps the current
        // selection.
        if (position >= 0 && position < itemViews.size()) {
            for (View v : itemViews) {
                v.setSelected(false);
            }
            itemViews.get(position).setSelected(true);
        }
    }

    /**
     * Inflates one item, binds its text view through the holder, and shows the item string on a
     * blue round background.
     */
    private View createItemView(String item) {
        NumItemHolder holder = new NumItemHolder();
        View view = View.inflate(getContext(), R.layout.num_picker_item, null);
        ButterKnife.inject(holder, view);
        holder.mNumTv.setText(item);
        holder.mNumTv.setBackgroundResource(R.drawable.round_btn_blue_bg);
        return view;
    }

    static class NumItemHolder {
        @InjectView(R.id.num_picker_num)
        TextView mNumTv;
    }
}
