/*
 * A plain holder filled by DataUitl and shown by the dashboard. In the tests, speed 36.0 shows as
 * "36", distance as "1500m", totalDistance as "123km" and energe as "50%".
 */
package com.bluetooth.data;

/**
 * The wheel's live values as DataUitl parses them.
 */
public class Data {
	private float speed;
	private int distance;
	/**
	 * In kilometres: a 0x04 frame's 123456 m arrives as 123.
	 */
	private int totalDistance;
	private int energe;
	private int temperature;

	public float getSpeed() {
		return speed;
	}

	public void setSpeed(float speed) {
		this.speed = speed;
	}

	public int getDistance() {
		return distance;
	}

	public void setDistance(int distance) {
		this.distance = distance;
	}

	public int getTotalDistance() {
		return totalDistance;
	}

	public void setTotalDistance(int totalDistance) {
		this.totalDistance = totalDistance;
	}

	public int getEnerge() {
		return energe;
	}

	public void setEnerge(int energe) {
		this.energe = energe;
	}

	public int getTemperature() {
		return temperature;
	}

	public void setTemperature(int temperature) {
		this.temperature = temperature;
	}
}
