/*
 * Stand-in for the Getui push SDK (not served by any registry). Like the push service, initialize
 * registers the device and hands the app's receiver its client id in a broadcast with action
 * "com.igexin.sdk.action.<PUSH_APPID>" and extras action=10002, clientid. There is no push server:
 * payloads (action=10001) reach the receiver only from whoever sends that broadcast.
 */
package com.igexin.sdk;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import java.util.UUID;

public class PushManager {

    private static final PushManager instance = new PushManager();
    private static final String clientId = UUID.randomUUID().toString().replace("-", "");

    public static PushManager getInstance() {
        return instance;
    }

    public void initialize(Context context) {
        String appId;
        try {
            Bundle meta = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            appId = meta == null ? "" : meta.getString("PUSH_APPID", "");
        } catch (PackageManager.NameNotFoundException e) {
            return;
        }
        Intent intent = new Intent("com.igexin.sdk.action." + appId);
        intent.setPackage(context.getPackageName());
        intent.putExtra("action", 10002);
        intent.putExtra("clientid", clientId);
        context.sendBroadcast(intent);
    }
}
