/*
 * Pairs a per-instance rssi value with one static BluetoothDevice, so a device set through any
 * instance is returned by every instance.
 */
package com.bluetooth.data;

import android.bluetooth.BluetoothDevice;

public class DeviceData {
	private int rssi;
	public static BluetoothDevice mLeDevices;
	public BluetoothDevice getmLeDevices() {
		return mLeDevices;
	}
	public void setmLeDevices(BluetoothDevice mLeDevices) {
		DeviceData.mLeDevices = mLeDevices;
	}
	public int getRssi() {
		return rssi;
	}

	public void setRssi(int rssi) {
		this.rssi = rssi;
	}
}
