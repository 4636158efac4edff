/*
 * Shows the details of one plan record, fetched by the "serId" extra through the presenter, as a
 * list of plan items with their images, the assigned workers and any rating already received. For
 * userType 3, open items can be given photos (up to maxImgNum per row) and marked done. Marking an
 * item done first uploads any local photos, then sends the ";"-joined URL list through
 * updateServiceMain. Once every item is finished and no rating was given, a comment dialog
 * collects stars, text and photos for insertScore, again uploading photos first. Shared state ties
 * the asynchronous results back to the page: isPlanUploadFile routes uploadFileSuccess, the two
 * index fields name the affected row, and view_plan's child order must match the sorted plan list.
 */
package com.norbevan.zhixin.module.mine.planningProcess.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.norbevan.baselib.base.BaseMvpActivity;
import com.norbevan.baselib.util.DateUtil;
import com.norbevan.baselib.util.DisplayUtil;
import com.norbevan.baselib.util.GlideUtil;
import com.norbevan.baselib.util.LogUtil;
import com.norbevan.baselib.util.ResourceUtil;
import com.norbevan.baselib.util.SpUtil;
import com.norbevan.baselib.util.StatusBarUtil;
import com.norbevan.baselib.widget.dialog.BaseDialog;
import com.norbevan.baselib.widget.dialog.ViewConvertListener;
import com.norbevan.baselib.widget.dialog.ViewHolder;
import com.norbevan.baselib.widget.image.ShapeImageView;
import com.norbevan.zhixin.R;
import com.norbevan.zhixin.adapter.AddLogisticsUsersAdapter;
import com.norbevan.zhixin.bean.MaintenancePlanDetailsBean;
import com.norbevan.zhixin.bean.OperationsUserBean;
import com.norbevan.zhixin.bean.ServiceMainVosBean;
import com.norbevan.zhixin.bean.TenderingBean;
import com.norbevan.zhixin.module.mine.mineModule.activity.BigImgBrowse;
import com.norbevan.zhixin.module.mine.planningProcess.contract.MaintenancePlanDetailsContract;
import com.norbevan.zhixin.module.mine.planningProcess.model.MaintenancePlanDetailsModel;
import com.norbevan.zhixin.module.mine.planningProcess.presenter.MaintenancePlanDetailsPresenter;
import com.norbevan.zhixin.util.SPAppUtil;
import com.norbevan.zhixin.widget.CommonDialog;
import com.norbevan.zhixin.widget.ConfirmDialog;
import com.norbevan.zhixin.widget.EmptyView;
import com.norbevan.zhixin.widget.GridViewInScrollView;
import com.zxy.tiny.Tiny;
import com.zxy.tiny.callback.FileCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 维护计划详情页面
 */
