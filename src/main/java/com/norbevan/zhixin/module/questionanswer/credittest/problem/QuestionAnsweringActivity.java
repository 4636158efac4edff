/*
 * Lets the user write a rich-text answer to a question and submit it through the presenter.
 * Formatting buttons act directly on the RichEditor. The image button opens a bottom dialog that
 * starts the camera (request 100) or a one-picture gallery pick (request 200); onActivityResult
 * compresses the chosen file and hands it to the presenter for upload. The presenter then calls
 * QuestionAnsFileSuccess with a string that is inserted into the editor as an image. After a
 * submitted answer it calls userReplySuccess, which closes the screen.
 */
package com.norbevan.zhixin.module.questionanswer.credittest.problem;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.norbevan.baselib.base.BaseMvpActivity;
import com.norbevan.baselib.util.ResourceUtil;
import com.norbevan.baselib.util.StatusBarUtil;
import com.norbevan.baselib.util.StringUtil;
import com.norbevan.baselib.widget.dialog.BaseDialog;
import com.norbevan.baselib.widget.dialog.ViewConvertListener;
import com.norbevan.baselib.widget.dialog.ViewHolder;
import com.norbevan.baselib.widget.ninegridview.NineGridBean;
import com.norbevan.zhixin.R;
import com.norbevan.zhixin.module.questionanswer.credittest.problem.contract.QuestionAnsContract;
import com.norbevan.zhixin.module.questionanswer.credittest.problem.model.QuestionAnsModel;
import com.norbevan.zhixin.module.questionanswer.credittest.problem.presenter.QuestionAnsPresenter;
import com.norbevan.zhixin.util.HtmlUtil;
import com.norbevan.zhixin.widget.CommonDialog;
import com.zxy.tiny.Tiny;
import com.zxy.tiny.callback.FileCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.richeditor.RichEditor;

