/*
 * Binds the views of the challenge day-end layout to typed fields. inflate builds
 * R.layout.fragment_challenge_day_end and hands the root to bind, which looks up ten child views
 * by id. If any is not found, bind throws a NullPointerException naming the first missing id. The
 * resulting object holds the root ConstraintLayout plus the avatar, the connection line, the
 * continue button, three game and state image pairs, and the message text, and callers read these
 * public fields directly.
 */
package com.oblatro.lines.challenge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblatro.lines.challenge.ConnectionLineView;
import com.oblatro.lines.challenge.R;
import com.oblatro.lines.ui.CustomButton;

public final class FragmentChallengeDayEndBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatarImageView;

  @NonNull
  public final ConnectionLineView connectionLine1View;

  @NonNull
  public final CustomButton continueButton;

  @NonNull
  public final ImageView game1ImageView;

  @NonNull
  public final ImageView game1StateImageView;

  @NonNull
  public final ImageView game2ImageView;

  @NonNull
  public final ImageView game2StateImageView;

  @NonNull
  public final ImageView game3ImageView;

  @NonNull
  public final ImageView game3StateImageView;

  @NonNull
  public final TextView messageTextView;

  private FragmentChallengeDayEndBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView avatarImageView, @NonNull ConnectionLineView connectionLine1View,
      @NonNull CustomButton continueButton, @NonNull ImageView game1ImageView,
      @NonNull ImageView game1StateImageView, @NonNull ImageView game2ImageView,
      @NonNull ImageView game2StateImageView, @NonNull ImageView game3ImageView,
      @NonNull ImageView game3StateImageView, @NonNull TextView messageTextView) {
    this.rootView = rootView;
    this.avatarImageView = avatarImageView;
    this.connectionLine1View = connectionLine1View;
    this.continueButton = continueButton;
    this.game1ImageView = game1ImageView;
    this.game1StateImageView = game1StateImageView;
    this.game2ImageView = game2ImageView;
    this.game2StateImageView = game2StateImageView;
    this.game3ImageView = game3ImageView;
    this.game3StateImageView = game3StateImageView;
    this.messageTextView = messageTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChallengeDayEndBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the view detached, so no container layout parameters are
    // generated for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChallengeDayEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here so the call returns the layout's own root rather than the parent.
    // Attaching is then done by hand below, and bind still receives the layout root.
    View root = inflater.inflate(R.layout.fragment_challenge_day_end, parent, false);
    // Passing attachToParent as true requires a non-null parent, because addView is called on it.
    // The nullable parent only fits the detached case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChallengeDayEndBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Lookups run in field order and stop at the first null, so only one id is ever reported. For
    // example, if both continue_button and message_text_view are absent, the message names
    // continue_button.
    missingId: {
      id = R.id.avatar_image_view;
      // The found view is assigned to the declared field type. A view that has this id but is of a
      // different class would fail with a ClassCastException, not the missing-view error.
      ImageView avatarImageView = ViewBindings.findChildViewById(rootView, id);
      if (avatarImageView == null) {
        break missingId;
      }

      id = R.id.connection_line_1_view;
      ConnectionLineView connectionLine1View = ViewBindings.findChildViewById(rootView, id);
      if (connectionLine1View == null) {
        break missingId;
      }

      id = R.id.continue_button;
      CustomButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.game_1_image_view;
      ImageView game1ImageView = ViewBindings.findChildViewById(rootView, id);
      if (game1ImageView == null) {
        break missingId;
      }

      id = R.id.game_1_state_image_view;
      ImageView game1StateImageView = ViewBindings.findChildViewById(rootView, id);
      if (game1StateImageView == null) {
        break missingId;
      }

      id = R.id.game_2_image_view;
      ImageView game2ImageView = ViewBindings.findChildViewById(rootView, id);
      if (game2ImageView == null) {
        break missingId;
      }

      id = R.id.game_2_state_image_view;
      ImageView game2StateImageView = ViewBindings.findChildViewById(rootView, id);
      if (game2StateImageView == null) {
        break missingId;
      }

      id = R.id.game_3_image_view;
      ImageView game3ImageView = ViewBindings.findChildViewById(rootView, id);
      if (game3ImageView == null) {
        break missingId;
      }

      id = R.id.game_3_state_image_view;
      ImageView game3StateImageView = ViewBindings.findChildViewById(rootView, id);
      if (game3StateImageView == null) {
        break missingId;
      }

      id = R.id.message_text_view;
      TextView messageTextView = ViewBindings.findChildViewById(rootView, id);
      if (messageTextView == null) {
        break missingId;
      }

      // This cast requires the inflated root to be a ConstraintLayout. Any other root type raises
      // ClassCastException even when all ten children are present.
      return new FragmentChallengeDayEndBinding((ConstraintLayout) rootView, avatarImageView,
          connectionLine1View, continueButton, game1ImageView, game1StateImageView, game2ImageView,
          game2StateImageView, game3ImageView, game3StateImageView, messageTextView);
    }
    // This line is reached only through a break, when id still holds the resource id of the failed
    // lookup. getResourceName turns it into a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
