/*
 * Connects a QuestionAnswerFragment to the views under a root view that the caller passes in. It
 * fills the fragment's view fields and attaches debounced click listeners, and each listener calls
 * the fragment's onClick. Two clickable views are also stored in the fragment; the other fourteen
 * get only a listener and are held solely in this class. unbind may run once: it nulls the
 * fragment fields, then detaches all sixteen listeners through the kept references.
 */
package com.norbevan.zhixin.module.questionanswer.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norbevan.zhixin.R;

public class QuestionAnswerFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being filled. It is null after unbind, which is how a second unbind is detected.
   */
  private QuestionAnswerFragment target;

  /**
   * One entry for each view with a click listener, sixteen in all. Only tv_download and
   * iv_user_more are also fragment fields. Any new clickable view needs its own entry here and
   * matching lines in unbind.
   */
  private View view2131297713;
  private View view2131297802;
  private View view2131296969;
  private View view2131297745;
  private View view2131296982;
  private View view2131296977;
  private View view2131296985;
  private View view2131296996;
  private View view2131296980;
  private View view2131296995;
  private View view2131296967;
  private View view2131296999;
  private View view2131297466;
  private View view2131297428;
  private View view2131296875;
  private View view2131296944;

  /**
   * There is no overload that takes only the target, so the caller must supply source, the root
   * searched for every id. Each lookup is required: a missing id or a wrong view type throws an
   * exception naming the quoted field. Binding then stops part way, with the earlier fields
   * already set.
   */
  @UiThread
  public QuestionAnswerFragment_ViewBinding(final QuestionAnswerFragment target, View source) {
    this.target = target;

    View view;
    // The refresh layout and the scroll view are bound as plain fields with no listener.
    target.srl_question_answer = Utils.findRequiredViewAsType(source, R.id.srl_question_answer, "field 'srl_question_answer'", SwipeRefreshLayout.class);
    target.nsv_question_answer = Utils.findRequiredViewAsType(source, R.id.nsv_question_answer, "field 'nsv_question_answer'", NestedScrollView.class);
    // ll_visitor and ll_user are both required lookups, so the layout must contain both blocks.
    target.ll_visitor = Utils.findRequiredViewAsType(source, R.id.ll_visitor, "field 'll_visitor'", LinearLayout.class);
    target.ll_user = Utils.findRequiredViewAsType(source, R.id.ll_user, "field 'll_user'", LinearLayout.class);
    target.iv_icon_user = Utils.findRequiredViewAsType(source, R.id.iv_icon_user, "field 'iv_icon_user'", ImageView.class);
    target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
    target.iv_level = Utils.findRequiredViewAsType(source, R.id.iv_level, "field 'iv_level'", ImageView.class);
    target.tv_user_level = Utils.findRequiredViewAsType(source, R.id.tv_user_level, "field 'tv_user_level'", TextView.class);
    target.tv_user_rank = Utils.findRequiredViewAsType(source, R.id.tv_user_rank, "field 'tv_user_rank'", TextView.class);
    target.tv_user_rank2 = Utils.findRequiredViewAsType(source, R.id.tv_user_rank2, "field 'tv_user_rank2'", TextView.class);
    target.tv_follow = Utils.findRequiredViewAsType(source, R.id.tv_follow, "field 'tv_follow'", TextView.class);
    target.tv_credit = Utils.findRequiredViewAsType(source, R.id.tv_credit, "field 'tv_credit'", TextView.class);
    target.tv_integration = Utils.findRequiredViewAsType(source, R.id.tv_integration, "field 'tv_integration'", TextView.class);
    target.tv_recent = Utils.findRequiredViewAsType(source, R.id.tv_recent, "field 'tv_recent'", TextView.class);
    target.tv_educational_background = Utils.findRequiredViewAsType(source, R.id.tv_educational_background, "field 'tv_educational_background'", TextView.class);
    target.tv_publish = Utils.findRequiredViewAsType(source, R.id.tv_publish, "field 'tv_publish'", TextView.class);
    target.tv_answer = Utils.findRequiredViewAsType(source, R.id.tv_answer, "field 'tv_answer'", TextView.class);
    // This view is both stored in the fragment and given a listener, so the description names the
    // field and the method together.
    view = Utils.findRequiredView(source, R.id.tv_download, "field 'tv_download' and method 'onClick'");
    target.tv_download = Utils.castView(view, R.id.tv_download, "field 'tv_download'", TextView.class);
    // Kept so unbind can remove this listener.
    view2131297713 = view;
    // The debouncing listener drops repeated taps in quick succession. All sixteen listeners pass
    // the clicked view to one onClick, so that view is the only way to tell the controls apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Three TabLayout and RecyclerView pairs follow, each bound as a plain field without a
    // listener.
    target.tv_reward = Utils.findRequiredViewAsType(source, R.id.tv_reward, "field 'tv_reward'", TextView.class);
    target.tl_top_scoreboard = Utils.findRequiredViewAsType(source, R.id.tl_top_scoreboard, "field 'tl_top_scoreboard'", TabLayout.class);
    target.rv_top_scoreboard = Utils.findRequiredViewAsType(source, R.id.rv_top_scoreboard, "field 'rv_top_scoreboard'", RecyclerView.class);
    target.tl_answer_go = Utils.findRequiredViewAsType(source, R.id.tl_answer_go, "field 'tl_answer_go'", TabLayout.class);
    target.rv_answer_go = Utils.findRequiredViewAsType(source, R.id.rv_answer_go, "field 'rv_answer_go'", RecyclerView.class);
    target.tl_new_hot = Utils.findRequiredViewAsType(source, R.id.tl_new_hot, "field 'tl_new_hot'", TabLayout.class);
    target.rv_new_hot = Utils.findRequiredViewAsType(source, R.id.rv_new_hot, "field 'rv_new_hot'", RecyclerView.class);
    target.ll_user_top = Utils.findRequiredViewAsType(source, R.id.ll_user_top, "field 'll_user_top'", LinearLayout.class);
    target.ll_user_bottom = Utils.findRequiredViewAsType(source, R.id.ll_user_bottom, "field 'll_user_bottom'", LinearLayout.class);
    // This view's reference is kept in view2131296944, which is declared last. Declaration order
    // has no effect; what matters is that unbind clears each kept reference.
    view = Utils.findRequiredView(source, R.id.iv_user_more, "field 'iv_user_more' and method 'onClick'");
    target.iv_user_more = Utils.castView(view, R.id.iv_user_more, "field 'iv_user_more'", ImageView.class);
    view2131296944 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_company_name = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tv_company_name'", TextView.class);
    // From here the clickable views are not fragment fields. Each lookup still throws if the id is
    // missing. The listener can be reached only through the reference kept here, which is why
    // unbind must clear it.
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onClick'");
    view2131297802 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ask_question, "method 'onClick'");
    view2131296969 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound like the others, so tv_login_now must be in the layout even though the user block is
    // also required.
    view = Utils.findRequiredView(source, R.id.tv_login_now, "method 'onClick'");
    view2131297745 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_follow, "method 'onClick'");
    view2131296982 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_credit, "method 'onClick'");
    view2131296977 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_integration, "method 'onClick'");
    view2131296985 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_recent, "method 'onClick'");
    view2131296996 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_educational_background, "method 'onClick'");
    view2131296980 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_publish, "method 'onClick'");
    view2131296995 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_answer, "method 'onClick'");
    view2131296967 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_reward, "method 'onClick'");
    view2131296999 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The two more rows share the same onClick as every other control; only the passed view
    // distinguishes them.
    view = Utils.findRequiredView(source, R.id.rl_top_scoreboard_more, "method 'onClick'");
    view2131297466 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_answer_go_more, "method 'onClick'");
    view2131297428 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Last of the sixteen views that get a listener.
    view = Utils.findRequiredView(source, R.id.iv_game_enter, "method 'onClick'");
    view2131296875 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * The CallSuper annotation requires any subclass that overrides this method to call it.
   */
  @Override
  @CallSuper
  public void unbind() {
    QuestionAnswerFragment target = this.target;
    // Throws on a second call, because the first call set target to null.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared first, so that a repeated call is caught by the check above.
    this.target = null;

    // Each fragment field set in the constructor is nulled here, releasing the view tree. Fragment
    // code that reads these fields after unbind gets null.
    target.srl_question_answer = null;
    target.nsv_question_answer = null;
    target.ll_visitor = null;
    target.ll_user = null;
    target.iv_icon_user = null;
    target.tv_user_name = null;
    target.iv_level = null;
    target.tv_user_level = null;
    target.tv_user_rank = null;
    target.tv_user_rank2 = null;
    target.tv_follow = null;
    target.tv_credit = null;
    target.tv_integration = null;
    target.tv_recent = null;
    target.tv_educational_background = null;
    target.tv_publish = null;
    target.tv_answer = null;
    target.tv_download = null;
    target.tv_reward = null;
    target.tl_top_scoreboard = null;
    target.rv_top_scoreboard = null;
    target.tl_answer_go = null;
    target.rv_answer_go = null;
    target.tl_new_hot = null;
    target.rv_new_hot = null;
    target.ll_user_top = null;
    target.ll_user_bottom = null;
    target.iv_user_more = null;
    target.tv_company_name = null;

    // Each listener is removed before its reference is nulled, so the view no longer holds the
    // fragment. The order follows the field declarations except for the first two, tv_download and
    // iv_user_more.
    view2131297713.setOnClickListener(null);
    view2131297713 = null;
    view2131296944.setOnClickListener(null);
    view2131296944 = null;
    view2131297802.setOnClickListener(null);
    view2131297802 = null;
    view2131296969.setOnClickListener(null);
    view2131296969 = null;
    view2131297745.setOnClickListener(null);
    view2131297745 = null;
    view2131296982.setOnClickListener(null);
    view2131296982 = null;
    view2131296977.setOnClickListener(null);
    view2131296977 = null;
    view2131296985.setOnClickListener(null);
    view2131296985 = null;
    view2131296996.setOnClickListener(null);
    view2131296996 = null;
    view2131296980.setOnClickListener(null);
    view2131296980 = null;
    view2131296995.setOnClickListener(null);
    view2131296995 = null;
    view2131296967.setOnClickListener(null);
    view2131296967 = null;
    view2131296999.setOnClickListener(null);
    view2131296999 = null;
    view2131297466.setOnClickListener(null);
    view2131297466 = null;
    view2131297428.setOnClickListener(null);
    view2131297428 = null;
    view2131296875.setOnClickListener(null);
    view2131296875 = null;
  }
}
