/*
 * Builds the 我的学历 ladder once from a single credit count. initView reads the count from the
 * intent, and initData depends on it having been read there first. initData walks the seven levels
 * through parallel arrays indexed by level and step, filling each level's name, range label, step
 * icons and step rows. getLevel picks the one level whose name is coloured, and getStepLow gives
 * each step's threshold. Reached steps show the level image fully opaque with normal text, and
 * unreached ones are faded to 0.3 with hint-coloured text.
 */
package com.norbevan.zhixin.module.questionanswer.credittest.education;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.norbevan.baselib.base.BaseActivity;
import com.norbevan.baselib.util.ResourceUtil;
import com.norbevan.baselib.util.StatusBarUtil;
import com.norbevan.zhixin.R;

/**
 * 我的学历
 * A seven-level ladder (小学, 初中, 高中, 大学, 研究生, 博士, 博士后) read from the user's credits,
 * the "credit" int extra. The level bands are the ones the Mine tab uses for its badge: up to 170,
 * 320, 620, 1320, 2520 and 4720 credits, then anything above. Each band is split evenly into its
 * steps; a step is reached when the credits are above its lower bound, and reached steps are drawn
 * in full colour.
 */
public class EducationActivity extends BaseActivity {

    /**
     * Every view below is looked up by id in activity_education, so each id has to exist in that
     * layout.
     */
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    @BindView(R.id.have_check_box)
    CheckBox have_check_box;
    @BindView(R.id.grade_left_tv)
    TextView grade_left_tv;
    @BindView(R.id.grade_left_tv_two)
    TextView grade_left_tv_two;
    @BindView(R.id.grade_left_tv_three)
    TextView grade_left_tv_three;
    @BindView(R.id.grade_left_tv_four)
    TextView grade_left_tv_four;
    @BindView(R.id.grade_left_tv_five)
    TextView grade_left_tv_five;
    @BindView(R.id.grade_left_tv_six)
    TextView grade_left_tv_six;
    @BindView(R.id.grade_left_tv_seven)
    TextView grade_left_tv_seven;
    @BindView(R.id.education_left_img_one_one)
    ImageView education_left_img_one_one;
    @BindView(R.id.education_left_img_one_two)
    ImageView education_left_img_one_two;
    @BindView(R.id.education_left_img_one_three)
    ImageView education_left_img_one_three;
    @BindView(R.id.education_left_img_one_four)
    ImageView education_left_img_one_four;
    @BindView(R.id.education_left_img_one_five)
    ImageView education_left_img_one_five;
    @BindView(R.id.education_left_img_one_six)
    ImageView education_left_img_one_six;
    @BindView(R.id.education_left_img_two_one)
    ImageView education_left_img_two_one;
    @BindView(R.id.education_left_img_two_two)
    ImageView education_left_img_two_two;
    @BindView(R.id.education_left_img_two_three)
    ImageView education_left_img_two_three;
    @BindView(R.id.education_left_img_three_one)
    ImageView education_left_img_three_one;
    @BindView(R.id.education_left_img_three_two)
    ImageView education_left_img_three_two;
    @BindView(R.id.education_left_img_three_three)
    ImageView education_left_img_three_three;
    @BindView(R.id.education_left_img_four_one)
    ImageView education_left_img_four_one;
    @BindView(R.id.education_left_img_four_two)
    ImageView education_left_img_four_two;
    @BindView(R.id.education_left_img_four_three)
    ImageView education_left_img_four_three;
    @BindView(R.id.education_left_img_five_one)
    ImageView education_left_img_five_one;
    @BindView(R.id.education_left_img_five_two)
    ImageView education_left_img_five_two;
    @BindView(R.id.education_left_img_five_three)
    ImageView education_left_img_five_three;
    @BindView(R.id.education_left_img_six_one)
    ImageView education_left_img_six_one;
    @BindView(R.id.education_left_img_six_two)
    ImageView education_left_img_six_two;
    @BindView(R.id.education_left_img_six_three)
    ImageView education_left_img_six_three;
    @BindView(R.id.education_left_img_seven)
    ImageView education_left_img_seven;
    /**
     * Each include holds one level's range label, found inside it by R.id.education_level_range.
     */
    @BindView(R.id.include1)
    LinearLayout include1;
    @BindView(R.id.include2)
    LinearLayout include2;
    @BindView(R.id.include3)
    LinearLayout include3;
    @BindView(R.id.include4)
    LinearLayout include4;
    @BindView(R.id.include5)
    LinearLayout include5;
    @BindView(R.id.include6)
    LinearLayout include6;
    @BindView(R.id.include7)
    LinearLayout include7;
    /**
     * Step rows; initData takes the step label from child index 1 of each row.
     */
    @BindView(R.id.one_one_ll)
    LinearLayout one_one_ll;
    @BindView(R.id.one_two_ll)
    LinearLayout one_two_ll;
    @BindView(R.id.one_three_ll)
    LinearLayout one_three_ll;
    @BindView(R.id.one_four_ll)
    LinearLayout one_four_ll;
    @BindView(R.id.one_five_ll)
    LinearLayout one_five_ll;
    @BindView(R.id.one_six_ll)
    LinearLayout one_six_ll;
    @BindView(R.id.two_one_ll)
    LinearLayout two_one_ll;
    @BindView(R.id.two_two_ll)
    LinearLayout two_two_ll;
    @BindView(R.id.two_three_ll)
    LinearLayout two_three_ll;
    @BindView(R.id.three_one_ll)
    LinearLayout three_one_ll;
    @BindView(R.id.three_two_ll)
    LinearLayout three_two_ll;
    @BindView(R.id.three_three_ll)
    LinearLayout three_three_ll;
    @BindView(R.id.four_one_ll)
    LinearLayout four_one_ll;
    @BindView(R.id.four_two_ll)
    LinearLayout four_two_ll;
    @BindView(R.id.four_three_ll)
    LinearLayout four_three_ll;
    @BindView(R.id.five_one_ll)
    LinearLayout five_one_ll;
    @BindView(R.id.five_two_ll)
    LinearLayout five_two_ll;
    @BindView(R.id.five_three_ll)
    LinearLayout five_three_ll;
    @BindView(R.id.six_one_ll)
    LinearLayout six_one_ll;
    @BindView(R.id.six_two_ll)
    LinearLayout six_two_ll;
    @BindView(R.id.six_three_ll)
    LinearLayout six_three_ll;
    @BindView(R.id.seven_one_ll)
    LinearLayout seven_one_ll;

