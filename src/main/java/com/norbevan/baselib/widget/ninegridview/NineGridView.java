/*
 * Grid view group that turns a copied list of image beans into child cells. It rebuilds every
 * child in refresh whenever the data, edit mode, limit or delete icon settings change, while the
 * spacing, column and single-image settings only request a new layout. onMeasure and onLayout
 * share getCellSize and isSingleLayout, so both place children the same way: either one image at a
 * fixed width and ratio, or square cells filled row by row. Clicks on images, delete icons and the
 * add-more cell all go to the single listener.
 */
package com.norbevan.baselib.widget.ninegridview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 九宫格图片控件
 * Shows the images of setDataList in a grid of setColumnCount columns. In edit mode every image
 * has a delete icon and, while fewer than setMaxNum images are shown, an "add more" cell follows
 * the images.
 */
public class NineGridView extends ViewGroup {

    private final List<NineGridBean> mDataList = new ArrayList<>();
    private INineGridImageLoader mImageLoader;
    private onItemClickListener mListener;

    private int mColumnCount = 3;
    private int mMaxNum = 9;
    private int mSpaceSize;            //格子间距（px）
    private boolean mIsEditMode;
    private boolean mIsSingleImageMode;//只有一张图片时按 singleImageSize / ratio 显示
    private int mSingleImageSize;      //单张图片宽度（px）
    private float mSingleImageRatio = 1f;
    private int mIcDeleteResId;
    private float mRatioOfDeleteIcon = 0.2f;
    private int mIcAddMoreResId;

    /**
     * Created on first need and added again after each refresh, so it keeps its click listener and
     * icon across rebuilds.
     */
    private ImageView mAddMoreView;

    public NineGridView(Context context) {
        super(context);
    }

    public NineGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NineGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setImageLoader(INineGridImageLoader imageLoader) {
        mImageLoader = imageLoader;
    }

    public void setColumnCount(int columnCount) {
        // Clamped to at least 1 because the column count divides widths and child indexes during
        // layout.
        mColumnCount = Math.max(1, columnCount);
        requestLayout();
    }

    /**
     * @param isEditMode        编辑模式：显示删除图标和添加按钮
     * @param isSingleImageMode 只有一张图片时是否按 setSingleImageSize / setSingleImageRatio 显示
     */
    public void setIsEditMode(boolean isEditMode, boolean isSingleImageMode) {
        mIsEditMode = isEditMode;
        mIsSingleImageMode = isSingleImageMode;
        refresh();
    }

    /**
     * 单张图片宽度（dp）
     */
    public void setSingleImageSize(int sizeDp) {
        // Stored in pixels; while it is 0 the single-image layout is never used.
        mSingleImageSize = dp2px(sizeDp);
        requestLayout();
    }

    /**
     * 单张图片高宽比
     */
    public void setSingleImageRatio(float ratio) {
        mSingleImageRatio = ratio;
        requestLayout();
    }

    public void setMaxNum(int maxNum) {
        mMaxNum = maxNum;
        refresh();
    }

    /**
     * 格子间距（dp）
     */
    public void setSpcaeSize(int spaceDp) {
        mSpaceSize = dp2px(spaceDp);
        requestLayout();
    }

    public void setIcDeleteResId(int resId) {
        mIcDeleteResId = resId;
        refresh();
    }

    /**
     * 删除图标边长占格子宽度的比例
     */
    public void setRatioOfDeleteIcon(float ratio) {
        mRatioOfDeleteIcon = ratio;
        refresh();
    }

    public void setIcAddMoreResId(int resId) {
        mIcAddMoreResId = resId;
        if (mAddMoreView != null) {
            // Only an add-more view that already exists needs updating; one built later reads the
            // field itself.
            mAddMoreView.setImageResource(resId);
        }
    }

    public void setOnItemClickListener(onItemClickListener listener) {
        mListener = listener;
    }

    /**
     * 设置图片数据
     * The list is copied; later changes to the caller's list need another setDataList call.
     */
    public void setDataList(List<NineGridBean> dataList) {
        mDataList.clear();
        // A null list leaves the grid empty.
        if (dataList != null) {
            mDataList.addAll(dataList);
        }
        refresh();
    }

    private void refresh() {
        // Every child is discarded and recreated, so each refresh asks the loader to display every
        // image again.
        removeAllViews();
        // At most mMaxNum images are shown even if the list holds more; 11 items with a limit of 9
        // show 9 cells and no add-more cell.
        int count = Math.min(mDataList.size(), mMaxNum);
        for (int i = 0; i < count; i++) {
            addView(createImageContainer(i, mDataList.get(i)));
        }
        // The add-more cell comes after the images, so it takes the next grid slot.
        if (mIsEditMode && count < mMaxNum) {
            addView(getAddMoreView());
        }
        requestLayout();
    }

