/*
 * Inflates the item_daily_reward_final layout, or wraps a view already inflated from it, and
 * exposes its ConstraintLayout root and five child views as final fields. inflate leads to bind,
 * which looks the views up by id in field order. bind then either builds the binding through the
 * private constructor or throws, naming the first missing view.
 */
package com.oblatro.lines.dailyreward.databinding;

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

import com.oblatro.lines.dailyreward.R;

public final class ItemDailyRewardFinalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView coinsAmountTextView;

  @NonNull
  public final TextView dayNumberTextView;

  @NonNull
  public final View rewardBackgroundView;

  @NonNull
  public final ImageView rewardImageView;

  @NonNull
  public final TextView subtitleTextView;

  /**
   * Reached only from bind once all five lookups returned non-null views.
   */
  private ItemDailyRewardFinalBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView coinsAmountTextView, @NonNull TextView dayNumberTextView,
      @NonNull View rewardBackgroundView, @NonNull ImageView rewardImageView,
      @NonNull TextView subtitleTextView) {
    this.rootView = rootView;
    this.coinsAmountTextView = coinsAmountTextView;
    this.dayNumberTextView = dayNumberTextView;
    this.rewardBackgroundView = rewardBackgroundView;
    this.rewardImageView = rewardImageView;
    this.subtitleTextView = subtitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDailyRewardFinalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDailyRewardFinalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so parent only lends layout params; attaching happens
    // through the addView below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_daily_reward_final, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDailyRewardFinalBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // A null lookup breaks out of this block with id naming the absent view; without
    // reward_background_view, the first two lookups pass, id stays R.id.reward_background_view,
    // and the image and subtitle lookups never run.
    missingId: {
      id = R.id.coins_amount_text_view;
      TextView coinsAmountTextView = ViewBindings.findChildViewById(rootView, id);
      if (coinsAmountTextView == null) {
        break missingId;
      }

      id = R.id.day_number_text_view;
      TextView dayNumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (dayNumberTextView == null) {
        break missingId;
      }

      id = R.id.reward_background_view;
      View rewardBackgroundView = ViewBindings.findChildViewById(rootView, id);
      if (rewardBackgroundView == null) {
        break missingId;
      }

      id = R.id.reward_image_view;
      ImageView rewardImageView = ViewBindings.findChildViewById(rootView, id);
      if (rewardImageView == null) {
        break missingId;
      }

      id = R.id.subtitle_text_view;
      TextView subtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTextView == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; any other type
      // throws ClassCastException here.
      return new ItemDailyRewardFinalBinding((ConstraintLayout) rootView, coinsAmountTextView,
          dayNumberTextView, rewardBackgroundView, rewardImageView, subtitleTextView);
    }
    // Turns the leftover id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