public class MaintenancePlanDetailsActivity extends BaseMvpActivity<MaintenancePlanDetailsPresenter, MaintenancePlanDetailsModel> implements MaintenancePlanDetailsContract.IMaintenancePlanDetailsView {
    /**
     * Set by updateServiceMainSuccess together with the extra "alterPlanSuccess" = 1, so the
     * launching screen receives it after any item is marked done while this page is open.
     */
    public static final int alterPlanResultCode = 1008; // 修改计划代码
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.view_content)
    ScrollView view_content;                         //记录总包裹容器
    @BindView(R.id.et_project_name)
    TextView et_project_name;                        //项目名称
    @BindView(R.id.et_client)
    TextView et_client;                              //服务客户
    @BindView(R.id.tv_service_time)
    TextView tv_service_time;                        //服务时间
    @BindView(R.id.et_address)
    TextView et_address;                             //地址
    @BindView(R.id.et_employee)
    TextView et_employee;                            //人员安排
    @BindView(R.id.view_plan)
    LinearLayout view_plan;                          //计划容器
    @BindView(R.id.gv_users)
    GridViewInScrollView gv_users;                   // 选择人员列表

    @BindView(R.id.btn_comment)
    Button btn_comment;                              // 评价按钮

    @BindView(R.id.ll_comment)
    LinearLayout ll_comment;                         // 评价信息

    @BindView(R.id.emptyView)
    EmptyView emptyView;                             //状态视图

    /**
     * Read once from the "planType" extra in initView. Only the toolbar title depends on it, and
     * any value other than 1 or 2 falls back to the generic title.
     */
    private int planType = 0;                                             //计划类型 1:维护计划 2技改计划
    /**
     * Required. initData shows an error state and makes no request when the "serId" extra is null
     * or empty. It is also sent as the record id to insertScore.
     */
    private String serId;                                                 //计划ID
    /**
     * Taken from the stored user in initData. Only value 3 gets done-toggles and add-image buttons
     * on open plan items in loadContentSuccess.
     */
    private int userType;                                                 //用户身份类型
    /**
     * Backing list of usersAdapter. loadContentSuccess clears and refills it in place and then
     * notifies the adapter, so the list object must not be replaced.
     */
    private List<OperationsUserBean> usersList;                                     //工人列表
    private AddLogisticsUsersAdapter usersAdapter;
    private MaintenancePlanDetailsBean details;                          //计划详情

    private int maxImgNum = 3;                                           //图片最大数量
    /**
     * Index into both view_plan's children and details.getServiceMainVos(), set by planItemClick
     * before the optional tip dialog. updatePlan, uploadFileSuccess and updateServiceMainSuccess
     * all read it later, so it must still point at the same row when the asynchronous result
     * arrives.
     */
    private int currentOperationIndex;                                   //当前正在操作的计划
    /**
     * Kept apart from currentOperationIndex so that picking photos for one row does not change
     * which row a pending completion applies to. addImgItem reads it when each compressed photo is
     * ready.
     */
    private int currentAddImgPlanIndex;                                  //当前添加图片的计划
    /**
     * Routes uploadFileSuccess, which serves both upload flows. updatePlan sets it true before
     * uploading plan photos, and creadeCommend sets it false before uploading comment photos.
     */
    private boolean isPlanUploadFile = true;                             // 是否是更新计划图片

    /**
     * Mirrors the "maintenance_plan_tip_dialog" preference while the tip dialog is open. The "do
     * not show again" row flips it, and it is written back only when the user confirms.
     */
    private boolean isShowTip;                                           // 是否显示提示对话框
    private Dialog tipDialog;                                            // 提示对话框

    /**
     * The comment dialog and its two views live only between showCommendDialog and either cancel
     * or insertScoreSuccess, which null all three. addDialogImgItem returns early when
     * dialogContentView is null, so compress callbacks that finish after the dialog closes are
     * dropped.
     */
    private Dialog commendDialog;
    private View dialogContentView;
    private View dialogAddImgView;

    /**
     * Both values are set by creadeCommend and kept in fields because, when photos are attached,
     * insertScore is sent only later from uploadFileSuccess.
     */
    private int commentStarNum;                                          // 评价星星个数
    private String commentStr;                                           // 评价内容

    @Override
    protected int getLayoutId() {
        return R.layout.activity_maintenance_plan_details;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        planType = getIntent().getIntExtra("planType", 0);
        if (planType == 1) {
            initTitleBar(mToolbar, "维护详情");
        } else if (planType == 2) {
            initTitleBar(mToolbar, "技改详情");
        } else {
            initTitleBar(mToolbar, "工作详情");
        }
        StatusBarUtil.setAppBarColor(mActivity, ResourceUtil.getColor(R.color.colorBlue), false);

        // The adapter is bound once to this list. Later loads update the list in place instead of
        // creating a new adapter.
        usersList = new ArrayList<>();
        usersAdapter = new AddLogisticsUsersAdapter(mContext, usersList);
        gv_users.setAdapter(usersAdapter);
    }

    @Override
    protected void initData() {
        super.initData();
        serId = getIntent().getStringExtra("serId");
        // A missing or empty id ends setup here: the content stays hidden, the empty view shows
        // the error, userType is never read and no request is made.
        if (serId == null || serId.length() == 0) {
            view_content.setVisibility(View.GONE);
            emptyView.showEmptyResult("数据有误", "记录ID有误");
            return;
        }
        // userType must be set before loadData because loadContentSuccess uses it while building
        // the rows.
        userType = SPAppUtil.getUser(mContext).getUserType();
        loadData();
    }

    /**
     * Hides the content and shows the loading state before the request; loadContentSuccess shows
     * the content again. refreshOnClick reuses this to retry after loadContentFailed.
     */
    private void loadData() {
        view_content.setVisibility(View.GONE);
        emptyView.showLoading();
        mPresenter.getDetails(serId);
    }

    /**
     * 打开评价对话框
     */
    @OnClick(R.id.btn_comment)
    void commendClick(View v) {
        showCommendDialog();
    }

    @NonNull
    @Override
    protected MaintenancePlanDetailsPresenter initPresenter() {
        return MaintenancePlanDetailsPresenter.newInstance();
    }

    /**
     * Rebuilds the whole page from the fetched details. The plan rows, usersList and ll_comment
     * are each cleared first, so calling it again after a reload does not duplicate them.
     */
    @Override
    public void loadContentSuccess(MaintenancePlanDetailsBean details) {
        this.details = details;
        emptyView.hide();
        view_content.setVisibility(View.VISIBLE);

        et_project_name.setText(this.details.getProjectName());
        et_client.setText(this.details.getServiceCustomer());
        tv_service_time.setText(this.details.getStartDate());
        et_address.setText(this.details.getPlace());
        et_employee.setText(this.details.getArrangement());

        // Removing the old rows keeps child indexes equal to plan indexes, which every click
        // handler relies on.
        view_plan.removeAllViews();
        List<ServiceMainVosBean> plans = this.details.getServiceMainVos();
        if (plans != null) {
            // Sorts the plan list in place. From here on, the row at child index i in view_plan
            // shows element i of this list, and the handlers look up details.getServiceMainVos()
            // by that same index, so they depend on it returning this sorted order.
            Collections.sort(plans);
            for (int i = 0; i < plans.size(); i++) {
                ServiceMainVosBean planItem = plans.get(i);
                View view = LayoutInflater.from(mContext).inflate(R.layout.edittext_plan_item2, view_plan, false);
                ImageView iv_select = view.findViewById(R.id.iv_select);
                // State 0 is an open item: its check mark is hidden but its space is kept
                // (INVISIBLE rather than GONE). Any other state shows the check.
                if (planItem.getState() == 0) {
                    iv_select.setVisibility(View.INVISIBLE);
                } else {
                    iv_select.setVisibility(View.VISIBLE);
                }

                ((TextView) view.findViewById(R.id.tv_no_num)).setText(planItem.getNumbers() + "、");
                ((TextView) view.findViewById(R.id.tv_plan)).setText(planItem.getContent());

                // Server images are tagged with their imgUrl and their row index. updatePlan and
                // uploadFileSuccess later read the imgUrl tags to rebuild the row's image list,
                // and they treat views without that tag as local photos.
                List<String> imgUrlArr = planItem.getPictrueUrlList();
                if (imgUrlArr != null && imgUrlArr.size() > 0) {
                    GridLayout imgLayout = view.findViewById(R.id.gl_imgs);
                    for (String imgUrlItem : imgUrlArr) {
                        View imgView = LayoutInflater.from(mContext).inflate(R.layout.feedback_img_item, imgLayout, false);
                        imgView.setTag(R.string.planIndex, i);
                        imgView.setTag(R.string.imgUrl, imgUrlItem);
                        // A long press removes the image, but only while the row is open. A short
                        // click opens it full screen.
                        imgView.setOnLongClickListener(removeImgListener);
                        imgView.setOnClickListener(clickImgListener);
                        ImageView iv_img = imgView.findViewById(R.id.iv_img);
                        GlideUtil.loadImage(mContext, imgUrlItem, R.mipmap.loading_three, iv_img);
                        imgLayout.addView(imgView);
                    }
                }

                // Only userType 3 on an open item gets interactive controls; finished items and
                // other users see a read-only row. Both controls carry the row index as their
                // plain tag, which planItemClick and addImgClickListener read back.
                if (userType == 3 && planItem.getState() == 0) {
                    RelativeLayout rl_select = (RelativeLayout) view.findViewById(R.id.view_select);
                    rl_select.setTag(i);
                    rl_select.setOnClickListener(planItemClick);
                    TextView tv_add_img = (TextView) view.findViewById(R.id.tv_add_img);
                    tv_add_img.setVisibility(View.VISIBLE);
                    tv_add_img.setTag(i);
                    tv_add_img.setOnClickListener(addImgClickListener);
                }

                view_plan.addView(view);
            }
        }

        usersList.clear();
        // Each worker record is copied into the adapter's bean type, mapping its id, head image
        // and nickname.
        List<TenderingBean> workers = this.details.getTenderingId();
        if (workers != null) {
            for (TenderingBean bean : workers) {
                OperationsUserBean user = new OperationsUserBean();
                user.setUserId(bean.getId());
                user.setUserImgUrl(bean.getHeadurl());
                user.setUserName(bean.getNickName());
                usersList.add(user);
            }
        }
        usersAdapter.notifyDataSetChanged();

        ll_comment.removeAllViews();

        // The received rating is shown only when both the score and the scoring user are present;
        // otherwise ll_comment stays empty.
        if (this.details.getScore() != null && this.details.getScoreUser() != null) {
            View view_comment = LayoutInflater.from(mContext).inflate(R.layout.maintenance_plan_comment, ll_comment, false);
            TextView tv_title = view_comment.findViewById(R.id.tv_title);
            TextView tv_name = view_comment.findViewById(R.id.tv_name);
            TextView tv_time = view_comment.findViewById(R.id.tv_time);
            TextView tv_comment = view_comment.findViewById(R.id.tv_comment);
            ShapeImageView iv_header = view_comment.findViewById(R.id.iv_header);
            LinearLayout view_star = view_comment.findViewById(R.id.view_star);
            GridLayout gl_imgs = view_comment.findViewById(R.id.gl_imgs);
            // scoreType "1" and "2" pick the heading. Any other value keeps the layout's own title
            // text.
            if (this.details.getScore().getScoreType().equals("1")) {
                tv_title.setText("招标人对我的评价：");
            } else if (this.details.getScore().getScoreType().equals("2")) {
                tv_title.setText("中标人对我的评价：");
            }
            tv_name.setText(this.details.getScoreUser().getNickName());
            GlideUtil.loadImage(mContext, this.details.getScoreUser().getHeadurl(), R.mipmap.user_notloggedin, iv_header);
            tv_time.setText(DateUtil.getDay(this.details.getScore().getScoreDate()));
            tv_comment.setText(this.details.getScore().getEvaluate());
            // Reads the picture list again at click time and checks the tapped index against it.
            // It then passes that index as currentIndex along with the full list, so a stale tag
            // cannot point past the list.
            View.OnClickListener imgClick = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ArrayList<String> imgUrlList = MaintenancePlanDetailsActivity.this.details.getScore().getPicUrlArr();
                    if (imgUrlList == null || imgUrlList.size() == 0) {
                        return;
                    }
                    int currentIndex = (int) v.getTag(R.string.imgIndex);
                    if (currentIndex < 0 || currentIndex >= imgUrlList.size()) {
                        return;
                    }
                    Bundle bundle = new Bundle();
                    bundle.putInt("currentIndex", currentIndex);
                    bundle.putStringArrayList("imgUrlArr", imgUrlList);
                    startActivity(BigImgBrowse.class, bundle);
                }
            };

            // Draws a fixed row of five stars and fills the first scoreNumber of them. For
            // example, a score of 3 gives stars 0 to 2 in red and stars 3 to 4 in the block style.
            for (int m = 0; m < 5; m++) {
                ImageView iv_start = new ImageView(mContext);
                LinearLayout.LayoutParams start = new LinearLayout.LayoutParams(DisplayUtil.dp2px(14), DisplayUtil.dp2px(14));
                iv_start.setLayoutParams(start);
                if (m < this.details.getScore().getScoreNumber()) {
                    iv_start.setImageResource(R.mipmap.star_red);
                } else {
                    iv_start.setImageResource(R.mipmap.star_block);
                }
                view_star.addView(iv_start);
            }

            List<String> imgUrlArr = this.details.getScore().getPicUrlArr();
            if (imgUrlArr != null && imgUrlArr.size() > 0) {

                // Each thumbnail stores its position as imgIndex, which imgClick sends as the
                // start position of the full list.
                for (int m = 0; m < imgUrlArr.size(); m++) {
                    String imgUrlItem = imgUrlArr.get(m);
                    View imgView = LayoutInflater.from(mContext).inflate(R.layout.maintenance_plan_comment_img, gl_imgs, false);
                    imgView.setTag(R.string.imgUrl, imgUrlItem);
                    imgView.setTag(R.string.imgIndex, m);
                    imgView.setOnClickListener(imgClick);
                    ImageView iv_img = imgView.findViewById(R.id.iv_img);
                    GlideUtil.loadImage(mContext, imgUrlItem, R.mipmap.loading_three, iv_img);
                    gl_imgs.addView(imgView);
                }
            }
            ll_comment.addView(view_comment);
        }
        // The comment button appears only when isPlanAllOver is true and isScore is not 1; in
        // every other case it is hidden.
        if (this.details.isPlanAllOver()) {
            if (this.details.getIsScore() != 1) {
                btn_comment.setVisibility(View.VISIBLE);
            } else {
                btn_comment.setVisibility(View.GONE);
            }
        } else {
            btn_comment.setVisibility(View.GONE);
        }
    }

    @Override
    public void loadContentFailed(String tipStr) {
        emptyView.showEmptyResult("加载失败", tipStr, refreshOnClick);
    }

    /**
     * Receives the URLs of whichever upload was started last. isPlanUploadFile decides whether
     * they complete a plan item or a rating.
     */
    @Override
    public void uploadFileSuccess(List<String> fileUrlArr) {
        // The plan branch rebuilds the full image list of the current row. Server images still
        // present, read from their imgUrl tags, come first, then the newly uploaded URLs, all
        // joined with ";". For example, existing "a" and "b" plus uploaded "c" give "a;b;c". Local
        // views carry no imgUrl tag and are skipped here, since their URLs arrive in fileUrlArr.
        if (isPlanUploadFile) {
            // A missing row means the index no longer matches the page, so nothing is sent.
            View item = view_plan.getChildAt(currentOperationIndex);
            if (item == null) {
                return;
            }

            String filePaths = "";
            GridLayout imgLayout = item.findViewById(R.id.gl_imgs);
            if (imgLayout.getChildCount() >= 0) {
                for (int i = 0; i < imgLayout.getChildCount(); i++) {
                    View imgItem = imgLayout.getChildAt(i);
                    String imgUrl = (String) imgItem.getTag(R.string.imgUrl);
                    if (imgUrl == null || imgUrl.length() <= 0) {
                        continue;
                    }

                    if (filePaths.length() != 0) {
                        filePaths += ";";
                    }
                    filePaths += imgUrl;
                }
            }
            for (String fileUrlItem : fileUrlArr) {
                if (filePaths.length() != 0) {
                    filePaths += ";";
                }
                filePaths += fileUrlItem;
            }

            ServiceMainVosBean planItem = details.getServiceMainVos().get(currentOperationIndex);
            // The second argument, 1, is the finished state, the same value
            // updateServiceMainSuccess then stores locally.
            mPresenter.updateServiceMain(planItem.getId(), 1, filePaths);
        } else {
            // The rating branch only joins the uploaded URLs, for example "c" and "d" become
            // "c;d". It sends them with the stars and text that creadeCommend stored.
            String filePaths = "";
            for (String fileUrlItem : fileUrlArr) {
                if (filePaths.length() != 0) {
                    filePaths += ";";
                }
                filePaths += fileUrlItem;
            }
            mPresenter.insertScore(commentStarNum, commentStr, filePaths, serId, 1);
        }
    }

    @Override
    public void updateServiceMainSuccess() {
        View view = view_plan.getChildAt(currentOperationIndex);
        if (view != null) {
            ImageView iv_select = view.findViewById(R.id.iv_select);
            iv_select.setVisibility(View.VISIBLE);
            RelativeLayout rl_select = view.findViewById(R.id.view_select);
            rl_select.setOnClickListener(null);
            TextView tv_add_img = view.findViewById(R.id.tv_add_img);
            tv_add_img.setVisibility(View.GONE);
        }
        // Keeps the model's state in step with the row, so later clicks on this index are ignored
        // by the state checks in the listeners.
        details.getServiceMainVos().get(currentOperationIndex).setState(1);
        // Sets the result after every successful completion, with the extra marking that the plan
        // changed.
        Intent intent = new Intent();
        intent.putExtra("alterPlanSuccess", 1);
        setResult(alterPlanResultCode, intent);
        showToast("操作成功");

        // Once the last open item is completed, the comment button is shown here without
        // reloading.
        if (details.isPlanAllOver()) {
            btn_comment.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void insertScoreSuccess() {
        if (commendDialog != null) {
            commendDialog.dismiss();
            commendDialog = null;
            dialogAddImgView = null;
            dialogContentView = null;
        }
        btn_comment.setVisibility(View.GONE);
        showToast("评价成功");
    }

    /**
     * 计划项点击事件
     */
    private View.OnClickListener planItemClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The tag is the row index set in loadContentSuccess.
            int planIndex = (int) v.getTag();
            if (planIndex < 0 || planIndex >= view_plan.getChildCount()) {
                return;
            }
            if (planIndex < 0 || planIndex >= details.getServiceMainVos().size()) {
                return;
            }

            ServiceMainVosBean planItem = details.getServiceMainVos().get(planIndex);
            if (planItem.getState() == 1) {
                return;
            }

            currentOperationIndex = planIndex;
            // Defaults to true, so the confirmation keeps appearing until the user confirms once
            // with "do not show again" ticked.
            isShowTip = SpUtil.getBoolean(mContext, "maintenance_plan_tip_dialog", true);
            if (isShowTip) {
                tipDialog = new Dialog(mContext, R.style.custom_dialog);
                View contentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_maintenance_plan_alter, null);
                LinearLayout view_not_tip = contentView.findViewById(R.id.view_not_tip);
                view_not_tip.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The row's own check image is shown when the tip is to be suppressed
                        // (isShowTip false) and hidden otherwise.
                        ImageView iv_select = v.findViewById(R.id.iv_select);
                        if (isShowTip) {
                            isShowTip = false;
                            iv_select.setVisibility(View.VISIBLE);
                        } else {
                            isShowTip = true;
                            iv_select.setVisibility(View.GONE);
                        }
                    }
                });
                TextView tv_cancel = contentView.findViewById(R.id.tv_cancel);
                TextView tv_confirm = contentView.findViewById(R.id.tv_confirm);
                tv_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tipDialog.dismiss();
                        tipDialog = null;
                    }
                });

                tv_confirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tipDialog.dismiss();
                        tipDialog = null;
                        // Saves the current toggle before starting the update, so the next click
                        // skips the dialog if it was ticked.
                        SpUtil.putBoolean(mContext, "maintenance_plan_tip_dialog", isShowTip);
                        updatePlan();
                    }
                });
                // Fixed content size of 275 by 160 dp.
                tipDialog.setContentView(contentView, new RelativeLayout.LayoutParams(DisplayUtil.dp2px(275), DisplayUtil.dp2px(160)));
                tipDialog.show();
            } else {
                updatePlan();
            }
        }
    };

    /**
     * Opens the photo source picker for an open row, after the same bounds and state checks as
     * planItemClick. Camera results return with request code 100 and gallery results with 200;
     * onActivityResult handles both.
     */
    private View.OnClickListener addImgClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int planIndex = (int) v.getTag();
            if (planIndex < 0 || planIndex >= view_plan.getChildCount()) {
                return;
            }
            if (planIndex < 0 || planIndex >= details.getServiceMainVos().size()) {
                return;
            }

            ServiceMainVosBean planItem = details.getServiceMainVos().get(planIndex);
            if (planItem.getState() == 1) {
                return;
            }

            // The limit counts images already on this item, from the server and newly added. The
            // gallery offers only as many as are left of maxImgNum.
            GridLayout imgLayout = view_plan.getChildAt(planIndex).findViewById(R.id.gl_imgs);
            if (imgLayout.getChildCount() >= maxImgNum) {
                showToast("最多只能添加" + maxImgNum + "张图片");
                return;
            }

            // Remembered for addImgItem, which runs only after the picker returns and each photo
            // has been compressed.
            currentAddImgPlanIndex = planIndex;
            CommonDialog.newInstance()
                    .setLayoutId(R.layout.dialog_take_photo)
                    .setConvertListener(new ViewConvertListener() {
                        @Override
                        public void convertView(ViewHolder holder, BaseDialog dialog) {
                            holder.setOnClickListener(R.id.tv_take_photo, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                    PictureSelector.create(mActivity)
                                            .openCamera(PictureMimeType.ofImage())
                                            .forResult(100);
                                }
                            });

                            holder.setOnClickListener(R.id.tv_pick_photo, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                    // The count is read when the gallery opens. With one image
                                    // already in the row, maxImgNum 3 allows two more in this
                                    // pick.
                                    PictureSelector.create(mActivity)
                                            .openGallery(PictureMimeType.ofImage())
                                            .maxSelectNum(maxImgNum - imgLayout.getChildCount())
                                            .isCamera(false)
                                            .enablePreviewAudio(false)
                                            .imageFormat(".png")
                                            .isGif(false)
                                            .forResult(200);
                                }
                            });

                            holder.setOnClickListener(R.id.tv_cancel, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                }
                            });
                        }
                    })
                    .setShowBottom(true)
                    .show(getSupportFragmentManager());
        }
    };

    private View.OnClickListener refreshOnClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Retries the whole load, including the loading state.
            loadData();
        }
    };

    /**
     * Splits the current row's thumbnails into server URLs, joined with ";" into filePaths, and
     * local files still on disk. Local files that no longer exist are dropped without notice. If
     * any local file remains, the upload runs first and uploadFileSuccess sends the update.
     * Otherwise the update goes out at once with the server URLs alone, which also carries any
     * removals made by long press.
     */
    private void updatePlan() {
        View item = view_plan.getChildAt(currentOperationIndex);
        if (item == null) {
            return;
        }

        List<File> uploadFileArr = new ArrayList<>();

        String filePaths = "";
        GridLayout imgLayout = item.findViewById(R.id.gl_imgs);
        if (imgLayout.getChildCount() >= 0) {
            for (int i = 0; i < imgLayout.getChildCount(); i++) {
                View imgItem = imgLayout.getChildAt(i);
                String imgUrl = (String) imgItem.getTag(R.string.imgUrl);
                if (imgUrl != null && imgUrl.length() != 0) {
                    if (filePaths.length() != 0) {
                        filePaths += ";";
                    }
                    filePaths += imgUrl;
                } else {
                    String filePath = (String) imgItem.getTag(R.string.fileLocalPath);
                    if (filePath != null && filePath.length() > 0) {
                        File file = new File(filePath);
                        if (file.exists()) {
                            uploadFileArr.add(file);
                        }
                    }
                }
            }
        }

        // The flag must be set before uploadFiles, because uploadFileSuccess reads it to choose
        // the plan branch.
        if (uploadFileArr.size() > 0) {
            isPlanUploadFile = true;
            mPresenter.uploadFiles(uploadFileArr);
        } else {
            ServiceMainVosBean planItem = details.getServiceMainVos().get(currentOperationIndex);
            mPresenter.updateServiceMain(planItem.getId(), 1, filePaths);
        }
    }

    /**
     * Opens a single image, using the server URL when the view has one and its local path
     * otherwise. Views with neither are ignored.
     */
    private View.OnClickListener clickImgListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            String imgUrl = (String) v.getTag(R.string.imgUrl);
            String filePath = (String) v.getTag(R.string.fileLocalPath);
            ArrayList<String> imgList = new ArrayList<>();
            if (imgUrl != null && imgUrl.length() > 0) {
                imgList.add(imgUrl);
            } else if (filePath != null && filePath.length() > 0) {
                imgList.add(filePath);
            }

            if (imgList.size() == 0) {
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putInt("currentIndex", 0);
            bundle.putStringArrayList("imgUrlArr", imgList);
            startActivity(BigImgBrowse.class, bundle);
        }
    };

    /**
     * Returns true in every case, so the long press is consumed and the short-click listener does
     * not also fire. Finished rows keep their images. On confirm only the view is removed; the
     * server sees the removal when updatePlan next builds the list from the remaining views.
     */
    private View.OnLongClickListener removeImgListener = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
            int planIndex = (int) v.getTag(R.string.planIndex);
            if (planIndex < 0 || planIndex >= details.getServiceMainVos().size()) {
                return true;
            }
            ServiceMainVosBean planItem = details.getServiceMainVos().get(planIndex);
            if (planItem.getState() == 1) {
                return true;
            }

            ConfirmDialog.newInstance(false,
                            "",
                            "确定删除此图片吗？",
                            "确定",
                            "取消")
                    .setCancelConfirOption(new ConfirmDialog.CancelConfirOption() {
                        @Override
                        public void confirm() {
                            // The row is looked up again by the tagged index at confirm time, not
                            // when the long press began.
                            View itemView = view_plan.getChildAt(planIndex);
                            GridLayout imgLayout = itemView.findViewById(R.id.gl_imgs);
                            imgLayout.removeView(v);
                        }

                        @Override
                        public void cancel() {
                        }
                    })
                    .setOutCancel(true)
                    .setMargin(40)
                    .show(getSupportFragmentManager());
            return true;
        }
    };

    /**
     * Marks every star up to and including the tapped one as selected (status 1) and the rest as
     * 0. Tapping the third star (index 2) selects stars 0 to 2. creadeCommend later reads these
     * status tags.
     */
    private View.OnClickListener commentStarImgClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int index = (int) v.getTag(R.string.imgIndex);

            LinearLayout starLayout = dialogContentView.findViewById(R.id.view_starts);
            for (int i = 0; i < starLayout.getChildCount(); i++) {
                ImageView img = (ImageView) starLayout.getChildAt(i);
                // Stars hold their position as imgIndex, set in showCommendDialog.
                if (i <= index) {
                    img.setImageResource(R.mipmap.star_red);
                    img.setTag(R.string.status, 1);
                } else {
                    img.setImageResource(R.mipmap.star_line);
                    img.setTag(R.string.status, 0);
                }
            }
        }
    };

    //拍照返回
    private final int COMMENT_CAMERA_REQUEST_CODE = 101;
    //相册选择返回
    private final int COMMENT_ALBUM_REQUEST_CODE = 201;

    /**
     * Dispatches by request code. Codes 100 and 200 come from the plan rows and feed addImgItem;
     * 101 and 201 come from the comment dialog and feed addDialogImgItem. Each selected photo is
     * compressed with Tiny first, and only a successful result with an output path is added.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 100:
            case 200:
                // 图片选择结果回调
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                // 例如 LocalMedia 里面返回三种path
                // 1.media.getPath(); 为原图path
                // 2.media.getCutPath();为裁剪后path，需判断media.isCut();是否为true
                // 3.media.getCompressPath();为压缩后path，需判断media.isCompressed();是否为true
                // 如果裁剪并压缩了，以取压缩path为准，因为是先裁剪后压缩的
                for (LocalMedia media : selectList) {
                    // getMediaPath decides which of the selector's paths is compressed further.
                    String path = getMediaPath(media);
                    Tiny.FileCompressOptions compressOptions = new Tiny.FileCompressOptions();
                    // 压缩文件
                    Tiny.getInstance().source(path).asFile().withOptions(compressOptions).compress(new FileCallback() {
                        @Override
                        public void callback(boolean isSuccess, String outfile, Throwable t) {
                            //return is a String file path
                            if (isSuccess && outfile != null) {
                                addImgItem(outfile);
                            }
                        }
                    });
                }
                break;
            case COMMENT_CAMERA_REQUEST_CODE:
            case COMMENT_ALBUM_REQUEST_CODE:
                List<LocalMedia> dialogArr = PictureSelector.obtainMultipleResult(data);
                for (LocalMedia media : dialogArr) {
                    String path = getMediaPath(media);
                    Tiny.FileCompressOptions compressOptions = new Tiny.FileCompressOptions();
                    // 压缩文件
                    Tiny.getInstance().source(path).asFile().withOptions(compressOptions).compress(new FileCallback() {
                        @Override
                        public void callback(boolean isSuccess, String outfile, Throwable t) {
                            //return is a String file path
                            if (isSuccess && outfile != null) {
                                addDialogImgItem(outfile);
                            }
                        }
                    });
                }
                break;
        }
    }

    /**
     * Prefers the compressed path over the cropped one over the original. If the compressed flag
     * is set, its path replaces the cropped path even when it is null, and a null result then
     * falls back to getPath.
     */
    private String getMediaPath(LocalMedia media) {
        String localPath = null;
        if (media.isCut()) {
            localPath = media.getCutPath();
        }
        if (media.isCompressed()) {
            localPath = media.getCompressPath();
        }

        if (localPath == null) {
            localPath = media.getPath();
        }
        return localPath;
    }

    /**
     * Adds a compressed local photo to the row named by currentAddImgPlanIndex. The view is tagged
     * with fileLocalPath and no imgUrl, which is how updatePlan and uploadFileSuccess tell it
     * apart from server images.
     */
    private void addImgItem(String compressFile) {
        View itemView = view_plan.getChildAt(currentAddImgPlanIndex);
        GridLayout imgLayout = itemView.findViewById(R.id.gl_imgs);
        File file = new File(compressFile);
        if (!file.exists()) {
            return;
        }
        double fileSize = file.length();
        // Logs the size in kilobytes; for example, 204800 bytes logs 200.0kb.
        LogUtil.d("fileImg size:" + (fileSize / 1024.0) + "kb");

        View item = LayoutInflater.from(mContext).inflate(R.layout.feedback_img_item, imgLayout, false);
        item.setTag(R.string.planIndex, currentAddImgPlanIndex);
        item.setTag(R.string.fileLocalPath, compressFile);
        item.setOnLongClickListener(removeImgListener);
        item.setOnClickListener(clickImgListener);
        ImageView imageView = item.findViewById(R.id.iv_img);
        GlideUtil.loadImage(mContext, file, R.mipmap.loading_three, imageView);
        imgLayout.addView(item);
    }

    /**
     * Builds a new comment dialog on each call and stores it, its content view and its add tile in
     * fields used by creadeCommend and addDialogImgItem. Each star starts unselected with its
     * position stored as imgIndex, and the image grid starts with only the add tile.
     */
    private void showCommendDialog() {
        commendDialog = new Dialog(mContext, R.style.custom_dialog);
        dialogContentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_maintenance_plan_comment,
                null);
        LinearLayout starLayout = dialogContentView.findViewById(R.id.view_starts);
        for (int i = 0; i < starLayout.getChildCount(); i++) {
            View img = starLayout.getChildAt(i);
            img.setTag(R.string.status, 0);
            img.setTag(R.string.imgIndex, i);
            img.setOnClickListener(commentStarImgClick);
        }

        GridLayout imgLayout = dialogContentView.findViewById(R.id.gl_imgs);
        dialogAddImgView = initDialogAddImgItem(imgLayout);
        imgLayout.addView(dialogAddImgView);
        TextView tv_cancel = dialogContentView.findViewById(R.id.tv_cancel);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nulling the references makes any later compress callback a no-op in
                // addDialogImgItem.
                commendDialog.dismiss();
                commendDialog = null;
                dialogAddImgView = null;
                dialogContentView = null;
            }
        });
        TextView tv_confirm = dialogContentView.findViewById(R.id.tv_confirm);
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                creadeCommend();
            }
        });
        // Width is fixed at 297 dp and height follows the content.
        commendDialog.setContentView(dialogContentView, new RelativeLayout.LayoutParams(DisplayUtil.dp2px(297),
                RelativeLayout.LayoutParams.WRAP_CONTENT));
        commendDialog.show();
    }

    /**
     * Requires non-empty trimmed text. It then counts the stars, collects the dialog's local photo
     * files and either uploads them or sends the rating directly.
     */
    private void creadeCommend() {
        EditText et_comment = dialogContentView.findViewById(R.id.et_comment);
        commentStr = et_comment.getText().toString().trim();
        if (commentStr.length() == 0) {
            showToast("请先填写评论内容");
            return;
        }

        commentStarNum = 0;
        LinearLayout starLayout = dialogContentView.findViewById(R.id.view_starts);
        // Scans from the last star backwards and stops at the first one with status 1. If stars 0
        // to 3 are selected, the result is 4; if none was tapped, it stays 0.
        for (int i = starLayout.getChildCount() - 1; i >= 0; i--) {
            View child = starLayout.getChildAt(i);
            int status = (int) child.getTag(R.string.status);
            if (status == 1) {
                commentStarNum = i + 1;
                break;
            }
        }

        GridLayout imgLayout = dialogContentView.findViewById(R.id.gl_imgs);
        List<File> uploadFileArr = new ArrayList<>();
        // Photo tiles carry their local path as the tag. The add tile carries "addImg" and is
        // skipped, as are files no longer on disk.
        for (int i = 0; i < imgLayout.getChildCount(); i++) {
            View item = imgLayout.getChildAt(i);
            String filePath = (String) item.getTag();
            if (filePath == null || filePath.equals("addImg") || filePath.length() == 0) {
                continue;
            }

            File file = new File(filePath);
            if (!file.exists()) {
                continue;
            }
            uploadFileArr.add(file);
        }
        // With photos, the rating is sent later from uploadFileSuccess using the fields set above.
        // Without photos it goes out now with an empty picture list.
        if (uploadFileArr.size() > 0) {
            isPlanUploadFile = false;
            mPresenter.uploadFiles(uploadFileArr);
        } else {
            mPresenter.insertScore(commentStarNum, commentStr, "", serId, 1);
        }
    }

    /**
     * Creates the tile that opens the photo source picker for the comment. Its "addImg" tag keeps
     * creadeCommend from treating it as a photo. Results return with request codes 101 and 201.
     */
    private View initDialogAddImgItem(ViewGroup parent) {
        View imgItem = LayoutInflater.from(mContext).inflate(R.layout.dialog_comment_img, parent, false);
        imgItem.setTag("addImg");
        ImageView iv_img = imgItem.findViewById(R.id.iv_img);
        iv_img.setScaleType(ImageView.ScaleType.FIT_XY);
        iv_img.setImageResource(R.mipmap.picture);
        iv_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonDialog.newInstance()
                        .setLayoutId(R.layout.dialog_take_photo)
                        .setConvertListener(new ViewConvertListener() {
                            @Override
                            public void convertView(ViewHolder holder, BaseDialog dialog) {
                                holder.setOnClickListener(R.id.tv_take_photo, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog.dismiss();
                                        PictureSelector.create(mActivity)
                                                .openCamera(PictureMimeType.ofImage())
                                                .forResult(COMMENT_CAMERA_REQUEST_CODE);
                                    }
                                });

                                holder.setOnClickListener(R.id.tv_pick_photo, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog.dismiss();
                                        // Each gallery pick asks for up to maxImgNum photos.
                                        PictureSelector.create(mActivity)
                                                .openGallery(PictureMimeType.ofImage())
                                                .maxSelectNum(maxImgNum)
                                                .isCamera(false)
                                                .enablePreviewAudio(false)
                                                .imageFormat(".png")
                                                .isGif(false)
                                                .forResult(COMMENT_ALBUM_REQUEST_CODE);
                                    }
                                });

                                holder.setOnClickListener(R.id.tv_cancel, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog.dismiss();
                                    }
                                });
                            }
                        })
                        .setShowBottom(true)
                        .show(getSupportFragmentManager());
            }
        });

        return imgItem;
    }

    /**
     * Keeps the add tile last in the grid and shows it only while the grid holds fewer than three
     * views, counting the tile itself. For example, with one photo the grid holds the photo and
     * the tile; after a second and a third are added it holds three photos and no tile.
     */
    private void addDialogImgItem(String compressFile) {
        if (dialogContentView == null) {
            return;
        }
        GridLayout imgLayout = dialogContentView.findViewById(R.id.gl_imgs);
        File file = new File(compressFile);
        if (!file.exists()) {
            return;
        }
        double fileSize = file.length();
        LogUtil.d("fileImg size:" + (fileSize / 1024.0) + "kb");

        View item = LayoutInflater.from(mContext).inflate(R.layout.dialog_comment_img, imgLayout, false);
        // The local path is the item's tag. creadeCommend reads it for upload, and the delete
        // button matches on it.
        item.setTag(compressFile);
        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String filePath = (String) v.getTag();
                if (filePath == null || filePath.length() == 0) {
                    return;
                }
                ArrayList<String> imgList = new ArrayList<>();
                imgList.add(filePath);
                Bundle bundle = new Bundle();
                bundle.putInt("currentIndex", 0);
                bundle.putStringArrayList("imgUrlArr", imgList);
                startActivity(BigImgBrowse.class, bundle);
            }
        });
        ImageView iv_img = item.findViewById(R.id.iv_img);
        GlideUtil.loadImage(mContext, file, R.mipmap.loading_three, iv_img);
        RelativeLayout view_delete = item.findViewById(R.id.view_delete);
        // Delete removes the first child whose tag equals this path, then re-adds the add tile at
        // the end if the grid now has fewer than three views. Deleting one of three photos
        // therefore brings the tile back.
        view_delete.setTag(compressFile);
        view_delete.setVisibility(View.VISIBLE);
        view_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String imgPath = (String) v.getTag();
                if (imgPath == null) {
                    return;
                }

                GridLayout imgLayout = dialogContentView.findViewById(R.id.gl_imgs);
                for (int i = 0; i < imgLayout.getChildCount(); i++) {
                    String itemPath = (String) imgLayout.getChildAt(i).getTag();
                    if (itemPath != null && itemPath.equals(imgPath)) {
                        imgLayout.removeViewAt(i);
                        break;
                    }
                }
                imgLayout.removeView(dialogAddImgView);
                if (imgLayout.getChildCount() < 3) {
                    imgLayout.addView(dialogAddImgView);
                }
            }
        });
        // The tile is taken out before adding, so the new photo goes in front of it.
        imgLayout.removeView(dialogAddImgView);
        imgLayout.addView(item);
        if (imgLayout.getChildCount() < 3) {
            imgLayout.addView(dialogAddImgView);
        }
    }
}
