/*
 * Binds the item_home_card_coins_balance layout to a holder that exposes its single
 * CoinBalanceView under a ConstraintLayout root. The one-argument inflate delegates with no
 * parent. inflate hands the new tree to bind, which either returns the holder or throws, naming
 * the missing id.
 */
package com.oblatro.lines.gamelibrary.variant1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblatro.lines.gamelibrary.variant1.R;
import com.oblatro.lines.ui.CoinBalanceView;

public final class ItemHomeCardCoinsBalanceBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final CoinBalanceView coinBalanceView;

  private ItemHomeCardCoinsBalanceBinding(ConstraintLayout rootView,
      CoinBalanceView coinBalanceView) {
    this.rootView = rootView;
    this.coinBalanceView = coinBalanceView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemHomeCardCoinsBalanceBinding inflate(LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a parent. Passing attachToParent
    // false keeps parent.addView from running on null.
    return inflate(inflater, null, false);
  }

  public static ItemHomeCardCoinsBalanceBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_home_card_coins_balance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemHomeCardCoinsBalanceBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.coin_balance_view;
      CoinBalanceView coinBalanceView = ViewBindings.findChildViewById(rootView, id);
      if (coinBalanceView == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a ConstraintLayout. Any other root type
      // fails here with ClassCastException, not with the NullPointerException below.
      return new ItemHomeCardCoinsBalanceBinding((ConstraintLayout) rootView, coinBalanceView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
