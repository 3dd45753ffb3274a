/*
 * Binds the banner item layout item_brain_test_banner, with a ConstraintLayout root. It holds the
 * banner container, the name, label and action text, a preview image, a length row, duration and
 * question-count text, a progress area with its guideline, and a free-result image and text.
 * inflate creates the tree without attaching and adds it to the parent only on request. bind then
 * looks up all thirteen children by ID. It either returns a binding holding every one of them or
 * throws naming the first absent one.
 */
package com.oblatro.lines.braintest.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblatro.lines.braintest.library.R;

public final class ItemBrainTestBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bannerConstraintLayout;

  @NonNull
  public final TextView brainTestActionTextView;

  @NonNull
  public final LinearLayout brainTestLengthLinearLayout;

  @NonNull
  public final TextView brainTestNameTextView;

  @NonNull
  public final ConstraintLayout brainTestProgressConstraintLayout;

  /**
   * Typed as Guideline, so bind fails with ClassCastException if the view carrying this ID is of
   * another class.
   */
  @NonNull
  public final Guideline brainTestProgressGuideline;

  @NonNull
  public final ConstraintLayout freeResultConstraintLayout;

  @NonNull
  public final ImageView freeResultImageView;

  @NonNull
  public final TextView freeResultTextView;

  @NonNull
  public final TextView labelTextView;

  @NonNull
  public final ImageView previewImageView;

  @NonNull
  public final TextView testDurationTextView;

  @NonNull
  public final TextView testQuesionCountTextView;

  /**
   * Private, so instances come only from bind, after all thirteen lookups have returned non-null
   * views.
   */
  private ItemBrainTestBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bannerConstraintLayout,
      @NonNull TextView brainTestActionTextView,
      @NonNull LinearLayout brainTestLengthLinearLayout,
      @NonNull TextView brainTestNameTextView,
      @NonNull ConstraintLayout brainTestProgressConstraintLayout,
      @NonNull Guideline brainTestProgressGuideline,
      @NonNull ConstraintLayout freeResultConstraintLayout,
      @NonNull ImageView freeResultImageView, @NonNull TextView freeResultTextView,
      @NonNull TextView labelTextView, @NonNull ImageView previewImageView,
      @NonNull TextView testDurationTextView, @NonNull TextView testQuesionCountTextView) {
    this.rootView = rootView;
    this.bannerConstraintLayout = bannerConstraintLayout;
    this.brainTestActionTextView = brainTestActionTextView;
    this.brainTestLengthLinearLayout = brainTestLengthLinearLayout;
    this.brainTestNameTextView = brainTestNameTextView;
    this.brainTestProgressConstraintLayout = brainTestProgressConstraintLayout;
    this.brainTestProgressGuideline = brainTestProgressGuideline;
    this.freeResultConstraintLayout = freeResultConstraintLayout;
    this.freeResultImageView = freeResultImageView;
    this.freeResultTextView = freeResultTextView;
    this.labelTextView = labelTextView;
    this.previewImageView = previewImageView;
    this.testDurationTextView = testDurationTextView;
    this.testQuesionCountTextView = testQuesionCountTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBrainTestBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent. Without a parent, the inflater has no parent from which to
    // generate the root's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBrainTestBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never done by the inflater itself. Passing parent with false still gives the
    // root layout params built for that parent type.
    View root = inflater.inflate(R.layout.item_brain_test_banner, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and parent must then be non-null. The
      // one-argument inflate passes false, so it never reaches this line.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBrainTestBannerBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // id is set before each lookup, so after a break it still holds the failing ID. For example,
      // if label_text_view is missing, the nine lookups before it succeed and id is
      // R.id.label_text_view when the message is built.
      id = R.id.banner_constraint_layout;
      // Lookups start at rootView itself, so these IDs must belong to views inside the banner's
      // own tree.
      ConstraintLayout bannerConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (bannerConstraintLayout == null) {
        break missingId;
      }

      id = R.id.brain_test_action_text_view;
      TextView brainTestActionTextView = ViewBindings.findChildViewById(rootView, id);
      if (brainTestActionTextView == null) {
        break missingId;
      }

      id = R.id.brain_test_length_linear_layout;
      LinearLayout brainTestLengthLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (brainTestLengthLinearLayout == null) {
        break missingId;
      }

      id = R.id.brain_test_name_text_view;
      TextView brainTestNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (brainTestNameTextView == null) {
        break missingId;
      }

      id = R.id.brain_test_progress_constraint_layout;
      ConstraintLayout brainTestProgressConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (brainTestProgressConstraintLayout == null) {
        break missingId;
      }

      id = R.id.brain_test_progress_guideline;
      // The generic lookup assigns straight to Guideline. A view of another type with this ID
      // throws ClassCastException here instead of breaking out.
      Guideline brainTestProgressGuideline = ViewBindings.findChildViewById(rootView, id);
      if (brainTestProgressGuideline == null) {
        break missingId;
      }

      id = R.id.free_result_constraint_layout;
      ConstraintLayout freeResultConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (freeResultConstraintLayout == null) {
        break missingId;
      }

      id = R.id.free_result_image_view;
      ImageView freeResultImageView = ViewBindings.findChildViewById(rootView, id);
      if (freeResultImageView == null) {
        break missingId;
      }

      id = R.id.free_result_text_view;
      TextView freeResultTextView = ViewBindings.findChildViewById(rootView, id);
      if (freeResultTextView == null) {
        break missingId;
      }

      id = R.id.label_text_view;
      TextView labelTextView = ViewBindings.findChildViewById(rootView, id);
      if (labelTextView == null) {
        break missingId;
      }

      id = R.id.preview_image_view;
      ImageView previewImageView = ViewBindings.findChildViewById(rootView, id);
      if (previewImageView == null) {
        break missingId;
      }

      id = R.id.test_duration_text_view;
      TextView testDurationTextView = ViewBindings.findChildViewById(rootView, id);
      if (testDurationTextView == null) {
        break missingId;
      }

      id = R.id.test_quesion_count_text_view;
      // Last of the thirteen lookups. Control reaches the constructor only when every check above
      // has passed.
      TextView testQuesionCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (testQuesionCountTextView == null) {
        break missingId;
      }

      // Casting the root assumes the banner layout's top element is a ConstraintLayout. Any other
      // root type throws ClassCastException.
      return new ItemBrainTestBannerBinding((ConstraintLayout) rootView, bannerConstraintLayout,
          brainTestActionTextView, brainTestLengthLinearLayout, brainTestNameTextView,
          brainTestProgressConstraintLayout, brainTestProgressGuideline, freeResultConstraintLayout,
          freeResultImageView, freeResultTextView, labelTextView, previewImageView,
          testDurationTextView, testQuesionCountTextView);
    }
    // The missing ID is turned into its resource name, in the form package:id/label_text_view, and
    // appended to a fixed prefix for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view always ends in this NullPointerException. No partial binding is ever
    // returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
