/*
 * Binds the views of the fragment_dialog_coin_shop layout: header, balance and content containers,
 * two balance texts, a close image, a divider, the products list and a nested
 * LayoutUnlockAllGamesDialogBinding. inflate builds the view tree, and bind resolves the nine
 * child ids one after another, stopping at the first one that is absent and throwing with its
 * resource name. Every field is final and set once in the private constructor, so an instance can
 * only come from inflate or bind.
 */
package com.oblatro.lines.purchase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.oblatro.lines.purchase.R;

public final class FragmentDialogCoinShopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout balanceConstraintLayout;

  @NonNull
  public final MaterialTextView balanceTextView;

  @NonNull
  public final MaterialTextView balanceTitleTextView;

  @NonNull
  public final ImageView closeImageView;

  @NonNull
  public final ConstraintLayout contentConstraintLayout;

  @NonNull
  public final View dividerView;

  @NonNull
  public final ConstraintLayout headerConstraintLayout;

  @NonNull
  public final RecyclerView productsRecyclerView;

  /**
   * Uses the dialog variant of the unlock-all-games binding, so the included layout must contain
   * the views that LayoutUnlockAllGamesDialogBinding.bind requires.
   */
  @NonNull
  public final LayoutUnlockAllGamesDialogBinding unlockAllGamesLayout;

  private FragmentDialogCoinShopBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout balanceConstraintLayout,
      @NonNull MaterialTextView balanceTextView, @NonNull MaterialTextView balanceTitleTextView,
      @NonNull ImageView closeImageView, @NonNull ConstraintLayout contentConstraintLayout,
      @NonNull View dividerView, @NonNull ConstraintLayout headerConstraintLayout,
      @NonNull RecyclerView productsRecyclerView,
      @NonNull LayoutUnlockAllGamesDialogBinding unlockAllGamesLayout) {
    this.rootView = rootView;
    this.balanceConstraintLayout = balanceConstraintLayout;
    this.balanceTextView = balanceTextView;
    this.balanceTitleTextView = balanceTitleTextView;
    this.closeImageView = closeImageView;
    this.contentConstraintLayout = contentConstraintLayout;
    this.dividerView = dividerView;
    this.headerConstraintLayout = headerConstraintLayout;
    this.productsRecyclerView = productsRecyclerView;
    this.unlockAllGamesLayout = unlockAllGamesLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogCoinShopBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container, so its layout_
    // attributes have no effect until it is added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogCoinShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null here when attachToParent is false; with attachToParent true, a null
    // parent fails on the addView call below.
    View root = inflater.inflate(R.layout.fragment_dialog_coin_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogCoinShopBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order and the first missing view decides the error: if both
    // close_image_view and divider_view were absent, id would hold close_image_view when the block
    // is left, and only that name would be reported.
    missingId: {
      id = R.id.balance_constraint_layout;
      ConstraintLayout balanceConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (balanceConstraintLayout == null) {
        break missingId;
      }

      id = R.id.balance_text_view;
      MaterialTextView balanceTextView = ViewBindings.findChildViewById(rootView, id);
      if (balanceTextView == null) {
        break missingId;
      }

      id = R.id.balance_title_text_view;
      MaterialTextView balanceTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (balanceTitleTextView == null) {
        break missingId;
      }

      id = R.id.close_image_view;
      ImageView closeImageView = ViewBindings.findChildViewById(rootView, id);
      if (closeImageView == null) {
        break missingId;
      }

      id = R.id.content_constraint_layout;
      ConstraintLayout contentConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentConstraintLayout == null) {
        break missingId;
      }

      id = R.id.divider_view;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.header_constraint_layout;
      ConstraintLayout headerConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerConstraintLayout == null) {
        break missingId;
      }

      id = R.id.products_recycler_view;
      RecyclerView productsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (productsRecyclerView == null) {
        break missingId;
      }

      id = R.id.unlock_all_games_layout;
      View unlockAllGamesLayout = ViewBindings.findChildViewById(rootView, id);
      if (unlockAllGamesLayout == null) {
        break missingId;
      }
      // Binding the nested section can throw on its own for views missing inside it, even after
      // all nine outer lookups have succeeded.
      LayoutUnlockAllGamesDialogBinding binding_unlockAllGamesLayout = LayoutUnlockAllGamesDialogBinding.bind(unlockAllGamesLayout);

      // The cast requires the layout's root element to be a ConstraintLayout; a root of any other
      // type throws ClassCastException here.
      return new FragmentDialogCoinShopBinding((ConstraintLayout) rootView,
          balanceConstraintLayout, balanceTextView, balanceTitleTextView, closeImageView,
          contentConstraintLayout, dividerView, headerConstraintLayout, productsRecyclerView,
          binding_unlockAllGamesLayout);
    }
    // Reached only through a break, never after the return above, so id always names the lookup
    // that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
