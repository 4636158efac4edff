/*
 * Screen for editing a shop's company name, business hours, address, remarks and up to nine
 * pictures. On start it hides the form, shows loading and asks the presenter for the shop;
 * getShopInfoSuccess fills the fields and adds a tile per hosted picture. Camera or gallery picks
 * return through onActivityResult, are compressed by Tiny and added as local tiles, while imgFiles
 * and the children of gl_imgs are kept in step with the add tile last. On back, haveAlter compares
 * the form with the loaded shop; a confirmed save either uploads local files first and then
 * updates from uploadFileSuccess, or updates directly, and updateSuccess closes the screen.
 */
package com.norbevan.zhixin.module.mine.userSetting.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.norbevan.baselib.base.BaseMvpActivity;
import com.norbevan.baselib.util.GlideUtil;
import com.norbevan.baselib.util.LogUtil;
import com.norbevan.baselib.util.ResourceUtil;
import com.norbevan.baselib.util.StatusBarUtil;
import com.norbevan.baselib.widget.dialog.BaseDialog;
import com.norbevan.baselib.widget.dialog.ViewConvertListener;
import com.norbevan.baselib.widget.dialog.ViewHolder;
import com.norbevan.zhixin.R;
import com.norbevan.zhixin.bean.ShopDetailsBean;
import com.norbevan.zhixin.bean.UploadFileBean;
import com.norbevan.zhixin.module.mine.mineModule.activity.BigImgBrowse;
import com.norbevan.zhixin.module.mine.userSetting.contract.AlterShopInfoContract;
import com.norbevan.zhixin.module.mine.userSetting.model.AlterShopInfoModel;
import com.norbevan.zhixin.module.mine.userSetting.presenter.AlterShopInfoPresenter;
import com.norbevan.zhixin.widget.CommonDialog;
import com.norbevan.zhixin.widget.ConfirmDialog;
import com.norbevan.zhixin.widget.EmptyView;
import com.zxy.tiny.Tiny;
import com.zxy.tiny.callback.FileCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 店铺设置
 */
