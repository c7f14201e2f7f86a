/*
 * Stand-in for the WeChat SDK (com.tencent.mm.sdk is not served). WeChat pay is billing, so this
 * stand-in answers every payment as not paid (the payer backed out); only a test's own call to
 * setPaidForTest(true) makes it pay. A paid payment is announced to the app's server the way
 * WeChat's server does (pay/wxNotify with the prepay id), then the answer reaches the app's
 * <package>.wxapi.WXPayEntryActivity as WeChat's would.
 */
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.modelpay.PayResp;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

public class WXAPIFactory {

    private static boolean paid = false;

    public static void setPaidForTest(boolean pay) {
        paid = pay;
    }

    public static IWXAPI createWXAPI(Context context, String appId) {
        return createWXAPI(context, appId, true);
    }

    /**
     * appId and checkSignature are ignored here, while the WeChat SDK ties the API to that app id
     * and checks WeChat's signature when asked.
     */
    public static IWXAPI createWXAPI(final Context context, String appId, boolean checkSignature) {
        return new IWXAPI() {
            @Override
            public boolean registerApp(String id) {
                return true;
            }

            @Override
            public boolean isWXAppInstalled() {
                // This is always true here, while the WeChat SDK reports whether WeChat is on the
                // device.
                return true;
            }

            @Override
            public int getWXAppSupportAPI() {
                return 0x21020001;
            }

            @Override
            public boolean sendReq(BaseReq req) {
                // Every request is taken as a payment here, so any other request kind throws
                // ClassCastException, and the answer is always true; the WeChat SDK sends other
                // kinds too and returns false for a request whose arguments fail its checks.
                final PayReq payReq = (PayReq) req;
                final boolean pay = paid;
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        final boolean done = pay && notifyServer(payReq.prepayId);
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                Intent intent = new Intent();
                                intent.setClassName(context.getPackageName(),
                                        context.getPackageName() + ".wxapi.WXPayEntryActivity");
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.putExtra("errCode", done ? 0 : -2);
                                intent.putExtra("prepayId", payReq.prepayId);
                                context.startActivity(intent);
                            }
                        });
                    }
                }).start();
                return true;
            }

            @Override
            public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
                if (intent == null || !intent.hasExtra("errCode")) {
                    return false;
                }
                PayResp resp = new PayResp();
                resp.errCode = intent.getIntExtra("errCode", -1);
                resp.errStr = resp.errCode == 0 ? "" : "cancelled";
                resp.prepayId = intent.getStringExtra("prepayId");
                handler.onResp(resp);
                return true;
            }
        };
    }

    private static boolean notifyServer(String prepayId) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL("http://mapi.example/app/pay/wxNotify")
                    .openConnection();
            connection.setDoOutput(true);
            OutputStream out = connection.getOutputStream();
            out.write(("prepayId=" + URLEncoder.encode(prepayId, "UTF-8")).getBytes("UTF-8"));
            out.close();
            boolean ok = connection.getResponseCode() == 200;
            connection.disconnect();
            return ok;
        } catch (IOException e) {
            return false;
        }
    }
}
