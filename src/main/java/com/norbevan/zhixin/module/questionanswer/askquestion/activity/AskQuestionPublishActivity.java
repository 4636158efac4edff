/*
 * Runs the last publish step for a question or an article. It takes the title, body and mode from
 * the launching intent, then lets the user pick one category tag, attach up to three pictures, add
 * people to remind, set points and mark the post anonymous, and finally passes everything to the
 * presenter's createArticle. Each picture is uploaded as soon as it is picked, and what gets
 * published is the list of URLs collected by uploadFileSuccess, not the local files. People to
 * remind arrive as bus events, so the screen registers on RxBus2 in initView and unregisters in
 * onDestroy. When the presenter reports success, a dialog closes this screen and the input screen.
 */
package com.norbevan.zhixin.module.questionanswer.askquestion.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.ttsea.jrxbus2.RxBus2;
import com.ttsea.jrxbus2.Subscribe;
import com.norbevan.baselib.app.AppManager;
import com.norbevan.baselib.base.BaseMvpActivity;
import com.norbevan.baselib.util.LogUtil;
import com.norbevan.baselib.util.ResourceUtil;
import com.norbevan.baselib.util.StringUtil;
import com.norbevan.baselib.widget.dialog.BaseDialog;
import com.norbevan.baselib.widget.dialog.ViewConvertListener;
import com.norbevan.baselib.widget.dialog.ViewHolder;
import com.norbevan.baselib.widget.ninegridview.NineGirdImageContainer;
import com.norbevan.baselib.widget.ninegridview.NineGridBean;
import com.norbevan.baselib.widget.ninegridview.NineGridView;
import com.norbevan.zhixin.R;
import com.norbevan.zhixin.bean.ArticleTypeBean;
import com.norbevan.zhixin.bean.RemindPerson;
import com.norbevan.zhixin.event.Events;
import com.norbevan.zhixin.helper.GlideImageLoader;
import com.norbevan.zhixin.module.questionanswer.askquestion.contract.AskQuestionPublishContract;
import com.norbevan.zhixin.module.questionanswer.askquestion.model.AskQuestionPublishModel;
import com.norbevan.zhixin.module.questionanswer.askquestion.presenter.AskQuestionPublishPresenter;
import com.norbevan.zhixin.util.SPAppUtil;
import com.norbevan.zhixin.widget.CommonDialog;
import com.norbevan.zhixin.widget.ConfirmDialog;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements the view side of the publish contract: the presenter calls back uploadFileSuccess
 * once per upload batch and createArticleSuccess once the post is created.
 */
public class AskQuestionPublishActivity extends BaseMvpActivity<AskQuestionPublishPresenter, AskQuestionPublishModel> implements AskQuestionPublishContract.IAskQuestionPublishView {

    /**
     * Compared with questionArticleType; the publish checks use the bare literals 1 and 2 with the
     * same meanings.
     */
    public static final int TYPE_QUESTION = 1;
    public static final int TYPE_ARTICLE = 2;

    @BindView(R.id.tv_publish)
    TextView tv_publish;
    @BindView(R.id.tv_question_article_type_tip)
    TextView tv_question_article_type_tip;
    @BindView(R.id.tfl_question_article_type)
    TagFlowLayout tfl_question_article_type;

    @BindView(R.id.ngv_ask_question)
    NineGridView ngv_ask_question;
    @BindView(R.id.tfl_remind_person)
    TagFlowLayout tfl_remind_person;
    @BindView(R.id.iv_aite)
    ImageView iv_aite;
    @BindView(R.id.ll_remind_person)
    LinearLayout ll_remind_person;
    @BindView(R.id.ll_reward_integration)
    LinearLayout ll_reward_integration;
    @BindView(R.id.et_reward_integration)
    EditText et_reward_integration;
    @BindView(R.id.tv_able_integration)
    TextView tv_able_integration;

    @BindView(R.id.ll_check_integration)
    LinearLayout ll_check_integration;
    @BindView(R.id.et_check_integration)
    EditText et_check_integration;
    @BindView(R.id.ll_download_integration)
    LinearLayout ll_download_integration;
    @BindView(R.id.et_download_integration)
    EditText et_download_integration;
    @BindView(R.id.cb_anonymous)
    CheckBox cb_anonymous;

