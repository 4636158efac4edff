/*
 * Drives the question-and-answer home screen: it asks the presenter for a scoreboard, a grid of
 * subject types, a paged article list, the user's counts and profile info, then fills three
 * RecyclerViews and a user panel from the view callbacks that come back. initView sets up layout
 * managers and the refresh and scroll listeners. initData adds the tabs, creates the adapters over
 * empty lists and picks the visitor or user panel, and onResume reloads the data every time the
 * page appears. Shared fields hold each section's 1-based tab index and the article paging state,
 * which the refresh, tab and scroll handlers set before each request and the article callbacks
 * clear or update. Counts from getArticleCountSuccess are kept in fields so the click handlers can
 * pass them to the screens they open.
 */
package com.norbevan.zhixin.module.questionanswer.fragment;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norbevan.baselib.base.BaseMvpFragment;
import com.norbevan.baselib.entity.base.BasePage;
import com.norbevan.baselib.util.GlideUtil;
import com.norbevan.baselib.util.ResourceUtil;
import com.norbevan.zhixin.R;
import com.norbevan.zhixin.adapter.QuestionAnswerAnswerGoAdapter;
import com.norbevan.zhixin.adapter.QuestionAnswerNewHotAdapter;
import com.norbevan.zhixin.adapter.QuestionAnswerTopScoreboardAdapter;
import com.norbevan.zhixin.bean.AdminUserBean;
import com.norbevan.zhixin.bean.GetArticleCount;
import com.norbevan.zhixin.bean.GetArticleList;
import com.norbevan.zhixin.bean.GetTopScore;
import com.norbevan.zhixin.bean.MineInfoBean;
import com.norbevan.zhixin.bean.SubjectType;
import com.norbevan.zhixin.module.login.activity.LoginActivity;
import com.norbevan.zhixin.module.questionanswer.activity.GameEnterActivity;
import com.norbevan.zhixin.module.questionanswer.answergo.activity.AnswerGoActivity;
import com.norbevan.zhixin.module.questionanswer.answergo.activity.AnswerGoAnswerActivity;
import com.norbevan.zhixin.module.questionanswer.askquestion.activity.AskQuestionInputActivity;
import com.norbevan.zhixin.module.questionanswer.contract.QuestionAnswerContract;
import com.norbevan.zhixin.module.questionanswer.credittest.answer.AnswerActivity;
import com.norbevan.zhixin.module.questionanswer.credittest.browse.BrowseActivity;
import com.norbevan.zhixin.module.questionanswer.credittest.credit.CreditActivity;
import com.norbevan.zhixin.module.questionanswer.credittest.education.EducationActivity;
import com.norbevan.zhixin.module.questionanswer.credittest.follow.FollowActivity;
import com.norbevan.zhixin.module.questionanswer.credittest.integral.IntegralActivity;
import com.norbevan.zhixin.module.questionanswer.credittest.mydownload.MyDownload;
import com.norbevan.zhixin.module.questionanswer.credittest.release.ReleaseActivity;
import com.norbevan.zhixin.module.questionanswer.credittest.reward.RewardActivity;
import com.norbevan.zhixin.module.questionanswer.details.release.AnswerDetailsActivity;
import com.norbevan.zhixin.module.questionanswer.model.QuestionAnswerModel;
import com.norbevan.zhixin.module.questionanswer.presenter.QuestionAnswerPresenter;
import com.norbevan.zhixin.module.questionanswer.questiondetails.ArticleActivity;
import com.norbevan.zhixin.module.questionanswer.search.SearchActivity;
import com.norbevan.zhixin.module.questionanswer.topscore.OtherUserDetailsActivity;
import com.norbevan.zhixin.module.questionanswer.topscore.TopScoreActivity;
import com.norbevan.zhixin.util.MySQLiteOpenHelper;
import com.norbevan.zhixin.util.SPAppUtil;

import java.util.ArrayList;
import java.util.List;

