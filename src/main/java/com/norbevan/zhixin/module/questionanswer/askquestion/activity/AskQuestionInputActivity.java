/*
 * Collects a question or an article from the user. A pair of tabs switches the mode, an EditText
 * takes the title, and a RichEditor takes HTML content with formatting buttons and image
 * insertion. Images are taken or picked through PictureSelector from a bottom dialog, compressed
 * with Tiny in onActivityResult and uploaded through the presenter; the returned URL comes back in
 * uploadFileSuccess, which inserts it into the editor. The mode field questionArticleType starts
 * at 1 in initData and drives the hints, placeholders, validation messages and indexs value.
 * Tapping next checks the title and content and passes them in a Bundle to
 * AskQuestionPublishActivity.
 */
package com.norbevan.zhixin.module.questionanswer.askquestion.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.norbevan.baselib.base.BaseMvpActivity;
import com.norbevan.baselib.util.ResourceUtil;
import com.norbevan.baselib.util.StringUtil;
import com.norbevan.baselib.widget.dialog.BaseDialog;
import com.norbevan.baselib.widget.dialog.ViewConvertListener;
import com.norbevan.baselib.widget.dialog.ViewHolder;
import com.norbevan.baselib.widget.ninegridview.NineGridBean;
import com.norbevan.zhixin.R;
import com.norbevan.zhixin.module.questionanswer.askquestion.contract.AskQuestionInputContract;
import com.norbevan.zhixin.module.questionanswer.askquestion.model.AskQuestionInputModel;
import com.norbevan.zhixin.module.questionanswer.askquestion.presenter.AskQuestionInputPresenter;
import com.norbevan.zhixin.util.HtmlUtil;
import com.norbevan.zhixin.widget.CommonDialog;
import com.zxy.tiny.Tiny;
import com.zxy.tiny.callback.FileCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.richeditor.RichEditor;

/**
 * The annotated view fields are package-private because AskQuestionInputActivity_ViewBinding, in
 * the same package, assigns them directly and clears them again in unbind.
 */
public class AskQuestionInputActivity extends BaseMvpActivity<AskQuestionInputPresenter, AskQuestionInputModel> implements AskQuestionInputContract.IAskQuestionInputView {
    @BindView(R.id.tv_question)
    TextView tv_question;
    @BindView(R.id.tv_article)
    TextView tv_article;
    @BindView(R.id.et_question_article_type)
    EditText et_question_article_type;
    @BindView(R.id.ret_ask_question_inout)
    RichEditor ret_ask_question_inout;
    @BindView(R.id.bottom_ll)
    LinearLayout bottom_ll;

