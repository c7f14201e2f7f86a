/*
 * Clickable span that opens the given price-table URL with the given title in WebActivity, then
 * logs a view_price_table analytics event tagged with the confirm_order page; it keeps the link
 * colour but draws no underline.
 */
package com.dradetor.eunkecity4shipper.fragment;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.dradetor.eunkecity4shipper.activity.WebActivity;
import com.dradetor.eunkecity4shipper.analytics.EventLogger;

/**
 * 价格表url
 */
class PriceTableSpan extends ClickableSpan {
    final String title;
    final String url;
    final ConfirmOrderFragment fragment;

    PriceTableSpan(ConfirmOrderFragment fragment, String url, String title) {
        this.fragment = fragment;
        this.url = url;
        this.title = title;
    }

    @Override
    public void onClick(View v) {
        WebActivity.start(fragment.getActivity(), url, title);
        // Both the page launch and the event use the fragment's current activity as their context.
        EventLogger.logEvent(fragment.getActivity(), "view_price_table", "page", "confirm_order");
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        ds.setUnderlineText(false);
    }
}