public class QuestionAnsweringActivity extends BaseMvpActivity<QuestionAnsPresenter, QuestionAnsModel> implements QuestionAnsContract.IQuestionAnsInputView {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.toolbar_right_view)
    TextView toolbar_right_view;
    @BindView(R.id.ret_question_answering)
    RichEditor ret_question_answering;
    private boolean isBgColorChanged;
    private boolean isTextColorChanged;
    /**
     * Both are read from the starting intent's "id" and "title" extras and are null if the caller
     * did not supply them; both are passed to setReply as they are.
     */
    private String id,title;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_question_answering;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initTitleBar(mToolbar, "回答问题");
        StatusBarUtil.setAppBarColor(mActivity, ResourceUtil.getColor(R.color.colorBlue), true);
        toolbar_right_view.setText("回答");
        toolbar_right_view.setTextColor(toolbar_right_view.getResources().getColor(R.color.colorBlue));
        this.id = getIntent().getStringExtra("id");

        // Sets the editor's base font size, text colour and inner padding before any content is
        // typed.
        ret_question_answering.setEditorFontSize(16);
        ret_question_answering.setEditorFontColor(Color.BLACK);
        ret_question_answering.setPadding(10, 10, 10, 10);
        id = getIntent().getStringExtra("id");
        title = getIntent().getStringExtra("title");

        ret_question_answering.setPlaceholder("填写问题回答");

    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    public void toolBarBack() {
        // Toolbar back closes the screen and does not keep any typed answer.
        finish();
    }

    @Override
    @NonNull
    protected QuestionAnsPresenter initPresenter() {
        return QuestionAnsPresenter.newInstance();
    }

    /**
     * Every id listed here must exist in the layout, since the binding class looks each one up as
     * a required view; adding a button means adding its id both here and as a case below.
     */
    @OnClick({R.id.toolbar_right_view, R.id.action_superscript, R.id.action_bold, R.id.action_italic, R.id.action_strikethrough, R.id.action_underline, R.id.action_insert_image, R.id.action_insert_link})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.toolbar_right_view:
                // getHtml is null until something is typed and is checked for emptiness only;
                // whitespace or empty markup still counts as content and is sent.
                if (!StringUtil.isEmpty(ret_question_answering.getHtml())){
                    // Sends the full HTML and, through HtmlUtil.StripHtml, a plain-text copy of
                    // it, along with the title and question id; the screen closes only when the
                    // presenter later calls userReplySuccess.
                    mPresenter.setReply("2",title,"",ret_question_answering.getHtml(),"","","","0","", HtmlUtil.StripHtml(ret_question_answering.getHtml()),"",id);
                }else {
                    showToast("回答内容不能为空");
                }

                break;
            case R.id.action_bold:
                ret_question_answering.setBold();
                break;
            case R.id.action_italic:
                ret_question_answering.setItalic();
                break;
            case R.id.action_strikethrough:
                ret_question_answering.setStrikeThrough();
                break;
            case R.id.action_underline:
                ret_question_answering.setUnderline();
                break;
            case R.id.action_superscript:
                ret_question_answering.setSuperscript();
                break;
            case R.id.action_insert_image:
                // Shows a bottom dialog with three choices, each of which dismisses it first; the
                // two picture choices start PictureSelector with request codes that
                // onActivityResult uses to tell a camera result (100) from a gallery result (200).
                CommonDialog.newInstance().setLayoutId(R.layout.dialog_take_photo)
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
                                        // The gallery pick is limited to one still image, with no
                                        // camera entry and no GIFs; PictureSelector's own
                                        // compression is off because Tiny compresses the file
                                        // after the result arrives.
                                        PictureSelector.create(mActivity)
                                                .openGallery(PictureMimeType.ofImage())
                                                .maxSelectNum(1)// 最大图片选择数量 int
                                                .isCamera(false)// 是否显示拍照按钮 true or false
                                                .enablePreviewAudio(false) // 是否可播放音频 true or false
                                                .imageFormat(".png")
                                                .compress(false)// 是否压缩 true or false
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
                break;
            case R.id.action_insert_link:
                ret_question_answering.insertLink("https://github.com/wasabeef", "linnk");
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For camera results only the first entry is used, and an empty list does nothing.
        if (requestCode == 100) {
            List<LocalMedia> mList = PictureSelector.obtainMultipleResult(data);
            if (mList.size() > 0) {
                LocalMedia media = mList.get(0);
                String path = media.getPath();
                Tiny.FileCompressOptions options = new Tiny.FileCompressOptions();
                // Tiny compresses to a new file and reports back asynchronously; on failure the
                // picture is dropped without notice, and on success the compressed path, not the
                // original, is wrapped in a one-element list for upload.
                Tiny.getInstance().source(path).asFile().withOptions(options).compress(new FileCallback() {
                    @Override
                    public void callback(boolean isSuccess, String path, Throwable t) {
                        if (!isSuccess) {
                            return;
                        }
                        final NineGridBean nineGridBean = new NineGridBean();
                        nineGridBean.setPicPath(path);
                        List<File> mFileList = new ArrayList<>();
                        File file = new File(path);
                        mFileList.add(file);
                        mPresenter.QuestionAnsFileFile(mFileList);
                    }

                });

            }
        } else if (requestCode == 200) {
            List<LocalMedia> mList = PictureSelector.obtainMultipleResult(data);
            // This list is shared by every compression callback of this result: each successful
            // callback appends its file and passes the whole list collected so far to the
            // presenter. The gallery request caps the selection at one, so normally the list holds
            // a single file.
            final List<File> fileList = new ArrayList<>();
            for (LocalMedia media : mList) {
                String path = media.getPath();
                Tiny.FileCompressOptions options = new Tiny.FileCompressOptions();
                Tiny.getInstance().source(path).asFile().withOptions(options).compress(new FileCallback() {
                    @Override
                    public void callback(boolean isSuccess, String path, Throwable t) {
                        if (!isSuccess) {
                            return;
                        }
                        final NineGridBean nineGridBean = new NineGridBean();
                        nineGridBean.setPicPath(path);
                        File file = new File(path);
                        fileList.add(file);

                        if (fileList.size() > 0) {
                            mPresenter.QuestionAnsFileFile(fileList);
                        }

                    }

                });
            }
        }
    }

    @Override
    public void userReplySuccess() {
        // Called by the presenter after a successful reply; finishing returns to the previous
        // screen.
        finish();
    }

    @Override
    public void userReplyFaild() {

    }

    @Override
    public void QuestionAnsFileSuccess(String s) {
        // Inserts the string from the upload into the editor as an image source with alt text
        // "image", so the submitted HTML refers to the uploaded copy rather than the local file.
        ret_question_answering.insertImage(s,"image");
    }
}
