/*
 * Gives typed access to the manage-subscription dialog layout, a ConstraintLayout root holding a
 * logo and a close image, a title and a description text, and a CustomButton for cancelling.
 * inflate inflates the layout unattached, adds it to the parent by hand when asked, and passes the
 * root to bind. bind finds each child by id and builds the object only when every lookup succeeds;
 * otherwise it throws a NullPointerException naming the first missing id. rootConstraintLayout is
 * not looked up at all but taken from the root.
 */
package com.oblatro.lines.webtoweb.manage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.oblatro.lines.ui.CustomButton;
import com.oblatro.lines.webtoweb.manage.R;

public final class FragmentDialogManageSubscriptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomButton cancelButton;

  @NonNull
  public final ImageView closeImageView;

  @NonNull
  public final MaterialTextView descriptionTextView;

  @NonNull
  public final ImageView logoImageView;

  /**
   * This is the same object as rootView and getRoot, exposed as a public field.
   */
  @NonNull
  public final ConstraintLayout rootConstraintLayout;

  @NonNull
  public final MaterialTextView titleTextView;

  private FragmentDialogManageSubscriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomButton cancelButton, @NonNull ImageView closeImageView,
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
    // With no parent, the root's layout params from the XML are not resolved against a container,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogManageSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the returned view is the layout root that bind needs. With
    // attachToParent true, parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.fragment_dialog_manage_subscription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogManageSubscriptionBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id for the error message.
    int id;
    // Every failed lookup breaks to the error code after the block, which no other path reaches.
    missingId: {
      id = R.id.cancel_button;
      // The child must be a CustomButton from com.oblatro.lines.ui; a view of another type under
      // this id fails at this assignment with ClassCastException.
      CustomButton cancelButton = ViewBindings.findChildViewById(rootView, id);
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

      // This field is the root cast directly, not found by id, so it can never be the missing
      // view. The cast needs the root to be a ConstraintLayout, or it throws ClassCastException.
      ConstraintLayout rootConstraintLayout = (ConstraintLayout) rootView;

      id = R.id.title_text_view;
      MaterialTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new FragmentDialogManageSubscriptionBinding((ConstraintLayout) rootView, cancelButton,
          closeImageView, descriptionTextView, logoImageView, rootConstraintLayout, titleTextView);
    }
    // Lookups run cancel, close, description, logo, title; with close_image_view and
    // logo_image_view both absent, only close_image_view is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
