/*
 * Immutable data for one particle: start point, direction, radius and color, read directly by
 * BoomView in the same package.
 */
package com.Symevia.activity.newmall.widget.blast;

/**
 * 爆炸出的一个小球: 从(x, y)出发, 沿(dx, dy)方向飞出.
 */
public class LittleBall {

    final float x;
    final float y;
    final float dx;
    final float dy;
    final float radius;
    final int color;

    public LittleBall(float x, float y, float dx, float dy, float radius, int color) {
        this.x = x;
        this.y = y;
        this.dx = dx;
        this.dy = dy;
        this.radius = radius;
        this.color = color;
    }
}
