package com.norbevan.zhixin.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚动选择器
 * Draws the items as a vertical wheel: the selected one in the middle, large and dark, the
 * others above and below, smaller and paler the farther they are. Dragging moves the wheel one
 * item per row height; on release it settles on the nearest item and reports it to the
 * listener. The list does not wrap around.
 */
public class PickerScrollView extends View {

    /** Distance between two rows, in multiples of the small text size. */
    private static final float MARGIN_ALPHA = 2.8f;
    /**
     * Only the item nearest the middle is drawn in the dark colour; the rest use the lighter one.
     */
    private static final int SELECTED_COLOR = Color.parseColor("#333333");
    private static final int NORMAL_COLOR = Color.parseColor("#999999");

    private final List<Pickers> mDataList = new ArrayList<>();
    private int mCurrentSelected;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private float mMaxTextSize;
    private float mMinTextSize;
    private int mViewHeight;
    private int mViewWidth;

    private float mLastDownY;
    /** Offset of the wheel from its resting place while dragging or settling. */
    private float mMoveLen;
    private ValueAnimator mSettle;
    private onSelectListener mSelectListener;

    public PickerScrollView(Context context) {
        this(context, null);
    }

    public PickerScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOnSelectListener(onSelectListener listener) {
        mSelectListener = listener;
    }

    /**
     * 设置数据；the first item is selected until setSelected says otherwise.
     */
    public void setData(List<Pickers> datas) {
        mDataList.clear();
        if (datas != null) {
            mDataList.addAll(datas);
        }
        // New data always starts at the first item with no drag offset left over.
        mCurrentSelected = 0;
        mMoveLen = 0;
        invalidate();
    }

    /**
     * 设置选中项（下标）。The listener is not called.
     */
    public void setSelected(int selected) {
        // An index out of range is ignored and the current selection stays.
        if (selected < 0 || selected >= mDataList.size()) {
            return;
        }
        mCurrentSelected = selected;
        mMoveLen = 0;
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mViewHeight = h;
        mViewWidth = w;
        // For example, h = 700 gives a largest text of 100 px, a smallest of 62.5 px and a row
        // height of 2.8 × 62.5 = 175 px.
        mMaxTextSize = mViewHeight / 7f;
        mMinTextSize = mMaxTextSize / 1.6f;
    }

    private float rowHeight() {
        return MARGIN_ALPHA * mMinTextSize;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Before the first layout the height is 0 and there is nothing to place.
        if (mDataList.isEmpty() || mViewHeight == 0) {
            return;
        }
        drawItem(canvas, mCurrentSelected, mMoveLen);
        for (int i = 1; mCurrentSelected - i >= 0; i++) {
            float offset = mMoveLen - i * rowHeight();
            // Items more than a row beyond the top edge are not drawn. The loop below does the
            // same for the bottom edge.
            if (offset < -mViewHeight / 2f - rowHeight()) {
                break;
            }
            drawItem(canvas, mCurrentSelected - i, offset);
        }
        for (int i = 1; mCurrentSelected + i < mDataList.size(); i++) {
            float offset = mMoveLen + i * rowHeight();
            if (offset > mViewHeight / 2f + rowHeight()) {
                break;
            }
            drawItem(canvas, mCurrentSelected + i, offset);
        }
    }

    /**
     * Draws one item offset from the middle; size and opacity fall off with the distance.
     */
    private void drawItem(Canvas canvas, int index, float offset) {
        // The scale is 1 in the middle and 0 at a quarter of the height from it. For example, with
        // h = 700, an offset of 87.5 gives 1 − 0.5² = 0.75.
        float scale = parabola(mViewHeight / 4f, offset);
        mPaint.setTextSize((mMaxTextSize - mMinTextSize) * scale + mMinTextSize);
        // Within half a row of the middle counts as selected, which matches the point where a drag
        // switches mCurrentSelected.
        mPaint.setColor(Math.abs(offset) < rowHeight() / 2f ? SELECTED_COLOR : NORMAL_COLOR);
        // Alpha runs from 255 in the middle down to 120 at scale 0.
        mPaint.setAlpha((int) ((255 - 120) * scale + 120));
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        // fm.top and fm.bottom are measured from the baseline, so subtracting their mean centres
        // the glyphs on the row's middle.
        float baseline = mViewHeight / 2f + offset - (fm.bottom + fm.top) / 2f;
        canvas.drawText(mDataList.get(index).getShowConetnt(), mViewWidth / 2f, baseline, mPaint);
    }

    /**
     * 1 at the middle, falling to 0 at zero distance from it, as a parabola.
     */
    private static float parabola(float zero, float x) {
        // This is clamped at 0 so distant items keep the smallest size instead of turning
        // negative.
        float f = (float) (1 - Math.pow(x / zero, 2));
        return f < 0 ? 0 : f;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no items the touch is not consumed and reaches the parent.
        if (mDataList.isEmpty()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (mSettle != null) {
                    // Grabbing the wheel mid-settle stops it there. The cancel flag in settle
                    // keeps that animation from reporting a selection.
                    mSettle.cancel();
                }
                mLastDownY = event.getY();
                // This keeps a scrolling parent from taking over vertical drags on the wheel.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // Moves are added as deltas from the previous event, not from the down point.
                mMoveLen += event.getY() - mLastDownY;
                mLastDownY = event.getY();
                float row = rowHeight();
                // Dragging down past half a row brings the previous item to the middle, up the next.
                while (mMoveLen > row / 2f && mCurrentSelected > 0) {
                    mCurrentSelected--;
                    mMoveLen -= row;
                }
                while (mMoveLen < -row / 2f && mCurrentSelected < mDataList.size() - 1) {
                    mCurrentSelected++;
                    mMoveLen += row;
                }
                // At either end the wheel can be pulled at most half a row.
                if (mCurrentSelected == 0 && mMoveLen > row / 2f) {
                    mMoveLen = row / 2f;
                }
                if (mCurrentSelected == mDataList.size() - 1 && mMoveLen < -row / 2f) {
                    mMoveLen = -row / 2f;
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                settle();
                break;
            default:
                break;
        }
        return true;
    }

    private void settle() {
        // With no offset the result is reported at once, so even a tap without movement calls the
        // listener.
        if (mMoveLen == 0) {
            performSelect();
            return;
        }
        mSettle = ValueAnimator.ofFloat(mMoveLen, 0f);
        mSettle.setDuration(150);
        mSettle.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mMoveLen = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        mSettle.addListener(new AnimatorListenerAdapter() {
            // ValueAnimator also calls onAnimationEnd after a cancel, so this flag tells the two
            // apart. Each settle builds a fresh animator and flag.
            private boolean mCancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                mCancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!mCancelled) {
                    // This sets exactly 0 so no float residue from the last animated frame
                    // remains.
                    mMoveLen = 0;
                    performSelect();
                }
            }
        });
        mSettle.start();
    }

    private void performSelect() {
        if (mSelectListener != null) {
            // The listener fires on every release, even when the item did not change.
            mSelectListener.onSelect(mDataList.get(mCurrentSelected));
        }
    }

    public interface onSelectListener {
        void onSelect(Pickers pickers);
    }
}
