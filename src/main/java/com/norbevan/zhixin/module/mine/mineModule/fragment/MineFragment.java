/*
 * Builds the account page: a header with name, avatar, blurred background and level badge, and a
 * grid of tiles whose set depends on login state and the stored user type. initData picks a tile
 * list from that type, or a logged-out list, and initItemContent lays it out three to a row; each
 * tile carries a string tag that itemListener dispatches on. refreshData runs on every resume and
 * on pull-to-refresh, and asks the presenter for profile info and for counts. The success
 * callbacks fill the header, cache credit and integral values for the tiles, and write updated
 * profile fields back to stored user data.
 */
package com.norbevan.zhixin.module.mine.mineModule.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.norbevan.baselib.base.BaseMvpFragment;
import com.norbevan.baselib.util.DisplayUtil;
import com.norbevan.baselib.util.GlideUtil;
import com.norbevan.baselib.util.LogUtil;
import com.norbevan.baselib.util.ResourceUtil;
import com.norbevan.baselib.util.StringUtil;
import com.norbevan.baselib.widget.image.ShapeImageView;
import com.norbevan.zhixin.R;
import com.norbevan.zhixin.bean.AdminUserBean;
import com.norbevan.zhixin.bean.GetArticleCount;
import com.norbevan.zhixin.bean.MineInfoBean;
import com.norbevan.zhixin.bean.MineItemBean;
import com.norbevan.zhixin.module.home.activity.NewsNoticeActivity;
import com.norbevan.zhixin.module.login.activity.LoginActivity;
import com.norbevan.zhixin.module.mine.biddingProcess.activity.AllBidInvitingActivity;
import com.norbevan.zhixin.module.mine.biddingProcess.activity.AllBiddingActivity;
import com.norbevan.zhixin.module.mine.mineModule.contract.MineContract;
import com.norbevan.zhixin.module.mine.mineModule.model.MineModel;
import com.norbevan.zhixin.module.mine.mineModule.presenter.MinePresenter;
import com.norbevan.zhixin.module.mine.planningProcess.activity.AllOrderActivity;
import com.norbevan.zhixin.module.mine.planningProcess.activity.MaintenancePlanActivity;
import com.norbevan.zhixin.module.mine.planningProcess.activity.ProjectProgressActivity;
import com.norbevan.zhixin.module.mine.userSetting.activity.FeedbackActivity;
import com.norbevan.zhixin.module.mine.userSetting.activity.SettingActivity;
import com.norbevan.zhixin.module.questionanswer.credittest.answer.AnswerActivity;
import com.norbevan.zhixin.module.questionanswer.credittest.credit.CreditActivity;
import com.norbevan.zhixin.module.questionanswer.credittest.education.EducationActivity;
import com.norbevan.zhixin.module.questionanswer.credittest.follow.FansActivity;
import com.norbevan.zhixin.module.questionanswer.credittest.follow.FollowActivity;
import com.norbevan.zhixin.module.questionanswer.credittest.integral.IntegralActivity;
import com.norbevan.zhixin.module.questionanswer.credittest.mydownload.MyDownload;
import com.norbevan.zhixin.module.questionanswer.credittest.release.ReleaseActivity;
import com.norbevan.zhixin.util.MyBlurTransformation;
import com.norbevan.zhixin.util.SPAppUtil;
import com.norbevan.zhixin.widget.ArcImageView;
import com.norbevan.zhixin.widget.ConfirmDialog;
import com.norbevan.zhixin.widget.ShowHDImageActivity;

import io.rong.imkit.RongIM;

import java.util.ArrayList;
import java.util.List;

public class MineFragment extends BaseMvpFragment<MinePresenter, MineModel> implements MineContract.IMineView {

