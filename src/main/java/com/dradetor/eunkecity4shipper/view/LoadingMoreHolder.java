/*
 * Holds the loading row shown after a list. create inflates the loading layout with no parent, so
 * layout params declared on the layout's root are not applied.
 */
package com.dradetor.eunkecity4shipper.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dradetor.eunkecity4shipper.R;

public class LoadingMoreHolder extends RecyclerView.ViewHolder {

    public LoadingMoreHolder(View itemView) {
        super(itemView);
    }

    public static LoadingMoreHolder create(Context context) {
        View view = View.inflate(context, R.layout.loading_more, null);
        return new LoadingMoreHolder(view);
    }
}
