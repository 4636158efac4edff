/*
 * A wrapping row layout: children are placed left to right with a 20-pixel gap and start a new row
 * when the next child would pass the right edge minus that gap. onMeasure and onLayout apply the
 * same wrap test, so the height measured here matches where children are actually placed. Width is
 * always the size from the incoming spec.
 */
package com.norbevan.zhixin.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public class CustomView extends ViewGroup {
    //子view之间的边距
    private int mleftMargin=20;
    private int mtopMargin=20;
    public CustomView(Context context) {
        this(context,null);
    }
    public CustomView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }
    public CustomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    //测量
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Children are measured with the parent's own specs, and their measured sizes drive both
        // the row count here and the positions in onLayout.
        measureChildren(widthMeasureSpec, heightMeasureSpec);

        int ratilRight=mleftMargin, ratilTop=mtopMargin;

        int widthSize=MeasureSpec.getSize(widthMeasureSpec);
        int widtMode=MeasureSpec.getMode(widthMeasureSpec);
        int heightSize=MeasureSpec.getSize(heightMeasureSpec);
        int heightMode=MeasureSpec.getMode(heightMeasureSpec);

        int width=widthSize;
        // The height is worked out under AT_MOST or UNSPECIFIED; EXACTLY uses the requested
        // height.
        if(heightMode!=MeasureSpec.EXACTLY){
//            计算好宽和高
            int maxh=0;


            for (int i=0;i<getChildCount();i++){
                int childw=getChildAt(i).getMeasuredWidth();
//                如果加上childW超出了最大的宽度
                if(ratilRight+childw+mleftMargin>widthSize){
                    ratilRight=mleftMargin;
                    ratilTop+=mtopMargin+maxh;
                    maxh=0;
                }
                maxh=Math.max(maxh,getChildAt(i).getMeasuredHeight());
                ratilRight=ratilRight+childw+mleftMargin;
            }
            // Adds the final row, as tall as its tallest child.
            ratilTop+=maxh+mtopMargin;
        }
    setMeasuredDimension(width,heightMode==MeasureSpec.EXACTLY?heightSize:ratilTop);
    }
//    给每个子view布局
    @Override
    protected void onLayout(boolean b, int l, int t, int r, int b1) {
        int ratilLeft=mleftMargin, ratilRight=mleftMargin, ratilTop=mtopMargin, rowHeight=0;
        int childWidth,childHeight;
        for (int i=0;i<getChildCount();i++){
//            获取子view的宽高
            childWidth=getChildAt(i).getMeasuredWidth();
            childHeight=getChildAt(i).getMeasuredHeight();
//            判断子view 所在位置
            ratilRight=ratilLeft+childWidth;
//            view的右边距已经处于parent以外
            if(ratilRight+mleftMargin>getWidth()){
                ratilLeft=mleftMargin;
                ratilTop+=mtopMargin+rowHeight;
                rowHeight=0;
                getChildAt(i).layout(ratilLeft,ratilTop,ratilLeft+childWidth,ratilTop+childHeight);
            }else{
                getChildAt(i).layout(ratilLeft,ratilTop,ratilRight,ratilTop+childHeight);
            }
            rowHeight=Math.max(rowHeight,childHeight);
            ratilLeft=ratilLeft+childWidth+mleftMargin;
        }
    }
}
