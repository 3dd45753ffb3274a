/*
 * Inflates or wraps the coins balance card and keeps typed references to the balance text, the
 * coin images and the earn-coins container. inflate always inflates without attaching and adds the
 * root to the parent only on request, then hands off to bind. bind finds the four children in
 * order and throws on the first ID that is absent, so a holder only exists with every field set.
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

public final class ItemHomeCardCoinsBalanceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView coinBalanceTextView;

  @NonNull
  public final ImageView coinImageView;

  @NonNull
  public final ImageView earnCoinImageView;

  @NonNull
  public final ConstraintLayout earnCoinsConstraintLayout;

  private ItemHomeCardCoinsBalanceBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView coinBalanceTextView, @NonNull ImageView coinImageView,
      @NonNull ImageView earnCoinImageView,
      @NonNull ConstraintLayout earnCoinsConstraintLayout) {
    this.rootView = rootView;
    this.coinBalanceTextView = coinBalanceTextView;
    this.coinImageView = coinImageView;
    this.earnCoinImageView = earnCoinImageView;
    this.earnCoinsConstraintLayout = earnCoinsConstraintLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeCardCoinsBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach; the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeCardCoinsBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent but not attaching lets the root take layout params from it. With
    // attachToParent true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_home_card_coins_balance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeCardCoinsBalanceBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID kept for the error message.
    int id;
    // If coin_image_view and earn_coins_constraint_layout were both absent, the error names
    // coin_image_view, because it is looked up first.
    missingId: {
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

      id = R.id.earn_coin_image_view;
      ImageView earnCoinImageView = ViewBindings.findChildViewById(rootView, id);
      if (earnCoinImageView == null) {
        break missingId;
      }

      id = R.id.earn_coins_constraint_layout;
      ConstraintLayout earnCoinsConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (earnCoinsConstraintLayout == null) {
        break missingId;
      }

      // The root is only cast here, after all four lookups succeed, so a root of another view type
      // fails with a ClassCastException and not the missing-view message.
      return new ItemHomeCardCoinsBalanceBinding((ConstraintLayout) rootView, coinBalanceTextView,
          coinImageView, earnCoinImageView, earnCoinsConstraintLayout);
    }
    // The message uses the full resource name, not the numeric ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
