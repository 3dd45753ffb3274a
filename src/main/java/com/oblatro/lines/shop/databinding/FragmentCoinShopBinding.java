/*
 * Holds typed references to the views of the coin shop fragment layout, so callers reach them
 * without repeated lookups. A caller either inflates the layout with one of the inflate overloads,
 * which hand the new root to bind, or calls bind on a root that is already inflated. bind resolves
 * each required child by ID, wraps the nested unlock section in its own binding, and only then
 * builds the instance. Every field is final and set once by the private constructor, so a binding
 * stays tied to the view tree it was made from.
 */
package com.oblatro.lines.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblatro.lines.shop.R;
import com.oblatro.lines.ui.CoinBalanceView;

public final class FragmentCoinShopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CoinBalanceView coinBalanceView;

  @NonNull
  public final View headerPanelView;

  @NonNull
  public final RecyclerView productsRecyclerView;

  /**
   * Exposed as a nested binding rather than a raw view, so the unlock section's own children are
   * reached through that binding's fields.
   */
  @NonNull
  public final LayoutUnlockAllGamesBinding unlockAllGamesLayout;

  /**
   * Private, so bind is the only route to an instance and every view has been checked as non-null
   * before it gets here.
   */
  private FragmentCoinShopBinding(@NonNull ConstraintLayout rootView,
      @NonNull CoinBalanceView coinBalanceView, @NonNull View headerPanelView,
      @NonNull RecyclerView productsRecyclerView,
      @NonNull LayoutUnlockAllGamesBinding unlockAllGamesLayout) {
    this.rootView = rootView;
    this.coinBalanceView = coinBalanceView;
    this.headerPanelView = headerPanelView;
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
    // Passing no parent means the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCoinShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and then added by hand. The parent still shapes its layout
    // params, and bind receives the inflated root itself, not the parent that inflating with
    // attach on would return.
    View root = inflater.inflate(R.layout.fragment_coin_shop, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent fails here with a NullPointerException, so the two
      // arguments must agree.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCoinShopBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup writes its ID to id before searching. On the first null result, the break jumps
    // past the block with id still naming the missing view. For example, if header_panel_view is
    // absent, id holds R.id.header_panel_view and the products and unlock lookups never run.
    missingId: {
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
      // The nested bind checks the unlock section's own children, so a child missing there throws
      // from inside this call.
      LayoutUnlockAllGamesBinding binding_unlockAllGamesLayout = LayoutUnlockAllGamesBinding.bind(unlockAllGamesLayout);

      // The cast requires the layout's root to be a ConstraintLayout, otherwise a
      // ClassCastException is thrown here.
      return new FragmentCoinShopBinding((ConstraintLayout) rootView, coinBalanceView,
          headerPanelView, productsRecyclerView, binding_unlockAllGamesLayout);
    }
    // getResourceName turns the numeric ID into its readable package:type/entry form so the
    // exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
