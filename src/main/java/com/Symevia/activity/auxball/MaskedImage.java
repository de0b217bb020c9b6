/*
 * Draws its drawable stretched to the view, then draws a subclass-made mask over it with DST_IN,
 * so the picture keeps only the mask's alpha. Both are drawn into an offscreen layer, so the cut
 * touches only this view's pixels. The mask is built lazily and rebuilt when the view size
 * changes.
 */
package com.Symevia.activity.auxball;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * ImageView drawn through a mask: only the opaque part of createMask() shows the picture.
 */
public abstract class MaskedImage extends ImageView {

  private static final PorterDuffXfermode MASK_XFERMODE = new PorterDuffXfermode(PorterDuff.Mode.DST_IN);
  private Bitmap mask;
  private Paint paint;

  public MaskedImage(Context context) {
    super(context);
  }

  public MaskedImage(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public MaskedImage(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  /**
   * Called from onDraw only while the view has a non-zero size; a result whose size differs from
   * the view is rebuilt on every draw.
   */
  public abstract Bitmap createMask();

  @Override protected void onDraw(Canvas canvas) {
    Drawable drawable = getDrawable();
    if (drawable == null || getWidth() == 0 || getHeight() == 0) {
      return;
    }
    if (paint == null) {
      paint = new Paint();
      paint.setFilterBitmap(false);
      paint.setXfermode(MASK_XFERMODE);
    }
    if (mask == null || mask.getWidth() != getWidth() || mask.getHeight() != getHeight()) {
      mask = createMask();
    }
    int layer = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
    drawable.setBounds(0, 0, getWidth(), getHeight());
    drawable.draw(canvas);
    canvas.drawBitmap(mask, 0, 0, paint);
    canvas.restoreToCount(layer);
  }
}