public class AlterShopInfoActivity extends BaseMvpActivity<AlterShopInfoPresenter, AlterShopInfoModel> implements AlterShopInfoContract.IAlterShopInfoView {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.emptyView)
    EmptyView emptyView;
    @BindView(R.id.view_content)
    ScrollView view_content;
    @BindView(R.id.et_company_name)
    EditText et_company_name;//公司名称
    @BindView(R.id.et_shop_open_time)
    EditText et_shop_open_time;//营业时间
    @BindView(R.id.et_company_address)
    EditText et_company_address;//公司地址
    @BindView(R.id.et_remarks)
    EditText et_remarks;//备注
    @BindView(R.id.gl_imgs)
    GridLayout gl_imgs;//图片
    @BindView(R.id.tv_pic_num)
    TextView tv_pic_num;//图片数量
    /**
     * Trimmed field text, captured by haveAlter when back is pressed; the confirm dialog and
     * uploadFileSuccess send these captured values, not the live field text.
     */
    private String companyName;
    private String shopOpenTime;
    private String companyAddress;
    private String remarks;

    /**
     * One entry per picture tile, in tile order: local picks carry a file and local path, loaded
     * pictures carry only a URL.
     */
    private List<UploadFileBean> imgFiles = new ArrayList<>();//图片列表
    /**
     * Cap on pictures, shown in the counter as e.g. "3/9".
     */
    private int maxImgNum = 9;//图片最大数量
    /**
     * Kept as the last child of gl_imgs while fewer than maxImgNum pictures exist; its tag
     * "addImgView" lets clickImgListener skip it.
     */
    private View addImgView;//添加图片按钮
    /**
     * Null until getShopInfoSuccess runs; haveAlter reads null as no shop set up yet.
     */
    private ShopDetailsBean shopInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_alter_shop_info;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        //设置Toolbar标题
        initTitleBar(mToolbar, "店铺设置");
        StatusBarUtil.setAppBarColor(mActivity, ResourceUtil.getColor(R.color.colorWhite), true);
        // The add tile starts as the only child, so the counter starts at "0/9".
        addImgView = initAddImgItem();
        gl_imgs.addView(addImgView);
        tv_pic_num.setText(imgFiles.size() + "/" + maxImgNum);
    }

    @Override
    protected void initData() {
        super.initData();
        loadData();
    }

    private void loadData() {
        // Form stays hidden until the presenter answers with getShopInfoSuccess or
        // getShopInfoFailed.
        view_content.setVisibility(View.GONE);
        emptyView.showLoading();
        mPresenter.getMyShopInfo();
    }

    @NonNull
    @Override
    protected AlterShopInfoPresenter initPresenter() {
        return AlterShopInfoPresenter.newInstance();
    }

    /**
     * Returns true at the first difference found; the local haveAlter stays false, so reaching the
     * end means no change. As a side effect it stores the trimmed field text used by the later
     * save.
     */
    private boolean haveAlter() {
        boolean haveAlter = false;
        companyName = et_company_name.getText().toString().trim();
        shopOpenTime = et_shop_open_time.getText().toString().trim();
        companyAddress = et_company_address.getText().toString().trim();
        remarks = et_remarks.getText().toString().trim();
        //判断是否修改过
        if (shopInfo != null) {
            if (!shopInfo.getCompanyTitle().equals(companyName) || !shopInfo.getBusinessHours().equals(shopOpenTime)
                    || !shopInfo.getCompanyAdds().equals(companyAddress) || !shopInfo.getRemarks().equals(remarks)) {
                return true;
            }
            //有本地图片则表示修改过
            for (UploadFileBean bean : imgFiles) {
                if (bean.getFile() != null) {
                    return true;
                }
            }
            // Removing a hosted picture shrinks imgFiles below the loaded count, e.g. 3 loaded and
            // 1 removed gives 2 ≠ 3; with no loaded list this check is skipped.
            List<String> originImgs = shopInfo.getCompanyUrlArr();
            if (originImgs != null && originImgs.size() != imgFiles.size()) {
                return true;
            }
        } else {//之前店铺未设置
            // With no shop loaded, any non-empty trimmed field or any picture counts as a change.
            if (!companyName.equals("") || !shopOpenTime.equals("") || !companyAddress.equals("") || !remarks.equals("")) {
                return true;
            }
            if (imgFiles.size() > 0) {
                return true;
            }
        }
        return haveAlter;
    }

    @Override
    public void toolBarBack() {
        back();
    }

    @Override
    public void onBackPressed() {
        back();
    }

    @Override
    public void back() {
        super.back();
        // Unchanged form closes at once; otherwise cancel discards the edits and confirm starts a
        // save whose success closes the screen.
        if (!haveAlter()) {
            AlterShopInfoActivity.this.finish();
        } else {
            ConfirmDialog.newInstance(false, "",
                    "是否保存此次资料编辑？", "确定", "取消")
                    .setCancelConfirOption(new ConfirmDialog.CancelConfirOption() {
                        @Override
                        public void cancel() {
                            AlterShopInfoActivity.this.finish();
                        }

                        @Override
                        public void confirm() {
                            List<File> files = new ArrayList<>();
                            String imgUrlStr = "";
                            // Splits the pictures into new local files and already hosted URLs
                            // joined by ";", e.g. "u1;u2".
                            for (UploadFileBean bean : imgFiles) {
                                if (bean.getFile() != null) {
                                    files.add(bean.getFile());
                                }
                                if (bean.getFileUrl() != null && bean.getFileUrl().length() > 0) {
                                    if (imgUrlStr.length() > 0) {
                                        imgUrlStr += ";";
                                    }
                                    imgUrlStr += bean.getFileUrl();
                                }
                            }
                            // Local files must be uploaded first; uploadFileSuccess then rebuilds
                            // the URL string with the new URLs, so imgUrlStr is only used when
                            // nothing needs uploading.
                            if (files.size() > 0) {
                                mPresenter.uploadFiles(files);
                            } else {
                                mPresenter.updateExternalCompany(companyName, companyAddress, shopOpenTime, remarks, imgUrlStr);
                            }
                        }
                    }).setOutCancel(true).setMargin(40).show(getSupportFragmentManager());
        }
    }

    private View initAddImgItem() {
        // Inflated against gl_imgs for layout params but not attached; the caller adds it.
        View view = LayoutInflater.from(mContext).inflate(R.layout.feedback_img_item, gl_imgs, false);
        view.setTag("addImgView");
        ImageView iv_img = view.findViewById(R.id.iv_img);
        iv_img.setScaleType(ImageView.ScaleType.FIT_XY);
        iv_img.setImageResource(R.mipmap.picture);
        iv_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Bottom dialog offers camera (request 100) or gallery (request 200);
                // onActivityResult handles both the same way.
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
                                        // Gallery allows maxImgNum picks regardless of how many
                                        // pictures exist; addImgItem drops the surplus with a
                                        // toast.
                                        PictureSelector.create(mActivity)
                                                .openGallery(PictureMimeType.ofImage())
                                                .maxSelectNum(maxImgNum)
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
                        })
                        .setShowBottom(true).show(getSupportFragmentManager());
            }
        });
        return view;
    }

    //选择图片之后添加到view里面
    private void addImgItem(String imgPath) {
        // Limit check per picture, e.g. 8 present and 3 picked: the first is added, the other two
        // only show the toast.
        if (imgFiles.size() >= maxImgNum) {
            showToast("最多只能添加" + maxImgNum + "张图片");
            return;
        }
        File fileImg = new File(imgPath);
        // A path whose file is missing is skipped without a message.
        if (!fileImg.exists()) {
            return;
        }
        LogUtil.d("imgPath:" + imgPath + " fileImg size:" + (fileImg.length() / 1024.0) + "kb");
        UploadFileBean bean = new UploadFileBean();
        bean.setFile(fileImg);
        bean.setFileLocalPath(imgPath);
        imgFiles.add(bean);
        View view = LayoutInflater.from(mContext).inflate(R.layout.feedback_img_item, gl_imgs, false);
        // Tag is the path, matched later by clickImgListener and removeImgListener.
        view.setTag(imgPath);
        view.setOnLongClickListener(removeImgListener);
        view.setOnClickListener(clickImgListener);
        ImageView iv_img = view.findViewById(R.id.iv_img);
        GlideUtil.loadImage(mContext, fileImg, R.mipmap.loading_two, iv_img);
        // Remove then re-add keeps the add tile last; a View can have one parent, so adding it
        // while still attached would throw.
        gl_imgs.removeView(addImgView);
        gl_imgs.addView(view);
        // At the cap the add tile is left out, so no further picks can start.
        if (imgFiles.size() < maxImgNum) {
            gl_imgs.addView(addImgView);
        }
        tv_pic_num.setText(imgFiles.size() + "/" + maxImgNum);
    }

    //从URL添加图片
    private void addImgItemFormUrl(String url) {
        // No cap check, counter update or add-tile handling here; getShopInfoSuccess does all
        // three around its loop.
        UploadFileBean bean = new UploadFileBean();
        bean.setFileUrl(url);
        imgFiles.add(bean);
        View view = LayoutInflater.from(mContext).inflate(R.layout.feedback_img_item, gl_imgs, false);
        view.setTag(url);
        view.setOnLongClickListener(removeImgListener);
        view.setOnClickListener(clickImgListener);
        ImageView iv_img = view.findViewById(R.id.iv_img);
        GlideUtil.loadImage(mContext, url, R.mipmap.loading_two, iv_img);
        gl_imgs.addView(view);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes fall through untouched.
        switch (requestCode) {
            case 100:
            case 200:
                // 图片选择结果回调
                final List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                for (LocalMedia media : selectList) {
                    final String imgPath = getMediaPath(media);
                    //压缩文件
                    Tiny.FileCompressOptions fileCompressOptions = new Tiny.FileCompressOptions();
                    // Compression reports through a callback; each non-null output is added via
                    // addImgItem, so tiles appear in callback order.
                    Tiny.getInstance().source(imgPath).asFile().withOptions(fileCompressOptions).compress(new FileCallback() {
                        @Override
                        public void callback(boolean isSuccess, String outfile, Throwable t) {
                            if (outfile != null) {
                                addImgItem(outfile);
                            }
                        }
                    });
                }
                break;
        }
    }

    /**
     * Compressed path wins over cropped path, which wins over the original, e.g. a cropped and
     * compressed pick yields the compressed path.
     */
    private String getMediaPath(LocalMedia media) {
        String path = null;
        if (media.isCut()) {
            path = media.getCutPath();
        }
        if (media.isCompressed()) {
            path = media.getCompressPath();
        }
        if (path == null) {
            path = media.getPath();
        }
        return path;
    }

    /**
     * Given to the empty view on load failure so a tap retries loadData.
     */
    private View.OnClickListener refreshOnClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            loadData();
        }
    };

    /**
     * Collects the tags of all picture tiles, local paths and URLs alike; since the add tile is
     * always last, child index j equals the position in imgUrlArr, so currentIndex points at the
     * tapped picture.
     */
    private View.OnClickListener clickImgListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            String url = (String) v.getTag();
            ArrayList<String> imgUrlArr = new ArrayList<>();//大图展示数据源
            int currentIndex = 0;
            int count = gl_imgs.getChildCount();
            for (int j = 0; j < count; j++) {
                View view = gl_imgs.getChildAt(j);
                String imgUrl = (String) view.getTag();
                if (imgUrl != null && imgUrl.length() > 0 && !imgUrl.equals("addImgView")) {
                    imgUrlArr.add(imgUrl);
                    if (url.equals(imgUrl)) {
                        currentIndex = j;
                    }
                }
            }
            if (imgUrlArr.size() > 0) {
                Bundle bundle = new Bundle();
                bundle.putInt("currentIndex", currentIndex);
                bundle.putStringArrayList("imgUrlArr", imgUrlArr);
                startActivity(BigImgBrowse.class, bundle);
            }
        }
    };

    /**
     * After confirmation removes the tile and the first imgFiles entry whose local path or URL
     * equals the tile's tag.
     */
    private View.OnLongClickListener removeImgListener = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(final View v) {
            ConfirmDialog.newInstance(false, "", "确定删除此图片吗？", "确定", "取消")
                    .setCancelConfirOption(new ConfirmDialog.CancelConfirOption() {
                        @Override
                        public void cancel() {

                        }

                        @Override
                        public void confirm() {
                            String url = (String) v.getTag();
                            gl_imgs.removeView(v);
                            for (int j = 0; j < imgFiles.size(); j++) {
                                UploadFileBean imgFileBean = imgFiles.get(j);
                                //删除本地图
                                if (imgFileBean.getFileLocalPath() != null && url.equals(imgFileBean.getFileLocalPath())) {
                                    imgFiles.remove(j);
                                    break;
                                }
                                //删除网络图
                                if (imgFileBean.getFileUrl() != null && url.equals(imgFileBean.getFileUrl())) {
                                    imgFiles.remove(j);
                                    break;
                                }
                            }
                            tv_pic_num.setText(imgFiles.size() + "/" + maxImgNum);
                            //添加添加图片按钮
                            if (imgFiles.size() < maxImgNum) {
                                gl_imgs.removeView(addImgView);
                                gl_imgs.addView(addImgView);
                            }
                        }
                    }).setOutCancel(true).setMargin(40).show(getSupportFragmentManager());
            // Returning true consumes the long press so the tile's click listener does not also
            // fire.
            return true;
        }
    };

    @Override
    public void getShopInfoSuccess(ShopDetailsBean shopInfo) {
        // Kept for haveAlter's comparison.
        this.shopInfo = shopInfo;
        emptyView.hide();
        view_content.setVisibility(View.VISIBLE);
        et_company_name.setText(shopInfo.getCompanyTitle());
        et_shop_open_time.setText(shopInfo.getBusinessHours());
        et_company_address.setText(shopInfo.getCompanyAdds());
        et_remarks.setText(shopInfo.getRemarks());
        List<String> imgs = shopInfo.getCompanyUrlArr();
        // Add tile is removed before the URL tiles go in so it ends up last; with no pictures the
        // counter keeps its "0/9" from initView.
        if (imgs != null && imgs.size() > 0) {
            gl_imgs.removeView(addImgView);
            for (int i = 0; i < imgs.size(); i++) {
                addImgItemFormUrl(imgs.get(i));
            }
            if (imgFiles.size() < maxImgNum) {
                gl_imgs.addView(addImgView);
            }
            tv_pic_num.setText(imgFiles.size() + "/" + maxImgNum);
        }
    }

    @Override
    public void getShopInfoFailed(String msg) {
        // Shows the error with a retry that reruns loadData.
        emptyView.showEmptyResult("加载失败", msg, refreshOnClick);
    }

    @Override
    public void updateSuccess() {
        showToast("保存成功");
        // Both save paths end here, closing the screen.
        finish();
    }

    @Override
    public void uploadFileSuccess(List<String> fileUrlArr) {
        // Kept hosted URLs come first, then the new ones, e.g. kept "u1" and uploaded ["n1","n2"]
        // give "u1;n1;n2"; hosted entries were never uploaded, so they are taken from imgFiles.
        String imgUrlStr = "";
        //处理已有网络图
        for (UploadFileBean bean : imgFiles) {
            if (bean.getFileUrl() != null && !bean.getFileUrl().equals("")) {
                if (imgUrlStr.length() > 0) {
                    imgUrlStr += ";";
                }
                imgUrlStr += bean.getFileUrl();
            }
        }
        //处理新增网络图
        for (String url : fileUrlArr) {
            if (imgUrlStr.length() > 0) {
                imgUrlStr += ";";
            }
            imgUrlStr += url;
        }
        LogUtil.d("uploadFileSuccess imgUrlStr:" + imgUrlStr);
        mPresenter.updateExternalCompany(companyName, companyAddress, shopOpenTime, remarks, imgUrlStr);
    }
}
