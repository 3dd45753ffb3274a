/*
 * Gives typed access to the views of one onboarding slide layout. Either inflate method builds the
 * layout and hands the root to bind. bind looks up six child views by id in a fixed order, throws
 * on the first one it can't find, and otherwise passes them all to the private constructor. The
 * result holds the root and the six views as final fields, so callers use the fields instead of
 * repeating id lookups.
 */
package com.oblatro.lines.onboarding.databinding;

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

import com.oblatro.lines.onboarding.R;

public final class FragmentOnboardingClever1Slide5Binding implements ViewBinding {
  /**
   * This is the exact view passed to bind and returned by getRoot, not a copy.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView logoImageView;

  @NonNull
  public final TextView messageTextView;

  @NonNull
  public final ImageView proceedBackgroundImageView;

  /**
   * This is a nested ConstraintLayout found inside rootView, separate from the root itself.
   */
  @NonNull
  public final ConstraintLayout proceedConstraintLayout;

  @NonNull
  public final ImageView proceedImageView;

  @NonNull
  public final TextView proceedTextView;

  private FragmentOnboardingClever1Slide5Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView logoImageView, @NonNull TextView messageTextView,
      @NonNull ImageView proceedBackgroundImageView,
      @NonNull ConstraintLayout proceedConstraintLayout, @NonNull ImageView proceedImageView,
      @NonNull TextView proceedTextView) {
    this.rootView = rootView;
    this.logoImageView = logoImageView;
    this.messageTextView = messageTextView;
    this.proceedBackgroundImageView = proceedBackgroundImageView;
    this.proceedConstraintLayout = proceedConstraintLayout;
    this.proceedImageView = proceedImageView;
    this.proceedTextView = proceedTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingClever1Slide5Binding inflate(@NonNull LayoutInflater inflater) {
    // The parent is null and attachToParent is false, so the new root gets no layout params from a
    // parent and is not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingClever1Slide5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag passed to inflate is always false. When requested, attaching is done
    // separately by addView, so bind always gets the inflated layout root and never the parent.
    View root = inflater.inflate(R.layout.fragment_onboarding_clever_1_slide_5, parent, false);
    // A true attachToParent requires a non-null parent. With a null parent, addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingClever1Slide5Binding bind(@NonNull View rootView) {
    // On the first missing child, id holds the id reported in the exception.
    int id;
    // Each failed lookup breaks out of this labeled block, which skips the return and falls
    // through to the throw. For example, if only the message view is absent, id holds
    // R.id.message_text_view when the exception is built.
    missingId: {
      id = R.id.logo_image_view;
      // findChildViewById searches the descendants of rootView and yields null when no view has
      // the id.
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
      TextView proceedTextView = ViewBindings.findChildViewById(rootView, id);
      if (proceedTextView == null) {
        break missingId;
      }

      // The cast needs the layout root to be a ConstraintLayout. Otherwise it throws
      // ClassCastException, which happens only after all six lookups have succeeded.
      return new FragmentOnboardingClever1Slide5Binding((ConstraintLayout) rootView, logoImageView,
          messageTextView, proceedBackgroundImageView, proceedConstraintLayout, proceedImageView,
          proceedTextView);
    }
    // The numeric id is turned into its resource name so that the message identifies the missing
    // view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
