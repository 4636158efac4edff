/*
 * Screen for publishing a new product. On start it asks the presenter for category names and
 * units, and fills the category list and the parallel unit name and id lists. The user fills the
 * form, picks up to six images, adds at most three specification entries and chooses a delivery
 * time. Picked images are compressed with Tiny, then added to imgFiles and shown in the grid.
 * Publish checks the fields in a fixed order and uploads the image files. uploadFilesSuccess then
 * builds the specification string and sends the whole form with the returned image strings through
 * newProductRelease.
 */
package com.norbevan.zhixin.module.publish.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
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
import com.norbevan.zhixin.module.publish.contract.ReleaseNewProductsContract;
import com.norbevan.zhixin.module.publish.model.ReleaseNewProductsModel;
import com.norbevan.zhixin.module.publish.presenter.ReleaseNewProductsPresenter;
import com.norbevan.zhixin.widget.CommonDialog;
import com.norbevan.zhixin.widget.ConfirmDialog;
import com.norbevan.zhixin.widget.PublishGoodsCategoryPop;
import com.norbevan.zhixin.widget.PublishUnitCategoryPop;
import com.zxy.tiny.Tiny;
import com.zxy.tiny.callback.FileCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 类简介：新品发布
 */

public class ProductPublishActivity extends BaseMvpActivity<ReleaseNewProductsPresenter, ReleaseNewProductsModel> implements ReleaseNewProductsContract.IReleaseNewProductsView {

    @BindView(R.id.et_area)
    EditText et_area;
    @BindView(R.id.et_out_put)
    EditText et_out_put;
    @BindView(R.id.et_title)
    EditText et_title;
    @BindView(R.id.et_use_scope)
    EditText et_use_scope;
    @BindView(R.id.et_desc)
    EditText et_desc;
    @BindView(R.id.et_buy_notes)
    EditText et_buy_notes;
    @BindView(R.id.category_tv)
    TextView category_tv;
    @BindView(R.id.et_price)
    EditText et_price;
    @BindView(R.id.tv_out_put_type)
    TextView tv_out_put_type;
    @BindView(R.id.iv_send_good_time_24)
    ImageView iv_send_good_time_24;
    @BindView(R.id.iv_send_good_time_48)
    ImageView iv_send_good_time_48;
    @BindView(R.id.iv_send_good_time_72)
    ImageView iv_send_good_time_72;
    @BindView(R.id.parameter_rv)
    RecyclerView parameter_rv;
    @BindView(R.id.ll_goods_category)
    LinearLayout ll_goods_category;
    @BindView(R.id.iv_category_arrow)
    ImageView iv_category_arrow;
    @BindView(R.id.gl_imgs)
    GridLayout gl_imgs;
    @BindView(R.id.rl_out_put_type)
    RelativeLayout rl_out_put_type;

    private TextView textView;
    /**
     * Category dropdown, built anew each time it opens; kept in a field so a later arrow click can
     * dismiss it.
     */
    private PublishGoodsCategoryPop pop2;
    private List<String> mCategoryList = new ArrayList<>();
    /**
     * Toggle flipped on every arrow click, even when no categories are loaded; true means the next
     * click opens the dropdown.
     */
    private boolean IsCategory = true ;
    /**
     * Unit names and unit ids are filled in the same loop, so index i in both lists is the same
     * unit; the unit pop relies on this.
     */
    private List<String> mCompanyList = new ArrayList<>();
    private List<String> mCompanyIDList = new ArrayList<>();
    /**
     * Empty means no unit chosen yet, and Publish refuses to continue in that case; it is set only
     * from the unit pop.
     */
    private String  UnitId = "";
    /**
     * 0 means no delivery time chosen, which Publish rejects; the 24, 48 and 72 options store 1, 2
     * and 3.
     */
    private int  selectTime = 0 ;
    /**
     * Shared with parameterAdapter, which shows it; the add button keeps it at three entries or
     * fewer.
     */
    private List<SpecificationsParameterData> parameter_list = new ArrayList<>();
    private SpecificationsParameterAdapter parameterAdapter ;
    /**
     * Picked images in the order their compression callbacks arrived; upload order follows this
     * list, and removal finds entries by local path.
     */
    private List<UploadFileBean> imgFiles = new ArrayList<>();
    /**
     * The single add tile; it is moved to the end of the grid after each image and left out once
     * six images are present.
     */
    private View addImgView ;

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // The adapter holds the same parameter_list instance, so the notifyDataSetChanged call
        // after adding an entry is enough to show it.
        parameterAdapter = new SpecificationsParameterAdapter(parameter_list,ProductPublishActivity.this);
        parameter_rv.setAdapter(parameterAdapter);
        parameter_rv.setLayoutManager(new LinearLayoutManager(this));

