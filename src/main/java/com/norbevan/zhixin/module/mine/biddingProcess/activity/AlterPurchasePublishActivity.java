/*
 * Lets the user edit an existing purchase listing, loaded by the id passed in the intent, and
 * resubmit it with up to nine pictures. initData and loadData ask the presenter for details.
 * loadDetailsSuccess then fills the form and builds the picture grid, while loadDetailsFailed
 * offers a retry. Pictures live both in imgFiles and as grid views tagged with their URL or local
 * path, and the click, long-click, camera and gallery handlers keep the two in step. Submitting
 * goes through postClick, then uploadFiles and uploadFilesSuccess when new pictures exist, then
 * updatePur, whose success callback returns a result and finishes the activity.
 */
package com.norbevan.zhixin.module.mine.biddingProcess.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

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
import com.norbevan.zhixin.bean.BiddingDetailsBean;
import com.norbevan.zhixin.bean.UploadFileBean;
import com.norbevan.zhixin.module.mine.biddingProcess.contract.AlterPurchasePublishContract;
import com.norbevan.zhixin.module.mine.biddingProcess.model.AlterPurchasePublishModel;
import com.norbevan.zhixin.module.mine.biddingProcess.presenter.AlterPurchasePublishPresenter;
import com.norbevan.zhixin.module.mine.mineModule.activity.BigImgBrowse;
import com.norbevan.zhixin.widget.CommonDialog;
import com.norbevan.zhixin.widget.ConfirmDialog;
import com.norbevan.zhixin.widget.EmptyView;
import com.zxy.tiny.Tiny;
import com.zxy.tiny.callback.FileCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AlterPurchasePublishActivity extends BaseMvpActivity<AlterPurchasePublishPresenter,AlterPurchasePublishModel> implements AlterPurchasePublishContract.IAlterPurchasePublishView {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.emptyView)
    EmptyView emptyView;
    @BindView(R.id.view_content)
    NestedScrollView view_content;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_release_type)
    TextView tv_release_type;
    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.tv_need_tendering)
    TextView tv_need_tendering;
    @BindView(R.id.et_region)
    EditText et_region;
    @BindView(R.id.tv_specification)
    TextView tv_specification;
    @BindView(R.id.et_qualifications)
    EditText et_qualifications;
    @BindView(R.id.et_company_requirement)
    EditText et_company_requirement;
    @BindView(R.id.et_describe)
    EditText et_describe;
    @BindView(R.id.gl_imgs)
    GridLayout gl_imgs;

    /**
     * Result code sent back by updatePurSuccess, together with the extra alterSuccess set to 1.
     */
    public static final int alterPurResultCode = 1009;

    private String id;
    /**
     * Holds one entry per picture in the grid, in grid order. Server entries hold only a URL;
     * device entries hold a File and its local path. Grid views carry that URL or path as their
     * tag, which is how the click and long-click handlers match a view to its entry.
     */
    private List<UploadFileBean> imgFiles;
    /**
     * Upper bound on imgFiles. The add-picture item is shown only while the count is below it.
     */
    private int maxImgNum = 9;
    /**
     * The single add-picture item. It is inflated once and moved to the end of the grid whenever
     * the pictures change.
     */
    private View addImgView;

    /**
     * Form values read in postClick are kept in fields because uploadFilesSuccess, which runs
     * after the upload, sends them again.
     */
    String regionStr;
    String describeStr;
    String qualificationsStr;
    String companyRequirementStr;

    public AlterPurchasePublishActivity() {
        this.imgFiles = new ArrayList<>();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initTitleBar(mToolbar,"修改采购");
        StatusBarUtil.setAppBarColor(mActivity, ResourceUtil.getColor(R.color.colorBlue),false);
        // loadDetailsSuccess adds this view to the grid, so it has to exist before details arrive.
        addImgView = initAddImgItem();
    }

    @Override
    protected void initData() {
        super.initData();
        id = getIntent().getStringExtra("id");
        // A missing or empty id shows an error in place of the form, and no request is sent.
        if (id == null || id.length() == 0) {
            view_content.setVisibility(View.GONE);
            emptyView.showEmptyResult("数据有误","采购ID有误");
            return;
        }
        loadData();
    }

    /**
     * Hides the form and shows a loading state until loadDetailsSuccess or loadDetailsFailed
     * replaces it. The retry click in the error view also calls this.
     */
    private void loadData() {
        view_content.setVisibility(View.GONE);
        emptyView.showLoading();
        mPresenter.getBiddingDetailsInfo(id);
    }

    @NonNull
    @Override
    protected AlterPurchasePublishPresenter initPresenter() {
        return AlterPurchasePublishPresenter.newInstance();
    }

    @OnClick(R.id.btn_post)
    void postClick(View view) {
        // Only region and company requirement are checked. Description and qualifications may be
        // sent as empty strings.
        regionStr = et_region.getText().toString().trim();
        describeStr = et_describe.getText().toString().trim();
        qualificationsStr = et_qualifications.getText().toString().trim();
        companyRequirementStr = et_company_requirement.getText().toString().trim();
        if (regionStr.length() == 0) {
            showToast("采购区域不能为空");
            return;
        }
        if (companyRequirementStr.length() == 0) {
            showToast("单位要求不能为空");
            return;
        }
        // Splits pictures into local files still to upload and URLs already on the server, joined
        // with ";". With URLs a and b and no local file, imgUrlStr becomes "a;b" and is sent
        // directly.
        List<File> fileImgList = new ArrayList<>();
        String imgUrlStr = "";
        for (UploadFileBean imgFile :
                this.imgFiles) {
            if (imgFile.getFile() != null) {
                fileImgList.add(imgFile.getFile());
            }
            if (imgFile.getFileUrl() != null && imgFile.getFileUrl().length() > 0) {
                if (imgUrlStr.length() > 0) {
                    imgUrlStr += ";";
                }
                imgUrlStr += imgFile.getFileUrl();
            }
        }
        // When any file needs uploading, the URL string built here is not used; uploadFilesSuccess
        // rebuilds it after the upload.
        if (fileImgList.size() > 0) {
            // 需要上传文件
            mPresenter.uploadFiles(fileImgList);
        } else {
            // 不需要上传文件
            mPresenter.updatePur(id,regionStr,imgUrlStr,qualificationsStr,companyRequirementStr,describeStr);
        }
    }

    @Override
    public void loadDetailsSuccess(BiddingDetailsBean data) {
        emptyView.hide();
        view_content.setVisibility(View.VISIBLE);
        tv_title.setText(data.getReleaseName());
        tv_release_type.setText(data.getReleaseTypeId());
        tv_num.setText("" + data.getPurchaseNumber());
        // Any value other than 1 shows the not-needed text.
        if (data.getIsTendering() == 1) {
            tv_need_tendering.setText("需要");
        } else {
            tv_need_tendering.setText("不需要");
        }
        et_region.setText(data.getRegion());
        et_describe.setText(data.getDescribes());
        et_qualifications.setText(data.getRequirement());
        et_company_requirement.setText(data.getComRequirement());

        // Rebuilds the grid from the server URLs, then appends the add item unless the picture
        // count has reached the cap.
        gl_imgs.removeAllViews();
        List<String> pictrueUrlList = data.getPictrueUrlList();
        if (pictrueUrlList != null && pictrueUrlList.size() > 0) {
            for (int i = 0;i < pictrueUrlList.size();i++) {
                addImgItemFormUrl(pictrueUrlList.get(i));
            }
        }
        if (this.imgFiles.size() < this.maxImgNum) {
            gl_imgs.addView(addImgView);
        }


        // Joins every key:value pair of every map with newlines. For [{a=1},{b=2}] the text
        // becomes "a:1\nb:2". The text view is set after each map, so it ends with the full
        // string.
        List<Map<String, String>> specificationList = data.getSpecificationList();
        String specificationStr = "";
        for (Map<String, String> map :
                specificationList) {
            for (Map.Entry<String, String> entry :
                    map.entrySet()) {
                if (specificationStr.length() > 0) {
                    specificationStr += "\n";
                }
                specificationStr = specificationStr + entry.getKey() + ":" + entry.getValue();
            }
            tv_specification.setText(specificationStr);
        }

    }

    @Override
    public void loadDetailsFailed(String errorStr) {
        // Passes refreshOnClick so the user can retry the request from the error view.
        emptyView.showEmptyResult("加载失败",errorStr,refreshOnClick);
    }

    @Override
    public void uploadFilesSuccess(List<String> paths) {
        // Builds the full URL list: existing server URLs first, in imgFiles order, then the
        // uploaded paths in the order they are returned. With an existing URL a and uploaded paths
        // p and q, the string is "a;p;q".
        String imgUrlStr = "";
        for (UploadFileBean imgFile :
                this.imgFiles) {
            if (imgFile.getFileUrl() != null && !imgFile.getFileUrl().equals("")) {
                if (imgUrlStr.length() > 0) {
                    imgUrlStr += ";";
                }
                imgUrlStr += imgFile.getFileUrl();
            }
        }

        for (String path :
                paths) {
            if (imgUrlStr.length() > 0) {
                imgUrlStr += ";";
            }
            imgUrlStr += path;
        }

        LogUtil.d("uploadFileSuccess imgUrlStr:" + imgUrlStr);
        mPresenter.updatePur(id,regionStr,imgUrlStr,qualificationsStr,companyRequirementStr,describeStr);
    }

    @Override
    public void updatePurSuccess() {
        showToast("修改成功");

        // The caller receives result code 1009 and alterSuccess 1 in the returned Intent.
        Intent intent = new Intent();
        intent.putExtra("alterSuccess",1);
        setResult(alterPurResultCode,intent);

        this.finish();
    }

    private View.OnClickListener refreshOnClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            loadData();
        }
    };

    private View initAddImgItem() {
        View view = LayoutInflater.from(this.mContext).inflate(R.layout.feedback_img_item, this.gl_imgs, false);
        // This tag lets clickImgListener skip the add item when it collects picture paths.
        view.setTag("addImgView");
        ImageView iv_img = view.findViewById(R.id.iv_img);
        iv_img.setScaleType(ImageView.ScaleType.FIT_XY);
        iv_img.setImageResource(R.mipmap.picture);
        iv_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens a bottom dialog with take-photo, pick-photo and cancel choices; each
                // choice dismisses the dialog first.
                CommonDialog.newInstance().setLayoutId(R.layout.dialog_take_photo).setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, final BaseDialog dialog) {
                        holder.setOnClickListener(R.id.tv_take_photo, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                // Request code 100 is handled by the picture branch of
                                // onActivityResult.
                                PictureSelector.create(mActivity)
                                        .openCamera(PictureMimeType.ofImage())
                                        .forResult(100);
                            }
                        });
                        holder.setOnClickListener(R.id.tv_pick_photo, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                // The gallery allows up to maxImgNum pictures no matter how many
                                // are already shown. addImgItem enforces the cap one picture at a
                                // time and rejects the rest with a toast. Request code 200 reaches
                                // the same branch as the camera.
                                PictureSelector.create(mActivity).openGallery(PictureMimeType.ofImage())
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
                }).setShowBottom(true).show(getSupportFragmentManager());
            }
        });
        return view;
    }

    private void addImgItem(String imgPath) {
        // Rejects the picture when the grid is already full; with nine entries, a tenth only shows
        // the limit toast.
        if (this.imgFiles.size() >= this.maxImgNum) {
            showToast("最多只能添加" + this.maxImgNum + "张图片");
            return;
        }
        File fileImg = new File(imgPath);
        // A path with no file behind it is dropped without a message.
        if (!fileImg.exists()) {
            return;
        }

        // Size in kilobytes, used only for the log; 2048 bytes gives 2.0.
        double fileSize = fileImg.length() / 1024.0;
        LogUtil.d("imgPath:" + imgPath + " fileImg size" + ":" + fileSize + "kb" );

        UploadFileBean fileBean = new UploadFileBean();
        fileBean.setFile(fileImg);
        fileBean.setFileLocalPath(imgPath);
        imgFiles.add(fileBean);

        View view = LayoutInflater.from(this.mContext).inflate(R.layout.feedback_img_item, this.gl_imgs, false);
        // The local path is the tag, which the remove handler later matches against fileLocalPath.
        view.setTag(imgPath);
        view.setOnLongClickListener(removeImgListener);
        view.setOnClickListener(clickImgListener);
        ImageView iv_img = view.findViewById(R.id.iv_img);
        GlideUtil.loadImage(this.mContext,fileImg,iv_img);
        // Removing the add item and adding it again after the new picture keeps it last. It is
        // left out once the count reaches the cap.
        gl_imgs.removeView(addImgView);
        gl_imgs.addView(view);
        //当图片小于最大图片张数时，要显示添加图片item
        if (this.imgFiles.size() < this.maxImgNum) {
            gl_imgs.addView(addImgView);
        }
    }

    /**
     * Adds a server picture without checking the cap or placing the add item; loadDetailsSuccess
     * appends the add item after its loop.
     */
    private void addImgItemFormUrl(String imgUrl) {
        UploadFileBean fileBean = new UploadFileBean();
        fileBean.setFileUrl(imgUrl);
        imgFiles.add(fileBean);

        View newItemView = LayoutInflater.from(this.mContext).inflate(R.layout.feedback_img_item,this.gl_imgs,false);
        newItemView.setTag(imgUrl);
        // 长按移除图片
        newItemView.setOnLongClickListener(removeImgListener);
        // 点击图片
        newItemView.setOnClickListener(clickImgListener);

        ImageView iv_img = newItemView.findViewById(R.id.iv_img);
        GlideUtil.loadImage(this.mContext,imgUrl,iv_img);
        gl_imgs.addView(newItemView);
    }

    /**
     * Opens the full-screen browser with every picture tag in grid order, skipping untagged views
     * and the add item. Because the add item is always last, the child index stored as
     * currentIndex matches the tapped picture's position in imgUrlArr; tapping the second picture
     * sends 1.
     */
    private View.OnClickListener clickImgListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            String imgPath = (String) v.getTag();
            ArrayList<String> imgPathArr = new ArrayList<>();
            int currentIndex = 0;
            for (int i  = 0;i < gl_imgs.getChildCount();i++) {
                View item = gl_imgs.getChildAt(i);
                String tagStr = (String) item.getTag();
                if (tagStr == null || tagStr.length() <= 0) {
                    continue;
                }
                if (tagStr.equals("addImgView")) {
                    continue;
                }
                imgPathArr.add(tagStr);
                if (imgPath.equals(tagStr)) {
                    currentIndex = i;
                }
            }

            // Nothing opens when the grid has no picture views.
            if (imgPathArr.size() > 0) {
                Bundle bundle = new Bundle();
                bundle.putInt("currentIndex",currentIndex);
                bundle.putStringArrayList("imgUrlArr",imgPathArr);
                startActivity(BigImgBrowse.class,bundle);
            }
        }
    };

    /**
     * A long press asks for confirmation first. Returning true consumes the press, so
     * clickImgListener does not fire as well.
     */
    private View.OnLongClickListener removeImgListener = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(final View v) {
            ConfirmDialog confirmDialog = ConfirmDialog.newInstance(false,"","确定删除此图片吗？","确定","取消")
                    .setCancelConfirOption(new ConfirmDialog.CancelConfirOption() {
                        @Override
                        public void confirm() {
                            String tagStr = (String) v.getTag();
                            gl_imgs.removeView(v);
                            // Removes only the first entry whose local path or URL equals the tag,
                            // so two pictures with the same path or URL lose one entry per delete.
                            for (int i = 0;i < imgFiles.size();i++) {
                                UploadFileBean imgItem = imgFiles.get(i);
                                if (imgItem.getFileLocalPath() != null && tagStr.equals(imgItem.getFileLocalPath())) {
                                    imgFiles.remove(i);
                                    break;
                                } else if (imgItem.getFileUrl() != null && tagStr.equals(imgItem.getFileUrl())) {
                                    imgFiles.remove(i);
                                    break;
                                }
                            }
                            // The add item is removed before it is added so it is never attached
                            // twice and lands after the remaining pictures; adding a view that
                            // already has a parent would throw.
                            if (imgFiles.size() < maxImgNum) {
                                gl_imgs.removeView(addImgView);
                                gl_imgs.addView(addImgView);
                            }
                        }

                        @Override
                        public void cancel() {

                        }
                    });
            confirmDialog.setOutCancel(true).setMargin(40).show(getSupportFragmentManager());
            return true;
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Codes 100 and 200 are the camera and gallery requests from the add-picture dialog; other
        // codes are ignored.
        switch (requestCode) {
            case 100:
            case 200:
                // 图片选择结果回调
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);

                for (LocalMedia localMedia : selectList) {
                    String imgPath = getMediaPath(localMedia);
                    // Each picture is compressed with default options, and addImgItem runs from
                    // the callback once per compressed file.
                    Tiny.FileCompressOptions options = new Tiny.FileCompressOptions();
                    Tiny.getInstance().source(imgPath).asFile().withOptions(options).compress(new FileCallback() {
                        @Override
                        public void callback(boolean isSuccess, String outfile, Throwable t) {
                            // Skips the picture when there is no output path; otherwise
                            // addImgItem drops it if the file does not exist.
                            if (outfile == null) {
                                return;
                            }
                            addImgItem(outfile);
                        }
                    });
                }
                break;
        }
    }

    /**
     * 根据具体选择类型，获取媒体文件的路径
     * @param media 媒体文件
     * @return
     */
    private String getMediaPath(LocalMedia media) {
        // A compressed path wins over a cropped one because it is checked last. The original path
        // is the fallback when neither applies or the chosen path is null.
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
    @Override
    protected int getLayoutId() {
        return R.layout.activity_alter_purchase_publish;
    }
}
