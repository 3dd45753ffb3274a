/*
 * Binds the close-challenge dialog layout, giving typed access to its title, its message and its
 * continue and quit buttons. The inflate overloads build the view tree and pass its root to bind.
 * bind looks up the four children in order and only then builds the binding, so a returned
 * instance never has a null field, and a missing child raises an exception naming its ID.
 */
package com.oblatro.lines.challenge.databinding;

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

import com.oblatro.lines.challenge.R;

public final class FragmentDialogCloseChallengeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button continueButton;

  @NonNull
  public final TextView messageTextView;

  @NonNull
  public final Button quitButton;

  @NonNull
  public final TextView titleTextView;

  /**
   * Reached only from bind, after all four views were found.
   */
  private FragmentDialogCloseChallengeBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button continueButton, @NonNull TextView messageTextView,
      @NonNull Button quitButton, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.messageTextView = messageTextView;
    this.quitButton = quitButton;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogCloseChallengeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogCloseChallengeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching here would make the inflater return
    // the parent instead of this layout's root.
    View root = inflater.inflate(R.layout.fragment_dialog_close_challenge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogCloseChallengeBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and is reported by ID.
    int id;
    missingId: {
      // Each lookup records its ID first, so a break leaves id pointing at the view that was not
      // found. For example, a missing quit_button is the one reported even though continue_button
      // and message_text_view were already found.
      id = R.id.continue_button;
      Button continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.message_text_view;
      TextView messageTextView = ViewBindings.findChildViewById(rootView, id);
      if (messageTextView == null) {
        break missingId;
      }

      id = R.id.quit_button;
      Button quitButton = ViewBindings.findChildViewById(rootView, id);
      if (quitButton == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Casting the root assumes the dialog layout's top element is a ConstraintLayout.
      return new FragmentDialogCloseChallengeBinding((ConstraintLayout) rootView, continueButton,
          messageTextView, quitButton, titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
