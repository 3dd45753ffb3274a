/*
 * Binds the challenge home screen layout to typed view references, so a fragment can reach its
 * cards list, coin balance, header, locked-state timer and start panel without repeated ID
 * lookups. Either inflate overload builds the layout and hands its root to bind. bind resolves the
 * eleven child views in a fixed order and passes them to the private constructor, so a successful
 * bind yields an object whose public fields are all non-null. When a child is absent, bind throws
 * instead of returning a partial binding and names the ID it could not find.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblatro.lines.challenge.R;
import com.oblatro.lines.view.ColorPressPanelView;
import com.oblatro.lines.view.HeaderPanelView;

public final class FragmentChallengeHomeBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and reached through getRoot, which callers use to
   * place the whole screen in a hierarchy.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView cardsRecyclerView;

  @NonNull
  public final ConstraintLayout challengeLockedConstraintLayout;

  @NonNull
  public final TextView challengeLockedLabelTextView;

  @NonNull
  public final TextView challengeLockedTimerTextView;

  @NonNull
  public final TextView coinBalanceTextView;

  @NonNull
  public final ImageView coinImageView;

  @NonNull
  public final HeaderPanelView headerPanelView;

  @NonNull
  public final TextView startChallengeTextView;

  @NonNull
  public final ColorPressPanelView startColorPressPanelView;

  @NonNull
  public final ConstraintLayout startConstraintLayout;

  @NonNull
  public final TextView titleTextView;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked every
   * argument for null.
   */
  private FragmentChallengeHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView cardsRecyclerView,
      @NonNull ConstraintLayout challengeLockedConstraintLayout,
      @NonNull TextView challengeLockedLabelTextView,
      @NonNull TextView challengeLockedTimerTextView, @NonNull TextView coinBalanceTextView,
      @NonNull ImageView coinImageView, @NonNull HeaderPanelView headerPanelView,
      @NonNull TextView startChallengeTextView, @NonNull ColorPressPanelView startColorPressPanelView,
      @NonNull ConstraintLayout startConstraintLayout, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.cardsRecyclerView = cardsRecyclerView;
    this.challengeLockedConstraintLayout = challengeLockedConstraintLayout;
    this.challengeLockedLabelTextView = challengeLockedLabelTextView;
    this.challengeLockedTimerTextView = challengeLockedTimerTextView;
    this.coinBalanceTextView = coinBalanceTextView;
    this.coinImageView = coinImageView;
    this.headerPanelView = headerPanelView;
    this.startChallengeTextView = startChallengeTextView;
    this.startColorPressPanelView = startColorPressPanelView;
    this.startConstraintLayout = startConstraintLayout;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChallengeHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout params, and the
    // caller must add getRoot to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChallengeHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach forced to false so the returned view is the layout root itself;
    // LayoutInflater would return the parent when attaching. The parent is still passed so the
    // root gets layout params suited to that container.
    View root = inflater.inflate(R.layout.fragment_challenge_home, parent, false);
    // Attaching is done by hand here, so a true flag needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChallengeHomeBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and is reported by ID.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path below, skipping the
    // constructor call.
    missingId: {
      // id is set before each lookup, so after a break it still holds the ID that failed. The
      // order of these lookups decides which ID is reported when several are missing.
      id = R.id.cards_recycler_view;
      RecyclerView cardsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (cardsRecyclerView == null) {
        break missingId;
      }

      id = R.id.challenge_locked_constraint_layout;
      ConstraintLayout challengeLockedConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (challengeLockedConstraintLayout == null) {
        break missingId;
      }

      id = R.id.challenge_locked_label_text_view;
      TextView challengeLockedLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (challengeLockedLabelTextView == null) {
        break missingId;
      }

      id = R.id.challenge_locked_timer_text_view;
      TextView challengeLockedTimerTextView = ViewBindings.findChildViewById(rootView, id);
      if (challengeLockedTimerTextView == null) {
        break missingId;
      }

      id = R.id.coin_balance_text_view;
      TextView coinBalanceTextView = ViewBindings.findChildViewById(rootView, id);
      if (coinBalanceTextView == null) {
        break missingId;
      }

      id = R.id.coin_image_view;
      ImageView coinImageView = ViewBindings.findChildViewById(rootView, id);
      if (coinImageView == null) {
        break missingId;
      }

      id = R.id.header_panel_view;
      HeaderPanelView headerPanelView = ViewBindings.findChildViewById(rootView, id);
      if (headerPanelView == null) {
        break missingId;
      }

      id = R.id.start_challenge_text_view;
      TextView startChallengeTextView = ViewBindings.findChildViewById(rootView, id);
      if (startChallengeTextView == null) {
        break missingId;
      }

      id = R.id.start_color_press_panel_view;
      ColorPressPanelView startColorPressPanelView = ViewBindings.findChildViewById(rootView, id);
      if (startColorPressPanelView == null) {
        break missingId;
      }

      id = R.id.start_constraint_layout;
      ConstraintLayout startConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (startConstraintLayout == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The root cast requires the layout's top-level element to be a ConstraintLayout.
      return new FragmentChallengeHomeBinding((ConstraintLayout) rootView, cardsRecyclerView,
          challengeLockedConstraintLayout, challengeLockedLabelTextView,
          challengeLockedTimerTextView, coinBalanceTextView, coinImageView, headerPanelView,
          startChallengeTextView, startColorPressPanelView, startConstraintLayout, titleTextView);
    }
    // Example: if only coin_balance_text_view is missing, the first four lookups succeed and the
    // fifth breaks out. id here then equals R.id.coin_balance_text_view, and its full resource
    // name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
