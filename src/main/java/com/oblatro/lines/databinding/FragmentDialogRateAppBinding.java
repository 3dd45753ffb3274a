/*
 * Wraps the rate-app dialog layout. inflate builds the tree, and bind checks seven child views by
 * ID in a fixed order before storing them with the root. The children include a cancel area with
 * its image and text, a logo, message and title texts, a LinearLayout and a ColorPressPanelView.
 * The root ConstraintLayout is exposed both through getRoot and as rootConstraintLayout. A missing
 * child ends in a NullPointerException naming its ID.
 */
package com.oblatro.lines.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblatro.lines.R;
import com.oblatro.lines.view.ColorPressPanelView;

public final class FragmentDialogRateAppBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cancelConstraintLayout;

  @NonNull
  public final ImageView cancelRevealImageView;

  @NonNull
  public final TextView cancelTextView;

  @NonNull
  public final ImageView logoImageView;

  @NonNull
  public final TextView messageTextView;

  @NonNull
  public final ColorPressPanelView rateColorPressPanelView;

  @NonNull
  public final LinearLayout rateMessageLinearLayout;

  @NonNull
  public final ConstraintLayout rootConstraintLayout;

  @NonNull
  public final TextView titleTextView;

  /**
   * Private, so every instance comes from bind with non-null children. The first and the ninth
   * arguments are the same root view.
   */
  private FragmentDialogRateAppBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cancelConstraintLayout, @NonNull ImageView cancelRevealImageView,
      @NonNull TextView cancelTextView, @NonNull ImageView logoImageView,
      @NonNull TextView messageTextView, @NonNull ColorPressPanelView rateColorPressPanelView,
      @NonNull LinearLayout rateMessageLinearLayout,
      @NonNull ConstraintLayout rootConstraintLayout, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.cancelConstraintLayout = cancelConstraintLayout;
    this.cancelRevealImageView = cancelRevealImageView;
    this.cancelTextView = cancelTextView;
    this.logoImageView = logoImageView;
    this.messageTextView = messageTextView;
    this.rateColorPressPanelView = rateColorPressPanelView;
    this.rateMessageLinearLayout = rateMessageLinearLayout;
    this.rootConstraintLayout = rootConstraintLayout;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogRateAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogRateAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the layout root rather than parent, while still
    // taking layout parameters from parent when one is given.
    View root = inflater.inflate(R.layout.fragment_dialog_rate_app, parent, false);
    // parent must be non-null here, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogRateAppBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes the next ID into id and then looks it up, so a break leaves the failing ID
    // in id. If several views are missing, the message names whichever comes first in this order,
    // starting with cancel_constraint_layout.
    missingId: {
      id = R.id.cancel_constraint_layout;
      ConstraintLayout cancelConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (cancelConstraintLayout == null) {
        break missingId;
      }

      id = R.id.cancel_reveal_image_view;
      ImageView cancelRevealImageView = ViewBindings.findChildViewById(rootView, id);
      if (cancelRevealImageView == null) {
        break missingId;
      }

      id = R.id.cancel_text_view;
      TextView cancelTextView = ViewBindings.findChildViewById(rootView, id);
      if (cancelTextView == null) {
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

      // The found view is cast to ColorPressPanelView on assignment. A view of another class under
      // this ID throws ClassCastException, not the missing-view exception.
      id = R.id.rate_color_press_panel_view;
      ColorPressPanelView rateColorPressPanelView = ViewBindings.findChildViewById(rootView, id);
      if (rateColorPressPanelView == null) {
        break missingId;
      }

      id = R.id.rate_message_linear_layout;
      LinearLayout rateMessageLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (rateMessageLinearLayout == null) {
        break missingId;
      }

      // The root cannot be found through findChildViewById, which searches only descendants, so it
      // is cast. A non-ConstraintLayout root throws ClassCastException before the title lookup
      // runs.
      ConstraintLayout rootConstraintLayout = (ConstraintLayout) rootView;

      id = R.id.title_text_view;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Throws ClassCastException on the first argument if the root is not a ConstraintLayout.
      return new FragmentDialogRateAppBinding((ConstraintLayout) rootView, cancelConstraintLayout,
          cancelRevealImageView, cancelTextView, logoImageView, messageTextView,
          rateColorPressPanelView, rateMessageLinearLayout, rootConstraintLayout, titleTextView);
    }
    // Reached only through a break. getResourceName gives the readable name of the ID that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
