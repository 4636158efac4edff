/*
 * Lets the user edit one free-text section of a stored resume and sends the whole resume back
 * through the presenter. The "select" extra chooses the section: technical traits, achievements,
 * highlights or self-evaluation. initView reads the extras and loads every resume field from the
 * "resume" SharedPreferences. It then sets the toolbar title, hint and prefilled text for the
 * chosen section. The save button goes through OnClick to Click, which rebuilds the full argument
 * list with the editor text in that section's slot and calls SaveResume or BJSaveResume. Either
 * success callback shows a toast and closes the screen.
 */
package com.norbevan.zhixin.module.mine.userSetting.activity;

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

public class CharacteristicAndAchievementAndBrightAndEvaluateActivity extends BaseMvpActivity<SaveResumePresenter, SaveResumeModel> implements SaveResumeContract.ISaveResumeView {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.toolbar_right_view)
    TextView toolbar_right_view;
    @BindView(R.id.characteristic_and_achievement_and_bright_and_evaluate_et)
    EditText characteristic_and_achievement_and_bright_and_evaluate_et;

    /**
     * Copies of the stored resume fields, filled by getData; every save passes all of them back
     * along with the edited text.
     */
    private String url;
    private String name;
    private String education_tv;
    private String nation_tv;
    private String phone_tv;
    private String politics_tv;
    private String birth_tv;
    private String school_tv;
    private String address_tv;
    private String height_tv;
    private String email_tv;
    /**
     * Section key taken from the "select" extra; initTitle and OnClick both switch on it, so it
     * must be characteristic, achievement, bright or evaluate for anything to be shown or saved.
     */
    private String select_str;
    private String id;
    private String workExperience;
    private String campusExperience;
    private String technology;
    private String achievement;
    private String fratureHighlights;
    private String selfEvaluation;
    /**
     * True sends the resume with SaveResume, false sends it with BJSaveResume together with the
     * stored id.
     */
    private boolean isSave;
    private String userCertificateList;
    private String educationalBackground;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_characteristic_and_achievement_and_bright_and_evaluate;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // getExtras returns null when the intent carries no extras, so this screen must be started
        // with at least the "select" extra.
        Bundle extras = getIntent().getExtras();
        // If "select" is absent, select_str is null, and the String switches in initTitle and
        // OnClick then throw NullPointerException.
        select_str = extras.getString("select");
        isSave = extras.getBoolean("isSave");
        String context = extras.getString("context");
        // This text stays in the editor only when select_str matches none of the four known keys;
        // for the known keys initTitle overwrites it with the stored value.
        characteristic_and_achievement_and_bright_and_evaluate_et.setText(context);
        // getData runs first, so initTitle prefills the editor from the saved resume.
        getData();
        initTitle();
        toolbar_right_view.setText("保存");
    }

    /**
     * Missing keys default to the empty string, so after this call no field read here is null; the
     * key for educationalBackground is capitalised, unlike the field.
     */
    private void getData() {
        SharedPreferences resume = getSharedPreferences("resume", MODE_PRIVATE);
        url = resume.getString("url","");
        name = resume.getString("name", "");
        nation_tv = resume.getString("nation_tv", "");
        phone_tv = resume.getString("phone_tv", "");
        email_tv = resume.getString("email_tv", "");
        address_tv = resume.getString("address_tv", "");
        education_tv = resume.getString("education_tv", "");
        height_tv = resume.getString("height_tv", "");
        politics_tv = resume.getString("politics_tv", "");
        school_tv = resume.getString("school_tv", "");
        birth_tv = resume.getString("birth_tv", "");
        educationalBackground = resume.getString("EducationalBackground", "");//学历信息
        id = resume.getString("id", "");
        workExperience = resume.getString("workExperience","");//工作经历
        campusExperience = resume.getString("campusExperience","");//校园经历
        technology = resume.getString("technology","");//技术特点
        achievement = resume.getString("achievement","");//个人业绩
        fratureHighlights = resume.getString("fratureHighlights","");//特色亮点
        selfEvaluation = resume.getString("selfEvaluation","");//个人评价
        userCertificateList = resume.getString("userCertificateList","");//证书信息

    }

    /**
     * Gives each section key its title, hint and stored text; for example "bright" shows 特色亮点 and
     * loads fratureHighlights into the editor, and an unknown key changes nothing.
     */
    private void initTitle() {
        switch (select_str) {
            case "characteristic":
                initTitleBar(mToolbar, "技术特点");
                characteristic_and_achievement_and_bright_and_evaluate_et.setHint("请输入您的技术特点...");
                characteristic_and_achievement_and_bright_and_evaluate_et.setText(technology);
                break;
            case "achievement":
                initTitleBar(mToolbar, "个人业绩/成绩");
                characteristic_and_achievement_and_bright_and_evaluate_et.setHint("请输入您取得的业绩/成绩...");
                characteristic_and_achievement_and_bright_and_evaluate_et.setText(achievement);
                break;
            case "bright":
                initTitleBar(mToolbar, "特色亮点");
                characteristic_and_achievement_and_bright_and_evaluate_et.setHint("请输入您的特色亮点...");
                characteristic_and_achievement_and_bright_and_evaluate_et.setText(fratureHighlights);
                break;
            case "evaluate":
                initTitleBar(mToolbar, "个人评价");
                characteristic_and_achievement_and_bright_and_evaluate_et.setHint("请输入您的个人评价...");
                characteristic_and_achievement_and_bright_and_evaluate_et.setText(selfEvaluation);
                break;
            default:
                break;
        }
    }

    /**
     * Only the toolbar save view is bound to this handler. The inner switch logs the current text
     * and turns the section key into the index that Click expects: characteristic 0, achievement
     * 1, bright 2, evaluate 3.
     */
    @OnClick({R.id.toolbar_right_view})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.toolbar_right_view:
                switch (select_str) {
                    case "characteristic":
                        Log.d("tag", "技术特点——>" + characteristic_and_achievement_and_bright_and_evaluate_et.getText().toString());
                        Click(0);
                        break;
                    case "achievement":
                        Log.d("tag", "个人业绩——>" +  characteristic_and_achievement_and_bright_and_evaluate_et.getText().toString());
                        Click(1);

                        break;
                    case "bright":
                        Log.d("tag", "特色亮点——>" + characteristic_and_achievement_and_bright_and_evaluate_et.getText().toString());

                        Click(2);
                        break;
                    case "evaluate":
                        Log.d("tag", "个人评价——>" + characteristic_and_achievement_and_bright_and_evaluate_et.getText().toString());
                        Click(3);

                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }
    }

    /**
     * Only an exactly empty editor is rejected; text made only of spaces passes. The index decides
     * which of the four section arguments receives the editor text, while the other three keep the
     * values loaded by getData. For index 1, technology is passed as loaded and the achievement
     * slot gets the typed text.
     */
    private void Click(int index) {
        if ("".equals(characteristic_and_achievement_and_bright_and_evaluate_et.getText().toString())) {
            showToast("请填写完整信息");
            return;
        }
        // The two branches pass the same argument list, except that BJSaveResume also takes the
        // stored resume id as its first argument.
        if (isSave) {
            LogUtil.d(isSave + "");
            switch (index) {
                case 0:
                    // The last argument is the logged-in user's id from SPAppUtil, not a value
                    // from the "resume" preferences.
                    mPresenter.SaveResume(url, name, "", nation_tv, height_tv, phone_tv, politics_tv, email_tv, school_tv, address_tv, education_tv, educationalBackground, workExperience, campusExperience, characteristic_and_achievement_and_bright_and_evaluate_et.getText().toString(),achievement,fratureHighlights,selfEvaluation, SPAppUtil.getUser(mContext).getId());
                    break;
                case 1:
                    mPresenter.SaveResume(url, name, "", nation_tv, height_tv, phone_tv, politics_tv, email_tv, school_tv, address_tv, education_tv, educationalBackground, workExperience, campusExperience,technology, characteristic_and_achievement_and_bright_and_evaluate_et.getText().toString(),fratureHighlights,selfEvaluation, SPAppUtil.getUser(mContext).getId());
                    break;
                case 2:
                    mPresenter.SaveResume(url, name, "", nation_tv, height_tv, phone_tv, politics_tv, email_tv, school_tv, address_tv, education_tv, educationalBackground, workExperience, campusExperience,technology,achievement, characteristic_and_achievement_and_bright_and_evaluate_et.getText().toString(),selfEvaluation, SPAppUtil.getUser(mContext).getId());
                    break;
                case 3:
                    mPresenter.SaveResume(url, name, "", nation_tv, height_tv, phone_tv, politics_tv, email_tv, school_tv, address_tv, education_tv, educationalBackground, workExperience, campusExperience,technology,achievement,fratureHighlights, characteristic_and_achievement_and_bright_and_evaluate_et.getText().toString(), SPAppUtil.getUser(mContext).getId());
                    break;
                default:
                    break;
            }
        } else {
            LogUtil.d(isSave + "");
            switch (index) {
                case 0:
                    mPresenter.BJSaveResume(id,url, name, "", nation_tv, height_tv, phone_tv, politics_tv, email_tv, school_tv, address_tv, education_tv, educationalBackground,workExperience, campusExperience, characteristic_and_achievement_and_bright_and_evaluate_et.getText().toString(),achievement,fratureHighlights,selfEvaluation, SPAppUtil.getUser(mContext).getId());
                    break;
                case 1:
                    mPresenter.BJSaveResume(id,url, name, "", nation_tv, height_tv, phone_tv, politics_tv, email_tv, school_tv, address_tv, education_tv, educationalBackground,workExperience, campusExperience,technology, characteristic_and_achievement_and_bright_and_evaluate_et.getText().toString(),fratureHighlights,selfEvaluation, SPAppUtil.getUser(mContext).getId());
                    break;
                case 2:
                    mPresenter.BJSaveResume(id,url, name, "", nation_tv, height_tv, phone_tv, politics_tv, email_tv, school_tv, address_tv, education_tv, educationalBackground,workExperience, campusExperience,technology,achievement, characteristic_and_achievement_and_bright_and_evaluate_et.getText().toString(),selfEvaluation, SPAppUtil.getUser(mContext).getId());
                    break;
                case 3:
                    mPresenter.BJSaveResume(id,url, name, "", nation_tv, height_tv, phone_tv, politics_tv, email_tv, school_tv, address_tv, education_tv, educationalBackground,workExperience, campusExperience,technology,achievement,fratureHighlights, characteristic_and_achievement_and_bright_and_evaluate_et.getText().toString(), SPAppUtil.getUser(mContext).getId());
                    break;
                default:
                    break;
            }
        }
    }

    @NonNull
    @Override
    protected SaveResumePresenter initPresenter() {
        return SaveResumePresenter.newInstance();
    }

    /**
     * Success only closes the screen. Nothing in this class writes the new text back to the
     * "resume" preferences, so a reopened editor shows whatever getData finds there.
     */
    @Override
    public void SaveResumeSuccess() {
        showToast("简历更新成功");
        finish();
    }

    /**
     * A failed save leaves the screen open with the typed text and shows no message.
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

    }

    @Override
    public void uploadFileFiled() {

    }
}
