/*
 * Clickable text span that, when tapped, opens the agreement page in WebActivity from the
 * fragment's current activity, titled with the stored title; it keeps the link colour but draws no
 * underline.
 */
package com.dradetor.eunkecity4shipper.fragment;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.dradetor.eunkecity4shipper.activity.WebActivity;

class AgreementSpan extends ClickableSpan {
    final String title;
    final ConfirmOrderFragment fragment;

    AgreementSpan(ConfirmOrderFragment fragment, String title) {
        this.fragment = fragment;
        this.title = title;
    }

    @Override
    public void onClick(View widget) {
        WebActivity.start(fragment.getActivity(), "http://www.freight-app.example/agreement.html", title);

    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        // The superclass applies the link colour and underline; this call then turns the underline
        // back off.
        ds.setUnderlineText(false);
    }
}
