/*
 * Image view that draws its content clipped to a circle centered in the view, whose diameter is
 * the shorter side, with the clip applied only around the superclass drawing.
 */
package com.norbevan.baselib.widget.image;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * 圆形图片（头像）
 * The drawable is clipped to the largest circle that fits the view.
 */
public class ShapeImageView extends AppCompatImageView {

    private final Path mClipPath = new Path();

    public ShapeImageView(Context context) {
        super(context);
    }

    public ShapeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShapeImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        // The path is reused across draws but rebuilt each time because the size can change; a
        // 200x100 view gives center (100, 50) and radius 50.
        mClipPath.reset();
        mClipPath.addCircle(width / 2f, height / 2f, Math.min(width, height) / 2f, Path.Direction.CW);
        // Restoring to the saved count keeps the circular clip from affecting anything drawn after
        // onDraw.
        int save = canvas.save();
        canvas.clipPath(mClipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
