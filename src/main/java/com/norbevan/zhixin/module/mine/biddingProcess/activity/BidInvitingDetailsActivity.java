/*
 * Shows one purchase plan, identified by the "id" intent extra, together with the companies that
 * applied to cooperate, and lets permitted users alter, cancel or end it. loadData runs on the
 * first window focus, on pull-to-refresh and after a successful alter. It asks the presenter for
 * the details and the applicant list, and the presenter answers through the view callbacks below.
 * Ending a purchase needs a company chosen in CooperationCompanyActivity and returned through
 * onActivityResult. A successful cancel or end sets BidInvitingDetailsResultCode with
 * neetRefresh=1 for the caller.
 */
package com.norbevan.zhixin.module.mine.biddingProcess.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.norbevan.zhixin.R;
import com.norbevan.zhixin.adapter.CooperationCompanyAdapter;
import com.norbevan.zhixin.bean.BiddingDetailsBean;
import com.norbevan.zhixin.bean.CooperationCompanyBean;
import com.norbevan.zhixin.helper.BannerImageLoader;
import com.norbevan.zhixin.module.home.activity.ShopDetailActivity;
import com.norbevan.zhixin.module.mine.biddingProcess.contract.BidInvitingDetailsContract;
import com.norbevan.zhixin.module.mine.biddingProcess.model.BidInvitingDetailsModel;
import com.norbevan.zhixin.module.mine.biddingProcess.presenter.BidInvitingDetailsPresenter;
import com.norbevan.zhixin.widget.ConfirmDialog;
import com.norbevan.zhixin.widget.EmptyView2;
import com.norbevan.zhixin.widget.ListViewInScrollView;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

/**
 * 标讯详情
 */

