/*
 * Gives typed, non-null references to the views of the classic puzzle selector layout, found by id
 * in one pass. Both inflate overloads inflate the layout and pass its root to bind, which looks up
 * each required child, casts the root and calls the private constructor. bind either returns a
 * binding with every field filled or throws, so callers never see a partial one. All fields are
 * final, so the references never change after construction.
 */
package com.oblatro.lines.classic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appodeal.ads.BannerView;
import com.oblatro.lines.HeaderPanelView;
import com.oblatro.lines.classic.R;

public final class FragmentClassicPuzzleSelectorBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind stores the same cast root here and in rootConstraintLayout, so the
   * two always refer to one view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout backFrameLayout;

  @NonNull
  public final ConstraintLayout bannerConstraintLayout;

  @NonNull
  public final ImageView bannerImageView;

  @NonNull
  public final TextView coinBalanceTextView;

  @NonNull
  public final ImageView coinImageView;

  @NonNull
  public final HeaderPanelView headerPanelView;

  @NonNull
  public final BannerView puzzleSelectorBannerView;

  @NonNull
  public final RecyclerView puzzlesRecyclerView;

  @NonNull
  public final ConstraintLayout rootConstraintLayout;

  @NonNull
  public final TextView titleTextView;

  private FragmentClassicPuzzleSelectorBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout backFrameLayout, @NonNull ConstraintLayout bannerConstraintLayout,
      @NonNull ImageView bannerImageView, @NonNull TextView coinBalanceTextView,
      @NonNull ImageView coinImageView, @NonNull HeaderPanelView headerPanelView,
      @NonNull BannerView puzzleSelectorBannerView, @NonNull RecyclerView puzzlesRecyclerView,
      @NonNull ConstraintLayout rootConstraintLayout, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.backFrameLayout = backFrameLayout;
    this.bannerConstraintLayout = bannerConstraintLayout;
    this.bannerImageView = bannerImageView;
    this.coinBalanceTextView = coinBalanceTextView;
    this.coinImageView = coinImageView;
    this.headerPanelView = headerPanelView;
    this.puzzleSelectorBannerView = puzzleSelectorBannerView;
    this.puzzlesRecyclerView = puzzlesRecyclerView;
    this.rootConstraintLayout = rootConstraintLayout;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClassicPuzzleSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's XML layout params are not applied, and the view stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClassicPuzzleSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attaching, because inflate would otherwise return the
    // parent rather than the layout's root, and bind needs the root; the parent still supplies
    // layout params.
    View root = inflater.inflate(R.layout.fragment_classic_puzzle_selector, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClassicPuzzleSelectorBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any failed lookup breaks to the throw below with id still naming that view, and success
    // returns from inside the block. The order is fixed, so only the first missing view is
    // reported.
    missingId: {
      id = R.id.back_frame_layout;
      FrameLayout backFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (backFrameLayout == null) {
        break missingId;
      }

      id = R.id.banner_constraint_layout;
      ConstraintLayout bannerConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (bannerConstraintLayout == null) {
        break missingId;
      }

      id = R.id.banner_image_view;
      ImageView bannerImageView = ViewBindings.findChildViewById(rootView, id);
      if (bannerImageView == null) {
        break missingId;
      }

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

      id = R.id.header_panel_view;
      HeaderPanelView headerPanelView = ViewBindings.findChildViewById(rootView, id);
      if (headerPanelView == null) {
        break missingId;
      }

      id = R.id.puzzle_selector_banner_view;
      BannerView puzzleSelectorBannerView = ViewBindings.findChildViewById(rootView, id);
      if (puzzleSelectorBannerView == null) {
        break missingId;
      }

      id = R.id.puzzles_recycler_view;
      RecyclerView puzzlesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (puzzlesRecyclerView == null) {
        break missingId;
      }

      // The root is cast, not looked up; a root of another type fails with ClassCastException
      // rather than the missing-view message.
      ConstraintLayout rootConstraintLayout = (ConstraintLayout) rootView;

      id = R.id.title_text_view;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new FragmentClassicPuzzleSelectorBinding((ConstraintLayout) rootView, backFrameLayout,
          bannerConstraintLayout, bannerImageView, coinBalanceTextView, coinImageView,
          headerPanelView, puzzleSelectorBannerView, puzzlesRecyclerView, rootConstraintLayout,
          titleTextView);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full name,
    // ending for example in id/title_text_view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull promise of bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
