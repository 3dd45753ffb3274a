/*
 * Binds the views of the fragment_brain_test_questionnaire_container layout to typed final fields,
 * including a BannerView from com.appodeal.ads and three CustomButton views. The inflate overloads
 * create the layout and pass its root to bind. bind checks the 13 required child ids in a fixed
 * order and either builds the binding or throws a NullPointerException naming the first id it
 * could not find. getRoot returns the root ConstraintLayout the binding was built from.
 */
package com.oblatro.lines.braintest.container.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appodeal.ads.BannerView;
import com.oblatro.lines.braintest.container.R;
import com.oblatro.lines.ui.CustomButton;

/**
 * Every public field is final and non-null once an instance exists, because the private
 * constructor is reached only after bind has found all 13 views.
 */
public final class FragmentBrainTestQuestionnaireContainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bannerConstraintLayout;

  @NonNull
  public final ImageView bannerImageView;

  /**
   * Held as the ad library's BannerView type. If the view under banner_view has any other class,
   * bind fails with a ClassCastException at its assignment.
   */
  @NonNull
  public final BannerView bannerView;

  @NonNull
  public final CustomButton exitButton;

  /**
   * Typed as plain View here, so a view of any class with the id header_panel_view under this
   * layout's root is accepted.
   */
  @NonNull
  public final View headerPanelView;

  @NonNull
  public final ImageView pauseImageView;

  @NonNull
  public final ConstraintLayout pauseMenuConstraintLayout;

  @NonNull
  public final FrameLayout questionnaireContainerFrameLayout;

  @NonNull
  public final View questionnaireProgressPanelView;

  @NonNull
  public final TextView questionnaireProgressTextView;

  @NonNull
  public final CustomButton restartButton;

  @NonNull
  public final CustomButton resumeButton;

  @NonNull
  public final TextView timerTextView;

  private FragmentBrainTestQuestionnaireContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bannerConstraintLayout, @NonNull ImageView bannerImageView,
      @NonNull BannerView bannerView, @NonNull CustomButton exitButton,
      @NonNull View headerPanelView, @NonNull ImageView pauseImageView,
      @NonNull ConstraintLayout pauseMenuConstraintLayout,
      @NonNull FrameLayout questionnaireContainerFrameLayout,
      @NonNull View questionnaireProgressPanelView, @NonNull TextView questionnaireProgressTextView,
      @NonNull CustomButton restartButton, @NonNull CustomButton resumeButton,
      @NonNull TextView timerTextView) {
    this.rootView = rootView;
    this.bannerConstraintLayout = bannerConstraintLayout;
    this.bannerImageView = bannerImageView;
    this.bannerView = bannerView;
    this.exitButton = exitButton;
    this.headerPanelView = headerPanelView;
    this.pauseImageView = pauseImageView;
    this.pauseMenuConstraintLayout = pauseMenuConstraintLayout;
    this.questionnaireContainerFrameLayout = questionnaireContainerFrameLayout;
    this.questionnaireProgressPanelView = questionnaireProgressPanelView;
    this.questionnaireProgressTextView = questionnaireProgressTextView;
    this.restartButton = restartButton;
    this.resumeButton = resumeButton;
    this.timerTextView = timerTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBrainTestQuestionnaireContainerBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached. The caller must add getRoot to a view
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, because addView is called on it. In either case
   * the binding's root is the inflated layout, never the parent.
   */
  @NonNull
  public static FragmentBrainTestQuestionnaireContainerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that the returned view is the layout root, which bind needs.
    // The parent, when one is given, only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_brain_test_questionnaire_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBrainTestQuestionnaireContainerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // For example, if the first 11 lookups succeed and resume_button is absent, the break leaves
    // id as R.id.resume_button, and timer_text_view is never searched for.
    missingId: {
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

      id = R.id.exit_button;
      CustomButton exitButton = ViewBindings.findChildViewById(rootView, id);
      if (exitButton == null) {
        break missingId;
      }

      id = R.id.header_panel_view;
      View headerPanelView = ViewBindings.findChildViewById(rootView, id);
      if (headerPanelView == null) {
        break missingId;
      }

      id = R.id.pause_image_view;
      ImageView pauseImageView = ViewBindings.findChildViewById(rootView, id);
      if (pauseImageView == null) {
        break missingId;
      }

      id = R.id.pause_menu_constraint_layout;
      ConstraintLayout pauseMenuConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (pauseMenuConstraintLayout == null) {
        break missingId;
      }

      id = R.id.questionnaire_container_frame_layout;
      FrameLayout questionnaireContainerFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (questionnaireContainerFrameLayout == null) {
        break missingId;
      }

      id = R.id.questionnaire_progress_panel_view;
      View questionnaireProgressPanelView = ViewBindings.findChildViewById(rootView, id);
      if (questionnaireProgressPanelView == null) {
        break missingId;
      }

      id = R.id.questionnaire_progress_text_view;
      TextView questionnaireProgressTextView = ViewBindings.findChildViewById(rootView, id);
      if (questionnaireProgressTextView == null) {
        break missingId;
      }

      id = R.id.restart_button;
      CustomButton restartButton = ViewBindings.findChildViewById(rootView, id);
      if (restartButton == null) {
        break missingId;
      }

      id = R.id.resume_button;
      CustomButton resumeButton = ViewBindings.findChildViewById(rootView, id);
      if (resumeButton == null) {
        break missingId;
      }

      id = R.id.timer_text_view;
      // This is the last of the 13 lookups. Passing it means every local passed to the constructor
      // below is non-null.
      TextView timerTextView = ViewBindings.findChildViewById(rootView, id);
      if (timerTextView == null) {
        break missingId;
      }

      // Casting the root fails with a ClassCastException unless the layout's top view is a
      // ConstraintLayout.
      return new FragmentBrainTestQuestionnaireContainerBinding((ConstraintLayout) rootView,
          bannerConstraintLayout, bannerImageView, bannerView, exitButton, headerPanelView,
          pauseImageView, pauseMenuConstraintLayout, questionnaireContainerFrameLayout,
          questionnaireProgressPanelView, questionnaireProgressTextView, restartButton, resumeButton,
          timerTextView);
    }
    // Reached only through a break. The numeric id is turned into its full resource name for the
    // message, and getResourceName throws its own Resources.NotFoundException if the id is not in
    // these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
