/*
 * Binds the gameplay pause dialog layout, exposing its background fader, continue panel, restart
 * option and leave-challenge option as typed fields. Unlike the other two bindings, its root is a
 * FrameLayout, which getRoot returns and bind casts to. inflate builds the tree without attaching
 * and optionally adds it to the parent. bind then resolves the nine children in a fixed order
 * before calling the private constructor. If any child is absent, no binding is created and bind
 * throws with that child's resource name.
 */
package com.oblatro.lines.challenge.databinding;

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

import com.oblatro.lines.challenge.R;
import com.oblatro.lines.view.ColorPressPanelView;

public final class FragmentDialogGameplayPauseBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as plain View, so any widget type under this ID satisfies the lookup in bind.
   */
  @NonNull
  public final View backgroundFaderView;

  @NonNull
  public final ColorPressPanelView continueColorPressPanelView;

  @NonNull
  public final ConstraintLayout continueConstraintLayout;

  @NonNull
  public final ConstraintLayout leaveChallengeConstraintLayout;

  @NonNull
  public final TextView leaveChallengeTextView;

  @NonNull
  public final ConstraintLayout restartGameConstraintLayout;

  @NonNull
  public final ImageView restartGameImageView;

  @NonNull
  public final TextView restartGameTextView;

  @NonNull
  public final TextView startChallengeTextView;

  /**
   * Called only by bind, once all nine views are known to be non-null.
   */
  private FragmentDialogGameplayPauseBinding(@NonNull FrameLayout rootView,
      @NonNull View backgroundFaderView, @NonNull ColorPressPanelView continueColorPressPanelView,
      @NonNull ConstraintLayout continueConstraintLayout,
      @NonNull ConstraintLayout leaveChallengeConstraintLayout,
      @NonNull TextView leaveChallengeTextView,
      @NonNull ConstraintLayout restartGameConstraintLayout,
      @NonNull ImageView restartGameImageView, @NonNull TextView restartGameTextView,
      @NonNull TextView startChallengeTextView) {
    this.rootView = rootView;
    this.backgroundFaderView = backgroundFaderView;
    this.continueColorPressPanelView = continueColorPressPanelView;
    this.continueConstraintLayout = continueConstraintLayout;
    this.leaveChallengeConstraintLayout = leaveChallengeConstraintLayout;
    this.leaveChallengeTextView = leaveChallengeTextView;
    this.restartGameConstraintLayout = restartGameConstraintLayout;
    this.restartGameImageView = restartGameImageView;
    this.restartGameTextView = restartGameTextView;
    this.startChallengeTextView = startChallengeTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogGameplayPauseBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout params, and the
    // caller must add getRoot to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogGameplayPauseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the return value as the FrameLayout root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_dialog_gameplay_pause, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here, so a true flag needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogGameplayPauseBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and is reported by ID.
    int id;
    // The labeled block lets each failed lookup skip the constructor and fall through to the
    // exception below.
    missingId: {
      // Lookups run in this order and the block exits at the first null. So if both
      // restart_game_image_view and start_challenge_text_view were missing, only the restart image
      // ID would be reported.
      id = R.id.background_fader_view;
      View backgroundFaderView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundFaderView == null) {
        break missingId;
      }

      id = R.id.continue_color_press_panel_view;
      ColorPressPanelView continueColorPressPanelView = ViewBindings.findChildViewById(rootView, id);
      if (continueColorPressPanelView == null) {
        break missingId;
      }

      id = R.id.continue_constraint_layout;
      ConstraintLayout continueConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (continueConstraintLayout == null) {
        break missingId;
      }

      id = R.id.leave_challenge_constraint_layout;
      ConstraintLayout leaveChallengeConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (leaveChallengeConstraintLayout == null) {
        break missingId;
      }

      id = R.id.leave_challenge_text_view;
      TextView leaveChallengeTextView = ViewBindings.findChildViewById(rootView, id);
      if (leaveChallengeTextView == null) {
        break missingId;
      }

      id = R.id.restart_game_constraint_layout;
      ConstraintLayout restartGameConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (restartGameConstraintLayout == null) {
        break missingId;
      }

      id = R.id.restart_game_image_view;
      ImageView restartGameImageView = ViewBindings.findChildViewById(rootView, id);
      if (restartGameImageView == null) {
        break missingId;
      }

      id = R.id.restart_game_text_view;
      TextView restartGameTextView = ViewBindings.findChildViewById(rootView, id);
      if (restartGameTextView == null) {
        break missingId;
      }

      id = R.id.start_challenge_text_view;
      TextView startChallengeTextView = ViewBindings.findChildViewById(rootView, id);
      if (startChallengeTextView == null) {
        break missingId;
      }

      // The FrameLayout cast throws ClassCastException if rootView is any other view type, such as
      // the root of a different layout.
      return new FragmentDialogGameplayPauseBinding((FrameLayout) rootView, backgroundFaderView,
          continueColorPressPanelView, continueConstraintLayout, leaveChallengeConstraintLayout,
          leaveChallengeTextView, restartGameConstraintLayout, restartGameImageView,
          restartGameTextView, startChallengeTextView);
    }
    // getResourceName turns the numeric ID into its readable package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