public class QuestionAnswerFragment extends BaseMvpFragment<QuestionAnswerPresenter, QuestionAnswerModel>
        implements QuestionAnswerContract.IQuestionAnswerView {
    /**
     * Created on the first getInstance call and reused afterwards, so every caller gets the same
     * fragment object and whatever field state it holds.
     */
    private static QuestionAnswerFragment instance;

    public static QuestionAnswerFragment getInstance() {
        if (instance == null) {
            instance = new QuestionAnswerFragment();
        }
        return instance;
    }

    @BindView(R.id.srl_question_answer)
    SwipeRefreshLayout srl_question_answer;
    @BindView(R.id.nsv_question_answer)
    NestedScrollView nsv_question_answer;
    @BindView(R.id.rv_top_scoreboard)
    RecyclerView rv_top_scoreboard;
    @BindView(R.id.tl_top_scoreboard)
    TabLayout tl_top_scoreboard;
    @BindView(R.id.rv_answer_go)
    RecyclerView rv_answer_go;
    @BindView(R.id.tl_answer_go)
    TabLayout tl_answer_go;
    @BindView(R.id.rv_new_hot)
    RecyclerView rv_new_hot;
    @BindView(R.id.tl_new_hot)
    TabLayout tl_new_hot;

    /**
     * Empty list handed to the scoreboard adapter in initData; later results reach the adapter
     * through setNewData or addData rather than through this field.
     */
    private List<GetTopScore> mTopScoreboardList;
    //未登录 ll_visitor  已登录 ll_user
    @BindView(R.id.ll_visitor)
    LinearLayout ll_visitor;
    @BindView(R.id.ll_user)
    LinearLayout ll_user;
    @BindView(R.id.tv_user_name)
    TextView tv_user_name;
    @BindView(R.id.tv_company_name)
    TextView tv_company_name;

    private QuestionAnswerTopScoreboardAdapter mQuestionAnswerTopScoreboardAdapter;
    private List<SubjectType> mAnswerGoList;
    private QuestionAnswerAnswerGoAdapter mQuestionAnswerAnswerGoAdapter;
    private List<GetArticleList> mNewHotList;
    private QuestionAnswerNewHotAdapter mAnswerNewHotAdapter;


    @BindView(R.id.ll_user_top)
    LinearLayout ll_user_top;
    @BindView(R.id.ll_user_bottom)
    LinearLayout ll_user_bottom;
    @BindView(R.id.iv_user_more)
    ImageView iv_user_more;
    @BindView(R.id.iv_level)
    ImageView iv_level;
    @BindView(R.id.iv_icon_user)
    ImageView iv_icon_user;
    @BindView(R.id.tv_user_level)
    TextView tv_user_level;
    @BindView(R.id.tv_user_rank)
    TextView tv_user_rank;
    @BindView(R.id.tv_user_rank2)
    TextView tv_user_rank2;
    @BindView(R.id.tv_follow)
    TextView tv_follow;
    @BindView(R.id.tv_credit)
    TextView tv_credit;
    @BindView(R.id.tv_integration)
    TextView tv_integration;
    @BindView(R.id.tv_educational_background)
    TextView tv_educational_background;
    @BindView(R.id.tv_publish)
    TextView tv_publish;
    @BindView(R.id.tv_answer)
    TextView tv_answer;
    @BindView(R.id.tv_download)
    TextView tv_download;
    @BindView(R.id.tv_reward)
    TextView tv_reward;
    @BindView(R.id.tv_recent)
    TextView tv_recent;

    /**
     * String forms of the follow, credit and integral counts, filled in getArticleCountSuccess and
     * sent as the "num" extra; they stay null until that callback has run once.
     */
    private String follow_str;
    private String credit_str;
    private String integral_str;

    private int pageSize = 10;//每页显示的数据（默认10）
    /**
     * Number of the last article page that loaded successfully, taken from page.getPageNo(); the
     * scroll listener asks for articlePage + 1.
     */
    private int articlePage;
    /**
     * True while an article request is outstanding; the scroll listener checks it so reaching the
     * bottom twice does not send two requests for the same page.
     */
    private boolean isArticleLoading = false;
    /**
     * Copied from page.isCanLoadMore() after each article response; while false, scrolling to the
     * bottom requests nothing.
     */
    private boolean isArticleCanLoadMore;
    /**
     * Toggled by the iv_user_more click; true means the bottom user panel is currently visible.
     */
    private boolean isHideUserBottom;
    /**
     * Selected tab of each section as tab position + 1, so the first tab is 1; these values are
     * passed straight to the presenter as the type argument.
     */
    private int topScoreboardIndex, answerGoIndex, newHotIndex;
    /**
     * Passed as extra filters to getTopScore and getArticleList; this class never assigns them, so
     * they stay null.
     */
    private String topScoreboardMajorTypeId, newHotTitle;
    private GetArticleCount mGetArticleCount;

    private Intent intent;
    /**
     * Recent-browse count read from the local SQLite helper in getArticleCountSuccess and passed
     * to BrowseActivity as a string.
     */
    private Long select;//游览数量
    private int integral;
    /**
     * Integer copy of the credit count, passed to EducationActivity; it is 0 until the counts have
     * loaded.
     */
    private int credit;

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);

        // Gives the pull-to-refresh spinner the app's theme color.
        srl_question_answer.setColorSchemeColors(ResourceUtil.getColor(R.color.colorApp));

        // Scoreboard and subject-type sections both show three items per row.
        rv_top_scoreboard.setLayoutManager(new GridLayoutManager(mContext, 3));
        rv_answer_go.setLayoutManager(new GridLayoutManager(mContext, 3));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        linearLayoutManager.setAutoMeasureEnabled(true);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_new_hot.setLayoutManager(linearLayoutManager);
        rv_new_hot.setItemAnimator(new DefaultItemAnimator());
        // With nested scrolling off, the list scrolls together with the outer NestedScrollView,
        // which is why end-of-list detection sits on that scroll view's listener rather than on
        // the RecyclerView.
        rv_new_hot.setNestedScrollingEnabled(false);


        initListener();
    }

    private void initListener() {
        srl_question_answer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull refreshes every section using the tab indexes currently selected.
                srl_question_answer.setRefreshing(true);
                mPresenter.getArticleCount();
                mPresenter.getTopScore(1, 3, topScoreboardIndex, topScoreboardMajorTypeId);
                mPresenter.getSubjectTypeByNumber(answerGoIndex, 1, 3);
                // Paging restarts at page 1, and the loading flag is set before the request so the
                // scroll listener cannot send a page-2 request while page 1 is reloading. This
                // handler uses mAnswerNewHotAdapter, so a refresh relies on initData having
                // created it.
                articlePage = 1;
                // 重新允许滚动到底加载更多
                mAnswerNewHotAdapter.setEnableLoadMore(true);
                isArticleLoading = true;
                mPresenter.getArticleList(articlePage, pageSize, newHotIndex, newHotTitle);
            }
        });
        //	当nsv滑动时触发 View v：当前view    int scrollY：滑动后Y轴坐标；int oldScrollY：原始Y轴坐标
        nsv_question_answer.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // scrollY equals the child's height minus the viewport height exactly when the
                // view is scrolled to the bottom, e.g. content 3000 px in a 1800 px viewport
                // triggers at scrollY 1200; the request also needs more pages to exist and none
                // already in flight.
                if (scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight() && isArticleCanLoadMore && !isArticleLoading) {   // 调用此方法进行加载
                    isArticleLoading = true;
                    // articlePage only advances in the success callback, so if this request fails
                    // the next scroll to the bottom asks for the same page again.
                    mPresenter.getArticleList(articlePage + 1, pageSize, newHotIndex, newHotTitle);
                }
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // All three sections start on their first tab, stored as index 1.
        topScoreboardIndex = 1;
        answerGoIndex = 1;
        newHotIndex = 1;
        articlePage = 1;
        // Sends the first subject-type request and sets the article paging state; the first
        // article request itself comes from onResume.
        getData();
        // The login flag decides which header panel is shown; the avatar and nickname are filled
        // only when a stored user object exists.
        if (SPAppUtil.isLogin(mContext)) {
            ll_visitor.setVisibility(View.GONE);
            ll_user.setVisibility(View.VISIBLE);

            AdminUserBean adminUserBean = SPAppUtil.getUser(mContext);
            if (adminUserBean != null) {
                GlideUtil.loadImage(mContext, adminUserBean.getHeadurl(), R.mipmap.user_notloggedin, iv_icon_user);

                tv_user_name.setText(adminUserBean.getNickName());
            }
        } else {
            ll_visitor.setVisibility(View.VISIBLE);
            ll_user.setVisibility(View.GONE);
        }

        // Tabs are added before the listeners below are attached, so the automatic selection of
        // each first tab does not trigger a request.
        tl_top_scoreboard.addTab(tl_top_scoreboard.newTab().setText("月度榜"));
        tl_top_scoreboard.addTab(tl_top_scoreboard.newTab().setText("年度榜"));
        tl_top_scoreboard.addTab(tl_top_scoreboard.newTab().setText("专家库"));

        tl_answer_go.addTab(tl_answer_go.newTab().setText("初级"));
        tl_answer_go.addTab(tl_answer_go.newTab().setText("中级"));
        tl_answer_go.addTab(tl_answer_go.newTab().setText("高级"));
        tl_answer_go.addTab(tl_answer_go.newTab().setText("专业"));

        tl_new_hot.addTab(tl_new_hot.newTab().setText("最新"));
        tl_new_hot.addTab(tl_new_hot.newTab().setText("热榜"));

        //切换Tab
        tl_top_scoreboard.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // A new request goes out only when the tapped tab differs from the stored index;
                // e.g. tapping the second tab (position 1) while index is 1 requests type 2.
                // Reselecting a tab does nothing.
                if (topScoreboardIndex != tab.getPosition() + 1) {
                    mPresenter.getTopScore(1, 3, tab.getPosition() + 1, topScoreboardMajorTypeId);
                }
                topScoreboardIndex = tab.getPosition() + 1;
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        //切换Tab
        tl_answer_go.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Same pattern as the scoreboard tabs: the selected level, as position + 1, is
                // sent to getSubjectTypeByNumber only when it changed.
                if (answerGoIndex != tab.getPosition() + 1) {
                    mPresenter.getSubjectTypeByNumber(tab.getPosition() + 1, 1, 3);
                }
                answerGoIndex = tab.getPosition() + 1;
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        //切换Tab
        tl_new_hot.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Unlike the other two tab listeners, this one updates the index inside the check
                // and resets paging to page 1 with load-more enabled before reloading, so the list
                // is rebuilt for the new tab.
                if (newHotIndex != tab.getPosition() + 1) {
                    newHotIndex = tab.getPosition() + 1;
                    articlePage = 1;
                    // 重新允许滚动到底加载更多
                    mAnswerNewHotAdapter.setEnableLoadMore(true);
                    isArticleLoading = true;
                    mPresenter.getArticleList(articlePage, pageSize, newHotIndex, newHotTitle);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        // Adapters are created last, over empty lists; the presenter callbacks later replace or
        // extend their data.
        mTopScoreboardList = new ArrayList<>();
        initTopScoredboardAdapter(mTopScoreboardList);
        mAnswerGoList = new ArrayList<>();
        initAnswerGoAdapter(mAnswerGoList);
        mNewHotList = new ArrayList<>();
        initNewHotAdapter(mNewHotList);
    }

    /**
     * Requests subject types with topScoreboardIndex, which is 1 at this point just as
     * answerGoIndex is. The loading flag set here keeps the scroll listener idle until an article
     * response arrives.
     */
    private void getData() {
        mPresenter.getSubjectTypeByNumber(topScoreboardIndex, 1, 3);
        articlePage = 1;
        isArticleLoading = true;
    }

    /**
     * Each time the page shows, counts, scores, the first article page and the user info are
     * fetched again.
     */
    @Override
    public void onResume() { //在页面显示的时候调用
        super.onResume();

        mPresenter.getArticleCount();
        mPresenter.getTopScore(1, 3, topScoreboardIndex, topScoreboardMajorTypeId);
        // Resetting to page 1 restarts paging; whether the returned page replaces or extends the
        // list is decided by page.isRefresh() in getArticleListSuccess.
        articlePage = 1;
        isArticleLoading = true;
        mPresenter.getArticleList(articlePage, pageSize, newHotIndex, newHotTitle);
        /*获取用户信息*/
        mPresenter.getMineInfo();
    }

    /**
     * Forces portrait orientation on the host activity whenever this fragment is shown or hidden,
     * whichever way the flag goes.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        //竖屏
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @NonNull
    @Override
    protected QuestionAnswerPresenter initPresenter() {
        // Supplies the presenter that the base fragment exposes as mPresenter for every data
        // request in this class.
        return QuestionAnswerPresenter.newInstance();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_question_answer;
    }

    //排行榜列表
    private void initTopScoredboardAdapter(List<GetTopScore> list) {
        mQuestionAnswerTopScoreboardAdapter = new QuestionAnswerTopScoreboardAdapter(R.layout.item_question_answer_top_acordboard, list);
        mQuestionAnswerTopScoreboardAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // Opens the clicked user's details screen, passing that user's id under the "id"
                // key.
                bundle.putString("id", mQuestionAnswerTopScoreboardAdapter.getItem(position).getUserId());
                startActivity(OtherUserDetailsActivity.class, bundle);
            }
        });
        rv_top_scoreboard.setAdapter(mQuestionAnswerTopScoreboardAdapter);
    }

    //答一答初级-初，中，高级
    private void initAnswerGoAdapter(List<SubjectType> list) {
        mQuestionAnswerAnswerGoAdapter = new QuestionAnswerAnswerGoAdapter(R.layout.item_question_answer_answer_go, list);
        mQuestionAnswerAnswerGoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // The subject type id and its display name are both passed so the answer screen
                // can load and title the chosen subject.
                bundle.putString("subjectTypeId", mQuestionAnswerAnswerGoAdapter.getItem(position).getId());
                bundle.putString("subjectName", mQuestionAnswerAnswerGoAdapter.getItem(position).getSubjectName());
                startActivity(AnswerGoAnswerActivity.class, bundle);
            }
        });
        rv_answer_go.setAdapter(mQuestionAnswerAnswerGoAdapter);
    }

    //最新、热榜列表
    private void initNewHotAdapter(List<GetArticleList> list) {
        mAnswerNewHotAdapter = new QuestionAnswerNewHotAdapter(R.layout.item_question_answer_new_hot, list);
        rv_new_hot.setAdapter(mAnswerNewHotAdapter);
        // Items in the article list play a scale-in animation as they appear.
        mAnswerNewHotAdapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
        mAnswerNewHotAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Log.d("tag", mAnswerNewHotAdapter.getItem(position).getIndexs() + "");
                // The item's indexs value picks the target screen: 1 opens ArticleActivity, 0
                // opens AnswerDetailsActivity, and any other value ignores the click; both screens
                // receive the item id as "id".
                if (mAnswerNewHotAdapter.getItem(position).getIndexs() == 1) {
                    Intent intent = new Intent(getActivity(), ArticleActivity.class);
                    intent.putExtra("id", mAnswerNewHotAdapter.getItem(position).getId());
                    startActivity(intent);
                } else {
                    if (mAnswerNewHotAdapter.getItem(position).getIndexs() == 0) {
                        Intent intent = new Intent(getActivity(), AnswerDetailsActivity.class);
                        intent.putExtra("id", mAnswerNewHotAdapter.getItem(position).getId());
                        startActivity(intent);
                    }
                }
            }
        });
    }

    @OnClick({R.id.tv_search, R.id.ll_recent,R.id.tv_login_now, R.id.iv_game_enter, R.id.tv_download, R.id.ll_follow,
            R.id.ll_credit, R.id.ll_integration, R.id.ll_educational_background, R.id.ll_publish, R.id.ll_answer,
            R.id.ll_reward, R.id.rl_top_scoreboard_more, R.id.rl_answer_go_more, R.id.iv_user_more, R.id.ll_ask_question})
    public void onClick(View view) {
        // Every id in the annotation above is handled here; most cases just open a screen, and a
        // few pass along counts cached by getArticleCountSuccess.
        switch (view.getId()) {
            case R.id.rl_top_scoreboard_more:
                startActivity(TopScoreActivity.class);
                break;
            case R.id.rl_answer_go_more:
                startActivity(AnswerGoActivity.class);
                break;
            case R.id.tv_search:
                startActivity(SearchActivity.class);
                break;
            case R.id.tv_login_now:
                startActivity(LoginActivity.class);
                break;
            case R.id.iv_game_enter:
                startActivity(GameEnterActivity.class);
                break;
            case R.id.iv_user_more:
                // Flips the bottom user panel open or closed and swaps the arrow icon to match its
                // new state.
                isHideUserBottom = !isHideUserBottom;
                if (isHideUserBottom) {
                    ll_user_bottom.setVisibility(View.VISIBLE);
                    iv_user_more.setImageResource(R.mipmap.arrow_top);
                } else {
                    ll_user_bottom.setVisibility(View.GONE);
                    iv_user_more.setImageResource(R.mipmap.arrow_bottom);
                }
                break;
            case R.id.ll_publish:
                startActivity(ReleaseActivity.class);
                break;
            case R.id.ll_follow:
                // Sends the cached string count as "num"; it stays null if the counts have not
                // loaded yet.
                intent = new Intent(getActivity(), FollowActivity.class);
                intent.putExtra("num", follow_str);
                startActivity(intent);
                break;
            case R.id.ll_credit:
                intent = new Intent(getActivity(), CreditActivity.class);
                intent.putExtra("num", credit_str);
                startActivity(intent);
                break;
            case R.id.ll_integration:
                intent = new Intent(getActivity(), IntegralActivity.class);
                intent.putExtra("num", integral_str);
                startActivity(intent);
                break;
            case R.id.ll_educational_background:
                intent = new Intent(getActivity(), EducationActivity.class);
                // Passes the integer credit, which EducationActivity receives under "credit".
                intent.putExtra("credit", credit);
                startActivity(intent);
                break;
            case R.id.ll_answer:
                startActivity(AnswerActivity.class);
                break;
            case R.id.tv_download:
                startActivity(MyDownload.class);
                break;
            case R.id.ll_reward:
                startActivity(RewardActivity.class);
                break;
            case R.id.ll_recent:
                intent = new Intent(getActivity(), BrowseActivity.class);
                intent.putExtra("select", "" + select);
                startActivity(intent);
                break;
            case R.id.ll_ask_question:
                Bundle bundle = new Bundle();
                // The integral is added only once counts have loaded; otherwise the bundle goes
                // out empty.
                if (mGetArticleCount != null) {
                    bundle.putInt("integral", mGetArticleCount.getIntegral());
                }
                startActivity(AskQuestionInputActivity.class, bundle);
                break;
        }
    }

    @Override
    public void getSubjectTypeByNumberSuccess(List<SubjectType> list, boolean isRefresh, boolean canLoadMore) {
        // A refresh sends several requests, and the spinner is stopped by whichever success or
        // failure callback arrives first.
        if (srl_question_answer.isRefreshing()) {
            srl_question_answer.setRefreshing(false);
        }
        // isRefresh selects replacing the list versus appending to it; canLoadMore is not used for
        // this section.
        if (isRefresh) {
            mQuestionAnswerAnswerGoAdapter.setNewData(list);
        } else {
            mQuestionAnswerAnswerGoAdapter.addData(list);
        }
    }

    @Override
    public void getSubjectTypeByNumberFailed() {
        if (srl_question_answer.isRefreshing()) {
            srl_question_answer.setRefreshing(false);
        }
    }

    @Override
    public void getTopScoreSuccess(List<GetTopScore> list, boolean isRefresh, boolean canLoadMore) {
        if (srl_question_answer.isRefreshing()) {
            srl_question_answer.setRefreshing(false);
        }
        if (isRefresh) {
            mQuestionAnswerTopScoreboardAdapter.setNewData(list);
        } else {
            mQuestionAnswerTopScoreboardAdapter.addData(list);
        }
    }

    @Override
    public void getTopScoreFailed() {
        if (srl_question_answer.isRefreshing()) {
            srl_question_answer.setRefreshing(false);
        }
    }

    //答道,最新热榜
    @Override
    public void getArticleListSuccess(BasePage<GetArticleList> page) {
        // Clearing the flag first re-enables the scroll listener for the next page.
        isArticleLoading = false;
        if (srl_question_answer.isRefreshing()) {
            srl_question_answer.setRefreshing(false);
        }
        if (page.isRefresh()) {
            mAnswerNewHotAdapter.setNewData(page.getResults());
        } else {
            mAnswerNewHotAdapter.addData(page.getResults());
        }
        isArticleCanLoadMore = page.isCanLoadMore();
        // Storing the page number returned by the server keeps the next scroll request at pageNo +
        // 1, e.g. after page 2 arrives the next bottom scroll asks for page 3.
        articlePage = page.getPageNo();
    }

    @Override
    public void getArticleListFailed() {
        // On failure only the loading flag and spinner are reset; articlePage and the list stay as
        // they were.
        isArticleLoading = false;
        if (srl_question_answer.isRefreshing()) {
            srl_question_answer.setRefreshing(false);
        }
    }

    @Override
    public void getArticleCountSuccess(final GetArticleCount mGetArticleCount) {
        // Kept so the ask-question click can send the current integral.
        this.mGetArticleCount = mGetArticleCount;
        // An empty major type name hides the level label instead of showing blank text.
        if ("".equals(mGetArticleCount.getMajorTypeName())) {
            tv_user_level.setVisibility(View.GONE);
        } else {
            tv_user_level.setVisibility(View.VISIBLE);
            tv_user_level.setText(mGetArticleCount.getMajorTypeName());
        }
        // A month rank of 0 or -1 is shown as the placeholder text, and any other value as its
        // number, e.g. 5 shows "5"; the year rank below follows the same rule.
        if (mGetArticleCount.getMonthTop() == 0 || mGetArticleCount.getMonthTop() == -1) {
            tv_user_rank.setText("无");
        } else {
            tv_user_rank.setText(mGetArticleCount.getMonthTop() + "");
        }
        if (mGetArticleCount.getYearTop() == 0 || mGetArticleCount.getYearTop() == -1) {
            tv_user_rank2.setText("无");
        } else {
            tv_user_rank2.setText(mGetArticleCount.getYearTop() + "");
        }
        tv_follow.setText(mGetArticleCount.getFollowCount() + "");
        tv_credit.setText(mGetArticleCount.getCredit() + "");
        tv_integration.setText(mGetArticleCount.getIntegral() + "");
        // Cleared here and set again by the credit ladder at the end of this method.
        tv_educational_background.setText("");
        tv_publish.setText(mGetArticleCount.getRelease() + "");
        tv_answer.setText(mGetArticleCount.getAnswer() + "");
        tv_download.setText(mGetArticleCount.getDownload() + "");
        tv_reward.setText(mGetArticleCount.getReward() + "");

        //近期游览
        select = new MySQLiteOpenHelper(getActivity()).allCaseNum();
        tv_recent.setText(select + "");

        follow_str = mGetArticleCount.getFollowCount() + "";
        credit_str = mGetArticleCount.getCredit() + "";
        integral_str = mGetArticleCount.getIntegral() + "";

        // Integral and credit are also saved to shared preferences so other screens can read them.
        integral = mGetArticleCount.getIntegral();
        SPAppUtil.saveUserIntegral(mContext, integral);
        credit = mGetArticleCount.getCredit();
        SPAppUtil.saveUserCredit(mContext, credit);

        // Credit thresholds pick the education label and badge, e.g. credit 500 fails the checks
        // for 20, 170 and 320 and stops at the 620 branch, setting the high-school label and
        // badge. Below 20 the label is set but iv_level keeps whatever image it already had.
        if (mGetArticleCount.getCredit() < 20) {
            tv_educational_background.setText("小学");
        } else if (mGetArticleCount.getCredit() < 170) {
            tv_educational_background.setText("小学");
            iv_level.setImageResource(R.mipmap.xx_one_on);
        } else if (mGetArticleCount.getCredit() < 320) {
            tv_educational_background.setText("初中");
            iv_level.setImageResource(R.mipmap.cz_one_on);
        } else if (mGetArticleCount.getCredit() < 620) {
            tv_educational_background.setText("高中");
            iv_level.setImageResource(R.mipmap.gz_one_on);
        } else if (mGetArticleCount.getCredit() < 1320) {
            tv_educational_background.setText("大学");
            iv_level.setImageResource(R.mipmap.dx_one_on);
        } else if (mGetArticleCount.getCredit() < 2520) {
            tv_educational_background.setText("研究生");
            iv_level.setImageResource(R.mipmap.yjs_one_on);
        } else if (mGetArticleCount.getCredit() < 4700) {
            tv_educational_background.setText("博士");
            iv_level.setImageResource(R.mipmap.bs_one_on);
        } else {
            tv_educational_background.setText("博士后");
            iv_level.setImageResource(R.mipmap.bsh_one_on);
        }
    }

    /**
     * 获取用户信息成功回调
     *
     * @param bean 获取用户信息
     */
    @Override
    public void getMineInfoSuccess(MineInfoBean bean) {
        // An isHide value of 1 hides the company name; any other value shows it with the name from
        // the bean.
        if (bean.getIsHide() == 1) {
            tv_company_name.setVisibility(View.GONE);
        } else {
            tv_company_name.setVisibility(View.VISIBLE);
            tv_company_name.setText(bean.getComName());
        }

    }

    /**
     * 获取用户信息失败回调
     */
    @Override
    public void getMineInfoFailed() {

    }
}
