/*
 * Wraps the badge layout, a LinearLayout with one image child and one text child, in an object
 * holding typed references to both. The inflate methods create the layout and pass it to bind.
 * bind looks up each required child by id and throws, naming the first one it cannot find. Callers
 * then reach the views through the public fields and the root through getRoot.
 */
package com.oblatro.lines.paywall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblatro.lines.paywall.R;

public final class ViewBenefitBadgeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView benefitImageView;

  @NonNull
  public final TextView benefitTextView;

  private ViewBenefitBadgeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView benefitImageView, @NonNull TextView benefitTextView) {
    this.rootView = rootView;
    this.benefitImageView = benefitImageView;
    this.benefitTextView = benefitTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBenefitBadgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBenefitBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout parameters are built for that container, but
    // attaching is left to the next step. attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.view_benefit_badge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBenefitBadgeBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so breaking out leaves the id of the first
    // missing view. For example, if only the text view is absent, the message names
    // benefit_text_view.
    missingId: {
      id = R.id.benefit_image_view;
      ImageView benefitImageView = ViewBindings.findChildViewById(rootView, id);
      if (benefitImageView == null) {
        break missingId;
      }

      id = R.id.benefit_text_view;
      TextView benefitTextView = ViewBindings.findChildViewById(rootView, id);
      if (benefitTextView == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast throws ClassCastException.
      return new ViewBenefitBadgeBinding((LinearLayout) rootView, benefitImageView,
          benefitTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
