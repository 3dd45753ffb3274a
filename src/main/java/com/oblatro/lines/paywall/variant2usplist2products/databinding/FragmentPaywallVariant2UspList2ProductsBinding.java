/*
 * Gives typed, non-null access to the views of the two-product paywall layout, so callers reach
 * them without repeated id lookups. Callers either inflate the layout through one of the inflate
 * overloads, both of which end in bind, or hand an already inflated root straight to bind. bind
 * looks up each required child by id in a fixed order and builds the object only when every lookup
 * succeeds. Otherwise it throws an exception that names the first id not found. All fields are
 * final, so a binding reflects the view tree as it was at bind time.
 */
package com.oblatro.lines.paywall.variant2usplist2products.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblatro.lines.paywall.BenefitBadgeView;
import com.oblatro.lines.paywall.variant2usplist2products.R;
import com.oblatro.lines.ui.CustomButton;

public final class FragmentPaywallVariant2UspList2ProductsBinding implements ViewBinding {
  /**
   * This is the root that getRoot returns. bind casts the view it is given to ConstraintLayout, so
   * the layout's root must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout closeFrameLayout;

  /**
   * Typed as plain View, so any view class found under header_panel_view satisfies bind.
   */
  @NonNull
  public final View headerPanelView;

  /**
   * Typed as CustomButton, so the view under next_button must be that class or a subclass.
   * Otherwise the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final CustomButton nextButton;

  /**
   * The product1 fields form one card, and the product2 fields below mirror them one for one. bind
   * requires both cards, so a layout with only one card fails to bind.
   */
  @NonNull
  public final ImageView product1BackgroundImageView;

  @NonNull
  public final BenefitBadgeView product1BenefitBadgeView;

  @NonNull
  public final ImageView product1CheckIconImageView;

  @NonNull
  public final ConstraintLayout product1ConstraintLayout;

  @NonNull
  public final TextView product1Line1TextView;

  @NonNull
  public final TextView product1Line2TextView;

  @NonNull
  public final ImageView product2BackgroundImageView;

  @NonNull
  public final BenefitBadgeView product2BenefitBadgeView;

  @NonNull
  public final ImageView product2CheckIconImageView;

  @NonNull
  public final ConstraintLayout product2ConstraintLayout;

  @NonNull
  public final TextView product2Line1TextView;

  @NonNull
  public final TextView product2Line2TextView;

  @NonNull
  public final TextView restoreTextView;

  /**
   * The four selling points are separate image and text pairs, not a collection. Adding a fifth
   * pair needs a new field, a new constructor parameter and a new lookup in bind.
   */
  @NonNull
  public final ImageView sellingPoint1ImageView;

  @NonNull
  public final TextView sellingPoint1TextView;

  @NonNull
  public final ImageView sellingPoint2ImageView;

  @NonNull
  public final TextView sellingPoint2TextView;

  @NonNull
  public final ImageView sellingPoint3ImageView;

  @NonNull
  public final TextView sellingPoint3TextView;

  @NonNull
  public final ImageView sellingPoint4ImageView;

  @NonNull
  public final TextView sellingPoint4TextView;

  @NonNull
  public final TextView termsAndPolicyTextView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final View topPanelView;

