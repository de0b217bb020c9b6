/*
 * Overlay view that draws a burst. startAnim stores the ball list and runs a 500 ms animator from
 * 0 to 1. On each frame, onDraw moves every ball outward from its start point and fades it.
 */
package com.Symevia.activity.newmall.widget.blast;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 盖在对话框上的透明层: startAnim让小球从落点向四周飞散并渐隐.
 */
public class BoomView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<LittleBall> balls = new ArrayList<>();
    /**
     * Animation fraction from 0 to 1; before any startAnim it is 0 and the ball list is empty, so
     * nothing is drawn.
     */
    private float progress;

    public BoomView(Context context) {
        super(context);
    }

    public BoomView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startAnim(List<LittleBall> balls) {
        this.balls = balls;
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(500);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                progress = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // On the last frame progress reaches 1, so nothing is drawn and the burst disappears.
        if (progress >= 1f) {
            return;
        }
        // Balls travel up to a quarter of the view width: with width 400 at progress 0.5, distance
        // is 50 and alpha is 127.
        float distance = progress * getWidth() / 4f;
        for (LittleBall ball : balls) {
            paint.setColor(ball.color);
            paint.setAlpha((int) (255 * (1 - progress)));
            canvas.drawCircle(ball.x + ball.dx * distance, ball.y + ball.dy * distance, ball.radius, paint);
        }
    }
}
