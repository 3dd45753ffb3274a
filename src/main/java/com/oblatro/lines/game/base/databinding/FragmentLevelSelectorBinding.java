/*
 * Binds the level selector screen. inflate builds it from the layout resource and hands the root
 * to bind, which finds seven required views by id. bind passes them, with the root cast to
 * ConstraintLayout, to the private constructor. Any missing view makes bind throw with its
 * resource name, so every field of a returned binding holds a view.
 */
package com.oblatro.lines.game.base.databinding;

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
import com.oblatro.lines.game.base.R;
import com.oblatro.lines.view.HeaderPanelView;

public final class FragmentLevelSelectorBinding implements ViewBinding {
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

  /**
   * BannerView from the ad library; bind requires it like any other view, so a layout without it
   * fails to bind.
   */
  @NonNull
  public final BannerView levelSelectorBannerView;

  @NonNull
  public final RecyclerView levelsRecyclerView;

  @NonNull
  public final TextView titleTextView;

  /**
   * Stores the views exactly as bind found them; it is private, so a binding exists only after all
   * seven lookups succeed.
   */
  private FragmentLevelSelectorBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout backFrameLayout,
      @NonNull ConstraintLayout bannerConstraintLayout, @NonNull ImageView bannerImageView,
      @NonNull HeaderPanelView headerPanelView, @NonNull BannerView levelSelectorBannerView,
      @NonNull RecyclerView levelsRecyclerView, @NonNull TextView titleTextView) {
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
  public static FragmentLevelSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLevelSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only lends layout parameters here; attaching happens after inflation,
    // and attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_level_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLevelSelectorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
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

      // The lookup result is assigned to BannerView, so a view with this id of another class
      // throws ClassCastException on assignment rather than taking the missing-view path.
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

      // Reached only after all seven lookups; the argument order must match the constructor, where
      // rootView and bannerConstraintLayout share the type ConstraintLayout and a swap would still
      // compile.
      return new FragmentLevelSelectorBinding((ConstraintLayout) rootView, backFrameLayout,
          bannerConstraintLayout, bannerImageView, headerPanelView, levelSelectorBannerView,
          levelsRecyclerView, titleTextView);
    }
    // For example, if title_text_view alone is absent, id keeps the value set in the last step and
    // the message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