        addImgView  = initAddImgItem();
        // A 2 by 3 grid gives six cells, which matches the six-image limit; at first it holds only
        // the add tile.
        gl_imgs.setRowCount(2);
        gl_imgs.setColumnCount(3);
        gl_imgs.addView(addImgView);
    }

    /**
     * Inflates the add tile from the same item layout as image tiles. Clicking it opens a bottom
     * dialog: take photo starts the camera with request 100, pick photo opens the gallery with
     * request 200, and cancel just closes it.
     */
    private View initAddImgItem(){
        View view = LayoutInflater.from(mContext).inflate(R.layout.feedback_img_item, gl_imgs,false);
        ImageView ivImg = view.findViewById(R.id.iv_img);
        ivImg.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ivImg.setImageResource(R.mipmap.picture);
        ivImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
                                                .enablePreviewAudio(false) // 是否播放音频
                                                .imageFormat(".png")// 拍照保存图片格式后缀,默认jpeg
                                                .isGif(false)// 是否显示gif图片，默认false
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
                        })
                        .setShowBottom(true)
                        .show(getSupportFragmentManager());
            }
        });
        return view;
    }

    /**
     * Handles camera and gallery results the same way, and ignores every other request code. Each
     * picked item is compressed on its own, and images are added as their callbacks return, so
     * their order may differ from the pick order.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        List<LocalMedia> result;
        switch (requestCode) {
            case 100:
            case 200:
                result = PictureSelector.obtainMultipleResult(data);
                for(final LocalMedia media : result){
                    Tiny.FileCompressOptions options = new Tiny.FileCompressOptions();
                    Tiny.getInstance().source(getMediaPath(media)).asFile().withOptions(options)
                            .compress(new FileCallback() {
                                @Override
                                public void callback(boolean isSuccess, String path, Throwable t) {
                                    // The image is added from the compression callback when it
                                    // gave a path. addImgItem drops any path whose file does not
                                    // exist.
                                    if (path == null) return;
                                    addImgItem(path);
                                }
                            });
                }
                break;
        }
    }

    /**
     * Chooses one path per item. The compressed path wins over the cut path because its check
     * comes second and overwrites; the original path is used when neither gave one. For example,
     * an item that is both cut and compressed yields its compressed path.
     */
    private String getMediaPath(LocalMedia media){
        String mediaPath = null;
        if (media.isCut()) {
            //裁剪过
            mediaPath = media.getCutPath();
        }
        if (media.isCompressed()) {
            // 压缩过,此时返回的是：压缩后的图片路径
            mediaPath = media.getCompressPath();
        }
        if(mediaPath == null){
            mediaPath = media.getPath();
        }
        //LocalMedia 里面返回三种path
        //1.media.getPath(); 为原图path
        //2.media.getCutPath();为裁剪后path，需判断media.isCut();是否为true
        //3.media.getCompressPath();为压缩后path，需判断media.isCompressed();是否为true
        return mediaPath;
    }

    /**
     * Sizes the category dropdown to fill the space from the bottom of the category row to the
     * bottom of the screen, then shows it right under the row. For example, screen height 1920,
     * row top at y 400 and row height 120 give a height of 1400.
     */
    private void getPopuHeight(){
        int width = getWindowManager().getDefaultDisplay().getWidth();
        int height = getWindowManager().getDefaultDisplay().getHeight();
        int[] location = new int[2];
        ll_goods_category.getLocationOnScreen(location);
        int x = location[0];
        int y = location[1];
        int new_height = height - y - ll_goods_category.getHeight();
        pop2 = new PublishGoodsCategoryPop(getBaseContext(), new_height, mCategoryList);
        pop2.showAsDropDown(ll_goods_category, 0, 0);
        pop2.setOnPopItemClickListener(new PublishGoodsCategoryPop.OnPopItemClickListener() {
            @Override
            public void onPopItemClick(View view, String s, int positon) {
                // Publish later reads the category from this TextView's text, so the chosen name
                // here is also what gets sent.
                category_tv.setVisibility(View.VISIBLE);
                category_tv.setText(s);
                pop2.dismiss();
            }
        });
    }

    /**
     * Adds one picked image: it skips paths with no file behind them, records the file and its
     * path, and adds a tile whose tag holds the path so the remove listener can find the matching
     * entry.
     */
    private void addImgItem(String fileImg){
        File file = new File(fileImg);
        if(!file.exists()){
            return ;
        }
        LogUtil.d("fileImg size:"+file.length()/1024.0+"kb");
        UploadFileBean uploadFileBean = new UploadFileBean();
        uploadFileBean.setFile(file);
        uploadFileBean.setFileLocalPath(fileImg);
        imgFiles.add(uploadFileBean);
        View view = LayoutInflater.from(mContext).inflate(R.layout.feedback_img_item, gl_imgs,false);
        view.setTag(fileImg);
        view.setOnLongClickListener(removeImgListener);
        ImageView ivImg = view.findViewById(R.id.iv_img);
        GlideUtil.loadImage(mContext,file,ivImg);
        // Taking the add tile out and putting it back keeps it last in the grid. For example, the
        // fifth image leaves the size at 5, so the tile returns; after the sixth it stays out.
        gl_imgs.removeView(addImgView);
        gl_imgs.addView(view);
        if(imgFiles.size()<6){
            gl_imgs.addView(addImgView);
        }
    }

    /**
     * Long-pressing an image tile asks for confirmation, then removes the tile and the first
     * imgFiles entry whose local path equals the tile's tag. If two entries share a path, only the
     * first is removed.
     */
    private View.OnLongClickListener removeImgListener = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(final View view) {
            ConfirmDialog.newInstance(false, "", "确定删除此图片吗？", "确定", "取消")
                    .setCancelConfirOption(new ConfirmDialog.CancelConfirOption() {
                        @Override
                        public void confirm() {
                            String fileImgPath = (String) view.getTag();
                            gl_imgs.removeView(view);
                            for(int i=0;i<imgFiles.size();++i){
                                if(fileImgPath.equals(imgFiles.get(i).getFileLocalPath())){
                                    imgFiles.remove(i);
                                    break;
                                }
                            }
                            // Below six images the add tile is removed and added again, which
                            // brings it back if it was hidden and keeps it at the end.
                            if(imgFiles.size()<6){
                                gl_imgs.removeView(addImgView);
                                gl_imgs.addView(addImgView);
                            }
                        }

                        @Override
                        public void cancel() {

                        }
                    })
                    .setOutCancel(true)
                    .setMargin(40)
                    .show(getSupportFragmentManager());
            // Returning true consumes the long press, so no normal click follows it.
            return true;
        }
    };

    @Override
    protected void initData() {
        super.initData();
        // The result comes back asynchronously through getReleaseNewProductsSuccess or
        // getReleaseNewProductsFailed; until then the category and unit pops have nothing to show.
        mPresenter.getReleaseNewProducts();
    }

    @NonNull
    @Override
    protected ReleaseNewProductsPresenter initPresenter() {
        return  ReleaseNewProductsPresenter.newInstance();
    }

    @OnClick({R.id.iv_back, R.id.tv_add_specification,R.id.tv_publish,R.id.rl_out_put_type,R.id.ll_send_good_time_24,
            R.id.ll_send_good_time_48,R.id.ll_send_good_time_72,R.id.iv_category_arrow,2131296634})
    public void onClick(View view) {
        // Routes every bound click; the three delivery rows differ only in which icon they mark
        // and which code they store.
        switch (view.getId()) {
            case R.id.iv_back:
                ClickBack();
                break;
            case R.id.iv_category_arrow:
                // The arrow alternates between opening and closing the dropdown. With categories
                // loaded, the first click opens it and the second dismisses it; with none loaded,
                // a click only dismisses any old pop and flips the flag.
                if(mCategoryList.size() != 0){
                    if(IsCategory){
                        getPopuHeight();
                    }else if(pop2 != null){
                        pop2.dismiss();
                    }
                }else if(pop2 != null){
                    pop2.dismiss();
                }
                IsCategory = !IsCategory ;
                break;
            case R.id.tv_add_specification:
                // At most three specification entries; the limit matches the three-entry handling
                // in uploadFilesSuccess.
                if(parameter_list.size() < 3){
                    AddSpecifications();
                }else{
                    ConfirmDialog.newInstance(false, "", "最多只能添加3条规格参数", "确认", "")
                            .setOutCancel(true)
                            .setMargin(40)
                            .show(getSupportFragmentManager());
                }
                break;
            case R.id.rl_out_put_type:
                // The unit pop opens only after units have loaded, and it is as wide as the row. A
                // pick sets the shown unit name and looks up UnitId at the same position in the id
                // list.
                if(mCompanyList.size() != 0){
                    int popwidth = rl_out_put_type.getWidth();
                    PublishUnitCategoryPop pop = new PublishUnitCategoryPop(this,
                            popwidth,mCompanyList);
                    pop.showAsDropDown(rl_out_put_type, 0, 0);
                    pop.setOnPopItemClickListener(new PublishUnitCategoryPop.OnPopItemClickListener() {
                        @Override
                        public void onPopItemClick(String result,int pos) {
                            tv_out_put_type.setText(result);
                            UnitId = mCompanyIDList.get(pos);
                            pop.dismiss();
                        }
                    });
                }
                break;
            case R.id.tv_publish:
                Publish();
                break;
            case R.id.ll_send_good_time_24:
                setSendGoodTime(iv_send_good_time_24,1);
                break;
            case R.id.ll_send_good_time_48:
                setSendGoodTime(iv_send_good_time_48,2);
                break;
            case R.id.ll_send_good_time_72:
                setSendGoodTime(iv_send_good_time_72,3);
                break;
            default:
                break;
        }
    }

    /**
     * Checks fields in this order: title, category, use scope, specifications, price, unit, yearly
     * output, origin, images, delivery time. The first failure shows its dialog and stops. Only an
     * exactly empty string counts as missing, so text made of spaces passes. Description and buy
     * notes are not required. If every check passes, it uploads the image files in imgFiles order,
     * and publishing goes on in uploadFilesSuccess.
     */
    private void Publish(){
        if("".equals(et_title.getText().toString())){
            ConfirmDialog.newInstance(false, "", "请输入新品标题", "确认", "")
                    .setOutCancel(true)
                    .setMargin(40)
                    .show(getSupportFragmentManager());
        }else{
            if("".equals(category_tv.getText().toString())){
                ConfirmDialog.newInstance(false, "", "请选择新品类别", "确认", "")
                        .setOutCancel(true)
                        .setMargin(40)
                        .show(getSupportFragmentManager());
            }else{
                if("".equals(et_use_scope.getText().toString())){
                    ConfirmDialog.newInstance(false, "", "请输入新品适用范围", "确认", "")
                            .setOutCancel(true)
                            .setMargin(40)
                            .show(getSupportFragmentManager());
                }else{
                    if(parameter_list.size() == 0){
                        ConfirmDialog.newInstance(false, "", "请添加规格参数", "确认", "")
                                .setOutCancel(true)
                                .setMargin(40)
                                .show(getSupportFragmentManager());
                    }else{
                        if("".equals(et_price.getText().toString())){
                            ConfirmDialog.newInstance(false, "", "请填写单价", "确认", "")
                                    .setOutCancel(true)
                                    .setMargin(40)
                                    .show(getSupportFragmentManager());
                        }else{
                            if("".equals(UnitId)){
                                ConfirmDialog.newInstance(false, "", "请选择数量单位", "确认", "")
                                        .setOutCancel(true)
                                        .setMargin(40)
                                        .show(getSupportFragmentManager());
                            }else{
                                if("".equals(et_out_put.getText().toString())){
                                    ConfirmDialog.newInstance(false, "", "请填写年产量", "确认", "")
                                            .setOutCancel(true)
                                            .setMargin(40)
                                            .show(getSupportFragmentManager());

                                }else{
                                    if("".equals(et_area.getText().toString())){
                                        ConfirmDialog.newInstance(false, "", "请填写产地", "确认", "")
                                                .setOutCancel(true)
                                                .setMargin(40)
                                                .show(getSupportFragmentManager());
                                    }else{
                                        if(imgFiles.size() == 0){
                                            ConfirmDialog.newInstance(false, "", "请添加新品图片", "", "")
                                                    .setOutCancel(true)
                                                    .setMargin(40)
                                                    .show(getSupportFragmentManager());
                                        }else{
                                            if(selectTime == 0){
                                                ConfirmDialog.newInstance(false, "", "请选择发货时间", "确认", "")
                                                        .setOutCancel(true)
                                                        .setMargin(40)
                                                        .show(getSupportFragmentManager());
                                            }else{
                                                // The presenter gets only the File objects; the
                                                // local paths stay behind in imgFiles for the grid.
                                                List<File> imgList = new ArrayList<>();
                                                for (UploadFileBean uploadFileBean : imgFiles) {
                                                    imgList.add(uploadFileBean.getFile());
                                                }
                                                mPresenter.uploadFiles(imgList);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Clears all three icons before marking the chosen one, so only the most recent choice shows
     * as selected and is stored in selectTime.
     */
    private void setSendGoodTime(ImageView view,int info){
        iv_send_good_time_24.setImageResource(R.mipmap.noselected);
        iv_send_good_time_48.setImageResource(R.mipmap.noselected);
        iv_send_good_time_72.setImageResource(R.mipmap.noselected);
        view.setImageResource(R.mipmap.theselectedpoint);
        selectTime = info ;
    }

    /**
     * Opens a dialog for one specification entry: a name and up to three values. The second and
     * third value rows appear one at a time, each only after the value before it has text. Confirm
     * needs a name and at least one non-empty value. It then stores all three value strings, empty
     * ones included, which uploadFilesSuccess reads to decide how many pairs to send.
     */
    private void AddSpecifications(){
        CommonDialog.newInstance().setLayoutId(R.layout.layout_specifications_dialog)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, final BaseDialog dialog) {
                        final LinearLayout specifications_value2_ll = (LinearLayout) holder.getView(R.id.specifications_value2_ll);
                        final ImageView add_specifications_img1 = (ImageView) holder.getView(R.id.add_specifications_img1);
                        final EditText et_Specifications_name = (EditText) holder.getView(R.id.et_Specifications_name);
                        final EditText et_Specifications_value1 = (EditText) holder.getView(R.id.et_Specifications_value1);
                        holder.setOnClickListener(R.id.add_specifications_img1, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if("".equals(et_Specifications_value1.getText().toString())){
                                    showToast("请输入第一个规格值");
                                }else{
                                    add_specifications_img1.setVisibility(View.GONE);
                                    specifications_value2_ll.setVisibility(View.VISIBLE);
                                }

                            }
                        });
                        final EditText et_Specifications_value2 = (EditText) holder.getView(R.id.et_Specifications_value2);
                        final ImageView add_specifications_img2 = (ImageView) holder.getView(R.id.add_specifications_img2);
                        final LinearLayout specifications_value3_ll = (LinearLayout) holder.getView(R.id.specifications_value3_ll);
                        holder.setOnClickListener(R.id.add_specifications_img2, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if("".equals(et_Specifications_value2.getText().toString())){
                                    showToast("请输入第二个规格值");
                                }else{
                                    add_specifications_img2.setVisibility(View.GONE);
                                    specifications_value3_ll.setVisibility(View.VISIBLE);
                                }
                            }
                        });
                        final EditText et_Specifications_value3 = (EditText) holder.getView(R.id.et_Specifications_value3);
                        holder.setOnClickListener(R.id.tv_confirm, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if("".equals(et_Specifications_name.getText().toString())){
                                    showToast("请先输入规格名称");
                                }else{
                                    if("".equals(et_Specifications_value1.getText().toString()) && "".equals(et_Specifications_value2.getText().toString()) && "".equals(et_Specifications_value3.getText().toString())){
                                        showToast("请至少输入一个规格值");
                                    }else{
                                        parameter_list.add(new SpecificationsParameterData(et_Specifications_name.getText().toString(),et_Specifications_value1.getText().toString(),et_Specifications_value2.getText().toString(),et_Specifications_value3.getText().toString()));
                                        parameterAdapter.notifyDataSetChanged();
                                        dialog.dismiss();
                                    }
                                }
                            }
                        });
                        holder.setOnClickListener(R.id.tv_cancel, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                    }
                })
                .setOutCancel(true)
                .setSize((int) (DisplayUtil.getWindowWidth()*0.8),-2)
                .show(getSupportFragmentManager());
    }

    /**
     * Appends category names, then appends unit names and ids in the same loop so the two unit
     * lists stay aligned by index. It adds to the lists without clearing them first.
     */
    @Override
    public void getReleaseNewProductsSuccess(ReleaseParameterBeen releaseParameterBeens) {
        List<ReleaseParameterBeen.NewProductBean> goodCategoryList = releaseParameterBeens.getNewProduct();
        for(int i=0;i<goodCategoryList.size();i++){
            mCategoryList.add(goodCategoryList.get(i).getTypeName());
        }
        List<ReleaseParameterBeen.UnitsBean> companyList = releaseParameterBeens.getUnits();
        for(int i=0;i<companyList.size();i++){
            mCompanyList.add(companyList.get(i).getUnitName());
            mCompanyIDList.add(companyList.get(i).getId());
        }
    }

    /**
     * Both buttons close the screen, since the category and unit pickers cannot work without this
     * data.
     */
    @Override
    public void getReleaseNewProductsFailed() {
        ConfirmDialog.newInstance(false, "", "网络飞走了，重新试试吧~", "确认", "取消")
                .setCancelConfirOption(new ConfirmDialog.CancelConfirOption() {
                    @Override
                    public void confirm() {
                        finish();
                    }

                    @Override
                    public void cancel() {
                        finish();
                    }
                })
                .setOutCancel(true)
                .setMargin(40)
                .show(getSupportFragmentManager());
    }

    /**
     * Runs after the images have uploaded. It copies the returned image strings into an array,
     * then builds the specification string. Each entry turns into one {'name':'value'} pair per
     * value, and the pairs end with a comma.
     */
    @Override
    public void uploadFilesSuccess(List<String> file) {
        String[] image = new String[file.size()];
        for(int i=0;i<file.size();i++){
            image[i] = file.get(i);
        }
        Log.d("tag","标题--------------->"+et_title.getText().toString());
        Log.d("tag","商品类别--------------->"+category_tv.getText().toString());
        Log.d("tag","适用范围--------------->"+et_use_scope.getText().toString());
        String parameter = "";
        for(int i=0;i<parameter_list.size();i++){
            // How many pairs an entry gives depends on value3, then value2. For example, name
            // color with values red, blue and empty gives {'color':'red'},{'color':'blue'}, while
            // a non-empty value3 gives all three pairs.
            if("".equals(parameter_list.get(i).getValue3())){
                if("".equals(parameter_list.get(i).getValue2())){
                    parameter += "{'"+parameter_list.get(i).getName()+"':'"+parameter_list.get(i).getValue1()+"'}," ;
                }else{
                    parameter += "{'"+parameter_list.get(i).getName()+"':'"+parameter_list.get(i).getValue1()+"'},"+"{'"+parameter_list.get(i).getName()+"':'"+parameter_list.get(i).getValue2()+"'}," ;
                }
            }else{
                parameter += "{'"+parameter_list.get(i).getName()+"':'"+parameter_list.get(i).getValue1()+"'},"+"{'"+parameter_list.get(i).getName()+"':'"+parameter_list.get(i).getValue2()+"'}," +"{'"+parameter_list.get(i).getName()+"':'"+parameter_list.get(i).getValue3()+"'}," ;
            }
        }
        // Cutting the last character removes the trailing comma. Publish has already made sure
        // parameter_list is not empty, so the string has at least one pair to shorten.
        Log.d("tag","规格参数--------------->"+parameter.substring(0,parameter.length()-1));
        Log.d("tag","单价--------------->"+et_price.getText().toString());
        Log.d("tag","年产量--------------->"+et_out_put.getText().toString()+tv_out_put_type.getText().toString());
        Log.d("tag","产地--------------->"+et_area.getText().toString());
        Log.d("tag","描述--------------->"+et_desc.getText().toString());
        Log.d("tag","须知--------------->"+et_buy_notes.getText().toString());
        Log.d("tag","图片--------------->"+image);
        Log.d("tag","时间--------------->"+selectTime);
        // Sends the category as its display text rather than an id, while the unit goes as UnitId
        // and the delivery time as the code 1, 2 or 3.
        mPresenter.newProductRelease(category_tv.getText().toString(),et_title.getText().toString(),et_use_scope.getText().toString(),parameter.substring(0,parameter.length()-1),
                et_price.getText().toString(),UnitId,et_out_put.getText().toString(),et_area.getText().toString(),selectTime,et_desc.getText().toString(),et_buy_notes.getText().toString(),image);
    }

    /**
     * Confirm (publish again) starts a fresh instance of this screen with an empty form and closes
     * this one; cancel only closes it.
     */
    @Override
    public void newProductReleaseSuccess() {
        ConfirmDialog.newInstance(false, "", "发布成功！", "再次发布", "返回首页")
                .setCancelConfirOption(new ConfirmDialog.CancelConfirOption() {
                    @Override
                    public void confirm() {
                        startActivity(ProductPublishActivity.class);
                        finish();
                    }

                    @Override
                    public void cancel() {
                        finish();
                    }

                })
                .setOutCancel(true)
                .setMargin(40)
                .show(getSupportFragmentManager());
    }

    /**
     * Asks before leaving, because leaving drops the unsaved form; only confirm closes the screen.
     */
    private void ClickBack(){
        ConfirmDialog.newInstance(false, "", "新品尚未发布\n是否退出？", "确定", "取消")
                .setCancelConfirOption(new ConfirmDialog.CancelConfirOption() {
                    @Override
                    public void confirm() {
                        finish();
                    }
                    @Override
                    public void cancel() {
                    }
                })
                .setOutCancel(true)
                .setMargin(40)
                .show(getSupportFragmentManager());
    }

    @Override
    public void onBackPressed() {
        // The system back button goes through the same confirmation, so back alone does not leave
        // the screen.
        ClickBack();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_product_publish;
    }

}
