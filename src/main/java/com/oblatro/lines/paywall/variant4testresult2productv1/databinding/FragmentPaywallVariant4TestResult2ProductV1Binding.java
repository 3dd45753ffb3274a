/*
 * Holds typed references to the views of the two-product paywall fragment layout. inflate reads
 * the layout from resources and hands the resulting root to bind. bind looks up ten child views by
 * ID and throws a NullPointerException naming the first one that is missing. Callers reach the
 * title, the two product views, the purchase button, the restore and terms text views and the
 * panels through the public final fields, and getRoot returns the ConstraintLayout at the top of
 * the layout.
 */
package com.oblatro.lines.paywall.variant4testresult2productv1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblatro.lines.paywall.variant4testresult2productv1.PaywallVariant4ProductView;
import com.oblatro.lines.paywall.variant4testresult2productv1.R;
import com.oblatro.lines.ui.CustomButton;

public final class FragmentPaywallVariant4TestResult2ProductV1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout closeFrameLayout;

  @NonNull
  public final View headerPanelView;

  @NonNull
  public final PaywallVariant4ProductView product1View;

  @NonNull
  public final PaywallVariant4ProductView product2View;

  @NonNull
  public final View productsPanelView;

  @NonNull
  public final CustomButton purchaseButton;

  @NonNull
  public final TextView restoreTextView;

  @NonNull
  public final TextView termsAndPolicyTextView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final View topFaderView;

  /**
   * The constructor is private, so instances come only from bind, after every view has been found.
   */
  private FragmentPaywallVariant4TestResult2ProductV1Binding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout closeFrameLayout, @NonNull View headerPanelView,
      @NonNull PaywallVariant4ProductView product1View,
      @NonNull PaywallVariant4ProductView product2View, @NonNull View productsPanelView,
      @NonNull CustomButton purchaseButton, @NonNull TextView restoreTextView,
      @NonNull TextView termsAndPolicyTextView, @NonNull TextView titleTextView,
      @NonNull View topFaderView) {
    this.rootView = rootView;
    this.closeFrameLayout = closeFrameLayout;
    this.headerPanelView = headerPanelView;
    this.product1View = product1View;
    this.product2View = product2View;
    this.productsPanelView = productsPanelView;
    this.purchaseButton = purchaseButton;
    this.restoreTextView = restoreTextView;
    this.termsAndPolicyTextView = termsAndPolicyTextView;
    this.titleTextView = titleTextView;
    this.topFaderView = topFaderView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaywallVariant4TestResult2ProductV1Binding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so layout parameters declared on the layout root are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaywallVariant4TestResult2ProductV1Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attaching is done separately below with
    // addView. Passing parent still lets the inflater build the root's layout parameters from it.
    View root = inflater.inflate(R.layout.fragment_paywall_variant_4_test_result_2_product_v1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaywallVariant4TestResult2ProductV1Binding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, and the labeled block is left on the first
    // null, so afterwards id names exactly the view that was missing. For example, if
    // close_frame_layout is found but header_panel_view is not, id still holds
    // R.id.header_panel_view and the later lookups never run.
    missingId: {
      id = R.id.close_frame_layout;
      // findChildViewById infers the requested type from the assignment. A view with the right ID
      // but an unrelated class therefore fails with ClassCastException rather than with the
      // missing-view message.
      FrameLayout closeFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (closeFrameLayout == null) {
        break missingId;
      }

      id = R.id.header_panel_view;
      View headerPanelView = ViewBindings.findChildViewById(rootView, id);
      if (headerPanelView == null) {
        break missingId;
      }

      id = R.id.product_1_view;
      PaywallVariant4ProductView product1View = ViewBindings.findChildViewById(rootView, id);
      if (product1View == null) {
        break missingId;
      }

      id = R.id.product_2_view;
      PaywallVariant4ProductView product2View = ViewBindings.findChildViewById(rootView, id);
      if (product2View == null) {
        break missingId;
      }

      id = R.id.products_panel_view;
      View productsPanelView = ViewBindings.findChildViewById(rootView, id);
      if (productsPanelView == null) {
        break missingId;
      }

      id = R.id.purchase_button;
      CustomButton purchaseButton = ViewBindings.findChildViewById(rootView, id);
      if (purchaseButton == null) {
        break missingId;
      }

      id = R.id.restore_text_view;
      TextView restoreTextView = ViewBindings.findChildViewById(rootView, id);
      if (restoreTextView == null) {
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

      id = R.id.top_fader_view;
      View topFaderView = ViewBindings.findChildViewById(rootView, id);
      if (topFaderView == null) {
        break missingId;
      }

      // This line is reached only when all ten lookups succeed, and the cast requires the layout
      // root itself to be a ConstraintLayout.
      return new FragmentPaywallVariant4TestResult2ProductV1Binding((ConstraintLayout) rootView,
          closeFrameLayout, headerPanelView, product1View, product2View, productsPanelView,
          purchaseButton, restoreTextView, termsAndPolicyTextView, titleTextView, topFaderView);
    }
    // getResourceName turns the numeric ID into its full package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
