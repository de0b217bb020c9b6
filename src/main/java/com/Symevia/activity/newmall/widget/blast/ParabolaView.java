/*
 * Image view that plays the add-to-cart flight. startAnim moves the image along an arc toward a
 * point in parent coordinates while shrinking it. When the flight ends, the view is restored and,
 * if a listener is set, twelve balls are built at that point and passed to it.
 */
package com.Symevia.activity.newmall.widget.blast;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 加入购物车时的商品图: startAnim让图片沿抛物线飞到(x, y)(父布局坐标), 落点处炸成小球交给AnimEndInterface.
 */
public class ParabolaView extends ImageView {

    private static final int[] COLORS = {Color.RED, Color.YELLOW, Color.GREEN, Color.BLUE, Color.MAGENTA, Color.CYAN};

    public interface AnimEndInterface {
        void onDrawBall(List<LittleBall> balls);
    }

    private AnimEndInterface mAnimEndInterface;

    public ParabolaView(Context context) {
        super(context);
    }

    public ParabolaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setmAnimEndInterface(AnimEndInterface animEndInterface) {
        mAnimEndInterface = animEndInterface;
    }

    public void startAnim(final int x, final int y) {
        // Offsets are measured from the view's center, computed from its left and top in the
        // parent, to the target point.
        final float dx = x - (getLeft() + getWidth() / 2f);
        final float dy = y - (getTop() + getHeight() / 2f);
        final float arc = getHeight();
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(600);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float t = (float) animation.getAnimatedValue();
                setTranslationX(dx * t);
                // The term 4*arc*t*(1-t) is zero at both ends and equals the view height at t =
                // 0.5, lifting the image above the straight path; scale shrinks from 1 to 0.2.
                setTranslationY(dy * t - 4 * arc * t * (1 - t));
                setScaleX(1 - 0.8f * t);
                setScaleY(1 - 0.8f * t);
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Transforms are reset so the image reappears at its original place once the
                // flight ends.
                setTranslationX(0);
                setTranslationY(0);
                setScaleX(1);
                setScaleY(1);
                if (mAnimEndInterface == null) {
                    return;
                }
                List<LittleBall> balls = new ArrayList<>();
                // Radius is a twentieth of the width with a floor of 4, so width 200 gives 10. The
                // twelve balls are 30 degrees apart with unit directions, and the colors repeat
                // every six balls.
                float radius = Math.max(4, getWidth() / 20f);
                for (int i = 0; i < 12; i++) {
                    double angle = Math.PI * 2 * i / 12;
                    balls.add(new LittleBall(x, y, (float) Math.cos(angle), (float) Math.sin(angle), radius, COLORS[i % COLORS.length]));
                }
                mAnimEndInterface.onDrawBall(balls);
            }
        });
        animator.start();
    }
}
