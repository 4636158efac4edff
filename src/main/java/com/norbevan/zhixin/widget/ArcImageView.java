package com.norbevan.zhixin.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An image whose bottom edge is an arc bulging downwards: the sides end ARC_HEIGHT_DP above
 * the bottom and the middle reaches the bottom. Used for the blurred header of the Mine tab.
 */
public class ArcImageView extends ImageView {

    private static final int ARC_HEIGHT_DP = 25;

    private final Path mPath = new Path();
    private final float mArcHeight;

    public ArcImageView(Context context) {
        this(context, null);
    }

    public ArcImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // For example, at density 3 the arc is 75 px high.
        mArcHeight = ARC_HEIGHT_DP * context.getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Clamped so a view lower than the arc does not start the curve above its top.
        float arc = Math.min(mArcHeight, h);
        mPath.reset();
        mPath.moveTo(0, 0);
        mPath.lineTo(0, h - arc);
        // The control point lies arc below the bottom, so the curve's lowest point is at h.
        mPath.quadTo(w / 2f, h + arc, w, h - arc);
        mPath.lineTo(w, 0);
        mPath.close();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.save();
        // The clip goes on before super.onDraw so the corners below the arc are never painted.
        // save/restore keeps the clip from reaching later drawing.
        canvas.clipPath(mPath);
        super.onDraw(canvas);
        canvas.restore();
    }
}
