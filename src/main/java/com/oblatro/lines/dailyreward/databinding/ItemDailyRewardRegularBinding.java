/*
 * Inflates the item_daily_reward_regular layout, or wraps a view already inflated from it, and
 * exposes its ConstraintLayout root and six child views as final fields. The two inflate overloads
 * funnel into bind, which resolves each view by id in field order. bind hands them to the private
 * constructor only when none is missing; otherwise it throws with the name of the first missing
 * id. Fields are set once and never change.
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

public final class ItemDailyRewardRegularBinding implements ViewBinding {
  /**
   * Returned by getRoot; typed as ConstraintLayout because bind casts the supplied root to that
   * class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View coinsAmountBackgroundView;

  @NonNull
  public final ImageView coinsAmountImageView;

  @NonNull
  public final TextView coinsAmountTextView;

  @NonNull
  public final TextView dayNumberTextView;

  @NonNull
  public final View rewardBackgroundView;

  @NonNull
  public final ImageView rewardImageView;

  private ItemDailyRewardRegularBinding(@NonNull ConstraintLayout rootView,
      @NonNull View coinsAmountBackgroundView, @NonNull ImageView coinsAmountImageView,
      @NonNull TextView coinsAmountTextView, @NonNull TextView dayNumberTextView,
      @NonNull View rewardBackgroundView, @NonNull ImageView rewardImageView) {
    this.rootView = rootView;
    this.coinsAmountBackgroundView = coinsAmountBackgroundView;
    this.coinsAmountImageView = coinsAmountImageView;
    this.coinsAmountTextView = coinsAmountTextView;
    this.dayNumberTextView = dayNumberTextView;
    this.rewardBackgroundView = rewardBackgroundView;
    this.rewardImageView = rewardImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDailyRewardRegularBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root is attached nowhere and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDailyRewardRegularBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and attaches through addView afterwards, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_daily_reward_regular, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDailyRewardRegularBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Each null result breaks here with id still set to the view just sought; a layout lacking
    // day_number_text_view passes the three coins lookups, leaves id as R.id.day_number_text_view,
    // and never checks the two reward views.
    missingId: {
      id = R.id.coins_amount_background_view;
      View coinsAmountBackgroundView = ViewBindings.findChildViewById(rootView, id);
      if (coinsAmountBackgroundView == null) {
        break missingId;
      }

      id = R.id.coins_amount_image_view;
      ImageView coinsAmountImageView = ViewBindings.findChildViewById(rootView, id);
      if (coinsAmountImageView == null) {
        break missingId;
      }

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

      // Runs only after all six views were found; the cast needs a ConstraintLayout root.
      return new ItemDailyRewardRegularBinding((ConstraintLayout) rootView,
          coinsAmountBackgroundView, coinsAmountImageView, coinsAmountTextView, dayNumberTextView,
          rewardBackgroundView, rewardImageView);
    }
    // Maps the leftover id to its full resource name so the message says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
