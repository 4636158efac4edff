/*
 * One grid cell: a center-cropped image that fills the cell, with a delete icon stacked in the top
 * end corner that stays hidden unless delete mode is on. NineGridView sets the icon and the mode
 * through the package-private methods and listens for clicks on both image views.
 */
package com.norbevan.baselib.widget.ninegridview;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * 九宫格的一个格子：图片，编辑模式下右上角带删除图标
 */
public class NineGirdImageContainer extends FrameLayout {

    private final ImageView mImageView;
    private final ImageView mDeleteView;
    private float mRatioOfDeleteIcon = 0.2f;

    public NineGirdImageContainer(Context context) {
        super(context);
        mImageView = new ImageView(context);
        mImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(mImageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mDeleteView = new ImageView(context);
        mDeleteView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        mDeleteView.setVisibility(GONE);
        // The icon starts at 0x0; its real size is set in onMeasure from the cell width.
        addView(mDeleteView, new LayoutParams(0, 0, Gravity.TOP | Gravity.END));
    }

    public ImageView getImageView() {
        return mImageView;
    }

    ImageView getDeleteView() {
        return mDeleteView;
    }

    void setDeleteIcon(int resId, float ratio) {
        mRatioOfDeleteIcon = ratio;
        // A zero id leaves the current icon drawable as it is, and only the ratio changes.
        if (resId != 0) {
            mDeleteView.setImageResource(resId);
        }
    }

    void setIsDeleteMode(boolean deleteMode) {
        mDeleteView.setVisibility(deleteMode ? VISIBLE : GONE);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The delete icon is a square whose side is a fraction of the cell width.
        int side = (int) (MeasureSpec.getSize(widthMeasureSpec) * mRatioOfDeleteIcon);
        // The icon's layout params are resized before super.onMeasure, so the frame measures the
        // icon at the new size; a 100px cell with ratio 0.2 gives a 20px icon.
        LayoutParams lp = (LayoutParams) mDeleteView.getLayoutParams();
        lp.width = side;
        lp.height = side;
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
