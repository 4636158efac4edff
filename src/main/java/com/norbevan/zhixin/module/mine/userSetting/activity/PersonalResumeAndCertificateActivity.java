/*
 * Shows one user's resume and certificate photos, and in edit mode lets the user open editor
 * screens and upload certificate photos. Each onResume asks the presenter for the resume.
 * getPersonalResumeAndCertificateSuccess fills the views, parses the experience strings into the
 * adapter lists, and mirrors the resume fields into the "resume" SharedPreferences. An upload runs
 * in this order: getCertificate, getCertificateSuccess, the name picker, the photo source dialog,
 * onActivityResult compressing with Tiny, the save confirmation, uploadFiles, and
 * uploadFilesSuccess. That last step rebuilds the save request from the preferences, and either
 * save callback reloads the resume. The isClick and isSave flags decide which of these paths are
 * open.
 */
package com.norbevan.zhixin.module.mine.userSetting.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.norbevan.baselib.base.BaseMvpActivity;
import com.norbevan.baselib.util.GlideUtil;
import com.norbevan.baselib.util.LogUtil;
import com.norbevan.baselib.util.ResourceUtil;
import com.norbevan.baselib.widget.dialog.BaseDialog;
import com.norbevan.baselib.widget.dialog.ViewConvertListener;
import com.norbevan.baselib.widget.dialog.ViewHolder;
import com.norbevan.zhixin.R;
import com.norbevan.zhixin.bean.CertificatePhotoBeenTest;
import com.norbevan.zhixin.bean.EducationBackgroundBeenTest;
import com.norbevan.zhixin.bean.SchoolExperienceBeenTest;
import com.norbevan.zhixin.bean.SeeResumeBeen;
import com.norbevan.zhixin.bean.UploadFileBean;
import com.norbevan.zhixin.bean.WorkExperienceBeenTest;
import com.norbevan.zhixin.module.mine.userSetting.adapter.CertificatePhotoAdapter;
import com.norbevan.zhixin.module.mine.userSetting.adapter.EducationBackgroundAdapter;
import com.norbevan.zhixin.module.mine.userSetting.adapter.SchoolExperienceAdapter;
import com.norbevan.zhixin.module.mine.userSetting.adapter.WorkExperienceAdapter;
import com.norbevan.zhixin.module.mine.userSetting.contract.PersonalResumeAndCertificateContract;
import com.norbevan.zhixin.module.mine.userSetting.model.PersonalResumeAndCertificateModel;
import com.norbevan.zhixin.module.mine.userSetting.presenter.PersonalResumeAndCertificatePresenter;
import com.norbevan.zhixin.util.SPAppUtil;
import com.norbevan.zhixin.util.TimeUtils;
import com.norbevan.zhixin.widget.CommonDialog;
import com.norbevan.zhixin.widget.ConfirmDialog;
import com.norbevan.zhixin.widget.PickerScrollView;
import com.norbevan.zhixin.widget.Pickers;
import com.norbevan.zhixin.widget.ShowHDImageActivity;
import com.zxy.tiny.Tiny;
import com.zxy.tiny.callback.FileCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 个人简历
 */
public class PersonalResumeAndCertificateActivity extends BaseMvpActivity<PersonalResumeAndCertificatePresenter, PersonalResumeAndCertificateModel> implements PersonalResumeAndCertificateContract.IPersonalResumeAndCertificateView {


    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.mSwipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;


    @BindView(R.id.education_background_rv)
    RecyclerView education_background_rv;
    @BindView(R.id.work_experience_rv)
    RecyclerView work_experience_rv;
    @BindView(R.id.school_experience_rv)
    RecyclerView school_experience_rv;
    @BindView(R.id.show_certificate_rv)
    RecyclerView show_certificate_rv;

    @BindView(R.id.my_photo_iv)//照片
            ImageView my_photo_iv;

    @BindView(R.id.name)//姓名
            TextView name;

    @BindView(R.id.nation_tv)//民族
            TextView nation_tv;

    @BindView(R.id.phone_tv)//电话
            TextView phone_tv;
    @BindView(R.id.email_tv)//邮箱
            TextView email_tv;

    @BindView(R.id.address_tv)//地址
            TextView address_tv;

    @BindView(R.id.education_tv)//学历
            TextView education_tv;

    @BindView(R.id.height_tv)//身高
            TextView height_tv;

