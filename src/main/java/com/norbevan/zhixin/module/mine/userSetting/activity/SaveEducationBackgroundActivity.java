/*
 * Lets the user add one education entry to a stored resume and submit the whole resume. initView
 * sets the title and save label, then getData loads every resume field from the "resume" shared
 * preferences and the isSave flag from the intent extras. Taps on the degree and time views open
 * picker wheels. A tap on the save label checks that all five inputs are filled, puts the new
 * entry in front of the stored education text, and sends the full field set through the presenter.
 * When isSave is true the presenter creates a resume; otherwise it updates the one with the stored
 * id, and either success callback shows a toast and closes the screen.
 */
package com.norbevan.zhixin.module.mine.userSetting.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norbevan.baselib.base.BaseMvpActivity;
import com.norbevan.baselib.util.LogUtil;
import com.norbevan.zhixin.R;
import com.norbevan.zhixin.module.mine.userSetting.contract.SaveResumeContract;
import com.norbevan.zhixin.module.mine.userSetting.model.SaveResumeModel;
import com.norbevan.zhixin.module.mine.userSetting.presenter.SaveResumePresenter;
import com.norbevan.zhixin.util.SPAppUtil;
import com.norbevan.zhixin.widget.Pickers;
import com.norbevan.zhixin.widget.SelectWheel;

import java.util.ArrayList;
import java.util.List;

