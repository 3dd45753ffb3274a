/*
 * Holds typed references to the panel, coin image and label inside one inflated item layout, so
 * callers need no id lookups of their own. A binding comes either from inflate, which inflates the
 * layout and then hands the root to bind, or from bind on a root that already exists. bind looks
 * up every child before building the object, so a returned binding has all fields set; if a child
 * is missing, it throws instead.
 */
package com.oblatro.lines.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblatro.lines.shop.R;
import com.oblatro.lines.ui.ColorPressPanelView;

public final class ItemRewardedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ColorPressPanelView actionColorPressPanelView;

  @NonNull
  public final ImageView coinImageView;

  @NonNull
  public final TextView label2TextView;

  @NonNull
  public final ConstraintLayout rootConstraintLayout;

  private ItemRewardedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ColorPressPanelView actionColorPressPanelView, @NonNull ImageView coinImageView,
      @NonNull TextView label2TextView, @NonNull ConstraintLayout rootConstraintLayout) {
    this.rootView = rootView;
    this.actionColorPressPanelView = actionColorPressPanelView;
    this.coinImageView = coinImageView;
    this.label2TextView = label2TextView;
    this.rootConstraintLayout = rootConstraintLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRewardedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRewardedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to supply layout params, and attaching happens separately below,
    // so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_rewarded, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRewardedBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id, which is reported below.
    int id;
    // Each step stores the id before searching, so after a break, id names the child that was not
    // found; only the first missing child in this order is reported.
    missingId: {
      id = R.id.action_color_press_panel_view;
      ColorPressPanelView actionColorPressPanelView = ViewBindings.findChildViewById(rootView, id);
      if (actionColorPressPanelView == null) {
        break missingId;
      }

      id = R.id.coin_image_view;
      ImageView coinImageView = ViewBindings.findChildViewById(rootView, id);
      if (coinImageView == null) {
        break missingId;
      }

      id = R.id.label_2_text_view;
      TextView label2TextView = ViewBindings.findChildViewById(rootView, id);
      if (label2TextView == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout or this cast throws; the one object fills both
      // rootView and rootConstraintLayout.
      ConstraintLayout rootConstraintLayout = (ConstraintLayout) rootView;

      return new ItemRewardedBinding((ConstraintLayout) rootView, actionColorPressPanelView,
          coinImageView, label2TextView, rootConstraintLayout);
    }
    // getResourceName turns the numeric id into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