    /**
     * URLs are appended to fileUrlList only when an upload succeeds, so its positions are not the
     * grid's: a deleted grid entry takes out the URL that mUploadedUrls kept for it, if any.
     */
    private List<NineGridBean> mNineGridBeanList;
    private Map<NineGridBean, String> mUploadedUrls = new HashMap<>();
    /** The first entry of the upload under way, whose URL the upload answers with. */
    private NineGridBean mUploadingBean;
    private boolean isTextColorChanged;
    private boolean isBgColorChanged;
    private List<ArticleTypeBean> mQuestionArticleList;
    private List<RemindPerson> mRemindPersonList;
    private TagAdapter<ArticleTypeBean> mQuestionArticleTypeTagAdapter;
    private TagAdapter<RemindPerson> mRemindPersonTagAdapter;
    /**
     * With extras present it defaults to 1. Without extras it stays 0, which falls into the
     * article branch of every check that tests for TYPE_QUESTION.
     */
    private int questionArticleType;
    /**
     * Sent as the first createArticle argument; "1" also hides the @ icon and the remind row and
     * switches the tag-row label.
     */
    private String indexs;
    private String title;
    private String content;
    private String contentText;
    /**
     * The available points shown to the user and the upper limit for the reward entered at publish
     * time.
     */
    private int integral;
    private List<String> fileUrlList;
    /**
     * The name of the selected category tag, set only by a tag click; while it is null or empty,
     * publishing stops at the first check.
     */
    private String sourceType;
    private String offerReward;
    private String fullTexts;
    private String download;
    private String isAnonymous;
    private String pictureUrl;
    private String remind;
    private String pid;

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Registering here, before any remind event can be posted, lets onRxBusEvent receive
        // people chosen on the @ screen.
        RxBus2.getInstance().register(this);
        initNineGridView();
    }

    private void initNineGridView() {
        ngv_ask_question.setImageLoader(new GlideImageLoader());
        // Three columns with a three-picture cap put all attached pictures on a single row.
        ngv_ask_question.setColumnCount(3);
        // Edit mode shows the delete icon and add-more cell configured below; the add-more
        // callback is empty, so pictures are added only through the choose-image dialog.
        ngv_ask_question.setIsEditMode(true, false);
        ngv_ask_question.setSingleImageSize(100);
        ngv_ask_question.setSingleImageRatio(1f);
        // The grid limit of 3 matches maxSelectNum(3) in the gallery picker. Repeated picks are
        // appended to mNineGridBeanList only up to this combined limit.
        ngv_ask_question.setMaxNum(3);
        ngv_ask_question.setSpcaeSize(2);
        ngv_ask_question.setIcDeleteResId(R.drawable.delete);
        ngv_ask_question.setRatioOfDeleteIcon(0.2f);
        ngv_ask_question.setIcAddMoreResId(R.mipmap.add_black);
        ngv_ask_question.setOnItemClickListener(new NineGridView.onItemClickListener() {
            @Override
            public void onNineGirdAddMoreClick(int num) {
            }

            @Override
            public void onNineGirdItemDeleted(int position, NineGridBean gridBean, NineGirdImageContainer imageView) {
                // The grid shows mNineGridBeanList, so a grid position indexes this list directly.
                mNineGridBeanList.remove(position);
                // If the entry never got a URL, the map lookup gives null and fileUrlList.remove
                // looks for a null element instead of a real URL.
                fileUrlList.remove(mUploadedUrls.remove(gridBean));
            }

            @Override
            public void onNineGirdItemClick(int position, NineGridBean gridBean, NineGirdImageContainer imageView) {
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // Every field read here keeps its Java default (0 or null) when the activity is started
        // without extras.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            questionArticleType = extras.getInt("questionArticleType", 1);
            indexs = extras.getString("indexs", "");
            title = extras.getString("title", "");
            content = extras.getString("content", "");
            contentText = extras.getString("contentText", "");
            integral = extras.getInt("integral", 0);
            // Shows the balance the reward check in onClick compares against.
            tv_able_integration.setText(integral + "");
            // This choice depends only on indexs, while the points rows below depend on
            // questionArticleType, so the two extras decide independently.
            if (indexs.equals("1")) {//article
                iv_aite.setVisibility(View.GONE);
                ll_remind_person.setVisibility(View.GONE);
                tv_question_article_type_tip.setText("文章类型：");
            } else {
                iv_aite.setVisibility(View.VISIBLE);
                ll_remind_person.setVisibility(View.VISIBLE);
                tv_question_article_type_tip.setText("问题类型：");
            }
        }
        // Questions ask for a reward; articles ask for points to view and to download the full
        // text. The publish checks follow the same split.
        if (questionArticleType == TYPE_QUESTION) {//question
            ll_reward_integration.setVisibility(View.VISIBLE);
            ll_check_integration.setVisibility(View.GONE);
            ll_download_integration.setVisibility(View.GONE);
        } else {//article
            ll_reward_integration.setVisibility(View.GONE);
            ll_check_integration.setVisibility(View.VISIBLE);
            ll_download_integration.setVisibility(View.VISIBLE);
        }
        mNineGridBeanList = new ArrayList<>();
        fileUrlList = new ArrayList<>();
        List<ArticleTypeBean> articleTypeBeanList = SPAppUtil.getArticleType(mContext);
        mQuestionArticleList = new ArrayList<>();
        // Only the list is copied. The beans are the ones SPAppUtil returned, so tag clicks call
        // setSelect on those same objects.
        mQuestionArticleList.addAll(articleTypeBeanList);
        initQuestionArticleTypeAdapter(mQuestionArticleList);

        mRemindPersonList = new ArrayList<>();
        // Starts empty; entries come only from onRxBusEvent and leave only through tag clicks.
        initRemindPersonAdapter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ask_question_publish;
    }

    @NonNull
    @Override
    protected AskQuestionPublishPresenter initPresenter() {
        return AskQuestionPublishPresenter.newInstance();
    }

    private void initQuestionArticleTypeAdapter(final List<ArticleTypeBean> questionArticleList) {
        final LayoutInflater mInflater = LayoutInflater.from(mContext);
        // getView runs again after every notifyDataChanged, so a tag's colours always follow its
        // bean's select flag.
        mQuestionArticleTypeTagAdapter = new TagAdapter<ArticleTypeBean>(questionArticleList) {
            @Override
            public View getView(FlowLayout parent, int position, ArticleTypeBean bean) {
                TextView view = (TextView) mInflater.inflate(R.layout.item_question_article_type, tfl_question_article_type, false);
                view.setText(bean.getArticleName());
                if (bean.isSelect()) {
                    view.setTextColor(ResourceUtil.getColor(R.color.colorWhite));
                    view.setBackgroundResource(R.drawable.shape_radius_blue_5);
                } else {
                    view.setTextColor(ResourceUtil.getColor(R.color.colorFontNormal));
                    view.setBackgroundResource(R.drawable.shape_radius_white_border_5);
                }
                return view;
            }
        };
        tfl_question_article_type.setAdapter(mQuestionArticleTypeTagAdapter);
        tfl_question_article_type.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Single choice: clicking a tag clears every other flag. For example, clicking
                // position 2 of four tags leaves only index 2 selected.
                for (int i = 0; i < questionArticleList.size(); i++) {
                    if (position == i) {
                        questionArticleList.get(i).setSelect(true);
                    } else {
                        questionArticleList.get(i).setSelect(false);
                    }
                }
                sourceType = questionArticleList.get(position).getArticleName();
                mQuestionArticleTypeTagAdapter.notifyDataChanged();
                // Returning true marks the click as handled by this listener.
                return true;
            }
        });
    }

    private void initRemindPersonAdapter() {
        final LayoutInflater mInflater = LayoutInflater.from(mContext);
        mRemindPersonTagAdapter = new TagAdapter<RemindPerson>(mRemindPersonList) {
            @Override
            public View getView(FlowLayout parent, int position, RemindPerson remindPerson) {
                TextView view = (TextView) mInflater.inflate(R.layout.item_question_article_type, tfl_question_article_type, false);
                view.setText(remindPerson.getName());
                return view;
            }
        };
        tfl_remind_person.setAdapter(mRemindPersonTagAdapter);
        tfl_remind_person.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // A click removes that person at once, with no confirmation.
                mRemindPersonList.remove(position);
                mRemindPersonTagAdapter.notifyDataChanged();
                return true;
            }
        });
    }

    /**
     * Reached through the debouncing listeners set up by the view binding, so repeated taps in
     * quick succession reach this method only once.
     */
    @OnClick({R.id.iv_back, R.id.tv_chose_image, R.id.iv_aite, R.id.tv_publish})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_chose_image:
                CommonDialog.newInstance()
                        .setLayoutId(R.layout.dialog_take_photo)
                        .setConvertListener(new ViewConvertListener() {
                            @Override
                            public void convertView(ViewHolder holder, final BaseDialog dialog) {
                                holder.setOnClickListener(R.id.tv_take_photo, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog.dismiss();
                                        // Request code 100 sends the captured photo to the camera
                                        // branch of onActivityResult.
                                        PictureSelector.create(mActivity)
                                                .openCamera(PictureMimeType.ofImage())
                                                .forResult(100);

                                    }
                                });

                                holder.setOnClickListener(R.id.tv_pick_photo, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog.dismiss();
                                        // Request code 200 sends the gallery picks to the
                                        // multi-select branch of onActivityResult.
                                        PictureSelector.create(mActivity)
                                                .openGallery(PictureMimeType.ofImage())
                                                .maxSelectNum(3)
                                                .isCamera(false)
                                                .enablePreviewAudio(false)
                                                .imageFormat(".png")
                                                .compress(false)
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
            case R.id.iv_aite:
                startActivity(AiteActivity.class);
                break;
            case R.id.tv_publish:
                // All three fields are read in both modes, even though one side's rows are hidden.
                offerReward = et_reward_integration.getText().toString().trim();
                fullTexts = et_check_integration.getText().toString().trim();
                download = et_download_integration.getText().toString().trim();
                if (StringUtil.isEmpty(sourceType)) {
                    showToast("请选择问题类型");
                    return;
                }
                if (questionArticleType == 1 && StringUtil.isEmpty(offerReward)) {
                    showToast("请输入悬赏积分");
                    return;
                }
                // This check also runs for articles whenever the hidden reward field has text. For
                // example, integral 50 with a reward of "60" stops here.
                if (!StringUtil.isEmpty(offerReward) && Integer.valueOf(offerReward) > integral) {
                    showToast("悬赏积分不能大于可用积分");
                    return;
                }
                // An article needs both amounts; either one missing stops publishing.
                if (questionArticleType == 2 && (StringUtil.isEmpty(fullTexts) || StringUtil.isEmpty(download))) {
                    showToast("请输入查看全文与下载全文积分");
                    return;
                }
                if (cb_anonymous.isChecked()) {
                    isAnonymous = "1";
                } else {
                    isAnonymous = "0";
                }
                // The uploaded pictures' URLs, ";"-joined ("" when none).
                pictureUrl = TextUtils.join(";", fileUrlList);
                // Joins the ids with commas and no trailing comma: ids a, b and c give "a,b,c",
                // and no people gives "".
                remind = "";
                for (int i = 0; i < mRemindPersonList.size(); i++) {
                    if (i + 1 < mRemindPersonList.size()) {
                        remind += mRemindPersonList.get(i).getId() + ",";
                    } else {
                        remind += mRemindPersonList.get(i).getId();
                    }
                }

                // Always empty here, so posts from this screen never carry a parent id.
                pid = "";
                // The values are the ones checked and collected above; on success the presenter
                // calls createArticleSuccess.
                mPresenter.createArticle(indexs, title, sourceType, content, offerReward, fullTexts, download, isAnonymous, pictureUrl, contentText, remind, pid);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The camera gives a single picture. It is added to the grid at once and uploaded on its
        // own, and mUploadingBean points at it until its URL comes back.
        if (requestCode == 100) {//take photo
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList.size() > 0) {
                String picPath = selectList.get(0).getPath();
                NineGridBean nineGridBean = new NineGridBean();
                nineGridBean.setPicPath(picPath);
                mNineGridBeanList.add(nineGridBean);
                ngv_ask_question.setDataList(mNineGridBeanList);
                List<File> imgFiles = new ArrayList<>();
                imgFiles.add(new File(picPath));
                mUploadingBean = nineGridBean;
                mPresenter.uploadFile(imgFiles);
            }
        } else if (requestCode == 200) {//pick photo
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            List<File> imgFiles = new ArrayList<>();
            for (LocalMedia localMedia : selectList) {
                // Stops adding once the grid holds three entries. For example, with two already
                // attached and three picked, only the first pick is kept.
                if (mNineGridBeanList.size() >= 3) {
                    break;
                }
                NineGridBean nineGridBean = new NineGridBean();
                String picPath = localMedia.getPath();
                nineGridBean.setPicPath(picPath);
                mNineGridBeanList.add(nineGridBean);
                // Only the batch's first entry becomes mUploadingBean, because the batch goes up
                // in one uploadFile call that answers with one URL.
                if (imgFiles.isEmpty()) {
                    mUploadingBean = nineGridBean;
                }
                imgFiles.add(new File(picPath));
            }
            ngv_ask_question.setDataList(mNineGridBeanList);
            // Nothing is uploaded when the grid was already full or nothing was picked.
            if (imgFiles.size() > 0) {
                mPresenter.uploadFile(imgFiles);
            }
        }
    }

    @Override
    public void uploadFileSuccess(String url) {
        // An entry deleted while its upload was under way is not published.
        if (mNineGridBeanList.contains(mUploadingBean)) {
            fileUrlList.add(url);
            mUploadedUrls.put(mUploadingBean, url);
        }
    }

    @Override
    public void createArticleSuccess() {
        // For a question, both buttons do the same thing: close the input screen if it is open,
        // then close this one.
        if (questionArticleType == TYPE_QUESTION) {
            ConfirmDialog.newInstance(false, "", "发布成功！", "返回首页", "确定")
                    .setCancelConfirOption(new ConfirmDialog.CancelConfirOption() {
                        @Override
                        public void cancel() {
                            // Checking first means finishActivity is called only when the input
                            // screen is still on the AppManager's list.
                            if(AppManager.getInstance().isOpenActivity(AskQuestionInputActivity.class)){
                                AppManager.getInstance().finishActivity(AskQuestionInputActivity.class);
                            }
                            finish();
                        }

                        @Override
                        public void confirm() {
                            if(AppManager.getInstance().isOpenActivity(AskQuestionInputActivity.class)){
                                AppManager.getInstance().finishActivity(AskQuestionInputActivity.class);
                            }
                            finish();
                        }
                    })
                    .setOutCancel(true)
                    .setMargin(50)
                    .show(getSupportFragmentManager());
        } else {
            ConfirmDialog.newInstance(false, "", "发布成功！", "返回首页", "再写一篇")
                    .setCancelConfirOption(new ConfirmDialog.CancelConfirOption() {
                        @Override
                        public void cancel() {
                            // For articles, the cancel button (labelled "再写一篇") reopens a fresh
                            // input screen, while confirm ("返回首页") only closes both screens.
                            if(AppManager.getInstance().isOpenActivity(AskQuestionInputActivity.class)){
                                AppManager.getInstance().finishActivity(AskQuestionInputActivity.class);
                            }
                            startActivity(AskQuestionInputActivity.class);
                            finish();
                        }

                        @Override
                        public void confirm() {
                            // Confirm for an article closes the input screen if it is open and
                            // then this one, without opening a new one.
                            if(AppManager.getInstance().isOpenActivity(AskQuestionInputActivity.class)){
                                AppManager.getInstance().finishActivity(AskQuestionInputActivity.class);
                            }
                            finish();
                        }
                    })
                    .setOutCancel(true)
                    .setMargin(50)
                    .show(getSupportFragmentManager());
        }
    }

    @Subscribe
    public void onRxBusEvent(Events.AiteRemindPersonEvent aiteRemindPersonEvent) {
        LogUtil.d("aiteRemindPersonEvent：" + aiteRemindPersonEvent.getRemindPerson().getId());
        boolean isInclude = false;
        // De-duplicates by id equality, so picking the same person twice adds one tag. The loop
        // keeps scanning after a match without changing the result.
        for (int i = 0; i < mRemindPersonList.size(); i++) {
            if (mRemindPersonList.get(i).getId().equals(aiteRemindPersonEvent.getRemindPerson().getId())) {
                isInclude = true;
            }
        }
        if (!isInclude) {
            mRemindPersonList.add(aiteRemindPersonEvent.getRemindPerson());
        }
        LogUtil.d("mRemindPersonList:" + "----------" + mRemindPersonList.size());
        // Redraws the remind tags whether or not a person was added.
        mRemindPersonTagAdapter.notifyDataChanged();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView, so events stop reaching this activity once it
        // is destroyed.
        RxBus2.getInstance().unRegister(this);
    }
}