    /**
     * Lazily created by getInstance and held in a static field, so every caller of getInstance
     * shares one fragment object.
     */
    private static MineFragment instance;
    @BindView(R.id.btn_login)
    TextView btn_login;
    @BindView(R.id.iv_head)
    ShapeImageView iv_head;
    @BindView(R.id.iv_bg)
    ArcImageView iv_bg;
    @BindView(R.id.ll_content)
    LinearLayout ll_content;
    @BindView(R.id.view_user_info)
    RelativeLayout view_user_info;
    @BindView(R.id.tv_identity)
    TextView tv_identity;
    @BindView(R.id.srl_mine)
    SwipeRefreshLayout srl_mine;
    @BindView(R.id.tv_user_name)
    TextView tv_user_name;
    @BindView(R.id.tv_introduction)
    TextView tv_introduction;
    @BindView(R.id.tv_professional)
    TextView tv_professional;
    @BindView(R.id.tv_attention_num)
    TextView tv_attention_num;
    @BindView(R.id.tv_fans_num)
    TextView tv_fans_num;
    @BindView(R.id.iv_level)
    ImageView iv_level;
    @BindView(R.id.btn_settig)
    TextView btn_settig;

    /**
     * Set from stored user data in showUserInfo and again in getMineInfoSuccess;
     * getMineInfoSuccess reads it to compare avatar URLs, so showUserInfo has to run before a
     * profile reply arrives.
     */
    private AdminUserBean user;
    /**
     * 用于标记 是否获取到了 移动学分、 学历 和 积分 数据
     */
    boolean isGetArticleCountSuccess = false;

    /**
     * Filled by getArticleCountSuccess. credit_str holds the credit as text, which is passed as is
     * to the credit screen and parsed back to an int for the education screen. integral is turned
     * into text only when it is passed on.
     */
    private String credit_str;
    private int integral;

    /**
     * Avatar URL from the latest profile reply. It stays null until a reply with a non-empty URL
     * arrives, and it is what ShowHDImage hands on.
     */
    private String head_url;

