/*
 * Shows the resume's basic fields and lets the user edit them with text boxes, a year-month wheel,
 * an education wheel and a gallery picker. initView reads isSave and calls getData, which fills
 * the form and keeps the untouched resume sections in fields. Picking a photo compresses it with
 * Tiny and uploads it; uploadFileSuccess replaces url, so a new photo is sent only if its upload
 * has finished before saving. save checks the name and phone, turns the birth month into
 * milliseconds and calls one of the two presenter methods. Each success callback closes the
 * screen.
 */
package com.norbevan.zhixin.module.mine.userSetting.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.norbevan.baselib.base.BaseMvpActivity;
import com.norbevan.baselib.util.GlideUtil;
import com.norbevan.baselib.util.ResourceUtil;
import com.norbevan.baselib.util.StatusBarUtil;
import com.norbevan.zhixin.R;
import com.norbevan.zhixin.module.mine.userSetting.contract.SaveResumeContract;
import com.norbevan.zhixin.module.mine.userSetting.model.SaveResumeModel;
import com.norbevan.zhixin.module.mine.userSetting.presenter.SaveResumePresenter;
import com.norbevan.zhixin.util.SPAppUtil;
import com.norbevan.zhixin.widget.Pickers;
import com.norbevan.zhixin.widget.SelectWheel;
import com.zxy.tiny.Tiny;
import com.zxy.tiny.callback.FileCallback;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 基本信息
 * Edits the resume's basic information. Like the other resume editors it starts from the copy of
 * the resume kept in the "resume" preferences (written by PersonalResumeAndCertificateActivity)
 * and sends the whole resume back with only these fields changed: SaveResume when no resume exists
 * yet ("isSave" true), otherwise BJSaveResume with the resume id. The photo is uploaded first
 * (uploadFile) and its address is sent as passportPhotoURL.
 */
public class EssentialInformationActivity extends BaseMvpActivity<SaveResumePresenter, SaveResumeModel> implements SaveResumeContract.ISaveResumeView {

    /**
     * The request code given to PictureSelector and matched in onActivityResult.
     */
    private static final int REQUEST_PICK_PHOTO = 200;

    private TextView toolbar_right_view;
    private ImageView my_photo_iv;
    private EditText name_et;
    private TextView birth_tv;
    private EditText nation_et;
    private EditText height_et;
    private EditText phone_et;
    private EditText email_et;
    private EditText politics_et;
    private TextView education_tv;
    private EditText school_et;
    private EditText address_et;

