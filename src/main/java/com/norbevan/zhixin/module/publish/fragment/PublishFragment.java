/*
 * Publish home screen: a pull-to-refresh banner fed by the start-page list, plus a row of entry
 * tiles. Both initData and a pull-to-refresh ask the presenter for start pages with type 4. On
 * success the banner lists are refilled and the banner is started again, and either callback stops
 * the refresh spinner. The purchasing, new-product and service tiles each open a small notice
 * dialog with a fixed message, while the my-publish tile opens MyPublishActivity.
 */
package com.norbevan.zhixin.module.publish.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norbevan.baselib.base.BaseMvpFragment;
import com.norbevan.baselib.util.DisplayUtil;
import com.norbevan.baselib.util.ResourceUtil;
import com.norbevan.baselib.widget.dialog.BaseDialog;
import com.norbevan.baselib.widget.dialog.ViewConvertListener;
import com.norbevan.baselib.widget.dialog.ViewHolder;
import com.norbevan.zhixin.R;
import com.norbevan.zhixin.bean.StartPage;
import com.norbevan.zhixin.helper.BannerImageLoader;
import com.norbevan.zhixin.module.publish.activity.MyPublishActivity;
import com.norbevan.zhixin.module.publish.contract.PublishContract;
import com.norbevan.zhixin.module.publish.model.PublishModel;
import com.norbevan.zhixin.module.publish.presenter.PublishPresenter;
import com.norbevan.zhixin.widget.CommonDialog;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

public class PublishFragment extends BaseMvpFragment<PublishPresenter, PublishModel> implements PublishContract.IPublishView {


    @BindView(R.id.srl_publish)
    SwipeRefreshLayout srl_publish;
    @BindView(R.id.banner_publish)
    Banner banner_publish;


    /**
     * getInstance creates this lazily on its first call and returns the same object on every later
     * call.
     */
    private static PublishFragment instance;
    /**
     * These three lists are kept parallel: after each successful load they hold one entry per
     * start page.
     */
    private List<String> bannerImageList;
    private List<String> bannerTitleList;
    private List<String> bannerLinkList;

    public static PublishFragment getInstance() {
        if (instance == null) {
            instance = new PublishFragment();
        }
        return instance;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_publish;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        srl_publish.setColorSchemeColors(ResourceUtil.getColor(R.color.colorApp));
        srl_publish.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                srl_publish.setRefreshing(true);
                mPresenter.getStartPage(4);

            }
        });
        // The lists are created before initBannerView, which hands them to the banner.
        bannerImageList = new ArrayList<>();
        bannerTitleList = new ArrayList<>();
        bannerLinkList = new ArrayList<>();
        initBannerView();

    }

    /**
     * Called once from initView and again after each successful load, to give the banner the lists
     * and start it again.
     */
    private void initBannerView() {
        banner_publish.setBannerStyle(1);
        banner_publish.setIndicatorGravity(6);
        banner_publish.setImageLoader(new BannerImageLoader());
        banner_publish.setImages(bannerImageList);
        banner_publish.setBannerTitles(bannerTitleList);
        banner_publish.start();
    }

    @Override
    protected void initData() {
        super.initData();
        mPresenter.getStartPage(4);

    }


    @NonNull
    @Override
    protected PublishPresenter initPresenter() {
        return PublishPresenter.newInstance();
    }


    @OnClick({2131297756, 2131297443, 2131297452, 2131297460, 2131297463, 2131297456, 2131297436})
    public void onClick(View view) {
        // The switch compares against R.id constants; a tapped view with no matching case does
        // nothing.
        switch (view.getId()) {
            case R.id.rl_purchasing:
                // All three of these tiles show the same notice through getShare.
                getShare("维修中，禁止入内~");
                break;
            case R.id.rl_new_product:
                getShare("维修中，禁止入内~");
                break;
            case R.id.rl_service:
                getShare("维修中，禁止入内~");
                break;
            case R.id.tv_my_publish:
                startActivity(MyPublishActivity.class);
                break;
        }

    }

    @Override
    public void getStartPageSuccess(List<StartPage> startPageList) {
        if (srl_publish.isRefreshing()) {
            srl_publish.setRefreshing(false);
        }
        // A null or empty list leaves the previous banner as it was. For example, three start
        // pages give three image URLs, three empty titles and three empty links.
        if (startPageList != null && startPageList.size() > 0) {
            bannerImageList.clear();
            bannerTitleList.clear();
            bannerLinkList.clear();
            for (int i = 0; i < startPageList.size(); i++) {
                bannerImageList.add(startPageList.get(i).getCarouselurl());
                bannerTitleList.add("");
                bannerLinkList.add("");
            }
            initBannerView();
        }
    }


    @Override
    public void getStartPageFailed() {
        if (srl_publish.isRefreshing()) {
            srl_publish.setRefreshing(false);
        }
    }

    private void getShare(String content) {

        // The dialog uses layout_not_open; tv_content shows the given message, and tv_confirm
        // dismisses the dialog.
        BaseDialog takeOff = CommonDialog.newInstance().setLayoutId(R.layout.layout_not_open).setConvertListener(new ViewConvertListener() {

            @Override
            public void convertView(ViewHolder holder, final BaseDialog dialog) {
                ((TextView) holder.getView(R.id.tv_content)).setText(content);
                ((TextView) holder.getView(R.id.tv_confirm)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
            }
        }).setOutCancel(true);
        // The size is 60% of the window width by 30% of its height, truncated by the int cast. For
        // example, a window 1080 wide gives a dialog width of 648.
        takeOff.setSize((int) (DisplayUtil.getWindowWidth() * 0.6), (int) (DisplayUtil.getWindowHeight() * 0.3)).show(getFragmentManager());


    }
}
