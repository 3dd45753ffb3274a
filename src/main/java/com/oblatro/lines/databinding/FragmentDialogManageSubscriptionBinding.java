/*
 * Wraps the manage-subscription dialog layout. inflate produces the view tree and bind checks five
 * child views by ID: a MaterialButton, two ImageViews and two MaterialTextViews. The root
 * ConstraintLayout is stored twice, as rootView behind getRoot and as the public
 * rootConstraintLayout. Any missing child ends in a NullPointerException that names its ID.
 */
package com.oblatro.lines.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.oblatro.lines.R;

public final class FragmentDialogManageSubscriptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final ImageView closeImageView;

  @NonNull
  public final MaterialTextView descriptionTextView;

  @NonNull
  public final ImageView logoImageView;

  @NonNull
  public final ConstraintLayout rootConstraintLayout;

  @NonNull
  public final MaterialTextView titleTextView;

  /**
   * Private, so bind is the only way to build an instance. rootView and rootConstraintLayout
   * arrive as the same object.
   */
  private FragmentDialogManageSubscriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton cancelButton, @NonNull ImageView closeImageView,
      @NonNull MaterialTextView descriptionTextView, @NonNull ImageView logoImageView,
      @NonNull ConstraintLayout rootConstraintLayout, @NonNull MaterialTextView titleTextView) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.closeImageView = closeImageView;
    this.descriptionTextView = descriptionTextView;
    this.logoImageView = logoImageView;
    this.rootConstraintLayout = rootConstraintLayout;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogManageSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogManageSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching returns the layout root itself, with layout
    // parameters built from parent. The explicit addView below then does the attaching.
    View root = inflater.inflate(R.layout.fragment_dialog_manage_subscription, parent, false);
    // attachToParent true with a null parent fails in addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogManageSubscriptionBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves the block with id holding the ID that just failed. The return inside the
    // block is the only exit that skips the throw below.
    missingId: {
      id = R.id.cancel_button;
      MaterialButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.close_image_view;
      ImageView closeImageView = ViewBindings.findChildViewById(rootView, id);
      if (closeImageView == null) {
        break missingId;
      }

      id = R.id.description_text_view;
      MaterialTextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.logo_image_view;
      ImageView logoImageView = ViewBindings.findChildViewById(rootView, id);
      if (logoImageView == null) {
        break missingId;
      }

      // findChildViewById searches only below rootView, so the root's own ID is never looked up.
      // The view is taken by casting instead, which throws ClassCastException before the title
      // lookup if the root is another type.
      ConstraintLayout rootConstraintLayout = (ConstraintLayout) rootView;

      id = R.id.title_text_view;
      MaterialTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Both the first and the sixth arguments are the same root view.
      return new FragmentDialogManageSubscriptionBinding((ConstraintLayout) rootView, cancelButton,
          closeImageView, descriptionTextView, logoImageView, rootConstraintLayout, titleTextView);
    }
    // Only reached by a break. The message carries the resource name of the first ID whose lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
