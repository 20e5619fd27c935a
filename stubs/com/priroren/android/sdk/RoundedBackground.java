// Stand-in for the ad SDK's row background: a plain light fill with rounded corners.
package com.priroren.android.sdk;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

class RoundedBackground extends Drawable {
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final float radius;

	RoundedBackground(float radius) {
		this.radius = radius;
		paint.setColor(0xfff4f4f4);
	}

	@Override
	public void draw(Canvas canvas) {
		canvas.drawRoundRect(new RectF(getBounds()), radius, radius, paint);
	}

	@Override
	public void setAlpha(int alpha) {
		paint.setAlpha(alpha);
	}

	@Override
	public void setColorFilter(ColorFilter filter) {
		paint.setColorFilter(filter);
	}

	@Override
	public int getOpacity() {
		return PixelFormat.TRANSLUCENT;
	}
}
