/*
 * Collects feedback text, a contact and up to MAX_IMG_NUM pictures, then submits them through the
 * presenter. Each picture chosen in the gallery is compressed by Tiny and added as a cell before
 * the add cell. imgFiles and the picture cells in ll_imgs are changed together, and showImgNum
 * updates the counter and hides the add cell when the limit is reached. submit either sends the
 * feedback at once or uploads the pictures first; uploadFileSuccess then sends the feedback with
 * the returned addresses, and feedbackSuccess closes the screen.
 */
package com.norbevan.zhixin.module.mine.userSetting.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.norbevan.baselib.base.BaseMvpActivity;
import com.norbevan.baselib.util.GlideUtil;
import com.norbevan.baselib.util.ResourceUtil;
import com.norbevan.baselib.util.StatusBarUtil;
import com.norbevan.baselib.util.StringUtil;
import com.norbevan.zhixin.R;
import com.norbevan.zhixin.module.mine.userSetting.contract.FeedbackContract;
import com.norbevan.zhixin.module.mine.userSetting.model.FeedbackModel;
import com.norbevan.zhixin.module.mine.userSetting.presenter.FeedbackPresenter;
import com.norbevan.zhixin.util.SPAppUtil;
import com.zxy.tiny.Tiny;
import com.zxy.tiny.callback.FileCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 用户反馈
 * The feedback text, a way to contact the user (the account's phone by default) and up to three
 * pictures. The pictures are uploaded first (uploadFiles); their addresses then go with the
 * feedback (insertFeedBack).
 */
public class FeedbackActivity extends BaseMvpActivity<FeedbackPresenter, FeedbackModel> implements FeedbackContract.IFeedbackView {

    /**
     * The limit is applied twice: to the number the gallery may return and again in addImgItem.
     */
    private static final int MAX_IMG_NUM = 3;
    private static final int REQUEST_PICK_IMG = 200;

    private EditText et_feedback_content;
    private EditText et_contact;
    private LinearLayout ll_imgs;
    private TextView tv_pic_num;
    private View addImgView;

    /**
     * Compressed local files of the chosen pictures, in the order shown.
     */
    private List<File> imgFiles = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @NonNull
    @Override
    protected FeedbackPresenter initPresenter() {
        return FeedbackPresenter.newInstance();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        Toolbar toolbar = findViewById(R.id.toolbar);
        initTitleBar(toolbar, "用户反馈");
        StatusBarUtil.setAppBarColor(mActivity, ResourceUtil.getColor(R.color.colorBlue), false);
        et_feedback_content = findViewById(R.id.et_feedback_content);
        et_contact = findViewById(R.id.et_contact);
        ll_imgs = findViewById(R.id.ll_imgs);
        tv_pic_num = findViewById(R.id.tv_pic_num);

        // The contact is prefilled only for a logged-in user and stays editable.
        if (SPAppUtil.isLogin(mContext)) {
            et_contact.setText(SPAppUtil.getUser(mContext).getPhone());
        }
        // The add cell stays the last child of ll_imgs; picture cells are inserted before it.
        addImgView = initAddImgItem();
        ll_imgs.addView(addImgView);

        findViewById(R.id.tv_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    /**
     * The cell that opens the gallery for the pictures still free.
     */
    private View initAddImgItem() {
        // Inflated with ll_imgs as parent so it gets its layout params, but not attached; the
        // caller adds it.
        View view = LayoutInflater.from(mContext).inflate(R.layout.feedback_img_item, ll_imgs, false);
        ImageView iv_img = view.findViewById(R.id.iv_img);
        iv_img.setScaleType(ImageView.ScaleType.FIT_XY);
        iv_img.setImageResource(R.mipmap.picture);
        iv_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PictureSelector.create(mActivity)
                        .openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(MAX_IMG_NUM - imgFiles.size())
                        .isCamera(true)
                        .enablePreviewAudio(false)
                        .imageFormat(".png")
                        .isGif(false)
                        .forResult(REQUEST_PICK_IMG);
            }
        });
        return view;
    }

    /**
     * Shows a chosen picture before the add cell; a long press takes it out again.
     */
    private void addImgItem(String imgPath) {
        // Compressions finish one by one through callbacks, so this check keeps the list at the
        // limit whatever order the results arrive in.
        if (imgFiles.size() >= MAX_IMG_NUM) {
            return;
        }
        final File file = new File(imgPath);
        imgFiles.add(file);
        final View view = LayoutInflater.from(mContext).inflate(R.layout.feedback_img_item, ll_imgs, false);
        ImageView iv_img = view.findViewById(R.id.iv_img);
        GlideUtil.loadImage(mContext, file, R.mipmap.loading_two, iv_img);
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Removal goes by this file object, so the right entry goes even after other
                // pictures were removed.
                imgFiles.remove(file);
                ll_imgs.removeView(view);
                showImgNum();
                return true;
            }
        });
        // getChildCount() - 1 is the add cell's index. With two pictures and the add cell, the new
        // picture goes to index 2, just before the add cell.
        ll_imgs.addView(view, ll_imgs.getChildCount() - 1);
        showImgNum();
    }

    private void showImgNum() {
        // Shows, for example, "图片（选填）2/3"; the add cell is hidden only at 3.
        tv_pic_num.setText("图片（选填）" + imgFiles.size() + "/" + MAX_IMG_NUM);
        addImgView.setVisibility(imgFiles.size() < MAX_IMG_NUM ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_PICK_IMG && data != null) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            for (LocalMedia media : selectList) {
                // The picker's compressed copy is used when it has one, and Tiny then compresses
                // that path again.
                String path = media.isCompressed() ? media.getCompressPath() : media.getPath();
                //压缩文件
                Tiny.getInstance().source(path).asFile().withOptions(new Tiny.FileCompressOptions()).compress(new FileCallback() {
                    @Override
                    public void callback(boolean isSuccess, String outfile, Throwable t) {
                        if (isSuccess) {
                            addImgItem(outfile);
                        }
                    }
                });
            }
        }
    }

    private void submit() {
        String content = et_feedback_content.getText().toString().trim();
        // Only the content is required; the contact may be empty.
        if (StringUtil.isEmpty(content)) {
            showToast("请输入反馈内容");
            return;
        }
        if (imgFiles.size() > 0) {
            // The feedback is sent from uploadFileSuccess, with the uploaded addresses.
            mPresenter.uploadFiles(imgFiles);
        } else {
            // With no pictures, the feedback is sent at once with an empty address list.
            mPresenter.createFeedback(content, et_contact.getText().toString().trim(), new ArrayList<String>());
        }
    }

    @Override
    public void uploadFileSuccess(List<String> s) {
        // The content and contact are read again when the upload finishes, so changes made during
        // the upload are the ones sent.
        mPresenter.createFeedback(et_feedback_content.getText().toString().trim(),
                et_contact.getText().toString().trim(), s);
    }

    @Override
    public void feedbackSuccess() {
        // Closes the screen once the feedback has been accepted.
        showToast("反馈成功，感谢您的支持！");
        finish();
    }

    @Override
    public void toolBarBack() {
        finish();
    }
}
