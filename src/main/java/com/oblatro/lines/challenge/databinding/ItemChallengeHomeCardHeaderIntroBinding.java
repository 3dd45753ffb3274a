/*
 * Gives typed access to the intro header of the challenge home card: a speedometer view and two
 * texts. inflate passes the new tree to bind, which finds the three ids in order, throws on the
 * first missing one, and builds the instance through the private constructor. getRoot returns the
 * ConstraintLayout root.
 */
package com.oblatro.lines.challenge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblatro.lines.challenge.ChallengeSpeedometerView;
import com.oblatro.lines.challenge.R;

public final class ItemChallengeHomeCardHeaderIntroBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as ChallengeSpeedometerView, so the element with this id must be that class or a
   * subclass, or the lookup assignment throws ClassCastException.
   */
  @NonNull
  public final ChallengeSpeedometerView challengeSpeedometerView;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final TextView titleTextView;

  private ItemChallengeHomeCardHeaderIntroBinding(@NonNull ConstraintLayout rootView,
      @NonNull ChallengeSpeedometerView challengeSpeedometerView,
      @NonNull TextView descriptionTextView, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.challengeSpeedometerView = challengeSpeedometerView;
    this.descriptionTextView = descriptionTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChallengeHomeCardHeaderIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChallengeHomeCardHeaderIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so bind receives the layout root. A true attachToParent needs a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.item_challenge_home_card_header_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChallengeHomeCardHeaderIntroBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // If challenge_speedometer_view is missing, the block is left at once with this id, and
      // neither text view is checked.
      id = R.id.challenge_speedometer_view;
      ChallengeSpeedometerView challengeSpeedometerView = ViewBindings.findChildViewById(rootView, id);
      if (challengeSpeedometerView == null) {
        break missingId;
      }

      id = R.id.description_text_view;
      TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed. The root must be a ConstraintLayout for the
      // cast.
      return new ItemChallengeHomeCardHeaderIntroBinding((ConstraintLayout) rootView,
          challengeSpeedometerView, descriptionTextView, titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
