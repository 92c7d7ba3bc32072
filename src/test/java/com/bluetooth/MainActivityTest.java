/*
 * Checks the device list: three sightings of two wheels make two rows, and the second row shows
 * its address and RSSI. Tapping that row starts DeviceContentActivity, which connects to that
 * wheel and not to the first.
 */
package com.bluetooth;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.bluetooth.wheel.Wheel;
import com.example.bluetooth.le.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	@Test
	public void listsEachWheelFoundOnceAndOpensTheTappedOne() {
		Wheel first = new Wheel("Wheel A", "00:11:22:33:44:01", -50);
		Wheel second = new Wheel("Wheel B", "00:11:22:33:44:02", -70);
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		first.advertise();
		second.advertise();
		// The second sighting of the first wheel adds no row.
		first.advertise();
		ListView list = main.findViewById(R.id.lv_userlist);
		assertEquals(2, list.getAdapter().getCount());
		TextView address = list.getAdapter().getView(1, null, list).findViewById(R.id.device_address);
		assertEquals("00:11:22:33:44:02   RSSI -70", address.getText().toString());

		list.performItemClick(null, 1, 1);
		Intent next = shadowOf(main).getNextStartedActivity();
		assertEquals(DeviceContentActivity.class.getName(), next.getComponent().getClassName());
		Robolectric.buildActivity(DeviceContentActivity.class, next).setup();
		// getBluetoothGatts counts the connections opened to a device, so this shows which device
		// was handed over.
		assertEquals(0, shadowOf(first.device).getBluetoothGatts().size());
		assertEquals(1, shadowOf(second.device).getBluetoothGatts().size());
	}
}
