/*
 * Calls the app's GATT callback directly through Robolectric's shadows, and always acts on the
 * newest GATT client the app opened to its device.
 */
package com.bluetooth.wheel;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.os.Looper;

import java.util.Arrays;
import java.util.UUID;

/**
 * A stand-in for the wheel (a device, not rebuilt), on Robolectric's Bluetooth shadows: it shows up
 * in an LE scan, accepts the app's connection with the wheel's serial service, keeps the last value the app
 * writes, and once the app has switched notifications on sends the frames it is handed, cut into
 * notifications of at most 20 bytes.
 */
public class Wheel {
	private static final int NOTIFICATION_SIZE = 20;
	public final BluetoothDevice device;
	private final int rssi;
	private final BluetoothGattService service = new BluetoothGattService(
			UUID.fromString("0000ffe0-0000-1000-8000-00805f9b34fb"), BluetoothGattService.SERVICE_TYPE_PRIMARY);
	private final BluetoothGattCharacteristic characteristic = new BluetoothGattCharacteristic(
			UUID.fromString("0000ffe1-0000-1000-8000-00805f9b34fb"),
			BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE | BluetoothGattCharacteristic.PROPERTY_NOTIFY,
			BluetoothGattCharacteristic.PERMISSION_WRITE);
	private final BluetoothGattDescriptor clientConfig = new BluetoothGattDescriptor(
			UUID.fromString("00002902-0000-1000-8000-00805f9b34fb"), BluetoothGattDescriptor.PERMISSION_WRITE);

	public Wheel(String name, String address, int rssi) {
		device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address);
		shadowOf(device).setName(name);
		this.rssi = rssi;
		characteristic.addDescriptor(clientConfig);
		service.addCharacteristic(characteristic);
	}

	/** Answers the app's running LE scan. */
	public void advertise() {
		// Passes an empty scan record, unlike a real advertisement, which carries advertising
		// data.
		shadowOf(BluetoothAdapter.getDefaultAdapter()).getSingleLeScanCallback().onLeScan(device, rssi, new byte[0]);
	}

	/** Accepts the app's connection and offers the serial service. */
	public void accept() {
		BluetoothGatt gatt = gatt();
		shadowOf(gatt).addDiscoverableService(service);
		shadowOf(gatt).allowCharacteristicNotification(characteristic);
		shadowOf(device).simulateGattConnectionChange(BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED);
	}

	/** The value the app wrote last. */
	public byte[] written() {
		return shadowOf(gatt()).getLatestWrittenBytes();
	}

	/** Sends each frame as notifications of at most 20 bytes, if the app has switched them on; false if not. */
	public boolean send(byte[]... frames) {
		if (!Arrays.equals(clientConfig.getValue(), BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE)) {
			return false;
		}
		BluetoothGatt gatt = gatt();
		for (byte[] frame : frames) {
			for (int from = 0; from < frame.length; from += NOTIFICATION_SIZE) {
				byte[] piece = Arrays.copyOfRange(frame, from, Math.min(frame.length, from + NOTIFICATION_SIZE));
				characteristic.setValue(piece);
				// Calls the callback at once on this thread, whereas Android delivers
				// notifications on a binder thread.
				shadowOf(gatt).getGattCallback().onCharacteristicChanged(gatt, characteristic, piece);
			}
		}
		shadowOf(Looper.getMainLooper()).idle();
		return true;
	}

	/** A frame written as hex, such as 55AA...5A5A5A5A. */
	public static byte[] frame(String hex) {
		byte[] frame = new byte[hex.length() / 2];
		for (int i = 0; i < frame.length; i++) {
			frame[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
		}
		return frame;
	}

	private BluetoothGatt gatt() {
		return shadowOf(device).getBluetoothGatts().get(shadowOf(device).getBluetoothGatts().size() - 1);
	}
}
