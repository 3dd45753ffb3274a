/*
 * Gives typed access to the cancel-subscription dialog layout, whose root is a ConstraintLayout.
 * The layout holds the go-back and unsubscribe buttons and the title and message texts. inflate
 * builds the view tree and then hands the root to bind, while bind can also wrap a view inflated
 * elsewhere. bind looks up each child by id and builds the object only when all four exist;
 * otherwise it throws.
 */
package com.oblatro.lines.webtoweb.manage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblatro.lines.webtoweb.manage.R;

public final class FragmentDialogCancelSubscriptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button goBackButton;

  @NonNull
  public final TextView messageTextView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final Button unsubscribeButton;

  private FragmentDialogCancelSubscriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button goBackButton, @NonNull TextView messageTextView,
      @NonNull TextView titleTextView, @NonNull Button unsubscribeButton) {
    this.rootView = rootView;
    this.goBackButton = goBackButton;
    this.messageTextView = messageTextView;
    this.titleTextView = titleTextView;
    this.unsubscribeButton = unsubscribeButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogCancelSubscriptionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params from the XML are not resolved against a container,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogCancelSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the returned view is the layout's own root and bind can
    // run on it. Attaching is done by hand afterwards. With attachToParent true, parent must be
    // non-null, or addView throws.
    View root = inflater.inflate(R.layout.fragment_dialog_cancel_subscription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogCancelSubscriptionBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id for the error message.
    int id;
    // Each failed lookup breaks out of this labeled block to the error code below it; the block's
    // only normal exit is the return, so the code after it runs only for a missing view.
    missingId: {
      id = R.id.go_back_button;
      Button goBackButton = ViewBindings.findChildViewById(rootView, id);
      if (goBackButton == null) {
        break missingId;
      }

      id = R.id.message_text_view;
      TextView messageTextView = ViewBindings.findChildViewById(rootView, id);
      if (messageTextView == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.unsubscribe_button;
      Button unsubscribeButton = ViewBindings.findChildViewById(rootView, id);
      if (unsubscribeButton == null) {
        break missingId;
      }

      // The cast requires the root view to be a ConstraintLayout; any other type throws
      // ClassCastException.
      return new FragmentDialogCancelSubscriptionBinding((ConstraintLayout) rootView, goBackButton,
          messageTextView, titleTextView, unsubscribeButton);
    }
    // Lookups stop at the first missing view, so only that one is reported. Example: with
    // title_text_view absent, id still holds R.id.title_text_view, and the message ends with its
    // full name in package:id/title_text_view form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
