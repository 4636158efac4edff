/*
 * Lets the logged-in user edit their profile. It shows the user record kept by SPAppUtil, then on
 * first window focus or pull-to-refresh asks the presenter for the server profile and, while no
 * major type is set, for the list of major types. Head image, sex and major type are picked on
 * this screen and held in pending fields. Nickname, real name, company and introduction are edited
 * in other activities and come back through onActivityResult. On leaving with pending picks, a
 * confirm dialog starts the save: a new head image is uploaded first, uploadFileSuccess then calls
 * postInfo, and alterInfoSuccess writes the saved values into the stored user and sets
 * MineFragment.needUpdateUserInfo.
 */
package com.norbevan.zhixin.module.mine.userSetting.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.norbevan.baselib.base.BaseMvpActivity;
import com.norbevan.baselib.util.GlideUtil;
import com.norbevan.baselib.util.LogUtil;
import com.norbevan.baselib.util.ResourceUtil;
import com.norbevan.baselib.util.StatusBarUtil;
import com.norbevan.baselib.util.StringUtil;
import com.norbevan.baselib.widget.dialog.BaseDialog;
import com.norbevan.baselib.widget.dialog.ViewConvertListener;
import com.norbevan.baselib.widget.dialog.ViewHolder;
import com.norbevan.baselib.widget.image.ShapeImageView;
import com.norbevan.zhixin.R;
import com.norbevan.zhixin.bean.AdminUserBean;
import com.norbevan.zhixin.bean.DynamicItemBean;
import com.norbevan.zhixin.bean.MajortypeBean;
import com.norbevan.zhixin.bean.MineInfoBean;
import com.norbevan.zhixin.module.mine.mineModule.fragment.MineFragment;
import com.norbevan.zhixin.module.mine.userSetting.contract.AlterMineInfoContract;
import com.norbevan.zhixin.module.mine.userSetting.model.AlterMineInfoModel;
import com.norbevan.zhixin.module.mine.userSetting.presenter.AlterMineInfoPresenter;
import com.norbevan.zhixin.util.SPAppUtil;
import com.norbevan.zhixin.widget.BitmapUtils;
import com.norbevan.zhixin.widget.CommonDialog;
import com.norbevan.zhixin.widget.ConfirmDialog;
import com.norbevan.zhixin.widget.DynamicItemDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * description: 编辑资料
 */

