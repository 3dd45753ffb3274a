/*
 * Ties the level selector layout to typed references to its views. inflate builds the view tree
 * from R.layout.fragment_classic_level_selector and hands it to bind. bind looks up each required
 * child by ID and passes them all to the private constructor. Callers either inflate a new tree or
 * bind one that already exists, then reach views through the public final fields and the tree
 * through getRoot. bind fails fast: the first child it cannot find stops the lookup and is
 * reported by its resource name, so a binding is only built with every field set.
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

/**
 * Fields are final and assigned only in the constructor, so a binding stays tied to the one tree
 * it was built from.
 */
public final class FragmentClassicLevelSelectorBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot already typed as ConstraintLayout, so callers need no
   * cast.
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

  private FragmentClassicLevelSelectorBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentClassicLevelSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets the parent but attachToRoot false, so the parent only supplies layout
   * parameters for the root. Adding it is left to the explicit addView below, which means a call
   * with a parent and attachToParent true adds the root exactly once and then binds it.
   */
  @NonNull
  public static FragmentClassicLevelSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_classic_level_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClassicLevelSelectorBinding bind(@NonNull View rootView) {
    // Reassigned just before each lookup, so after a break it still holds the ID of the view that
    // was not found.
    int id;
    // Any break skips the return at the end of this block and drops to the error path after it;
    // lookups run in alphabetical order of field name, which decides which ID is reported when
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

      // The root cast comes only after every lookup succeeds and throws ClassCastException if the
      // layout's top view is not a ConstraintLayout.
      return new FragmentClassicLevelSelectorBinding((ConstraintLayout) rootView, backFrameLayout,
          bannerConstraintLayout, bannerImageView, headerPanelView, levelSelectorBannerView,
          levelsRecyclerView, titleTextView);
    }
    // getResourceName turns the numeric ID into a readable package:id/name string, so an absent
    // title view is reported as ending in id/title_text_view rather than as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
