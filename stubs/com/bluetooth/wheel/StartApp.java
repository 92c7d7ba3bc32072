/*
 * Chains MainActivity and DeviceContentActivity through the intent MainActivity started, so the
 * connection goes to the device tapped in the list.
 */
package com.bluetooth.wheel;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.ListView;
import android.widget.TextView;

import com.bluetooth.DeviceContentActivity;
import com.bluetooth.MainActivity;
import com.bluetooth.Util.DataUitlTest;
import com.example.bluetooth.le.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: runs the app in Robolectric, its host here, with the wheel's stand-in. It opens the
 * device list, lets the wheel be found, taps it, presses receive data, has the wheel send the frames
 * given as hex in -Dframes (separated by commas; by default a 0x04 and a 0x00 frame) and prints what
 * the dashboard shows. Run: mvn -B test -Dtest=StartApp [-Dframes=55AA...,55AA...]
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
	static final String FRAMES = DataUitlTest.FRAME_0X04 + "," + DataUitlTest.FRAME_0X00;

	@Test
	public void start() {
		Wheel wheel = new Wheel("Wheel", "00:11:22:33:44:55", -60);
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		wheel.advertise();
		ListView list = main.findViewById(R.id.lv_userlist);
		System.out.println("Found: " + list.getAdapter().getCount() + " device(s)");
		list.performItemClick(null, 0, 0);
		DeviceContentActivity app = Robolectric
				.buildActivity(DeviceContentActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
		wheel.accept();
		app.findViewById(R.id.bt_connects).performClick();
		for (String hex : System.getProperty("frames", FRAMES).split(",")) {
			wheel.send(Wheel.frame(hex.trim()));
		}
		System.out.println("Speed: " + text(app, R.id.tv_speed) + " km/h, trip: " + text(app, R.id.tv_Distance)
				+ ", total: " + text(app, R.id.tv_totalDistance) + ", battery: " + text(app, R.id.tv_energes));
	}

	private static CharSequence text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText();
	}
}
