/*
 * Stand-in for the WeChat SDK (com.tencent.mm.sdk is not served): the WeChat app's answer.
 */
package com.tencent.mm.sdk.modelbase;

import android.os.Bundle;

public abstract class BaseResp {
    public int errCode;
    public String errStr;
    public String transaction;
    public String openId;

    public abstract int getType();

    public boolean checkArgs() {
        return true;
    }

    /**
     * These are plain key names, while the WeChat SDK writes its own _wxapi_ prefixed keys.
     */
    public void toBundle(Bundle bundle) {
        bundle.putInt("type", getType());
        bundle.putInt("errCode", errCode);
        bundle.putString("errStr", errStr);
        bundle.putString("transaction", transaction);
        bundle.putString("openId", openId);
    }
}
