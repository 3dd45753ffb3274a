/*
 * Holds typed references to the seven views that make up one product entry of the paywall, such as
 * the benefit badge, the check image and two lines of text. Unlike the fragment binding, inflate
 * adds the layout directly into a required parent and then binds against that parent, so the
 * parent itself becomes the root returned by getRoot. bind searches the root for each view by ID
 * in a fixed order and throws a NullPointerException naming the first ID not found.
 */
package com.oblatro.lines.paywall.variant4testresult2productv1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblatro.lines.paywall.BenefitBadgeView;
import com.oblatro.lines.paywall.variant4testresult2productv1.R;

public final class ViewPaywallVariant4ProductBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final BenefitBadgeView benefitBadgeView;

  @NonNull
  public final View benefitSpaceHolderView;

  @NonNull
  public final View bottomSpaceHolderView;

  @NonNull
  public final ImageView checkImageView;

  @NonNull
  public final TextView line1TextView;

  @NonNull
  public final TextView line2TextView;

  @NonNull
  public final ConstraintLayout productPanelConstraintLayout;

  private ViewPaywallVariant4ProductBinding(@NonNull View rootView,
      @NonNull BenefitBadgeView benefitBadgeView, @NonNull View benefitSpaceHolderView,
      @NonNull View bottomSpaceHolderView, @NonNull ImageView checkImageView,
      @NonNull TextView line1TextView, @NonNull TextView line2TextView,
      @NonNull ConstraintLayout productPanelConstraintLayout) {
    this.rootView = rootView;
    this.benefitBadgeView = benefitBadgeView;
    this.benefitSpaceHolderView = benefitSpaceHolderView;
    this.bottomSpaceHolderView = bottomSpaceHolderView;
    this.checkImageView = checkImageView;
    this.line1TextView = line1TextView;
    this.line2TextView = line2TextView;
    this.productPanelConstraintLayout = productPanelConstraintLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPaywallVariant4ProductBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // This check repeats the @NonNull contract at run time, so a null parent fails here with the
    // message parent instead of inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The inflater's return value is ignored. With a non-null parent the inflated views are
    // attached to it, which is why the lookups below search parent.
    inflater.inflate(R.layout.view_paywall_variant_4_product, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewPaywallVariant4ProductBinding bind(@NonNull View rootView) {
    int id;
    // As in the fragment binding, id is set before each search and the block is left on the first
    // null, so the thrown message names that view. A missing check_image_view, for example, stops
    // the search before the two text views are looked up.
    missingId: {
      id = R.id.benefit_badge_view;
      BenefitBadgeView benefitBadgeView = ViewBindings.findChildViewById(rootView, id);
      if (benefitBadgeView == null) {
        break missingId;
      }

      id = R.id.benefit_space_holder_view;
      View benefitSpaceHolderView = ViewBindings.findChildViewById(rootView, id);
      if (benefitSpaceHolderView == null) {
        break missingId;
      }

      id = R.id.bottom_space_holder_view;
      View bottomSpaceHolderView = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpaceHolderView == null) {
        break missingId;
      }

      id = R.id.check_image_view;
      ImageView checkImageView = ViewBindings.findChildViewById(rootView, id);
      if (checkImageView == null) {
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

      id = R.id.product_panel_constraint_layout;
      ConstraintLayout productPanelConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (productPanelConstraintLayout == null) {
        break missingId;
      }

      // rootView is kept as a plain View with no cast, so any container type can serve as the
      // root.
      return new ViewPaywallVariant4ProductBinding(rootView, benefitBadgeView, benefitSpaceHolderView,
          bottomSpaceHolderView, checkImageView, line1TextView, line2TextView,
          productPanelConstraintLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
