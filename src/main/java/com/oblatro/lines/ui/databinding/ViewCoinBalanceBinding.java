/*
 * Binds the view_coin_balance layout, whose views are inflated straight into a caller-supplied
 * parent, exposing a balance text and two images. inflate adds the layout to parent and then binds
 * the parent itself, so the binding's root is that existing parent rather than a new view. bind
 * checks the three ids in declaration order and throws on the first one missing.
 */
package com.oblatro.lines.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblatro.lines.ui.R;

public final class ViewCoinBalanceBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView coinBalanceTextView;

  @NonNull
  public final ImageView coinImageView;

  @NonNull
  public final ImageView earnCoinImageView;

  private ViewCoinBalanceBinding(@NonNull View rootView, @NonNull TextView coinBalanceTextView,
      @NonNull ImageView coinImageView, @NonNull ImageView earnCoinImageView) {
    this.rootView = rootView;
    this.coinBalanceTextView = coinBalanceTextView;
    this.coinImageView = coinImageView;
    this.earnCoinImageView = earnCoinImageView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCoinBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Null is rejected up front because parent is both the attach target and the root handed to
    // bind; the exception message is just "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent this inflate overload attaches the inflated views to it.
    inflater.inflate(R.layout.view_coin_balance, parent);
    // bind gets parent, not a fresh view, so its lookups search parent's children, which now
    // include the views just added.
    return bind(parent);
  }

  @NonNull
  public static ViewCoinBalanceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.coin_balance_text_view;
      TextView coinBalanceTextView = ViewBindings.findChildViewById(rootView, id);
      if (coinBalanceTextView == null) {
        break missingId;
      }

      id = R.id.coin_image_view;
      ImageView coinImageView = ViewBindings.findChildViewById(rootView, id);
      if (coinImageView == null) {
        break missingId;
      }

      id = R.id.earn_coin_image_view;
      ImageView earnCoinImageView = ViewBindings.findChildViewById(rootView, id);
      if (earnCoinImageView == null) {
        break missingId;
      }

      return new ViewCoinBalanceBinding(rootView, coinBalanceTextView, coinImageView,
          earnCoinImageView);
    }
    // Only reached through a break, with id naming the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
