/*
 * Holds typed references to the views of the puzzle selector screen layout, so callers can reach
 * them without repeated lookups. A caller either inflates the layout through one of the two
 * inflate overloads, which both end in bind, or hands an already inflated root straight to bind.
 * bind resolves each required child by id and builds the holder only when every one is found;
 * otherwise it throws, naming the first absent id. The root must be a ConstraintLayout, since it
 * is cast to that type and also exposed as rootConstraintLayout.
 */
package com.oblatro.lines.equivalent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appodeal.ads.BannerView;
import com.oblatro.lines.HeaderPanelView;
import com.oblatro.lines.equivalent.R;

/**
 * Instances never change after construction: every field is final and set once by the private
 * constructor, so the static methods below are the only way to obtain one.
 */
public final class FragmentEquivalentPuzzleSelectorBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; the same object is also stored in
   * rootConstraintLayout.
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

  /**
   * Not looked up by id: bind fills it with the root view itself, so it and getRoot always refer
   * to the same object.
   */
  @NonNull
  public final ConstraintLayout rootConstraintLayout;

  @NonNull
  public final TextView titleTextView;

  private FragmentEquivalentPuzzleSelectorBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentEquivalentPuzzleSelectorBinding inflate(LayoutInflater inflater) {
    // With no parent, the layout params declared on the XML root have no container to be built
    // for, and the view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEquivalentPuzzleSelectorBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are built for that container;
    // attaching is done separately with addView, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_equivalent_puzzle_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind works on the layout's own top view, never on the parent, whichever overload was used.
    return bind(root);
  }

  /**
   * Looks children up in the order the fields are declared, and the first lookup that fails ends
   * the search.
   */
  @NonNull
  public static FragmentEquivalentPuzzleSelectorBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Labeled block: a failed lookup breaks out to the throw below with id still holding the id
    // that failed, while success returns from inside the block, so the code after the block runs
    // only on failure.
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

      // The root is cast rather than searched for, so a root that is not a ConstraintLayout fails
      // with a ClassCastException instead of the missing-view exception.
      ConstraintLayout rootConstraintLayout = (ConstraintLayout) rootView;

      id = R.id.title_text_view;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new FragmentEquivalentPuzzleSelectorBinding((ConstraintLayout) rootView,
          backFrameLayout, bannerConstraintLayout, bannerImageView, coinBalanceTextView,
          coinImageView, headerPanelView, puzzleSelectorBannerView, puzzlesRecyclerView,
          rootConstraintLayout, titleTextView);
    }
    // getResourceName turns the numeric id into a readable name in package:type/entry form, so a
    // missing title view is reported under its title_text_view entry rather than as a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