    /**
     * Position and bean are captured when the cell is built; this stays consistent because each
     * delete calls refresh, which rebuilds every cell with new positions.
     */
    private NineGirdImageContainer createImageContainer(final int position, final NineGridBean bean) {
        final NineGirdImageContainer container = new NineGirdImageContainer(getContext());
        container.setDeleteIcon(mIcDeleteResId, mRatioOfDeleteIcon);
        container.setIsDeleteMode(mIsEditMode);
        if (mImageLoader != null) {
            mImageLoader.displayNineGridImage(getContext(), bean.getPicPath(), container.getImageView());
        }
        container.getImageView().setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onNineGirdItemClick(position, bean, container);
                }
            }
        });
        container.getDeleteView().setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removing and then refreshing renumbers the remaining cells; the listener still
                // gets the removed item's old position and bean, and the container passed to it is
                // no longer a child of the grid.
                mDataList.remove(position);
                refresh();
                if (mListener != null) {
                    mListener.onNineGirdItemDeleted(position, bean, container);
                }
            }
        });
        return container;
    }

    private ImageView getAddMoreView() {
        if (mAddMoreView == null) {
            mAddMoreView = new ImageView(getContext());
            mAddMoreView.setScaleType(ImageView.ScaleType.FIT_XY);
            if (mIcAddMoreResId != 0) {
                mAddMoreView.setImageResource(mIcAddMoreResId);
            }
            mAddMoreView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With a limit of 9 and 4 images the listener receives 5; the cell is only
                    // added while fewer than mMaxNum images are shown, so this value is at least
                    // 1.
                    if (mListener != null) {
                        // The number of images that can still be added.
                        mListener.onNineGirdAddMoreClick(mMaxNum - mDataList.size());
                    }
                }
            });
        }
        return mAddMoreView;
    }

    private boolean isSingleLayout() {
        // True only when exactly one image is the only child, so in edit mode with a limit above 1
        // the add-more cell forces the grid layout even for a single image.
        return mIsSingleImageMode && mSingleImageSize > 0 && getChildCount() == 1 && mDataList.size() == 1;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Content width excludes the horizontal padding; the view always takes the full given
        // width, and only its height is computed.
        int width = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int childCount = getChildCount();
        int height = 0;
        if (childCount > 0) {
            if (isSingleLayout()) {
                // The width is capped by the content width and the height follows the ratio; 200px
                // wide at ratio 1.5 is 300px tall.
                int singleWidth = Math.min(mSingleImageSize, width);
                int singleHeight = (int) (singleWidth * mSingleImageRatio);
                getChildAt(0).measure(MeasureSpec.makeMeasureSpec(singleWidth, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(singleHeight, MeasureSpec.EXACTLY));
                height = singleHeight;
            } else {
                int cellSize = getCellSize(width);
                // Rows round up: with 330px of content, 3 columns and 15px spacing each cell is
                // 100px, and 5 children make 2 rows, 2*100+15 = 215px tall.
                int rows = (childCount + mColumnCount - 1) / mColumnCount;
                int cellSpec = MeasureSpec.makeMeasureSpec(cellSize, MeasureSpec.EXACTLY);
                for (int i = 0; i < childCount; i++) {
                    getChildAt(i).measure(cellSpec, cellSpec);
                }
                height = rows * cellSize + (rows - 1) * mSpaceSize;
            }
        }
        // With no children the height is only the vertical padding.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), height + getPaddingTop() + getPaddingBottom());
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int childCount = getChildCount();
        if (childCount == 0) {
            return;
        }
        int left = getPaddingLeft();
        int top = getPaddingTop();
        // This is the same check as in onMeasure, so the single child is placed at its measured
        // size in the top-left corner of the content area.
        if (isSingleLayout()) {
            View child = getChildAt(0);
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            return;
        }
        // The cell size is recomputed from the final width rather than carried over from
        // onMeasure.
        int cellSize = getCellSize(r - l - getPaddingLeft() - getPaddingRight());
        for (int i = 0; i < childCount; i++) {
            // Children fill rows left to right; with 3 columns, index 4 lands in row 1, column 1.
            int row = i / mColumnCount;
            int column = i % mColumnCount;
            int childLeft = left + column * (cellSize + mSpaceSize);
            int childTop = top + row * (cellSize + mSpaceSize);
            getChildAt(i).layout(childLeft, childTop, childLeft + cellSize, childTop + cellSize);
        }
    }

    private int getCellSize(int width) {
        // Spacing sits only between cells, hence columns minus one gaps. The result is floored at
        // 0 when spacing exceeds the width, and integer division leaves any spare pixels at the
        // end.
        return Math.max(0, (width - (mColumnCount - 1) * mSpaceSize) / mColumnCount);
    }

    private int dp2px(int dp) {
        // Converts with the display density and truncates toward zero.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    /**
     * 九宫格点击回调
     */
    public interface onItemClickListener {

        /**
         * 点击添加按钮
         *
         * @param num 还能添加的图片数
         */
        void onNineGirdAddMoreClick(int num);

        /**
         * 点击图片
         */
        void onNineGirdItemClick(int position, NineGridBean gridBean, NineGirdImageContainer imageView);

        /**
         * 删除图片（控件已移除该图片）
         */
        void onNineGirdItemDeleted(int position, NineGridBean gridBean, NineGirdImageContainer imageView);
    }
}
