/*
 * Maps the views of the fragment_paywall_variant_3_trial_instruction_v1 layout onto typed, final
 * fields. inflate builds the view tree and hands its root to bind. bind looks up 28 child views by
 * id in a fixed order and constructs the binding only when every lookup succeeds. On the first
 * missing view, bind leaves its labeled block with id still holding that view's id and throws a
 * NullPointerException naming the resource. Fields are set once in the private constructor, so a
 * binding always points at the tree it was made from.
 */
package com.oblatro.lines.paywall.variant3trialinstructionv1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblatro.lines.paywall.variant3trialinstructionv1.R;
import com.oblatro.lines.ui.CustomButton;

/**
 * Instances come only from inflate or bind and hold no state besides these view references.
 */
public final class FragmentPaywallVariant3TrialInstructionV1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout closeFrameLayout;

  @NonNull
  public final View headerPanelView;

  @NonNull
  public final TextView privacyPolicyTextView;

  @NonNull
  public final TextView productLine1TextView;

  @NonNull
  public final TextView productLine2TextView;

  @NonNull
  public final LinearLayout productLinearLayout;

  @NonNull
  public final CustomButton purchaseButton;

  @NonNull
  public final TextView restoreTextView;

  /**
   * Steps 1 to 4 share one shape: an ImageView, two TextViews and a LinearLayout, each matched to
   * its own step id in bind.
   */
  @NonNull
  public final ImageView step1ImageView;

  @NonNull
  public final TextView step1Line1TextView;

  @NonNull
  public final TextView step1Line2TextView;

  @NonNull
  public final LinearLayout step1LinearLayout;

  @NonNull
  public final ImageView step2ImageView;

  @NonNull
  public final TextView step2Line1TextView;

  @NonNull
  public final TextView step2Line2TextView;

  @NonNull
  public final LinearLayout step2LinearLayout;

  @NonNull
  public final ImageView step3ImageView;

  @NonNull
  public final TextView step3Line1TextView;

  @NonNull
  public final TextView step3Line2TextView;

  @NonNull
  public final LinearLayout step3LinearLayout;

  @NonNull
  public final ImageView step4ImageView;

  @NonNull
  public final TextView step4Line1TextView;

  @NonNull
  public final TextView step4Line2TextView;

  @NonNull
  public final LinearLayout step4LinearLayout;

  @NonNull
  public final TextView termsOfServiceTextView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final View verticalLine1View;

  @NonNull
  public final View verticalLine2View;

  /**
   * Private, so bind is the only way to obtain an instance. The parameter order here must match
   * the argument order in bind's return: many parameters share a type, so a swap would still
   * compile but wire the wrong view to a field.
   */
  private FragmentPaywallVariant3TrialInstructionV1Binding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout closeFrameLayout, @NonNull View headerPanelView,
      @NonNull TextView privacyPolicyTextView, @NonNull TextView productLine1TextView,
      @NonNull TextView productLine2TextView, @NonNull LinearLayout productLinearLayout,
      @NonNull CustomButton purchaseButton, @NonNull TextView restoreTextView,
      @NonNull ImageView step1ImageView, @NonNull TextView step1Line1TextView,
      @NonNull TextView step1Line2TextView, @NonNull LinearLayout step1LinearLayout,
      @NonNull ImageView step2ImageView, @NonNull TextView step2Line1TextView,
      @NonNull TextView step2Line2TextView, @NonNull LinearLayout step2LinearLayout,
      @NonNull ImageView step3ImageView, @NonNull TextView step3Line1TextView,
      @NonNull TextView step3Line2TextView, @NonNull LinearLayout step3LinearLayout,
      @NonNull ImageView step4ImageView, @NonNull TextView step4Line1TextView,
      @NonNull TextView step4Line2TextView, @NonNull LinearLayout step4LinearLayout,
      @NonNull TextView termsOfServiceTextView, @NonNull TextView titleTextView,
      @NonNull View verticalLine1View, @NonNull View verticalLine2View) {
    // Each argument is stored unchanged; bind has already checked all 28 children for null, which
    // is what makes the @NonNull annotations hold.
    this.rootView = rootView;
    this.closeFrameLayout = closeFrameLayout;
    this.headerPanelView = headerPanelView;
    this.privacyPolicyTextView = privacyPolicyTextView;
    this.productLine1TextView = productLine1TextView;
    this.productLine2TextView = productLine2TextView;
    this.productLinearLayout = productLinearLayout;
    this.purchaseButton = purchaseButton;
    this.restoreTextView = restoreTextView;
    this.step1ImageView = step1ImageView;
    this.step1Line1TextView = step1Line1TextView;
    this.step1Line2TextView = step1Line2TextView;
    this.step1LinearLayout = step1LinearLayout;
    this.step2ImageView = step2ImageView;
    this.step2Line1TextView = step2Line1TextView;
    this.step2Line2TextView = step2Line2TextView;
    this.step2LinearLayout = step2LinearLayout;
    this.step3ImageView = step3ImageView;
    this.step3Line1TextView = step3Line1TextView;
    this.step3Line2TextView = step3Line2TextView;
    this.step3LinearLayout = step3LinearLayout;
    this.step4ImageView = step4ImageView;
    this.step4Line1TextView = step4Line1TextView;
    this.step4Line2TextView = step4Line2TextView;
    this.step4LinearLayout = step4LinearLayout;
    this.termsOfServiceTextView = termsOfServiceTextView;
    this.titleTextView = titleTextView;
    this.verticalLine1View = verticalLine1View;
    this.verticalLine2View = verticalLine2View;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the stored root, which for a binding made by inflate is the newly inflated layout
    // and never the parent passed to inflate.
    return rootView;
  }

  @NonNull
  public static FragmentPaywallVariant3TrialInstructionV1Binding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaywallVariant3TrialInstructionV1Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater, because with true LayoutInflater.inflate
    // returns the parent rather than the new layout's root, and bind would then search the wrong
    // view. The parent is still passed so the root's layout parameters are generated from it.
    View root = inflater.inflate(R.layout.fragment_paywall_variant_3_trial_instruction_v1, parent, false);
    // A true attachToParent needs a non-null parent; with a null parent this call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaywallVariant3TrialInstructionV1Binding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception below.
    int id;
    // Every break missingId jumps past the return to the exception code after the block, so the
    // lookup order decides which id is reported. For example, if restore_text_view and
    // title_text_view were both absent, id would hold restore_text_view's id, since that lookup
    // comes first and stops the rest.
    missingId: {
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

      id = R.id.privacy_policy_text_view;
      TextView privacyPolicyTextView = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyTextView == null) {
        break missingId;
      }

      id = R.id.product_line_1_text_view;
      TextView productLine1TextView = ViewBindings.findChildViewById(rootView, id);
      if (productLine1TextView == null) {
        break missingId;
      }

      id = R.id.product_line_2_text_view;
      TextView productLine2TextView = ViewBindings.findChildViewById(rootView, id);
      if (productLine2TextView == null) {
        break missingId;
      }

      id = R.id.product_linear_layout;
      LinearLayout productLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (productLinearLayout == null) {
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

      // Step views are fetched group by group: the image first, then both text lines, then the
      // group's layout. A layout missing all of step 2 is therefore reported as step_2_image_view.
      id = R.id.step_1_image_view;
      ImageView step1ImageView = ViewBindings.findChildViewById(rootView, id);
      if (step1ImageView == null) {
        break missingId;
      }

      id = R.id.step_1_line_1_text_view;
      TextView step1Line1TextView = ViewBindings.findChildViewById(rootView, id);
      if (step1Line1TextView == null) {
        break missingId;
      }

      id = R.id.step_1_line_2_text_view;
      TextView step1Line2TextView = ViewBindings.findChildViewById(rootView, id);
      if (step1Line2TextView == null) {
        break missingId;
      }

      id = R.id.step_1_linear_layout;
      LinearLayout step1LinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (step1LinearLayout == null) {
        break missingId;
      }

      id = R.id.step_2_image_view;
      ImageView step2ImageView = ViewBindings.findChildViewById(rootView, id);
      if (step2ImageView == null) {
        break missingId;
      }

      id = R.id.step_2_line_1_text_view;
      TextView step2Line1TextView = ViewBindings.findChildViewById(rootView, id);
      if (step2Line1TextView == null) {
        break missingId;
      }

      id = R.id.step_2_line_2_text_view;
      TextView step2Line2TextView = ViewBindings.findChildViewById(rootView, id);
      if (step2Line2TextView == null) {
        break missingId;
      }

      id = R.id.step_2_linear_layout;
      LinearLayout step2LinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (step2LinearLayout == null) {
        break missingId;
      }

      id = R.id.step_3_image_view;
      ImageView step3ImageView = ViewBindings.findChildViewById(rootView, id);
      if (step3ImageView == null) {
        break missingId;
      }

      id = R.id.step_3_line_1_text_view;
      TextView step3Line1TextView = ViewBindings.findChildViewById(rootView, id);
      if (step3Line1TextView == null) {
        break missingId;
      }

      id = R.id.step_3_line_2_text_view;
      TextView step3Line2TextView = ViewBindings.findChildViewById(rootView, id);
      if (step3Line2TextView == null) {
        break missingId;
      }

      id = R.id.step_3_linear_layout;
      LinearLayout step3LinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (step3LinearLayout == null) {
        break missingId;
      }

      id = R.id.step_4_image_view;
      ImageView step4ImageView = ViewBindings.findChildViewById(rootView, id);
      if (step4ImageView == null) {
        break missingId;
      }

      id = R.id.step_4_line_1_text_view;
      TextView step4Line1TextView = ViewBindings.findChildViewById(rootView, id);
      if (step4Line1TextView == null) {
        break missingId;
      }

      id = R.id.step_4_line_2_text_view;
      TextView step4Line2TextView = ViewBindings.findChildViewById(rootView, id);
      if (step4Line2TextView == null) {
        break missingId;
      }

      id = R.id.step_4_linear_layout;
      LinearLayout step4LinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (step4LinearLayout == null) {
        break missingId;
      }

      id = R.id.terms_of_service_text_view;
      TextView termsOfServiceTextView = ViewBindings.findChildViewById(rootView, id);
      if (termsOfServiceTextView == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The two vertical line views are the last lookups, so either is reported as missing only
      // when all 26 earlier ids were found.
      id = R.id.vertical_line_1_view;
      View verticalLine1View = ViewBindings.findChildViewById(rootView, id);
      if (verticalLine1View == null) {
        break missingId;
      }

      id = R.id.vertical_line_2_view;
      View verticalLine2View = ViewBindings.findChildViewById(rootView, id);
      if (verticalLine2View == null) {
        break missingId;
      }

      // Reached only after all 28 lookups returned non-null. The cast assumes the root is a
      // ConstraintLayout; a root of any other class throws ClassCastException here rather than the
      // missing-view exception.
      return new FragmentPaywallVariant3TrialInstructionV1Binding((ConstraintLayout) rootView,
          closeFrameLayout, headerPanelView, privacyPolicyTextView, productLine1TextView,
          productLine2TextView, productLinearLayout, purchaseButton, restoreTextView,
          step1ImageView, step1Line1TextView, step1Line2TextView, step1LinearLayout,
          step2ImageView, step2Line1TextView, step2Line2TextView, step2LinearLayout,
          step3ImageView, step3Line1TextView, step3Line2TextView, step3LinearLayout,
          step4ImageView, step4Line1TextView, step4Line2TextView, step4LinearLayout,
          termsOfServiceTextView, titleTextView, verticalLine1View, verticalLine2View);
    }
    // Turns the numeric id into its full resource name, in package:type/entry form, so the message
    // names the view instead of printing a number. An id unknown to these resources makes
    // getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a plain NullPointerException rather than a dedicated type, so
    // code that wants to catch it must catch that class.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
