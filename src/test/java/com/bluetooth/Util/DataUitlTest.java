/*
 * Tests DataUitl's parsing, which keeps state between calls: a frame split across notifications is
 * joined, a 0x04 frame's total distance waits for the next 0x00 frame, and a frame with a bad tail
 * is dropped. When a call completes no 0x00 frame, it returns the same list as the previous call,
 * and assertSame checks this.
 */
package com.bluetooth.Util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.bluetooth.data.Data;
import com.bluetooth.data.Data0x00;
import com.bluetooth.wheel.Wheel;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;

public class DataUitlTest {
	/** 0x00 frame: voltage 6000, speed 1000, trip 1500 m, temperature 3921. */
	public static final String FRAME_0X00 = "55AA177003E8000005DC00000F510000000000005A5A5A5A";
	/** 0x04 frame: total 123456 m. */
	public static final String FRAME_0X04 = "55AA0001E24000000000000000000000000004005A5A5A5A";

	@Test
	public void rebuildsA0x00FrameThatArrivesInTwoPieces() {
		byte[] frame = Wheel.frame(FRAME_0X00);
		// The first 20 bytes, one notification's worth, complete no frame; the last 4 bytes finish
		// it.
		ArrayList<Data0x00> before = DataUitl.parse(Arrays.copyOf(frame, 20));
		ArrayList<Data0x00> after = DataUitl.parse(Arrays.copyOfRange(frame, 20, 24));
		assertNotSame(before, after);
		Data0x00 data = after.get(0);
		assertEquals(50, data.getEnerge());
		assertEquals(36.0f, data.getSpeed(), 0.01f);
		assertEquals(1500, data.getDistance());
		assertEquals(45, data.getTemperature());
	}

	@Test
	public void showsA0x04FramesTotalDistanceInTheNext0x00Frame() {
		// Parsing a whole frame first gives a known previous list to compare against.
		ArrayList<Data0x00> before = DataUitl.parse(Wheel.frame(FRAME_0X00));
		assertSame(before, DataUitl.parse(Wheel.frame(FRAME_0X04)));
		assertEquals(123, DataUitl.parse(Wheel.frame(FRAME_0X00)).get(0).getTotalDistance());
	}

	@Test
	public void dropsAFrameWhoseTailIsWrongAndTakesTheNext() {
		ArrayList<Data0x00> before = DataUitl.parse(Wheel.frame(FRAME_0X00));
		byte[] broken = Wheel.frame(FRAME_0X00);
		// Byte 21 lies in the 5A5A5A5A tail.
		broken[21] = 0;
		assertSame(before, DataUitl.parse(broken));
		assertEquals(45, DataUitl.parse(Wheel.frame(FRAME_0X00)).get(0).getTemperature());
	}

	@Test
	public void parsesTheTextForm() {
		assertEquals(123, DataUitl.parseTotalDistance("85 -86 00 01 -30 64"));
		Data data = DataUitl.parseText("85 -86 23 112 03 -24 00 00 05 -36 00 00 15 81 00 00 00 00 00 00 90 90 90 90").get(0);
		assertEquals(36.0f, data.getSpeed(), 0.01f);
		assertEquals(1500, data.getDistance());
		assertEquals(46, data.getTemperature());
		assertEquals(50, data.getEnerge());
		assertEquals(123, data.getTotalDistance());
		// parseText returns null for a 0x04 frame and for a text too short to be a frame.
		assertNull(DataUitl.parseText("85 -86 00 01 -30 64 00 00 00 00 00 00 00 00 00 00 00 00 04 00 90 90 90 90"));
		assertNull(DataUitl.parseText("85 -86 23 112"));
	}
}