  /**
   * The constructor is private, so bind is the only way to create a binding, and each stored
   * reference is one that bind has already checked. Argument order must match the call in bind.
   * Many parameters share a type, so a swapped pair would still compile but point fields at the
   * wrong views.
   */
  private FragmentPaywallVariant2UspList2ProductsBinding(
      @NonNull ConstraintLayout rootView, @NonNull FrameLayout closeFrameLayout,
      @NonNull View headerPanelView, @NonNull CustomButton nextButton,
      @NonNull ImageView product1BackgroundImageView,
      @NonNull BenefitBadgeView product1BenefitBadgeView,
      @NonNull ImageView product1CheckIconImageView,
      @NonNull ConstraintLayout product1ConstraintLayout, @NonNull TextView product1Line1TextView,
      @NonNull TextView product1Line2TextView, @NonNull ImageView product2BackgroundImageView,
      @NonNull BenefitBadgeView product2BenefitBadgeView,
      @NonNull ImageView product2CheckIconImageView,
      @NonNull ConstraintLayout product2ConstraintLayout, @NonNull TextView product2Line1TextView,
      @NonNull TextView product2Line2TextView, @NonNull TextView restoreTextView,
      @NonNull ImageView sellingPoint1ImageView, @NonNull TextView sellingPoint1TextView,
      @NonNull ImageView sellingPoint2ImageView, @NonNull TextView sellingPoint2TextView,
      @NonNull ImageView sellingPoint3ImageView, @NonNull TextView sellingPoint3TextView,
      @NonNull ImageView sellingPoint4ImageView, @NonNull TextView sellingPoint4TextView,
      @NonNull TextView termsAndPolicyTextView, @NonNull TextView titleTextView,
      @NonNull View topPanelView) {
    this.rootView = rootView;
    this.closeFrameLayout = closeFrameLayout;
    this.headerPanelView = headerPanelView;
    this.nextButton = nextButton;
    this.product1BackgroundImageView = product1BackgroundImageView;
    this.product1BenefitBadgeView = product1BenefitBadgeView;
    this.product1CheckIconImageView = product1CheckIconImageView;
    this.product1ConstraintLayout = product1ConstraintLayout;
    this.product1Line1TextView = product1Line1TextView;
    this.product1Line2TextView = product1Line2TextView;
    this.product2BackgroundImageView = product2BackgroundImageView;
    this.product2BenefitBadgeView = product2BenefitBadgeView;
    this.product2CheckIconImageView = product2CheckIconImageView;
    this.product2ConstraintLayout = product2ConstraintLayout;
    this.product2Line1TextView = product2Line1TextView;
    this.product2Line2TextView = product2Line2TextView;
    this.restoreTextView = restoreTextView;
    this.sellingPoint1ImageView = sellingPoint1ImageView;
    this.sellingPoint1TextView = sellingPoint1TextView;
    this.sellingPoint2ImageView = sellingPoint2ImageView;
    this.sellingPoint2TextView = sellingPoint2TextView;
    this.sellingPoint3ImageView = sellingPoint3ImageView;
    this.sellingPoint3TextView = sellingPoint3TextView;
    this.sellingPoint4ImageView = sellingPoint4ImageView;
    this.sellingPoint4TextView = sellingPoint4TextView;
    this.termsAndPolicyTextView = termsAndPolicyTextView;
    this.titleTextView = titleTextView;
    this.topPanelView = topPanelView;
  }

