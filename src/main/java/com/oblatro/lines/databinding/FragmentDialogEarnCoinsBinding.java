/*
 * Wraps the earn-coins dialog layout in a typed holder. inflate builds the view tree from the
 * layout resource and passes its root to bind. bind looks up the seven required child views by ID
 * and stores them, with the root, in final fields. The caller gets either a binding whose child
 * fields are all non-null or a NullPointerException that names the missing view.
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

public final class FragmentDialogEarnCoinsBinding implements ViewBinding {
  /**
   * Private, and reached only through getRoot, which returns it typed as ConstraintLayout rather
   * than plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout claimConstraintLayout;

  @NonNull
  public final ImageView closeImageView;

  @NonNull
  public final ImageView coinImageView;

  @NonNull
  public final ConstraintLayout rewardConstraintLayout;

  @NonNull
  public final TextView rewardTextView;

  @NonNull
  public final ImageView smallCoinImageView;

  @NonNull
  public final TextView titleTextView;

  /**
   * Private, so instances come only from bind, after every child argument has been checked against
   * null.
   */
  private FragmentDialogEarnCoinsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout claimConstraintLayout, @NonNull ImageView closeImageView,
      @NonNull ImageView coinImageView, @NonNull ConstraintLayout rewardConstraintLayout,
      @NonNull TextView rewardTextView, @NonNull ImageView smallCoinImageView,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.claimConstraintLayout = claimConstraintLayout;
    this.closeImageView = closeImageView;
    this.coinImageView = coinImageView;
    this.rewardConstraintLayout = rewardConstraintLayout;
    this.rewardTextView = rewardTextView;
    this.smallCoinImageView = smallCoinImageView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogEarnCoinsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout parameters for, so the root's
    // layout_ attributes from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogEarnCoinsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false still builds layout parameters from parent, and the
    // inflater returns the layout's own root rather than parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.fragment_dialog_earn_coins, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogEarnCoinsBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its ID in id before the lookup and leaves this block on null, so the code
    // after the block knows which view failed. The order of the lookups decides which ID is
    // reported when several are missing.
    missingId: {
      id = R.id.claim_constraint_layout;
      ConstraintLayout claimConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (claimConstraintLayout == null) {
        break missingId;
      }

      id = R.id.close_image_view;
      ImageView closeImageView = ViewBindings.findChildViewById(rootView, id);
      if (closeImageView == null) {
        break missingId;
      }

      id = R.id.coin_image_view;
      ImageView coinImageView = ViewBindings.findChildViewById(rootView, id);
      if (coinImageView == null) {
        break missingId;
      }

      id = R.id.reward_constraint_layout;
      ConstraintLayout rewardConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (rewardConstraintLayout == null) {
        break missingId;
      }

      id = R.id.reward_text_view;
      TextView rewardTextView = ViewBindings.findChildViewById(rootView, id);
      if (rewardTextView == null) {
        break missingId;
      }

      id = R.id.small_coin_image_view;
      ImageView smallCoinImageView = ViewBindings.findChildViewById(rootView, id);
      if (smallCoinImageView == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a ConstraintLayout.
      return new FragmentDialogEarnCoinsBinding((ConstraintLayout) rootView, claimConstraintLayout,
          closeImageView, coinImageView, rewardConstraintLayout, rewardTextView, smallCoinImageView,
          titleTextView);
    }
    // Reached only through a break. getResourceName turns the stored number into a readable
    // package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
