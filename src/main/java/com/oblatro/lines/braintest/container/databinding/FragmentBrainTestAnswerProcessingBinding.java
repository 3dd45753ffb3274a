/*
 * Binds the views of the answer-processing layout, a root ConstraintLayout holding circular
 * progress bars, text views, step icons and a banner area. inflate builds the layout and hands its
 * root to bind. bind looks up seventeen children by ID and keeps them as public final fields, or
 * throws if any is absent. The root view serves both as getRoot() and as brainTestContainer, so
 * those two always refer to the same object.
 */
package com.oblatro.lines.braintest.container.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appodeal.ads.BannerView;
import com.oblatro.lines.braintest.container.R;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

public final class FragmentBrainTestAnswerProcessingBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot(); it is the view passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircularProgressBar backgroundCircularProgressBar;

  @NonNull
  public final ConstraintLayout bannerConstraintLayout;

  @NonNull
  public final ImageView bannerImageView;

  @NonNull
  public final BannerView bannerView;

  /**
   * Not looked up by ID, because bind assigns the root view here, so this is the same object that
   * getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout brainTestContainer;

  @NonNull
  public final CircularProgressBar circularProgressBar;

  @NonNull
  public final TextView percentTextView;

  @NonNull
  public final TextView progressTextView;

  /**
   * Each of the three numbered step groups has a progress bar, an icon and a label, numbered 1 to
   * 3.
   */
  @NonNull
  public final CircularProgressBar step1CircularProgressBar;

  @NonNull
  public final ImageView step1ImageView;

  @NonNull
  public final TextView step1TextView;

  @NonNull
  public final CircularProgressBar step2CircularProgressBar;

  @NonNull
  public final ImageView step2ImageView;

  @NonNull
  public final TextView step2TextView;

  @NonNull
  public final CircularProgressBar step3CircularProgressBar;

  @NonNull
  public final ImageView step3ImageView;

  @NonNull
  public final TextView step3TextView;

  @NonNull
  public final ConstraintLayout stepsConstraintLayout;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private FragmentBrainTestAnswerProcessingBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircularProgressBar backgroundCircularProgressBar,
      @NonNull ConstraintLayout bannerConstraintLayout, @NonNull ImageView bannerImageView,
      @NonNull BannerView bannerView, @NonNull ConstraintLayout brainTestContainer,
      @NonNull CircularProgressBar circularProgressBar, @NonNull TextView percentTextView,
      @NonNull TextView progressTextView,
      @NonNull CircularProgressBar step1CircularProgressBar, @NonNull ImageView step1ImageView,
      @NonNull TextView step1TextView,
      @NonNull CircularProgressBar step2CircularProgressBar, @NonNull ImageView step2ImageView,
      @NonNull TextView step2TextView,
      @NonNull CircularProgressBar step3CircularProgressBar, @NonNull ImageView step3ImageView,
      @NonNull TextView step3TextView, @NonNull ConstraintLayout stepsConstraintLayout) {
    this.rootView = rootView;
    this.backgroundCircularProgressBar = backgroundCircularProgressBar;
    this.bannerConstraintLayout = bannerConstraintLayout;
    this.bannerImageView = bannerImageView;
    this.bannerView = bannerView;
    this.brainTestContainer = brainTestContainer;
    this.circularProgressBar = circularProgressBar;
    this.percentTextView = percentTextView;
    this.progressTextView = progressTextView;
    this.step1CircularProgressBar = step1CircularProgressBar;
    this.step1ImageView = step1ImageView;
    this.step1TextView = step1TextView;
    this.step2CircularProgressBar = step2CircularProgressBar;
    this.step2ImageView = step2ImageView;
    this.step2TextView = step2TextView;
    this.step3CircularProgressBar = step3CircularProgressBar;
    this.step3ImageView = step3ImageView;
    this.step3TextView = step3TextView;
    this.stepsConstraintLayout = stepsConstraintLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBrainTestAnswerProcessingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout's root gets no layout parameters from a parent and is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBrainTestAnswerProcessingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent so its layout parameters apply to the root, but always with
    // attaching off here. Attaching is done separately below, so the returned root is the inflated
    // view itself and not the parent.
    View root = inflater.inflate(R.layout.fragment_brain_test_answer_processing, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs the same child lookups whether or not the view was attached.
    return bind(root);
  }

  @NonNull
  public static FragmentBrainTestAnswerProcessingBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its ID.
    int id;
    // A break from this labeled block skips the return and lands on the throw below, with id still
    // holding the ID that was not found. For example, if the first three lookups succeed and
    // banner_view is absent, the break at the fourth check leaves id as R.id.banner_view.
    missingId: {
      id = R.id.background_circular_progress_bar;
      // ViewBindings.findChildViewById searches the views below rootView and returns null when no
      // view has that ID.
      CircularProgressBar backgroundCircularProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (backgroundCircularProgressBar == null) {
        break missingId;
      }

      id = R.id.banner_constraint_layout;
      ConstraintLayout bannerConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (bannerConstraintLayout == null) {
        break missingId;
      }

      id = R.id.banner_image_view;
      ImageView bannerImageView = ViewBindings.findChildViewById(rootView, id);
      if (bannerImageView == null) {
        break missingId;
      }

      id = R.id.banner_view;
      BannerView bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      // The root needs no lookup. This cast throws ClassCastException if the bound view is not a
      // ConstraintLayout, before any later child is checked.
      ConstraintLayout brainTestContainer = (ConstraintLayout) rootView;

      id = R.id.circular_progress_bar;
      CircularProgressBar circularProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (circularProgressBar == null) {
        break missingId;
      }

      id = R.id.percent_text_view;
      TextView percentTextView = ViewBindings.findChildViewById(rootView, id);
      if (percentTextView == null) {
        break missingId;
      }

      id = R.id.progress_text_view;
      TextView progressTextView = ViewBindings.findChildViewById(rootView, id);
      if (progressTextView == null) {
        break missingId;
      }

      id = R.id.step_1_circular_progress_bar;
      CircularProgressBar step1CircularProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (step1CircularProgressBar == null) {
        break missingId;
      }

      id = R.id.step_1_image_view;
      ImageView step1ImageView = ViewBindings.findChildViewById(rootView, id);
      if (step1ImageView == null) {
        break missingId;
      }

      id = R.id.step_1_text_view;
      TextView step1TextView = ViewBindings.findChildViewById(rootView, id);
      if (step1TextView == null) {
        break missingId;
      }

      id = R.id.step_2_circular_progress_bar;
      CircularProgressBar step2CircularProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (step2CircularProgressBar == null) {
        break missingId;
      }

      id = R.id.step_2_image_view;
      ImageView step2ImageView = ViewBindings.findChildViewById(rootView, id);
      if (step2ImageView == null) {
        break missingId;
      }

      id = R.id.step_2_text_view;
      TextView step2TextView = ViewBindings.findChildViewById(rootView, id);
      if (step2TextView == null) {
        break missingId;
      }

      id = R.id.step_3_circular_progress_bar;
      CircularProgressBar step3CircularProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (step3CircularProgressBar == null) {
        break missingId;
      }

      id = R.id.step_3_image_view;
      ImageView step3ImageView = ViewBindings.findChildViewById(rootView, id);
      if (step3ImageView == null) {
        break missingId;
      }

      id = R.id.step_3_text_view;
      TextView step3TextView = ViewBindings.findChildViewById(rootView, id);
      if (step3TextView == null) {
        break missingId;
      }

      // Last lookup. The checks run in this fixed order, so when several views are absent only the
      // first in this sequence is reported.
      id = R.id.steps_constraint_layout;
      ConstraintLayout stepsConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (stepsConstraintLayout == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups found a view; the root is passed both as rootView
      // and as brainTestContainer.
      return new FragmentBrainTestAnswerProcessingBinding((ConstraintLayout) rootView,
          backgroundCircularProgressBar, bannerConstraintLayout, bannerImageView, bannerView,
          brainTestContainer, circularProgressBar, percentTextView, progressTextView,
          step1CircularProgressBar, step1ImageView, step1TextView, step2CircularProgressBar,
          step2ImageView, step2TextView, step3CircularProgressBar, step3ImageView, step3TextView,
          stepsConstraintLayout);
    }
    // getResourceName turns the numeric ID into its full resource name in package:type/entry form
    // for the message, and throws Resources.NotFoundException if the ID has no name.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so a missing view fails at bind time and never leaves a null
    // in a @NonNull field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
