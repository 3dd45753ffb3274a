/*
 * Gives typed access to the views of the item_home_card_challenge_variant_1 layout. It holds a
 * waiting image, a coin image, a next-challenge label, a reward text and a start-challenge text.
 * inflate creates the view tree, and bind locates these five children by id, then wraps them with
 * the root in an instance whose fields are all final. The root view is required to be a
 * ConstraintLayout and is reachable both through getRoot and as rootConstraintLayout. bind either
 * returns a holder with every listed view present or throws a NullPointerException that names the
 * first id it could not find.
 */
package com.oblatro.lines.databinding;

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

import com.oblatro.lines.R;

public final class ItemHomeCardChallengeVariant1Binding implements ViewBinding {
  /**
   * The root view, identical to rootConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView challengeWaitImageView;

  @NonNull
  public final ImageView coinImageView;

  /**
   * Label view, separate from rewardTextView and startChallengeTextView, which are looked up after
   * it.
   */
  @NonNull
  public final TextView nextChallengeLabelTextView;

  @NonNull
  public final TextView rewardTextView;

  @NonNull
  public final ConstraintLayout rootConstraintLayout;

  @NonNull
  public final TextView startChallengeTextView;

  private ItemHomeCardChallengeVariant1Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView challengeWaitImageView, @NonNull ImageView coinImageView,
      @NonNull TextView nextChallengeLabelTextView, @NonNull TextView rewardTextView,
      @NonNull ConstraintLayout rootConstraintLayout, @NonNull TextView startChallengeTextView) {
    this.rootView = rootView;
    this.challengeWaitImageView = challengeWaitImageView;
    this.coinImageView = coinImageView;
    this.nextChallengeLabelTextView = nextChallengeLabelTextView;
    this.rewardTextView = rewardTextView;
    this.rootConstraintLayout = rootConstraintLayout;
    this.startChallengeTextView = startChallengeTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeCardChallengeVariant1Binding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that inflates with a null parent and without attaching, so the root is not given
    // layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeCardChallengeVariant1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the explicit addView below, and the inflated root is what bind receives
    // either way. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_home_card_challenge_variant_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeCardChallengeVariant1Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Five lookups run in a fixed order: wait image, coin, next label, reward, start text. id is
    // updated before each one, so when a lookup returns null and breaks out, id is the first
    // missing view's id. For example, if coin_image_view is absent, the reward and start lookups
    // never run and the message names coin_image_view.
    missingId: {
      id = R.id.challenge_wait_image_view;
      ImageView challengeWaitImageView = ViewBindings.findChildViewById(rootView, id);
      if (challengeWaitImageView == null) {
        break missingId;
      }

      id = R.id.coin_image_view;
      ImageView coinImageView = ViewBindings.findChildViewById(rootView, id);
      if (coinImageView == null) {
        break missingId;
      }

      id = R.id.next_challenge_label_text_view;
      TextView nextChallengeLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (nextChallengeLabelTextView == null) {
        break missingId;
      }

      id = R.id.reward_text_view;
      TextView rewardTextView = ViewBindings.findChildViewById(rootView, id);
      if (rewardTextView == null) {
        break missingId;
      }

      // Not looked up: the root is cast, so rootConstraintLayout and rootView refer to one object.
      // A root of another class throws ClassCastException here.
      ConstraintLayout rootConstraintLayout = (ConstraintLayout) rootView;

      id = R.id.start_challenge_text_view;
      TextView startChallengeTextView = ViewBindings.findChildViewById(rootView, id);
      if (startChallengeTextView == null) {
        break missingId;
      }

      // Reached only after all five lookups succeeded, so no field of the new holder is null.
      return new ItemHomeCardChallengeVariant1Binding((ConstraintLayout) rootView,
          challengeWaitImageView, coinImageView, nextChallengeLabelTextView, rewardTextView,
          rootConstraintLayout, startChallengeTextView);
    }
    // Turns the integer id into its full package:type/entry resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
