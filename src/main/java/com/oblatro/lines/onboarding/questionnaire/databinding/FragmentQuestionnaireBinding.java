/*
 * Holds typed references to the ten required children of the questionnaire layout: an avatar
 * image, a goal image, seven area images and questionFrameLayout. inflate produces the tree from
 * its layout resource and optionally attaches it to a parent, after which bind locates each child
 * by ID and passes them all to the private constructor. If any child is absent, bind throws and
 * names the first absent ID in lookup order, so every field of a returned binding is non-null.
 * getRoot exposes the top ConstraintLayout.
 */
package com.oblatro.lines.onboarding.questionnaire.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblatro.lines.onboarding.questionnaire.R;

public final class FragmentQuestionnaireBinding implements ViewBinding {
  /**
   * The tree's top view; bind casts it to ConstraintLayout, and getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatarImageView;

  @NonNull
  public final ImageView focusAreaImageView;

  @NonNull
  public final ImageView goalImageView;

  @NonNull
  public final ImageView languageAreaImageView;

  @NonNull
  public final ImageView logicAreaImageView;

  @NonNull
  public final ImageView mathAreaImageView;

  @NonNull
  public final ImageView memoryAreaImageView;

  @NonNull
  public final ImageView musicAreaImageView;

  @NonNull
  public final ImageView problemSolvingAreaImageView;

  /**
   * The only container among the fields; the other nine are ImageViews.
   */
  @NonNull
  public final FrameLayout questionFrameLayout;

  /**
   * Only bind calls this, and only after all ten lookups have passed.
   */
  private FragmentQuestionnaireBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView avatarImageView, @NonNull ImageView focusAreaImageView,
      @NonNull ImageView goalImageView, @NonNull ImageView languageAreaImageView,
      @NonNull ImageView logicAreaImageView, @NonNull ImageView mathAreaImageView,
      @NonNull ImageView memoryAreaImageView, @NonNull ImageView musicAreaImageView,
      @NonNull ImageView problemSolvingAreaImageView, @NonNull FrameLayout questionFrameLayout) {
    this.rootView = rootView;
    this.avatarImageView = avatarImageView;
    this.focusAreaImageView = focusAreaImageView;
    this.goalImageView = goalImageView;
    this.languageAreaImageView = languageAreaImageView;
    this.logicAreaImageView = logicAreaImageView;
    this.mathAreaImageView = mathAreaImageView;
    this.memoryAreaImageView = memoryAreaImageView;
    this.musicAreaImageView = musicAreaImageView;
    this.problemSolvingAreaImageView = problemSolvingAreaImageView;
    this.questionFrameLayout = questionFrameLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuestionnaireBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root receives no container layout parameters and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuestionnaireBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent while attachToRoot is false lets the root get layout parameters of parent's
    // type, and attaching is left to the explicit step below.
    View root = inflater.inflate(R.layout.fragment_questionnaire, parent, false);
    if (attachToParent) {
      // parent is dereferenced here, so attachToParent true with a null parent ends in a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuestionnaireBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing ID is reported below.
    int id;
    // Example: a layout without music_area_image_view passes the first seven lookups, sets id to
    // that ID, breaks out and reports it, while problem_solving_area_image_view and
    // question_frame_layout are never looked up.
    missingId: {
      id = R.id.avatar_image_view;
      ImageView avatarImageView = ViewBindings.findChildViewById(rootView, id);
      if (avatarImageView == null) {
        break missingId;
      }

      id = R.id.focus_area_image_view;
      ImageView focusAreaImageView = ViewBindings.findChildViewById(rootView, id);
      if (focusAreaImageView == null) {
        break missingId;
      }

      id = R.id.goal_image_view;
      ImageView goalImageView = ViewBindings.findChildViewById(rootView, id);
      if (goalImageView == null) {
        break missingId;
      }

      id = R.id.language_area_image_view;
      ImageView languageAreaImageView = ViewBindings.findChildViewById(rootView, id);
      if (languageAreaImageView == null) {
        break missingId;
      }

      id = R.id.logic_area_image_view;
      ImageView logicAreaImageView = ViewBindings.findChildViewById(rootView, id);
      if (logicAreaImageView == null) {
        break missingId;
      }

      id = R.id.math_area_image_view;
      ImageView mathAreaImageView = ViewBindings.findChildViewById(rootView, id);
      if (mathAreaImageView == null) {
        break missingId;
      }

      id = R.id.memory_area_image_view;
      ImageView memoryAreaImageView = ViewBindings.findChildViewById(rootView, id);
      if (memoryAreaImageView == null) {
        break missingId;
      }

      id = R.id.music_area_image_view;
      ImageView musicAreaImageView = ViewBindings.findChildViewById(rootView, id);
      if (musicAreaImageView == null) {
        break missingId;
      }

      id = R.id.problem_solving_area_image_view;
      ImageView problemSolvingAreaImageView = ViewBindings.findChildViewById(rootView, id);
      if (problemSolvingAreaImageView == null) {
        break missingId;
      }

      id = R.id.question_frame_layout;
      FrameLayout questionFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (questionFrameLayout == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after all children are found, so a wrong root type
      // shows up as a ClassCastException, not a missing-view error.
      return new FragmentQuestionnaireBinding((ConstraintLayout) rootView, avatarImageView,
          focusAreaImageView, goalImageView, languageAreaImageView, logicAreaImageView, mathAreaImageView,
          memoryAreaImageView, musicAreaImageView, problemSolvingAreaImageView, questionFrameLayout);
    }
    // getResourceName turns the numeric ID into a readable package:type/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
