/*
 * Binds the views of the fragment_calculation_puzzle_selector layout to typed final fields.
 * inflate builds the tree, adds it to a parent only on request, and passes the root to bind. bind
 * looks up each child by ID and calls the private constructor only after all of them are found;
 * otherwise it throws, naming the first absent ID.
 */
package com.oblatro.lines.calculation.databinding;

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
import com.oblatro.lines.calculation.R;

public final class FragmentCalculationPuzzleSelectorBinding implements ViewBinding {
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

  /**
   * Ad banner view from the Appodeal SDK, required like the other fields; a layout without it
   * makes bind throw.
   */
  @NonNull
  public final BannerView puzzleSelectorBannerView;

  /**
   * Only the reference is held; the adapter and layout manager are left for the code using the
   * binding.
   */
  @NonNull
  public final RecyclerView puzzlesRecyclerView;

  /**
   * Same object as the private rootView, exposed publicly.
   */
  @NonNull
  public final ConstraintLayout rootConstraintLayout;

  @NonNull
  public final TextView titleTextView;

  /**
   * Stores its arguments without checks; bind is the only caller and has already found every view.
   */
  private FragmentCalculationPuzzleSelectorBinding(@NonNull ConstraintLayout rootView,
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

  /**
   * With no parent, the root's layout_ attributes from the XML are not applied, and the caller
   * must attach getRoot() itself.
   */
  @NonNull
  public static FragmentCalculationPuzzleSelectorBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCalculationPuzzleSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the inflated root that bind expects, not
    // the parent.
    View root = inflater.inflate(R.layout.fragment_calculation_puzzle_selector, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here, so a parent is required whenever
      // attaching is requested.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires a ConstraintLayout root holding every ID below; absent IDs throw
   * NullPointerException, and views of the wrong class throw ClassCastException.
   */
  @NonNull
  public static FragmentCalculationPuzzleSelectorBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing ID is reported.
    int id;
    // Each break skips the return and lands on the throw with id still set to the ID that failed;
    // the checks run in constructor-parameter order, so back_frame_layout is reported first if
    // several are absent.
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

      // Taken from the root itself rather than looked up, so it can never be the missing ID; the
      // cast fails if the root is not a ConstraintLayout.
      ConstraintLayout rootConstraintLayout = (ConstraintLayout) rootView;

      id = R.id.title_text_view;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new FragmentCalculationPuzzleSelectorBinding((ConstraintLayout) rootView,
          backFrameLayout, bannerConstraintLayout, bannerImageView, coinBalanceTextView,
          coinImageView, headerPanelView, puzzleSelectorBannerView, puzzlesRecyclerView,
          rootConstraintLayout, titleTextView);
    }
    // Converts the numeric ID to its package:type/entry name for the message; an invalid ID throws
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
