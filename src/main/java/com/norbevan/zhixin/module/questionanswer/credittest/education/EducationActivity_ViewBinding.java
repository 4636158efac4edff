/*
 * Connects the views of an EducationActivity layout to that activity's fields, then lets the
 * caller release them. The constructor looks up each view by resource id under a root view and
 * assigns it to the matching field on the target. Any missing or mistyped view stops it with an
 * exception. unbind later sets every one of those fields back to null and drops the stored
 * activity reference. Calls must come in that order: unbind only after binding, and at most once.
 * Both entry points are annotated for the UI thread because they read and write views.
 */
package com.norbevan.zhixin.module.questionanswer.credittest.education;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norbevan.zhixin.R;

/**
 * Keeps the activity between binding and unbinding and exposes Butter Knife's Unbinder, so one
 * handle is enough to release all the views bound here.
 */
public class EducationActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind runs and null afterwards; unbind reads this to tell a
   * first call from a repeated one.
   */
  private EducationActivity target;

  /**
   * Searches from the window's decor view, so ids anywhere in the window content, the toolbar
   * included, can be found. The activity's layout must already be installed when this runs,
   * otherwise the lookups below cannot find their views.
   */
  @UiThread
  public EducationActivity_ViewBinding(EducationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against any caller-chosen root view; every id listed below must exist somewhere under
   * source.
   */
  @UiThread
  public EducationActivity_ViewBinding(EducationActivity target, View source) {
    // The target is stored before any lookup. If a lookup throws, this object is never handed
    // back, so no unbind can follow.
    this.target = target;

    // findRequiredViewAsType finds the view with this id under source and casts it to the given
    // class. If the id is absent or the view is of another type, it throws IllegalStateException
    // naming the quoted field, so binding stops at that line and every field after it stays unset.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    // The view with this id must be a CheckBox or a subclass of it, or the cast check above fails.
    target.have_check_box = Utils.findRequiredViewAsType(source, R.id.have_check_box, "field 'have_check_box'", CheckBox.class);
    // Seven grade text views; the first carries no numeric suffix, and the rest run from two to
    // seven.
    target.grade_left_tv = Utils.findRequiredViewAsType(source, R.id.grade_left_tv, "field 'grade_left_tv'", TextView.class);
    target.grade_left_tv_two = Utils.findRequiredViewAsType(source, R.id.grade_left_tv_two, "field 'grade_left_tv_two'", TextView.class);
    target.grade_left_tv_three = Utils.findRequiredViewAsType(source, R.id.grade_left_tv_three, "field 'grade_left_tv_three'", TextView.class);
    target.grade_left_tv_four = Utils.findRequiredViewAsType(source, R.id.grade_left_tv_four, "field 'grade_left_tv_four'", TextView.class);
    target.grade_left_tv_five = Utils.findRequiredViewAsType(source, R.id.grade_left_tv_five, "field 'grade_left_tv_five'", TextView.class);
    target.grade_left_tv_six = Utils.findRequiredViewAsType(source, R.id.grade_left_tv_six, "field 'grade_left_tv_six'", TextView.class);
    target.grade_left_tv_seven = Utils.findRequiredViewAsType(source, R.id.grade_left_tv_seven, "field 'grade_left_tv_seven'", TextView.class);
    // Image views are named by group and then item. Group one has six items (one_one to one_six),
    // groups two to six have three each, and group seven has a single view named without an item
    // part. That makes 22 image fields in all.
    target.education_left_img_one_one = Utils.findRequiredViewAsType(source, R.id.education_left_img_one_one, "field 'education_left_img_one_one'", ImageView.class);
    target.education_left_img_one_two = Utils.findRequiredViewAsType(source, R.id.education_left_img_one_two, "field 'education_left_img_one_two'", ImageView.class);
    target.education_left_img_one_three = Utils.findRequiredViewAsType(source, R.id.education_left_img_one_three, "field 'education_left_img_one_three'", ImageView.class);
    target.education_left_img_one_four = Utils.findRequiredViewAsType(source, R.id.education_left_img_one_four, "field 'education_left_img_one_four'", ImageView.class);
    target.education_left_img_one_five = Utils.findRequiredViewAsType(source, R.id.education_left_img_one_five, "field 'education_left_img_one_five'", ImageView.class);
    target.education_left_img_one_six = Utils.findRequiredViewAsType(source, R.id.education_left_img_one_six, "field 'education_left_img_one_six'", ImageView.class);
    target.education_left_img_two_one = Utils.findRequiredViewAsType(source, R.id.education_left_img_two_one, "field 'education_left_img_two_one'", ImageView.class);
    target.education_left_img_two_two = Utils.findRequiredViewAsType(source, R.id.education_left_img_two_two, "field 'education_left_img_two_two'", ImageView.class);
    target.education_left_img_two_three = Utils.findRequiredViewAsType(source, R.id.education_left_img_two_three, "field 'education_left_img_two_three'", ImageView.class);
    target.education_left_img_three_one = Utils.findRequiredViewAsType(source, R.id.education_left_img_three_one, "field 'education_left_img_three_one'", ImageView.class);
    target.education_left_img_three_two = Utils.findRequiredViewAsType(source, R.id.education_left_img_three_two, "field 'education_left_img_three_two'", ImageView.class);
    target.education_left_img_three_three = Utils.findRequiredViewAsType(source, R.id.education_left_img_three_three, "field 'education_left_img_three_three'", ImageView.class);
    target.education_left_img_four_one = Utils.findRequiredViewAsType(source, R.id.education_left_img_four_one, "field 'education_left_img_four_one'", ImageView.class);
    target.education_left_img_four_two = Utils.findRequiredViewAsType(source, R.id.education_left_img_four_two, "field 'education_left_img_four_two'", ImageView.class);
    target.education_left_img_four_three = Utils.findRequiredViewAsType(source, R.id.education_left_img_four_three, "field 'education_left_img_four_three'", ImageView.class);
    target.education_left_img_five_one = Utils.findRequiredViewAsType(source, R.id.education_left_img_five_one, "field 'education_left_img_five_one'", ImageView.class);
    target.education_left_img_five_two = Utils.findRequiredViewAsType(source, R.id.education_left_img_five_two, "field 'education_left_img_five_two'", ImageView.class);
    target.education_left_img_five_three = Utils.findRequiredViewAsType(source, R.id.education_left_img_five_three, "field 'education_left_img_five_three'", ImageView.class);
    target.education_left_img_six_one = Utils.findRequiredViewAsType(source, R.id.education_left_img_six_one, "field 'education_left_img_six_one'", ImageView.class);
    target.education_left_img_six_two = Utils.findRequiredViewAsType(source, R.id.education_left_img_six_two, "field 'education_left_img_six_two'", ImageView.class);
    target.education_left_img_six_three = Utils.findRequiredViewAsType(source, R.id.education_left_img_six_three, "field 'education_left_img_six_three'", ImageView.class);
    target.education_left_img_seven = Utils.findRequiredViewAsType(source, R.id.education_left_img_seven, "field 'education_left_img_seven'", ImageView.class);
    // Seven LinearLayouts, include1 to include7, bound the same way as the views above.
    target.include1 = Utils.findRequiredViewAsType(source, R.id.include1, "field 'include1'", LinearLayout.class);
    target.include2 = Utils.findRequiredViewAsType(source, R.id.include2, "field 'include2'", LinearLayout.class);
    target.include3 = Utils.findRequiredViewAsType(source, R.id.include3, "field 'include3'", LinearLayout.class);
    target.include4 = Utils.findRequiredViewAsType(source, R.id.include4, "field 'include4'", LinearLayout.class);
    target.include5 = Utils.findRequiredViewAsType(source, R.id.include5, "field 'include5'", LinearLayout.class);
    target.include6 = Utils.findRequiredViewAsType(source, R.id.include6, "field 'include6'", LinearLayout.class);
    target.include7 = Utils.findRequiredViewAsType(source, R.id.include7, "field 'include7'", LinearLayout.class);
    // Row containers follow the same group and item pattern as the image views: six in group one
    // and three in each of groups two to six. Group seven's single container is named
    // seven_one_ll, while its image is education_left_img_seven.
    target.one_one_ll = Utils.findRequiredViewAsType(source, R.id.one_one_ll, "field 'one_one_ll'", LinearLayout.class);
    target.one_two_ll = Utils.findRequiredViewAsType(source, R.id.one_two_ll, "field 'one_two_ll'", LinearLayout.class);
    target.one_three_ll = Utils.findRequiredViewAsType(source, R.id.one_three_ll, "field 'one_three_ll'", LinearLayout.class);
    target.one_four_ll = Utils.findRequiredViewAsType(source, R.id.one_four_ll, "field 'one_four_ll'", LinearLayout.class);
    target.one_five_ll = Utils.findRequiredViewAsType(source, R.id.one_five_ll, "field 'one_five_ll'", LinearLayout.class);
    target.one_six_ll = Utils.findRequiredViewAsType(source, R.id.one_six_ll, "field 'one_six_ll'", LinearLayout.class);
    target.two_one_ll = Utils.findRequiredViewAsType(source, R.id.two_one_ll, "field 'two_one_ll'", LinearLayout.class);
    target.two_two_ll = Utils.findRequiredViewAsType(source, R.id.two_two_ll, "field 'two_two_ll'", LinearLayout.class);
    target.two_three_ll = Utils.findRequiredViewAsType(source, R.id.two_three_ll, "field 'two_three_ll'", LinearLayout.class);
    target.three_one_ll = Utils.findRequiredViewAsType(source, R.id.three_one_ll, "field 'three_one_ll'", LinearLayout.class);
    target.three_two_ll = Utils.findRequiredViewAsType(source, R.id.three_two_ll, "field 'three_two_ll'", LinearLayout.class);
    target.three_three_ll = Utils.findRequiredViewAsType(source, R.id.three_three_ll, "field 'three_three_ll'", LinearLayout.class);
    target.four_one_ll = Utils.findRequiredViewAsType(source, R.id.four_one_ll, "field 'four_one_ll'", LinearLayout.class);
    target.four_two_ll = Utils.findRequiredViewAsType(source, R.id.four_two_ll, "field 'four_two_ll'", LinearLayout.class);
    target.four_three_ll = Utils.findRequiredViewAsType(source, R.id.four_three_ll, "field 'four_three_ll'", LinearLayout.class);
    target.five_one_ll = Utils.findRequiredViewAsType(source, R.id.five_one_ll, "field 'five_one_ll'", LinearLayout.class);
    target.five_two_ll = Utils.findRequiredViewAsType(source, R.id.five_two_ll, "field 'five_two_ll'", LinearLayout.class);
    target.five_three_ll = Utils.findRequiredViewAsType(source, R.id.five_three_ll, "field 'five_three_ll'", LinearLayout.class);
    target.six_one_ll = Utils.findRequiredViewAsType(source, R.id.six_one_ll, "field 'six_one_ll'", LinearLayout.class);
    target.six_two_ll = Utils.findRequiredViewAsType(source, R.id.six_two_ll, "field 'six_two_ll'", LinearLayout.class);
    target.six_three_ll = Utils.findRequiredViewAsType(source, R.id.six_three_ll, "field 'six_three_ll'", LinearLayout.class);
    // Last lookup. Once it returns, every listed field on the target holds a live view of the
    // expected type.
    target.seven_one_ll = Utils.findRequiredViewAsType(source, R.id.seven_one_ll, "field 'seven_one_ll'", LinearLayout.class);
  }

  /**
   * The CallSuper annotation requires any override to call this method, so the target field is
   * still cleared and the double-unbind check still applies.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Reads the field into a local first, so the instance field can be cleared before the views
    // are released.
    EducationActivity target = this.target;
    // A second unbind finds the field already null and throws instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference means this binder no longer keeps the activity reachable, however
    // long the binder itself is held.
    this.target = null;

    // Each field the constructor assigned is nulled here, in the same order. A field added to the
    // constructor needs a matching line here, or its view stays reachable from the activity after
    // unbind.
    target.mToolbar = null;
    target.toolbar_title = null;
    target.have_check_box = null;
    target.grade_left_tv = null;
    target.grade_left_tv_two = null;
    target.grade_left_tv_three = null;
    target.grade_left_tv_four = null;
    target.grade_left_tv_five = null;
    target.grade_left_tv_six = null;
    target.grade_left_tv_seven = null;
    target.education_left_img_one_one = null;
    target.education_left_img_one_two = null;
    target.education_left_img_one_three = null;
    target.education_left_img_one_four = null;
    target.education_left_img_one_five = null;
    target.education_left_img_one_six = null;
    target.education_left_img_two_one = null;
    target.education_left_img_two_two = null;
    target.education_left_img_two_three = null;
    target.education_left_img_three_one = null;
    target.education_left_img_three_two = null;
    target.education_left_img_three_three = null;
    target.education_left_img_four_one = null;
    target.education_left_img_four_two = null;
    target.education_left_img_four_three = null;
    target.education_left_img_five_one = null;
    target.education_left_img_five_two = null;
    target.education_left_img_five_three = null;
    target.education_left_img_six_one = null;
    target.education_left_img_six_two = null;
    target.education_left_img_six_three = null;
    target.education_left_img_seven = null;
    // The seven include containers are released the same way as the text and image views above.
    target.include1 = null;
    target.include2 = null;
    target.include3 = null;
    target.include4 = null;
    target.include5 = null;
    target.include6 = null;
    target.include7 = null;
    // Row containers are cleared group by group, matching the lookup order: six in group one,
    // three in each of groups two to six, then the single group-seven container.
    target.one_one_ll = null;
    target.one_two_ll = null;
    target.one_three_ll = null;
    target.one_four_ll = null;
    target.one_five_ll = null;
    target.one_six_ll = null;
    target.two_one_ll = null;
    target.two_two_ll = null;
    target.two_three_ll = null;
    target.three_one_ll = null;
    target.three_two_ll = null;
    target.three_three_ll = null;
    target.four_one_ll = null;
    target.four_two_ll = null;
    target.four_three_ll = null;
    target.five_one_ll = null;
    target.five_two_ll = null;
    target.five_three_ll = null;
    target.six_one_ll = null;
    target.six_two_ll = null;
    target.six_three_ll = null;
    // After this line no field set by the constructor still refers to a view, and the binder holds
    // no activity.
    target.seven_one_ll = null;
  }
}
