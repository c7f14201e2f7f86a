/*
 * Stand-in for the Umeng update SDK (not served by any registry). There is no update server here:
 * the check answers from the setting -Dupdate.available=true (status 0, a newer version exists);
 * otherwise it answers status 1, no update.
 */
package com.umeng.update;

import android.content.Context;

public class UmengUpdateAgent {

    private static UmengUpdateListener listener;

    public static void setUpdateListener(UmengUpdateListener updateListener) {
        listener = updateListener;
    }

    public static void update(Context context) {
        boolean available = Boolean.getBoolean("update.available");
        // The answer comes at once on the caller's thread here, while Umeng's check answers later,
        // after its network request.
        if (listener != null) {
            listener.onUpdateReturned(available ? 0 : 1, new UpdateResponse(available));
        }
    }
}