  /**
   * Returns the exact view that bind was given, typed more narrowly as ConstraintLayout than the
   * View that ViewBinding declares.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not resolved against any
   * container. Use the three-argument form when a parent is known.
   */
  @NonNull
  public static FragmentPaywallVariant2UspList2ProductsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is dereferenced to add the
   * view.
   */
  @NonNull
  public static FragmentPaywallVariant2UspList2ProductsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout's own root instead of parent, while a
    // non-null parent still supplies layout params. Attaching is then done by hand below, only
    // when asked.
    View root = inflater.inflate(R.layout.fragment_paywall_variant_2_usp_list_2_products, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects rootView to be the root of this layout. Views found elsewhere in the hierarchy are not
   * searched.
   */
  @NonNull
  public static FragmentPaywallVariant2UspList2ProductsBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // The labeled block acts as a forward jump. Any failed lookup breaks out to the throw after
    // the block, while full success returns from inside it, so the code after the block runs only
    // on failure.
    missingId: {
      // Lookups run in alphabetical order of id name. When several views are missing, only the
      // first in that order is reported.
      id = R.id.close_frame_layout;
      FrameLayout closeFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (closeFrameLayout == null) {
        break missingId;
      }

      id = R.id.header_panel_view;
      View headerPanelView = ViewBindings.findChildViewById(rootView, id);
      if (headerPanelView == null) {
        break missingId;
      }

      id = R.id.next_button;
      // The generic lookup result is cast at this assignment, so a view of the wrong class under
      // this id throws ClassCastException here rather than reaching the null check.
      CustomButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.product_1_background_image_view;
      ImageView product1BackgroundImageView = ViewBindings.findChildViewById(rootView, id);
      if (product1BackgroundImageView == null) {
        break missingId;
      }

      id = R.id.product_1_benefit_badge_view;
      // The same rule applies here: the view under product_1_benefit_badge_view must be a
      // BenefitBadgeView.
      BenefitBadgeView product1BenefitBadgeView = ViewBindings.findChildViewById(rootView, id);
      if (product1BenefitBadgeView == null) {
        break missingId;
      }

      id = R.id.product_1_check_icon_image_view;
      ImageView product1CheckIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (product1CheckIconImageView == null) {
        break missingId;
      }

      id = R.id.product_1_constraint_layout;
      ConstraintLayout product1ConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (product1ConstraintLayout == null) {
        break missingId;
      }

      id = R.id.product_1_line_1_text_view;
      TextView product1Line1TextView = ViewBindings.findChildViewById(rootView, id);
      if (product1Line1TextView == null) {
        break missingId;
      }

      id = R.id.product_1_line_2_text_view;
      TextView product1Line2TextView = ViewBindings.findChildViewById(rootView, id);
      if (product1Line2TextView == null) {
        break missingId;
      }

      // From here on, the lookups for the second product card repeat the first card's ids with
      // product_2 in place of product_1.
      id = R.id.product_2_background_image_view;
      ImageView product2BackgroundImageView = ViewBindings.findChildViewById(rootView, id);
      if (product2BackgroundImageView == null) {
        break missingId;
      }

      id = R.id.product_2_benefit_badge_view;
      BenefitBadgeView product2BenefitBadgeView = ViewBindings.findChildViewById(rootView, id);
      if (product2BenefitBadgeView == null) {
        break missingId;
      }

      id = R.id.product_2_check_icon_image_view;
      ImageView product2CheckIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (product2CheckIconImageView == null) {
        break missingId;
      }

      id = R.id.product_2_constraint_layout;
      ConstraintLayout product2ConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (product2ConstraintLayout == null) {
        break missingId;
      }

      id = R.id.product_2_line_1_text_view;
      TextView product2Line1TextView = ViewBindings.findChildViewById(rootView, id);
      if (product2Line1TextView == null) {
        break missingId;
      }

      id = R.id.product_2_line_2_text_view;
      TextView product2Line2TextView = ViewBindings.findChildViewById(rootView, id);
      if (product2Line2TextView == null) {
        break missingId;
      }

      id = R.id.restore_text_view;
      TextView restoreTextView = ViewBindings.findChildViewById(rootView, id);
      if (restoreTextView == null) {
        break missingId;
      }

      // The selling point lookups alternate image then text for each index, following the
      // alphabetical id order.
      id = R.id.selling_point_1_image_view;
      ImageView sellingPoint1ImageView = ViewBindings.findChildViewById(rootView, id);
      if (sellingPoint1ImageView == null) {
        break missingId;
      }

      id = R.id.selling_point_1_text_view;
      TextView sellingPoint1TextView = ViewBindings.findChildViewById(rootView, id);
      if (sellingPoint1TextView == null) {
        break missingId;
      }

      id = R.id.selling_point_2_image_view;
      ImageView sellingPoint2ImageView = ViewBindings.findChildViewById(rootView, id);
      if (sellingPoint2ImageView == null) {
        break missingId;
      }

      id = R.id.selling_point_2_text_view;
      TextView sellingPoint2TextView = ViewBindings.findChildViewById(rootView, id);
      if (sellingPoint2TextView == null) {
        break missingId;
      }

      id = R.id.selling_point_3_image_view;
      ImageView sellingPoint3ImageView = ViewBindings.findChildViewById(rootView, id);
      if (sellingPoint3ImageView == null) {
        break missingId;
      }

      id = R.id.selling_point_3_text_view;
      TextView sellingPoint3TextView = ViewBindings.findChildViewById(rootView, id);
      if (sellingPoint3TextView == null) {
        break missingId;
      }

      id = R.id.selling_point_4_image_view;
      ImageView sellingPoint4ImageView = ViewBindings.findChildViewById(rootView, id);
      if (sellingPoint4ImageView == null) {
        break missingId;
      }

      id = R.id.selling_point_4_text_view;
      TextView sellingPoint4TextView = ViewBindings.findChildViewById(rootView, id);
      if (sellingPoint4TextView == null) {
        break missingId;
      }

      id = R.id.terms_and_policy_text_view;
      TextView termsAndPolicyTextView = ViewBindings.findChildViewById(rootView, id);
      if (termsAndPolicyTextView == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // This is the last lookup, so reaching the return below means every required view was found.
      id = R.id.top_panel_view;
      View topPanelView = ViewBindings.findChildViewById(rootView, id);
      if (topPanelView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout. This can happen
      // only after every child lookup has succeeded.
      return new FragmentPaywallVariant2UspList2ProductsBinding((ConstraintLayout) rootView,
          closeFrameLayout, headerPanelView, nextButton, product1BackgroundImageView,
          product1BenefitBadgeView, product1CheckIconImageView, product1ConstraintLayout,
          product1Line1TextView, product1Line2TextView, product2BackgroundImageView,
          product2BenefitBadgeView, product2CheckIconImageView, product2ConstraintLayout,
          product2Line1TextView, product2Line2TextView, restoreTextView, sellingPoint1ImageView,
          sellingPoint1TextView, sellingPoint2ImageView, sellingPoint2TextView,
          sellingPoint3ImageView, sellingPoint3TextView, sellingPoint4ImageView,
          sellingPoint4TextView, termsAndPolicyTextView, titleTextView, topPanelView);
    }
    // getResourceName turns the id into its full package:type/entry name. For example, if
    // next_button is absent, id still holds R.id.next_button, and the message ends in
    // <package>:id/next_button. The call throws Resources.NotFoundException if the id has no
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception is thrown, so callers need no throws clause, and a layout mismatch
    // fails here at bind time instead of on first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
