/*
 * Runs one quiz attempt for a question set: it asks the presenter for the questions, and
 * getBySubjectTypeIdSuccess turns each question's JSON option and answer maps into answer lists
 * and splits them into choice and judge lists. Each list is shown by its own adapter, whose click
 * callbacks set or clear selection flags on those same objects. Submitting checks that every
 * question has a selection, then countScore turns the correct count into a score and a credit
 * value and sends them through the presenter. testPaperSuccess shows the result, and its buttons
 * restart this activity to view the answers or to retake. mCheckAnswer switches the page into a
 * read-only mode that preselects the correct answers and turns the submit button into a retake
 * button.
 */
package com.norbevan.zhixin.module.questionanswer.answergo.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norbevan.baselib.base.BaseMvpActivity;
import com.norbevan.baselib.util.JsonUtil;
import com.norbevan.baselib.util.ResourceUtil;
import com.norbevan.baselib.widget.dialog.BaseDialog;
import com.norbevan.baselib.widget.dialog.ViewConvertListener;
import com.norbevan.baselib.widget.dialog.ViewHolder;
import com.norbevan.zhixin.R;
import com.norbevan.zhixin.adapter.AnswerGoAnswerAdapter;
import com.norbevan.zhixin.bean.GetBySubjectTypeId;
import com.norbevan.zhixin.module.questionanswer.answergo.contract.AnswerGoAnswerContract;
import com.norbevan.zhixin.module.questionanswer.answergo.model.AnswerGoAnswerModel;
import com.norbevan.zhixin.module.questionanswer.answergo.presenter.AnswerGoAnswerPresenter;
import com.norbevan.zhixin.widget.CommonDialog;
import com.norbevan.zhixin.widget.ConfirmDialog;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class AnswerGoAnswerActivity extends BaseMvpActivity<AnswerGoAnswerPresenter, AnswerGoAnswerModel> implements AnswerGoAnswerContract.IAnswerGoAnswerView {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_commit)
    TextView tv_commit;
    @BindView(R.id.srl_answer_go_answer)
    SwipeRefreshLayout srl_answer_go_answer;
    @BindView(R.id.ll_choice)
    LinearLayout ll_choice;
    @BindView(R.id.rv_choice)
    RecyclerView rv_choice;
    @BindView(R.id.ll_judge)
    LinearLayout ll_judge;
    @BindView(R.id.rv_judge)
    RecyclerView rv_judge;

    /**
     * Both adapters are built over the two list fields below, and refreshes call setNewData with
     * those same lists, so the click callbacks and the adapters read the same question objects.
     */
    private AnswerGoAnswerAdapter mChoiceAnswerGoAnswerAdapter;
    private AnswerGoAnswerAdapter mJudgeAnswerGoAnswerAdapter;

    /**
     * Questions whose titleType is 1 go in the choice list and all others go in the judge list;
     * both are cleared and refilled on every successful load.
     */
    private List<GetBySubjectTypeId> mChoiceGetBySubjectTypeIdList;
    private List<GetBySubjectTypeId> mJudgeGetBySubjectTypeIdList;

    private String mSubjectTypeId;// 套题id
    private String mSubjectName;// 课程名称
    /**
     * Must be read before the adapters are created, because each adapter receives its value only
     * once, at construction.
     */
    private boolean mCheckAnswer;// 查看答案

    /**
     * title comes from the course name, subNumber is the score text and number is the credit text;
     * countScore fills them and the result dialog reads them later.
     */
    String title;
    String number;
    String subNumber;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_answer_go_answer;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // 初始化刷新
        srl_answer_go_answer.setColorSchemeColors(ResourceUtil.getColor(R.color.colorApp));

        rv_choice.setLayoutManager(new LinearLayoutManager(mContext));
        rv_judge.setLayoutManager(new LinearLayoutManager(mContext));

        // getString returns null when the key is missing; initData reads the name again with an
        // empty-string default.
        Bundle bundle = getIntent().getExtras();
        mSubjectTypeId = bundle.getString("subjectTypeId");
        mSubjectName = bundle.getString("subjectName");

        initListaner();
    }

    /**
     * 初始化监听器
     */
    private void initListaner() {
        srl_answer_go_answer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The indicator stays on until getBySubjectTypeIdSuccess or
                // getBySubjectTypeIdFailed turns it off.
                srl_answer_go_answer.setRefreshing(true);
                getBySubjectTypeId(mSubjectTypeId);
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // The lists are created here, so the adapters and the result callback always get non-null
        // lists, even when there are no extras.
        mChoiceGetBySubjectTypeIdList = new ArrayList<>();
        mJudgeGetBySubjectTypeIdList = new ArrayList<>();
        // 获取传递过来的数据
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mSubjectName = bundle.getString("subjectName", "");
            // Only the view-answers button in the result dialog passes true; the retake path
            // leaves the key out, so it falls back to false.
            mCheckAnswer = bundle.getBoolean("checkAnswer", false);
            if (mCheckAnswer) {
                tv_commit.setText("重新考试");
            }
            title = mSubjectName;
            // The request is sent only when extras exist; without them the adapters are still set
            // up, but over empty lists.
            getBySubjectTypeId(mSubjectTypeId);
        }
        // Runs after mCheckAnswer has been read, so both adapters are built in the right mode.
        initChoiceAnswerGoAnswerAdapter(mChoiceGetBySubjectTypeIdList);
        initJudgeAnswerGoAnswerAdapter(mJudgeGetBySubjectTypeIdList);
    }

    /**
     * 选择题Adapter
     */
    private void initChoiceAnswerGoAnswerAdapter(List<GetBySubjectTypeId> data) {
        mChoiceAnswerGoAnswerAdapter = new AnswerGoAnswerAdapter(R.layout.item_answer_go_answer, data, new AnswerGoAnswerAdapter.Option() {
            @Override
            public void onItemClick(int position, int childPosition) {
                // In view-answers mode the preselected correct answers must not be changed.
                if (mCheckAnswer) {
                    return;
                }
                // 判断作答类型 1 单选 2 多选
                if (mChoiceGetBySubjectTypeIdList.get(position).getAnswerType() == 1) {
                    // Single choice: clear every option of the question, then select the tapped
                    // one, so at most one stays selected.
                    for (GetBySubjectTypeId.GetBySubjectTypeIdAnswer answer : mChoiceGetBySubjectTypeIdList.get(position).getAnswerList()) {
                        answer.setSelect(false);
                    }
                    mChoiceGetBySubjectTypeIdList.get(position).getAnswerList().get(childPosition).setSelect(true);
                } else {
                    // Multiple choice: flip only the tapped option, so any number of options can
                    // be selected.
                    mChoiceGetBySubjectTypeIdList.get(position).getAnswerList().get(childPosition).setSelect(!mChoiceGetBySubjectTypeIdList.get(position).getAnswerList().get(childPosition).isSelect());
                }
                // The whole list is redrawn because the selection flags were changed directly on
                // the data objects.
                mChoiceAnswerGoAnswerAdapter.notifyDataSetChanged();
            }
        }, mCheckAnswer);

        rv_choice.setAdapter(mChoiceAnswerGoAnswerAdapter);
    }

    /**
     * 判断题Adapter
     */
    private void initJudgeAnswerGoAnswerAdapter(List<GetBySubjectTypeId> data) {
        mJudgeAnswerGoAnswerAdapter = new AnswerGoAnswerAdapter(R.layout.item_answer_go_answer, data, new AnswerGoAnswerAdapter.Option() {
            @Override
            public void onItemClick(int position, int childPosition) {
                if (mCheckAnswer) {
                    return;
                }
                // A judge question is always treated as single answer, whatever its answerType:
                // clear all options, then select the tapped one.
                for (GetBySubjectTypeId.GetBySubjectTypeIdAnswer answer : mJudgeGetBySubjectTypeIdList.get(position).getAnswerList()) {
                    answer.setSelect(false);
                }
                mJudgeGetBySubjectTypeIdList.get(position).getAnswerList().get(childPosition).setSelect(true);
                mJudgeAnswerGoAnswerAdapter.notifyDataSetChanged();
            }
        }, mCheckAnswer);

        rv_judge.setAdapter(mJudgeAnswerGoAnswerAdapter);
    }

    @NonNull
    @Override
    protected AnswerGoAnswerPresenter initPresenter() {
        return AnswerGoAnswerPresenter.newInstance();
    }

    /**
     * 根据试题套题Id获取题目列表
     */
    private void getBySubjectTypeId(String subjectTypeId) {
        // The result comes back through getBySubjectTypeIdSuccess or getBySubjectTypeIdFailed.
        mPresenter.getBySubjectTypeId(subjectTypeId);
    }

    @OnClick({R.id.iv_back, R.id.tv_commit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                back();
                break;
            case R.id.tv_commit:
                // In answer mode the button submits; in view-answers mode it offers a retake.
                if (!mCheckAnswer) {
                    // 判断题目是否全部填写完整
                    boolean complete = true;
                    // 选择题
                    for (GetBySubjectTypeId item : mChoiceGetBySubjectTypeIdList) {
                        // A question counts as answered once any one of its options is selected; a
                        // question with no options never counts as answered.
                        boolean answerComplete = false;// 答案是否填写完整
                        for (GetBySubjectTypeId.GetBySubjectTypeIdAnswer answer : item.getAnswerList()) {
                            if (answer.isSelect()) {
                                answerComplete = true;
                                break;
                            }
                        }
                        // The first unanswered question ends this loop; the judge loop still runs,
                        // but complete can only stay false.
                        if (!answerComplete) {
                            complete = false;
                            break;
                        }
                    }
                    // 判断题
                    for (GetBySubjectTypeId item : mJudgeGetBySubjectTypeIdList) {
                        boolean answerComplete = false;// 答案是否填写完整
                        for (GetBySubjectTypeId.GetBySubjectTypeIdAnswer answer : item.getAnswerList()) {
                            if (answer.isSelect()) {
                                answerComplete = true;
                                break;
                            }
                        }
                        if (!answerComplete) {
                            complete = false;
                            break;
                        }
                    }
                    // An incomplete test shows an info dialog whose buttons do nothing and then
                    // returns, so countScore runs only when every question has a selection.
                    if (!complete) {
                        ConfirmDialog.newInstance(false, "", "答题还没有结束哦！\r\n请您继续答题...", "确定", "").setCancelConfirOption(new ConfirmDialog.CancelConfirOption() {
                            @Override
                            public void confirm() {
                            }

                            @Override
                            public void cancel() {
                            }
                        }).setOutCancel(true).setMargin(40).show(getSupportFragmentManager());
                        return;
                    }
                    countScore();
                } else {
                    ConfirmDialog.newInstance(false, "", "确定重新考试吗？", "确定", "取消").setCancelConfirOption(new ConfirmDialog.CancelConfirOption() {
                        @Override
                        public void confirm() {
                            Bundle bundle = new Bundle();
                            bundle.putString("subjectTypeId", mSubjectTypeId);
                            bundle.putString("subjectName", mSubjectName);
                            // The new instance gets no checkAnswer flag, so it starts in answer
                            // mode and loads the questions again; finish removes this page from
                            // the back stack.
                            startActivity(AnswerGoAnswerActivity.class, bundle);
                            finish();
                        }

                        @Override
                        public void cancel() {
                        }
                    }).setOutCancel(true).setMargin(40).show(getSupportFragmentManager());
                }
                break;
        }
    }

    /**
     * 计算分数
     */
    private void countScore() {
        // Counts correct questions; each one adds 1, no matter its type.
        int score = 0;
        // 选择题
        for (GetBySubjectTypeId item : mChoiceGetBySubjectTypeIdList) {
            if (item.getAnswerType() == 1) {
                // A question with no correct answers scores nothing. Otherwise only the first
                // correct key is compared.
                if (item.getTrueAnswerList().size() > 0) {
                    // answerList选中的和trueAnswerList中的第一个进行对比
                    String trueKey = item.getTrueAnswerList().get(0).getAnswerKey();// 正确答案
                    // Only the first selected option in list order is compared, and the loop stops
                    // there whether or not it matched.
                    for (GetBySubjectTypeId.GetBySubjectTypeIdAnswer answer : item.getAnswerList()) {
                        if (answer.isSelect()) {// 找到选中了的答案
                            if (trueKey.equals(answer.getAnswerKey())) {
                                score += 1;
                            }
                            break;
                        }
                    }
                }
            } else {
                // Multiple choice is all or nothing: the correct keys and the selected keys are
                // joined into strings and compared.
                if (item.getTrueAnswerList().size() > 0) {
                    // 拼接全部正确答案，与全部选中的答案进行对比
                    String trueKey = "";// 正确答案
                    // Both strings keep list order, so they match only when the order agrees:
                    // correct A and C give "AC", and selecting A and C matches only if A comes
                    // before C in the answer list.
                    for (GetBySubjectTypeId.GetBySubjectTypeIdAnswer answer : item.getTrueAnswerList()) {
                        trueKey += answer.getAnswerKey();
                    }
                    String selectKey = "";// 选中答案
                    for (GetBySubjectTypeId.GetBySubjectTypeIdAnswer answer : item.getAnswerList()) {
                        if (answer.isSelect()) {// 找到选中了的答案
                            selectKey += answer.getAnswerKey();
                        }
                    }
                    // A missing or extra selection changes the joined string, so the question
                    // scores 0; there is no partial credit.
                    if (trueKey.equals(selectKey)) {
                        score += 1;
                    }
                }
            }
        }
        // 判断题
        for (GetBySubjectTypeId item : mJudgeGetBySubjectTypeIdList) {
            // Judge questions are scored like single choice: the first selected option against the
            // first correct key.
            if (item.getTrueAnswerList().size() > 0) {
                // 单选 answerList选中的和trueAnswerList中的供对比
                String trueKey = item.getTrueAnswerList().get(0).getAnswerKey();// 正确答案
                for (GetBySubjectTypeId.GetBySubjectTypeIdAnswer answer : item.getAnswerList()) {
                    if (answer.isSelect()) {// 找到选中了的答案
                        if (trueKey.equals(answer.getAnswerKey())) {
                            score += 1;
                        }
                        break;
                    }
                }
            }
        }
        // 每道题10分
        int totalScore = score * 10;
        // Each correct question is worth 10 points, so 7 correct gives "70".
        subNumber = "" + totalScore;

        //50分以下 1信用分
        if (50 > totalScore) {
            // Below 50 points, for example 4 correct giving 40, the credit is always "1".
            number = "1";
        }
        //50-100分（不含100）则答对题数+1
        else if (50 <= totalScore && totalScore < 100) {
            // The numbers are added before the string is appended, so 6 correct (60 points) gives
            // "7", not "61".
            number = score + 1 + "";// 答对题数+1
        }
        //100分及以上则 答对题数+2+1
        else {
            // Again the addition comes first: 10 correct (100 points) gives 2 + 10 + 1, which is
            // "13".
            number = 2 + score + 1 + "";
        }
        // The presenter reports back through testPaperSuccess, which shows number and subNumber.
        mPresenter.testPaper(number, title, subNumber, mSubjectTypeId);
    }

    @Override
    public void getBySubjectTypeIdSuccess(List<GetBySubjectTypeId> data) {
        // 刷新完毕
        if (srl_answer_go_answer.isRefreshing()) {
            // Only turns the spinner off if a pull to refresh started it; the first load never
            // turns it on.
            srl_answer_go_answer.setRefreshing(false);
        }

        // Each load replaces both lists; the items themselves come fresh from data.
        mChoiceGetBySubjectTypeIdList.clear();
        mJudgeGetBySubjectTypeIdList.clear();
        for (GetBySubjectTypeId item : data) {
            String answerOption = item.getAnswerOption();
            String trueAnswer = item.getTrueAnswer();
            // answerOption holds every option and trueAnswer holds the correct ones, both as JSON
            // objects from key to text. The casts below need every key and value to come back as a
            // String.
            Map allAnswer = JsonUtil.fromJsonToObject(answerOption, Map.class);
            Map trueAnswerMap = JsonUtil.fromJsonToObject(trueAnswer, Map.class);
            // 初始化两个答案列表
            for (Iterator iter = allAnswer.entrySet().iterator(); iter.hasNext(); ) {
                Map.Entry element = (Map.Entry) iter.next();
                // List order follows the iteration order of the parsed map, and the single-choice
                // and multiple-choice scoring depends on that order.
                item.getAnswerList().add(new GetBySubjectTypeId.GetBySubjectTypeIdAnswer((String) element.getKey(), (String) element.getValue()));
            }
            for (Iterator iter = trueAnswerMap.entrySet().iterator(); iter.hasNext(); ) {
                Map.Entry element = (Map.Entry) iter.next();
                item.getTrueAnswerList().add(new GetBySubjectTypeId.GetBySubjectTypeIdAnswer((String) element.getKey(), (String) element.getValue()));
            }
            // 如果是查看答案则需要初始化为选中并与正确答案对比对比
            if (mCheckAnswer) {
                // 根据正确答案将用户填写答案设为正确
                for (GetBySubjectTypeId.GetBySubjectTypeIdAnswer answer : item.getAnswerList()) {
                    // Any option whose key is among the correct keys is marked selected, so this
                    // mode shows the correct answers, not the user's earlier picks.
                    for (GetBySubjectTypeId.GetBySubjectTypeIdAnswer trueAnswer2 : item.getTrueAnswerList()) {
                        if (answer.getAnswerKey().equals(trueAnswer2.getAnswerKey())) {
                            answer.setSelect(true);
                            break;
                        }
                    }
                }
            }
            // 将数据分类
            if (item.getTitleType() == 1) {
                // titleType 1 sends a question to the choice list; any other value sends it to the
                // judge list.
                mChoiceGetBySubjectTypeIdList.add(item);
            } else {
                mJudgeGetBySubjectTypeIdList.add(item);
            }
        }

        // setNewData gets the same list objects the click callbacks index into, so positions line
        // up.
        mChoiceAnswerGoAnswerAdapter.setNewData(mChoiceGetBySubjectTypeIdList);
        mJudgeAnswerGoAnswerAdapter.setNewData(mJudgeGetBySubjectTypeIdList);

        // The adapters are still updated with empty lists before the toast, so an empty set clears
        // the screen.
        if (data.size() == 0) {
            showToast("该套题暂未填充题目");
        }
    }

    @Override
    public void getBySubjectTypeIdFailed() {
        // A failed load only stops the spinner; the lists already shown stay as they are.
        if (srl_answer_go_answer.isRefreshing()) {
            srl_answer_go_answer.setRefreshing(false);
        }
    }

    @Override
    public void testPaperSuccess() {
        CommonDialog.newInstance()
                .setLayoutId(R.layout.dialog_answer_go_answer_success)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, final BaseDialog dialog) {
                        // subNumber and number were set by the countScore call that led to this
                        // callback.
                        holder.setText(R.id.tv_score, subNumber);
                        holder.setText(R.id.tv_credit, number);
                        // Only the exact text "100" hides the not-full-mark section; any other
                        // score, higher or lower, shows it.
                        if ("100".equals(subNumber)) {
                            holder.getView(R.id.ll_not_full_mark).setVisibility(View.GONE);
                        } else {
                            holder.getView(R.id.ll_not_full_mark).setVisibility(View.VISIBLE);
                        }
                        // 查看答案
                        holder.setOnClickListener(R.id.tv_check_answer, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The dialog cannot be dismissed by tapping outside it, so these
                                // buttons are the only way out.
                                dialog.dismiss();
                                Bundle bundle = new Bundle();
                                bundle.putString("subjectTypeId", mSubjectTypeId);
                                bundle.putString("subjectName", mSubjectName);
                                bundle.putBoolean("checkAnswer", true);
                                // Restarts with checkAnswer true, so the new instance is read-only
                                // and shows the correct answers.
                                startActivity(AnswerGoAnswerActivity.class, bundle);
                                finish();
                            }
                        });
                        // 重新考试
                        holder.setOnClickListener(R.id.tv_do_again, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                                ConfirmDialog.newInstance(false, "", "确定重新考试吗？", "确定", "取消").setCancelConfirOption(new ConfirmDialog.CancelConfirOption() {
                                    @Override
                                    public void confirm() {
                                        Bundle bundle = new Bundle();
                                        bundle.putString("subjectTypeId", mSubjectTypeId);
                                        bundle.putString("subjectName", mSubjectName);
                                        startActivity(AnswerGoAnswerActivity.class, bundle);
                                        finish();
                                    }

                                    @Override
                                    public void cancel() {
                                        // Cancelling here closes the whole page in answer mode,
                                        // because the result dialog has already been dismissed.
                                        if (!mCheckAnswer) {// 不可查看答案才需要关闭
                                            finish();
                                        }
                                    }
                                }).setOutCancel(true).setMargin(40).show(getSupportFragmentManager());
                            }
                        });
                    }
                })
                .setOutCancel(false)
                .setShowBottom(false)
                .setMargin(40)
                .show(getSupportFragmentManager());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key goes through back(), which may ask for confirmation before finishing.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            back();
            // Returning false without calling super means the default back handling never runs, so
            // only back() decides whether the page closes.
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void back() {
        // View-answers mode has nothing to lose, so it closes at once.
        if (mCheckAnswer) {
            finish();
        } else {
            //判断用户答案是否有用户已选
            boolean flag = false;
            // Looks for any selected option in either list; one is enough to ask for confirmation,
            // since leaving throws away the unsubmitted answers.
            for (GetBySubjectTypeId item : mChoiceGetBySubjectTypeIdList) {
                for (GetBySubjectTypeId.GetBySubjectTypeIdAnswer answer : item.getAnswerList()) {
                    if (answer.isSelect()) {
                        flag = true;
                        break;
                    }
                }
                if (flag) {
                    break;
                }
            }
            for (GetBySubjectTypeId item : mJudgeGetBySubjectTypeIdList) {
                for (GetBySubjectTypeId.GetBySubjectTypeIdAnswer answer : item.getAnswerList()) {
                    if (answer.isSelect()) {
                        flag = true;
                        break;
                    }
                }
                if (flag) {
                    break;
                }
            }
            // When nothing is selected, the page closes without a dialog.
            if (flag) {
                ConfirmDialog.newInstance(false, "", "答题还没有提交哦！\r\n退出需重新答题，是否确认退出？", "确定", "取消").setCancelConfirOption(new ConfirmDialog.CancelConfirOption() {
                    @Override
                    public void confirm() {
                        finish();
                    }

                    @Override
                    public void cancel() {
                    }
                }).setOutCancel(true).setMargin(40).show(getSupportFragmentManager());
            } else {
                finish();
            }
        }
    }
}
