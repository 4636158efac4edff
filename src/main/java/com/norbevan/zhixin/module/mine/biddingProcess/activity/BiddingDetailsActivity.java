/*
 * Shows one bidding item, picked by the "id" Intent extra, together with a short list of companies
 * that applied to cooperate on it. initData reads the Intent extras and the stored user. The first
 * time the window gains focus, loadData asks the presenter for the details and for the cooperation
 * list, and pull-to-refresh repeats the same call. The presenter answers through the four load
 * callbacks, which fill the banner, text fields and image column and pick the action buttons from
 * the user type and the item's isCooperation state. Tapping apply calls createCooperation, and its
 * success callback reloads the company list.
 */
package com.norbevan.zhixin.module.mine.biddingProcess.activity;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.norbevan.baselib.base.BaseMvpActivity;
import com.norbevan.baselib.util.DisplayUtil;
import com.norbevan.baselib.util.LogUtil;
import com.norbevan.baselib.util.ResourceUtil;
import com.norbevan.baselib.util.StatusBarUtil;
import com.norbevan.baselib.util.StringUtil;
import com.norbevan.zhixin.R;
import com.norbevan.zhixin.adapter.CooperationCompanyAdapter;
import com.norbevan.zhixin.bean.BiddingDetailsBean;
import com.norbevan.zhixin.bean.CooperationCompanyBean;
import com.norbevan.zhixin.helper.BannerImageLoader;
import com.norbevan.zhixin.module.home.activity.ShopDetailActivity;
import com.norbevan.zhixin.module.mine.biddingProcess.contract.BiddingDetailsContract;
import com.norbevan.zhixin.module.mine.biddingProcess.model.BiddingDetailsModel;
import com.norbevan.zhixin.module.mine.biddingProcess.presenter.BiddingDetailsPresenter;
import com.norbevan.zhixin.module.mine.planningProcess.activity.MaintenancePlanAddActivity;
import com.norbevan.zhixin.util.SPAppUtil;
import com.norbevan.zhixin.widget.ConfirmDialog;
import com.norbevan.zhixin.widget.EmptyView2;
import com.norbevan.zhixin.widget.ListViewInScrollView;
import com.youth.banner.Banner;

import io.rong.imkit.RongIM;

import java.util.ArrayList;
import java.util.List;

public class BiddingDetailsActivity extends BaseMvpActivity<BiddingDetailsPresenter, BiddingDetailsModel> implements BiddingDetailsContract.IBiddingDetailsView{
    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.mSwipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    @BindView(R.id.emptyView)
    EmptyView2 emptyView;

    @BindView(R.id.view_content)
    NestedScrollView view_content;

    @BindView(R.id.banner_img)
    Banner banner_img;

    @BindView(R.id.tv_title)
    TextView tv_title ;
    @BindView(R.id.tv_sub_details)
    TextView tv_sub_details;

