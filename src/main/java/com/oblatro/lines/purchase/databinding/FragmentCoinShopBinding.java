/*
 * Holds typed references to the views of the fragment_coin_shop layout: a balance text, two header
 * views, the products RecyclerView and a nested binding for the unlock-all-games section. inflate
 * creates the layout and hands its root to bind, which looks up each child by id in a fixed order
 * and builds the binding only when every one is found. The nested section is bound through
 * LayoutUnlockAllGamesBinding.bind, so a view missing inside it fails there rather than in this
 * class.
 */
package com.oblatro.lines.purchase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.oblatro.lines.purchase.R;

public final class FragmentCoinShopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView balanceTextView;

  @NonNull
  public final View bgHeaderImageView;

  @NonNull
  public final View headerImageView;

  @NonNull
  public final RecyclerView productsRecyclerView;

  /**
   * Wraps the included unlock-all-games view as its own binding, so its children are reached
   * through this object's fields instead of through a plain View.
   */
  @NonNull
  public final LayoutUnlockAllGamesBinding unlockAllGamesLayout;

  private FragmentCoinShopBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView balanceTextView, @NonNull View bgHeaderImageView,
      @NonNull View headerImageView, @NonNull RecyclerView productsRecyclerView,
      @NonNull LayoutUnlockAllGamesBinding unlockAllGamesLayout) {
    this.rootView = rootView;
    this.balanceTextView = balanceTextView;
    this.bgHeaderImageView = bgHeaderImageView;
    this.headerImageView = headerImageView;
    this.productsRecyclerView = productsRecyclerView;
    this.unlockAllGamesLayout = unlockAllGamesLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCoinShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCoinShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated without attaching, so parent only supplies layout params;
    // attaching by hand afterwards lets bind receive the inflated root rather than the parent that
    // inflate returns when it attaches.
    View root = inflater.inflate(R.layout.fragment_coin_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCoinShopBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup break out while id still holds the id that was not
    // found; the code after the block turns that id into the error message.
    missingId: {
      id = R.id.balance_text_view;
      MaterialTextView balanceTextView = ViewBindings.findChildViewById(rootView, id);
      if (balanceTextView == null) {
        break missingId;
      }

      id = R.id.bg_header_image_view;
      View bgHeaderImageView = ViewBindings.findChildViewById(rootView, id);
      if (bgHeaderImageView == null) {
        break missingId;
      }

      id = R.id.header_image_view;
      View headerImageView = ViewBindings.findChildViewById(rootView, id);
      if (headerImageView == null) {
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
      LayoutUnlockAllGamesBinding binding_unlockAllGamesLayout = LayoutUnlockAllGamesBinding.bind(unlockAllGamesLayout);

      return new FragmentCoinShopBinding((ConstraintLayout) rootView, balanceTextView,
          bgHeaderImageView, headerImageView, productsRecyclerView, binding_unlockAllGamesLayout);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
