/*
 * Exercises the resume editors under Robolectric. Each test logs in, walks from the mine tab
 * through settings and personal info to the resume screen, opens one editor, fills it and saves.
 * It then checks what the resume screen shows after reloading. Coming back from an editor is
 * simulated with returnTo, which pauses and resumes the resume screen so its onResume reload runs.
 * Wheel pickers are accepted at their defaults, pictures come from answering the picker intent
 * with a PNG, and list rows are read after forcing a layout.
 */
package com.norbevan.zhixin.resume;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.norbevan.baselib.widget.dialog.BaseDialog;
import com.norbevan.zhixin.AppTestBase;
import com.norbevan.zhixin.R;
import com.norbevan.zhixin.module.MainActivity;
import com.norbevan.zhixin.module.mine.userSetting.activity.CharacteristicAndAchievementAndBrightAndEvaluateActivity;
import com.norbevan.zhixin.module.mine.userSetting.activity.EssentialInformationActivity;
import com.norbevan.zhixin.module.mine.userSetting.activity.PersonalResumeAndCertificateActivity;
import com.norbevan.zhixin.module.mine.userSetting.activity.SaveEducationBackgroundActivity;
import com.norbevan.zhixin.module.mine.userSetting.activity.SchoolExperienceActivity;
import com.norbevan.zhixin.module.mine.userSetting.activity.WorkExperienceActivity;
import com.norbevan.zhixin.widget.ShowHDImageActivity;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** F14–F20: a type-1 user's resume and certificates, from mine → 设置 → 个人信息 → 简历. */
public class ResumeTest extends AppTestBase {

    /**
     * Set by openResume to the logged-in main screen.
     */
    private MainActivity main;

    /** F15 + F14: basic information with photo, birth month and education; shown on the resume, photo full screen. */
    @Test
    public void basicInformationIsSavedAndShown() throws Exception {
        PersonalResumeAndCertificateActivity resume = openResume();
        click(resume, R.id.essential_information_ll);
        EssentialInformationActivity info = launch(nextStarted(resume));
        type(info, R.id.name_et, "张伟");
        type(info, R.id.phone_et, "13800000001");
        type(info, R.id.nation_et, "汉族");
        type(info, R.id.school_et, "南京工业大学");
        click(info, R.id.birth_tv);
        // Wheels are confirmed at their defaults: the birth wheel gives the current year and
        // month, and the education wheel gives 小学, as asserted below.
        confirmWheel(info);
        click(info, R.id.education_tv);
        confirmWheel(info);
        click(info, R.id.my_photo_iv);
        pickPicture(info);
        // the uploaded photo replaces the blank one (first the loading placeholder, then the picture)
        waitUntil("the uploaded photo", () -> shadowOf(((ImageView) info.findViewById(R.id.my_photo_iv)).getDrawable())
                .getCreatedFromResId() != R.mipmap.id_photo);
        click(info, R.id.toolbar_right_view);
        // The editor finishing shows that the save came back; the toast is checked afterwards.
        waitUntil("简历更新成功", () -> info.isFinishing());
        assertEquals("简历更新成功", ShadowToast.getTextOfLatestToast());

        // The resume screen stayed paused under the editor; returnTo resumes it so it reloads.
        returnTo(resume);
        waitUntil("the saved resume", () -> textIn(resume, R.id.name).equals("张伟"));
        Calendar now = Calendar.getInstance();
        // Calendar.MONTH is zero-based, so one is added: March is 2 and prints as the year, a dot
        // and 03.
        assertEquals(String.format("%d.%02d", now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1), textIn(resume, R.id.birth_tv));
        assertEquals("汉族", textIn(resume, R.id.nation_tv));
        assertEquals("小学", textIn(resume, R.id.education_tv));
        assertEquals("南京工业大学", textIn(resume, R.id.school_tv));
        // Tapping the photo starts ShowHDImageActivity with the uploaded picture's server URL.
        click(resume, R.id.my_photo_iv);
        Intent hd = assertScreen(ShowHDImageActivity.class, nextStarted(resume));
        assertTrue(hd.getStringExtra("url").startsWith(server.url() + "upload/files/"));
    }

