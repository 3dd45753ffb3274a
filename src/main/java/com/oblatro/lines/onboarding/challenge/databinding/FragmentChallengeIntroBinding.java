/*
 * Wraps the fragment_challenge_intro layout. It inflates the layout or takes an existing root,
 * resolves six required child views by id, and holds them as public final fields beside the
 * ConstraintLayout root. Every path to an instance goes through bind, which returns only when all
 * six lookups succeed and otherwise throws naming the first id not found.
 */
package com.oblatro.lines.onboarding.challenge.databinding;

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

import com.oblatro.lines.onboarding.challenge.R;
import com.oblatro.lines.ui.ColorPressPanelView;

public final class FragmentChallengeIntroBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * logoFaderView is typed as plain View, so a view of any class with this id satisfies the
   * lookup.
   */
  @NonNull
  public final View logoFaderView;

  @NonNull
  public final ImageView logoImageView;

  @NonNull
  public final TextView message1TextView;

  @NonNull
  public final TextView message2TextView;

  @NonNull
  public final ColorPressPanelView startChallengeColorPressPanelView;

  @NonNull
  public final TextView startChallengeTextView;

  /**
   * Reached only from bind, after each argument has been checked for null.
   */
  private FragmentChallengeIntroBinding(@NonNull ConstraintLayout rootView,
      @NonNull View logoFaderView, @NonNull ImageView logoImageView,
      @NonNull TextView message1TextView, @NonNull TextView message2TextView,
      @NonNull ColorPressPanelView startChallengeColorPressPanelView,
      @NonNull TextView startChallengeTextView) {
    this.rootView = rootView;
    this.logoFaderView = logoFaderView;
    this.logoImageView = logoImageView;
    this.message1TextView = message1TextView;
    this.message2TextView = message2TextView;
    this.startChallengeColorPressPanelView = startChallengeColorPressPanelView;
    this.startChallengeTextView = startChallengeTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChallengeIntroBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, the only combination in which parent
    // may be null.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChallengeIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params during inflation, while attaching stays manual.
    // attachToParent true needs a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_challenge_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChallengeIntroBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step stores the id before looking it up, so a break carries the failing id out of the
    // block. For example, if message_2_text_view is missing, logo_fader_view, logo_image_view and
    // message_1_text_view are found, id becomes R.id.message_2_text_view, the lookup returns null,
    // and the two later ids are never checked.
    missingId: {
      id = R.id.logo_fader_view;
      View logoFaderView = ViewBindings.findChildViewById(rootView, id);
      if (logoFaderView == null) {
        break missingId;
      }

      id = R.id.logo_image_view;
      ImageView logoImageView = ViewBindings.findChildViewById(rootView, id);
      if (logoImageView == null) {
        break missingId;
      }

      id = R.id.message_1_text_view;
      TextView message1TextView = ViewBindings.findChildViewById(rootView, id);
      if (message1TextView == null) {
        break missingId;
      }

      id = R.id.message_2_text_view;
      TextView message2TextView = ViewBindings.findChildViewById(rootView, id);
      if (message2TextView == null) {
        break missingId;
      }

      id = R.id.start_challenge_color_press_panel_view;
      ColorPressPanelView startChallengeColorPressPanelView = ViewBindings.findChildViewById(rootView, id);
      if (startChallengeColorPressPanelView == null) {
        break missingId;
      }

      id = R.id.start_challenge_text_view;
      TextView startChallengeTextView = ViewBindings.findChildViewById(rootView, id);
      if (startChallengeTextView == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentChallengeIntroBinding((ConstraintLayout) rootView, logoFaderView,
          logoImageView, message1TextView, message2TextView, startChallengeColorPressPanelView,
          startChallengeTextView);
    }
    // getResourceName converts the failing id into its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
