/*
 * Abstract broadcast receiver that turns each broadcast into a single ongoing, low-importance
 * notification. A subclass's prepareData reads the intent and must leave text, level and icon set,
 * because onReceive then builds the notification from them, with formatData on level as its title.
 * The fixed id makes each broadcast replace the previous notification.
 */
package ccc71.at.icons;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class notification extends BroadcastReceiver {

	private static final String CHANNEL_ID = "notification";
	// One id for every broadcast, so that each notification replaces the last.
	private static final int NOTIFICATION_ID = 1;

	protected String text;
	protected int level;
	protected int icon;

	protected abstract void prepareData(Context context, Intent intent, boolean use_temp_f);

	protected abstract String formatData(Context c, int data);

	@Override
	public void onReceive(Context context, Intent intent) {
		// A broadcast without the use_temp_f extra is treated as false.
		prepareData(context, intent, intent.getBooleanExtra("use_temp_f", false));

		NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		CharSequence name = context.getApplicationInfo().loadLabel(context.getPackageManager());
		// The channel is created before notify because the builder below posts to it by its id.
		manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, name, NotificationManager.IMPORTANCE_LOW));
		manager.notify(NOTIFICATION_ID, new Notification.Builder(context, CHANNEL_ID)
			.setSmallIcon(icon)
			.setContentTitle(formatData(context, level))
			.setContentText(text)
			.setOngoing(true)
			.build());
	}
}
