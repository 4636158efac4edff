/*
 * Collects a maintenance plan or technical upgrade project and sends it through the presenter.
 * initView reads the extras, prefills the project name and customer, and starts the form with one
 * empty plan row. Taps go through OnClick to the date picker, a new plan row, the staff picker or
 * commit. Staff come back one at a time in onActivityResult and are kept in usersList, which the
 * grid adapter shows and a long press can shorten. commit checks the form and flattens the plan
 * rows and staff ids; when the presenter reports success, addSuccess returns the result and closes
 * the screen.
 */
package com.norbevan.zhixin.module.mine.planningProcess.activity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.norbevan.baselib.base.BaseMvpActivity;
import com.norbevan.baselib.util.DisplayUtil;
import com.norbevan.baselib.util.ResourceUtil;
import com.norbevan.baselib.util.StatusBarUtil;
import com.norbevan.baselib.util.StringUtil;
import com.norbevan.zhixin.R;
import com.norbevan.zhixin.adapter.AddLogisticsUsersAdapter;
import com.norbevan.zhixin.bean.OperationsUserBean;
import com.norbevan.zhixin.module.mine.mineModule.activity.SelectOperationsUserActivity;
import com.norbevan.zhixin.module.mine.planningProcess.contract.MaintenancePlanAddContract;
import com.norbevan.zhixin.module.mine.planningProcess.model.MaintenancePlanAddModel;
import com.norbevan.zhixin.module.mine.planningProcess.presenter.MaintenancePlanAddPresenter;
import com.norbevan.zhixin.widget.ConfirmDialog;
import com.norbevan.zhixin.widget.GridViewInScrollView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * 创建维护计划 / 创建技改项目
 * Extras: "planType" (1 maintenance plan, 2 technical upgrade project, sent as serviceType),
 * "fromWho", and from a won bid "cooperationId", "projectName" and "serviceCustomer". The plan
 * items are sent as a JSON array of their texts (serviceMains) and the chosen staff as their user
 * ids joined with "," (tenderingId); staff are picked in SelectOperationsUserActivity. On success
 * the caller gets "addPlanSuccess" = 1.
 */
