/*
 * Holds typed references to the views of the dialog version of the coin shop, whose layout root is
 * a FrameLayout. Callers inflate through either inflate overload, which ends in bind, or call bind
 * on an existing root. bind looks up eight required children in a fixed order, stops at the first
 * one absent, and reports it by resource name. The unlock section is wrapped in its own dialog
 * binding, so its contents are reached one level down. All references are final and fixed at
 * construction.
 */
package com.oblatro.lines.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblatro.lines.shop.R;

public final class FragmentDialogCoinShopBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View balancePanelView;

  @NonNull
  public final TextView balanceTextView;

  @NonNull
  public final TextView balanceTitleTextView;

  @NonNull
  public final FrameLayout closeFrameLayout;

  @NonNull
  public final View headerPanelView;

  @NonNull
  public final RecyclerView productsRecyclerView;

  @NonNull
  public final TextView titleTextView;

  /**
   * A nested binding for the dialog variant of the unlock section, not the one used by the
   * full-screen shop.
   */
  @NonNull
  public final LayoutUnlockAllGamesDialogBinding unlockAllGamesLayout;

  /**
   * Reached only from bind, which guarantees every argument is a found, non-null view.
   */
  private FragmentDialogCoinShopBinding(@NonNull FrameLayout rootView,
      @NonNull View balancePanelView, @NonNull TextView balanceTextView,
      @NonNull TextView balanceTitleTextView, @NonNull FrameLayout closeFrameLayout,
      @NonNull View headerPanelView, @NonNull RecyclerView productsRecyclerView,
      @NonNull TextView titleTextView,
      @NonNull LayoutUnlockAllGamesDialogBinding unlockAllGamesLayout) {
    this.rootView = rootView;
    this.balancePanelView = balancePanelView;
    this.balanceTextView = balanceTextView;
    this.balanceTitleTextView = balanceTitleTextView;
    this.closeFrameLayout = closeFrameLayout;
    this.headerPanelView = headerPanelView;
    this.productsRecyclerView = productsRecyclerView;
    this.titleTextView = titleTextView;
    this.unlockAllGamesLayout = unlockAllGamesLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogCoinShopBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the returned root is detached and its layout
    // params come from nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogCoinShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the inflater returns the dialog's own root. Inflating with
    // attach on would return the parent, and bind would then search the wrong tree.
    View root = inflater.inflate(R.layout.fragment_dialog_coin_shop, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogCoinShopBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order written, and the first null breaks out with id left at that view.
    // If balance_panel_view and close_frame_layout were both missing, only balance_panel_view
    // would be reported, because the search stops at the first failure.
    missingId: {
      id = R.id.balance_panel_view;
      View balancePanelView = ViewBindings.findChildViewById(rootView, id);
      if (balancePanelView == null) {
        break missingId;
      }

      id = R.id.balance_text_view;
      TextView balanceTextView = ViewBindings.findChildViewById(rootView, id);
      if (balanceTextView == null) {
        break missingId;
      }

      id = R.id.balance_title_text_view;
      TextView balanceTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (balanceTitleTextView == null) {
        break missingId;
      }

      id = R.id.close_frame_layout;
      FrameLayout closeFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (closeFrameLayout == null) {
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

      id = R.id.title_text_view;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.unlock_all_games_layout;
      View unlockAllGamesLayout = ViewBindings.findChildViewById(rootView, id);
      if (unlockAllGamesLayout == null) {
        break missingId;
      }
      // The nested bind can throw for its own missing children before this binding is built.
      LayoutUnlockAllGamesDialogBinding binding_unlockAllGamesLayout = LayoutUnlockAllGamesDialogBinding.bind(unlockAllGamesLayout);

      // The cast needs the layout root to be a FrameLayout, matching getRoot's return type.
      return new FragmentDialogCoinShopBinding((FrameLayout) rootView, balancePanelView,
          balanceTextView, balanceTitleTextView, closeFrameLayout, headerPanelView,
          productsRecyclerView, titleTextView, binding_unlockAllGamesLayout);
    }
    // Reached only by a break, so id is the ID of the first view not found, converted to its
    // readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
