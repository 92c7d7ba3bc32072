package com.bluetooth.data;

/**
 * The values of a 0x00 frame.
 */
public class Data0x00 extends Data {
}
