/*
 * Turns the level-selector layout into typed fields. Both inflate overloads create the view tree
 * and then call bind, which looks up the three required children by id. If any child is absent,
 * creation fails at once with the name of the missing id, so no field is ever null.
 */
package com.oblatro.lines.calculation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appodeal.ads.BannerView;
import com.oblatro.lines.calculation.R;

/**
 * Holds the views of fragment_calculation_level_selector: the back button, the level list and the banner below it.
 */
public final class FragmentCalculationLevelSelectorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout backFrameLayout;

  @NonNull
  public final BannerView levelSelectorBannerView;

  @NonNull
  public final RecyclerView levelsRecyclerView;

  /**
   * Private so instances come only from bind, after every view has been found non-null.
   */
  private FragmentCalculationLevelSelectorBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout backFrameLayout, @NonNull BannerView levelSelectorBannerView, @NonNull RecyclerView levelsRecyclerView) {
    this.rootView = rootView;
    this.backFrameLayout = backFrameLayout;
    this.levelSelectorBannerView = levelSelectorBannerView;
    this.levelsRecyclerView = levelsRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCalculationLevelSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout attributes are not matched to any container, and the
    // view is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCalculationLevelSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the parent serves only to build layout params.
    // The view is added by hand below, which means attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_calculation_level_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCalculationLevelSelectorBinding bind(@NonNull View rootView) {
    // Each child is looked up in turn; the first missing id is reported below.
    int id;
    missingId: {
      id = R.id.back_frame_layout;
      FrameLayout backFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (backFrameLayout == null) {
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

      // The cast holds only while the layout's root is a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new FragmentCalculationLevelSelectorBinding((ConstraintLayout) rootView, backFrameLayout, levelSelectorBannerView, levelsRecyclerView);
    }
    // id still holds the last id tried, which is the missing one. For example, if
    // back_frame_layout is absent the block breaks at once, and that resource name ends up in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
