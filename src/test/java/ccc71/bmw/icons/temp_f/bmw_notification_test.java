/*
 * Robolectric tests that send an explicit broadcast to the host receiver class and check the
 * notification it leaves. broadcast sends text, temp and plugged extras, idles the main looper so
 * the receiver runs, and returns the single posted notification; drawable maps a drawable name to
 * its resource id and fails on zero.
 */
package ccc71.bmw.icons.temp_f;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class bmw_notification_test {

	private final Application app = RuntimeEnvironment.getApplication();

	// Sends the host app's explicit broadcast and returns the one notification that it leaves.
	private Notification broadcast(int temp, int plugged) {
		app.sendBroadcast(new Intent()
			.setComponent(new ComponentName("ccc71.bmw.icons.temp_f", "ccc71.bmw.icons.temp_f.bmw_notification"))
			.putExtra("text", "Battery 80%")
			.putExtra("temp", temp)
			.putExtra("plugged", plugged));
		shadowOf(Looper.getMainLooper()).idle();
		List<Notification> posted = shadowOf((NotificationManager) app.getSystemService(Application.NOTIFICATION_SERVICE)).getAllNotifications();
		// Each test may broadcast several times, so requiring exactly one notification checks that
		// later broadcasts replace the earlier ones.
		assertEquals(1, posted.size());
		return posted.get(0);
	}

	private int drawable(String name) {
		int id = app.getResources().getIdentifier(name, "drawable", app.getPackageName());
		assertNotEquals(name, 0, id);
		return id;
	}

	private static String title(Notification n) {
		return n.extras.getCharSequence(Notification.EXTRA_TITLE).toString();
	}

	@Test
	public void host_broadcast_posts_temperature() {
		Notification n = broadcast(250, 0);
		// The expected title treats temp as tenths of a degree Celsius: 250 is 25.0°C, and 25 ×
		// 9/5 + 32 gives 77°F.
		assertEquals("77°F", title(n));
		assertEquals("Battery 80%", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
		assertEquals(drawable("temp_f_level77"), n.getSmallIcon().getResId());
	}

	@Test
	public void icon_follows_charging_and_clamps_to_its_range() {
		Notification charging = broadcast(250, 2);
		// With plugged set to 2, the same 77°F reading picks the c-prefixed drawable.
		assertEquals(drawable("temp_f_levelc77"), charging.getSmallIcon().getResId());

		Notification hot = broadcast(700, 0);
		assertEquals("158°F", title(hot));
		// 700 gives 158°F, which the title keeps, while the icon stops at level140.
		assertEquals(drawable("temp_f_level140"), hot.getSmallIcon().getResId());

		Notification cold = broadcast(0, 0);
		assertEquals("32°F", title(cold));
		// 0 gives 32°F, and the icon is held at the lowest drawable, level50.
		assertEquals(drawable("temp_f_level50"), cold.getSmallIcon().getResId());
	}
}