    /**
     * The level loop in initData runs over this array, so gradeViews, includes, images and rows
     * each need exactly seven entries in the same order.
     */
    private static final String[] LEVEL_NAMES = {"小学", "初中", "高中", "大学", "研究生", "博士", "博士后"};
    /**
     * Upper credit bound of each level, inclusive; the last level has none.
     */
    private static final int[] LEVEL_TOPS = {170, 320, 620, 1320, 2520, 4720};
    /**
     * The step counts per level are 6, 3, 3, 3, 3, 3 and 1. They must match the images and rows
     * arrays in initData, because the step loop is bounded by images[level].length and indexes
     * this array with the same step.
     */
    private static final String[][] STEP_NAMES = {
            {"一年级", "二年级", "三年级", "四年级", "五年级", "六年级"},
            {"初一", "初二", "初三"},
            {"高一", "高二", "高三"},
            {"大一", "大二", "大三"},
            {"研一", "研二", "研三"},
            {"博一", "博二", "博三"},
            {"博士后"}};
    /**
     * One picture per level, used for every step icon of that level; whether a step is reached
     * shows only through alpha.
     */
    private static final int[] LEVEL_IMAGES = {R.mipmap.xx_one_on, R.mipmap.cz_one_on, R.mipmap.gz_one_on,
            R.mipmap.dx_one_on, R.mipmap.yjs_one_on, R.mipmap.bs_one_on, R.mipmap.bsh_one_on};

