/*
 * Holds a pointer drawable and its rotation in degrees. setImage and setRotate notify the
 * registered callback, so setCallBack, which DialPointerView.addPointer performs, must come first.
 */
package com.bluetooth.View;

import android.graphics.drawable.Drawable;

public class Pointer {
	private Drawable image;
	private float rotate=3;
	private UpdateCallBack callBack;

	public Pointer(Drawable image, float rotate) {
		this.image = image;
		this.rotate = rotate;
	}

	public Pointer(Drawable image) {
		this(image, 0f);
	}

	public Drawable getImage() {
		return image;
	}

	public void setImage(Drawable image) {
		this.image = image;
		callBack.onUpdate();
	}

	public float getRotate() {
		return rotate;
	}

	public void setRotate(float rotate) {
		this.rotate = rotate;
		callBack.onUpdate();
	}

	public void setCallBack(UpdateCallBack callBack) {
		this.callBack = callBack;
	}

	/**
	 * Implemented by the view that redraws on change.
	 */
	public interface UpdateCallBack {
		void onUpdate();
	}

}
