/*
 * Runs the screen for publishing a purchase request. On start it asks the presenter for category
 * names and units, and stores them in the arrays and lists that the type pickers and the unit
 * dropdown read. The user picks a category, adds up to three specification entries through a
 * dialog, attaches up to six compressed images in a grid, and toggles the set-top and tendering
 * choices. Publishing checks the fields in a fixed order and uploads the image files first. Only
 * when uploadFilesSuccess returns the image strings does it build the specification string and
 * call PurchaseRelease, whose success lets the user start a fresh copy of the screen or leave.
 */
package com.norbevan.zhixin.module.publish.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.norbevan.baselib.base.BaseMvpActivity;
import com.norbevan.baselib.util.DisplayUtil;
import com.norbevan.baselib.util.GlideUtil;
import com.norbevan.baselib.util.LogUtil;
import com.norbevan.baselib.widget.dialog.BaseDialog;
import com.norbevan.baselib.widget.dialog.ViewConvertListener;
import com.norbevan.baselib.widget.dialog.ViewHolder;
import com.norbevan.zhixin.R;
import com.norbevan.zhixin.bean.ReleaseParameterBeen;
import com.norbevan.zhixin.bean.SpecificationsParameterData;
import com.norbevan.zhixin.bean.UploadFileBean;
import com.norbevan.zhixin.module.publish.adapter.SpecificationsParameterAdapter;
import com.norbevan.zhixin.module.publish.contract.PurchasePublishContract;
import com.norbevan.zhixin.module.publish.model.PurchasePublishMidel;
import com.norbevan.zhixin.module.publish.presenter.PurchasePublishPresenter;
import com.norbevan.zhixin.widget.CommonDialog;
import com.norbevan.zhixin.widget.ConfirmDialog;
import com.norbevan.zhixin.widget.CustomView;
import com.norbevan.zhixin.widget.PublishUnitCategoryPop;
import com.zxy.tiny.Tiny;
import com.zxy.tiny.callback.FileCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PurchasePublishActivity extends BaseMvpActivity<PurchasePublishPresenter, PurchasePublishMidel> implements PurchasePublishContract.IPurchaseProductsView {

    @BindView(R.id.rl_modify_phone)
    RelativeLayout rl_modify_phone;
    @BindView(R.id.type_new_tv)
    TextView type_new_tv;
    @BindView(R.id.type_service_tv)
    TextView type_service_tv;
    @BindView(R.id.ll_son)
    LinearLayout ll_son;
    @BindView(R.id.type_son_tv)
    TextView type_son_tv;
    @BindView(R.id.rl_num_type)
    RelativeLayout rl_num_type;
    @BindView(R.id.tv_out_put_type)
    TextView tv_out_put_type;
    @BindView(R.id.et_qualifications)
    EditText et_qualifications;
    @BindView(R.id.et_company_requirement)
    EditText et_company_requirement;
    @BindView(R.id.gl_imgs)
    GridLayout gl_imgs;
    @BindView(R.id.parameter_rv)
    RecyclerView parameter_rv;
    @BindView(R.id.et_title)
    EditText et_title;
    @BindView(R.id.et_region)
    EditText et_region;
    @BindView(R.id.et_num)
    EditText et_num;
    @BindView(R.id.et_describe)
    EditText et_describe;

    @BindView(R.id.iv_need_set_top) ImageView iv_need_set_top;
    @BindView(R.id.iv_not_need_set_top) ImageView iv_not_need_set_top;
    @BindView(R.id.iv_need_tendering) ImageView iv_need_tendering;
    @BindView(R.id.iv_not_need_tendering) ImageView iv_not_need_tendering;

    @BindView(R.id.ll_set_top_money)
    LinearLayout ll_set_top_money;


    /**
     * Displays parameter_list and is notified after each specification is added, so it must share
     * that same list instance.
     */
    private SpecificationsParameterAdapter parameterAdapter;
    /**
     * Unit names shown in the dropdown; filled in the same loop as mCompanyIDList, so index i in
     * both lists describes the same unit.
     */
    private List<String> mCompanyList = new ArrayList<>();
    /**
     * Unit IDs aligned by index with mCompanyList; the dropdown's clicked position is used
     * directly as an index here.
     */
    private List<String> mCompanyIDList = new ArrayList<>();
    /**
     * Reassigned for every option built in setCustomView, so after a dialog is filled it only
     * refers to the last option created.
     */
    private TextView textView;
    /**
     * Stays 0 until a category is picked, then becomes 1 or 2 from setCustomView; sent to
     * PurchaseRelease as a decimal string.
     */
    private int SelectType = 0; // 1 新品  2  服务
    private List<SpecificationsParameterData> parameter_list = new ArrayList<>();
    /**
     * Mapped to "1" or "0" in uploadFilesSuccess before being sent.
     */
    private boolean IsTendering = false; // 默认不需要招标  传1 是需要  0   不需要
    /**
     * Flipped by the two set-top rows, which also show or hide the fee row ll_set_top_money.
     */
    private boolean IsSetTop = false; // 默认不需要置顶
    /**
     * Empty until an option is tapped in the type dialog; Publish refuses to continue while it is
     * empty.
     */
    private String type_str = ""; // 选中的类型
    /**
     * Empty until a unit is chosen from the dropdown; Publish refuses to continue while it is
     * empty.
     */
    private String UnitId = ""; // 单位Id
    /**
     * The "add image" tile; addImgItem and the remove listener keep it as the last child of the
     * grid and drop it once six images are attached.
     */
    private View addImgView;
    /**
     * Attached images in the order they were added; this order is the order of the files handed to
     * uploadFiles.
     */
    private List<UploadFileBean> imgFiles = new ArrayList<>();
    /**
     * Null until getPurchaseProductsSuccess runs, which is why the category clicks check it before
     * opening the picker.
     */
    private String[] NewReleArr;
    private String[] ServiceArr;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_purchase_publish;
    }

    @Override
    protected void initData() {
        super.initData();
        // The presenter answers through getPurchaseProductsSuccess or getPurchaseProductsFailed;
        // the pickers and unit dropdown have no data until then.
        mPresenter.getPurchaseProducts();


    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        // The adapter receives the field list itself, so adding to parameter_list and calling
        // notifyDataSetChanged is enough to refresh the rows.
        parameterAdapter = new SpecificationsParameterAdapter(parameter_list,this);
        parameter_rv.setAdapter(parameterAdapter);
        parameter_rv.setLayoutManager(new LinearLayoutManager(this));
        addImgView = initAddImgItem();
        // Two rows by three columns gives six cells, matching the limit of six images used in
        // addImgItem and the gallery picker.
        gl_imgs.setRowCount(2);
        gl_imgs.setColumnCount(3);
        gl_imgs.addView(addImgView);


    }

    /**
     * Builds the tile that opens a bottom dialog with three choices: take a photo (request 100),
     * pick from the gallery (request 200) or cancel. The results arrive in onActivityResult.
     */
    private View initAddImgItem() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.feedback_img_item, gl_imgs, false);
        ImageView imgView = view.findViewById(R.id.iv_img);
        imgView.setScaleType(ImageView.ScaleType.FIT_XY);
        imgView.setImageResource(R.mipmap.picture);
        imgView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CommonDialog.newInstance()
                        .setLayoutId(R.layout.dialog_take_photo)
                        .setConvertListener(new ViewConvertListener() {
                            @Override
                            public void convertView(ViewHolder holder, final BaseDialog dialog) {
                                holder.setOnClickListener(R.id.tv_take_photo, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog.dismiss();
                                        PictureSelector.create(mActivity)
                                                .openCamera(PictureMimeType.ofImage())
                                                .forResult(100);
                                    }
                                });
                                holder.setOnClickListener(R.id.tv_pick_photo, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog.dismiss();
                                        PictureSelector.create(mActivity)
                                                .openGallery(PictureMimeType.ofImage())
                                                .maxSelectNum(6 - imgFiles.size())
                                                .isCamera(false)
                                                .enablePreviewAudio(false)
                                                .imageFormat(".png")
                                                .isGif(false)
                                                .forResult(200);
                                    }
                                });
                                holder.setOnClickListener(R.id.tv_cancel, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog.dismiss();
                                    }
                                });
                            }
                        }).setShowBottom(true)
                        .show(getSupportFragmentManager());
            }
        });
        return view;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Camera and gallery results share one path. Each picked item is compressed asynchronously
        // by Tiny, and only a successful compression with an output path reaches addImgItem.
        if (requestCode == 100 || requestCode == 200) {
            List<LocalMedia> localMedia = PictureSelector.obtainMultipleResult(data);
            for (LocalMedia media : localMedia) {
                Tiny.FileCompressOptions options = new Tiny.FileCompressOptions();
                Tiny.getInstance().source(getMediaPath(media)).asFile().withOptions(options).compress(new FileCallback() {
                    @Override
                    public void callback(boolean isSuccess, String outfile, Throwable t) {
                        //return the compressed file path
                        if (isSuccess && outfile != null)
                            addImgItem(outfile);
                    }
                });
            }

        }
    }

    /**
     * Picks the file to use for a picked item. The compressed path is checked after the cropped
     * one, so it wins when both are set, and the original path is the fallback when neither gives
     * a value.
     */
    private String getMediaPath(LocalMedia media) {
        String path = null;
        if (media.isCut()) {
            path = media.getCutPath();
        }
        if (media.isCompressed()) {
            path = media.getCompressPath();
        }
        return path == null ? media.getPath() : path;
    }

    /**
     * Ignores paths whose file no longer exists. Otherwise it records the file and appends a
     * thumbnail that a long press can remove.
     */
    private void addImgItem(String fileImg) {
        File file = new File(fileImg);
        if (!file.exists())
            return;
        LogUtil.d("fileImg size:" + file.length() / 1024.0 + "kb");
        UploadFileBean uploadFile = new UploadFileBean();
        uploadFile.setFile(file);
        uploadFile.setFileLocalPath(fileImg);
        imgFiles.add(uploadFile);

        View view = LayoutInflater.from(mContext).inflate(R.layout.feedback_img_item, gl_imgs, false);
        // The local path in the tag is the key the remove listener uses to find the matching entry
        // in imgFiles.
        view.setTag(fileImg);
        view.setOnLongClickListener(removeImgListener);
        ImageView imgView = view.findViewById(R.id.iv_img);
        GlideUtil.loadImage(mContext, file, imgView);
        // The add tile is detached before the new thumbnail is appended and re-added after it, so
        // it stays last. Re-adding happens only while fewer than six images exist, so the fifth
        // image keeps the tile but the sixth removes it.
        gl_imgs.removeView(addImgView);
        gl_imgs.addView(view);
        if (imgFiles.size() < 6)
            gl_imgs.addView(addImgView);

    }

    /**
     * Long press on a thumbnail asks for confirmation, then removes both the view and its entry in
     * imgFiles. Returning true consumes the long press.
     */
    private View.OnLongClickListener removeImgListener = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View view) {
            ConfirmDialog.newInstance(false, "", "确定删除此图片吗？", "确定", "取消").setCancelConfirOption(new ConfirmDialog.CancelConfirOption() {

                @Override
                public void confirm() {
                    String fileImg = (String) view.getTag();
                    gl_imgs.removeView(view);
                    // Removes only the first entry whose local path equals the tag, then stops.
                    for (int i = 0; i < imgFiles.size(); i++) {
                        if (fileImg.equals(imgFiles.get(i).getFileLocalPath())) {
                            imgFiles.remove(i);
                            break;
                        }
                    }
                    // The tile is removed before being added again because adding a view that
                    // already has a parent throws. The removal also keeps it at the end when it
                    // was still present.
                    if (imgFiles.size() < 6) {
                        gl_imgs.removeView(addImgView);
                        gl_imgs.addView(addImgView);
                    }
                }

                @Override
                public void cancel() {

                }
            }).setOutCancel(true).setMargin(40).show(getSupportFragmentManager());
            return true;
        }
    };

    /**
     * One handler for every clickable row, dispatched on the view ID.
     */
    @OnClick({R.id.iv_back,R.id.rl_modify_phone,R.id.tv_publish,R.id.type_new_tv,R.id.tv_add_specification,R.id.type_service_tv,
            R.id.ll_need_set_top,R.id.ll_need_tendering,R.id.ll_not_need_set_top,R.id.ll_not_need_tendering,R.id.rl_num_type,R.id.ll_set_top_money })
    public void OnClick(View view){
        switch (view.getId()){
            case R.id.iv_back:
                ClickBack();
                break;
            case R.id.rl_modify_phone:
                showToast("修改手机号");
                break;
            case R.id.type_new_tv:
                // The picker opens only after the presenter has supplied the names; before that
                // the tap does nothing.
                if (NewReleArr != null)
                    showType(1);
                break;
            case R.id.type_service_tv:
                if (ServiceArr != null)
                    showType(2);
                break;
            case R.id.ll_set_top_money:
                showToast("更改费用");
                break;
            // Set-top and tendering each use a pair of radio-like image views. Selecting one side
            // marks it and clears the other; the set-top "need" side also reveals the fee row.
            case R.id.ll_need_set_top:
                iv_need_set_top.setImageResource(R.mipmap.theselectedpoint);
                iv_not_need_set_top.setImageResource(R.mipmap.noselected);
                ll_set_top_money.setVisibility(View.VISIBLE);
                IsSetTop = true;
                break;
            case R.id.ll_not_need_set_top:
                iv_need_set_top.setImageResource(R.mipmap.noselected);
                iv_not_need_set_top.setImageResource(R.mipmap.theselectedpoint);
                ll_set_top_money.setVisibility(View.GONE);
                IsSetTop = false;
                break;
            case R.id.ll_need_tendering:
                iv_need_tendering.setImageResource(R.mipmap.theselectedpoint);
                iv_not_need_tendering.setImageResource(R.mipmap.noselected);
                IsTendering = true;
                break;
            case R.id.ll_not_need_tendering:
                iv_need_tendering.setImageResource(R.mipmap.noselected);
                iv_not_need_tendering.setImageResource(R.mipmap.theselectedpoint);
                IsTendering = false;
                break;
            case R.id.tv_add_specification:
                // At most three specification entries are allowed; the fourth attempt only shows a
                // notice dialog.
                if (parameter_list.size() < 3){
                    AddSpecifications();
                }else {
                    ConfirmDialog.newInstance(false, "", "最多只能添加3条规格参数", "确认", "").setOutCancel(true).setMargin(40).show(getSupportFragmentManager());
                }
                break;
            case R.id.rl_num_type:
                // The dropdown opens only once units have loaded. The chosen position selects the
                // ID from mCompanyIDList, which relies on both lists sharing indexes.
                if (mCompanyList.size() != 0){
                    final PublishUnitCategoryPop pop = new PublishUnitCategoryPop(PurchasePublishActivity.this,rl_num_type.getWidth(), mCompanyList);
                    pop.showAsDropDown(rl_num_type, 0, 0);
                    pop.setOnPopItemClickListener(new PublishUnitCategoryPop.OnPopItemClickListener() {
                        @Override
                        public void onPopItemClick(String str,int pos) {
                            tv_out_put_type.setText(str);
                            UnitId = mCompanyIDList.get(pos);
                            pop.dismiss();
                        }
                    });
                }
                break;
            case R.id.tv_publish:
                Publish();
                break;

        }


    }

    /**
     * Checks the form in a fixed order: title, category, region, specifications, quantity, unit,
     * company requirement, images. It stops at the first failure with a dialog. The checks compare
     * against the empty string, so text made only of spaces passes. Description and qualifications
     * are not checked.
     */
    private void Publish() {
        if ("".equals(et_title.getText().toString())){
            ConfirmDialog.newInstance(false, "", "请填写名称或标题", "确认", "").setOutCancel(true).setMargin(40).show(getSupportFragmentManager());
            return;
        }
        if ("".equals(type_str)){
            ConfirmDialog.newInstance(false, "", "请选择采购类别", "确认", "").setOutCancel(true).setMargin(40).show(getSupportFragmentManager());
            return;
        }
        if ("".equals(et_region.getText().toString())){
            ConfirmDialog.newInstance(false, "", "请填写采购区域", "确认", "").setOutCancel(true).setMargin(40).show(getSupportFragmentManager());
            return;
        }

        if (parameter_list.size() == 0){
            ConfirmDialog.newInstance(false, "", "请填写规格参数", "确认", "").setOutCancel(true).setMargin(40).show(getSupportFragmentManager());
            return;
        }
        if ("".equals(et_num.getText().toString())){
            ConfirmDialog.newInstance(false, "", "请填写采购数量", "确认", "").setOutCancel(true).setMargin(40).show(getSupportFragmentManager());
            return;
        }
        if ("".equals(UnitId)){
            ConfirmDialog.newInstance(false, "", "请选择数量单位", "确认", "").setOutCancel(true).setMargin(40).show(getSupportFragmentManager());
            return;
        }
        if ("".equals(et_company_requirement.getText().toString())){
            ConfirmDialog.newInstance(false, "", "请添加单位要求", "确认", "").setOutCancel(true).setMargin(40).show(getSupportFragmentManager());
            return;
        }
        if (imgFiles.size() == 0){
            ConfirmDialog.newInstance(false, "", "请选择服务图片", "确认", "").setOutCancel(true).setMargin(40).show(getSupportFragmentManager());
            return;
        }

        // Only the files are uploaded here; the release request itself is sent later from
        // uploadFilesSuccess once the presenter returns the uploaded image strings.
        List<File> logos = new ArrayList<>();
        for (UploadFileBean uploadFileBean : imgFiles)
            logos.add(uploadFileBean.getFile());
        mPresenter.uploadFiles(logos);
    }

    // 添加规格参数
    private void AddSpecifications() {
               // Opens a dialog 80% of the screen width. Value rows 2 and 3 are revealed one at a
               // time, each only after the previous value field has text. Confirming stores name
               // plus all three value texts, so hidden rows are stored as empty strings.
               CommonDialog.newInstance()
                .setLayoutId(R.layout.layout_specifications_dialog)
                .setConvertListener(new ViewConvertListener() {
                    @Override

                    public void convertView(ViewHolder holder, final BaseDialog dialog) {
                        final LinearLayout specifications_value2_ll;//第二个编辑输入框布局
                        final LinearLayout specifications_value3_ll;//第三个编辑输入框布局
                        final ImageView add_specifications_img1;//第一个控制增加第二个编辑框按钮
                        final ImageView add_specifications_img2;//第二个控制增加第三个编辑框按钮

                        final EditText et_Specifications_name;//规格名称
                        final EditText et_Specifications_value1;//第一个规格值
                        final EditText et_Specifications_value2;//第二个规格值
                        final EditText et_Specifications_value3;//第三个规格值

                        specifications_value2_ll = holder.getView(R.id.specifications_value2_ll);
                        add_specifications_img1 = holder.getView(R.id.add_specifications_img1);
                        et_Specifications_name = holder.getView(R.id.et_Specifications_name);
                        et_Specifications_value1 = holder.getView(R.id.et_Specifications_value1);

                        holder.setOnClickListener(R.id.add_specifications_img1, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Tapping the plus button while value 1 is empty only shows a
                                // toast and keeps row 2 hidden.
                                if ("".equals(et_Specifications_value1.getText().toString())){
                                    showToast("请输入第一个规格值");
                                }else {
                                    add_specifications_img1.setVisibility(View.GONE);
                                    specifications_value2_ll.setVisibility(View.VISIBLE);
                                }
                            }
                        });
                        et_Specifications_value2 = holder.getView(R.id.et_Specifications_value2);
                        add_specifications_img2 = holder.getView(R.id.add_specifications_img2);
                        specifications_value3_ll = holder.getView(R.id.specifications_value3_ll);

                        holder.setOnClickListener(R.id.add_specifications_img2, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if ("".equals(et_Specifications_value2.getText().toString())){
                                    showToast("请输入第二个规格值");
                                }else {
                                    add_specifications_img2.setVisibility(View.GONE);
                                    specifications_value3_ll.setVisibility(View.VISIBLE);
                                }
                            }
                        });
                        et_Specifications_value3 = holder.getView(R.id.et_Specifications_value3);

                        holder.setOnClickListener(R.id.tv_confirm, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Confirm requires a name and at least one non-empty value;
                                // otherwise a toast is shown and the dialog stays open.
                                if ("".equals(et_Specifications_name.getText().toString())){
                                    showToast("请先输入规格名称");
                                }else if ("".equals(et_Specifications_value1.getText().toString()) && "".equals(et_Specifications_value2.getText().toString()) && "".equals(et_Specifications_value3.getText().toString())){
                                    showToast("请至少输入一个规格值");
                                }else{
                                    parameter_list.add(new SpecificationsParameterData(et_Specifications_name.getText().toString(),et_Specifications_value1.getText().toString(),et_Specifications_value2.getText().toString(),et_Specifications_value3.getText().toString()));
                                    parameterAdapter.notifyDataSetChanged();
                                    dialog.dismiss();
                                }
                            }
                        });

                        holder.setOnClickListener(R.id.tv_cancel, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                            }
                        });


                    }
                })
                .setOutCancel(true).setSize((int) (DisplayUtil.getWindowWidth() * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT)
                .show(getSupportFragmentManager());
    }

    /**
     * Opens a centered dialog whose CustomView is filled by setCustomView with options of the
     * given type, 1 or 2.
     */
    private void showType(final int type) {

        CommonDialog.newInstance().setLayoutId(R.layout.layout_publish_select_type).setConvertListener(new ViewConvertListener() {
            @Override
            public void convertView(ViewHolder holder, final BaseDialog dialog) {

                final CustomView view = holder.getView(R.id.select_custom_view);
                setCustomView(type, view, dialog);

            }
        }).setDimAmout(0.5f).setShowBottom(false).setMargin(50).setAnimStyle(R.style.myDialogWindowAnim)
                .setOutCancel(true)
                .show(getSupportFragmentManager());

    }

    /**
     * Adds one TextView per name from the array for the type. Tapping an option stores its text in
     * type_str, shows it in the sub-type label, turns the matching main tab blue and the other
     * grey, sets SelectType and closes the dialog. Any other type value adds nothing.
     */
    private void setCustomView(int type,final CustomView view,final BaseDialog dialog) {
        if (type == 1){// 1 新品
            for (int i = 0; i < NewReleArr.length; i++){
                textView = new TextView(PurchasePublishActivity.this);
                textView.setText(NewReleArr[i]);
                textView.setBackgroundResource(R.drawable.shape_radius_white_border_gray_5);
                textView.setPadding(20,10,20,10);
                textView.setTextSize(18);
                textView.setTextColor(textView.getResources().getColor(R.color.colorGrayWeak));
                view.addView(textView);
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ll_son.setVisibility(View.VISIBLE);
                        type_son_tv.setVisibility(View.VISIBLE);
                        type_son_tv.setText(((TextView) view).getText().toString());
                        type_new_tv.setTextColor(type_new_tv.getResources().getColor(R.color.white));
                        type_new_tv.setBackgroundResource(R.drawable.shape_radius_blue_5);
                        type_service_tv.setTextColor(type_service_tv.getResources().getColor(R.color.colorGrayWeak));
                        type_service_tv.setBackgroundResource(R.drawable.shape_radius_white_border_gray_5);

                        type_str = ((TextView) view).getText().toString();
                        SelectType = 1;
                        dialog.dismiss();
                    }
                });

            }

        }else if (type == 2){ //2  服务
            for (int i = 0; i < ServiceArr.length; i++){
                textView = new TextView(PurchasePublishActivity.this);
                textView.setText(ServiceArr[i]);
                textView.setBackgroundResource(R.drawable.shape_radius_white_border_gray_5);
                textView.setPadding(20,10,20,10);
                textView.setTextSize(18);
                textView.setTextColor(textView.getResources().getColor(R.color.colorGrayWeak));
                view.addView(textView);
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ll_son.setVisibility(View.VISIBLE);
                        type_son_tv.setVisibility(View.VISIBLE);
                        type_son_tv.setText(((TextView) view).getText().toString());
                        type_new_tv.setTextColor(type_new_tv.getResources().getColor(R.color.colorGrayWeak));
                        type_new_tv.setBackgroundResource(R.drawable.shape_radius_white_border_gray_5);
                        type_service_tv.setTextColor(type_service_tv.getResources().getColor(R.color.white));
                        type_service_tv.setBackgroundResource(R.drawable.shape_radius_blue_5);

                        type_str = ((TextView) view).getText().toString();
                        SelectType = 2;
                        dialog.dismiss();
                    }
                });

            }
        }

    }

    @NonNull
    @Override
    protected PurchasePublishPresenter initPresenter() {
        return PurchasePublishPresenter.newInstance();
    }

    /**
     * Copies type names from the response into NewReleArr and ServiceArr, which also enables the
     * category clicks. It appends unit names and IDs to the two index-aligned lists.
     */
    @Override
    public void getPurchaseProductsSuccess(ReleaseParameterBeen data) {
        final List<ReleaseParameterBeen.NewProductBean> NewProductlist = data.getNewProduct();
        NewReleArr = new String[NewProductlist.size()];
        for (int i = 0; i < NewProductlist.size(); i++){
            NewReleArr[i] = NewProductlist.get(i).getTypeName();
        }

        final List<ReleaseParameterBeen.ServiceBean> Servicelist = data.getService();
        ServiceArr = new String[Servicelist.size()];
        for (int i = 0; i < Servicelist.size(); i++){
            ServiceArr[i] = Servicelist.get(i).getTypeName();
        }

        List<ReleaseParameterBeen.UnitsBean> Unitslist = data.getUnits();
        for (int i = 0; i < Unitslist.size();i++){
            mCompanyList.add(Unitslist.get(i).getUnitName());
            mCompanyIDList.add(Unitslist.get(i).getId());
        }


    }

    /**
     * Both dialog buttons close the screen, since the pickers and unit list cannot work without
     * this data.
     */
    @Override
    public void getPurchaseProductsFailed() {
        ConfirmDialog.newInstance(false, "", "网络飞走了，重新试试吧~", "确认", "取消").setCancelConfirOption(new ConfirmDialog.CancelConfirOption() {

            @Override
            public void confirm() {
                finish();
            }

            @Override
            public void cancel() {
                finish();
            }
        }).setOutCancel(true).setMargin(40).show(getSupportFragmentManager());
    }

    @Override
    public void uploadFilesSuccess(List<String> logoList) {
        // Copies the returned strings into an array in the same order for PurchaseRelease.
        String[] logoStr = new String[logoList.size()];
        for (int i = 0; i < logoList.size(); i++ ){
            logoStr[i] = logoList.get(i);
        }

        String specifications = "";
        // Emits one object per filled value, joined by commas. The count is chosen by whether
        // value 3, then value 2, is non-empty. For name "color" with values "red", "blue" and ""
        // the entry becomes {'color':'red'},{'color':'blue'}, and a final comma follows every
        // entry.
        for (int i = 0; i < parameter_list.size(); i++){ //不传中括号
            if (!"".equals(parameter_list.get(i).getValue3())){
                specifications = specifications + "{'" + parameter_list.get(i).getName() + "':'" + parameter_list.get(i).getValue1() + "'},{'" + parameter_list.get(i).getName() + "':'" + parameter_list.get(i).getValue2() + "'},{'" + parameter_list.get(i).getName() + "':'" + parameter_list.get(i).getValue3() + "'}" + ",";
            }else if (!"".equals(parameter_list.get(i).getValue2())){
                specifications = specifications + "{'" + parameter_list.get(i).getName() + "':'" + parameter_list.get(i).getValue1() + "'},{'" + parameter_list.get(i).getName() + "':'" + parameter_list.get(i).getValue2() + "'}" + ",";
            }else {
                specifications = specifications + "{'" + parameter_list.get(i).getName() + "':'" + parameter_list.get(i).getValue1() + "'}" + ",";
            }
        }

        String tendDrStr;
        if (IsTendering){ //是
            tendDrStr = "1";
        }else { //否
            tendDrStr = "0";
        }

        // The substring drops the last trailing comma. Publish refuses an empty parameter_list, so
        // the string is never empty at this point.
        mPresenter.PurchaseRelease(type_str,et_title.getText().toString(),et_region.getText().toString(),specifications.substring(0,specifications.length()-1),et_num.getText().toString(),UnitId
                        ,tendDrStr,et_describe.getText().toString(),logoStr,et_qualifications.getText().toString(),SelectType + "" ,et_company_requirement.getText().toString());

    }

    /**
     * "Again" starts a new instance of this screen and finishes this one, giving an empty form;
     * the other choice just finishes.
     */
    @Override
    public void PurchaseReleaseSuccess() {

        ConfirmDialog.newInstance(false,"","发布成功！","再次发布","返回首页").setCancelConfirOption(new ConfirmDialog.CancelConfirOption() {
            @Override
            public void confirm() {
                startActivity(PurchasePublishActivity.class);
                finish();
            }
            @Override
            public void cancel() {
                finish();
            }
        }).setOutCancel(true).setMargin(40).show(getSupportFragmentManager());
    }

    /**
     * Asks before leaving; confirming finishes the activity and cancelling leaves the form
     * untouched.
     */
    private void ClickBack(){
        ConfirmDialog.newInstance(false, "", "采购尚未发布\n" +"是否退出？", "确定", "取消").setCancelConfirOption(new ConfirmDialog.CancelConfirOption() {

            @Override
            public void confirm() {
                finish();
            }

            @Override
            public void cancel() {

            }
        }).setOutCancel(true).setMargin(40).show(getSupportFragmentManager());
    }

    /**
     * The default back behaviour is not called, so the system back key also goes through the
     * confirmation dialog instead of closing at once.
     */
    @Override
    public void onBackPressed() {
        ClickBack();
    }
}
