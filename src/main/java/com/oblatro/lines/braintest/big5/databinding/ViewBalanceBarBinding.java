/*
 * Binds the balance bar layout, which is inflated into a parent supplied by the caller rather than
 * producing its own root, so the parent becomes the binding's root. inflate requires a non-null
 * parent, inflates the layout into it and then calls bind on that parent. bind looks up ten
 * required children: progress views, guidelines, text views, a mark image and an inner
 * ConstraintLayout. As in the other bindings, the first child that cannot be found ends the lookup
 * with a NullPointerException naming its id; otherwise every field is set once in the private
 * constructor.
 */
package com.oblatro.lines.braintest.big5.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblatro.lines.braintest.big5.R;

public final class ViewBalanceBarBinding implements ViewBinding {
  /**
   * Kept as a plain View because bind never casts it; it is whatever view was passed in, which
   * after inflate is the parent.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final View backgroundProgressView;

  /**
   * The three Guideline fields are required just like the visible views; bind fails if any one is
   * absent.
   */
  @NonNull
  public final Guideline centerGuideline;

  @NonNull
  public final Guideline leftGuideline;

  @NonNull
  public final View leftProgressView;

  @NonNull
  public final TextView leftTextView;

  @NonNull
  public final ImageView markImageView;

  /**
   * Found by id from rootView like the other fields, and required in the same way.
   */
  @NonNull
  public final ConstraintLayout progressConstraintLayout;

  @NonNull
  public final Guideline rightGuideline;

  @NonNull
  public final View rightProgressView;

  @NonNull
  public final TextView rightTextView;

  private ViewBalanceBarBinding(@NonNull View rootView, @NonNull View backgroundProgressView,
      @NonNull Guideline centerGuideline, @NonNull Guideline leftGuideline,
      @NonNull View leftProgressView, @NonNull TextView leftTextView,
      @NonNull ImageView markImageView, @NonNull ConstraintLayout progressConstraintLayout,
      @NonNull Guideline rightGuideline, @NonNull View rightProgressView,
      @NonNull TextView rightTextView) {
    this.rootView = rootView;
    this.backgroundProgressView = backgroundProgressView;
    this.centerGuideline = centerGuideline;
    this.leftGuideline = leftGuideline;
    this.leftProgressView = leftProgressView;
    this.leftTextView = leftTextView;
    this.markImageView = markImageView;
    this.progressConstraintLayout = progressConstraintLayout;
    this.rightGuideline = rightGuideline;
    this.rightProgressView = rightProgressView;
    this.rightTextView = rightTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * This binding has no single-argument inflate, because the layout needs a parent to inflate
   * into.
   */
  @NonNull
  public static ViewBalanceBarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checks the parent first, so a null parent is reported by name before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The layout's children are inflated straight into the parent, which becomes the root.
    inflater.inflate(R.layout.view_balance_bar, parent);
    // Binds the parent rather than the inflater's return value; with the two-argument inflate and
    // a non-null root, the inflater returns that root anyway.
    return bind(parent);
  }

  @NonNull
  public static ViewBalanceBarBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // Lookups run in the constructor's argument order. With both left_text_view and
      // right_text_view missing, only left_text_view is reported, because its break comes first.
      id = R.id.background_progress_view;
      View backgroundProgressView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundProgressView == null) {
        break missingId;
      }

      id = R.id.center_guideline;
      Guideline centerGuideline = ViewBindings.findChildViewById(rootView, id);
      if (centerGuideline == null) {
        break missingId;
      }

      id = R.id.left_guideline;
      Guideline leftGuideline = ViewBindings.findChildViewById(rootView, id);
      if (leftGuideline == null) {
        break missingId;
      }

      id = R.id.left_progress_view;
      View leftProgressView = ViewBindings.findChildViewById(rootView, id);
      if (leftProgressView == null) {
        break missingId;
      }

      id = R.id.left_text_view;
      TextView leftTextView = ViewBindings.findChildViewById(rootView, id);
      if (leftTextView == null) {
        break missingId;
      }

      id = R.id.mark_image_view;
      ImageView markImageView = ViewBindings.findChildViewById(rootView, id);
      if (markImageView == null) {
        break missingId;
      }

      id = R.id.progress_constraint_layout;
      ConstraintLayout progressConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressConstraintLayout == null) {
        break missingId;
      }

      id = R.id.right_guideline;
      Guideline rightGuideline = ViewBindings.findChildViewById(rootView, id);
      if (rightGuideline == null) {
        break missingId;
      }

      id = R.id.right_progress_view;
      View rightProgressView = ViewBindings.findChildViewById(rootView, id);
      if (rightProgressView == null) {
        break missingId;
      }

      id = R.id.right_text_view;
      TextView rightTextView = ViewBindings.findChildViewById(rootView, id);
      if (rightTextView == null) {
        break missingId;
      }

      // rootView is passed without a cast, so any View type is accepted as long as all ten
      // children are found under it.
      return new ViewBalanceBarBinding(rootView, backgroundProgressView, centerGuideline,
          leftGuideline, leftProgressView, leftTextView, markImageView, progressConstraintLayout,
          rightGuideline, rightProgressView, rightTextView);
    }
    // Turns the id left by the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
