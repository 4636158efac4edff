/*
 * Builds a form for publishing a service. On start it asks the presenter for service types and
 * shows each one as a tappable tag that sets service_str. A grid of image tiles collects
 * compressed photos from the camera or gallery into imgFiles, and an add tile always sits at the
 * end until six images are reached. Tapping publish checks the fields, then hands the image files
 * to the presenter for upload. The release call is made only when uploadFilesSuccess returns the
 * URLs, so publishing is two steps with uploading first. The back arrow and the system back button
 * both ask for confirmation before finishing.
 */
package com.norbevan.zhixin.module.publish.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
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
import com.norbevan.baselib.widget.dialog.BaseDialog;
import com.norbevan.baselib.widget.dialog.ViewConvertListener;
import com.norbevan.baselib.widget.dialog.ViewHolder;
import com.norbevan.zhixin.R;
import com.norbevan.zhixin.bean.ReleaseParameterBeen;
import com.norbevan.zhixin.bean.UploadFileBean;
import com.norbevan.zhixin.module.publish.contract.ServicePublishContract;
import com.norbevan.zhixin.module.publish.model.ServicePublishModel;
import com.norbevan.zhixin.module.publish.presenter.ServicePublishPresenter;
import com.norbevan.zhixin.widget.CommonDialog;
import com.norbevan.zhixin.widget.ConfirmDialog;
import com.norbevan.zhixin.widget.CustomView;
import com.zxy.tiny.Tiny;
import com.zxy.tiny.callback.FileCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ServicePublishActivity extends BaseMvpActivity<ServicePublishPresenter, ServicePublishModel> implements ServicePublishContract.IServiceProductsView {

    @BindView(R.id.et_title)
    EditText et_title;
    @BindView(R.id.et_requirement)
    EditText et_requirement;
    @BindView(R.id.et_describe)
    EditText et_describe;
    @BindView(R.id.et_qualifications)
    EditText et_qualifications;
    @BindView(R.id.select_custom_view)
    CustomView select_custom_view;
    @BindView(R.id.gl_imgs)
    GridLayout gl_imgs;

    /**
     * Type names in the order the server sent them; filled by getServiceProductsSuccess.
     */
    private String[] mSeverTypeArr = null;
    /**
     * One tag view per type name, in the same order; the click handler walks all of them to reset
     * their style.
     */
    private TextView[] textArr = null;
    /**
     * Only a loop temporary in setType; after the loop it points at the last tag created.
     */
    private TextView selever_tv;
    /**
     * Empty string means no type has been chosen yet; the publish check compares against "" to
     * catch this.
     */
    private String service_str = "";

    /**
     * One entry per image tile in the grid, in grid order; deleting a tile finds its entry by
     * local path.
     */
    private List<UploadFileBean> imgFiles = new ArrayList<>();
    /**
     * The single add tile, reused throughout; it is removed and re-added so that it stays the last
     * child of the grid.
     */
    private View addImgView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_service_publish;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        addImgView = initAddImgItem();
        // Two rows of three give six cells, which matches the six-image limit used in addImgItem
        // and the gallery picker.
        gl_imgs.setRowCount(2);
        gl_imgs.setColumnCount(3);
        gl_imgs.addView(addImgView);
    }

    @Override
    protected void initData() {
        super.initData();
        // The answer arrives through getServiceProductsSuccess or getServiceProductsFailed.
        mPresenter.getServiceProducts();
    }

    private View initAddImgItem() {
        // Passing gl_imgs as parent with attachToRoot false gives the tile the grid's layout
        // params, while the caller decides when to add it.
        View addImgView = LayoutInflater.from(mContext).inflate(R.layout.feedback_img_item, gl_imgs, false);
        ImageView iv_img = addImgView.findViewById(R.id.iv_img);
        iv_img.setScaleType(ImageView.ScaleType.CENTER_CROP);
        iv_img.setImageResource(R.mipmap.picture);
        iv_img.setOnClickListener(new View.OnClickListener() {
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
                                        // Request code 100 marks a camera result and 200 a gallery
                                        // result; onActivityResult handles only these two codes.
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
                        })
                        .setShowBottom(true)
                        .show(getSupportFragmentManager());
            }
        });
        return addImgView;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for any other request code are left to the superclass call above.
        if (requestCode != 100 && requestCode != 200) {
            return;
        }
        List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
        // Each pick is compressed on its own, and callbacks may arrive in any order, so images can
        // land in the grid in a different order than they were picked. The gallery offers only as
        // many as are left of six.
        for (LocalMedia localMedia : selectList) {
            Tiny.FileCompressOptions options = new Tiny.FileCompressOptions();
            Tiny.getInstance().source(getMediaPath(localMedia)).asFile().withOptions(options).compress(new FileCallback() {
                @Override
                public void callback(boolean isSuccess, String outfile, Throwable t) {
                    // When compression gives no output file, that pick is dropped without any
                    // message.
                    if (outfile == null) return;
                    addImgItem(outfile);
                }
            });
        }
    }

    /**
     * The compressed path wins over the cropped path, which wins over the original: an item that
     * is both cropped and compressed yields getCompressPath because that assignment runs second.
     */
    private String getMediaPath(LocalMedia localMedia) {
        String filePath = null;
        if (localMedia.isCut()) {
            filePath = localMedia.getCutPath();
        }
        if (localMedia.isCompressed()) {
            filePath = localMedia.getCompressPath();
        }
        return filePath == null ? localMedia.getPath() : filePath;
    }

    /**
     * 添加图片item
     **/
    private void addImgItem(String outfile) {
        File file = new File(outfile);
        // A missing file adds nothing, so imgFiles and the grid stay in step.
        if (!file.exists()) return;
        LogUtil.d("fileImg size:" + file.length() / 1024D + "kb");
        UploadFileBean fileBean = new UploadFileBean();
        fileBean.setFile(file);
        fileBean.setFileLocalPath(outfile);
        // Added to the list before the grid update so that the size check below already counts
        // this image.
        imgFiles.add(fileBean);
        View imgView = LayoutInflater.from(mContext).inflate(R.layout.feedback_img_item, gl_imgs, false);
        // The tag holds the local path, which the long-press handler uses to find the matching
        // entry in imgFiles.
        imgView.setTag(outfile);
        imgView.setOnLongClickListener(removeImgListener);
        ImageView iv_img = imgView.findViewById(R.id.iv_img);
        GlideUtil.loadImage(mContext, file, iv_img);
        // The add tile is taken out and put back after the new image so that it stays last. With
        // the fifth image it returns (5 < 6); with the sixth it stays out.
        gl_imgs.removeView(addImgView);
        gl_imgs.addView(imgView);
        if (imgFiles.size() < 6) {
            gl_imgs.addView(addImgView);
        }
    }

    /**
     * Shared by every image tile: a long press asks for confirmation, then removes the tile and
     * its imgFiles entry.
     */
    private View.OnLongClickListener removeImgListener = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View view) {
            ConfirmDialog.newInstance(false, "", "确定删除此图片吗？", "确定", "取消")
                    .setCancelConfirOption(new ConfirmDialog.CancelConfirOption() {
                        @Override
                        public void cancel() {

                        }

                        @Override
                        public void confirm() {
                            // Here view is the tile that was long-pressed, and its tag is the path
                            // set in addImgItem.
                            String filePath = (String) view.getTag();
                            gl_imgs.removeView(view);
                            // Removes only the first entry whose path matches, so one delete drops
                            // one image.
                            for (int i = 0; i < imgFiles.size(); i++) {
                                if (filePath.equals(imgFiles.get(i).getFileLocalPath())) {
                                    imgFiles.remove(i);
                                    break;
                                }
                            }
                            if (imgFiles.size() < 6) {
                                // Removing before adding puts the add tile back at the end whether
                                // or not it was showing, and addView never gets a view that
                                // already has a parent.
                                gl_imgs.removeView(addImgView);
                                gl_imgs.addView(addImgView);
                            }
                        }
                    })
                    .setOutCancel(true)
                    .setMargin(40)
                    .show(getSupportFragmentManager());
            // Returning true consumes the long press, so it is not also handled as a click.
            return true;
        }
    };

    @NonNull
    @Override
    protected ServicePublishPresenter initPresenter() {
        return ServicePublishPresenter.newInstance();
    }


    @OnClick({R.id.iv_back,
            R.id.tv_publish})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                ClickBack();
                break;
            case R.id.tv_publish:
                // The checks run in order and stop at the first failure: title, type, requirement,
                // then at least one image. Description and qualifications may be empty, and the
                // text checks compare only against "", so a title of spaces passes.
                if ("".equals(et_title.getText().toString())) {
                    ConfirmDialog.newInstance(false, "", "请先输入服务名称或标题", "确认", "")
                            .setOutCancel(true)
                            .setMargin(40)
                            .show(getSupportFragmentManager());
                    return;
                }
                if ("".equals(service_str)) {
                    ConfirmDialog.newInstance(false, "", "请选择服务类别", "确认", "")
                            .setOutCancel(true)
                            .setMargin(40)
                            .show(getSupportFragmentManager());
                    return;
                }
                if ("".equals(et_requirement.getText().toString())) {
                    ConfirmDialog.newInstance(false, "", "请输入单位规模要求", "确认", "")
                            .setOutCancel(true)
                            .setMargin(40)
                            .show(getSupportFragmentManager());
                    return;
                }
                if (imgFiles.size() == 0) {
                    ConfirmDialog.newInstance(false, "", "请选择服务图片", "确认", "")
                            .setOutCancel(true)
                            .setMargin(40)
                            .show(getSupportFragmentManager());
                    return;
                }
                // Only the File objects are sent; publishing continues in uploadFilesSuccess once
                // the URLs come back.
                List<File> fileList = new ArrayList<>();
                for (UploadFileBean uploadFiles : imgFiles) {
                    fileList.add(uploadFiles.getFile());
                }
                mPresenter.uploadFiles(fileList);
                break;
        }
    }

    @Override
    public void getServiceProductsSuccess(ReleaseParameterBeen releaseParameter) {
        List<ReleaseParameterBeen.ServiceBean> service = releaseParameter.getService();
        // The array is sized to the type list, so a server list of zero types gives no tags, and
        // publishing is then blocked by the type check.
        mSeverTypeArr = new String[service.size()];
        for (int m = 0; m < service.size(); m++) {
            mSeverTypeArr[m] = service.get(m).getTypeName();
        }
        setType(mSeverTypeArr);
    }


    /**
     * Builds one styled TextView per name, adds it to select_custom_view and records it in textArr
     * at the same index.
     */
    private void setType(String[] serverArr) {
        textArr = new TextView[serverArr.length];

        for (int m = 0; m < serverArr.length; ++m) {
            selever_tv = new TextView(this);
            selever_tv.setText(serverArr[m]);
            textArr[m] = selever_tv;
            selever_tv.setBackgroundResource(R.drawable.shape_radius_white_border_gray_5);
            selever_tv.setPadding(10, 5, 10, 5);
            selever_tv.setTextSize(15);
            selever_tv.setTextColor(selever_tv.getResources().getColor(R.color.colorGrayWeak));
            select_custom_view.addView(selever_tv);

            selever_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Every tag is reset to the unselected style before the tapped one is
                    // highlighted, so at most one tag looks selected.
                    for (int k = 0; k < textArr.length; k++) {
                        textArr[k].setBackgroundResource(R.drawable.shape_radius_white_border_gray_5);
                        textArr[k].setTextColor(textArr[k].getResources().getColor(R.color.colorGrayWeak));
                    }
                    // highlight the type that was actually tapped
                    TextView clicked = (TextView) view;
                    clicked.setBackgroundResource(R.drawable.shape_radius_blue_5);
                    clicked.setTextColor(clicked.getResources().getColor(R.color.white));
                    // The chosen type is stored as its display name, and that text is what is
                    // later passed to ServiceRelease.
                    service_str = clicked.getText().toString();
                }
            });
        }
    }

    @Override
    public void getServiceProductsFailed() {
        // Both buttons finish the screen, so the form is never used without a type list.
        ConfirmDialog.newInstance(false, "", "网络飞走了，重新试试吧~", "确认", "取消")
                .setCancelConfirOption(new ConfirmDialog.CancelConfirOption() {
                    @Override
                    public void cancel() {
                        finish();
                    }

                    @Override
                    public void confirm() {
                        finish();
                    }
                })
                .setOutCancel(true)
                .setMargin(40)
                .show(getSupportFragmentManager());
    }

    @Override
    public void uploadFilesSuccess(List<String> Url) {
        // Copies the URLs into an array in the order the upload returned them.
        String[] serviceImgArr = new String[Url.size()];
        for (int m = 0; m < Url.size(); m++) {
            serviceImgArr[m] = Url.get(m);
        }
        // The form fields are read now, after the upload, so edits made while uploading are
        // included.
        mPresenter.ServiceRelease(et_title.getText().toString(), service_str,
                et_requirement.getText().toString(), et_describe.getText().toString(),
                et_qualifications.getText().toString(), serviceImgArr);
    }

    @Override
    public void ServiceReleaseSuccess() {
        ConfirmDialog.newInstance(false, "", "发布成功！", "再次发布", "返回首页")
                .setCancelConfirOption(new ConfirmDialog.CancelConfirOption() {
                    @Override
                    public void cancel() {
                        finish();
                    }

                    @Override
                    public void confirm() {
                        // The button meaning publish again opens a new instance and finishes this
                        // one, so the form starts over empty; the other button just finishes.
                        startActivity(ServicePublishActivity.class);
                        finish();
                    }
                })
                .setOutCancel(true)
                .setMargin(40)
                .show(getSupportFragmentManager());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void ClickBack() {
        // Confirming finishes the screen; cancelling leaves it open with the form unchanged.
        ConfirmDialog.newInstance(false, "", "服务尚未发布\n是否退出？", "确定", "取消")
                .setCancelConfirOption(new ConfirmDialog.CancelConfirOption() {
                    @Override
                    public void cancel() {

                    }

                    @Override
                    public void confirm() {
                        finish();
                    }
                })
                .setOutCancel(true)
                .setMargin(40)
                .show(getSupportFragmentManager());
    }

    @Override
    public void onBackPressed() {
        // The superclass is not called, so back never closes the screen without the confirmation
        // dialog.
        ClickBack();
    }
}
