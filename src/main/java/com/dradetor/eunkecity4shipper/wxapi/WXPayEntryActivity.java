/*
 * Receives WeChat SDK callbacks: each launching or new intent goes to wxApi.handleIntent, which
 * calls back onReq or onResp on this activity. onResp logs the response fields. Only for type 5
 * does it post a PayFinishEvent on the default EventBus and close the activity.
 */
package com.dradetor.eunkecity4shipper.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.dradetor.eunkecity4shipper.event.PayFinishEvent;
import com.dradetor.eunkecitylib.util.Logger;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import de.greenrobot.event.EventBus;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI wxApi;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        wxApi.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent keeps getIntent in step with the intent just delivered when
        // the existing instance is reused.
        setIntent(intent);
        wxApi.handleIntent(intent, this);
    }
    
    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        Logger.log("onPayFinish, errCode = " + resp.errCode);
        Logger.log("onPayFinish, errStr=" + resp.errStr);
        Logger.log("onPayFinish, openId=" + resp.openId);
        Logger.log("onPayFinish, checkArgs=" + resp.checkArgs());
        Logger.log("onPayFinish, transaction=" + resp.transaction);
        Logger.log("onPayFinish, getType=" + resp.getType());
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        Logger.log("onPayFinish, bundle=" + bundle);
        // Responses of any other type are only logged, and the activity stays open.
        if (resp.getType() == 5) {
            EventBus.getDefault().post(new PayFinishEvent());
            // runOnUiThread runs the task at once if this is already the UI thread, and otherwise
            // queues it there.
            runOnUiThread(new FinishActivityTask(this));
        }
    }

}
