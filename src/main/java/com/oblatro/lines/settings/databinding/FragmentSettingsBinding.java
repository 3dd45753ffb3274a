/*
 * Connects the views of the fragment_settings layout to typed fields, one per looked-up id, with
 * the layout root kept separately. Both inflate overloads inflate the layout and pass the root to
 * bind. bind looks up twenty views under the root by id in a fixed order and builds the binding
 * only if every one is found; the first missing id ends the search with a NullPointerException
 * that names it. Sixteen fields come in pairs of a ConstraintLayout and an ImageView sharing a
 * name prefix, such as privacy or support; the rest are two FrameLayouts, a TextView and a plain
 * View. Instances can only be made by bind, so a binding never has a null field.
 */
package com.oblatro.lines.settings.databinding;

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

import com.oblatro.lines.settings.R;

public final class FragmentSettingsBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the view it receives to ConstraintLayout for this field, so
   * any other root class fails there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout backFrameLayout;

  @NonNull
  public final ConstraintLayout devConsoleConstraintLayout;

  @NonNull
  public final ImageView devConsoleImageView;

  /**
   * Typed as FrameLayout, so bind throws ClassCastException unless the view with this id is a
   * FrameLayout or a subclass of it.
   */
  @NonNull
  public final FrameLayout headerPanelView;

  @NonNull
  public final ConstraintLayout manageSubscriptionConstraintLayout;

  @NonNull
  public final ImageView manageSubscriptionImageView;

  @NonNull
  public final ConstraintLayout privacyConstraintLayout;

  @NonNull
  public final ImageView privacyImageView;

  @NonNull
  public final ConstraintLayout rateUsConstraintLayout;

  @NonNull
  public final ImageView rateUsImageView;

  @NonNull
  public final ConstraintLayout supportConstraintLayout;

  @NonNull
  public final ImageView supportImageView;

  @NonNull
  public final ConstraintLayout termsOfUseConstraintLayout;

  @NonNull
  public final ImageView termsOfUseImageView;

  @NonNull
  public final ConstraintLayout testConsoleConstraintLayout;

  @NonNull
  public final ImageView testConsoleImageView;

  @NonNull
  public final TextView titleTextView;

  /**
   * Typed as plain View, so any view class under this id satisfies bind.
   */
  @NonNull
  public final View topMarginView;

  @NonNull
  public final ConstraintLayout webLoginConstraintLayout;

  @NonNull
  public final ImageView webLoginImageView;

  /**
   * Private, so bind is the only way to get an instance, and bind calls this only after all twenty
   * lookups succeed.
   */
  private FragmentSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout backFrameLayout, @NonNull ConstraintLayout devConsoleConstraintLayout,
      @NonNull ImageView devConsoleImageView, @NonNull FrameLayout headerPanelView,
      @NonNull ConstraintLayout manageSubscriptionConstraintLayout,
      @NonNull ImageView manageSubscriptionImageView,
      @NonNull ConstraintLayout privacyConstraintLayout, @NonNull ImageView privacyImageView,
      @NonNull ConstraintLayout rateUsConstraintLayout, @NonNull ImageView rateUsImageView,
      @NonNull ConstraintLayout supportConstraintLayout, @NonNull ImageView supportImageView,
      @NonNull ConstraintLayout termsOfUseConstraintLayout,
      @NonNull ImageView termsOfUseImageView,
      @NonNull ConstraintLayout testConsoleConstraintLayout,
      @NonNull ImageView testConsoleImageView, @NonNull TextView titleTextView,
      @NonNull View topMarginView, @NonNull ConstraintLayout webLoginConstraintLayout,
      @NonNull ImageView webLoginImageView) {
    this.rootView = rootView;
    this.backFrameLayout = backFrameLayout;
    this.devConsoleConstraintLayout = devConsoleConstraintLayout;
    this.devConsoleImageView = devConsoleImageView;
    this.headerPanelView = headerPanelView;
    this.manageSubscriptionConstraintLayout = manageSubscriptionConstraintLayout;
    this.manageSubscriptionImageView = manageSubscriptionImageView;
    this.privacyConstraintLayout = privacyConstraintLayout;
    this.privacyImageView = privacyImageView;
    this.rateUsConstraintLayout = rateUsConstraintLayout;
    this.rateUsImageView = rateUsImageView;
    this.supportConstraintLayout = supportConstraintLayout;
    this.supportImageView = supportImageView;
    this.termsOfUseConstraintLayout = termsOfUseConstraintLayout;
    this.termsOfUseImageView = termsOfUseImageView;
    this.testConsoleConstraintLayout = testConsoleConstraintLayout;
    this.testConsoleImageView = testConsoleImageView;
    this.titleTextView = titleTextView;
    this.topMarginView = topMarginView;
    this.webLoginConstraintLayout = webLoginConstraintLayout;
    this.webLoginImageView = webLoginImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent-derived layout params and is attached
   * nowhere.
   */
  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to LayoutInflater only for layout params, with attach set to false. Attaching,
   * if asked for, is a separate addView call, so attachToParent true needs a non-null parent, and
   * the root is bound the same way in both cases.
   */
  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps LayoutInflater from attaching, so the returned view is the inflated
    // layout root itself rather than the parent.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup's result type is inferred from the variable it is assigned to, so a view of an
   * unexpected class under a known id throws ClassCastException rather than breaking out of the
   * block.
   */
  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error message.
    int id;
    // Leaving the block by break reaches the throw below; the only other exit is the return at its
    // end.
    missingId: {
      // back_frame_layout is checked first, so when several views are missing, the error always
      // names the earliest one in this order.
      id = R.id.back_frame_layout;
      FrameLayout backFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (backFrameLayout == null) {
        break missingId;
      }

      id = R.id.dev_console_constraint_layout;
      ConstraintLayout devConsoleConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (devConsoleConstraintLayout == null) {
        break missingId;
      }

      id = R.id.dev_console_image_view;
      ImageView devConsoleImageView = ViewBindings.findChildViewById(rootView, id);
      if (devConsoleImageView == null) {
        break missingId;
      }

      id = R.id.header_panel_view;
      FrameLayout headerPanelView = ViewBindings.findChildViewById(rootView, id);
      if (headerPanelView == null) {
        break missingId;
      }

      id = R.id.manage_subscription_constraint_layout;
      ConstraintLayout manageSubscriptionConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (manageSubscriptionConstraintLayout == null) {
        break missingId;
      }

      id = R.id.manage_subscription_image_view;
      ImageView manageSubscriptionImageView = ViewBindings.findChildViewById(rootView, id);
      if (manageSubscriptionImageView == null) {
        break missingId;
      }

      id = R.id.privacy_constraint_layout;
      ConstraintLayout privacyConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (privacyConstraintLayout == null) {
        break missingId;
      }

      id = R.id.privacy_image_view;
      ImageView privacyImageView = ViewBindings.findChildViewById(rootView, id);
      if (privacyImageView == null) {
        break missingId;
      }

      id = R.id.rate_us_constraint_layout;
      ConstraintLayout rateUsConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (rateUsConstraintLayout == null) {
        break missingId;
      }

      id = R.id.rate_us_image_view;
      ImageView rateUsImageView = ViewBindings.findChildViewById(rootView, id);
      if (rateUsImageView == null) {
        break missingId;
      }

      id = R.id.support_constraint_layout;
      ConstraintLayout supportConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (supportConstraintLayout == null) {
        break missingId;
      }

      id = R.id.support_image_view;
      ImageView supportImageView = ViewBindings.findChildViewById(rootView, id);
      if (supportImageView == null) {
        break missingId;
      }

      id = R.id.terms_of_use_constraint_layout;
      ConstraintLayout termsOfUseConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (termsOfUseConstraintLayout == null) {
        break missingId;
      }

      id = R.id.terms_of_use_image_view;
      ImageView termsOfUseImageView = ViewBindings.findChildViewById(rootView, id);
      if (termsOfUseImageView == null) {
        break missingId;
      }

      id = R.id.test_console_constraint_layout;
      ConstraintLayout testConsoleConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (testConsoleConstraintLayout == null) {
        break missingId;
      }

      id = R.id.test_console_image_view;
      ImageView testConsoleImageView = ViewBindings.findChildViewById(rootView, id);
      if (testConsoleImageView == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Unlike the other lookups, this one accepts any View, so its only failure is absence.
      id = R.id.top_margin_view;
      View topMarginView = ViewBindings.findChildViewById(rootView, id);
      if (topMarginView == null) {
        break missingId;
      }

      id = R.id.web_login_constraint_layout;
      ConstraintLayout webLoginConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (webLoginConstraintLayout == null) {
        break missingId;
      }

      // Last lookup; getting past it means all twenty views exist and the binding can be built.
      id = R.id.web_login_image_view;
      ImageView webLoginImageView = ViewBindings.findChildViewById(rootView, id);
      if (webLoginImageView == null) {
        break missingId;
      }

      // The root cast happens only here, after every lookup; a root that is not a ConstraintLayout
      // throws ClassCastException at this point even when all twenty views exist.
      return new FragmentSettingsBinding((ConstraintLayout) rootView, backFrameLayout,
          devConsoleConstraintLayout, devConsoleImageView, headerPanelView,
          manageSubscriptionConstraintLayout, manageSubscriptionImageView,
          privacyConstraintLayout, privacyImageView, rateUsConstraintLayout, rateUsImageView,
          supportConstraintLayout, supportImageView, termsOfUseConstraintLayout,
          termsOfUseImageView, testConsoleConstraintLayout, testConsoleImageView, titleTextView,
          topMarginView, webLoginConstraintLayout, webLoginImageView);
    }
    // Example: if support_image_view is absent, the eleven lookups before it succeed and the eight
    // after it are never made. The message then names support_image_view in the package:type/entry
    // form returned by getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
