/*
 * Holds typed references into the coins-added feedback dialog layout, built by inflate and
 * resolved by bind. bind checks six ids in alphabetical field order and constructs only when all
 * are present, so a binding never carries a null field. A missing id ends in a
 * NullPointerException that names it.
 */
package com.oblatro.lines.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblatro.lines.R;
import com.oblatro.lines.view.ColorPressPanelView;

/**
 * Binds fragment_dialog_coins_added_feedback: the reward text, the fader behind it, the offer
 * group with its subtitle and claim panel, and the continue button, on a ConstraintLayout root.
 */
public final class FragmentDialogCoinsAddedFeedbackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View backgroundFaderView;

  @NonNull
  public final ColorPressPanelView claimOfferColorPressPanelView;

  @NonNull
  public final Button continueButton;

  @NonNull
  public final TextView feedbackRewardTextView;

  /**
   * A ConstraintLayout Group draws nothing itself; it applies visibility and elevation to the
   * views it references, so toggling it shows or hides them together.
   */
  @NonNull
  public final Group offerGroup;

  @NonNull
  public final TextView offerSubtitleTextView;

  private FragmentDialogCoinsAddedFeedbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull View backgroundFaderView, @NonNull ColorPressPanelView claimOfferColorPressPanelView,
      @NonNull Button continueButton, @NonNull TextView feedbackRewardTextView,
      @NonNull Group offerGroup, @NonNull TextView offerSubtitleTextView) {
    this.rootView = rootView;
    this.backgroundFaderView = backgroundFaderView;
    this.claimOfferColorPressPanelView = claimOfferColorPressPanelView;
    this.continueButton = continueButton;
    this.feedbackRewardTextView = feedbackRewardTextView;
    this.offerGroup = offerGroup;
    this.offerSubtitleTextView = offerSubtitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogCoinsAddedFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and no container layout params are applied
    // to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogCoinsAddedFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_dialog_coins_added_feedback, parent, false);
    // When attachToParent is true the parent must not be null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogCoinsAddedFeedbackBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    missingId: {
      id = R.id.background_fader_view;
      // A plain View result cannot fail the assignment cast, so only absence breaks out here. The
      // typed lookups below can also throw ClassCastException for a view of the wrong type.
      View backgroundFaderView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundFaderView == null) {
        break missingId;
      }

      id = R.id.claim_offer_color_press_panel_view;
      ColorPressPanelView claimOfferColorPressPanelView = ViewBindings.findChildViewById(rootView, id);
      if (claimOfferColorPressPanelView == null) {
        break missingId;
      }

      id = R.id.continue_button;
      Button continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.feedback_reward_text_view;
      TextView feedbackRewardTextView = ViewBindings.findChildViewById(rootView, id);
      if (feedbackRewardTextView == null) {
        break missingId;
      }

      id = R.id.offer_group;
      // Group is a helper view placed in the tree, so it is found by id like any other child.
      Group offerGroup = ViewBindings.findChildViewById(rootView, id);
      if (offerGroup == null) {
        break missingId;
      }

      id = R.id.offer_subtitle_text_view;
      TextView offerSubtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (offerSubtitleTextView == null) {
        // Example: if feedback_reward_text_view and offer_subtitle_text_view are both absent, the
        // break at the earlier check fires first and the message names feedback_reward_text_view.
        // offer_subtitle_text_view is never checked.
        break missingId;
      }

      // Casting rootView assumes the layout's root is a ConstraintLayout, as the return type of
      // getRoot requires.
      return new FragmentDialogCoinsAddedFeedbackBinding((ConstraintLayout) rootView,
          backgroundFaderView, claimOfferColorPressPanelView, continueButton,
          feedbackRewardTextView, offerGroup, offerSubtitleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