public class BidInvitingDetailsActivity extends BaseMvpActivity<BidInvitingDetailsPresenter,BidInvitingDetailsModel>
        implements BidInvitingDetailsContract.IBidInvitingDetailsView{

    /**
     * Result code set after a successful cancel or end; the result intent then carries neetRefresh
     * equal to 1.
     */
    public static final int BidInvitingDetailsResultCode = 1006;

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
    TextView tv_title;
    @BindView(R.id.tv_sub_details)
    TextView tv_sub_details;
    @BindView(R.id.tv_company_title)
    TextView tv_company_title;   //参与合作的单位数量
    @BindView(R.id.lv_company)
    ListViewInScrollView lv_company;
    @BindView(R.id.tv_details)
    TextView tv_details;
    @BindView(R.id.tv_release_type)
    TextView tv_release_type;
    @BindView(R.id.tv_region)
    TextView tv_region;
    @BindView(R.id.tv_company_require)
    TextView tv_company_require;
    @BindView(R.id.tv_employee_require)
    TextView tv_employee_require;
    @BindView(R.id.view_imgs_content)
    LinearLayout view_imgs_content;
    @BindView(R.id.btn_alter)
    Button btn_alter;  //修改按钮
    @BindView(R.id.view_join_companys)
    LinearLayout view_join_companys;
    @BindView(R.id.view_btns)
    LinearLayout view_btns;

    private String companyName;   //选择的合作公司
    private String id;    //要查询的数据详情id
    /**
     * Set together with companyName only when request 1007 returns a non-empty extId; endPur is
     * not called while it is null or empty.
     */
    private String extId;  //选择的合作公司id
    /**
     * contentView is the body of this dialog; onActivityResult writes the chosen company into it
     * only while both fields are non-null.
     */
    private Dialog selectCompanyDialog;  //选择合作公司dialog
    private Dialog alreadyEndDialog;     //已选择合作公司，并结束采购dialog
    private View contentView;
    /**
     * The adapter holds this same list instance, so the list is cleared and refilled in place
     * rather than replaced.
     */
    private List<CooperationCompanyBean> cooperationList;  //申请合作的公司列表
    private CooperationCompanyAdapter cooperationAdapter;
    /**
     * Cleared by initData when the id is missing; loadData then returns at once, so the error
     * message stays on screen.
     */
    private boolean isDataRight = true;  //数据是否有效
    /**
     * Lets onWindowFocusChanged start loading only on the first focus gain; later focus changes do
     * not reload.
     */
    private boolean isFirstLoad = true;


    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initTitleBar(mToolbar,"采购计划");
        StatusBarUtil.setAppBarColor(mActivity
                , ResourceUtil.getColor(R.color.colorWhite), true);
        mSwipeRefreshLayout.setColorSchemeColors(ResourceUtil.getColor(R.color.colorApp));
        cooperationList = new ArrayList<>();
        // Passing the field list means notifyDataSetChanged is enough after the callbacks change
        // its contents.
        cooperationAdapter = new CooperationCompanyAdapter(mContext,cooperationList);
        lv_company.setAdapter(cooperationAdapter);
        lv_company.setOnItemClickListener(cooperationCompamyClick);
        initBannerView();
        initListener();
    }

    private void initListener() {
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
            }
        });
    }

    private void initBannerView() {
        banner_img.setBannerStyle(1);
        banner_img.setIndicatorGravity(6);
        banner_img.setImageLoader(new BannerImageLoader());
        // The banner starts with an empty list; loadDetailsSuccess supplies the real URLs through
        // update.
        List<String> urls = new ArrayList<>();
        banner_img.setImages(urls);
        banner_img.setDelayTime(5000);
        banner_img.start();
    }

    @Override
    protected void initData() {
        super.initData();
        id = getIntent().getStringExtra("id");
        // A null or empty id both block loading: the content is hidden, the empty view shows the
        // error and isDataRight stays false.
        if(id==null||id.length()==0){
            view_content.setVisibility(View.GONE);
            emptyView.showEmptyResult("数据有误","缺少数据详情ID");
            isDataRight = false;
            return;
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The first load starts here rather than in initData; content is hidden and the empty view
        // cleared until a callback shows one of them.
        if(hasFocus&&isFirstLoad){
            isFirstLoad=false;
            view_content.setVisibility(View.GONE);
            emptyView.hide();
            loadData();
        }
    }

    //加载数据
    private void loadData() {
        if(!isDataRight){
            return;
        }
        // Only loadDetailsSuccess and loadDetailsFailed turn the spinner off; the applicant-list
        // callbacks leave it as it is.
        mSwipeRefreshLayout.setRefreshing(true);
        //获取采购方案详情
        mPresenter.getBiddingDetailsInfo(id);
        //如果数据有效，看以看下加载哪些公司申请了合作
        mPresenter.selCooperationList(1,3,id);
    }

    @NonNull
    @Override
    protected BidInvitingDetailsPresenter initPresenter() {
        return BidInvitingDetailsPresenter.newInstance();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bidinviting_details;
    }

    //查看参加合作单位点击事件
    @OnClick(R.id.view_to_cooperation)
    void toCooperationAcClick(View view){
        Bundle bundle = new Bundle();
        bundle.putString("id",id);
        // Opens the applicant list for viewing; no result is expected, unlike the pick launched by
        // toSelectCompany.
        startActivity(CooperationCompanyActivity.class,bundle);
    }

    //修改点击事件
    @OnClick(R.id.btn_alter)
    void alterPurClick(View view){
        Bundle bundle = new Bundle();
        bundle.putString("id",id);
        // Request code 1009: onActivityResult reloads only when the returned intent has
        // alterSuccess equal to 1.
        startActivityForResult(AlterPurchasePublishActivity.class,bundle,
                1009);
    }

    //取消采购点击事件
    @OnClick(R.id.btn_cancel)
    void delPurClick(View view){
        // Confirming calls delPur, and delPurSuccess then returns the refresh result and finishes;
        // the cancel callback does nothing.
        ConfirmDialog.newInstance(false
                , ""
                , "确定取消采购吗？"
                , "确定"
                , "取消")
                .setCancelConfirOption(new ConfirmDialog.CancelConfirOption() {
                    @Override
                    public void confirm() {
                        mPresenter.delPur(id);
                    }

                    @Override
                    public void cancel() {

                    }
                })
                .setOutCancel(true)
                .setMargin(40)
                .show(getSupportFragmentManager());
    }

    //结束采购点击事件
    @OnClick(R.id.btn_end)
    void endPurClick(View view){
        // Each click builds a fresh dialog and content view and replaces the fields, so only the
        // latest dialog receives the picked company.
        selectCompanyDialog = new Dialog(mContext, R.style.custom_dialog);
        contentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_select_company,null);
        ((TextView)contentView.findViewById(R.id.view_to_select)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toSelectCompany();
            }
        });
        //取消按钮点击事件
        ((TextView)contentView.findViewById(R.id.tv_cancel)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancelling also forgets the chosen company, so the next end attempt must pick
                // again.
                selectCompanyDialog.dismiss();
                selectCompanyDialog=null;
                contentView=null;
                extId=null;
                companyName=null;
            }
        });
        //确定按钮点击事件
        ((TextView)contentView.findViewById(R.id.tv_confirm)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirming without a chosen company opens the picker again instead of ending the
                // purchase.
                if(extId==null||extId.length()==0){
                    toSelectCompany();
                    return;
                }
                mPresenter.endPur(id,extId);
            }
        });
        // The dialog body is 275 dp wide, converted to pixels, and as tall as its content.
        selectCompanyDialog.setContentView(contentView,new RelativeLayout.LayoutParams(DisplayUtil.dp2px(275),ViewGroup.LayoutParams.WRAP_CONTENT));
        selectCompanyDialog.show();
    }

    //跳转去选择合作公司
    private void toSelectCompany(){
        Bundle bundle = new Bundle();
        bundle.putString("id",id);
        // The flag and request code 1007 mark this launch as a pick; onActivityResult reads extId
        // and companyName from its result.
        bundle.putBoolean("isToSelectCompany",true);
        startActivityForResult(CooperationCompanyActivity.class,bundle,
                1007);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the data intent is checked here, not resultCode: a null intent or an empty extId
        // keeps any earlier choice.
        if(requestCode==1007){
            if(data!=null){
                String ext=data.getStringExtra("extId");
                if(ext==null||ext.length()==0)
                    return;
                extId = ext;
                companyName = data.getStringExtra("companyName");
                // A missing name becomes "" so the dialogs never show null.
                companyName = companyName==null?"":companyName;
                LogUtil.d("extId:"+extId+"  companyName:"+companyName);
                // After a cancel, contentView is null, so a late result is stored but not shown;
                // the picker link is swapped for the company name.
                if(selectCompanyDialog!=null&&contentView!=null){
                    ((TextView)contentView.findViewById(R.id.view_to_select)).setVisibility(View.GONE);
                    TextView tv_name = ((TextView)contentView.findViewById(R.id.tv_company_name));
                    tv_name.setVisibility(View.VISIBLE);
                    tv_name.setText(companyName);
                }
            }
        }else if(requestCode==1009){
            if(data!=null&&data.getIntExtra("alterSuccess",0)==1){
                loadData();
            }
        }
    }

    //申请合作的单位列表项点击事件
    private AdapterView.OnItemClickListener cooperationCompamyClick = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            Bundle bundle = new Bundle();
            // Indexes the list by the row id passed to the listener, cast to int, rather than by
            // position.
            bundle.putString("id",cooperationList.get((int)id).getId());
            bundle.putString("type",cooperationList.get((int)id).getUserType());
            startActivity(ShopDetailActivity.class,bundle);
        }
    };

    @Override
    public void loadDetailsSuccess(BiddingDetailsBean detailBean) {
        if(mSwipeRefreshLayout.isRefreshing())
            mSwipeRefreshLayout.setRefreshing(false);
        emptyView.hide();
        view_content.setVisibility(View.VISIBLE);
        List<String> images = detailBean.getPictrueUrlList();
        // A null list becomes empty so the banner is cleared and hidden; with an empty list no
        // image views are added below.
        if(images==null){
            images = new ArrayList<>();
            banner_img.update(images);
            banner_img.setVisibility(View.GONE);
        }else {
            banner_img.update(images);
            banner_img.setVisibility(View.VISIBLE);
        }
        tv_title.setText(detailBean.getReleaseName());
        tv_sub_details.setText(detailBean.getDescribes());
        tv_details.setText(detailBean.getDescribes());
        tv_release_type.setText("采购类别:"+detailBean.getReleaseTypeId());
        tv_region.setText("采购区域:"+detailBean.getRegion());
        tv_company_require.setText("单位要求："+detailBean.getComRequirement());
        tv_employee_require.setText("人员要求："+detailBean.getRequirement());
        // Old image views are removed first so that a refresh does not append duplicates.
        view_imgs_content.removeAllViews();
        if(images!=null){
            for (int i=0;i<images.size();i++){
                // Each view is added at once with wrap-content size and CENTER_INSIDE, then
                // resized when Glide delivers its drawable.
                final ImageView imgView = new ImageView(mContext);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
                params.setMargins(0 , DisplayUtil.dp2px(10) ,0 , 0);
                imgView.setLayoutParams(params);
                imgView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                Glide.with(mContext)
                        .load(images.get(i))
                        .into(new SimpleTarget<Drawable>() {
                            @Override
                            public void onResourceReady(@NonNull Drawable drawable
                                    , @Nullable Transition<? super Drawable> glideAnimation) {
                                // A null drawable or a failed load both show the loading_two
                                // placeholder.
                                if(drawable==null){
                                    imgView.setImageResource(R.mipmap.loading_two);
                                }else if(!(drawable instanceof BitmapDrawable)){
                                    imgView.setImageDrawable(drawable);
                                }else {
                                    // Only a BitmapDrawable reaches this branch; other drawable
                                    // types are shown as they are above.
                                    Bitmap b = ((BitmapDrawable) drawable).getBitmap();
                                    // Caps the width at the bitmap's own width and keeps its
                                    // aspect ratio, with integer division. For example, a 1080 px
                                    // window and a 1600x900 bitmap give 1080 by 1080*900/1600 =
                                    // 607. A 500x800 bitmap gives 500x800, never enlarged.
                                    int neetW = DisplayUtil.getWindowWidth();
                                    neetW = b.getWidth()<neetW?b.getWidth():neetW;
                                    int neetH = neetW * b.getHeight() / b.getWidth();
                                    LogUtil.d("neetW:"+neetW+" neetH:"+neetH);
                                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(neetW,neetH);
                                    params.setMargins(0 , DisplayUtil.dp2px(10) ,0 , 0);
                                    imgView.setLayoutParams(params);
                                    imgView.setScaleType(ImageView.ScaleType.FIT_XY);
                                    imgView.setImageBitmap(b);
                                }
                            }
                            @Override
                            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                super.onLoadFailed(errorDrawable);
                                imgView.setImageResource(R.mipmap.loading_two);
                            }
                        });
                view_imgs_content.addView(imgView);
            }
        }
        //判断当前是否投标单位,isCooperation 0×承揽单位不可操作／1√承揽单位可操作／2×投标单位／3√招标单位
        if(detailBean.getIsCooperation()==2 || detailBean.getIsCooperation()==0){
            view_btns.setVisibility(View.GONE);
            btn_alter.setVisibility(View.GONE);
        }else{
            view_btns.setVisibility(View.VISIBLE);
            btn_alter.setVisibility(View.VISIBLE);
        }
        // Resets scrolling so a refresh shows the top of the new data.
        view_content.scrollTo(0,0);
    }

    @Override
    public void loadDetailsFailed(String errorMsg) {
        if(mSwipeRefreshLayout.isRefreshing())
            mSwipeRefreshLayout.setRefreshing(false);
        // The content's visibility is left as it is; the hint tells the user to pull down to
        // retry.
        emptyView.showEmptyResult("加载失败",errorMsg,"（下拉刷新）");
    }

    @Override
    public void getCooperationListSuccess(List<CooperationCompanyBean> cooperationList) {
        this.cooperationList.clear();
        this.cooperationList.addAll(cooperationList);
        // The section is hidden when nobody applied; for three applicants the title ends in "(3)".
        if(this.cooperationList.size()>0)
            view_join_companys.setVisibility(View.VISIBLE);
        else
            view_join_companys.setVisibility(View.GONE);
        tv_company_title.setText("申请合作的单位("+this.cooperationList.size()+")");
        cooperationAdapter.notifyDataSetChanged();
        view_content.scrollTo(0,0);
    }

    @Override
    public void getCooperationListFailed(String errorMsg) {
        // A failed request clears the applicants from an earlier load so that stale entries are
        // not shown.
        cooperationList.clear();
        cooperationAdapter.notifyDataSetChanged();
        view_join_companys.setVisibility(View.GONE);
        showToast("获取合作单位列表失败");
    }

    @Override
    public void delPurSuccess() {
        Intent resultIntent = new Intent();
        // Same extra and result code as endPurSuccess, so the caller handles both the same way.
        resultIntent.putExtra("neetRefresh",1);
        setResult(BidInvitingDetailsResultCode,resultIntent);
        showToast("取消采购成功");
        finish();
    }

    @Override
    public void endPurSuccess() {
        Intent resultIntent = new Intent();
        resultIntent.putExtra("neetRefresh",1);
        setResult(BidInvitingDetailsResultCode,resultIntent);
        // contentView is cleared so that a late 1007 result no longer writes into the dismissed
        // picker.
        if(selectCompanyDialog!=null){
            selectCompanyDialog.dismiss();
            contentView=null;
        }
        alreadyEndDialog = new Dialog(mContext, R.style.custom_dialog);
        View alreadyEndView = LayoutInflater.from(mContext).inflate(R.layout.dialog_already_end_pur,null);

        ((TextView)alreadyEndView.findViewById(R.id.tv_company_name)).setText(companyName);
        ((TextView)alreadyEndView.findViewById(R.id.tv_confirm)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alreadyEndDialog.dismiss();
                alreadyEndDialog=null;
                // The result was set above, so the caller receives neetRefresh once this page
                // closes.
                finish();   //结束当前页面
            }
        });
        alreadyEndDialog.setContentView(alreadyEndView,new RelativeLayout.LayoutParams(DisplayUtil.dp2px(275),ViewGroup.LayoutParams.WRAP_CONTENT));
        alreadyEndDialog.show();
    }
}
