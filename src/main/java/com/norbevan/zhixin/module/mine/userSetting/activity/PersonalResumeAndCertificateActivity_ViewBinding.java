/*
 * Looks up the activity's toolbar, refresh layout, four lists, photo and text views in a given
 * view tree and stores them in the activity's fields. It then gives ten views (the photo, four add
 * buttons and five section rows) click listeners that all call the activity's single OnClick(View)
 * with the clicked view. The bindings last from construction until unbind(), which clears every
 * field and listener so the views stop holding the activity. Construction must come after the
 * layout is in place, because every lookup here is required and throws if its id is absent, and
 * unbind() may run only once.
 */
package com.norbevan.zhixin.module.mine.userSetting.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norbevan.zhixin.R;

/**
 * Binds the resume screen's views and routes the section rows, the photo and the add buttons to
 * OnClick.
 */
public class PersonalResumeAndCertificateActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first thing in unbind(); a null here afterwards is how a
   * second unbind() is detected.
   */
  private PersonalResumeAndCertificateActivity target;

  /**
   * Each clickable view is kept here so unbind() can detach its listener; for the five section
   * rows this is the only reference, as they fill no field on the activity.
   */
  private View myPhotoIvView;
  private View addEducationBackgroundView;
  private View addWorkExperienceView;
  private View addSchoolExperienceView;
  private View addCertificatePhotoTvView;
  private View essentialInformationLlView;
  private View characteristicBrightSpotLlView;
  private View personalEvaluateLlView;
  private View personalAchievementLlView;
  private View technologyCharacteristicLlView;

  /**
   * Uses the window's decor view as the root, so the lookups search the whole content the activity
   * has set; call it after the layout is set and on the main thread.
   */
  @UiThread
  public PersonalResumeAndCertificateActivity_ViewBinding(PersonalResumeAndCertificateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Accepts any root view as long as it contains every id below; target is final because each
   * click listener captures it.
   */
  @UiThread
  public PersonalResumeAndCertificateActivity_ViewBinding(final PersonalResumeAndCertificateActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it holds the found view long enough to cast it, keep it for
    // unbind() and attach its listener.
    View view;
    // Each required lookup throws if the id is missing or the view is not of the given class; the
    // quoted text only names the field in that error.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSwipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.education_background_rv = Utils.findRequiredViewAsType(source, R.id.education_background_rv, "field 'education_background_rv'", RecyclerView.class);
    target.work_experience_rv = Utils.findRequiredViewAsType(source, R.id.work_experience_rv, "field 'work_experience_rv'", RecyclerView.class);
    target.school_experience_rv = Utils.findRequiredViewAsType(source, R.id.school_experience_rv, "field 'school_experience_rv'", RecyclerView.class);
    target.show_certificate_rv = Utils.findRequiredViewAsType(source, R.id.show_certificate_rv, "field 'show_certificate_rv'", RecyclerView.class);
    // A view that both fills a field and takes a click is found untyped first and then cast, so
    // the same instance gets the listener; the message names both uses.
    view = Utils.findRequiredView(source, R.id.my_photo_iv, "field 'my_photo_iv' and method 'OnClick'");
    target.my_photo_iv = Utils.castView(view, R.id.my_photo_iv, "field 'my_photo_iv'", ImageView.class);
    myPhotoIvView = view;
    // The debouncing listener ignores a click that arrives before the main thread has run the task
    // posted by the previous click, on this or any other such view, so a double tap reaches
    // OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All ten listeners call this same method, so OnClick has to tell the views apart by the
        // id of the view it receives.
        target.OnClick(p0);
      }
    });
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.nation_tv = Utils.findRequiredViewAsType(source, R.id.nation_tv, "field 'nation_tv'", TextView.class);
    target.phone_tv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'phone_tv'", TextView.class);
    target.email_tv = Utils.findRequiredViewAsType(source, R.id.email_tv, "field 'email_tv'", TextView.class);
    target.address_tv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'address_tv'", TextView.class);
    target.education_tv = Utils.findRequiredViewAsType(source, R.id.education_tv, "field 'education_tv'", TextView.class);
    target.height_tv = Utils.findRequiredViewAsType(source, R.id.height_tv, "field 'height_tv'", TextView.class);
    target.birth_tv = Utils.findRequiredViewAsType(source, R.id.birth_tv, "field 'birth_tv'", TextView.class);
    target.politics_tv = Utils.findRequiredViewAsType(source, R.id.politics_tv, "field 'politics_tv'", TextView.class);
    target.school_tv = Utils.findRequiredViewAsType(source, R.id.school_tv, "field 'school_tv'", TextView.class);
    target.technical_characteristics_tv = Utils.findRequiredViewAsType(source, R.id.technical_characteristics_tv, "field 'technical_characteristics_tv'", TextView.class);
    target.achievement_achievement_tv = Utils.findRequiredViewAsType(source, R.id.achievement_achievement_tv, "field 'achievement_achievement_tv'", TextView.class);
    target.feature_highlights_tv = Utils.findRequiredViewAsType(source, R.id.feature_highlights_tv, "field 'feature_highlights_tv'", TextView.class);
    target.my_evaluate_tv = Utils.findRequiredViewAsType(source, R.id.my_evaluate_tv, "field 'my_evaluate_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.add_education_background, "field 'add_education_background' and method 'OnClick'");
    target.add_education_background = Utils.castView(view, R.id.add_education_background, "field 'add_education_background'", TextView.class);
    addEducationBackgroundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_work_experience, "field 'add_work_experience' and method 'OnClick'");
    target.add_work_experience = Utils.castView(view, R.id.add_work_experience, "field 'add_work_experience'", TextView.class);
    addWorkExperienceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_school_experience, "field 'add_school_experience' and method 'OnClick'");
    target.add_school_experience = Utils.castView(view, R.id.add_school_experience, "field 'add_school_experience'", TextView.class);
    addSchoolExperienceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_certificate_photo_tv, "field 'add_certificate_photo_tv' and method 'OnClick'");
    target.add_certificate_photo_tv = Utils.castView(view, R.id.add_certificate_photo_tv, "field 'add_certificate_photo_tv'", TextView.class);
    addCertificatePhotoTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The five section rows are needed only for clicks; they are found by id and never cast or
    // stored on the activity.
    view = Utils.findRequiredView(source, R.id.essential_information_ll, "method 'OnClick'");
    essentialInformationLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.characteristic_bright_spot_ll, "method 'OnClick'");
    characteristicBrightSpotLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.personal_evaluate_ll, "method 'OnClick'");
    personalEvaluateLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.personal_achievement_ll, "method 'OnClick'");
    personalAchievementLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.technology_characteristic_ll, "method 'OnClick'");
    technologyCharacteristicLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy keeps the activity reachable for the clearing below after the field itself
    // has been nulled.
    PersonalResumeAndCertificateActivity target = this.target;
    // Calling unbind() a second time throws here, since the first call already nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the activity drop its views; any later use of them from the
    // activity will see null.
    target.mToolbar = null;
    target.mSwipeRefreshLayout = null;
    target.education_background_rv = null;
    target.work_experience_rv = null;
    target.school_experience_rv = null;
    target.show_certificate_rv = null;
    target.my_photo_iv = null;
    target.name = null;
    target.nation_tv = null;
    target.phone_tv = null;
    target.email_tv = null;
    target.address_tv = null;
    target.education_tv = null;
    target.height_tv = null;
    target.birth_tv = null;
    target.politics_tv = null;
    target.school_tv = null;
    target.technical_characteristics_tv = null;
    target.achievement_achievement_tv = null;
    target.feature_highlights_tv = null;
    target.my_evaluate_tv = null;
    target.add_education_background = null;
    target.add_work_experience = null;
    target.add_school_experience = null;
    target.add_certificate_photo_tv = null;

    // Removing each listener breaks the link from the view to its anonymous listener, which holds
    // the activity; the order of these pairs does not matter.
    myPhotoIvView.setOnClickListener(null);
    myPhotoIvView = null;
    addEducationBackgroundView.setOnClickListener(null);
    addEducationBackgroundView = null;
    addWorkExperienceView.setOnClickListener(null);
    addWorkExperienceView = null;
    addSchoolExperienceView.setOnClickListener(null);
    addSchoolExperienceView = null;
    addCertificatePhotoTvView.setOnClickListener(null);
    addCertificatePhotoTvView = null;
    essentialInformationLlView.setOnClickListener(null);
    essentialInformationLlView = null;
    characteristicBrightSpotLlView.setOnClickListener(null);
    characteristicBrightSpotLlView = null;
    personalEvaluateLlView.setOnClickListener(null);
    personalEvaluateLlView = null;
    personalAchievementLlView.setOnClickListener(null);
    personalAchievementLlView = null;
    technologyCharacteristicLlView.setOnClickListener(null);
    technologyCharacteristicLlView = null;
  }
}
