/*
 * Inflates the dialog layout fragment_dialog_daily_reward, or wraps a view already inflated from
 * it, and exposes its root plus ten child views as final fields. Both inflate overloads end in
 * bind. bind looks each view up by id, stops at the first one that is absent and throws, and
 * otherwise passes every view to the private constructor. A caller holding a view inflated
 * elsewhere can call bind directly, and nothing changes after construction.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblatro.lines.dailyreward.R;

public final class FragmentDialogDailyRewardBinding implements ViewBinding {
  /**
   * Kept private and returned only through getRoot; bind casts the view it receives to
   * ConstraintLayout, so a root of any other type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomDividerView;

  @NonNull
  public final ConstraintLayout claimRewardConstraintLayout;

  @NonNull
  public final TextView claimRewardTextView;

  @NonNull
  public final ImageView closeImageView;

  @NonNull
  public final ConstraintLayout headerConstraintLayout;

  @NonNull
  public final ConstraintLayout multiplyRewardConstraintLayout;

  @NonNull
  public final ImageView multiplyRewardImageView;

  @NonNull
  public final TextView multiplyRewardTextView;

  @NonNull
  public final RecyclerView rewardsRecyclerView;

  @NonNull
  public final View topDividerView;

  private FragmentDialogDailyRewardBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomDividerView, @NonNull ConstraintLayout claimRewardConstraintLayout,
      @NonNull TextView claimRewardTextView, @NonNull ImageView closeImageView,
      @NonNull ConstraintLayout headerConstraintLayout,
      @NonNull ConstraintLayout multiplyRewardConstraintLayout,
      @NonNull ImageView multiplyRewardImageView, @NonNull TextView multiplyRewardTextView,
      @NonNull RecyclerView rewardsRecyclerView, @NonNull View topDividerView) {
    this.rootView = rootView;
    this.bottomDividerView = bottomDividerView;
    this.claimRewardConstraintLayout = claimRewardConstraintLayout;
    this.claimRewardTextView = claimRewardTextView;
    this.closeImageView = closeImageView;
    this.headerConstraintLayout = headerConstraintLayout;
    this.multiplyRewardConstraintLayout = multiplyRewardConstraintLayout;
    this.multiplyRewardImageView = multiplyRewardImageView;
    this.multiplyRewardTextView = multiplyRewardTextView;
    this.rewardsRecyclerView = rewardsRecyclerView;
    this.topDividerView = topDividerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogDailyRewardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is attached nowhere and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogDailyRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent, when given, only supplies layout params;
    // attaching is done by the explicit addView below, which means attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_dialog_daily_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogDailyRewardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Labeled block: a failed lookup breaks out with id still holding the view being sought,
    // skipping the constructor and falling through to the exception below.
    missingId: {
      // Lookups run in field order and only the first missing id is reported; if close_image_view
      // is absent, the first three succeed, id is left as R.id.close_image_view, and the remaining
      // six are never tried.
      id = R.id.bottom_divider_view;
      View bottomDividerView = ViewBindings.findChildViewById(rootView, id);
      if (bottomDividerView == null) {
        break missingId;
      }

      id = R.id.claim_reward_constraint_layout;
      ConstraintLayout claimRewardConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (claimRewardConstraintLayout == null) {
        break missingId;
      }

      id = R.id.claim_reward_text_view;
      TextView claimRewardTextView = ViewBindings.findChildViewById(rootView, id);
      if (claimRewardTextView == null) {
        break missingId;
      }

      id = R.id.close_image_view;
      ImageView closeImageView = ViewBindings.findChildViewById(rootView, id);
      if (closeImageView == null) {
        break missingId;
      }

      id = R.id.header_constraint_layout;
      ConstraintLayout headerConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerConstraintLayout == null) {
        break missingId;
      }

      id = R.id.multiply_reward_constraint_layout;
      ConstraintLayout multiplyRewardConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (multiplyRewardConstraintLayout == null) {
        break missingId;
      }

      id = R.id.multiply_reward_image_view;
      ImageView multiplyRewardImageView = ViewBindings.findChildViewById(rootView, id);
      if (multiplyRewardImageView == null) {
        break missingId;
      }

      id = R.id.multiply_reward_text_view;
      TextView multiplyRewardTextView = ViewBindings.findChildViewById(rootView, id);
      if (multiplyRewardTextView == null) {
        break missingId;
      }

      id = R.id.rewards_recycler_view;
      RecyclerView rewardsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (rewardsRecyclerView == null) {
        break missingId;
      }

      id = R.id.top_divider_view;
      View topDividerView = ViewBindings.findChildViewById(rootView, id);
      if (topDividerView == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the cast assumes the layout's root element is
      // a ConstraintLayout.
      return new FragmentDialogDailyRewardBinding((ConstraintLayout) rootView, bottomDividerView,
          claimRewardConstraintLayout, claimRewardTextView, closeImageView,
          headerConstraintLayout, multiplyRewardConstraintLayout, multiplyRewardImageView,
          multiplyRewardTextView, rewardsRecyclerView, topDividerView);
    }
    // Converts the numeric id left by the failed lookup into its resource name so the message
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