    /**
     * True only when the extras carry isSave set to true; a missing bundle or flag means an
     * existing resume is edited.
     */
    private boolean isSave;
    /**
     * Resume id read from the preferences; it is sent only with BJSaveResume.
     */
    private String id;
    /**
     * Address of the resume photo on the server.
     */
    private String url;
    /**
     * These sections are edited on other screens; they are held here only to be sent back
     * unchanged.
     */
    private String educationalBackground;
    private String workExperience;
    private String campusExperience;
    private String technology;
    private String achievement;
    private String fratureHighlights;
    private String selfEvaluation;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_essential_information;
    }

    @NonNull
    @Override
    protected SaveResumePresenter initPresenter() {
        return SaveResumePresenter.newInstance();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        Toolbar toolbar = findViewById(R.id.toolbar);
        initTitleBar(toolbar, "基本信息");
        StatusBarUtil.setAppBarColor(mActivity, ResourceUtil.getColor(R.color.colorBlue), false);
        toolbar_right_view = findViewById(R.id.toolbar_right_view);
        my_photo_iv = findViewById(R.id.my_photo_iv);
        name_et = findViewById(R.id.name_et);
        birth_tv = findViewById(R.id.birth_tv);
        nation_et = findViewById(R.id.nation_et);
        height_et = findViewById(R.id.height_et);
        phone_et = findViewById(R.id.phone_et);
        email_et = findViewById(R.id.email_et);
        politics_et = findViewById(R.id.politics_et);
        education_tv = findViewById(R.id.education_tv);
        school_et = findViewById(R.id.school_et);
        address_et = findViewById(R.id.address_et);

        Bundle extras = getIntent().getExtras();
        // A null bundle counts as false, so the screen then edits the existing resume.
        isSave = extras != null && extras.getBoolean("isSave");
        toolbar_right_view.setText("保存");
        toolbar_right_view.setVisibility(View.VISIBLE);
        // getData runs after the views are found, because it writes into them.
        getData();

        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OnClick(v);
            }
        };
        toolbar_right_view.setOnClickListener(clickListener);
        my_photo_iv.setOnClickListener(clickListener);
        birth_tv.setOnClickListener(clickListener);
        education_tv.setOnClickListener(clickListener);
    }

    /**
     * Fills the form from the "resume" preferences; the values the screen does not edit are kept to
     * be sent back unchanged.
     */
    private void getData() {
        SharedPreferences resume = getSharedPreferences("resume", MODE_PRIVATE);
        // The value goes through valueOf, so a stored "null" becomes empty and the default photo
        // is shown.
        url = valueOf(resume.getString("url", ""));
        id = resume.getString("id", "");
        educationalBackground = resume.getString("EducationalBackground", "");//学历信息
        workExperience = resume.getString("workExperience", "");//工作经历
        campusExperience = resume.getString("campusExperience", "");//校园经历
        technology = resume.getString("technology", "");//技术特点
        achievement = resume.getString("achievement", "");//个人业绩
        fratureHighlights = resume.getString("fratureHighlights", "");//特色亮点
        selfEvaluation = resume.getString("selfEvaluation", "");//个人评价

        name_et.setText(valueOf(resume.getString("name", "")));
        // Stored as "yyyy.MM"; the year-month wheel writes "yyyy-MM".
        birth_tv.setText(valueOf(resume.getString("birth_tv", "")).replace(".", "-"));
        nation_et.setText(valueOf(resume.getString("nation_tv", "")));
        height_et.setText(valueOf(resume.getString("height_tv", "")));
        phone_et.setText(valueOf(resume.getString("phone_tv", "")));
        email_et.setText(valueOf(resume.getString("email_tv", "")));
        politics_et.setText(valueOf(resume.getString("politics_tv", "")));
        education_tv.setText(valueOf(resume.getString("education_tv", "")));
        school_et.setText(valueOf(resume.getString("school_tv", "")));
        address_et.setText(valueOf(resume.getString("address_tv", "")));
        // With an address, the photo is loaded with the loading placeholder; without one, the
        // default ID photo is shown.
        if (url.length() > 0) {
            GlideUtil.loadImage(mContext, url, R.mipmap.loading_two, my_photo_iv);
        } else {
            my_photo_iv.setImageResource(R.mipmap.id_photo);
        }
    }

    /**
     * The resume screen stores missing values as the text "null"; they are shown as empty.
     */
    private String valueOf(String value) {
        // For example, null and "null" both give "", and any other text is returned unchanged.
        return value == null || "null".equals(value) ? "" : value;
    }

    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.my_photo_iv:
                // The gallery allows one image, offers the camera and excludes GIFs.
                PictureSelector.create(mActivity)
                        .openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(1)
                        .isCamera(true)
                        .enablePreviewAudio(false)
                        .imageFormat(".png")
                        .isGif(false)
                        .forResult(REQUEST_PICK_PHOTO);
                break;
            case R.id.birth_tv:
                // The wheel writes its choice straight into birth_tv, and save reads the birth
                // month back from there.
                new SelectWheel().SelectYearAndMonth(birth_tv, getSupportFragmentManager(), "出生年月");
                break;
            case R.id.education_tv:
                List<Pickers> list = new ArrayList<>();
                // The options come from a comma-separated string resource; each Pickers gets the
                // text and its index as the value, so the third entry gets "2".
                String[] educations = getResources().getString(R.string.education).split(",");
                for (int i = 0; i < educations.length; i++) {
                    list.add(new Pickers(educations[i], i + ""));
                }
                // The current text is passed in so the wheel can start on it, and the choice is
                // written into education_tv.
                new SelectWheel().SelectWheelOne(getSupportFragmentManager(), education_tv.getText().toString(),
                        list, education_tv, "学历");
                break;
            case R.id.toolbar_right_view:
                save();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request code and a non-null data decide whether the result is used; the first
        // selected item is taken.
        if (requestCode == REQUEST_PICK_PHOTO && data != null) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList.size() > 0) {
                String path = selectList.get(0).getPath();
                //压缩文件
                Tiny.getInstance().source(path).asFile().withOptions(new Tiny.FileCompressOptions()).compress(new FileCallback() {
                    @Override
                    public void callback(boolean isSuccess, String outfile, Throwable t) {
                        if (isSuccess) {
                            List<File> files = new ArrayList<>();
                            files.add(new File(outfile));
                            mPresenter.uploadFile(files);
                        }
                    }
                });
            }
        }
    }

    private void save() {
        String name = name_et.getText().toString().trim();
        String phone = phone_et.getText().toString().trim();
        // Only the name and the phone are required; every other field may be empty.
        if ("".equals(name) || "".equals(phone)) {
            showToast("请填写完整信息");
            return;
        }
        // The birth month is read from the text the wheel wrote and converted before sending.
        String birth = getBirthTime(birth_tv.getText().toString());
        // The user id comes from the stored login user.
        String userId = SPAppUtil.getUser(mContext).getId();
        // isSave chooses between creating and editing. Both calls send the same fields;
        // BJSaveResume also carries the resume id.
        if (isSave) {
            mPresenter.SaveResume(url, name, birth, nation_et.getText().toString().trim(),
                    height_et.getText().toString().trim(), phone, politics_et.getText().toString().trim(),
                    email_et.getText().toString().trim(), school_et.getText().toString().trim(),
                    address_et.getText().toString().trim(), education_tv.getText().toString(),
                    educationalBackground, workExperience, campusExperience, technology, achievement,
                    fratureHighlights, selfEvaluation, userId);
        } else {
            mPresenter.BJSaveResume(id, url, name, birth, nation_et.getText().toString().trim(),
                    height_et.getText().toString().trim(), phone, politics_et.getText().toString().trim(),
                    email_et.getText().toString().trim(), school_et.getText().toString().trim(),
                    address_et.getText().toString().trim(), education_tv.getText().toString(),
                    educationalBackground, workExperience, campusExperience, technology, achievement,
                    fratureHighlights, selfEvaluation, userId);
        }
    }

    /**
     * The birth month as the time in milliseconds of its first day, the form the resume keeps
     * (dateOfBirth); "" when none is chosen.
     */
    private String getBirthTime(String yearMonth) {
        // With no month chosen the resume gets an empty dateOfBirth.
        if (yearMonth == null || yearMonth.length() == 0) {
            return "";
        }
        try {
            // The text is parsed with the "yyyy-MM" pattern into the first day of that month at
            // midnight, in the device's default time zone. Text that does not start with a year
            // and month falls into the catch and gives "".
            return new SimpleDateFormat("yyyy-MM", Locale.CHINA).parse(yearMonth).getTime() + "";
        } catch (ParseException e) {
            return "";
        }
    }

    @Override
    public void SaveResumeSuccess() {
        // Closes the screen on success; this screen does not write the "resume" preferences
        // itself.
        showToast("简历更新成功");
        finish();
    }

    /**
     * On failure the screen stays open with the form as entered.
     */
    @Override
    public void SaveResumeFailed() {

    }

    @Override
    public void BJSaveResumeSuccess() {
        showToast("简历更新成功");
        finish();
    }

    @Override
    public void BJSaveResumeFailed() {

    }

    @Override
    public void uploadFileSuccess(String address) {
        // The latest upload replaces url and is sent on the next save, whichever save path is
        // taken.
        url = address;
        GlideUtil.loadImage(mContext, url, R.mipmap.loading_two, my_photo_iv);
    }

    @Override
    public void uploadFileFiled() {

    }

    @Override
    public void toolBarBack() {
        finish();
    }
}
