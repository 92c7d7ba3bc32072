/*
 * Connects to the device held in DeviceData.mLeDevices and shows ContentFragment and
 * SettheFragment as two ViewPager pages, switched by two buttons. The pages use the link through
 * write, setdata and getISCONNECT. The GATT callbacks run in order: a connection starts service
 * discovery, and discovery finds the serial characteristic, so write and setdata have nothing to
 * work on before that. Each notification is parsed by DataUitl and posted to
 * ContentFragment.mhandler.
 */
package com.bluetooth;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;

import com.bluetooth.Util.DataUitl;
import com.bluetooth.Util.Util;
import com.bluetooth.data.Data0x00;
import com.bluetooth.data.DeviceData;
import com.bluetooth.fragment.ContentFragment;
import com.bluetooth.fragment.SettheFragment;
import com.example.bluetooth.le.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.UUID;

/**
 * The dashboard and the settings as two pages, and the link to the wheel chosen on the start screen.
 */
public class DeviceContentActivity extends FragmentActivity {
	/** The wheel's serial service, its characteristic (written to and notifying), and that one's client configuration. */
	static final UUID SERVICE = UUID.fromString("0000ffe0-0000-1000-8000-00805f9b34fb");
	static final UUID CHARACTERISTIC = UUID.fromString("0000ffe1-0000-1000-8000-00805f9b34fb");
	static final UUID CLIENT_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
	private BluetoothGatt gatt;
	private BluetoothGattCharacteristic characteristic;
	/**
	 * Written from the GATT callback thread: 1 after STATE_CONNECTED, and 0 after any other new
	 * state.
	 */
	private int isConnect;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Applies the chosen locale before setContentView, so the layout and its pages inflate in
		// that language.
		Util.setLanguage(this);
		setContentView(R.layout.activity_scans);
		final ViewPager viewPager = (ViewPager) findViewById(R.id.viewPager);
		// Both pages are built once, and the adapter hands out these same instances by position.
		final Fragment[] pages = { new ContentFragment(), new SettheFragment() };
		viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
			@Override
			public Fragment getItem(int position) {
				return pages[position];
			}

			@Override
			public int getCount() {
				return pages.length;
			}
		});
		findViewById(R.id.bt_page).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				viewPager.setCurrentItem(0);
			}
		});
		findViewById(R.id.bt_setthe).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				viewPager.setCurrentItem(1);
			}
		});
		// With autoConnect false, the connection is attempted now. The returned gatt is the one
		// write and setdata use and onDestroy closes.
		gatt = DeviceData.mLeDevices.connectGatt(this, false, new BluetoothGattCallback() {
			@Override
			public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
				if (newState == BluetoothProfile.STATE_CONNECTED) {
					isConnect = 1;
					// The characteristic is known only after discovery, so write sends nothing
					// until onServicesDiscovered has run.
					gatt.discoverServices();
				} else {
					isConnect = 0;
				}
			}

			@Override
			public void onServicesDiscovered(BluetoothGatt gatt, int status) {
				BluetoothGattService service = gatt.getService(SERVICE);
				// If the service is missing, characteristic stays null and write keeps sending
				// nothing.
				if (service != null) {
					characteristic = service.getCharacteristic(CHARACTERISTIC);
				}
			}

			@Override
			public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic ch) {
				// ch holds one notification. As DataUitlTest shows, that can be only part of a
				// frame, and DataUitl joins the pieces.
				ArrayList<Data0x00> datas = DataUitl.parse(ch.getValue());
				if (!datas.isEmpty()) {
					// Hands the list to the fragment's handler as message 1 instead of touching
					// views from the Bluetooth callback thread.
					ContentFragment.mhandler.obtainMessage(1, datas).sendToTarget();
				}
			}
		});
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		gatt.close();
	}

	/** Shows the buttons and rebuilds the pages in the language set on the resources. */
	public void showLanguage() {
		((Button) findViewById(R.id.bt_page)).setText(R.string.title_activity_homepage);
		((Button) findViewById(R.id.bt_setthe)).setText(R.string.action_settings);
		// Detaching and reattaching each fragment makes it rebuild its view, so its strings are
		// read again in the new locale. The commit runs later, on the main looper.
		FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
		for (Fragment page : getSupportFragmentManager().getFragments()) {
			ft.detach(page).attach(page);
		}
		ft.commit();
	}

	/** 1 while the link to the wheel is connected, else 0. */
	public int getISCONNECT() {
		return isConnect;
	}

	/** Writes the bytes of send, then one byte holding speeds; without a link it writes nothing. */
	public void write(String send, int speeds) {
		if (characteristic == null) {
			return;
		}
		// getBytes uses the platform charset, so a one-letter command such as "W" gives one byte.
		byte[] command = send.getBytes();
		byte[] value = Arrays.copyOf(command, command.length + 1);
		// Only the low 8 bits of speeds are kept: write("W", 15) sends {'W', 15}, and 300 would go
		// out as 44.
		value[command.length] = (byte) speeds;
		characteristic.setValue(value);
		gatt.writeCharacteristic(characteristic);
	}

	/** Switches the characteristic's notifications on; throws before the link and the characteristic are there. */
	public void setdata() {
		BluetoothGattDescriptor descriptor = characteristic.getDescriptor(CLIENT_CONFIG);
		// setCharacteristicNotification only lets notifications reach this side's callback.
		// Writing ENABLE_NOTIFICATION_VALUE to the client configuration is what makes the wheel
		// start sending.
		gatt.setCharacteristicNotification(characteristic, true);
		descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
		gatt.writeDescriptor(descriptor);
	}
}
