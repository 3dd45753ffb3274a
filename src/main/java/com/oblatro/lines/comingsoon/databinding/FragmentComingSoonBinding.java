/*
 * Inflates or wraps the fragment_coming_soon layout and exposes its ConstraintLayout root plus
 * four required child views as fields. Both inflate overloads end in bind, which looks each child
 * up by id and builds the binding only when all four are present. Otherwise it throws a
 * NullPointerException naming the first id it could not find. Callers then read the public fields
 * directly instead of calling findViewById themselves.
 */
package com.oblatro.lines.comingsoon.databinding;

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
import com.oblatro.lines.comingsoon.R;
import com.oblatro.lines.ui.ColorPressPanelView;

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
    // With no parent, the inflated root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentComingSoonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false even when attaching, and attached by hand
    // below. The parent still supplies the layout params. When attachToParent is true the parent
    // must not be null, or addView fails.
    View root = inflater.inflate(R.layout.fragment_coming_soon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentComingSoonBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // A missing view breaks out of this labeled block with id still holding the id just tried. For
    // example, if the description is found but the title is not, id is coming_soon_title_text_view
    // when the error is built.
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

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new FragmentComingSoonBinding((ConstraintLayout) rootView,
          comingSoonDescriptionTextView, comingSoonTitleTextView, levelCompleteStarsAnimationView,
          playOtherGamesColorPressPanelView);
    }
    // Turns the integer id into its readable resource name so the exception message says which
    // view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
