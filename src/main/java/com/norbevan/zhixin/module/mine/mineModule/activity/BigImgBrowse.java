/*
 * Full-screen image pager opened with a URL list and start index from the intent, with a row of
 * dots marking the current page. On a page change the previous image is reset, and the new page's
 * ZoomImageView is looked up by position in ViewsMap, which is shared with the adapter, and
 * becomes hy1, the target of the touch handler. A single-finger drag pans that image, and a
 * two-finger gesture zooms it. Horizontal drags go back to the ViewPager when the image reports
 * that a next or previous page can be reached.
 */
package com.norbevan.zhixin.module.mine.mineModule.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.norbevan.zhixin.R;
import com.norbevan.zhixin.adapter.BigImgBrowseAdapter;
import com.norbevan.zhixin.widget.ZoomImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class BigImgBrowse extends Activity {
    private ViewPager mPager;
    private ArrayList<String> imgUrlArr;
    private BigImgBrowseAdapter adapter;
    /**
     * The ZoomImageView that the touch listener acts on, replaced in onPageSelected.
     */
    public ZoomImageView hy1;
    /**
     * Looked up with the page position as a string key, e.g. page 2 under "2".
     */
    private Map<String, View> ViewsMap;
    private ImageView[] imageViews;   //圆点
    private LinearLayout.LayoutParams lParams = null;
    private LinearLayout pointlayout;
    public int currentItem = 0; // 当前页面


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bigimg_browse);
        Intent intent = getIntent();
        currentItem = intent.getIntExtra("currentIndex", 0);
        imgUrlArr = getIntent().getStringArrayListExtra("imgUrlArr");
        // Without the list there is nothing to show; the return stops the rest of onCreate from
        // using the null list after finish.
        if (imgUrlArr == null) {
            Toast.makeText(this, "图片地址有误", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        for (int i = 0; i < imgUrlArr.size(); i++) {
            Log.d("zoom:imgUrl", imgUrlArr.get(i));
        }

        mPager = (ViewPager) findViewById(R.id.viewpager);
        ViewsMap = new HashMap<>();
        adapter = new BigImgBrowseAdapter(this, imgUrlArr, ViewsMap);
        mPager.setAdapter(adapter);
        mPager.setCurrentItem(currentItem);                //传入的起始页
        mPager.setOnPageChangeListener(pageChange);
        mPager.setOnTouchListener(pageOnTouch);

        //生成圆点
        pointlayout = (LinearLayout) findViewById(R.id.pointlayout);
        // lParams is still null here, so newPoint builds wrap-content params with 10-pixel margins
        // for every dot.
        imageViews = newPoint(pointlayout, imgUrlArr.size(), this, lParams);
        noneselsect(currentItem, imageViews);
    }

    public ImageView[] newPoint(LinearLayout pointlayout, int n, Context context, LinearLayout.LayoutParams lParams) {
        // Returns null for zero images; noneselsect accepts a null array and does nothing.
        if (n <= 0 || pointlayout == null || context == null) return null;
        if (lParams == null) {
            lParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);//定义一个布局
            lParams.setMargins(10, 10, 10, 10);
        }
        // Clears earlier dots so that repeated calls do not add a second row.
        pointlayout.removeAllViews();   //清除所有的圆点
        ImageView[] imageViews = new ImageView[n];      //布局数组，准备生成N个点
        for (int i = 0; i < imageViews.length; i++) {
            imageViews[i] = new ImageView(context);      //新建一个点点
            imageViews[i].setImageResource(R.drawable.ic_dot_normal);    //把这个点点设为默认颜色
            imageViews[i].setLayoutParams(lParams);
            pointlayout.addView(imageViews[i]);
        }
        return imageViews;
    }

    //切换圆点选中状态
    public void noneselsect(int index, final ImageView[] imageViews) {
        if (imageViews == null || imageViews.length <= 0) return;
        if (imageViews != null && imageViews.length > 0) {
            for (int i = 0; i < imageViews.length; i++) {
                // An index outside the array leaves every dot in the normal image.
                if (i == index) {
                    imageViews[i].setImageResource(R.drawable.ic_dot_focused);    //设置为“选中”的颜色
                } else {
                    imageViews[i].setImageResource(R.drawable.ic_dot_normal);
                }
            }
        }
    }

    // ******************* ViewPager 改变监听 ***************************
    ViewPager.OnPageChangeListener pageChange = new ViewPager.OnPageChangeListener() {
        public void onPageSelected(int idx) {
            // Resets the image being left before hy1 moves to the new page's view.
            hy1.setInit();                                            //初始化当前bitmap的显示属性。
            hy1 = (ZoomImageView) ViewsMap.get("" + idx);    //将当前控件传递给hy1.
            currentItem = idx;                            //当前页卡编号
            noneselsect(idx, imageViews);                //圆点切换
        }
        public void onPageScrollStateChanged(int arg0) {
        }
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }
    };


    //**************************** 监听 图片触碰事件 *************************************
    // DRAG ZOOM在判断时会用到 mode标识位来标记下一步的触屏操作是什么。
    private final int NONE = 0;    //最初状态
    private final int DRAG = 1;    //拖动的时候状态
    private final int ZOOM = 2;    //放大缩小的状态
    /**
     * Set to DRAG on the first touch and to ZOOM once two fingers are far enough apart;
     * ACTION_MOVE uses it to choose between panning and zooming.
     */
    int mode = NONE;        //判断触屏操作状态
    /**
     * Raw X of the first finger at ACTION_DOWN; each move is measured against it.
     */
    float mStartX = 0;        //X轴的开始
    boolean drag = true;    //图片可否被拖走

    // 触屏监听
    View.OnTouchListener pageOnTouch = new View.OnTouchListener() {
        public boolean onTouch(View arg0, MotionEvent event) {
            // With no bitmap loaded, returning false leaves the event to the ViewPager.
            if (hy1.mBitmap == null) return false;
            switch (event.getAction()) {                                //状态判断
                case MotionEvent.ACTION_DOWN:
                    mStartX = event.getRawX();                        //取 X坐标
                    hy1.init(event);
                    mode = DRAG;
                    break;

                case MotionEvent.ACTION_POINTER_DOWN:
                case 261:
                    // Only switches to zoom when the two pointers are more than 10 apart.
                    if (hy1.getOldDist(event) > 10f) {    //取双触碰 距离 -- 判断为多点触屏.
                        mode = ZOOM;
                    }
                    break;

                case MotionEvent.ACTION_UP:
                    hy1.up(mode);                            //完成移动操作
                    hy1.setView();
                    break;

                case MotionEvent.ACTION_POINTER_UP: // 松开一指
                    // Lifting one of two fingers drops to NONE, so the remaining finger's moves
                    // neither pan nor zoom until the next ACTION_DOWN.
                    mode = NONE;
                    break;

                case MotionEvent.ACTION_MOVE:
                    if (mode == DRAG) {                //单指拖动
                        // x is the start minus the current position, so a finger moving left gives
                        // a positive value, e.g. 300 to 250 gives 50.
                        float x = calculate(mStartX, event.getRawX());        //取 (初始X坐标,此时的X坐标)
                        // A leftward move when the image allows the next page returns false, so
                        // the pager turns the page instead of panning.
                        if (hy1.getNext() && x > 0) //如果有下一个,交给ViewPager处理
                            return false;
                        if (hy1.getBack() && x < 0)    //如果有上一个,交给ViewPager处理
                            return false;
                        hy1.drag(event);
                        hy1.setView();
                        // Returning true consumes the move so the pager does not scroll while the
                        // image pans.
                        return true;

                    } else if (mode == ZOOM && event.getPointerCount() == 2) {    //如果有2个点操作，对该图进行 缩放操作
                        hy1.zoom(event);
                        hy1.setView();
                    }
                // After a zoom step, control falls through to here and the listener returns false.
                default: break;
            }
            return false;
        }
    };

    //******************* 起始X坐标与当前X坐标之差 ********************
    private float calculate(float x, float X) {
        // The start X minus the current X, positive when the finger has moved left.
        return x - X;
    }
}
