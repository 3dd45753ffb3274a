/*
 * Holds references to the views of the fragment_drawing_calculation_puzzle_selector layout,
 * including a RecyclerView, a header panel and a banner view. The inflate overloads inflate that
 * layout and pass its root to bind. bind finds each required child by id beneath the root, takes
 * the root itself as rootConstraintLayout, and builds the binding through the private constructor.
 * A missing child makes bind throw instead of returning a binding.
 */
package com.oblatro.lines.drawingcalculation.databinding;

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
import com.oblatro.lines.drawingcalculation.R;

/**
 * Follows the same pattern as the puzzle screen's binding with a smaller set of views; getRoot
 * again returns the ConstraintLayout that rootConstraintLayout also points to.
 */
public final class FragmentDrawingCalculationPuzzleSelectorBinding implements ViewBinding {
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

  /**
   * Private, so instances come only from bind after every lookup succeeded; arguments must stay in
   * the order bind passes them, since several share a type.
   */
  private FragmentDrawingCalculationPuzzleSelectorBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentDrawingCalculationPuzzleSelectorBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDrawingCalculationPuzzleSelectorBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the new root rather than parent. When
    // attachToParent is true, parent must be non-null because addView is called on it directly.
    View root = inflater.inflate(R.layout.fragment_drawing_calculation_puzzle_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDrawingCalculationPuzzleSelectorBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported below.
    int id;
    // id tracks the lookup in progress, so a break leaves it naming the missing view. Lookups run
    // alphabetically: with both puzzles_recycler_view and title_text_view absent, only
    // puzzles_recycler_view is reported.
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
      // The result is cast to RecyclerView on assignment, so an id bound to a view of another
      // class fails with a ClassCastException instead of reaching the null check.
      RecyclerView puzzlesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (puzzlesRecyclerView == null) {
        break missingId;
      }

      // Taken by cast because findChildViewById searches only below the root; a root that is not a
      // ConstraintLayout fails here with a ClassCastException once the earlier lookups have
      // passed.
      ConstraintLayout rootConstraintLayout = (ConstraintLayout) rootView;

      id = R.id.title_text_view;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new FragmentDrawingCalculationPuzzleSelectorBinding((ConstraintLayout) rootView,
          backFrameLayout, bannerConstraintLayout, bannerImageView, coinBalanceTextView,
          coinImageView, headerPanelView, puzzleSelectorBannerView, puzzlesRecyclerView,
          rootConstraintLayout, titleTextView);
    }
    // Converts the numeric id to its full resource name for the message; the exception that
    // follows means no binding is returned for a layout missing any required view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
