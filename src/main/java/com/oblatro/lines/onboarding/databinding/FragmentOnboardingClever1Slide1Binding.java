/*
 * Holds typed references to the seven child views of the fragment_onboarding_clever_1_slide_1
 * layout. inflate builds the layout with attach disabled, adds it to the parent only when asked,
 * and hands the root to bind. bind looks up each ID in turn and throws with the resource name of
 * the first one it cannot find. Both the root and proceedConstraintLayout must be
 * ConstraintLayouts.
 */
package com.oblatro.lines.onboarding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblatro.lines.onboarding.R;

public final class FragmentOnboardingClever1Slide1Binding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView backgroundPatternImageView;

  public final ImageView logoImageView;

  public final TextView messageTextView;

  public final ImageView proceedBackgroundImageView;

  /**
   * Found below the root by ID, so it is a second ConstraintLayout, distinct from rootView.
   */
  public final ConstraintLayout proceedConstraintLayout;

  public final ImageView proceedImageView;

  public final TextView proceedTextView;

  private FragmentOnboardingClever1Slide1Binding(ConstraintLayout rootView,
      ImageView backgroundPatternImageView, ImageView logoImageView,
      TextView messageTextView, ImageView proceedBackgroundImageView,
      ConstraintLayout proceedConstraintLayout, ImageView proceedImageView,
      TextView proceedTextView) {
    this.rootView = rootView;
    this.backgroundPatternImageView = backgroundPatternImageView;
    this.logoImageView = logoImageView;
    this.messageTextView = messageTextView;
    this.proceedBackgroundImageView = proceedBackgroundImageView;
    this.proceedConstraintLayout = proceedConstraintLayout;
    this.proceedImageView = proceedImageView;
    this.proceedTextView = proceedTextView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentOnboardingClever1Slide1Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, since the attach branch calls addView on
   * it.
   */
  public static FragmentOnboardingClever1Slide1Binding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning this layout's root rather than the parent, which is
    // what bind needs.
    View root = inflater.inflate(R.layout.fragment_onboarding_clever_1_slide_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentOnboardingClever1Slide1Binding bind(View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup leaves id set to the ID that failed and breaks to the throw, so only the
    // first missing view is reported.
    missingId: {
      id = R.id.background_pattern_image_view;
      // The generic result is cast on assignment, so a view of the wrong type under this ID throws
      // ClassCastException, not the missing-view error.
      ImageView backgroundPatternImageView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundPatternImageView == null) {
        break missingId;
      }

      id = R.id.logo_image_view;
      ImageView logoImageView = ViewBindings.findChildViewById(rootView, id);
      if (logoImageView == null) {
        break missingId;
      }

      id = R.id.message_text_view;
      TextView messageTextView = ViewBindings.findChildViewById(rootView, id);
      if (messageTextView == null) {
        break missingId;
      }

      id = R.id.proceed_background_image_view;
      ImageView proceedBackgroundImageView = ViewBindings.findChildViewById(rootView, id);
      if (proceedBackgroundImageView == null) {
        break missingId;
      }

      id = R.id.proceed_constraint_layout;
      // Searched below rootView, never rootView itself, so this lookup cannot return the root even
      // though both are ConstraintLayouts.
      ConstraintLayout proceedConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (proceedConstraintLayout == null) {
        break missingId;
      }

      id = R.id.proceed_image_view;
      ImageView proceedImageView = ViewBindings.findChildViewById(rootView, id);
      if (proceedImageView == null) {
        break missingId;
      }

      id = R.id.proceed_text_view;
      // This is the last lookup, so getting past it means all seven IDs resolved.
      TextView proceedTextView = ViewBindings.findChildViewById(rootView, id);
      if (proceedTextView == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new FragmentOnboardingClever1Slide1Binding((ConstraintLayout) rootView,
          backgroundPatternImageView, logoImageView, messageTextView, proceedBackgroundImageView,
          proceedConstraintLayout, proceedImageView, proceedTextView);
    }
    // For example, if logo_image_view is absent, the message ends with its name in
    // package:id/logo_image_view form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