    /**
     * Screen mode: 1 means question and 2 means article. It is set to 1 in initData and changed
     * only by the two tab clicks, and every mode-dependent branch tests it against these two
     * values.
     */
    private int questionArticleType;
    /**
     * Filled only when next is tapped and then copied into the Bundle for the publish screen.
     * indexs is "0" in question mode and "1" otherwise, contentText is the plain-text form of
     * content, and title is the trimmed text of the title field.
     */
    private String title, content, indexs, contentText;
    private boolean isTextColorChanged, isBgColorChanged;

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Sets the editor's starting font size, text color and padding. The placeholder matches
        // question mode, which is the mode initData selects.
        ret_ask_question_inout.setEditorFontSize(16);
        ret_ask_question_inout.setEditorFontColor(Color.BLACK);
        ret_ask_question_inout.setPadding(10, 10, 10, 10);
        ret_ask_question_inout.setPlaceholder("添加问题描述");
        setView();
    }

    private void setView() {
        // Hides the bottom bar while the title field has focus and shows it again when focus moves
        // away.
        et_question_article_type.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    bottom_ll.setVisibility(View.GONE);
                } else {
                    bottom_ll.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // Starts in question mode, so the tab branches below reset the inputs only on a real
        // switch to the other mode.
        questionArticleType = 1;
    }

    @NonNull
    @Override
    protected AskQuestionInputPresenter initPresenter() {
        return AskQuestionInputPresenter.newInstance();
    }

    /**
     * Single handler for the clicks wired by the view binding, dispatched on the view id. The
     * formatting ids forward to the matching RichEditor command, the tabs switch the mode, and
     * next validates the input and launches the publish screen.
     */
    @OnClick({R.id.iv_back, R.id.tv_question, R.id.tv_article, R.id.tv_next, R.id.action_bold, R.id.action_italic,
            R.id.action_superscript, R.id.action_strikethrough, R.id.action_underline,
            R.id.action_insert_image, R.id.action_insert_link})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.action_bold:
                ret_ask_question_inout.setBold();
                break;
            case R.id.action_insert_image:
                // Shows a bottom dialog with take-photo, pick-photo and cancel choices, and each
                // choice dismisses the dialog first. The camera uses request code 100 and the
                // gallery uses 200, which is how onActivityResult tells the two apart. The gallery
                // here allows one image, without a camera button or GIFs.
                CommonDialog.newInstance()
                        .setLayoutId(R.layout.dialog_take_photo)
                        .setConvertListener(new ViewConvertListener() {
                            @Override
                            public void convertView(ViewHolder holder, final BaseDialog dialog) {
                                holder.setOnClickListener(R.id.tv_take_photo, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        dialog.dismiss();
                                        PictureSelector.create(mActivity)
                                                .openCamera(PictureMimeType.ofImage())
                                                .forResult(100);
                                    }
                                });
                                holder.setOnClickListener(R.id.tv_pick_photo, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        dialog.dismiss();
                                        PictureSelector.create(mActivity)
                                                .openGallery(PictureMimeType.ofImage())
                                                .maxSelectNum(1)// 最大图片选择数量
                                                .isCamera(false)// 是否显示拍照按钮
                                                .enablePreviewAudio(false)
                                                .imageFormat(".png")// 拍照保存图片格式后缀
                                                .compress(false)// 是否压缩
                                                .isGif(false)// 是否显示gif图片
                                                .forResult(200);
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
                        .setShowBottom(true)
                        .show(getSupportFragmentManager());
                break;
            case R.id.action_italic:
                ret_ask_question_inout.setItalic();
                break;
            case R.id.action_strikethrough:
                ret_ask_question_inout.setStrikeThrough();
                break;
            case R.id.action_superscript:
                ret_ask_question_inout.setSuperscript();
                break;
            case R.id.action_underline:
                ret_ask_question_inout.setUnderline();
                break;
            case R.id.action_insert_link:
                ret_ask_question_inout.insertLink("https://github.com/wasabeef", "linnk");
                break;
            case R.id.iv_aite:
                startActivity(AiteActivity.class);
                break;
            case R.id.iv_back:
                finish();
                break;
            //问题选择
            case R.id.tv_question:
                // Clears the hint, the typed title and the placeholder only when coming from
                // article mode. Tapping the tab that is already active only re-applies the tab
                // colors and keeps what was typed.
                if (questionArticleType != 1) {
                    et_question_article_type.setHint("输入问题并以问号结尾");
                    et_question_article_type.setText("");
                    ret_ask_question_inout.setPlaceholder("添加问题描述");
                }
                questionArticleType = 1;
                tv_question.setTextColor(ResourceUtil.getColor(R.color.colorFontBlack));
                tv_article.setTextColor(ResourceUtil.getColor(R.color.colorFontHintDark));
                break;
            //文章选择
            case R.id.tv_article:
                // Mirror of the question tab: inputs are reset only on a switch from question
                // mode, then the colors mark the article tab as active.
                if (questionArticleType != 2) {
                    et_question_article_type.setHint("请输入标题");
                    et_question_article_type.setText("");
                    ret_ask_question_inout.setPlaceholder("文章内容...");
                }
                questionArticleType = 2;
                tv_question.setTextColor(ResourceUtil.getColor(R.color.colorFontHintDark));
                tv_article.setTextColor(ResourceUtil.getColor(R.color.colorFontBlackDark));
                break;
            case R.id.tv_chose_image:
                CommonDialog.newInstance()
                        .setLayoutId(R.layout.dialog_take_photo)
                        .setConvertListener(new ViewConvertListener() {
                            @Override
                            public void convertView(ViewHolder holder, final BaseDialog dialog) {
                                holder.setOnClickListener(R.id.tv_take_photo, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        dialog.dismiss();
                                        PictureSelector.create(mActivity)
                                                .openCamera(PictureMimeType.ofImage())
                                                .forResult(100);
                                    }
                                });
                                holder.setOnClickListener(R.id.tv_pick_photo, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        dialog.dismiss();
                                        PictureSelector.create(mActivity)
                                                .openGallery(PictureMimeType.ofImage())
                                                .maxSelectNum(3)// 最大图片选择数量
                                                .isCamera(false)// 是否显示拍照按钮
                                                .enablePreviewAudio(false)
                                                .imageFormat(".png")// 拍照保存图片格式后缀
                                                .compress(false)// 是否压缩
                                                .isGif(false)// 是否显示gif图片
                                                .forResult(200);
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
                        .setShowBottom(true)
                        .show(getSupportFragmentManager());
                break;
            case R.id.tv_next:
                // Checks in order: the mode is mapped to indexs, then the title, then the content.
                // The first empty value stops with a toast that matches the mode, so the publish
                // screen opens only when both are filled.
                if (questionArticleType == 1) {
                    indexs = "0";
                } else {
                    indexs = "1";
                }
                title = et_question_article_type.getText().toString().trim();
                if (StringUtil.isEmpty(title)) {
                    if (questionArticleType == 1) {
                        showToast("请输入问题");
                    } else {
                        showToast("请输入标题");
                    }
                    return;
                }
                // The empty check runs on the editor's HTML, not on its visible text.
                content = ret_ask_question_inout.getHtml();
                if (StringUtil.isEmpty(content)) {
                    if (questionArticleType == 1) {
                        showToast("请添加问题描述");
                    } else {
                        showToast("请输入文章内容");
                    }
                    return;
                }
                // The stripped text travels next to the markup, so the publish screen receives
                // both the HTML and the plain text of the same content.
                contentText = HtmlUtil.StripHtml(content);
                Bundle bundle = new Bundle();
                bundle.putInt("questionArticleType", questionArticleType);
                bundle.putString("indexs", indexs);
                bundle.putString("title", title);
                bundle.putString("content", content);
                bundle.putString("contentText", contentText);
                // Forwards the integral extra this screen was started with, using 0 when the key
                // is missing. When the intent has no extras at all, the key is left out of the
                // bundle.
                if (getIntent().getExtras() != null) {
                    bundle.putInt("integral", getIntent().getExtras().getInt("integral", 0));
                }
                startActivity(AskQuestionPublishActivity.class, bundle);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Camera result: only the first returned item is compressed and then uploaded as a
        // one-file list.
        if (requestCode == 100) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList.size() > 0) {
                String compressPath = selectList.get(0).getPath();
                Tiny.FileCompressOptions fileCompressOptions = new Tiny.FileCompressOptions();
                // Tiny compresses in the background and reports through the callback. When
                // compression fails the image is dropped without a message and nothing is
                // uploaded.
                Tiny.getInstance().source(compressPath).asFile().withOptions(fileCompressOptions)
                        .compress(new FileCallback() {
                            @Override
                            public void callback(boolean isSuccess, String outfile, Throwable t) {
                                if (!isSuccess) {
                                    return;
                                }
                                new NineGridBean().setPicPath(outfile);
                                List<File> files = new ArrayList<>();
                                files.add(new File(outfile));
                                mPresenter.uploadFile(files);
                            }
                        });
            }
        } else if (requestCode == 200) {
            // Gallery result: each selected image starts its own compression, and each successful
            // callback adds its output file to the shared list before calling the presenter.
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            // Final so that every compression callback created in the loop can add to the same
            // list.
            final List<File> fileList = new ArrayList<>();
            for (LocalMedia localMedia : selectList) {
                String compressPath = localMedia.getPath();
                Tiny.FileCompressOptions fileCompressOptions = new Tiny.FileCompressOptions();
                Tiny.getInstance().source(compressPath).asFile().withOptions(fileCompressOptions)
                        .compress(new FileCallback() {
                            @Override
                            public void callback(boolean isSuccess, String outfile, Throwable t) {
                                if (!isSuccess) {
                                    return;
                                }
                                new NineGridBean().setPicPath(outfile);
                                fileList.add(new File(outfile));
                                if (fileList.size() > 0) {
                                    mPresenter.uploadFile(fileList);
                                }
                            }
                        });
            }
        }
    }

    @Override
    public void uploadFileSuccess(String urlName) {
        ret_ask_question_inout.insertImage(urlName, "image");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ask_question_input;
    }

}