    @BindView(R.id.birth_tv)//出生日期
            TextView birth_tv;
    @BindView(R.id.politics_tv)//政治面貌
            TextView politics_tv;
    @BindView(R.id.school_tv)//毕业院校
            TextView school_tv;
    @BindView(R.id.technical_characteristics_tv)//技术特点
            TextView technical_characteristics_tv;
    @BindView(R.id.achievement_achievement_tv)//个人成就
            TextView achievement_achievement_tv;

    @BindView(R.id.feature_highlights_tv)//特点亮点
            TextView feature_highlights_tv;
    @BindView(R.id.my_evaluate_tv)//自我评价
            TextView my_evaluate_tv;

    @BindView(R.id.add_education_background)
    TextView add_education_background;//教育背景
    @BindView(R.id.add_work_experience)
    TextView add_work_experience;//工作经验
    @BindView(R.id.add_school_experience)
    TextView add_school_experience;//校园经验

    @BindView(R.id.add_certificate_photo_tv)
    TextView add_certificate_photo_tv;//上传证书照片

    /**
     * Each adapter is rebuilt in initAdapter around the list field next to it. The parsers or
     * setUserCertificateList replace those list fields on each load that has data.
     */
    private EducationBackgroundAdapter education_background_adapter;//教育背景
    private List<EducationBackgroundBeenTest> mEducationList;

    private WorkExperienceAdapter work_experience_adapter;//工作经验
    private List<WorkExperienceBeenTest> mWorkList;

    private SchoolExperienceAdapter school_experience_adapter;//校园经验
    private List<SchoolExperienceBeenTest> mSchoolList;

    private CertificatePhotoAdapter show_certificate_adapter;//证书照片浏览
    private List<SeeResumeBeen.UserCertificateListBean> mCertificateList;

    /**
     * Read from the "isClick" extra. When true, the add buttons show, OnClick reacts and the
     * long-press listeners are set; when false, the screen is read-only. A failed load also sets
     * it to false, and only initView ever sets it from the extra.
     */
    private boolean isClick;
    /**
     * Taken from the "userId" extra and passed unchanged to every resume load.
     */
    private String userId;


    /**
     * A one-element array, so the picker's anonymous listener can write the chosen certificate
     * name into it. uploadFilesSuccess reads slot 0 when it builds the certificate payload.
     */
    private String[] select_item;
    /**
     * Certificate type names from the last getCertificateSuccess, in server order; the picker
     * index of each name is its position here.
     */
    List<String> certificate_list = new ArrayList<>();

    /**
     * Set to true only when a load returns neither a resume nor any certificate. It makes
     * uploadFilesSuccess call SaveCertificate instead of BJSaveCertificate, and it is passed to
     * every editor screen.
     */
    private boolean isSave = false;
    /**
     * Passport photo URL from the last load with a resume, sent to ShowHDImageActivity; it stays
     * "" until such a load arrives.
     */
    private String url = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_personal_resume_and_certificate;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initTitleBar(mToolbar, "简历");
        mSwipeRefreshLayout.setColorSchemeColors(ResourceUtil.getColor(R.color.colorApp));
        mSwipeRefreshLayout.setOnRefreshListener(refreshListener);
        // The activity must be started with extras holding "isClick" and "userId"; a missing key
        // reads as false or null.
        Bundle bundle = getIntent().getExtras();
        isClick = bundle.getBoolean("isClick");
        userId = bundle.getString("userId");

        // Each list gets its own vertical layout manager now, but adapters are attached only
        // later, in initAdapter, once data has arrived.
        education_background_rv.setLayoutManager(new LinearLayoutManager(this));
        work_experience_rv.setLayoutManager(new LinearLayoutManager(this));
        school_experience_rv.setLayoutManager(new LinearLayoutManager(this));
        show_certificate_rv.setLayoutManager(new LinearLayoutManager(this));
        // Must run after isClick is read above, because setView decides visibility from it.
        setView();
        // The "resume" preferences are written only when a load returns a resume. Clearing them
        // here means that, when this user has none, uploadFilesSuccess reads empty strings rather
        // than values left from an earlier visit.
        SharedPreferences preferences = getSharedPreferences("resume", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.clear();
        editor.commit();

    }

