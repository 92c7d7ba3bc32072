/*
 * Scans for LE devices while on screen and lists each one once. Tapping a row stops the scan,
 * hands that device on through its DeviceData row and starts DeviceContentActivity. The scan
 * callback appends to devices and rows together on the UI thread, so index i in both lists is the
 * same device, and the adapter reads both by that index.
 */
package com.bluetooth;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.bluetooth.data.DeviceData;
import com.example.bluetooth.le.R;

import java.util.ArrayList;

/**
 * The start: scans for LE devices, lists each one found, and opens the chosen one's dashboard.
 */
public class MainActivity extends Activity {
	private BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
	private ArrayList<BluetoothDevice> devices = new ArrayList<BluetoothDevice>();
	/**
	 * Holds one DeviceData per device, in the same order as devices; it carries the RSSI shown and
	 * later the device that is opened.
	 */
	private ArrayList<DeviceData> rows = new ArrayList<DeviceData>();
	private BaseAdapter rowAdapter = new BaseAdapter() {
		@Override
		public int getCount() {
			return rows.size();
		}

		@Override
		public Object getItem(int position) {
			return rows.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View view = getLayoutInflater().inflate(R.layout.listitem_device, parent, false);
			BluetoothDevice device = devices.get(position);
			((TextView) view.findViewById(R.id.device_name)).setText(device.getName());
			((TextView) view.findViewById(R.id.device_address)).setText(device.getAddress() + "   RSSI " + rows.get(position).getRssi());
			return view;
		}
	};
	private BluetoothAdapter.LeScanCallback scanCallback = new BluetoothAdapter.LeScanCallback() {
		@Override
		public void onLeScan(final BluetoothDevice device, final int rssi, byte[] scanRecord) {
			// Scan results arrive off the UI thread, but the lists and notifyDataSetChanged must
			// change on it, since the adapter reads them there.
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					// BluetoothDevice equality is by address, so a device seen again adds no row
					// and its first RSSI stays.
					if (!devices.contains(device)) {
						DeviceData row = new DeviceData();
						row.setRssi(rssi);
						devices.add(device);
						rows.add(row);
						rowAdapter.notifyDataSetChanged();
					}
				}
			});
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		if (Build.VERSION.SDK_INT >= 23) {
			// From Android 6, an LE scan returns results only with location permission; the answer
			// is not awaited here.
			requestPermissions(new String[] { Manifest.permission.ACCESS_FINE_LOCATION }, 0);
		}
		ListView list = (ListView) findViewById(R.id.lv_userlist);
		list.setAdapter(rowAdapter);
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				bluetoothAdapter.stopLeScan(scanCallback);
				// position picks the same device in both lists.
				rows.get(position).setmLeDevices(devices.get(position));
				startActivity(new Intent(MainActivity.this, DeviceContentActivity.class));
			}
		});
	}

	/** The scan runs while the list is in front, so it starts again once a permission is granted. */
	@Override
	protected void onResume() {
		super.onResume();
		bluetoothAdapter.startLeScan(scanCallback);
	}

	@Override
	protected void onPause() {
		super.onPause();
		bluetoothAdapter.stopLeScan(scanCallback);
	}
}
