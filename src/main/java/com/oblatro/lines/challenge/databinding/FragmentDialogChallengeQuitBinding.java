/*
 * Binds the views of the fragment_dialog_challenge_quit layout to typed fields: a ConstraintLayout
 * root, two buttons and two text views. Callers either use inflate, which inflates the layout and
 * hands its root to bind, or call bind on a view they already inflated. bind looks up each child
 * by id and throws if any is absent, so a returned instance always has every field set.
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

public final class FragmentDialogChallengeQuitBinding implements ViewBinding {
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

  private FragmentDialogChallengeQuitBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentDialogChallengeQuitBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is neither attached nor given layout params from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogChallengeQuitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // the parent. When attachToParent is true, parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.fragment_dialog_challenge_quit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogChallengeQuitBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a break leaves it holding the first missing view's id;
    // later lookups are skipped.
    missingId: {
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

      // The cast assumes the view passed in is a ConstraintLayout; any other view type throws
      // ClassCastException.
      return new FragmentDialogChallengeQuitBinding((ConstraintLayout) rootView, continueButton,
          messageTextView, quitButton, titleTextView);
    }
    // Turns the numeric id into its resource name, such as a package:id/quit_button form, so the
    // exception names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