    @BindView(R.id.tv_company_name)
    TextView tv_company_name;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_pingfen)
    TextView tv_pingfen;

    @BindView(R.id.tv_release_type)
    TextView tv_release_type;
    @BindView(R.id.tv_region)
    TextView tv_region;
    @BindView(R.id.tv_company_require)
    TextView tv_company_require;
    @BindView(R.id.tv_employee_require)
    TextView tv_employee_require;

    @BindView(R.id.tv_details)
    TextView tv_details;

    @BindView(R.id.view_imgs_content)
    LinearLayout view_imgs_content;

    @BindView(R.id.view_apply)
    TextView view_apply;

    @BindView(R.id.view_work_now)
    LinearLayout view_work_now ;

    @BindView(R.id.view_zhongbiao)
    TextView view_zhongbiao;

    @BindView(R.id.tv_company_title)
    TextView tv_company_title ;

    @BindView(R.id.lv_company)
    ListViewInScrollView lv_company;

    @BindView(R.id.tv_company_list_empty)
    TextView tv_company_list_empty;


    /**
     * Set only in loadDetailsSuccess; the chat, apply and work-now click handlers all read it, so
     * they rely on a successful details load having happened first.
     */
    private BiddingDetailsBean detailsBean;

    /**
     * Required key for every presenter request and for the full cooperation list screen; a missing
     * or empty value blocks all loading through isDataRight.
     */
    private String id ;
    private String myRongyunId ;
    /**
     * cooperationId, projectName and serviceCustomer are only forwarded to
     * MaintenancePlanAddActivity, but an empty cooperationId also decides whether a winning user
     * of type 3 sees view_zhongbiao instead of the work-now button.
     */
    private String cooperationId ;
    private String projectName ;
    private String serviceCustomer ;
    /**
     * Cleared once in initData when the id is missing and never set back, so every later loadData
     * call, including pull-to-refresh, returns at once.
     */
    private boolean isDataRight = true;
    /**
     * Makes only the first focus gain trigger a load, so focus changes such as returning from a
     * dialog or another screen do not reload the page.
     */
    private boolean isFirstLoad = true;

    private CooperationCompanyAdapter cooperationAdapter ;
    /**
     * The adapter is built on this exact list object, so callbacks clear and refill it in place
     * and then call notifyDataSetChanged instead of assigning a new list.
     */
    private List<CooperationCompanyBean> cooperationList;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_bidding_details;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initTitleBar(mToolbar ,"采购计划");
        StatusBarUtil.setAppBarColor(mActivity , ResourceUtil.getColor(R.color.colorWhite) ,true);
        mSwipeRefreshLayout.setColorSchemeColors(ResourceUtil.getColor(R.color.colorApp));
        cooperationList = new ArrayList<>() ;
        cooperationAdapter = new CooperationCompanyAdapter(mContext , cooperationList) ;
        lv_company.setAdapter(cooperationAdapter);
        lv_company.setOnItemClickListener(cooperationCompamyClick);
        initListener();

        // The banner is started here with no images; loadDetailsSuccess later feeds it the picture
        // URLs through update.
        initBannerView();

    }

    private void initListener(){
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        id = getIntent().getStringExtra("id") ;
        // Both a null and an empty id are treated as bad input; the content is hidden, the empty
        // view explains the missing ID, and the early return skips reading the other extras.
        if(id == null || id.length() == 0){
            view_content.setVisibility(View.GONE);
            emptyView.showEmptyResult("数据有误" ,"缺少数据详情ID");
            isDataRight = false ;
            return ;
        }

        // Read once here and checked in the chat handler before a private chat can be opened.
        myRongyunId =  SPAppUtil.getUser(mContext).getRongyunId() ;
        cooperationId = getIntent().getStringExtra("cooperationId") ;
        projectName = getIntent().getStringExtra("projectName") ;
        serviceCustomer = getIntent().getStringExtra("serviceCustomer") ;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if(hasFocus && isFirstLoad){
            isFirstLoad = false ;
            // Content and empty view are both hidden while the first request is in flight;
            // loadDetailsSuccess makes the content visible again.
            view_content.setVisibility(View.GONE);
            emptyView.hide();
            loadData();
        }
    }

    //加载页面数据
    private void loadData(){
        if(!isDataRight){//数据有错
            return ;
        }

        // The spinner is turned on by hand so a programmatic load shows the same indicator as a
        // user pull; only the details callbacks turn it off.
        mSwipeRefreshLayout.setRefreshing(true);
        mPresenter.getBiddingDetailsInfo(id);
        // The same arguments are sent again after a successful application, so both list loads
        // return the same slice of applicants.
        mPresenter.selCooperationList(1 , 3 , id);
    }

    /**
     * 申请合作单位的监听器
     */
    private AdapterView.OnItemClickListener cooperationCompamyClick = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            Bundle bundle = new Bundle();
            // Passes the tapped company's id and user type so ShopDetailActivity can open that
            // company's page.
            bundle.putString("id" ,cooperationList.get((int)id).getId());
            bundle.putString("type" ,cooperationList.get((int)id).getUserType());
            startActivity(ShopDetailActivity.class ,bundle);
        }
    };

    /**
     * 查看合作单位按钮事件
     * @param view
     */
    @OnClick(R.id.tv_check_all)
    void toCooperationAcClick(View view){
        Bundle bundle = new Bundle();
        // The full cooperation list screen receives the bidding item id, not a company id.
        bundle.putString("id" , id);
        startActivity(CooperationCompanyActivity.class ,bundle);
    }

    /**
     * 聊天按钮事件
     * @param view
     */
    @OnClick(R.id.view_chat)
    void toChitchatAcClick(View view){
        // Both sides need a Rongyun id; when RongIM.getInstance() returns null the tap does
        // nothing and shows no message.
        if(StringUtil.isEmpty(myRongyunId)){
            showToast("您暂无私信账号");
        }else{
            if(StringUtil.isEmpty(detailsBean.getRongyunId())){
                showToast("对方暂无私信账号");
            }else{
                if(RongIM.getInstance() != null){
                    RongIM.getInstance().startPrivateChat(mContext ,detailsBean.getRongyunId() ,detailsBean.getCompanyTitle());
                }
            }
        }
    }

    /**
     * 申请合作按钮事件
     * @param view
     */
    @OnClick(R.id.view_apply)
    void toApplyCooperationClic(View view){
        // Only state 0 sends an application; for every other isCooperation value the tap is
        // ignored.
        if(detailsBean.getIsCooperation() == 0){
            mPresenter.createCooperation(id);
        }
    }

    /**
     * 开始工作按钮事件
     * @param view
     */
    @OnClick(R.id.view_work_now)
    void toWorkNowClic(View view){
        // The button only reacts when isCooperation is 3; user type 3 gets a confirm dialog, type
        // 4 a notice, and any other type nothing.
        if(detailsBean.getIsCooperation() == 3){
            int userType = SPAppUtil.getUser(mContext).getUserType() ;
            if(userType == 3){
                ConfirmDialog.newInstance(false,"","是否创建维护计划？","确定" ,"取消")
                        .setCancelConfirOption(new ConfirmDialog.CancelConfirOption() {
                            @Override
                            public void confirm() {
                                // The dialog still appears when cooperationId is empty; the check
                                // only runs on confirm, where it shows a toast and creates
                                // nothing.
                                if(cooperationId == null || cooperationId.length() == 0){
                                    showToast("数据有误，未能创建维护计划");
                                    return ;
                                }
                                Bundle bundle = new Bundle();
                                bundle.putString("fromWho" ,"BiddingDetailsActivity");
                                bundle.putInt("planType" , 1);
                                bundle.putString("cooperationId" , cooperationId);
                                bundle.putString("projectName" , projectName);
                                bundle.putString("serviceCustomer" , serviceCustomer);
                                startActivity(MaintenancePlanAddActivity.class ,bundle);
                                // This screen is closed after the plan screen starts, so back
                                // navigation skips these bidding details.
                                finish();
                            }

                            @Override
                            public void cancel() {

                            }
                        }).setOutCancel(true)
                        .setMargin(40)
                        .show(getSupportFragmentManager());
            }else if(userType == 4){
                showToast("创建物流模块尚未开通");
            }

        }
    }




    @NonNull
    @Override
    protected BiddingDetailsPresenter initPresenter() {
        return BiddingDetailsPresenter.newInstance();
    }

    @Override
    public void loadDetailsSuccess(BiddingDetailsBean detailsBean) {
        // Stops the spinner started by loadData; the list callbacks leave it alone, so the spinner
        // tracks only the details request.
        if(mSwipeRefreshLayout.isRefreshing()){
            mSwipeRefreshLayout.setRefreshing(false);
        }
        this.detailsBean = detailsBean ;

        emptyView.hide();
        view_content.setVisibility(View.VISIBLE);

        List<String> pictrueUrlList = detailsBean.getPictrueUrlList() ;
        // A null URL list becomes an empty list so the banner is cleared and hidden; a non-null
        // but empty list leaves the banner visible with no pages.
        if(pictrueUrlList == null){
            pictrueUrlList = new ArrayList<>() ;
            banner_img.update(pictrueUrlList);
            banner_img.setVisibility(View.GONE);
        }else{
            banner_img.update(pictrueUrlList);
            banner_img.setVisibility(View.VISIBLE);
        }

        tv_title.setText(detailsBean.getReleaseName());
        tv_sub_details.setText(detailsBean.getDescribes());
        tv_details.setText(detailsBean.getDescribes());
        tv_company_name.setText(detailsBean.getCompanyTitle());
        tv_address.setText(detailsBean.getCompanyAdds());
        tv_pingfen.setText(""+ detailsBean.getComprehensive());
        tv_release_type.setText("采购类别:" + detailsBean.getReleaseTypeId());
        tv_region.setText("采购区域:" + detailsBean.getRegion());
        tv_company_require.setText("单位要求：" + detailsBean.getComRequirement());
        tv_employee_require.setText("人员要求：" + detailsBean.getRequirement());

        //加载详情图片
        view_imgs_content.removeAllViews();

        // Always true at this point, because a null list was replaced with an empty one above.
        if(pictrueUrlList != null){
            for(int i = 0 ;i<pictrueUrlList.size() ;i++){
                // Declared final so the Glide callback can resize and fill this exact view once
                // the image arrives.
                final ImageView imgView = new ImageView(mContext) ;
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT ,ViewGroup.LayoutParams.WRAP_CONTENT) ;
                layoutParams.setMargins(0 , DisplayUtil.dp2px(10) ,0 ,0);
                imgView.setLayoutParams(layoutParams);
                imgView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

                Glide.with(mContext)
                        .load(pictrueUrlList.get(i))
                        .into(new SimpleTarget<Drawable>() {
                            @Override
                            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                if(resource instanceof BitmapDrawable){
                                    // This branch handles a BitmapDrawable; other Drawable types
                                    // are shown as they are below.
                                    Bitmap bitmap = ((BitmapDrawable) resource).getBitmap();
                                    // Caps the width at the window width and keeps the aspect
                                    // ratio with integer math, multiplying before dividing; e.g. a
                                    // 1440x900 bitmap on a 1080-wide window gives 1080 and
                                    // 900*1080/1440 = 675, while a 600x400 bitmap keeps 600x400.
                                    int windowWidth = DisplayUtil.getWindowWidth();
                                    int neetW = bitmap.getWidth() < windowWidth ? bitmap.getWidth() : windowWidth;
                                    int neetH = bitmap.getHeight() * neetW /bitmap.getWidth() ;
                                    LogUtil.d("neetW:" + neetW +" neetH:" + neetH);
                                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(neetW ,neetH);
                                    layoutParams.setMargins(0,DisplayUtil.dp2px(10) ,0 ,0);
                                    imgView.setLayoutParams(layoutParams);
                                    imgView.setScaleType(ImageView.ScaleType.FIT_XY);
                                    imgView.setImageBitmap(bitmap);
                                }else if(resource != null){
                                    imgView.setImageDrawable(resource);
                                    if(resource instanceof Animatable){
                                        ((Animatable) resource).start();
                                    }
                                }else{
                                    imgView.setImageResource(R.mipmap.loading_two);
                                }
                            }

                            @Override
                            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                // A failed load shows the same loading_two placeholder as a null
                                // resource.
                                super.onLoadFailed(errorDrawable);
                                imgView.setImageResource(R.mipmap.loading_two);
                            }
                        });
                // Each view is added right away in list order, so images keep the URL order even
                // when their downloads finish out of order.
                view_imgs_content.addView(imgView);
            }
        }

        // userType 2 always gets the apply button whatever isCooperation is; types 3 and 4 get a
        // button set by isCooperation; any other type sees neither button, and in those two outer
        // branches view_zhongbiao keeps whatever visibility it already had.
        int userType = SPAppUtil.getUser(mContext).getUserType() ;
        if(userType == 2){
            view_apply.setVisibility(View.VISIBLE);
            view_apply.setBackgroundColor(Color.parseColor("#4f98fe"));
            view_apply.setText("申请合作");
            view_work_now.setVisibility(View.GONE);
        }else if(userType == 3 || userType == 4){
            if(detailsBean.getIsCooperation() == 0){//未申请
                view_apply.setVisibility(View.VISIBLE);
                view_apply.setBackgroundColor(Color.parseColor("#4f98fe"));
                view_apply.setText("申请合作");
                view_work_now.setVisibility(View.GONE);
                view_zhongbiao.setVisibility(View.GONE);
            }else if(detailsBean.getIsCooperation() == 1){//已申请，未开标
                view_apply.setVisibility(View.VISIBLE);
                view_apply.setBackgroundColor(Color.parseColor("#929292"));
                view_apply.setText("已申请合作，未开标");
                view_work_now.setVisibility(View.GONE);
                view_zhongbiao.setVisibility(View.GONE);
            }else if(detailsBean.getIsCooperation() == 2){//未中标
                view_apply.setVisibility(View.VISIBLE);
                view_apply.setBackgroundColor(Color.parseColor("#929292"));
                view_apply.setText("很遗憾，您未中标");
                view_work_now.setVisibility(View.GONE);
                view_zhongbiao.setVisibility(View.GONE);
            }else if(detailsBean.getIsCooperation() == 3){//中标
                // For example, userType 3 with isCooperation 3 and no cooperationId shows only
                // view_zhongbiao, while the same user with a cooperationId, or any userType 4
                // winner, gets the work-now button.
                if(userType == 3 && (cooperationId == null || cooperationId.length() == 0) ){
                    view_zhongbiao.setVisibility(View.VISIBLE);
                    view_apply.setVisibility(View.GONE);
                    view_work_now.setVisibility(View.GONE);
                }else{
                    view_apply.setVisibility(View.GONE);
                    view_zhongbiao.setVisibility(View.GONE);
                    view_work_now.setVisibility(View.VISIBLE);
                }
            }else{
                view_apply.setVisibility(View.GONE);
                view_work_now.setVisibility(View.GONE);
                view_zhongbiao.setVisibility(View.GONE);
            }
        }else{
            view_apply.setVisibility(View.GONE);
            view_work_now.setVisibility(View.GONE);
        }
        // Scrolls back to the top after the content changes height, so a refresh does not leave
        // the view part way down the page.
        view_content.scrollTo(0 ,0);
    }

    @Override
    public void loadDetailsFailed(String errMsg) {
        // The content view's visibility is left unchanged here; the message tells the user to pull
        // down to retry, which calls loadData again.
        emptyView.showEmptyResult("加载失败" ,errMsg ,"（下拉刷新）");
        if(mSwipeRefreshLayout.isRefreshing()){
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void getCooperationListSuccess(List<CooperationCompanyBean> list) {
        cooperationList.clear();
        cooperationList.addAll(list);
        // An empty result shows the placeholder text in place of the list.
        if(cooperationList.size() > 0){
            tv_company_list_empty.setVisibility(View.GONE);
        }else{
            tv_company_list_empty.setText("暂无申请合作的单位");
            tv_company_list_empty.setVisibility(View.VISIBLE);
        }
        // The count is the number of items loaded here, e.g. "(3)" when three came back, not a
        // total from the server.
        tv_company_title.setText("申请合作的单位("+ cooperationList.size() + ")");
        cooperationAdapter.notifyDataSetChanged();
        view_content.scrollTo(0 ,0);
    }

    @Override
    public void getCooperationListFailed(String errMsg) {
        // Clears companies left from an earlier load so the failure text does not sit next to
        // stale entries.
        cooperationList.clear();
        cooperationAdapter.notifyDataSetChanged();
        tv_company_list_empty.setText("加载合作的单位失败");
        tv_company_list_empty.setVisibility(View.VISIBLE);
    }

    @Override
    public void createCooperationSuccess() {
        showToast("申请合作成功");
        // Reloads the list so the new application shows up; detailsBean is not fetched again, so
        // its isCooperation stays at the loaded value until the next refresh.
        mPresenter.selCooperationList(1 ,3 ,id);
        // The apply button is hidden rather than switched to the applied state, so a second tap
        // cannot send another application.
        view_apply.setVisibility(View.GONE);
    }

    /**
     * Banner相关
     */
    private void initBannerView(){
        // The banner starts with an empty image list, BannerImageLoader renders each URL passed
        // later through update, and pages change every 5000 ms.
        banner_img.setBannerStyle(1);
        banner_img.setIndicatorGravity(6);
        banner_img.setImageLoader(new BannerImageLoader());
        banner_img.setImages(new ArrayList<>());
        banner_img.setDelayTime(5000);
        banner_img.start();
    }
}
