/*
 * Draws a bar whose fill follows two values; each setter invalidates, so onDraw repaints with the
 * new ratio.
 */
package com.bluetooth.View;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The battery bar: a horizontal bar filled to currentCount/maxCount of its width.
 */
public class SpringProgressView extends View {
	private float maxCount;
	private float currentCount;
	private Paint paint = new Paint();

	public SpringProgressView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setMaxCount(float maxCount) {
		this.maxCount = maxCount;
		invalidate();
	}

	public void setCurrentCount(float currentCount) {
		this.currentCount = currentCount;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		paint.setColor(Color.DKGRAY);
		canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
		// With maxCount 0, as before setMaxCount is called, only the grey bar is drawn and no
		// division by zero happens. E.g. width 200, max 100 and current 50 fill 100 px.
		if (maxCount > 0) {
			paint.setColor(Color.GREEN);
			canvas.drawRect(0, 0, getWidth() * currentCount / maxCount, getHeight(), paint);
		}
	}
}
