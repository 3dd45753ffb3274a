/*
 * Wraps the fragment_sequence_puzzle_selector layout as typed view references. Callers either
 * inflate the layout through one of the two inflate methods, which both end in bind, or pass an
 * already inflated tree straight to bind. bind looks up each required child by id and stops at the
 * first one that is absent, throwing an error that names it. Otherwise it builds an instance whose
 * fields never change afterwards.
 */
package com.oblatro.lines.sequence.databinding;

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
import com.oblatro.lines.sequence.R;

public final class FragmentSequencePuzzleSelectorBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind fills it from the same view it also stores in rootConstraintLayout,
   * so both fields hold one object.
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
   * Not looked up by id: bind casts the root view itself, so this is always the same object that
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rootConstraintLayout;

  @NonNull
  public final TextView titleTextView;

  private FragmentSequencePuzzleSelectorBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentSequencePuzzleSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so layout_ attributes on the root are not turned into layout params and
    // the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSequencePuzzleSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the parent only supplies layout params.
    // Attaching is done by addView below, which means parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_sequence_puzzle_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSequencePuzzleSelectorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before every lookup so that when a break leaves this block it still holds the
    // failing id for the code after the block to name. Lookups run in a fixed order, so only the
    // first missing view is reported.
    missingId: {
      id = R.id.back_frame_layout;
      // findChildViewById searches the views below rootView, not rootView itself, and returns null
      // instead of throwing when nothing matches.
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

      // The root is cast rather than looked up, so a root of another type fails here with
      // ClassCastException instead of the missing-id error.
      ConstraintLayout rootConstraintLayout = (ConstraintLayout) rootView;

      id = R.id.title_text_view;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new FragmentSequencePuzzleSelectorBinding((ConstraintLayout) rootView, backFrameLayout,
          bannerConstraintLayout, bannerImageView, coinBalanceTextView, coinImageView,
          headerPanelView, puzzleSelectorBannerView, puzzlesRecyclerView, rootConstraintLayout,
          titleTextView);
    }
    // getResourceName turns the failing id into its full name. For example, a missing
    // title_text_view yields a message ending in package:id/title_text_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