public class AlterMineInfoActivity extends BaseMvpActivity<AlterMineInfoPresenter, AlterMineInfoModel>
        implements AlterMineInfoContract.IAlterMineInfoView {

    @BindView(R.id.view_swiperefresh)
    SwipeRefreshLayout mSwipeRefreshLayout;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.iv_head)
    ShapeImageView iv_head;

    @BindView(R.id.tv_nickname)
    TextView tv_nickname;

    @BindView(R.id.tv_sex)
    TextView tv_sex;

    @BindView(R.id.tv_realname)
    TextView tv_realname;

    @BindView(R.id.view_resume)
    RelativeLayout view_resume;

    @BindView(R.id.view_alter_realname)
    RelativeLayout view_alter_realname;

    @BindView(R.id.view_company)
    RelativeLayout view_company;

    @BindView(R.id.tv_company_name)
    TextView tv_company_name;

    @BindView(R.id.tv_profession)
    TextView tv_profession;

    @BindView(R.id.tv_phone_num)
    TextView tv_phone_num;

    @BindView(R.id.tv_introduction)
    TextView tv_introduction;

    @BindView(R.id.iv_profession_arrow)
    ImageView iv_profession_arrow;

    /**
     * Cached copy of the stored user. It is re-read from SPAppUtil in showUserInfo,
     * getMineInfoSuccess and after each successful child edit, so later reads see the latest
     * stored values. loadData dereferences it, so showUserInfo must have run in initData before
     * the first load.
     */
    private AdminUserBean user;
    /**
     * Pending local head image. Only showHeadImg sets it, and a non-null value counts as an
     * unsaved change in haveAlter.
     */
    private File alter_head_file = null;
    /**
     * Server path of the head image to send. It is null until uploadFileSuccess fills it, and it
     * is reset to null whenever a new local image is chosen so that the new file gets uploaded on
     * save.
     */
    private String parameter_head_path = null;
    /**
     * Pending sex pick: -1 means nothing picked, 1 male and 0 female, as set by the sex dialog.
     */
    private int alter_sex = -1;
    /**
     * Pending major type id; null means nothing was picked in the dialog.
     */
    private String alter_majorTypeId = null;

    /**
     * Choices for the major type dialog, rebuilt by getMajortyeSuccess. While it is empty, the
     * dialog is replaced by a toast.
     */
    private List<DynamicItemBean> majortypeDialogItemList = new ArrayList<>();

    @NonNull
    @Override
    protected AlterMineInfoPresenter initPresenter() {
        return AlterMineInfoPresenter.newInstance();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initTitleBar(mToolbar, "编辑资料");
        StatusBarUtil.setAppBarColor(mActivity, ResourceUtil.getColor(R.color.colorWhite), true);

        mSwipeRefreshLayout.setColorSchemeColors(ResourceUtil.getColor(R.color.colorApp));
        mSwipeRefreshLayout.setOnRefreshListener(refreshListener);
    }

    @Override
    protected void initData() {
        super.initData();
        showUserInfo();
    }

    /**
     * Ensures the first server fetch runs once, on the first focus gain only. Later focus changes,
     * such as returning from child screens or closing dialogs, do not reload.
     */
    private boolean isFirstLoad = true;

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus && isFirstLoad) {
            isFirstLoad = false;
            loadData();
        }
    }

    /**
     * A pull-to-refresh runs the same load as the first focus gain.
     */
    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            loadData();
        }
    };

    /**
     * Starts the spinner. Only getMineInfoSuccess and getMineInfoFailed stop it, because the major
     * type callbacks never touch it.
     */
    private void loadData() {
        mSwipeRefreshLayout.setRefreshing(true);

        // Major types are fetched only while the stored user has none. Once one is set, the arrow
        // is hidden and the view_profession click does nothing, so the type cannot be changed.
        if (StringUtil.isEmpty(user.getMajorTypeId())) {
            mPresenter.getMajortypeList();
        } else {//如果已经有了专业类型,那么就不允许修改啦
            iv_profession_arrow.setVisibility(View.INVISIBLE);
        }

        mPresenter.getMineInfo();//获取 个人信息
    }

    /**
     * Reloads the user from storage and fills every row from it. This overwrites any pending picks
     * on screen, which is why getMineInfoSuccess reapplies them afterwards.
     */
    private void showUserInfo() {
        user = SPAppUtil.getUser(mContext);

        // The resume and real name rows are shown only for user type 1 and hidden for every other
        // type.
        if (user.getUserType() == 1) {
            view_resume.setVisibility(View.VISIBLE);
            view_alter_realname.setVisibility(View.VISIBLE);
        } else {
            view_resume.setVisibility(View.GONE);
            view_alter_realname.setVisibility(View.GONE);
        }

        GlideUtil.loadImage(mContext, user.getHeadurl(), R.mipmap.user_notloggedin, iv_head);
        tv_nickname.setText(user.getNickName());
        tv_realname.setText(user.getRealName());

        // A sex value other than 0 or 1 leaves the label unchanged; major type and phone also keep
        // their current text when empty.
        if (user.getSex() == 0) {
            tv_sex.setText("女");
        } else if (user.getSex() == 1) {
            tv_sex.setText("男");
        }

        tv_company_name.setText(user.getCompanyUnitName());
        if (!StringUtil.isEmpty(user.getMajorTypeName())) {
            tv_profession.setText(user.getMajorTypeName());
        }
        if (!StringUtil.isEmpty(user.getPhone())) {
            tv_phone_num.setText(user.getPhone());
        }
        tv_introduction.setText(user.getIntroduction());
    }

    /**
     * Request codes 1101, 1102 and 1103 are matched in onActivityResult. Nickname and real name
     * share 1101, and the "type" extra sent back tells them apart.
     */
    @OnClick({R.id.view_headimg, R.id.view_alter_nickname, R.id.view_alter_realname, R.id.view_resume,
            R.id.view_sex, R.id.view_company, R.id.view_profession, R.id.view_introduction})
    void itemOnClick(View v) {
        switch (v.getId()) {
            case R.id.view_headimg: {
                showPhotoDialog();
                break;
            }

            case R.id.view_alter_nickname: {
                Bundle bundle = new Bundle();
                bundle.putInt("type", 1);//1 修改昵称  2：修改真实姓名
                startActivityForResult(AlterNicknameActivity.class, bundle, 1101);
                break;
            }

            case R.id.view_alter_realname: {
                Bundle bundle = new Bundle();
                bundle.putInt("type", 2);//1 修改昵称  2：修改真实姓名
                startActivityForResult(AlterNicknameActivity.class, bundle, 1101);
                break;
            }

            // The resume screen is opened without a request code, so nothing comes back here from
            // it.
            case R.id.view_resume: {
                Bundle bundle = new Bundle();
                bundle.putBoolean("isClick", true);
                bundle.putString("userId", SPAppUtil.getUser(mContext).getId());
                startActivity(PersonalResumeAndCertificateActivity.class, bundle);
                break;
            }

            case R.id.view_sex: {
                showSelectSexDialog();
                break;
            }

            case R.id.view_company: {
                startActivityForResult(AlterCompanyNameActivity.class, 1102);
                break;
            }

            case R.id.view_introduction: {
                startActivityForResult(AlterIntroductionActivity.class, 1103);
                break;
            }

            // Does nothing once a major type is stored, which matches the hidden arrow set in
            // loadData.
            case R.id.view_profession: {
                if (StringUtil.isEmpty(user.getMajorTypeId())) {
                    showSelectMajorTypeDialog();
                }
                break;
            }
        }
    }

    /**
     * Picking a sex only records alter_sex and updates the label. Nothing is sent until the user
     * confirms the save in back().
     */
    private void showSelectSexDialog() {
        CommonDialog.newInstance()
                .setLayoutId(R.layout.dialog_select_sex)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, BaseDialog dialog) {

                        holder.setOnClickListener(R.id.tv_male, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                                alter_sex = 1;//1是男
                                tv_sex.setText("男");
                            }
                        });

                        holder.setOnClickListener(R.id.tv_female, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                                alter_sex = 0;//0是女
                                tv_sex.setText("女");
                            }
                        });

                        holder.setOnClickListener(R.id.tv_cancel, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                            }
                        });
                    }
                })
                .setShowBottom(true)
                .show(getSupportFragmentManager());
    }

    /**
     * A pick shows the name and records the id as pending; cancel changes nothing.
     */
    private void showSelectMajorTypeDialog() {
        if (majortypeDialogItemList == null || majortypeDialogItemList.size() == 0) {
            showToast("暂无可选择专业类型,可下拉刷新页面");
            return;
        }

        // Items come from the list built in getMajortyeSuccess, so a pull-to-refresh that succeeds
        // fills the choices for the next open.
        DynamicItemDialog.newInstance()
                .setItemDataList(majortypeDialogItemList)
                .setItemCallback(new DynamicItemDialog.ItemCallback() {
                    @Override
                    public void itemClick(DynamicItemBean bean) {
                        tv_profession.setText(bean.getName());
                        alter_majorTypeId = bean.getId();
                    }

                    @Override
                    public void cancleClick() {

                    }
                })
                .setShowBottom(true)
                .show(getSupportFragmentManager());
    }

    /**
     * Both options produce a single 1:1 cropped, compressed image. The camera returns under
     * request code 100 and the gallery under 200, and both are handled in onActivityResult.
     */
    private void showPhotoDialog() {
        CommonDialog.newInstance()
                .setLayoutId(R.layout.dialog_take_photo)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, BaseDialog dialog) {
                        holder.setOnClickListener(R.id.tv_take_photo, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();

                                PictureSelector.create(mActivity)
                                        .openCamera(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll(),图片.ofImage(),视频.ofVideo(),音频.ofAudio()
                                        .compress(true)//是否开启压缩
                                        .enableCrop(true)// 是否裁剪
                                        .withAspectRatio(1, 1)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                                        .minimumCompressSize(100)// 小于100kb的图片不压缩
                                        .forResult(100);//结果回调onActivityResult code
                            }
                        });

                        holder.setOnClickListener(R.id.tv_pick_photo, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();

                                PictureSelector.create(mActivity)
                                        .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll(),图片.ofImage(),视频.ofVideo(),音频.ofAudio()
                                        .maxSelectNum(1)//最大选择数量
                                        .isCamera(false)//是否显示拍照按钮
                                        .enablePreviewAudio(false) //是否可播放音频
                                        .compress(true)//是否开启压缩
                                        .enableCrop(true)// 是否裁剪
                                        .withAspectRatio(1, 1)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                                        .minimumCompressSize(100)// 小于100kb的图片不压缩
                                        .isGif(false)//是否显示gif图片
                                        .forResult(200);//结果回调onActivityResult code
                            }
                        });

                        holder.setOnClickListener(R.id.tv_cancel, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                            }
                        });
                    }
                })
                .setShowBottom(true)
                .show(getSupportFragmentManager());
    }

    /**
     * Camera and gallery results are handled without checking resultCode; any picker result with
     * no media returns early.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100 || requestCode == 200) {//100:拍照  200:相册
            List<LocalMedia> tempMedias = PictureSelector.obtainMultipleResult(data);
            //图片选择结果回调
            if (tempMedias.size() == 0) {
                return;
            }
            LocalMedia media = tempMedias.get(0);
            String path = getMediaPath(media);

            //处理图片,防止图片太大
            File file = new File(path);
            if (file.exists()) {
                // 500 << 10 is 512000 bytes. A 600 KB file is therefore compressed through
                // BitmapUtils before display and upload, while a 400 KB file is kept as is.
                if (file.length() > (500 << 10)) {//大于500kb
                    path = BitmapUtils.compressImageUpload(path);
                }
            }

            showHeadImg(path);//显示头像
        } else if (requestCode == 1101 && data != null) {
            // Each child screen counts only when it sends alterSuccess 1. The cached user is then
            // re-read and the label is set from the returned extra.
            if (data.getIntExtra("alterSuccess", 0) == 1) {
                user = SPAppUtil.getUser(mContext);

                //1 修改昵称  2：修改真实姓名
                int type = data.getIntExtra("type", 0);
                String name = data.getStringExtra("name");

                if (type == 1) {
                    tv_nickname.setText(name);
                } else if (type == 2) {
                    tv_realname.setText(name);
                }
            }

        } else if (requestCode == 1102 && data != null) {
            if (data.getIntExtra("alterSuccess", 0) == 1) {
                user = SPAppUtil.getUser(mContext);
                tv_company_name.setText(data.getStringExtra("companyUnitName"));
            }

        } else if (requestCode == 1103 && data != null) {
            if (data.getIntExtra("alterSuccess", 0) == 1) {
                user = SPAppUtil.getUser(mContext);
                tv_introduction.setText(data.getStringExtra("introduct"));
            }

        }
    }

    /**
     * Picks the best available file: the compressed path wins over the cut path, and the original
     * path is used only when neither gives a value. For example, with both flags set it returns
     * the compress path.
     */
    private String getMediaPath(LocalMedia media) {
        String path = null;
        if (media.isCut()) {//如果裁剪开启,是使用裁剪后的图片
            path = media.getCutPath();
        }
        if (media.isCompressed()) {//如果压缩开启,是使用压缩后的图片
            path = media.getCompressPath();
        }
        if (path == null) {
            path = media.getPath();
        }
        return path;
    }

    /**
     * 在头像控件显示图片
     *
     * @param head_file_path 图片文件路径
     */
    private void showHeadImg(String head_file_path) {
        // A null path keeps whatever head image was pending before.
        if (head_file_path == null) {
            return;
        }
        LogUtil.d("head_file_path:" + head_file_path);

        try {
            File head_file = new File(head_file_path);
            if (!head_file.exists()) {
                return;
            }

            alter_head_file = head_file;
            // Cleared so that saving uploads this new file instead of reusing a path from an
            // earlier upload.
            parameter_head_path = null;

            // The size is computed only for the log: bytes / 1024, so 262144 bytes logs as 256.0
            // KB.
            double d = head_file.length();
            Double.isNaN(d);
            double fileSizeKb = d / 1024;
            LogUtil.d("head_file size:" + fileSizeKb + " KB");

            //在头像控件显示图片
            GlideUtil.loadImage(mContext, head_file, R.mipmap.user_notloggedin, iv_head);

        } catch (Exception e) {
            LogUtil.e("CAMERA_REQUEST_CODE error:" + e.getMessage());
        }
    }

    /**
     * Only the head image, sex and major type count as unsaved. Edits returned from the child
     * screens are not counted, so they never trigger the confirm dialog.
     */
    private boolean haveAlter() {
        if (alter_head_file != null || alter_sex != -1 || alter_majorTypeId != null) {
            return true;
        }
        return false;
    }

    @Override
    public void toolBarBack() {
        back();
    }

    @Override
    public void onBackPressed() {
        back();
    }

    /**
     * Both toolbar back and the system back button end up here. With no pending picks the screen
     * simply closes; otherwise the user chooses between discarding by finishing and saving.
     */
    @Override
    public void back() {
        super.back();

        if (!haveAlter()) {
            finish();
            return;
        }

        ConfirmDialog.newInstance(false, "", "是否保存此次资料编辑？", "确定", "取消")
                .setCancelConfirOption(new ConfirmDialog.CancelConfirOption() {
                    @Override
                    public void cancel() {
                        finish();
                    }

                    @Override
                    public void confirm() {
                        // A new head file that has not been uploaded is uploaded first, and saving
                        // continues in uploadFileSuccess. If a path from an earlier upload is
                        // already held, the upload is skipped and the info is posted directly.
                        if (alter_head_file != null) {
                            if (StringUtil.isEmpty(parameter_head_path)) {
                                List<File> fileList = new ArrayList<>();
                                fileList.add(alter_head_file);
                                //先上传图片
                                mPresenter.uploadFile(fileList);
                            } else {
                                postInfo();
                            }
                        } else {
                            postInfo();
                        }
                    }
                })
                .setOutCancel(true)
                .setMargin(40)
                .show(getSupportFragmentManager());
    }

    /**
     * 提交修改的资料
     */
    private void postInfo() {
        // Unchanged values are filled from the stored user so the request always carries a head
        // path and a sex. The major type id is passed as it is, which is null when none was
        // picked.
        if (StringUtil.isEmpty(parameter_head_path)) {
            parameter_head_path = user.getHeadurl();
        }
        if (alter_sex == -1) {
            alter_sex = user.getSex();
        }
        mPresenter.alterUserInfo(parameter_head_path, alter_sex, alter_majorTypeId);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_alter_mine_info;
    }

    @Override
    public void getMineInfoSuccess(MineInfoBean dataBean) {
        // Merges the server fields into the stored user, saves it and redraws. The pending head
        // and sex picks are then restored because showUserInfo overwrote them.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }

        user = SPAppUtil.getUser(mContext);
        user.setCompanyUnitName(dataBean.getComName());
        user.setMajorTypeName(dataBean.getMajorTypeName());
        user.setIsCompanyUnitNameHide(dataBean.getIsHide());//是否隐藏公司,0 不隐藏   1 是隐藏
        user.setIntroduction(dataBean.getStrengths());
        user.setIsRealNameHide(dataBean.getIsHideName());//是否隐藏真实姓名，0 不隐藏  1 是隐藏
        SPAppUtil.saveUser(mContext, user);
        showUserInfo();

        // Pending head and sex picks stay on screen until they are saved or discarded.
        if (alter_head_file != null) {
            GlideUtil.loadImage(mContext, alter_head_file, R.mipmap.user_notloggedin, iv_head);
        }
        if (alter_sex == 1) {
            tv_sex.setText("男");
        } else if (alter_sex == 0) {
            tv_sex.setText("女");
        }
        // A major type name from the server replaces the shown pick, so the pick is dropped too.
        if (!StringUtil.isEmpty(user.getMajorTypeName())) {
            alter_majorTypeId = null;
        }
    }

    @Override
    public void getMineInfoFailed() {
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void getMajortyeSuccess(List<MajortypeBean.Majortype> majortypeList) {
        // Cleared first so that repeated refreshes do not duplicate the choices.
        majortypeDialogItemList.clear();
        for (MajortypeBean.Majortype majortype : majortypeList) {
            majortypeDialogItemList.add(new DynamicItemBean(majortype.getId(), majortype.getMajorName()));
        }
    }

    @Override
    public void getMajortypeFailed() {
        // Only a toast is shown; the spinner is left to the profile callbacks.
        showToast("获取专业类型失败,请下拉刷新");
    }

    @Override
    public void alterInfoSuccess() {
        showToast("保存成功");

        // This local variable shadows the field and is read fresh from storage. Head path and sex
        // are always written, because postInfo filled them; the major type is written only when
        // one was picked.
        AdminUserBean user = SPAppUtil.getUser(mContext);
        user.setHeadurl(parameter_head_path);
        user.setSex(alter_sex);
        if (alter_majorTypeId != null) {
            user.setMajorTypeId(alter_majorTypeId);
        }
        SPAppUtil.saveUser(mContext, user);

        MineFragment.needUpdateUserInfo = true;//需要刷新
        finish();
    }

    @Override
    public void uploadFileSuccess(String path) {
        // Keeping the returned path means that a later save retry posts directly instead of
        // uploading again.
        parameter_head_path = path;

        postInfo();
    }
}