    private void setView() {
        // Only the four add buttons are hidden; the other clickable rows stay visible, and OnClick
        // ignores them while isClick is false.
        if (!isClick) {//看简历
            add_education_background.setVisibility(View.GONE);
            add_school_experience.setVisibility(View.GONE);
            add_work_experience.setVisibility(View.GONE);
            add_certificate_photo_tv.setVisibility(View.GONE);
        }
    }

    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            mSwipeRefreshLayout.setRefreshing(true);
            // The spinner started here is stopped in both the success and the failure callback.
            mPresenter.getPersonalResumeAndCertificate(userId);
        }
    };


    @NonNull
    @Override
    protected PersonalResumeAndCertificatePresenter initPresenter() {
        return PersonalResumeAndCertificatePresenter.newInstance();
    }


    /**
     * Creates new adapters on every load, using whatever the list fields hold at that moment. A
     * list whose source string was empty keeps its previous value, which is null on the first
     * load.
     */
    private void initAdapter() {

        education_background_adapter = new EducationBackgroundAdapter(R.layout.layout_item_personal_data_education, mEducationList);
        education_background_adapter.openLoadAnimation();
        education_background_rv.setAdapter(education_background_adapter);

        work_experience_adapter = new WorkExperienceAdapter(R.layout.layout_item_personal_data_work, mWorkList);
        work_experience_adapter.openLoadAnimation();
        work_experience_rv.setAdapter(work_experience_adapter);

        school_experience_adapter = new SchoolExperienceAdapter(R.layout.layout_item_personal_data_school, mSchoolList);
        school_experience_adapter.openLoadAnimation();
        school_experience_rv.setAdapter(school_experience_adapter);

        show_certificate_adapter = new CertificatePhotoAdapter(R.layout.layout_item_personal_data_photo, mCertificateList, isClick);
        show_certificate_adapter.openLoadAnimation();
        show_certificate_rv.setAdapter(show_certificate_adapter);

        // The adapters are new objects on each load, so the edit-mode listeners are registered
        // again every time.
        if (isClick) {
            AdapterClickListener();
        }
    }

    /**
     * The three experience lists get long-press listeners that return true, which marks each long
     * press as handled.
     */
    private void AdapterClickListener() {
        education_background_adapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                return true;
            }
        });
        work_experience_adapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                return true;
            }
        });
        school_experience_adapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                return true;
            }
        });
        show_certificate_adapter.setDeleteOnClickListener(new CertificatePhotoAdapter.DeleteOnClickListener() {
            @Override
            public void DeleteOnClick() {

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs after initView on first start and again on each return from an editor screen opened
        // by OnClick, so edits made there show up here.
        mPresenter.getPersonalResumeAndCertificate(userId);//获取简历信息


    }

    @OnClick({R.id.essential_information_ll, R.id.add_education_background, R.id.add_work_experience, R.id.my_photo_iv
            , R.id.add_school_experience, R.id.characteristic_bright_spot_ll, R.id.personal_evaluate_ll, R.id.personal_achievement_ll
            , R.id.technology_characteristic_ll, R.id.add_certificate_photo_tv})
    public void OnClick(View view) {
        Bundle bundle;
        // When isClick is false the whole switch is skipped, so no tapped row or button does
        // anything.
        if (isClick)
            switch (view.getId()) {
                case R.id.my_photo_iv://放大照片
                    bundle = new Bundle();
                    // Holds "" when no resume has loaded yet.
                    bundle.putString("url", url);
                    startActivity(ShowHDImageActivity.class, bundle);
                    break;
                case R.id.essential_information_ll://编辑个人信息
                    bundle = new Bundle();
                    // Each editor screen receives the current isSave value. It is true only while
                    // the last load found neither a resume nor any certificate.
                    bundle.putBoolean("isSave", isSave);
                    startActivity(EssentialInformationActivity.class, bundle);
                    break;
                case R.id.add_education_background://教育经历
                    bundle = new Bundle();
                    bundle.putBoolean("isSave", isSave);
                    startActivity(SaveEducationBackgroundActivity.class, bundle);
                    break;

                case R.id.add_work_experience://工作经验
                    bundle = new Bundle();
                    bundle.putBoolean("isSave", isSave);
                    startActivity(WorkExperienceActivity.class, bundle);
                    break;
                case R.id.add_school_experience://校园经历
                    bundle = new Bundle();
                    bundle.putBoolean("isSave", isSave);
                    startActivity(SchoolExperienceActivity.class, bundle);

                    break;

                case R.id.characteristic_bright_spot_ll://特点亮点
                    bundle = new Bundle();
                    // "select" tells the shared editor screen which of the four text fields it
                    // edits ("bright", "evaluate", "achievement" or "characteristic"). "context"
                    // carries the text that field currently shows.
                    bundle.putString("select", "bright");
                    bundle.putString("context", feature_highlights_tv.getText().toString());
                    bundle.putBoolean("isSave", isSave);
                    startActivity(CharacteristicAndAchievementAndBrightAndEvaluateActivity.class, bundle);
                    break;
                case R.id.personal_evaluate_ll://自我评价
                    bundle = new Bundle();
                    bundle.putString("select", "evaluate");
                    bundle.putString("context", my_evaluate_tv.getText().toString());
                    bundle.putBoolean("isSave", isSave);
                    startActivity(CharacteristicAndAchievementAndBrightAndEvaluateActivity.class, bundle);
                    break;
                case R.id.personal_achievement_ll://个人成就
                    bundle = new Bundle();
                    bundle.putString("select", "achievement");
                    bundle.putString("context", achievement_achievement_tv.getText().toString());
                    bundle.putBoolean("isSave", isSave);
                    startActivity(CharacteristicAndAchievementAndBrightAndEvaluateActivity.class, bundle);
                    break;
                case R.id.technology_characteristic_ll://技术特点
                    bundle = new Bundle();
                    bundle.putString("select", "characteristic");
                    bundle.putString("context", technical_characteristics_tv.getText().toString());
                    bundle.putBoolean("isSave", isSave);
                    startActivity(CharacteristicAndAchievementAndBrightAndEvaluateActivity.class, bundle);
                    break;
                case R.id.add_certificate_photo_tv://上传证书图片
                    // Asks for the certificate types with the arguments 1 and 10. The reply goes
                    // to getCertificateSuccess, which opens the name picker.
                    mPresenter.getCertificate(1, 10);
                    break;

            }
    }

    //显示下拉菜单-证书名称
    private void ShowCertificatePhotoType() {
        // Preselects the first name, so confirming without scrolling still uses a valid choice.
        // This needs certificate_list to hold at least one name, because get(0) throws on an empty
        // list.
        select_item = new String[]{certificate_list.get(0)};
        CommonDialog.newInstance()
                .setLayoutId(R.layout.layout_select_wheel_one)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, BaseDialog dialog) {
                        List<Pickers> list = new ArrayList<Pickers>();
                        PickerScrollView pickerScrollView = (PickerScrollView) holder.getView(R.id.mPickerScrollView);
                        for (int i = 0; i < certificate_list.size(); i++) {
                            // Each picker entry pairs a type name with its index as a string, for
                            // example "0", "1", and so on.
                            list.add(new Pickers(certificate_list.get(i), i + ""));
                        }
                        pickerScrollView.setData(list);
                        pickerScrollView.setSelected(0); //默认选中
                        pickerScrollView.setOnSelectListener(new PickerScrollView.onSelectListener() {
                            @Override
                            public void onSelect(Pickers pickers) {
                                // Only the shown name is kept, overwriting the preselected first
                                // name.
                                select_item[0] = pickers.getShowConetnt();
                            }
                        });
                        holder.setOnClickListener(R.id.wheel_cancel, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        holder.setOnClickListener(R.id.wheel_confirm, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Confirm moves on to choosing the photo source; cancel ends the
                                // flow with no upload.
                                showPhoto();
                                dialog.dismiss();
                            }
                        });
                        holder.setText(R.id.wheel_title, "证书");
                    }
                })
                .setShowBottom(true)
                .show(getSupportFragmentManager());
    }

    private void showPhoto() {
        // Emptied so that only photos from this pick are added by onActivityResult and later
        // uploaded.
        imgFiles.clear();
        CommonDialog.newInstance()
                .setLayoutId(R.layout.dialog_take_photo)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, BaseDialog dialog) {
                        holder.setOnClickListener(R.id.tv_take_photo, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                // Request code 100 marks a camera capture. onActivityResult treats
                                // it the same as a gallery pick.
                                PictureSelector.create(mActivity)
                                        .openCamera(PictureMimeType.ofImage())
                                        .forResult(100);
                            }
                        });
                        holder.setOnClickListener(R.id.tv_pick_photo, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                // Request code 200 marks a gallery pick of up to nine images,
                                // stored as .png, with no GIFs and no in-gallery camera.
                                PictureSelector.create(mActivity)
                                        .openGallery(PictureMimeType.ofImage())
                                        .maxSelectNum(9)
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code, or a cancelled result, is ignored, so nothing is compressed or
        // uploaded.
        if ((requestCode == 100 || requestCode == 200) && resultCode == RESULT_OK) {// 结果回调
            final List<LocalMedia> mediaList = PictureSelector.obtainMultipleResult(data);
            // A one-element array lets the callbacks increment a shared counter. If mediaList is
            // empty no callback runs, so the save dialog never opens.
            final int[] done = {0};
            for (LocalMedia localMedia : mediaList) {
                Tiny.FileCompressOptions option = new Tiny.FileCompressOptions();
                Tiny.getInstance()
                        .source(getMediaPath(localMedia)).asFile().withOptions(option).compress(new FileCallback() {
                    @Override
                    public void callback(boolean isSuccess, String outfile, Throwable t) {
                        File file = outfile == null ? null : new File(outfile);
                        // A failed compression, meaning a null output or a missing file, adds
                        // nothing to imgFiles but still counts toward done below.
                        if (file != null && file.exists()) {
                            LogUtil.d("fileImg size:" + (file.length() / 1024.00) + "kb");
                            UploadFileBean uploadFileBean = new UploadFileBean();
                            uploadFileBean.setFile(file);
                            uploadFileBean.setFileLocalPath(outfile);
                            imgFiles.add(uploadFileBean);
                        }
                        // The confirm dialog opens once every picked photo has been processed.
                        done[0]++;
                        // For example, with three photos where one fails to compress, the dialog
                        // opens after the third callback and imgFiles holds two files.
                        if (done[0] == mediaList.size()) {
                            ShowSavePhoto();
                        }
                    }
                });
            }

        }
    }

    //保存证书
    private void ShowSavePhoto() {
        // Confirm sends every compressed file in imgFiles to the presenter, whose reply arrives in
        // uploadFilesSuccess. Cancel leaves imgFiles as it is until showPhoto clears it next time.
        ConfirmDialog.newInstance(false,
                "",
                "保存这份证书？",
                "确定",
                "取消")
                .setCancelConfirOption(new ConfirmDialog.CancelConfirOption() {
                    @Override
                    public void confirm() {
                        List<File> files = new ArrayList<>();
                        for (UploadFileBean f : imgFiles) {
                            files.add(f.getFile());
                        }
                        mPresenter.uploadFiles(files);//上传证书照片
                    }

                    @Override
                    public void cancel() {

                    }
                })
                .setOutCancel(true)
                .setMargin(40)
                .show(getSupportFragmentManager());
    }


    /**
     * The compressed path is checked after the cut path, so it wins when both apply. For example,
     * a photo that is both cut and compressed yields getCompressPath(); one that is neither yields
     * getPath().
     */
    private String getMediaPath(LocalMedia localMedia) {
        String path = null;
        if (localMedia.isCut()) {
            path = localMedia.getCutPath();
        }
        if (localMedia.isCompressed()) {
            path = localMedia.getCompressPath();
        }

        return path == null ? localMedia.getPath() : path;
    }

    /**
     * Shows a confirmation dialog whose question contains the given label, with "删除" and "取消"
     * buttons; a tap outside closes it.
     */
    private void Delete(String context) {
        ConfirmDialog.newInstance(false,
                "",
                "确定要删除这条" + context + "么？",
                "删除",
                "取消")
                .setCancelConfirOption(new ConfirmDialog.CancelConfirOption() {
                    @Override
                    public void cancel() {

                    }

                    @Override
                    public void confirm() {
                    }
                })
                .setOutCancel(true)
                .setMargin(40)
                .show(getSupportFragmentManager());
    }


    @Override
    public void getPersonalResumeAndCertificateSuccess(SeeResumeBeen been) {
        // Only a pull-to-refresh turns the spinner on; loads from onResume leave it off, so this
        // check is then false.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }

        // There are three cases. With no resume and no certificates, only isSave is set and no
        // adapter is attached. With certificates but no resume, only the certificate list is
        // shown. With a resume, every view is filled and the preferences are written.
        if (been.getUserCertificateList().size() == 0 && been.getUserResume() == null) {
            isSave = true;
        } else if (been.getUserResume() == null) {
            isSave = false;
            setUserCertificateList(been.getUserCertificateList());//证书集合
            initAdapter();
        } else {
            isSave = false;
            // All the writes below are gathered in this editor and committed together further
            // down.
            SharedPreferences.Editor editor1 = getSharedPreferences("resume", Context.MODE_PRIVATE).edit();

            url = been.getUserResume().getPassportPhotoURL();
            GlideUtil.loadImage(mContext,
                    url,
                    R.mipmap.loading_two,
                    my_photo_iv);
            name.setText(been.getUserResume().getFullName());//姓名
            nation_tv.setText(been.getUserResume().getNation());//民族
            phone_tv.setText(been.getUserResume().getPhone());//电话
            email_tv.setText(been.getUserResume().getEmail());//邮箱
            address_tv.setText(been.getUserResume().getAddress());//地址
            education_tv.setText(been.getUserResume().getEducation());//学历
            height_tv.setText(been.getUserResume().getHeight());//身高

            // Concatenating with "" turns a null value into the text "null", so both a null and an
            // empty birth date store "".
            if (!"".equals("" + been.getUserResume().getDateOfBirth()) && !"null".equals("" + been.getUserResume().getDateOfBirth())) {
                String[] temp = TimeUtils.longToDate(been.getUserResume().getDateOfBirth()).split("-");
                // A result whose first two "-" parts are 1970 and 01 counts as no birth date. The
                // view keeps its old text and "" is stored.
                if ((temp[0].equals("1970")) && (temp[1].equals("01"))) {
                    editor1.putString("birth_tv", "");
                } else {
                    // If longToDate gives "1995-06-12", for example, the view shows and stores
                    // "1995.06".
                    birth_tv.setText(temp[0] + "." + temp[1]);//出生日期
                    editor1.putString("birth_tv", temp[0] + "." + temp[1]);
                }
            } else {
                editor1.putString("birth_tv", "");
            }

            politics_tv.setText(been.getUserResume().getPoliticalOutlook());//政治面貌
            school_tv.setText(been.getUserResume().getGraduationCollege());//毕业院校

            // Concatenating with "" shows a null field as the text "null". Feature highlights are
            // the exception: the check below shows "" in that case.
            technical_characteristics_tv.setText("" + been.getUserResume().getTechnology());//技术特点
            achievement_achievement_tv.setText("" + been.getUserResume().getAchievement());//个人成就
            if (("" + been.getUserResume().getFeatureHighlights()).equals("null")) {
                feature_highlights_tv.setText("");//特点亮点
            } else {
                feature_highlights_tv.setText("" + been.getUserResume().getFeatureHighlights());//特点亮点
            }
            my_evaluate_tv.setText("" + been.getUserResume().getSelfEvaluation());//自我评价
            // A null field is stored as "", so it is not sent back as the text "null".
            editor1.putString("url", Objects.toString(been.getUserResume().getPassportPhotoURL(), ""));//头像
            editor1.putString("name", Objects.toString(been.getUserResume().getFullName(), ""));//姓名
            editor1.putString("nation_tv", Objects.toString(been.getUserResume().getNation(), ""));//民族
            editor1.putString("phone_tv", Objects.toString(been.getUserResume().getPhone(), ""));//电话
            editor1.putString("email_tv", Objects.toString(been.getUserResume().getEmail(), ""));//邮箱
            editor1.putString("address_tv", Objects.toString(been.getUserResume().getAddress(), ""));//地址
            editor1.putString("education_tv", Objects.toString(been.getUserResume().getEducation(), ""));//学历
            editor1.putString("height_tv", Objects.toString(been.getUserResume().getHeight(), ""));//身高
            editor1.putString("politics_tv", Objects.toString(been.getUserResume().getPoliticalOutlook(), ""));//政治面貌
            editor1.putString("school_tv", Objects.toString(been.getUserResume().getGraduationCollege(), ""));//毕业院校
            editor1.putString("id", Objects.toString(been.getUserResume().getId(), ""));//id
            editor1.putString("EducationalBackground", Objects.toString(been.getUserResume().getEducationalBackground(), ""));//教育背景
            editor1.putString("workExperience", Objects.toString(been.getUserResume().getWorkExperience(), ""));//工作经验
            editor1.putString("campusExperience", Objects.toString(been.getUserResume().getCampusExperience(), ""));//校园经验
            editor1.putString("technology", Objects.toString(been.getUserResume().getTechnology(), ""));//技术特点
            editor1.putString("achievement", Objects.toString(been.getUserResume().getAchievement(), ""));//个人成就
            editor1.putString("fratureHighlights", Objects.toString(been.getUserResume().getFeatureHighlights(), ""));//特点亮点
            editor1.putString("selfEvaluation", Objects.toString(been.getUserResume().getSelfEvaluation(), ""));//自我评价
            // Stored through string concatenation, so a null list becomes "null" and a list
            // becomes its toString() text.
            editor1.putString("userCertificateList", "" + been.getUserCertificateList());//证书集合
            // commit() writes synchronously, so the values are in place before any upload started
            // from this screen reads them back.
            editor1.commit();
            // The three parsers and setUserCertificateList must run before initAdapter, which
            // wraps the lists they set.
            setEducationalBackgroundList(been.getUserResume().getEducationalBackground());//教育背景
            setWorkExperience(been.getUserResume().getWorkExperience());//工作经验
            setCampusExperience(been.getUserResume().getCampusExperience());//校园经验
            setUserCertificateList(been.getUserCertificateList());//证书集合
            initAdapter();
        }
    }

    /**
     * The field ends up pointing at the server's list object itself, so the certificate adapter
     * shows that same list.
     */
    private void setUserCertificateList(List<SeeResumeBeen.UserCertificateListBean> userCertificateList) {
        mCertificateList = new ArrayList<>();
        mCertificateList = userCertificateList;
    }

    /**
     * Takes ";" separated entries with "," separated fields in the order school, start, end,
     * description. For example, "A,2015.09,2019.06,club" becomes one entry. An empty or "null"
     * string leaves mSchoolList unchanged.
     */
    private void setCampusExperience(String campusExperience) {
        if ("".equals("" + campusExperience) || "null".equals("" + campusExperience)) {

        } else {
            String[] text = campusExperience.split(";");
            String[] text_item;
            mSchoolList = new ArrayList<>();
            for (int i = 0; i < text.length; i++) {

                // Entries that are literally "null" are skipped. Every other entry needs at least
                // four parts, or indexing text_item throws.
                if (!text[i].equals("null")) {
                    text_item = text[i].split(",");
                    SchoolExperienceBeenTest schoolExperienceBeenTest = new SchoolExperienceBeenTest();
                    schoolExperienceBeenTest.setName(text_item[0]);//学校名称
                    schoolExperienceBeenTest.setStartTime(text_item[1]);//开始时间
                    schoolExperienceBeenTest.setEndTime(text_item[2]);//结束时间
                    schoolExperienceBeenTest.setContext(text_item[3]);//校园经历描述
                    mSchoolList.add(schoolExperienceBeenTest);
                }

            }
        }
    }

    /**
     * Uses the same format with five fields: company, start, end, position, description.
     * split(",") drops trailing empty strings, so an entry needs a non-empty last field to yield
     * five parts.
     */
    private void setWorkExperience(String workExperience) {//工作经验
        if ("".equals("" + workExperience) || "null".equals("" + workExperience)) {

        } else {
            String[] text = workExperience.split(";");
            String[] text_item;

            mWorkList = new ArrayList<>();
            for (int i = 0; i < text.length; i++) {
                if (!text[i].equals("null")) {
                    text_item = text[i].split(",");
                    WorkExperienceBeenTest workExperienceBeenTest = new WorkExperienceBeenTest();
                    workExperienceBeenTest.setCompany(text_item[0]);//公司名称
                    workExperienceBeenTest.setStartTime(text_item[1]);//开始时间
                    workExperienceBeenTest.setEndTime(text_item[2]);//结束时间
                    workExperienceBeenTest.setPosition(text_item[3]);//职务
                    workExperienceBeenTest.setContext(text_item[4]);//工作描述
                    mWorkList.add(workExperienceBeenTest);
                }

            }
        }

    }

    /**
     * Uses the same format with five fields: school, education, major, time and courses.
     */
    private void setEducationalBackgroundList(String educationalBackground) {
        if ("".equals("" + educationalBackground) || "null".equals("" + educationalBackground)) {

        } else {
            String[] text = educationalBackground.split(";");
            String[] text_item;
            mEducationList = new ArrayList<>();
            for (int i = 0; i < text.length; i++) {
                // The limit -1 keeps trailing empty strings. For example, "S,本科,CS,2015-2019,"
                // still gives five parts, the last being "".
                text_item = text[i].split(",", -1);
                if (!text[i].equals("null")) {
                    EducationBackgroundBeenTest educationBackgroundBeenTest = new EducationBackgroundBeenTest();
                    educationBackgroundBeenTest.setName(text_item[0]);//学校名称
                    educationBackgroundBeenTest.setEducation(text_item[1]);//学历
                    educationBackgroundBeenTest.setMajor(text_item[2]);//专业
                    educationBackgroundBeenTest.setTime(text_item[3]);//在校时间
                    educationBackgroundBeenTest.setCurriculum(text_item[4]);//主修课程
                    mEducationList.add(educationBackgroundBeenTest);
                }

            }
        }
    }


    @Override
    public void getPersonalResumeAndCertificateFailed(String message) {
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        // From now on OnClick ignores every tap; no later successful load sets isClick back to
        // true.
        isClick = false;
    }

    @Override
    public void getCertificateSuccess(List<CertificatePhotoBeenTest> list) {
        // Cleared so that tapping the upload button again does not add the same names twice.
        certificate_list.clear();
        for (int i = 0; i < list.size(); i++) {
            certificate_list.add(list.get(i).getTypeName());
        }
        ShowCertificatePhotoType();
    }

    @Override
    public void getCertificateFailed(String message) {
        LogUtil.d(message);
    }

    /**
     * Compressed files from the latest pick. onActivityResult callbacks fill it, ShowSavePhoto
     * reads it, and showPhoto clears it.
     */
    private List<UploadFileBean> imgFiles = new ArrayList<>();

    @Override
    public void uploadFilesSuccess(List<String> list) {
        Log.d("tag", "-------urls----------->" + list);


        // Reads back the values the success handler stored. A key that was never written, because
        // no resume has loaded since initView cleared the file, gives "".
        SharedPreferences preferences = getSharedPreferences("resume", Context.MODE_PRIVATE);
        String url = preferences.getString("url", "");//头像
        String name = preferences.getString("name", "");//姓名
        String nation_tv = preferences.getString("nation_tv", "");//民族
        String phone_tv = preferences.getString("phone_tv", "");//电话
        String email_tv = preferences.getString("email_tv", "");//邮箱
        String address_tv = preferences.getString("address_tv", "");//地址
        String education_tv = preferences.getString("education_tv", "");//学历
        String height_tv = preferences.getString("height_tv", "");//身高
        String politics_tv = preferences.getString("politics_tv", "");//政治面貌
        String school_tv = preferences.getString("school_tv", "");//毕业院校
        preferences.getString("birth_tv", "");
        String educationalBackground = preferences.getString("EducationalBackground", "");//教育背景
        String id = preferences.getString("id", "");//id
        String workExperience = preferences.getString("workExperience", "");//工作经验
        String campusExperience = preferences.getString("campusExperience", "");//校园经验
        String technology = preferences.getString("technology", "");//技术特点
        String achievement = preferences.getString("achievement", "");//个人成就
        String fratureHighlights = preferences.getString("fratureHighlights", "");//特点亮点
        String selfEvaluation = preferences.getString("selfEvaluation", "");//自我评价
        preferences.getString("userCertificateList", "");//证书


        // Builds a one-element JSON-like array with single quotes. For id "7", name "X" and URLs
        // ["a","b"], it becomes
        // [{'certificateSettingId':'7','certificateName':'X','certificateUrl':'[a, b]'}], since
        // the URL list is inserted through its toString().
        String userCertificate = "[{'certificateSettingId':'" + id
                + "','certificateName':'" + select_item[0]
                + "','certificateUrl':'" + list + "'}]";
        Log.d("tag", "--------userCertificate---------->" + userCertificate);
        // When isSave is true, SaveCertificate gets no resume id; otherwise BJSaveCertificate
        // receives the stored id first. In both calls the argument after the name is "", and the
        // last argument is the logged-in user's id from SPAppUtil.
        if (isSave) {
            Log.d("tag", "" + isSave);
            mPresenter.SaveCertificate(url, name, "", nation_tv, height_tv, phone_tv, politics_tv,
                    email_tv, school_tv, address_tv, education_tv, educationalBackground,
                    workExperience, campusExperience, technology, achievement, fratureHighlights,
                    selfEvaluation, userCertificate, SPAppUtil.getUser(mContext).getId());
        } else {
            Log.d("tag", "" + isSave);

            mPresenter.BJSaveCertificate(id, url, name, "", nation_tv, height_tv, phone_tv, politics_tv,
                    email_tv, school_tv, address_tv, education_tv, educationalBackground
                    , workExperience, campusExperience, technology, achievement, fratureHighlights,
                    selfEvaluation, userCertificate, SPAppUtil.getUser(mContext).getId());
        }


    }

    @Override
    public void SaveCertificateSuccess() {//未编辑过证书信息
        showToast("证书更新成功");
        // Reset at once so the flag is correct before the reload below replies; that reload then
        // sets isSave again from the server data.
        isSave = false;
        mPresenter.getPersonalResumeAndCertificate(userId);//获取简历信息
    }

    @Override
    public void SaveCertificateFailed() {
        showToast("证书更新失败，请稍后重试~");
    }


    @Override
    public void BJSaveCertificateSuccess() {//编辑过证书信息
        showToast("证书更新成功");
        // Does the same as the SaveCertificate success path: reset isSave, then reload so the new
        // certificate appears.
        isSave = false;
        mPresenter.getPersonalResumeAndCertificate(userId);//获取简历信息
    }

    @Override
    public void BJSaveCertificateFailed() {
        showToast("证书更新失败，请稍后重试~");
    }


}
