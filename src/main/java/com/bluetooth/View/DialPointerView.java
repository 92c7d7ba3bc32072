/*
 * Draws a dial drawable scaled to fit the view, pointer drawables rotated about its center, and a
 * temperature text. Each added Pointer gets this view as its callback, so its setRotate or
 * setImage invalidates the view and triggers a redraw. isChanged is set by a new dial, a new
 * pointer or a size change. It makes the next onDraw recompute drawable bounds, and onDraw then
 * clears it.
 */
package com.bluetooth.View;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.example.bluetooth.le.R;

import java.util.HashSet;
import java.util.Set;

public class DialPointerView extends View implements Pointer.UpdateCallBack {
	private Drawable imageDial;
	private Set<Pointer> pointers = new HashSet<Pointer>();
	private int imageDialWidth, imageDialHeight;
	private int imageDialShortSide;
	private boolean isChanged;
	/**
	 * Drawn with "℃" appended. Setting it does not invalidate, so the new value shows on the next
	 * redraw.
	 */
	private String temperature = "0";
	public void setTemperature(String temperature) {
		this.temperature = temperature;
	}

	public DialPointerView(Context context) {
		this(context, null);
	}

	public DialPointerView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public DialPointerView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.imageDial = getResources().getDrawable(R.drawable.yibiaopan);
		calculateDialSize();
	}

	public Drawable getImageDial() {
		return imageDial;
	}

	public void setImageDial(Drawable imageDial) {
		this.imageDial = imageDial;
		calculateDialSize();
		isChanged = true;
		onUpdate();
	}

	public void addPointer(Pointer pointer) {
		this.pointers.add(pointer);
		// Registering the callback lets the pointer's setters redraw this view.
		pointer.setCallBack(this);
		isChanged = true;
		onUpdate();
	}

	/**
	 * Does not set isChanged, so the remaining pointers keep their bounds.
	 */
	public void removePointer(Pointer pointer) {
		this.pointers.remove(pointer);
		onUpdate();
	}

	/**
	 * Uses intrinsic size; a drawable without one reports -1.
	 */
	private void calculateDialSize() {
		this.imageDialWidth = imageDial.getIntrinsicWidth();
		this.imageDialHeight = imageDial.getIntrinsicHeight();
		this.imageDialShortSide = Math.min(imageDialWidth, imageDialHeight);
	}


	/**
	 * Shrinks the dial's intrinsic size to fit constrained specs. An EXACTLY side also sets the
	 * other side's scale to keep the aspect ratio, and the larger scale wins. For example, a
	 * 400x300 dial with width EXACTLY 200 and height unspecified measures 200x150.
	 * resolveSizeAndState then clamps to the spec.
	 */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int widthMode = MeasureSpec.getMode(widthMeasureSpec);
		int widthSize = MeasureSpec.getSize(widthMeasureSpec);
		int heightMode = MeasureSpec.getMode(heightMeasureSpec);
		int heightSize = MeasureSpec.getSize(heightMeasureSpec);

		float widthScale = 1f, heightScale = 1f;
		if (widthMode != MeasureSpec.UNSPECIFIED && widthSize < imageDialWidth)
			widthScale = (float) widthSize / imageDialWidth;
		if (heightMode != MeasureSpec.UNSPECIFIED && heightSize < imageDialHeight)
			heightScale = (float) heightSize / imageDialHeight;

		if (widthMode == MeasureSpec.EXACTLY)
			heightScale = (float) widthSize / imageDialWidth;
		if (heightMode == MeasureSpec.EXACTLY)
			widthScale = (float) heightSize / imageDialHeight;

		float scale = Math.max(widthScale, heightScale);
		setMeasuredDimension(
				resolveSizeAndState((int) (imageDialWidth * scale), widthMeasureSpec, 0),
				resolveSizeAndState((int) (imageDialHeight * scale), heightMeasureSpec, 0));
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		isChanged = true;
	}
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		Paint paint = new Paint();
		paint.setColor(Color.parseColor("#ff5809"));
		paint.setTextSize(42);
		
		// Drawn before any canvas scaling, so the text keeps its pixel size and position.
		canvas.drawText(temperature + "℃", 50, 80, paint);
		
		
		int right = getRight(), left = getLeft();
		int bottom = getBottom(), top = getTop();


		float scale = .0f;
		int xcenter = (right - left) / 2;
		int ycenter = (bottom - top) / 2;
		int deltaWidth = (right - left) - imageDialWidth;
		int deltaHeight = (bottom - top) - imageDialHeight;
		boolean needZoom = (deltaWidth != 0 || deltaHeight != 0);
		if (needZoom) {
			float scaleWidth = (float) (right - left) / imageDialWidth;
			float scaleHeight = (float) (bottom - top) / imageDialHeight;
			// The smaller ratio fits the whole dial. Bounds stay at intrinsic size, and the canvas
			// scale does the zoom around the center.
			scale = Math.min(scaleWidth, scaleHeight);
			canvas.save();
			canvas.scale(scale, scale, xcenter, ycenter);
		}

		Drawable dial = this.imageDial;
		// Bounds are recomputed only after a size change or a new dial or pointer.
		if (isChanged) {
			dial.setBounds(xcenter - imageDialWidth / 2,
					ycenter - imageDialHeight / 2,
					xcenter + imageDialWidth / 2,
					ycenter + imageDialHeight / 2);
		}
		dial.draw(canvas);
		for (Pointer p : this.pointers) {
			// Each pointer's rotation is saved and restored so it doesn't carry over to the next
			// pointer.
			canvas.save();
			canvas.rotate(p.getRotate(), xcenter, ycenter);
			Drawable pointerImage = p.getImage();
			if (isChanged) {
				int pointerOriginalWidth = pointerImage.getIntrinsicWidth();
				int pointerOriginalHeight = pointerImage.getIntrinsicHeight();
				// Fits the pointer inside the dial's short side: a 30x600 pointer on a 300-pixel
				// side gets min(10, 0.5) = 0.5, so it draws at 15x300.
				scale = Math.min((float) imageDialShortSide / pointerOriginalWidth,
						(float) imageDialShortSide / pointerOriginalHeight);
				int pointerRealWidth = (int) (pointerOriginalWidth * scale);
				int pointerRealHeight = (int) (pointerOriginalHeight * scale);
				pointerImage.setBounds(xcenter - pointerRealWidth / 2,
						ycenter - pointerRealHeight / 2,
						xcenter + pointerRealWidth / 2,
						ycenter + pointerRealHeight / 2);
			}
			pointerImage.draw(canvas);
			canvas.restore();
		}

		if (needZoom) {
			canvas.restore();
		}

		if (isChanged) {
			isChanged = false;
		}
	}

	@Override
	public void onUpdate() {
		invalidate();
	}

}
