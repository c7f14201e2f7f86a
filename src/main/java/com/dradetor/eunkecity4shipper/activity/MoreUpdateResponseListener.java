/*
 * Receives the result of an update check and, for status 0, writes the latest-version message into
 * the More screen's status text; any other status leaves that text unchanged.
 */
package com.dradetor.eunkecity4shipper.activity;

import com.dradetor.eunkecity4shipper.R;
import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;

class MoreUpdateResponseListener implements UmengUpdateListener {
    final MoreActivity activity;

    MoreUpdateResponseListener(MoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUpdateReturned(int updateStatus, UpdateResponse updateInfo) {
        switch (updateStatus) {
            case 0:
                activity.mUpdateStatusTv.setText(R.string.more_latest_version_available);
                break;
            default:
                break;
        }
    }
}
