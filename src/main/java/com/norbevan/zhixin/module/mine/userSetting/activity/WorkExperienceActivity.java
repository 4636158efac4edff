/*
 * Adds one work-experience entry to a resume. getData loads every resume field from the "resume"
 * SharedPreferences file, plus an isSave flag from the intent extras. This has to happen before
 * the save button is used, because the save request resends all those loaded values. On save, the
 * five inputs must be non-empty. The new entry is then put in front of the stored workExperience
 * text, and the whole resume goes to the presenter: to SaveResume when isSave is true, or to
 * BJSaveResume with the stored id when it is false. Either success callback shows a toast and
 * closes the screen.
 */
package com.norbevan.zhixin.module.mine.userSetting.activity;

import android.content.Intent;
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

public class WorkExperienceActivity extends BaseMvpActivity<SaveResumePresenter, SaveResumeModel> implements SaveResumeContract.ISaveResumeView {


    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.toolbar_right_view)
    TextView toolbar_right_view;
    @BindView(R.id.start_time_tv)
    TextView start_time_tv;
    @BindView(R.id.end_time_tv)
    TextView end_time_tv;
    @BindView(R.id.work_et)
    EditText work_et;
    @BindView(R.id.company_name_et)
    EditText company_name_et;
    @BindView(R.id.position_et)
    EditText position_et;
    /**
     * These fields hold the resume values loaded in getData and are sent back as they are, except
     * that workExperience gets the new entry in front of it.
     */
    private String url;
    private String name;
    private String nation_tv;
    private String phone_tv;
    private String email_tv;
    private String address_tv;
    private String education_tv;
    private String height_tv;
    private String politics_tv;
    private String school_tv;
    private String birth_tv;
    private String educationalBackground;
    private String id;
    private String workExperience;
    private String campusExperience;
    private String technology;
    private String achievement;
    private String fratureHighlights;
    private String selfEvaluation;
    private String userCertificateList;
    /**
     * Picks the presenter call on save: true calls SaveResume, and false calls BJSaveResume, which
     * also takes the stored id.
     */
    private boolean isSave;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_work_experience;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initTitleBar(mToolbar, "工作经历");
        toolbar_right_view.setText("保存");
        getData();
    }

    private void getData() {
        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        // Any missing key reads as an empty string, so a missing resume saves with empty fields.
        SharedPreferences sharedPreferences = getSharedPreferences("resume", MODE_PRIVATE);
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
        // This key starts with a capital E, unlike the field, and reads only find a value stored
        // under exactly this spelling.
        educationalBackground = sharedPreferences.getString("EducationalBackground", "");
        id = sharedPreferences.getString("id", "");
        workExperience = sharedPreferences.getString("workExperience", "");
        campusExperience = sharedPreferences.getString("campusExperience", "");
        technology = sharedPreferences.getString("technology", "");
        achievement = sharedPreferences.getString("achievement", "");
        fratureHighlights = sharedPreferences.getString("fratureHighlights", "");
        selfEvaluation = sharedPreferences.getString("selfEvaluation", "");
        userCertificateList = sharedPreferences.getString("userCertificateList", "");
        // getBoolean returns false when the extra is absent, which leads to the BJSaveResume path.
        isSave = extras.getBoolean("isSave");
    }

    /**
     * Changes only ASCII commas and semicolons. For example, "A,B;C" becomes "A，B；C".
     */
    private static String fullWidthSeparators(String text) {
        return text.replace(",", "，").replace(";", "；");
    }

    @OnClick({R.id.start_time_tv, R.id.end_time_tv, R.id.toolbar_right_view})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.start_time_tv:
                // The picker gets the TextView itself, and the save check below reads the chosen
                // date back from that view's text.
                new SelectWheel().SelectYearAndMonth(start_time_tv, getSupportFragmentManager(), "入职时间");
                break;
            case R.id.end_time_tv:
                new SelectWheel().SelectYearAndMonth(end_time_tv, getSupportFragmentManager(), "离职时间");
                break;
            case R.id.toolbar_right_view:

                // The check is for exact empty strings only: text made only of spaces passes and
                // is saved as it is.
                if (!"".equals(company_name_et.getText().toString()) &&//公司
                        !"".equals(start_time_tv.getText().toString()) &&//入职时间
                        !"".equals(end_time_tv.getText().toString()) && !"".equals(position_et.getText().toString()) && //岗位
                        !"".equals(work_et.getText().toString())
                        ) {
                    // Logs the five submitted values under the "tag" tag before the request is
                    // built.
                    Log.d("tag", "公司名称——>" + company_name_et.getText().toString() + "\n" +
                            "入职时间——>" + start_time_tv.getText().toString() + "\n" +
                            "离职时间——>" + end_time_tv.getText().toString() + "\n" +
                            "岗位/职位——>" + position_et.getText().toString() + "\n" +
                            "工作内容——>" + work_et.getText().toString());

                    // Each entry joins its fields with commas and ends with ";" before the older
                    // entries. For example, "A,2019-01,2020-01,Dev,Coding;" plus the stored
                    // history. Commas and semicolons typed in the text fields become their
                    // full-width forms, so the entry still splits into the right fields.
                    String resultWorkExperience = fullWidthSeparators(company_name_et.getText().toString()) + "," +//公司
                            start_time_tv.getText().toString() + "," +//入职时间
                            end_time_tv.getText().toString() + "," +//离职时间
                            fullWidthSeparators(position_et.getText().toString()) + "," +//岗位
                            fullWidthSeparators(work_et.getText().toString()) + ";" + workExperience;//工作内容
                    // Both calls pass an empty string as the third argument and use the logged-in
                    // user's id as the last.
                    if (isSave) {
                        LogUtil.d("" + isSave);
                        mPresenter.SaveResume(url, name, "", nation_tv, height_tv, phone_tv, politics_tv, email_tv, school_tv, address_tv, education_tv, educationalBackground,
                                resultWorkExperience,//工作经历
                                campusExperience,//校园经历
                                technology,//技能
                                achievement,//成就
                                fratureHighlights,//亮点
                                selfEvaluation,//自我评价
                                SPAppUtil.getUser(mContext).getId());//id
                    } else {
                        LogUtil.d("" + isSave);
                        // Unlike SaveResume, this call passes the resume id read from preferences
                        // first.
                        mPresenter.BJSaveResume(this.id, url, name, "", nation_tv, height_tv, phone_tv, politics_tv, email_tv, school_tv, address_tv, education_tv, educationalBackground,
                                resultWorkExperience,//工作经历
                                campusExperience,//校园经历
                                technology,//技能
                                achievement,//成就
                                fratureHighlights,//亮点
                                selfEvaluation,//自我评价
                                SPAppUtil.getUser(mContext).getId());//id
                    }

                    // Ends the case whether or not validation passes, because the else branch
                    // reaches the break below.
                    break;
                } else {
                    // Sends no request, so the screen stays open with the user's input.
                    showToast("请填写完整信息");
                }
                break;
        }
    }

    @NonNull
    @Override
    protected SaveResumePresenter initPresenter() {
        return SaveResumePresenter.newInstance();
    }

    @Override
    public void SaveResumeSuccess() {
        showToast("简历更新成功");
        finish();
    }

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
    public void uploadFileSuccess(String url) {

    }

    @Override
    public void uploadFileFiled() {

    }

}
