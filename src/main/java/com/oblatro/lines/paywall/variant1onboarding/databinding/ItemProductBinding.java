/*
 * Binds one product row of the onboarding paywall list: a ConstraintLayout root with a background
 * image, a check icon, a discount label and two text lines. inflate creates the row and passes it
 * to bind, which finds the five children in order. bind either returns an object holding them or
 * throws, naming the first one absent. Callers fill the fields rather than searching the row
 * again.
 */
package com.oblatro.lines.paywall.variant1onboarding.databinding;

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

import com.oblatro.lines.paywall.variant1onboarding.R;

public final class ItemProductBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backgroundImageView;

  @NonNull
  public final ImageView checkIconImageView;

  @NonNull
  public final TextView discountTextView;

  @NonNull
  public final TextView line1TextView;

  @NonNull
  public final TextView line2TextView;

  private ItemProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backgroundImageView, @NonNull ImageView checkIconImageView,
      @NonNull TextView discountTextView, @NonNull TextView line1TextView,
      @NonNull TextView line2TextView) {
    this.rootView = rootView;
    this.backgroundImageView = backgroundImageView;
    this.checkIconImageView = checkIconImageView;
    this.discountTextView = discountTextView;
    this.line1TextView = line1TextView;
    this.line2TextView = line2TextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // For list rows, passing the RecyclerView as parent with attachToParent false gives the row
    // layout parameters suited to that list and leaves attaching to the RecyclerView itself.
    View root = inflater.inflate(R.layout.item_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductBinding bind(@NonNull View rootView) {
    int id;
    // Stops at the first missing child. For example, if the background and check icon are found
    // but discount_text_view is absent, id still holds discount_text_view's id when the block
    // ends. The message then names it even if the line views are missing too.
    missingId: {
      id = R.id.background_image_view;
      ImageView backgroundImageView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImageView == null) {
        break missingId;
      }

      id = R.id.check_icon_image_view;
      ImageView checkIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (checkIconImageView == null) {
        break missingId;
      }

      id = R.id.discount_text_view;
      TextView discountTextView = ViewBindings.findChildViewById(rootView, id);
      if (discountTextView == null) {
        break missingId;
      }

      id = R.id.line_1_text_view;
      TextView line1TextView = ViewBindings.findChildViewById(rootView, id);
      if (line1TextView == null) {
        break missingId;
      }

      id = R.id.line_2_text_view;
      TextView line2TextView = ViewBindings.findChildViewById(rootView, id);
      if (line2TextView == null) {
        break missingId;
      }

      // The row root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemProductBinding((ConstraintLayout) rootView, backgroundImageView,
          checkIconImageView, discountTextView, line1TextView, line2TextView);
    }
    // Converts the stored id to its resource name for the exception text, instead of showing a
    // bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
