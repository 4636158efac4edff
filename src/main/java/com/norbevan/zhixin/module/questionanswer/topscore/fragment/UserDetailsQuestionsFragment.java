/*
 * Provides a third user-detail list fragment that inflates fragment_user_details_list and, each
 * time data is initialized, builds a new list holding five hard-coded TestUserDetailsBeen rows.
 * list_view is filled by UserDetailsQuestionsFragment_ViewBinding, and this class gives it no
 * adapter or layout manager.
 */
package com.norbevan.zhixin.module.questionanswer.topscore.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.norbevan.baselib.base.BaseFragment;
import com.norbevan.zhixin.R;
import com.norbevan.zhixin.module.questionanswer.topscore.adapter.TestUserDetailsAdapter;
import com.norbevan.zhixin.module.questionanswer.topscore.model.TestUserDetailsBeen;

import java.util.ArrayList;
import java.util.List;

public class UserDetailsQuestionsFragment extends BaseFragment {

    @BindView(R.id.list_view)
    RecyclerView list_view;
    /**
     * Remains null before initData; each initData call assigns a new list, so it holds exactly
     * five rows after any call.
     */
    private List<TestUserDetailsBeen> mData;
    private TestUserDetailsAdapter mAdapter;

    /**
     * Builds the fragment with no Bundle, so it carries no user or index value.
     */
    public static UserDetailsQuestionsFragment newInstance() {
        return new UserDetailsQuestionsFragment();
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
    }

    @Override
    protected void initData() {
        super.initData();
        // Appends five fixed sample rows; mAdapter is not assigned anywhere in this
        // class.
        mData = new ArrayList<>();
        mData.add(new TestUserDetailsBeen("老大","这个是第一个回答的标题","这个是第一个的内容","52"));
        mData.add(new TestUserDetailsBeen("老大","这个是第二个回答的标题","这个是第二个的内容","52"));
        mData.add(new TestUserDetailsBeen("老大","这个是第三个回答的标题","这个是第三个的内容","52"));
        mData.add(new TestUserDetailsBeen("老大","这个是第四个回答的标题","这个是第四个的内容","52"));
        mData.add(new TestUserDetailsBeen("老大","这个是第五个回答的标题","这个是第五个的内容","52"));
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }

    }

    @Override
    protected int getLayoutId() {
        // Same layout as the sibling fragments; the binding expects a RecyclerView with id
        // list_view inside it.
        return R.layout.fragment_user_details_list;
    }
}