    /**
     * F16: two schools; the first creates the resume (sent as educationalBackgr), the second
     * edits it (sent as educationalBackground): both come back on the resume, newest first.
     */
    @Test
    public void educationIsAddedTwice() {
        PersonalResumeAndCertificateActivity resume = openResume();
        // Two schools are saved one after the other, and the resume lists the newer one first.
        addEducation(resume, "南京工业大学", "过程装备");
        addEducation(resume, "江苏石油化工学院", "机电一体化");
        RecyclerView list = resume.findViewById(R.id.education_background_rv);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("江苏石油化工学院", rowText(list, 0, R.id.name));
        assertEquals("南京工业大学", rowText(list, 1, R.id.name));
        assertEquals("过程装备", rowText(list, 1, R.id.major));
        Calendar now = Calendar.getInstance();
        // The time wheel's default gives a four-year span ending in the current year, written as
        // start-end.
        assertEquals((now.get(Calendar.YEAR) - 4) + "-" + now.get(Calendar.YEAR), rowText(list, 1, R.id.time));
    }

    /** F17: a work experience entry. */
    @Test
    public void workExperienceIsAdded() {
        PersonalResumeAndCertificateActivity resume = openResume();
        click(resume, R.id.add_work_experience);
        WorkExperienceActivity work = launch(nextStarted(resume));
        type(work, R.id.company_name_et, "华东化工有限公司");
        type(work, R.id.position_et, "设备工程师");
        type(work, R.id.work_et, "负责离心泵检修");
        click(work, R.id.start_time_tv);
        confirmWheel(work);
        // Saving without an end time is refused with 请填写完整信息; the second try, with both times set,
        // goes through.
        click(work, R.id.toolbar_right_view);
        assertEquals("请填写完整信息", ShadowToast.getTextOfLatestToast());
        click(work, R.id.end_time_tv);
        confirmWheel(work);
        click(work, R.id.toolbar_right_view);
        waitUntil("简历更新成功", () -> work.isFinishing());
        returnTo(resume);
        RecyclerView list = resume.findViewById(R.id.work_experience_rv);
        waitUntil("the work entry", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        assertEquals("华东化工有限公司", rowText(list, 0, R.id.name));
        assertEquals("设备工程师", rowText(list, 0, R.id.major));
        assertEquals("负责离心泵检修", rowText(list, 0, R.id.context));
    }

    /** F18: a school experience entry; a comma typed in it stays in its text. */
    @Test
    public void schoolExperienceIsAdded() {
        PersonalResumeAndCertificateActivity resume = openResume();
        click(resume, R.id.add_school_experience);
        SchoolExperienceActivity school = launch(nextStarted(resume));
        type(school, R.id.position_et, "学生会主席");
        // Typed with an ASCII comma; the resume shows it as a full-width comma, as the assertion
        // below expects.
        type(school, R.id.context_et, "组织技能竞赛,获一等奖");
        click(school, R.id.start_time_tv);
        confirmWheel(school);
        click(school, R.id.end_time_tv);
        confirmWheel(school);
        click(school, R.id.toolbar_right_view);
        waitUntil("简历更新成功", () -> school.isFinishing());
        assertEquals("简历更新成功", ShadowToast.getTextOfLatestToast());
        returnTo(resume);
        RecyclerView list = resume.findViewById(R.id.school_experience_rv);
        waitUntil("the school entry", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        assertEquals("学生会主席", rowText(list, 0, R.id.name));
        assertEquals("组织技能竞赛，获一等奖", rowText(list, 0, R.id.context));
    }

    /** F19: the technical strengths text; an empty text is refused first; the editor opens with it. */
    @Test
    public void strengthsTextIsSaved() {
        PersonalResumeAndCertificateActivity resume = openResume();
        click(resume, R.id.technology_characteristic_ll);
        CharacteristicAndAchievementAndBrightAndEvaluateActivity edit = launch(nextStarted(resume));
        click(edit, R.id.toolbar_right_view);
        assertEquals("请填写完整信息", ShadowToast.getTextOfLatestToast());
        type(edit, R.id.characteristic_and_achievement_and_bright_and_evaluate_et, "熟悉各类泵阀的检修");
        click(edit, R.id.toolbar_right_view);
        waitUntil("简历更新成功", () -> edit.isFinishing());
        returnTo(resume);
        waitUntil("the strengths", () -> textIn(resume, R.id.technical_characteristics_tv).equals("熟悉各类泵阀的检修"));
        // Opening the same editor again must prefill the saved text.
        click(resume, R.id.technology_characteristic_ll);
        CharacteristicAndAchievementAndBrightAndEvaluateActivity again = launch(nextStarted(resume));
        assertEquals("熟悉各类泵阀的检修", textIn(again, R.id.characteristic_and_achievement_and_bright_and_evaluate_et));
    }

    /**
     * F20: a certificate type picked, its picture uploaded, "保存这份证书？", "证书更新成功", shown;
     * a second certificate joins the first.
     */
    @Test
    public void certificatesAreAdded() throws Exception {
        PersonalResumeAndCertificateActivity resume = openResume();
        addCertificate(resume);
        RecyclerView list = resume.findViewById(R.id.show_certificate_rv);
        waitUntil("the certificate", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        assertEquals("电工证", rowText(list, 0, R.id.photo_item_title_tv));
        // Each certificate row holds its own photos list, and one picture was uploaded, so the
        // list has one item.
        RecyclerView photos = list.getLayoutManager().findViewByPosition(0).findViewById(R.id.photos_rv);
        assertEquals(1, photos.getAdapter().getItemCount());

        addCertificate(resume);
        // The list is looked up again after the second save, and the wait ends at two rows.
        RecyclerView after = resume.findViewById(R.id.show_certificate_rv);
        waitUntil("two certificates", () -> after.getAdapter() != null && after.getAdapter().getItemCount() == 2);
    }

    /**
     * The whole resume is re-sent by each editor from the local copy refilled on each return:
     * saving the strengths keeps the basic information, the birth month (sent as "") and the
     * certificates.
     */
    @Test
    public void editorsKeepTheRestOfTheResume() throws Exception {
        PersonalResumeAndCertificateActivity resume = openResume();
        click(resume, R.id.essential_information_ll);
        EssentialInformationActivity info = launch(nextStarted(resume));
        // With nothing filled in, the save is refused.
        click(info, R.id.toolbar_right_view);
        assertEquals("请填写完整信息", ShadowToast.getTextOfLatestToast());
        type(info, R.id.name_et, "张伟");
        type(info, R.id.phone_et, "13800000001");
        // The birth wheel is confirmed, but no photo, nation, school or education is set.
        click(info, R.id.birth_tv);
        confirmWheel(info);
        click(info, R.id.toolbar_right_view);
        waitUntil("简历更新成功", () -> info.isFinishing());
        returnTo(resume);
        waitUntil("the saved resume", () -> textIn(resume, R.id.name).equals("张伟"));
        // The birth text as shown now is kept for comparison after the other editor has saved.
        String birth = textIn(resume, R.id.birth_tv);

        click(resume, R.id.personal_evaluate_ll);
        CharacteristicAndAchievementAndBrightAndEvaluateActivity edit = launch(nextStarted(resume));
        type(edit, R.id.characteristic_and_achievement_and_bright_and_evaluate_et, "踏实肯干");
        click(edit, R.id.toolbar_right_view);
        waitUntil("简历更新成功", () -> edit.isFinishing());
        returnTo(resume);
        waitUntil("the evaluation", () -> textIn(resume, R.id.my_evaluate_tv).equals("踏实肯干"));
        // Finishing and relaunching from the same intent gives a fresh resume screen that loads
        // everything again. The basic information must therefore have survived the evaluation
        // save.
        resume.finish();
        PersonalResumeAndCertificateActivity again = launch(resume.getIntent());
        waitUntil("the resume opened again", () -> textIn(again, R.id.my_evaluate_tv).equals("踏实肯干"));
        assertEquals("张伟", textIn(again, R.id.name));
        assertEquals("13800000001", textIn(again, R.id.phone_tv));
        assertEquals(birth, textIn(again, R.id.birth_tv));
    }

    // ------------------------------------------------------------------------------------------

    private PersonalResumeAndCertificateActivity openResume() {
        main = login("13800000001");
        // openTab shows the mine page; btn_settig, view_mine_info and view_resume each start the
        // next screen, which is launched from the intent its predecessor started.
        View mine = openTab(main, R.id.rl_mine, "mine");
        mine.findViewById(R.id.btn_settig).performClick();
        Activity settings = launch(nextStarted(main));
        click(settings, R.id.view_mine_info);
        Activity edit = launch(nextStarted(settings));
        click(edit, R.id.view_resume);
        PersonalResumeAndCertificateActivity resume = launch(nextStarted(edit));
        // Runs pending main-looper work so the resume screen's first load is handled before the
        // caller reads it.
        shadowOf(getMainLooper()).idle();
        return resume;
    }

    private void addCertificate(PersonalResumeAndCertificateActivity resume) throws Exception {
        // Clears earlier toasts, so a 证书更新成功 left from a previous certificate cannot end the final
        // wait.
        ShadowToast.reset();
        click(resume, R.id.add_certificate_photo_tv);
        // The first dialog is the certificate-type wheel titled 证书; confirming it takes the
        // default type, shown later as 电工证, and the latest dialog then offers tv_pick_photo.
        waitUntil("the certificate types", () -> lastDialog(resume) != null);
        assertEquals("证书", textIn(lastDialog(resume).getView(), R.id.wheel_title));
        confirmWheel(resume);
        lastDialog(resume).getView().findViewById(R.id.tv_pick_photo).performClick();
        pickPicture(resume);
        // The wait, followed by the 保存这份证书？ check, ensures the dialog reached is the save
        // question.
        waitUntil("the save question after the compression", () -> lastDialog(resume) != null);
        BaseDialog ask = lastDialog(resume);
        assertEquals("保存这份证书？", textIn(ask.getView(), R.id.tv_content));
        ask.getView().findViewById(R.id.tv_confirm).performClick();
        waitUntil("证书更新成功", () -> "证书更新成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Fills one education entry, confirms both wheels at their defaults, saves, and waits until
     * the school shows in the first row, where the newest entry goes.
     */
    private void addEducation(PersonalResumeAndCertificateActivity resume, String school, String major) {
        click(resume, R.id.add_education_background);
        SaveEducationBackgroundActivity edu = launch(nextStarted(resume));
        type(edu, R.id.school_et, school);
        type(edu, R.id.major_et, major);
        type(edu, R.id.curriculum_et, "机械设计");
        click(edu, R.id.select_education_tv);
        confirmWheel(edu);
        click(edu, R.id.select_time_tv);
        confirmWheel(edu);
        click(edu, R.id.toolbar_right_view);
        waitUntil("简历更新成功", () -> edu.isFinishing());
        assertEquals("简历更新成功", ShadowToast.getTextOfLatestToast());
        returnTo(resume);
        RecyclerView list = resume.findViewById(R.id.education_background_rv);
        waitUntil("the education entry", () -> list.getAdapter() != null && rowText(list, 0, R.id.name).equals(school));
    }

    /** Back on the screen (it was paused while another one was on top): it reloads in onResume. */
    private static void returnTo(Activity activity) {
        // callActivityOnPause followed by callActivityOnResume runs the screen's onResume, where
        // it reloads; idling then runs the work that reload posted.
        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        instrumentation.callActivityOnPause(activity);
        instrumentation.callActivityOnResume(activity);
        shadowOf(getMainLooper()).idle();
    }

    private static void confirmWheel(AppCompatActivity activity) {
        // Presses wheel_confirm in the latest dialog, so a wheel must be showing; idling runs what
        // the confirm posts.
        lastDialog(activity).getView().findViewById(R.id.wheel_confirm).performClick();
        shadowOf(getMainLooper()).idle();
    }

    private void pickPicture(Activity activity) throws Exception {
        // Answers the next started-for-result intent with RESULT_OK and a PNG file's URI, without
        // checking which action it asked for.
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(pngFile(activity, "picture.png"))));
        shadowOf(getMainLooper()).idle();
    }

    private static String rowText(RecyclerView list, int row, int id) {
        // Measuring and laying out in a 1000 by 4000 box gives the list room to lay out its rows,
        // since findViewByPosition returns only rows that are laid out; a missing row fails with
        // its index.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        View child = list.getLayoutManager().findViewByPosition(row);
        assertNotNull("row " + row, child);
        return ((TextView) child.findViewById(id)).getText().toString();
    }
}