    /**
     * Defaults to 0 when the extra is absent, which leaves only the first 小学 step reached.
     */
    private int credit;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_education;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initTitleBar(mToolbar, "我的学历");
        StatusBarUtil.setAppBarColor(mActivity, ResourceUtil.getColor(R.color.colorBlue), false);
        // Read here because initData builds the whole ladder from this value.
        credit = getIntent().getIntExtra("credit", 0);
    }

    @Override
    protected void initData() {
        super.initData();
        ((TextView) findViewById(R.id.tv_education_credit)).setText("当前学分：" + credit);
        // The view arrays are ordered like LEVEL_NAMES and STEP_NAMES, so index level, and index
        // step within it, select matching views.
        TextView[] gradeViews = {grade_left_tv, grade_left_tv_two, grade_left_tv_three, grade_left_tv_four,
                grade_left_tv_five, grade_left_tv_six, grade_left_tv_seven};
        LinearLayout[] includes = {include1, include2, include3, include4, include5, include6, include7};
        ImageView[][] images = {
                new ImageView[]{education_left_img_one_one,
                        education_left_img_one_two,
                        education_left_img_one_three,
                        education_left_img_one_four,
                        education_left_img_one_five,
                        education_left_img_one_six},
                new ImageView[]{education_left_img_two_one,
                        education_left_img_two_two,
                        education_left_img_two_three},
                new ImageView[]{education_left_img_three_one,
                        education_left_img_three_two,
                        education_left_img_three_three},
                new ImageView[]{education_left_img_four_one,
                        education_left_img_four_two,
                        education_left_img_four_three},
                new ImageView[]{education_left_img_five_one,
                        education_left_img_five_two,
                        education_left_img_five_three},
                new ImageView[]{education_left_img_six_one,
                        education_left_img_six_two,
                        education_left_img_six_three},
                new ImageView[]{education_left_img_seven}};
        LinearLayout[][] rows = {
                new LinearLayout[]{one_one_ll,
                        one_two_ll,
                        one_three_ll,
                        one_four_ll,
                        one_five_ll,
                        one_six_ll},
                new LinearLayout[]{two_one_ll,
                        two_two_ll,
                        two_three_ll},
                new LinearLayout[]{three_one_ll,
                        three_two_ll,
                        three_three_ll},
                new LinearLayout[]{four_one_ll,
                        four_two_ll,
                        four_three_ll},
                new LinearLayout[]{five_one_ll,
                        five_two_ll,
                        five_three_ll},
                new LinearLayout[]{six_one_ll,
                        six_two_ll,
                        six_three_ll},
                new LinearLayout[]{seven_one_ll}};

        int normalColor = ResourceUtil.getColor(R.color.colorFontBlack);
        int hintColor = ResourceUtil.getColor(R.color.colorFontHintDark);
        int currentColor = ResourceUtil.getColor(R.color.colorApp);
        // For example, 400 credits gives level 2 (高中, 321-620), which is the only level name drawn
        // in currentColor.
        int currentLevel = getLevel(credit);
        for (int level = 0; level < LEVEL_NAMES.length; level++) {
            // The band's lower bound is the previous level's top, or 0 for 小学.
            int low = level == 0 ? 0 : LEVEL_TOPS[level - 1];
            gradeViews[level].setText(LEVEL_NAMES[level]);
            // The level the credits are in now is marked in the app colour.
            gradeViews[level].setTextColor(level == currentLevel ? currentColor : normalColor);
            TextView rangeView = includes[level].findViewById(R.id.education_level_range);
            if (level < LEVEL_TOPS.length) {
                // Ranges start one above the previous top, so 初中 reads 171-320, while 小学 starts at
                // 0.
                rangeView.setText((level == 0 ? 0 : low + 1) + "-" + LEVEL_TOPS[level] + "学分");
            } else {
                // The last level has no top, so it reads 4720学分以上.
                rangeView.setText(low + "学分以上");
            }
            int steps = images[level].length;
            for (int step = 0; step < steps; step++) {
                // For 高中 (above 320, up to 620, three steps) this gives 320, 420 and 520. With 450
                // credits, 高一 and 高二 are reached, but 高三 is not because 450 is not above 520.
                int stepLow = getStepLow(level, step, steps);
                // The first step of 小学 is where everyone starts.
                boolean reached = (level == 0 && step == 0) || credit > stepLow;
                images[level][step].setImageResource(LEVEL_IMAGES[level]);
                images[level][step].setAlpha(reached ? 1.0f : 0.3f);
                // The cast assumes child 1 of every step row is a TextView; a row layout without
                // that fails here with ClassCastException.
                TextView stepView = (TextView) rows[level][step].getChildAt(1);
                // Labels show the first credit count of the step, stepLow + 1; for example, 初二 has
                // stepLow 220 and reads 初二  221学分.
                stepView.setText(STEP_NAMES[level][step] + "  " + (level == 0 && step == 0 ? 0 : stepLow + 1) + "学分");
                stepView.setTextColor(reached ? normalColor : hintColor);
            }
        }
    }

    /**
     * Index of the level the credits fall in, 0 (小学) to 6 (博士后).
     */
    private int getLevel(int credit) {
        // The tops ascend and are inclusive, so the first top not below the credits is the level;
        // 320 returns 1 (初中), while 321 returns 2.
        for (int i = 0; i < LEVEL_TOPS.length; i++) {
            if (credit <= LEVEL_TOPS[i]) {
                return i;
            }
        }
        // Anything above 4720 falls into 博士后, index 6.
        return LEVEL_TOPS.length;
    }

    /**
     * Credits a step needs to exceed: the level's lower bound plus the step's share of the band,
     * e.g. 初中 (171-320) in three steps starts its steps above 170, 220 and 270.
     */
    private int getStepLow(int level, int step, int steps) {
        int low = level == 0 ? 0 : LEVEL_TOPS[level - 1];
        // 博士后 has a single open-ended step, and its threshold is the previous top, 4720.
        if (level >= LEVEL_TOPS.length) {
            return low;
        }
        // Integer division truncates. For 小学 (0-170, six steps), step 1 gives 170*1/6 = 28, so 二年级
        // needs 29 credits.
        return low + (LEVEL_TOPS[level] - low) * step / steps;
    }

    @Override
    public void toolBarBack() {
        finish();
    }
}
