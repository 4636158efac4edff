/*
 * Lets the user add one campus experience entry to the stored resume and submit the full resume.
 * getData, called from initView, loads every resume field from the "resume" shared preferences and
 * the isSave flag from the intent extras. The start and end views open year-and-month pickers. The
 * save label requires all four inputs, builds the new entry, puts it in front of the stored campus
 * experience and sends every field through the presenter. When isSave is true a resume is created;
 * otherwise the stored id is updated, and either success callback shows a toast and closes the
 * screen.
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
import com.norbevan.zhixin.widget.SelectWheel;

public class SchoolExperienceActivity extends BaseMvpActivity<SaveResumePresenter,SaveResumeModel> implements SaveResumeContract.ISaveResumeView {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.toolbar_right_view)
    TextView toolbar_right_view;
    @BindView(R.id.start_time_tv)
    TextView start_time_tv;
    @BindView(R.id.end_time_tv)
    TextView end_time_tv;
    @BindView(R.id.position_et)
    EditText position_et;
    @BindView(R.id.context_et)
    EditText context_et;


    /**
     * Taken from the intent extras; true means create with SaveResume, false means update with
     * BJSaveResume.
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
    private String educationalBackground;//教育背景
    private String id;
    private String workExperience;//实习经历
    /**
     * Stored campus entries joined by ";"; the new entry is placed before them on save.
     */
    private String campusExperience;//校园经历
    private String technology;//技能
    private String achievement;//成就
    private String fratureHighlights;//个人特色
    private String selfEvaluation;//自我评价
    private String userCertificateList;//证书

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initTitleBar(mToolbar,"校园经历");
        toolbar_right_view.setText("保存");
        // Loaded once per creation, so preference changes made later are not picked up until the
        // screen is reopened.
        getData();
    }

    private void getData() {
        Bundle bundle = getIntent().getExtras();
        // Missing keys fall back to empty strings, so every request argument is non-null.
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
        // Capitalised key, unlike the rest; it must match the key used when the value is written,
        // or the education text is sent back empty.
        educationalBackground = sharedPreferences.getString("EducationalBackground", "");
        // Only the update path sends this id.
        id = sharedPreferences.getString("id", "");
        workExperience = sharedPreferences.getString("workExperience", "");
        campusExperience = sharedPreferences.getString("campusExperience", "");
        technology = sharedPreferences.getString("technology", "");
        achievement = sharedPreferences.getString("achievement", "");
        fratureHighlights = sharedPreferences.getString("fratureHighlights", "");
        selfEvaluation = sharedPreferences.getString("selfEvaluation", "");
        userCertificateList = sharedPreferences.getString("userCertificateList", "");
        // Without the extra, getBoolean returns false and the update path is used.
        isSave = bundle.getBoolean("isSave");
    }

    @OnClick({R.id.toolbar_right_view,R.id.end_time_tv,R.id.start_time_tv})
    public void OnClick(View view){
        switch (view.getId()){
            case R.id.end_time_tv:
                // The end time goes into end_time_tv, whose text the save check reads.
                new SelectWheel().SelectYearAndMonth(end_time_tv,getSupportFragmentManager(),"结束时间");
                break;
            case R.id.toolbar_right_view:
                // All four inputs must be non-empty; start and end are not compared, so an end
                // before the start is accepted.
                if ("".equals(position_et.getText().toString()) || "".equals(start_time_tv.getText().toString()) || "".equals(end_time_tv.getText().toString()) || "".equals(context_et.getText().toString())){
                    showToast("请填写完整信息");
                }else {
                    // Logs the raw inputs before the comma and semicolon replacement.
                    Log.d("tag","职位/活动——>"+position_et.getText().toString()+"\n开始时间——>"+start_time_tv.getText().toString()+"\n结束时间——>"+end_time_tv.getText().toString()+"\n工作内容——>"+context_et.getText().toString()+"\n");
                    // Fields are comma-joined in the order position, start, end and content, for
                    // example "P,2019-01,2019-06,C"; commas and semicolons typed in the text fields
                    // become their full-width forms, so the entry still splits into its fields.
                    String experienceInfo = position_et.getText().toString().replace(",", "，").replace(";", "；")+","+start_time_tv.getText().toString()+","+end_time_tv.getText().toString()+","+context_et.getText().toString().replace(",", "，").replace(";", "；");
                    if (isSave) {
                        LogUtil.d("" + isSave);
                        // The ";" is always added, so with stored text "Q" the campus slot becomes
                        // "entry;Q", and with nothing stored it ends in a trailing ";". Every
                        // other field is sent back as read.
                        mPresenter.SaveResume(url, name, "", nation_tv, height_tv, phone_tv, politics_tv, email_tv, school_tv, address_tv, education_tv, educationalBackground, workExperience, experienceInfo + ";" + campusExperience, technology, achievement, fratureHighlights, selfEvaluation, SPAppUtil.getUser(mContext).getId());
                    } else {
                        LogUtil.d("" + isSave);
                        // Same arguments as the create call, led by the stored resume id.
                        mPresenter.BJSaveResume(id, url, name, "", nation_tv, height_tv, phone_tv, politics_tv, email_tv, school_tv, address_tv, education_tv, educationalBackground, workExperience, experienceInfo + ";" + campusExperience, technology, achievement, fratureHighlights, selfEvaluation, SPAppUtil.getUser(mContext).getId());
                    }
                }
                break;
            case R.id.start_time_tv:
                // Same picker as the end time, writing to start_time_tv.
                new SelectWheel().SelectYearAndMonth(start_time_tv,getSupportFragmentManager(),"开始时间");
                break;

        }
    }

    @Override
    protected int getLayoutId() {
        // The layout must hold every id bound in the view binding.
        return R.layout.activity_school_experience;
    }

    @NonNull
    @Override
    protected SaveResumePresenter initPresenter() {
        // Request results return through the callbacks below.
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
        showToast("简历更新成功");
        // The screen closes only once the create request succeeds, so the inputs stay until then.
        finish();
    }

    @Override
    public void SaveResumeFailed() {

    }

    @Override
    public void BJSaveResumeSuccess() {
        // Same handling for a successful update.
        showToast("简历更新成功");
        finish();
    }

    @Override
    public void BJSaveResumeFailed() {

    }

}
