/*
 * Binds view_navigation_button_2, a ConstraintLayout root holding a background view, a guideline,
 * a LinearLayout, a coin image, an icon image and a price text. inflate creates a detached root,
 * optionally adds it to a parent, and hands it to bind. bind verifies all six children in a fixed
 * order, then casts the root and builds the binding; any absent child stops it with a
 * NullPointerException naming that child.
 */
package com.oblatro.lines.ui.databinding;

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

import com.oblatro.lines.ui.R;

public final class ViewNavigationButton2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View backgroundView;

  /**
   * A Guideline is still a View, so it is found by id like the other children.
   */
  @NonNull
  public final Guideline badgeCenterGuideline;

  @NonNull
  public final LinearLayout badgeConstraintLayout;

  @NonNull
  public final ImageView coinImageView;

  @NonNull
  public final ImageView iconImageView;

  @NonNull
  public final TextView priceTextView;

  private ViewNavigationButton2Binding(@NonNull ConstraintLayout rootView,
      @NonNull View backgroundView, @NonNull Guideline badgeCenterGuideline,
      @NonNull LinearLayout badgeConstraintLayout, @NonNull ImageView coinImageView,
      @NonNull ImageView iconImageView, @NonNull TextView priceTextView) {
    this.rootView = rootView;
    this.backgroundView = backgroundView;
    this.badgeCenterGuideline = badgeCenterGuideline;
    this.badgeConstraintLayout = badgeConstraintLayout;
    this.coinImageView = coinImageView;
    this.iconImageView = iconImageView;
    this.priceTextView = priceTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNavigationButton2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent: the root gets no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNavigationButton2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps inflate from attaching, so attaching happens only below and only when
    // asked, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.view_navigation_button_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNavigationButton2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out with id still set to that lookup, so the code after the block
    // knows which view was absent.
    missingId: {
      id = R.id.background_view;
      View backgroundView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundView == null) {
        break missingId;
      }

      id = R.id.badge_center_guideline;
      // The lookup result is cast to the declared type at assignment, so a view with this id but
      // another class raises ClassCastException instead of taking the null branch.
      Guideline badgeCenterGuideline = ViewBindings.findChildViewById(rootView, id);
      if (badgeCenterGuideline == null) {
        break missingId;
      }

      id = R.id.badge_constraint_layout;
      LinearLayout badgeConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (badgeConstraintLayout == null) {
        break missingId;
      }

      id = R.id.coin_image_view;
      ImageView coinImageView = ViewBindings.findChildViewById(rootView, id);
      if (coinImageView == null) {
        break missingId;
      }

      id = R.id.icon_image_view;
      ImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView == null) {
        break missingId;
      }

      id = R.id.price_text_view;
      TextView priceTextView = ViewBindings.findChildViewById(rootView, id);
      if (priceTextView == null) {
        break missingId;
      }

      // The root cast comes only after all six lookups succeed; a root that is not a
      // ConstraintLayout fails here even with every child present.
      return new ViewNavigationButton2Binding((ConstraintLayout) rootView, backgroundView,
          badgeCenterGuideline, badgeConstraintLayout, coinImageView, iconImageView, priceTextView);
    }
    // For example, if only price_text_view is absent, the first five lookups pass, the sixth
    // breaks, and the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
