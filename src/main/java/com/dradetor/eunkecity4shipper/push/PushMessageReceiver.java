/*
 * Handles broadcasts from the push service for two actions: a payload, whose bytes are read as a
 * JSON push message, and a client id, which is stored on the app and uploaded. For a message, it
 * first sends an acknowledgement of the push id in the background. Then, for a known type and a
 * logged-in user, it shows a notification that opens the matching screen and posts an order status
 * event and an order refresh event on the default EventBus. Unknown actions, unknown types and
 * JSON that fails to parse are dropped without notice.
 */
package com.dradetor.eunkecity4shipper.push;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.dradetor.eunkecity4shipper.DradetorCityApp;
import com.dradetor.eunkecity4shipper.FrequentRouteManager;
import com.dradetor.eunkecity4shipper.event.OrderRefreshEvent;
import com.dradetor.eunkecity4shipper.a.OrderStatusEvent;
import com.dradetor.eunkecity4shipper.activity.CargoStatusActivity;
import com.dradetor.eunkecity4shipper.activity.MainActivity;
import com.dradetor.eunkecity4shipper.activity.SelectDriverActivity;
import com.dradetor.eunkecitylib.util.Logger;
import com.dradetor.eunkecitylib.util.NetworkUtils;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;

import de.greenrobot.event.EventBus;

public class PushMessageReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		Bundle bundle = intent.getExtras();
		Logger.log("---PushMessage Received---"+intent.getAction());
		Logger.log("---PushMessage Received--- cmd : "+bundle.getInt("action"));
        // A missing action key reads as 0 and falls to the default branch.
        switch (bundle.getInt("action")) {
        case 10001:
            // 获取透传（payload）数据
            byte[] payload = bundle.getByteArray("payload");
            if (payload != null) {
                // The bytes are decoded with the platform default charset.
                String data = new String(payload);
                Logger.log("Got Payload:" + data);
        		handlePayload(context, data);
            }
            break;

        case 10002:
            // 获取ClientID(CID)
            String cid = bundle.getString("clientid");
            Logger.log("Got ClientID:" + cid);
            if (!TextUtils.isEmpty(cid)) {
            	DradetorCityApp.getInstance().setClientId(cid);
				// The id is uploaded only when the network is up and a token exists; otherwise it
				// is just stored on the app.
				if (NetworkUtils.isNetworkAvailable(context)
						&& !TextUtils.isEmpty(DradetorCityApp.getInstance().getToken())) {
					FrequentRouteManager.getInstance(context).uploadClientId(cid);
				}
            }
            break;

        default:
            break;
        }
	}

	private void handlePayload(Context context, String payload) {
		PushNotifier notifier = new PushNotifier(context);
		try {
			// A JsonSyntaxException is caught below, so the whole message is ignored, and a null
			// result skips all handling.
			PushMessage message = new GsonBuilder().disableHtmlEscaping()
					.create()
					.fromJson(payload, PushMessage.class);
			if (message != null) {

                // Feedback goes out before the login check, so it is sent for every parsed message
                // that has a push id, even one of an unknown type or received while logged out.
                if (!TextUtils.isEmpty(message.getPushId())) {
				PushNotifier.sendFeedback(message.getPushId());
				}
				PendingIntent intent = null;
				// Each handled type posts a fixed status with the order id: 2001 gives 2, 2003
				// gives 4, 2004 gives 5 and 2007 gives -1. All use request code 1 with
				// FLAG_UPDATE_CURRENT, so a later notification for the same screen updates the
				// extras of the earlier pending intent.
				switch (message.getType()) {
				case 2001:
                            if (DradetorCityApp.getInstance().isLoggedIn()) {
					Intent selectIntent = new Intent(context,
							SelectDriverActivity.class);
					selectIntent.putExtra("order_id", message.getOrderId());
					selectIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					intent = PendingIntent.getActivity(context, 1,
							selectIntent, PendingIntent.FLAG_UPDATE_CURRENT);
					notifier.showNotification(message.getTitle(),
							message.getContent(), intent);
								EventBus.getDefault().post(
										new OrderStatusEvent(message.getOrderId(), 2));
								EventBus.getDefault().post(new OrderRefreshEvent());
							}
					break;
				case 2003:
                            if (DradetorCityApp.getInstance().isLoggedIn()) {
					Intent cargoIntent = new Intent(context,
							CargoStatusActivity.class);
					cargoIntent.putExtra("orderId", message.getOrderId());
					cargoIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					intent = PendingIntent.getActivity(context, 1,
							cargoIntent, PendingIntent.FLAG_UPDATE_CURRENT);
					notifier.showNotification(message.getTitle(),
							message.getContent(), intent);
								EventBus.getDefault().post(
										new OrderStatusEvent(
												message.getOrderId(), 4));
								EventBus.getDefault().post(new OrderRefreshEvent());
							}
					break;
				case 2004:
                            if (DradetorCityApp.getInstance().isLoggedIn()) {
					Intent cargoIntent = new Intent(context,
							CargoStatusActivity.class);
					cargoIntent.putExtra("orderId", message.getOrderId());
					cargoIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					intent = PendingIntent.getActivity(context, 1,
							cargoIntent, PendingIntent.FLAG_UPDATE_CURRENT);
					notifier.showNotification(message.getTitle(),
							message.getContent(), intent);
								EventBus.getDefault().post(
										new OrderStatusEvent(message.getOrderId(), 5));
								EventBus.getDefault().post(new OrderRefreshEvent());
							}
					break;
				case 2007:
                            if (DradetorCityApp.getInstance().isLoggedIn()) {
					Intent mainIntent = new Intent(context,
							MainActivity.class);
					// This case puts no order id on the intent.
					mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					intent = PendingIntent.getActivity(context, 1,
							mainIntent, PendingIntent.FLAG_UPDATE_CURRENT);
					notifier.showNotification(message.getTitle(),
							message.getContent(), intent);
								EventBus.getDefault().post(
										new OrderStatusEvent(message.getOrderId(), -1));
								EventBus.getDefault().post(new OrderRefreshEvent());
							}
					break;
				default:
					break;
				}
			}
		} catch (JsonSyntaxException e) {
		}
	}
}
