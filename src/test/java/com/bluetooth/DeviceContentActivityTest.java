/*
 * Drives DeviceContentActivity in Robolectric against a Wheel. Each test hands over the wheel's
 * device and builds the activity, which connects to it. The tests then play the wheel accepting
 * and sending and tap the pages' controls, checking toasts, shown text and the bytes written.
 */
package com.bluetooth;

import static com.bluetooth.Util.DataUitlTest.FRAME_0X00;
import static com.bluetooth.Util.DataUitlTest.FRAME_0X04;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.bluetooth.data.DeviceData;
import com.bluetooth.wheel.Wheel;
import com.example.bluetooth.le.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DeviceContentActivityTest {
	private Wheel wheel = new Wheel("Wheel", "00:11:22:33:44:55", -60);
	private DeviceContentActivity activity;

	@Before
	public void open() {
		// Must run before the activity is built, because onCreate connects to
		// DeviceData.mLeDevices.
		new DeviceData().setmLeDevices(wheel.device);
		activity = Robolectric.buildActivity(DeviceContentActivity.class).setup().get();
	}

	@Test
	public void dashboardShowsTheFramesTheWheelSends() {
		wheel.accept();
		activity.findViewById(R.id.bt_connects).performClick();
		// send is true only once receive data has switched notifications on. The 0x04 frame goes
		// first because its total distance shows with the next 0x00 frame.
		assertTrue(wheel.send(Wheel.frame(FRAME_0X04), Wheel.frame(FRAME_0X00)));
		assertEquals("36", text(R.id.tv_speed));
		assertEquals("1500m", text(R.id.tv_Distance));
		assertEquals("123km", text(R.id.tv_totalDistance));
		assertEquals("50%", text(R.id.tv_energes));
	}

	@Test
	public void receiveDataBeforeTheLinkSaysItIsConnecting() {
		assertEquals("正在连接", ShadowToast.getTextOfLatestToast());
		activity.findViewById(R.id.bt_connects).performClick();
		assertEquals("正在连接", ShadowToast.getTextOfLatestToast());
		wheel.accept();
		// Pressing receive data before the link wrote no client configuration, so the wheel still
		// refuses to send after it connects.
		assertFalse(wheel.send(Wheel.frame(FRAME_0X00)));
	}

	@Test
	public void jogWritesWhileConnectedAndSaysSoWhenNot() {
		activity.findViewById(R.id.bt_doudou).performClick();
		assertEquals("设备未连接", ShadowToast.getTextOfLatestToast());
		wheel.accept();
		activity.findViewById(R.id.bt_doudou).performClick();
		// This is the jog command byte 'b' followed by speed 0.
		assertArrayEquals(new byte[] { 0x62, 0 }, wheel.written());
	}

	@Test
	public void settingsItemsWriteTheirCommandWithTheChosenSpeed() {
		// With no link, the first click writes nothing; the value checked comes from the second
		// click.
		click(2, 4);
		wheel.accept();
		click(2, 4);
		assertArrayEquals(new byte[] { 'W', 15 }, wheel.written());
		click(0, 0);
		// The speed 15 stays chosen when another item is clicked.
		assertArrayEquals(new byte[] { 'h', 15 }, wheel.written());
		click(2, 16);
		assertArrayEquals(new byte[] { '"', 15 }, wheel.written());
	}

	@Test
	public void languageItemsSwitchThePages() {
		click(5, 0);
		assertTrue(ShadowToast.showedToast("切换成功"));
		assertEquals("模式设置", settings().getExpandableListAdapter().getGroup(0));
		assertEquals("接收数据", text(R.id.bt_connects));
		assertEquals("设置", text(R.id.bt_setthe));
		// Language 7 is past Util's list, so the phone's own locale is used, which is English
		// under Robolectric's default.
		click(5, 7);
		assertEquals("Riding mode", settings().getExpandableListAdapter().getGroup(0));
		assertEquals("Receive data", text(R.id.bt_connects));
		assertEquals("Settings", text(R.id.bt_setthe));
	}

	private ExpandableListView settings() {
		return activity.findViewById(R.id.list);
	}

	private void click(int group, int child) {
		ExpandableListView list = settings();
		list.expandGroup(group);
		list.performItemClick(null, list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(group, child)), 0);
		// Runs what the click posted, such as the fragment transaction that redraws the pages.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private String text(int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}
}
