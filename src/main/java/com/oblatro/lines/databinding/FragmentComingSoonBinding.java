/*
 * Binds the fragment_coming_soon layout, a ConstraintLayout root with title and description text,
 * a LottieAnimationView and a ColorPressPanelView, and exposes each as a final field. inflate
 * creates the tree and hands it to bind, which must find all four children before it constructs
 * anything. The first one absent stops the whole binding with a NullPointerException that names
 * its id.
 */
package com.oblatro.lines.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.oblatro.lines.ColorPressPanelView;
import com.oblatro.lines.R;

public final class FragmentComingSoonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView comingSoonDescriptionTextView;

  @NonNull
  public final TextView comingSoonTitleTextView;

  @NonNull
  public final LottieAnimationView levelCompleteStarsAnimationView;

  @NonNull
  public final ColorPressPanelView playOtherGamesColorPressPanelView;

  private FragmentComingSoonBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView comingSoonDescriptionTextView, @NonNull TextView comingSoonTitleTextView,
      @NonNull LottieAnimationView levelCompleteStarsAnimationView,
      @NonNull ColorPressPanelView playOtherGamesColorPressPanelView) {
    this.rootView = rootView;
    this.comingSoonDescriptionTextView = comingSoonDescriptionTextView;
    this.comingSoonTitleTextView = comingSoonTitleTextView;
    this.levelCompleteStarsAnimationView = levelCompleteStarsAnimationView;
    this.playOtherGamesColorPressPanelView = playOtherGamesColorPressPanelView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentComingSoonBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attach, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentComingSoonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_coming_soon, parent, false);
    // Attaching needs a non-null parent: with attachToParent true and parent null, addView is
    // called on null and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentComingSoonBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // Lookups run in field order, so when several views are missing only the first is reported.
    // For example, if both text views are absent, the message names
    // coming_soon_description_text_view, because it is checked before coming_soon_title_text_view.
    missingId: {
      id = R.id.coming_soon_description_text_view;
      TextView comingSoonDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (comingSoonDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.coming_soon_title_text_view;
      TextView comingSoonTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (comingSoonTitleTextView == null) {
        break missingId;
      }

      id = R.id.level_complete_stars_animation_view;
      LottieAnimationView levelCompleteStarsAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (levelCompleteStarsAnimationView == null) {
        break missingId;
      }

      id = R.id.play_other_games_color_press_panel_view;
      ColorPressPanelView playOtherGamesColorPressPanelView = ViewBindings.findChildViewById(rootView, id);
      if (playOtherGamesColorPressPanelView == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here instead of the missing-view error.
      return new FragmentComingSoonBinding((ConstraintLayout) rootView, comingSoonDescriptionTextView,
          comingSoonTitleTextView, levelCompleteStarsAnimationView, playOtherGamesColorPressPanelView);
    }
    // getResourceName turns the numeric id into a package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
