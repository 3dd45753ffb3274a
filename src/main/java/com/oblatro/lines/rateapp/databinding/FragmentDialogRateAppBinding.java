/*
 * Connects the views of the fragment_dialog_rate_app layout to typed fields, so callers reach them
 * without doing their own id lookups. Either inflate overload inflates the layout and hands the
 * root to bind. bind looks up eight views under the root by id and builds the binding only if all
 * of them are found. Otherwise it throws a NullPointerException naming the first missing id. The
 * root itself must be a ConstraintLayout and is exposed both through getRoot and through
 * rootConstraintLayout. Instances come only from bind, so every field of a binding is set and
 * non-null.
 */
package com.oblatro.lines.rateapp.databinding;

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

import com.oblatro.lines.rateapp.R;
import com.oblatro.lines.ui.ColorPressPanelView;

public final class FragmentDialogRateAppBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; bind always passes the view it was given, cast to
   * ConstraintLayout.
   */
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

  /**
   * Not looked up by id: bind sets it to the same root object as rootView.
   */
  @NonNull
  public final ConstraintLayout rootConstraintLayout;

  @NonNull
  public final TextView titleTextView;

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

  /**
   * Inflates with no parent and no attachment, so the root gets no parent-derived layout params.
   */
  @NonNull
  public static FragmentDialogRateAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to LayoutInflater only so the root gets matching layout params; attaching
   * is done afterwards by addView, so attachToParent true needs a non-null parent.
   */
  @NonNull
  public static FragmentDialogRateAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_dialog_rate_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order and stop at the first one that returns null. The lookup's result
   * type is inferred from the variable it is assigned to, so a view found under an id but of a
   * different class than its field fails with a ClassCastException at the assignment.
   */
  @NonNull
  public static FragmentDialogRateAppBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error message.
    int id;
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

      // If every lookup before this succeeds but the root is not a ConstraintLayout, this cast
      // throws ClassCastException before titleTextView is looked up.
      ConstraintLayout rootConstraintLayout = (ConstraintLayout) rootView;

      id = R.id.title_text_view;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new FragmentDialogRateAppBinding((ConstraintLayout) rootView, cancelConstraintLayout,
          cancelRevealImageView, cancelTextView, logoImageView, messageTextView,
          rateColorPressPanelView, rateMessageLinearLayout, rootConstraintLayout, titleTextView);
    }
    // Example: if message_text_view is absent, the first four lookups succeed and id still holds
    // R.id.message_text_view; getResourceName then turns it into its package:type/entry name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
