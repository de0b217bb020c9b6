/*
 * Supplies MaskedImage with a mask that is an opaque black oval filling the view's bounds, so the
 * image is cut to that oval.
 */
package com.Symevia.activity.auxball;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

/**
 * Drives a mask which makes the source a circular shape.
 */
public class CircularImage extends MaskedImage {

  public CircularImage(Context context) {
    super(context);
  }

  public CircularImage(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public CircularImage(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  /**
   * Builds a new view-sized bitmap on each call; pixels outside the oval stay transparent. A
   * 200x100 view yields an ellipse, not a circle, and zero width or height before layout makes
   * createBitmap throw IllegalArgumentException.
   */
  @Override public Bitmap createMask() {
    Bitmap mask = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(mask);

    Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    paint.setColor(0xff000000);

    final float width = getWidth();
    final float height = getHeight();

    canvas.drawOval(new RectF(0, 0, width, height), paint);

    return mask;
  }
}
