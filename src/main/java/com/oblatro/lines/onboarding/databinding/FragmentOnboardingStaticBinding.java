/*
 * Gives typed access to the views of a static onboarding layout. The inflate methods build the
 * layout, then call bind. bind finds five child views by id, including a custom
 * ColorPressPanelView, and fails fast on the first absent one. The binding keeps the root and
 * those five views as final fields, so callers reach them directly.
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

import com.oblatro.lines.ColorPressPanelView;
import com.oblatro.lines.onboarding.R;

public final class FragmentOnboardingStaticBinding implements ViewBinding {
  /**
   * The view given to bind, which getRoot returns unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backgroundImageView;

  @NonNull
  public final TextView messageTextView;

  /**
   * The view is typed as the custom panel class, so the lookup at its id must find a view
   * assignable to that type.
   */
  @NonNull
  public final ColorPressPanelView nextColorPressPanelView;

  @NonNull
  public final TextView nextTextView;

  @NonNull
  public final ImageView slideImageView;

  private FragmentOnboardingStaticBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backgroundImageView, @NonNull TextView messageTextView,
      @NonNull ColorPressPanelView nextColorPressPanelView, @NonNull TextView nextTextView,
      @NonNull ImageView slideImageView) {
    this.rootView = rootView;
    this.backgroundImageView = backgroundImageView;
    this.messageTextView = messageTextView;
    this.nextColorPressPanelView = nextColorPressPanelView;
    this.nextTextView = nextTextView;
    this.slideImageView = slideImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingStaticBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the root is created without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingStaticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. Attaching happens only through the explicit addView below, so
    // bind receives the layout root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_onboarding_static, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingStaticBinding bind(@NonNull View rootView) {
    // On the first missing child, id holds the id reported in the exception.
    int id;
    // A missing view breaks out of this block, past the return, to the exception. The lookups run
    // in declaration order, so if both next views were absent, the message would name
    // next_color_press_panel_view.
    missingId: {
      id = R.id.background_image_view;
      ImageView backgroundImageView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImageView == null) {
        break missingId;
      }

      id = R.id.message_text_view;
      TextView messageTextView = ViewBindings.findChildViewById(rootView, id);
      if (messageTextView == null) {
        break missingId;
      }

      id = R.id.next_color_press_panel_view;
      // The result is assigned to a ColorPressPanelView variable. If a view of another type
      // carries this id, that assignment throws ClassCastException.
      ColorPressPanelView nextColorPressPanelView = ViewBindings.findChildViewById(rootView, id);
      if (nextColorPressPanelView == null) {
        break missingId;
      }

      id = R.id.next_text_view;
      TextView nextTextView = ViewBindings.findChildViewById(rootView, id);
      if (nextTextView == null) {
        break missingId;
      }

      id = R.id.slide_image_view;
      ImageView slideImageView = ViewBindings.findChildViewById(rootView, id);
      if (slideImageView == null) {
        break missingId;
      }

      // Casting rootView requires the layout root to be a ConstraintLayout. This cast is reached
      // only when all five lookups found a view.
      return new FragmentOnboardingStaticBinding((ConstraintLayout) rootView, backgroundImageView,
          messageTextView, nextColorPressPanelView, nextTextView, slideImageView);
    }
    // Converting the id to its resource name gives the exception a readable identifier instead of
    // a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