public class MaintenancePlanAddActivity extends BaseMvpActivity<MaintenancePlanAddPresenter, MaintenancePlanAddModel>
        implements MaintenancePlanAddContract.IMaintenancePlanAddView {

    /**
     * The request code equals the result code the picker returns, so onActivityResult compares
     * both against this one value.
     */
    private static final int REQUEST_SELECT_USER = SelectOperationsUserActivity.selectOperationsUserResultCode;

    private EditText et_project_name;
    private EditText et_service_customer;
    private TextView tv_start_date;
    private EditText et_place;
    private EditText et_arrangement;
    private LinearLayout ll_plans;

    /**
     * Given to usersAdapter when it is built; every change to this list is followed by
     * notifyDataSetChanged so the grid shows it.
     */
    private List<OperationsUserBean> usersList = new ArrayList<>();
    private AddLogisticsUsersAdapter usersAdapter;

    /**
     * Only 2 gives the technical upgrade title; any other value gets the maintenance plan title.
     * It is 1 when the extra is missing.
     */
    private int planType;
    /**
     * Empty when the screen is not opened from a won bid; it is sent as it is.
     */
    private String cooperationId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_maintenance_plan_add;
    }

    @NonNull
    @Override
    protected MaintenancePlanAddPresenter initPresenter() {
        return MaintenancePlanAddPresenter.newInstance();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        // A missing extras bundle is replaced by an empty one, so each getter below falls back to
        // its default instead of failing on null.
        if (extras == null) {
            extras = new Bundle();
        }
        planType = extras.getInt("planType", 1);
        cooperationId = extras.getString("cooperationId", "");

        Toolbar toolbar = findViewById(R.id.toolbar);
        initTitleBar(toolbar, planType == 2 ? "创建技改项目" : "创建维护计划");
        StatusBarUtil.setAppBarColor(mActivity, ResourceUtil.getColor(R.color.colorBlue), false);
        TextView toolbar_right_view = findViewById(R.id.toolbar_right_view);
        toolbar_right_view.setText("提交");
        toolbar_right_view.setVisibility(View.VISIBLE);

        et_project_name = findViewById(R.id.et_project_name);
        et_service_customer = findViewById(R.id.et_service_customer);
        tv_start_date = findViewById(R.id.tv_start_date);
        et_place = findViewById(R.id.et_place);
        et_arrangement = findViewById(R.id.et_arrangement);
        ll_plans = findViewById(R.id.ll_plans);
        // Filled only when the caller passes these extras; the fields stay editable.
        et_project_name.setText(extras.getString("projectName", ""));
        et_service_customer.setText(extras.getString("serviceCustomer", ""));

        GridViewInScrollView gv_users = findViewById(R.id.gv_users);
        usersAdapter = new AddLogisticsUsersAdapter(mContext, usersList);
        gv_users.setAdapter(usersAdapter);
        gv_users.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
                // The removal waits for confirmation; position is final, so confirm removes the
                // row that was long-pressed.
                ConfirmDialog.newInstance(false, "", "确定移除该工作人员吗？", "确定", "取消")
                        .setCancelConfirOption(new ConfirmDialog.CancelConfirOption() {
                            @Override
                            public void confirm() {
                                usersList.remove(position);
                                usersAdapter.notifyDataSetChanged();
                            }

                            @Override
                            public void cancel() {
                            }
                        }).setOutCancel(true).setMargin(40).show(getSupportFragmentManager());
                // Returning true consumes the long press, so it is not also handled as a tap.
                return true;
            }
        });

        // The form opens with one empty row numbered "1、".
        addPlanItem();

        // One listener serves all four views; OnClick chooses the action by view id.
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OnClick(v);
            }
        };
        toolbar_right_view.setOnClickListener(clickListener);
        tv_start_date.setOnClickListener(clickListener);
        findViewById(R.id.tv_add_plan).setOnClickListener(clickListener);
        findViewById(R.id.tv_add_user).setOnClickListener(clickListener);
    }

    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.tv_start_date:
                selectStartDate();
                break;
            case R.id.tv_add_plan:
                addPlanItem();
                break;
            case R.id.tv_add_user:
                // The picker returns one person per visit; the result is handled in
                // onActivityResult.
                startActivityForResult(new Intent(mContext, SelectOperationsUserActivity.class), REQUEST_SELECT_USER);
                break;
            case R.id.toolbar_right_view:
                commit();
                break;
            default:
                break;
        }
    }

    private void selectStartDate() {
        // The dialog opens on the current date.
        Calendar calendar = Calendar.getInstance();
        new DatePickerDialog(mContext, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // DatePicker months are zero-based, so month 0 with day 5 is written as "-01-05"
                // after the year.
                tv_start_date.setText(String.format(Locale.CHINA, "%d-%02d-%02d", year, month + 1, dayOfMonth));
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    /**
     * Adds an empty, numbered plan item; empty items are left out when the plan is sent.
     */
    private void addPlanItem() {
        // Each row is a horizontal LinearLayout: child 0 is the number label and child 1 the
        // EditText. getPlanItems depends on this order.
        LinearLayout item = new LinearLayout(mContext);
        item.setOrientation(LinearLayout.HORIZONTAL);
        item.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DisplayUtil.dp2px(44)));
        TextView tv_no = new TextView(mContext);
        // The number is the count of rows already present plus one, so the third row shows "3、".
        tv_no.setText((ll_plans.getChildCount() + 1) + "、");
        tv_no.setTextColor(ResourceUtil.getColor(R.color.colorFontBlack));
        tv_no.setGravity(android.view.Gravity.CENTER_VERTICAL);
        item.addView(tv_no, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
        EditText et_plan = new EditText(mContext);
        et_plan.setHint("请输入计划内容");
        et_plan.setTextSize(15);
        et_plan.setMaxLines(1);
        // Width 0 with weight 1 lets the text box take all the width the number leaves.
        item.addView(et_plan, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        ll_plans.addView(item);
        // Focus moves to the new row so the user can type into it at once.
        et_plan.requestFocus();
    }

    /**
     * Walks the rows in display order, reads child 1 of each, and keeps only text that is
     * non-empty after trimming. For example, rows "A", "" and " B " give ["A", "B"].
     */
    private List<String> getPlanItems() {
        List<String> plans = new ArrayList<>();
        for (int i = 0; i < ll_plans.getChildCount(); i++) {
            LinearLayout item = (LinearLayout) ll_plans.getChildAt(i);
            String text = ((EditText) item.getChildAt(1)).getText().toString().trim();
            if (text.length() > 0) {
                plans.add(text);
            }
        }
        return plans;
    }

    /**
     * The checks run in order and stop at the first failure: required fields, then at least one
     * non-empty plan row, then at least one staff member. Arrangement is the only text field that
     * may be empty.
     */
    private void commit() {
        String projectName = et_project_name.getText().toString().trim();
        String serviceCustomer = et_service_customer.getText().toString().trim();
        String startDate = tv_start_date.getText().toString().trim();
        String place = et_place.getText().toString().trim();
        String arrangement = et_arrangement.getText().toString().trim();
        List<String> plans = getPlanItems();
        if (StringUtil.isEmpty(projectName) || StringUtil.isEmpty(serviceCustomer) || StringUtil.isEmpty(startDate)
                || StringUtil.isEmpty(place)) {
            showToast("请填写完整信息");
            return;
        }
        if (plans.size() == 0) {
            showToast("请添加计划内容");
            return;
        }
        if (usersList.size() == 0) {
            showToast("请添加工作人员");
            return;
        }
        // The separator is added before every id except the first, so users "7" and "9" give "7,9"
        // with no trailing comma.
        StringBuilder userIds = new StringBuilder();
        for (OperationsUserBean user : usersList) {
            if (userIds.length() > 0) {
                userIds.append(",");
            }
            userIds.append(user.getUserId());
        }
        // Gson turns the plan list into a JSON array of strings, for example ["A","B"].
        mPresenter.insertServiceInfo(planType, projectName, serviceCustomer, startDate, place, arrangement,
                cooperationId, userIds.toString(), new Gson().toJson(plans));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result is accepted only when both codes match the picker's value and data is present;
        // any other result code is ignored.
        if (requestCode == REQUEST_SELECT_USER && resultCode == SelectOperationsUserActivity.selectOperationsUserResultCode
                && data != null) {
            String userId = data.getStringExtra("selectUserId");
            // An empty id is ignored without a message.
            if (StringUtil.isEmpty(userId)) {
                return;
            }
            // Duplicates are found by user id, so a person already in the list is not added again.
            for (OperationsUserBean user : usersList) {
                if (userId.equals(user.getUserId())) {
                    showToast("该人员已添加");
                    return;
                }
            }
            // The bean is built only from the picker's extras; the name and image stay null if the
            // picker leaves them out.
            OperationsUserBean user = new OperationsUserBean();
            user.setUserId(userId);
            user.setUserName(data.getStringExtra("selectUserName"));
            user.setUserImgUrl(data.getStringExtra("selectUserImgUrl"));
            usersList.add(user);
            usersAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void addSuccess() {
        showToast("创建成功");
        Intent intent = new Intent();
        intent.putExtra("addPlanSuccess", 1);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void toolBarBack() {
        finish();
    }
}
