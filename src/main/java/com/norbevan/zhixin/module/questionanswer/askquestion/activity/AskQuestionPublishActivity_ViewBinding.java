/*
 * Connects AskQuestionPublishActivity's annotated fields and click handler to its layout. The
 * constructor finds each required view by id in the source view, casts it, stores it in the
 * target's field, and fails at once if a view is missing or has the wrong type. Four views
 * (publish, @, back and choose image) get debouncing listeners that all call target.onClick, which
 * then switches on the view id. unbind reverses all of this and can be called only once.
 */
package com.norbevan.zhixin.module.questionanswer.askquestion.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norbevan.baselib.widget.ninegridview.NineGridView;
import com.norbevan.zhixin.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class AskQuestionPublishActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings are already gone.
   */
  private AskQuestionPublishActivity target;

  /**
   * The four clickable views are kept only so unbind can remove their listeners.
   */
  private View tvPublishView;

  private View ivBackView;

  private View ivAiteView;

  private View tvChoseImageView;

  @UiThread
  public AskQuestionPublishActivity_ViewBinding(AskQuestionPublishActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AskQuestionPublishActivity_ViewBinding(final AskQuestionPublishActivity target,
      View source) {
    this.target = target;

    // Reused for each clickable view, so the view is found once and then both stored in a field
    // and given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.tv_publish, "field 'tv_publish' and method 'onClick'");
    target.tv_publish = Utils.castView(view, R.id.tv_publish, "field 'tv_publish'", TextView.class);
    tvPublishView = view;
    // The debouncing wrapper drops clicks that come too close together across all bound views, so
    // a quick double tap on publish reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_question_article_type_tip = Utils.findRequiredViewAsType(source, R.id.tv_question_article_type_tip, "field 'tv_question_article_type_tip'", TextView.class);
    target.tfl_question_article_type = Utils.findRequiredViewAsType(source, R.id.tfl_question_article_type, "field 'tfl_question_article_type'", TagFlowLayout.class);
    target.ngv_ask_question = Utils.findRequiredViewAsType(source, R.id.ngv_ask_question, "field 'ngv_ask_question'", NineGridView.class);
    target.tfl_remind_person = Utils.findRequiredViewAsType(source, R.id.tfl_remind_person, "field 'tfl_remind_person'", TagFlowLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_aite, "field 'iv_aite' and method 'onClick'");
    target.iv_aite = Utils.castView(view, R.id.iv_aite, "field 'iv_aite'", ImageView.class);
    ivAiteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_remind_person = Utils.findRequiredViewAsType(source, R.id.ll_remind_person, "field 'll_remind_person'", LinearLayout.class);
    target.ll_reward_integration = Utils.findRequiredViewAsType(source, R.id.ll_reward_integration, "field 'll_reward_integration'", LinearLayout.class);
    target.et_reward_integration = Utils.findRequiredViewAsType(source, R.id.et_reward_integration, "field 'et_reward_integration'", EditText.class);
    target.tv_able_integration = Utils.findRequiredViewAsType(source, R.id.tv_able_integration, "field 'tv_able_integration'", TextView.class);
    target.ll_check_integration = Utils.findRequiredViewAsType(source, R.id.ll_check_integration, "field 'll_check_integration'", LinearLayout.class);
    target.et_check_integration = Utils.findRequiredViewAsType(source, R.id.et_check_integration, "field 'et_check_integration'", EditText.class);
    target.ll_download_integration = Utils.findRequiredViewAsType(source, R.id.ll_download_integration, "field 'll_download_integration'", LinearLayout.class);
    target.et_download_integration = Utils.findRequiredViewAsType(source, R.id.et_download_integration, "field 'et_download_integration'", EditText.class);
    target.cb_anonymous = Utils.findRequiredViewAsType(source, R.id.cb_anonymous, "field 'cb_anonymous'", CheckBox.class);
    // Back and choose image have no field in the activity; they are found only to attach the
    // shared click handler.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_chose_image, "method 'onClick'");
    tvChoseImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AskQuestionPublishActivity target = this.target;
    // A second unbind fails loudly instead of acting on a target it has already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity drop its view references, and any later use of these
    // fields fails with a NullPointerException.
    target.tv_publish = null;
    target.tv_question_article_type_tip = null;
    target.tfl_question_article_type = null;
    target.ngv_ask_question = null;
    target.tfl_remind_person = null;
    target.iv_aite = null;
    target.ll_remind_person = null;
    target.ll_reward_integration = null;
    target.et_reward_integration = null;
    target.tv_able_integration = null;
    target.ll_check_integration = null;
    target.et_check_integration = null;
    target.ll_download_integration = null;
    target.et_download_integration = null;
    target.cb_anonymous = null;

    // Removing the listeners breaks the view-to-activity link their anonymous classes hold through
    // the captured target.
    tvPublishView.setOnClickListener(null);
    tvPublishView = null;
    ivAiteView.setOnClickListener(null);
    ivAiteView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvChoseImageView.setOnClickListener(null);
    tvChoseImageView = null;
  }
}
