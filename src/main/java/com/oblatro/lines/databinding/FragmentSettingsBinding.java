/*
 * Gives typed access to the settings screen's views: a back FrameLayout, a header panel, a title,
 * a top margin view and six ConstraintLayout children. inflate inflates
 * R.layout.fragment_settings, attaches it only on request, and always finishes in bind. bind finds
 * the ten children by id in a fixed order and builds the instance through the private constructor,
 * or throws an exception naming the first id it cannot find.
 */
package com.oblatro.lines.databinding;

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

import com.oblatro.lines.R;
import com.oblatro.lines.view.HeaderPanelView;

public final class FragmentSettingsBinding implements ViewBinding {
  /**
   * Root of the layout, cast to ConstraintLayout in bind. A layout whose top view is of another
   * type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout backFrameLayout;

  @NonNull
  public final ConstraintLayout devConsoleConstraintLayout;

  @NonNull
  public final HeaderPanelView headerPanelView;

  @NonNull
  public final ConstraintLayout manageSubscriptionConstraintLayout;

  @NonNull
  public final ConstraintLayout privacyConstraintLayout;

  @NonNull
  public final ConstraintLayout rateUsConstraintLayout;

  @NonNull
  public final ConstraintLayout supportConstraintLayout;

  @NonNull
  public final ConstraintLayout termsOfUseConstraintLayout;

  @NonNull
  public final TextView titleTextView;

  /**
   * Declared as a plain View, so a view of any class with id top_margin_view satisfies bind. The
   * other fields' declared types each add a runtime type check to their lookup.
   */
  @NonNull
  public final View topMarginView;

  /**
   * Stores each argument unchanged. bind must pass the seven ConstraintLayout arguments, root
   * included, in exactly this order, because swapping two of them would compile and bind the wrong
   * views.
   */
  private FragmentSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout backFrameLayout,
      @NonNull ConstraintLayout devConsoleConstraintLayout,
      @NonNull HeaderPanelView headerPanelView,
      @NonNull ConstraintLayout manageSubscriptionConstraintLayout,
      @NonNull ConstraintLayout privacyConstraintLayout,
      @NonNull ConstraintLayout rateUsConstraintLayout,
      @NonNull ConstraintLayout supportConstraintLayout,
      @NonNull ConstraintLayout termsOfUseConstraintLayout, @NonNull TextView titleTextView,
      @NonNull View topMarginView) {
    this.rootView = rootView;
    this.backFrameLayout = backFrameLayout;
    this.devConsoleConstraintLayout = devConsoleConstraintLayout;
    this.headerPanelView = headerPanelView;
    this.manageSubscriptionConstraintLayout = manageSubscriptionConstraintLayout;
    this.privacyConstraintLayout = privacyConstraintLayout;
    this.rateUsConstraintLayout = rateUsConstraintLayout;
    this.supportConstraintLayout = supportConstraintLayout;
    this.termsOfUseConstraintLayout = termsOfUseConstraintLayout;
    this.titleTextView = titleTextView;
    this.topMarginView = topMarginView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the call returns the inflated root that bind expects,
    // and the parent only lends its layout params. Attachment, if asked for, is done by the next
    // statement, which throws a NullPointerException when parent is null.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the ten children in declaration order. Every one is required, and the first that
   * findChildViewById cannot locate under rootView aborts the block.
   */
  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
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

      id = R.id.header_panel_view;
      HeaderPanelView headerPanelView = ViewBindings.findChildViewById(rootView, id);
      if (headerPanelView == null) {
        break missingId;
      }

      id = R.id.manage_subscription_constraint_layout;
      ConstraintLayout manageSubscriptionConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (manageSubscriptionConstraintLayout == null) {
        break missingId;
      }

      id = R.id.privacy_constraint_layout;
      ConstraintLayout privacyConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (privacyConstraintLayout == null) {
        break missingId;
      }

      id = R.id.rate_us_constraint_layout;
      ConstraintLayout rateUsConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (rateUsConstraintLayout == null) {
        break missingId;
      }

      id = R.id.support_constraint_layout;
      ConstraintLayout supportConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (supportConstraintLayout == null) {
        break missingId;
      }

      id = R.id.terms_of_use_constraint_layout;
      ConstraintLayout termsOfUseConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (termsOfUseConstraintLayout == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.top_margin_view;
      View topMarginView = ViewBindings.findChildViewById(rootView, id);
      if (topMarginView == null) {
        break missingId;
      }

      // Reached only after all ten lookups found their views. The root's own type is checked only
      // by this cast.
      return new FragmentSettingsBinding((ConstraintLayout) rootView, backFrameLayout,
          devConsoleConstraintLayout, headerPanelView, manageSubscriptionConstraintLayout,
          privacyConstraintLayout, rateUsConstraintLayout, supportConstraintLayout,
          termsOfUseConstraintLayout, titleTextView, topMarginView);
    }
    // Example: a layout without dev_console_constraint_layout fails at the second step. id then
    // holds R.id.dev_console_constraint_layout, and the exception message ends with
    // id/dev_console_constraint_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