public class SaveEducationBackgroundActivity extends BaseMvpActivity<SaveResumePresenter, SaveResumeModel> implements SaveResumeContract.ISaveResumeView {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.toolbar_right_view)
    TextView toolbar_right_view;
    @BindView(R.id.select_education_tv)
    TextView select_education_tv;
    @BindView(R.id.select_time_tv)
    TextView select_time_tv;
    @BindView(R.id.school_et)
    EditText school_et;
    @BindView(R.id.major_et)
    EditText major_et;
    @BindView(R.id.curriculum_et)
    EditText curriculum_et;

    /**
     * Read from the intent extras in getData; true selects SaveResume, false selects BJSaveResume
     * with the stored id.
     */
    private boolean isSave;
    private String url;
    private String name;//姓名
    private String nation_tv;//民族
    private String height_tv;//身高
    private String phone_tv;//手机号
    private String politics_tv;//政治面貌
    private String email_tv;//邮箱
    private String school_tv;//毕业学校
    private String address_tv;//现居住地
    private String education_tv;//学历
    private String birth_tv;//出生年月
    /**
     * Stored education list in the joined ";" and "," form; on save the new entry is placed in
     * front of it and existing entries are not edited.
     */
    private String educationalBackground;//教育背景
    /**
     * Resume id read from preferences; only the BJSaveResume path sends it.
     */
    private String id;
    private String workExperience;//实习经历
    private String campusExperience;//校园经历
    private String technology;//技能
    private String achievement;//成就
    private String fratureHighlights;//个人特色
    private String selfEvaluation;//自我评价
    private String userCertificateList;//证书

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initTitleBar(mToolbar, "教育背景");
        toolbar_right_view.setText("保存");
        // getData runs once per creation, so preference values written later are not seen until
        // the screen is opened again.
        getData();
    }

    private void getData() {
        Bundle bundle = getIntent().getExtras();
        // Every key defaults to an empty string, so a missing resume yields empty fields in the
        // request rather than null.
        SharedPreferences sharedPreferences = getSharedPreferences("resume", Context.MODE_PRIVATE);
        url = sharedPreferences.getString("url", "");
        name = sharedPreferences.getString("name", "");
        nation_tv = sharedPreferences.getString("nation_tv", "");
        phone_tv = sharedPreferences.getString("phone_tv", "");
        email_tv = sharedPreferences.getString("email_tv", "");
        address_tv = sharedPreferences.getString("address_tv", "");
        education_tv = sharedPreferences.getString("education_tv", "");
        height_tv = sharedPreferences.getString("height_tv", "");
        politics_tv = sharedPreferences.getString("politics_tv", "");
        school_tv = sharedPreferences.getString("school_tv", "");
        birth_tv = sharedPreferences.getString("birth_tv", "");
        // This key is capitalised unlike the others; reading it under another spelling would
        // return the empty default, and the save would then keep only the new entry.
        educationalBackground = sharedPreferences.getString("EducationalBackground", "");
        id = sharedPreferences.getString("id", "");
        workExperience = sharedPreferences.getString("workExperience", "");
        campusExperience = sharedPreferences.getString("campusExperience", "");
        technology = sharedPreferences.getString("technology", "");
        achievement = sharedPreferences.getString("achievement", "");
        fratureHighlights = sharedPreferences.getString("fratureHighlights", "");
        selfEvaluation = sharedPreferences.getString("selfEvaluation", "");
        userCertificateList = sharedPreferences.getString("userCertificateList", "");
        // Bundle.getBoolean returns false when the extra is absent, which sends the update path.
        isSave = bundle.getBoolean("isSave");
    }


    @OnClick({R.id.toolbar_right_view, R.id.select_education_tv, R.id.select_time_tv})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.select_education_tv:
                // Each comma-separated item of the education string resource becomes a picker
                // entry keyed by its position as text; for a resource "A,B,C" the keys are "0",
                // "1" and "2".
                List<Pickers> list = new ArrayList<>();
                String[] sex = getResources().getString(R.string.education).split(",");
                for (int i = 0; i < sex.length; i++) {
                    list.add(new Pickers(sex[i], i + ""));
                }
                // The picker is handed select_education_tv, the same view whose text the save
                // branch reads as the degree.
                new SelectWheel().SelectWheelOne(getSupportFragmentManager(), "小学", list, select_education_tv, "学历");
                break;
            case R.id.toolbar_right_view:
                // Only exact empty strings are rejected; a field holding only spaces passes and is
                // sent as typed.
                if ("".equals(school_et.getText().toString()) || "".equals(select_education_tv.getText().toString()) ||
                        "".equals(major_et.getText().toString()) || "".equals(select_time_tv.getText().toString()) ||
                        "".equals(curriculum_et.getText().toString())) {
                    showToast("请填写完整信息");
                } else {
                    // Logs the raw inputs before the comma and semicolon replacement below.
                    Log.d("tag", "\n学校——>" + school_et.getText().toString() + "\n学历——>" + select_education_tv.getText().toString() + "\n专业——>" + major_et.getText().toString() + "\n时间段——>" + select_time_tv.getText().toString() + "\n主修课程——>" + curriculum_et.getText().toString());
                    // Entries are joined by ";" and fields by ",", with the new entry first. For
                    // example, school A, degree B, major C, years D and courses E ahead of an
                    // existing "X,..." gives "A,B,C,D,E;X,...". A comma or semicolon typed into
                    // a field is stored in its full-width form so the field positions hold. When nothing is
                    // stored yet, the result ends with a trailing ";".
                    String educationInfo = school_et.getText().toString().replace(",", "，").replace(";", "；") + "," + select_education_tv.getText().toString() + "," + major_et.getText().toString().replace(",", "，").replace(";", "；") + "," + select_time_tv.getText().toString() + "," + curriculum_et.getText().toString().replace(",", "，").replace(";", "；") + ";" + educationalBackground;
                    if (isSave) {
                        LogUtil.d("" + isSave);
                        // Only the education slot carries new data; every other stored field is
                        // sent back as it was read, with the user id taken from SPAppUtil.
                        mPresenter.SaveResume(url, name, "", nation_tv, height_tv, phone_tv, politics_tv, email_tv, school_tv, address_tv, education_tv, educationInfo, workExperience, campusExperience, technology, achievement, fratureHighlights, selfEvaluation, SPAppUtil.getUser(mContext).getId());
                    } else {
                        LogUtil.d("" + isSave);
                        // Same arguments as the create call, with the stored resume id placed
                        // first.
                        mPresenter.BJSaveResume(id, url, name, "", nation_tv, height_tv, phone_tv, politics_tv, email_tv, school_tv, address_tv, education_tv, educationInfo, workExperience, campusExperience, technology, achievement, fratureHighlights, selfEvaluation, SPAppUtil.getUser(mContext).getId());
                    }
                }
                break;
            case R.id.select_time_tv:
                // Opens the year-to-year picker for the study period; the save check reads
                // select_time_tv's text.
                new SelectWheel().SelectYearAndYear(select_time_tv, getSupportFragmentManager(), "时间段");
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        // The layout must hold every id bound in the view binding, or binding fails when the
        // screen opens.
        return R.layout.activity_save_education_background;
    }

    @NonNull
    @Override
    protected SaveResumePresenter initPresenter() {
        // Results of the presenter's requests come back through the view callbacks below.
        return SaveResumePresenter.newInstance();
    }

    @Override
    public void uploadFileSuccess(String url) {

    }

    @Override
    public void uploadFileFiled() {

    }

    @Override
    public void SaveResumeSuccess() {
        // The screen closes only after success, so the inputs stay on screen until the create
        // request is confirmed.
        showToast("简历更新成功");
        finish();
    }

    @Override
    public void BJSaveResumeSuccess() {
        // Same handling as the create path, for a confirmed update.
        showToast("简历更新成功");
        finish();
    }

    @Override
    public void BJSaveResumeFailed() {

    }

    @Override
    public void SaveResumeFailed() {

    }
}