    /**
     * Shared by every tile made in initItemContent and dispatched on the tile's string tag; a tag
     * with no matching branch does nothing.
     */
    private View.OnClickListener itemListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // When logged out, neetToLogin shows the login prompt and the tap goes no further, so
            // in the logged-out grid every tile leads only to that prompt.
            if(neetToLogin()){
                return;
            }
            // The tag is the third argument given to MineItemBean in the show...View methods, so a
            // tag added there needs a branch here.
            String tag = (String) v.getTag();
            if (tag.equals("学分")) {
                // These three tiles need the counts cached by getArticleCountSuccess; until one
                // count request has succeeded, the user is told to pull down to refresh.
                if (!isGetArticleCountSuccess) {
                    showToast("获取学分信息失败,请先下拉刷新");
                    return;
                }
                Intent intent = new Intent(getActivity(), CreditActivity.class);
                intent.putExtra("num", credit_str);
                startActivity(intent);
            } else if (tag.equals("积分")) {
                if (!isGetArticleCountSuccess) {
                    showToast("获取积分信息失败,请先下拉刷新");
                    return;
                }
                Intent intent = new Intent(getActivity(), IntegralActivity.class);
                intent.putExtra("num", integral + "");
                startActivity(intent);
            } else if (tag.equals("学历")) {
                if (!isGetArticleCountSuccess) {
                    showToast("获取学历信息失败,请先下拉刷新");
                    return;
                }
                Intent intent = new Intent(getActivity(), EducationActivity.class);
                // credit_str is decimal text built from an int, e.g. a credit of 12 is stored as
                // "12" and parsed back to 12 here.
                intent.putExtra("credit", Integer.valueOf(credit_str).intValue());
                startActivity(intent);
            } else if (tag.equals("消息")) {
                startActivity(NewsNoticeActivity.class);
            } else if (tag.equals("发布")) {
                startActivity(ReleaseActivity.class);
            } else if (tag.equals("回答")) {
                startActivity(AnswerActivity.class);
            } else if (tag.equals("下载")) {
                startActivity(MyDownload.class);
            } else if (tag.equals("退出登录")) {
                // Nothing is cleared until the user confirms the dialog opened by exitLogin.
                exitLogin();
            }else if ((tag.equals("反馈"))){
                startActivity(FeedbackActivity.class);
            }else if (tag.equals("投标")){
                startActivity(AllBiddingActivity.class);
            }else if (tag.equals("订单")){
                startActivity(AllOrderActivity.class);
            }else if (tag.equals("物流")){
                 showToast("维修中，禁止入内~");
            }else if (tag.equals("维护")){//维护计划 1，技改计划 2
                Bundle bundle = new Bundle();
                bundle.putInt("planType",1);
                startActivity(MaintenancePlanActivity.class,bundle);
            }else if (tag.equals("工作")){
                showToast("维修中，禁止入内~");
            }else if (tag.equals("技改")){//维护计划 1，技改计划 2
                Bundle bundle = new Bundle();
                bundle.putInt("planType",2);
                startActivity(MaintenancePlanActivity.class,bundle);
            }else if (tag.equals("工作进度")){
                startActivity(ProjectProgressActivity.class);
            }else if(tag.equals("招标")){
                startActivity(AllBidInvitingActivity.class);
            }
        }
    };

    /**
     * Returns the one cached fragment, creating it on the first call; every later call gets that
     * same object.
     */
    public static MineFragment getInstance() {
        if (instance == null) {
            instance = new MineFragment();
        }
        return instance;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        // The spinner is switched on here and switched off only by the profile callbacks, not by
        // the count callbacks.
        srl_mine.setColorSchemeColors(ResourceUtil.getColor(R.color.colorApp));
        srl_mine.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Fetches only when logged in; otherwise the pull just shows a toast.
                if (SPAppUtil.isLogin(mContext)) {
                    srl_mine.setRefreshing(true);
                    refreshData();
                } else {
                    showToast("请先登录");
                }
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        LogUtil.d("MineFragemnt initData()");
        // The tile layout is chosen once, here, from the stored user type. Types 1 to 4 each get
        // their own list, any other value gets no tiles, and the logged-out state gets the
        // logged-out list.
        if (SPAppUtil.isLogin(mContext)) {
            // Must come before the switch, because it loads the user field that the switch reads.
            showUserInfo();
            switch (user.getUserType()) {
                case 1://游客
                    showYoukeView();
                    break;
                case 2://厂长
                    showChangzhangView();
                    break;
                case 3://外协单位
                    showWaixieView();
                    break;
                case 4://供应商
                    showGysView();
                    break;
            }
            // Closed by getMineInfoSuccess or getMineInfoFailed, which answer the profile request
            // that refreshData sends.
            showLoadingDialog();
        } else {
            showNotLoginView();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetches profile and counts on every resume, whatever the login state.
        refreshData();
    }

    //显示头部用户信息
    public void showUserInfo() {
        // Fills the header from locally stored user data before any network reply;
        // getMineInfoSuccess later overwrites these views with server values.
        user= SPAppUtil.getUser(mContext);
        tv_user_name.setText(user.getNickName());
        if (StringUtil.isEmpty(user.getIntroduction())) {
            tv_introduction.setText("-- --");
        } else {
            tv_introduction.setText(user.getIntroduction());
        }
        // With no stored avatar, the blurred background is not made visible here and no image is
        // loaded into either view.
        if (!StringUtil.isEmpty(user.getHeadurl())) {
            iv_bg.setVisibility(View.VISIBLE);
            // The same URL goes two ways: plain into the round head view and, through
            // MyBlurTransformation with arguments 14 and 2, into the arc background.
            GlideUtil.loadImage(mContext, user.getHeadurl(), R.mipmap.user_notliggerin, iv_head);
            //高斯模糊
            Glide.with(mContext)
                    .load(user.getHeadurl())
                    .apply(RequestOptions.bitmapTransform(new MyBlurTransformation(mContext, 14, 2)))
                    .into(iv_bg);
        }

        // A company unit name takes priority over the type label. Type 1 with no company name
        // leaves the label text unchanged, and showYoukeView hides the label anyway.
        if (!StringUtil.isEmpty(user.getCompanyUnitName())){
            tv_identity.setText(user.getCompanyUnitName());
        }else {
            switch (user.getUserType()) {
                case 2://厂长
                    tv_identity.setText("切换到场站");
                    break;
                case 3://外协单位
                    tv_identity.setText("外协单位");
                    break;
                case 4://供应商
                    tv_identity.setText("供应商");
                    break;
            }
        }
    }

    /**
     * Sends the two requests one after the other; each reply comes through its own success or
     * failure callback, so one can fail while the other succeeds.
     */
    private void refreshData() {
        mPresenter.getMineInfo();
        mPresenter.getArticleCount();
    }

    /**
     * The logged-out state hides the header and identity label and shows the login button. The
     * tiles match type 1's list, but itemListener turns every tap into a login prompt.
     */
    private void showNotLoginView() {
        tv_identity.setVisibility(View.GONE);
        view_user_info.setVisibility(View.GONE);
        btn_login.setVisibility(View.VISIBLE);
        List<MineItemBean> list = new ArrayList<>();
        list.add(new MineItemBean("我的学分", R.mipmap.credits, "学分"));
        list.add(new MineItemBean("我的积分", R.mipmap.integral, "积分"));
        list.add(new MineItemBean("我的学历", R.mipmap.recordofformalschooling, "学历"));
        list.add(new MineItemBean("我的消息", R.mipmap.message, "消息"));
        list.add(new MineItemBean("我的发布", R.mipmap.issue, "发布"));
        list.add(new MineItemBean("我的回答", R.mipmap.answer, "回答"));
        list.add(new MineItemBean("我的下载", R.mipmap.download, "下载"));
        list.add(new MineItemBean("用户反馈", R.mipmap.userfeedback, "反馈"));
        list.add(new MineItemBean("退出登录", R.mipmap.exit, "退出登录"));
        initItemContent(list);
    }

    /**
     * Type 1 gets the same nine tiles as the logged-out state, but with the header shown and the
     * identity label hidden.
     */
    private void showYoukeView() {
        tv_identity.setVisibility(View.GONE);
        btn_login.setVisibility(View.GONE);
        view_user_info.setVisibility(View.VISIBLE);
        List<MineItemBean> list = new ArrayList<>();
        list.add(new MineItemBean("我的学分", R.mipmap.credits, "学分"));
        list.add(new MineItemBean("我的积分", R.mipmap.integral, "积分"));
        list.add(new MineItemBean("我的学历", R.mipmap.recordofformalschooling, "学历"));
        list.add(new MineItemBean("我的消息", R.mipmap.message, "消息"));
        list.add(new MineItemBean("我的发布", R.mipmap.issue, "发布"));
        list.add(new MineItemBean("我的回答", R.mipmap.answer, "回答"));
        list.add(new MineItemBean("我的下载", R.mipmap.download, "下载"));
        list.add(new MineItemBean("用户反馈", R.mipmap.userfeedback, "反馈"));
        list.add(new MineItemBean("退出登录", R.mipmap.exit, "退出登录"));
        initItemContent(list);
    }

    /**
     * Types 2, 3 and 4 show the identity label whose text showUserInfo and getMineInfoSuccess set.
     */
    private void showGysView() {
        tv_identity.setVisibility(View.VISIBLE);
        btn_login.setVisibility(View.GONE);
        view_user_info.setVisibility(View.VISIBLE);
        List<MineItemBean> list = new ArrayList<>();
        list.add(new MineItemBean("我的学分", R.mipmap.credits, "学分"));
        list.add(new MineItemBean("我的积分", R.mipmap.integral, "积分"));
        list.add(new MineItemBean("我的学历", R.mipmap.recordofformalschooling, "学历"));
        list.add(new MineItemBean("我的投标", R.mipmap.thetender, "投标"));
        list.add(new MineItemBean("我的发布", R.mipmap.issue, "发布"));
        list.add(new MineItemBean("我的回答", R.mipmap.answer, "回答"));
        list.add(new MineItemBean("物流信息", R.mipmap.logisticsinformation2, "物流"));
        list.add(new MineItemBean("用户反馈", R.mipmap.userfeedback, "反馈"));
        list.add(new MineItemBean("退出登录", R.mipmap.exit, "退出登录"));
        initItemContent(list);
    }

    /**
     * Type 3's list has no credit, integral or education tiles, so none of its taps depend on the
     * cached counts.
     */
    private void showWaixieView() {
        tv_identity.setVisibility(View.VISIBLE);
        btn_login.setVisibility(View.GONE);
        view_user_info.setVisibility(View.VISIBLE);
        List<MineItemBean> list = new ArrayList<>();
        list.add(new MineItemBean("我的订单", R.mipmap.order, "订单"));
        list.add(new MineItemBean("维护计划", R.mipmap.plan, "维护"));
        list.add(new MineItemBean("我的投标", R.mipmap.thetender, "投标"));
        list.add(new MineItemBean("技改项目", R.mipmap.project, "技改"));
        list.add(new MineItemBean("工作", R.mipmap.works, "工作"));
        list.add(new MineItemBean("用户反馈", R.mipmap.userfeedback_bule, "反馈"));
        list.add(new MineItemBean("退出登录", R.mipmap.exit, "退出登录"));
        initItemContent(list);
    }

    /**
     * Type 2 shares the 物流 tag with type 4, so both reach the same toast in itemListener.
     */
    private void showChangzhangView() {
        tv_identity.setVisibility(View.VISIBLE);
        btn_login.setVisibility(View.GONE);
        view_user_info.setVisibility(View.VISIBLE);
        List<MineItemBean> list = new ArrayList<>();
        list.add(new MineItemBean("我的学分", R.mipmap.credits, "学分"));
        list.add(new MineItemBean("我的积分", R.mipmap.integral, "积分"));
        list.add(new MineItemBean("我的学历", R.mipmap.recordofformalschooling, "学历"));
        list.add(new MineItemBean("我的招标", R.mipmap.tendering, "招标"));
        list.add(new MineItemBean("工作进度", R.mipmap.workprogress, "工作进度"));
        list.add(new MineItemBean("采购物流", R.mipmap.logisticsinformation, "物流"));
        list.add(new MineItemBean("用户反馈", R.mipmap.userfeedback, "反馈"));
        list.add(new MineItemBean("退出登录", R.mipmap.exit, "退出登录"));
        initItemContent(list);
    }

    /**
     * Lays tiles out three to an inflated mine_line row and adds a 10dp spacer before every row
     * except the first. For 8 items, rows start at i = 0, 3 and 6, giving 3 rows and 2 spacers;
     * the last row fills only its first two slots and leaves the third as inflated. Rows are
     * appended to whatever ll_content already holds.
     */
    private void initItemContent(List<MineItemBean> list) {
        View view = null;
        for (int i = 0; i < list.size(); i++) {
            // A new row starts at every index divisible by 3, and view then stays on that row for
            // the next two items.
            if (i % 3 == 0) {
                if (i != 0) {
                    View view_spce = new View(mContext);
                    view_spce.setLayoutParams(new LinearLayout.LayoutParams(DisplayUtil.dp2px(10), DisplayUtil.dp2px(10)));
                    ll_content.addView(view_spce);
                }
                view = LayoutInflater.from(mContext).inflate(R.layout.mine_line, ll_content, false);
                ll_content.addView(view);
            }
            // i % 3 picks the slot in the current row: 0 the first, 1 the second, 2 the third,
            // each with its own container, icon and title ids.
            if (i % 3 == 0) {//第一个
                LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.view_item1);
                linearLayout.setTag(list.get(i).tag);
                linearLayout.setOnClickListener(itemListener);
                ((ImageView) view.findViewById(R.id.iv1)).setImageResource(list.get(i).imgResource);
                ((TextView) view.findViewById(R.id.tv1)).setText(list.get(i).title);
            } else if (i % 3 == 1) {//第2个
                LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.view_item2);
                linearLayout.setTag(list.get(i).tag);
                linearLayout.setOnClickListener(itemListener);
                ((ImageView) view.findViewById(R.id.iv2)).setImageResource(list.get(i).imgResource);
                ((TextView) view.findViewById(R.id.tv2)).setText(list.get(i).title);
            } else if (i % 3 == 2) {//第3个
                LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.view_item3);
                linearLayout.setTag(list.get(i).tag);
                linearLayout.setOnClickListener(itemListener);
                ((ImageView) view.findViewById(R.id.iv3)).setImageResource(list.get(i).imgResource);
                ((TextView) view.findViewById(R.id.tv3)).setText(list.get(i).title);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @OnClick({R.id.btn_login})
    void loginOnClick(View view) {
        startActivity(LoginActivity.class);
    }

    @OnClick({R.id.btn_settig})
    void settingOnClick(View view) {
        startActivity(SettingActivity.class);
    }

    /**
     * Passes on the follow count as shown, i.e. whatever text the last profile reply or the layout
     * put in tv_attention_num.
     */
    @OnClick(2131297045)
    void showFollowOnClick(View view) {
        Intent intent = new Intent(getActivity(), FollowActivity.class);
        intent.putExtra("num", tv_attention_num.getText().toString());
        startActivity(intent);
    }

    //我的粉丝
    @OnClick(2131297044)
    void showMyFansOnClick(View view) {
        // Same as the follow handler, but with the fan count text from tv_fans_num.
        Intent intent = new Intent(getActivity(), FansActivity.class);
        intent.putExtra("num", tv_fans_num.getText().toString());
        startActivity(intent);
    }

    @OnClick({R.id.iv_head})
    void ShowHDImage(View view){
        // head_url may still be null if no profile reply with an avatar has arrived; it is passed
        // on as is.
        Bundle bundle = new Bundle();
        bundle.putString("url", head_url);
        startActivity(ShowHDImageActivity.class, bundle);
    }

    /**
     * 是否需要先登陆 并进行是否先登陆的弹窗
     */
    private boolean neetToLogin(){
        // Returns true after showing the prompt so that callers stop. Only confirming opens
        // LoginActivity; cancel and tapping outside do nothing more.
        if (!SPAppUtil.isLogin(mContext)) {
            ConfirmDialog.newInstance(false, "", "先去登录？", "确定", "取消").setCancelConfirOption(new ConfirmDialog.CancelConfirOption() {
                @Override
                public void confirm() {
                    startActivity(LoginActivity.class);
                }

                @Override
                public void cancel() {

                }
            }).setOutCancel(true).setMargin(40).show(getChildFragmentManager());
           return true;
        }
        return false;
    }

    /**
     * 退出当前账号
     */
    private void exitLogin(){

        // Confirming clears the session in this order: chat connection logout, login flag off,
        // stored user replaced by an empty AdminUserBean, then LoginActivity is opened and the
        // hosting activity is finished. Cancel does nothing.
        ConfirmDialog.newInstance(false, "", "确定退出登录吗？", "确定", "取消").setCancelConfirOption(new ConfirmDialog.CancelConfirOption() {
            @Override
            public void confirm() {
                //断开融云
                RongIM.getInstance().logout();
                SPAppUtil.setIsLogin(mContext,false);
                SPAppUtil.saveUser(mContext,new AdminUserBean());
                startActivity(LoginActivity.class);
                getActivity().finish();
            }

            @Override
            public void cancel() {

            }
        }).setOutCancel(true).setMargin(40).show(getChildFragmentManager());
    }

    public static boolean needUpdateUserInfo = false;

    /**
     * 初始化 presenter
     */
    @Override
    @NonNull
    protected MinePresenter initPresenter() {
        // The presenter used by refreshData; its replies come back through the four IMineView
        // callbacks below.
        return MinePresenter.newInstance();
    }

    @Override
    public void getMineInfoSuccess(MineInfoBean mineInfoBean) {
        // Closes both the loading dialog shown in initData and the pull-to-refresh spinner.
        dismissLoadingDialog();
        if (srl_mine.isRefreshing()) {
            srl_mine.setRefreshing(false);
        }

        if (!StringUtil.isEmpty(mineInfoBean.getHeadurl())){
            head_url=mineInfoBean.getHeadurl();
            // Reloads the avatar only when it differs from the stored one, because showUserInfo
            // already loaded the stored URL; a reply carrying the same URL causes no second load.
            if (StringUtil.isEmpty(user.getHeadurl()) ||  !user.getHeadurl().equals(mineInfoBean.getHeadurl())){
                GlideUtil.loadImage(mContext, mineInfoBean.getHeadurl(), R.mipmap.user_notliggerin, iv_head);
                //高斯模糊
                iv_bg.setVisibility(View.VISIBLE);
                Glide.with(mContext)
                        .load(mineInfoBean.getHeadurl())
                        .apply(RequestOptions.bitmapTransform(new MyBlurTransformation(mContext,14,2)))
                        .into(iv_bg);
            }
        }
        tv_user_name.setText(mineInfoBean.getNickName());
        if (StringUtil.isEmpty(mineInfoBean.getStrengths())){
            tv_introduction.setText("-- --");
        }else {
            tv_introduction.setText(mineInfoBean.getStrengths());
        }
        if (!StringUtil.isEmpty(mineInfoBean.getMajorTypeName())){
            tv_professional.setVisibility(View.VISIBLE);
            tv_professional.setText(mineInfoBean.getMajorTypeName());
        }

        tv_attention_num.setText(mineInfoBean.getFollow()+"");
        tv_fans_num.setText(mineInfoBean.getCoverFollow()+"");
        // Picks the level badge from fraction using inclusive upper bounds of 170, 320, 620, 1320,
        // 2520 and 4720. For example, 500 fails the first two checks and gets gz_one_on, while
        // 4721 passes no check and gets bsh_one_on.
        if (mineInfoBean.getFraction()<=170){
            iv_level.setImageResource(R.mipmap.xx_one_on);
        }else if (mineInfoBean.getFraction()<=320){
            iv_level.setImageResource(R.mipmap.cz_one_on);
        }else if (mineInfoBean.getFraction()<=620){
            iv_level.setImageResource(R.mipmap.gz_one_on);
        }else if (mineInfoBean.getFraction()<=1320){
            iv_level.setImageResource(R.mipmap.dx_one_on);
        }else if (mineInfoBean.getFraction()<=2520){
            iv_level.setImageResource(R.mipmap.yjs_one_on);
        }else if (mineInfoBean.getFraction()<=4720){
            iv_level.setImageResource(R.mipmap.bs_one_on);
        }else {
            iv_level.setImageResource(R.mipmap.bsh_one_on);
        }

        // An empty company name leaves the label as showUserInfo set it.
        if (!StringUtil.isEmpty(mineInfoBean.getComName())){
            tv_identity.setText(mineInfoBean.getComName());
        }

        //更新本地数据
        user = SPAppUtil.getUser(mContext);
        user.setCompanyUnitName(mineInfoBean.getComName());
        user.setMajorTypeName(mineInfoBean.getMajorTypeName());
        user.setIsCompanyUnitNameHide(mineInfoBean.getIsHide());
        user.setIntroduction(mineInfoBean.getStrengths());
        user.setIsRealNameHide(mineInfoBean.getIsHideName());
        SPAppUtil.saveUser(mContext,user);
    }

    @Override
    public void getMineInfoFailed() {
        // Closes the same dialog and spinner as the success path, so a failed request does not
        // leave either one showing.
        dismissLoadingDialog();
        if (srl_mine.isRefreshing()) {
            srl_mine.setRefreshing(false);
        }
        showToast("获取个人信息失败");
    }

    @Override
    public void getArticleCountSuccess(GetArticleCount getArticleCount) {
        // Cached for itemListener. Nothing here sets the flag back to false, so after one success
        // the three count tiles stay enabled.
        isGetArticleCountSuccess = true;
        credit_str = getArticleCount.getCredit() + "";
        integral = getArticleCount.getIntegral();
    }

    @Override
    public void getArticleFailed() {
        // Leaves the flag and cached values as they were, so the tiles keep using values from an
        // earlier success, if there was one.
        showToast("获取积分/学分信息失败");
    }
}
