/*
 * Shows push notifications and queues push feedback on the app's task executor.
 */
package com.dradetor.eunkecity4shipper.push;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.support.v4.app.NotificationCompat;

import com.dradetor.eunkecity4shipper.DradetorCityApp;
import com.dradetor.eunkecity4shipper.R;

public class PushNotifier {

	private Context context;

	public PushNotifier(Context context) {
		this.context = context;
	}

	public void showNotification(String title, String content, PendingIntent intent){
		NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
		builder.setSmallIcon(R.drawable.ic_launcher);
		builder.setContentTitle(title);
		builder.setContentText(content);
		builder.setContentIntent(intent);
		builder.setAutoCancel(true);
		Notification notification = builder.build();
		// Assigning defaults replaces all default bits, so only the default sound is used, with no
		// default vibration or lights.
		notification.defaults = Notification.DEFAULT_SOUND;
		NotificationManager manager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
		// Every notification uses id 1, so each new one replaces the one still showing.
		manager.notify(1, notification);
	}

	public static void sendFeedback(String pushId) {
		// Returns at once; the request runs on an executor thread.
		DradetorCityApp.getTaskExecutor().execute(new PushFeedbackTask(pushId));
	}

}
