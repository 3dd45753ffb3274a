/*
 * Holds typed references to the views of the level selector layout, whose root must be a
 * ConstraintLayout. inflate() creates the layout detached, attaches it to the parent only on
 * request, and passes the root to bind(). bind() resolves eight child ids in a fixed order and
 * stops at the first absent one with a NullPointerException that names it. The constructor runs
 * only after all lookups succeed, so a FragmentLevelSelectorBinding is never half-filled.
 */
package com.oblatro.lines.gamecontainer.databinding;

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
import com.oblatro.lines.gamecontainer.R;
import com.oblatro.lines.ui.CoinBalanceView;

public final class FragmentLevelSelectorBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot(), which returns it typed as ConstraintLayout rather
   * than View.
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
  public final CoinBalanceView coinBalanceView;

  /**
   * Typed as plain View, so bind() accepts any view class under this id, and callers get only View
   * methods.
   */
  @NonNull
  public final View headerPanelView;

  @NonNull
  public final BannerView levelSelectorBannerView;

  @NonNull
  public final RecyclerView levelsRecyclerView;

  @NonNull
  public final TextView titleTextView;

  private FragmentLevelSelectorBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout backFrameLayout, @NonNull ConstraintLayout bannerConstraintLayout,
      @NonNull ImageView bannerImageView, @NonNull CoinBalanceView coinBalanceView,
      @NonNull View headerPanelView, @NonNull BannerView levelSelectorBannerView,
      @NonNull RecyclerView levelsRecyclerView, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.backFrameLayout = backFrameLayout;
    this.bannerConstraintLayout = bannerConstraintLayout;
    this.bannerImageView = bannerImageView;
    this.coinBalanceView = coinBalanceView;
    this.headerPanelView = headerPanelView;
    this.levelSelectorBannerView = levelSelectorBannerView;
    this.levelsRecyclerView = levelsRecyclerView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLevelSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is created detached and belongs to no container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLevelSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed here even when attaching, so the call returns the layout root itself, which
    // bind() needs. The parent is still used for the root's LayoutParams.
    View root = inflater.inflate(R.layout.fragment_level_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLevelSelectorBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block, jumping past the return to the throw below, and id
    // keeps the value of the failed lookup. For example, if banner_image_view is absent, the
    // back_frame_layout and banner_constraint_layout lookups pass, id is then set to
    // banner_image_view, and that lookup returns null, so the message names banner_image_view.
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

      id = R.id.coin_balance_view;
      CoinBalanceView coinBalanceView = ViewBindings.findChildViewById(rootView, id);
      if (coinBalanceView == null) {
        break missingId;
      }

      id = R.id.header_panel_view;
      View headerPanelView = ViewBindings.findChildViewById(rootView, id);
      if (headerPanelView == null) {
        break missingId;
      }

      id = R.id.level_selector_banner_view;
      BannerView levelSelectorBannerView = ViewBindings.findChildViewById(rootView, id);
      if (levelSelectorBannerView == null) {
        break missingId;
      }

      id = R.id.levels_recycler_view;
      RecyclerView levelsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (levelsRecyclerView == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The cast needs the root to be a ConstraintLayout, and any other root type throws
      // ClassCastException here, after all lookups have passed.
      return new FragmentLevelSelectorBinding((ConstraintLayout) rootView, backFrameLayout,
          bannerConstraintLayout, bannerImageView, coinBalanceView, headerPanelView,
          levelSelectorBannerView, levelsRecyclerView, titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
