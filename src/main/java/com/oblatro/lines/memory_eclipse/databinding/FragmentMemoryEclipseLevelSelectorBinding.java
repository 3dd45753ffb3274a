/*
 * Holds typed references to the seven ID-bearing views of a ConstraintLayout-rooted layout,
 * including a RecyclerView, a HeaderPanelView and a BannerView. Both inflate overloads funnel into
 * bind. bind resolves each view by ID in a fixed order and constructs the binding only when all
 * seven exist. The first missing ID aborts with a NullPointerException that names it.
 */
package com.oblatro.lines.memory_eclipse.databinding;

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
import com.oblatro.lines.memory_eclipse.R;

/**
 * All fields are final and assigned once by the private constructor, so each binding stays tied to
 * the views it was built from.
 */
public final class FragmentMemoryEclipseLevelSelectorBinding implements ViewBinding {
  /**
   * The root is kept only privately; no public field aliases it, so getRoot is the only way to
   * reach it.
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
  public final HeaderPanelView headerPanelView;

  @NonNull
  public final BannerView levelSelectorBannerView;

  @NonNull
  public final RecyclerView levelsRecyclerView;

  @NonNull
  public final TextView titleTextView;

  /**
   * Only bind calls this, after every lookup returned a view, passing the arguments in field
   * order.
   */
  private FragmentMemoryEclipseLevelSelectorBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout backFrameLayout, @NonNull ConstraintLayout bannerConstraintLayout,
      @NonNull ImageView bannerImageView, @NonNull HeaderPanelView headerPanelView,
      @NonNull BannerView levelSelectorBannerView, @NonNull RecyclerView levelsRecyclerView,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.backFrameLayout = backFrameLayout;
    this.bannerConstraintLayout = bannerConstraintLayout;
    this.bannerImageView = bannerImageView;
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
  public static FragmentMemoryEclipseLevelSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMemoryEclipseLevelSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is forced to false so the returned view is the layout root that bind needs;
    // attaching, if requested, happens below and requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_memory_eclipse_level_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMemoryEclipseLevelSelectorBinding bind(@NonNull View rootView) {
    int id;
    // Every step writes id before searching, so a break leaves the missing view's ID in id. With
    // banner_image_view and title_text_view both absent, only banner_image_view is reported.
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

      id = R.id.header_panel_view;
      HeaderPanelView headerPanelView = ViewBindings.findChildViewById(rootView, id);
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

      // The root is cast only here, after all seven lookups succeed, so a wrong-typed root that
      // also lacks a child reports the missing ID rather than a ClassCastException.
      return new FragmentMemoryEclipseLevelSelectorBinding((ConstraintLayout) rootView,
          backFrameLayout, bannerConstraintLayout, bannerImageView, headerPanelView,
          levelSelectorBannerView, levelsRecyclerView, titleTextView);
    }
    // getResourceName renders the ID as package:type/entry, giving, for example, a message ending
    // in id/levels_recycler_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
