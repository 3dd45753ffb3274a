/*
 * Binds the item_home_card_game layout to a holder for its action press panel, two label text
 * views and logo image. bind checks the four children in order: action panel, label 1, label 2,
 * logo. The first missing child ends the search and its id goes into the thrown message; the
 * holder is built only when all four are found.
 */
package com.oblatro.lines.gamelibrary.variant1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblatro.lines.gamelibrary.variant1.R;
import com.oblatro.lines.ui.ColorPressPanelView;

public final class ItemHomeCardGameBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ColorPressPanelView actionColorPressPanelView;

  public final TextView label1TextView;

  public final TextView label2TextView;

  public final ImageView logoImageView;

  private ItemHomeCardGameBinding(ConstraintLayout rootView,
      ColorPressPanelView actionColorPressPanelView, TextView label1TextView,
      TextView label2TextView, ImageView logoImageView) {
    this.rootView = rootView;
    this.actionColorPressPanelView = actionColorPressPanelView;
    this.label1TextView = label1TextView;
    this.label2TextView = label2TextView;
    this.logoImageView = logoImageView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemHomeCardGameBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemHomeCardGameBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater derive layout params from it, while false keeps the view
    // detached until the addView below.
    View root = inflater.inflate(R.layout.item_home_card_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemHomeCardGameBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.action_color_press_panel_view;
      ColorPressPanelView actionColorPressPanelView = ViewBindings.findChildViewById(rootView, id);
      if (actionColorPressPanelView == null) {
        break missingId;
      }

      id = R.id.label_1_text_view;
      TextView label1TextView = ViewBindings.findChildViewById(rootView, id);
      if (label1TextView == null) {
        break missingId;
      }

      id = R.id.label_2_text_view;
      TextView label2TextView = ViewBindings.findChildViewById(rootView, id);
      if (label2TextView == null) {
        break missingId;
      }

      id = R.id.logo_image_view;
      ImageView logoImageView = ViewBindings.findChildViewById(rootView, id);
      if (logoImageView == null) {
        break missingId;
      }

      // The arguments follow the private constructor's order: panel, label 1, label 2, logo.
      return new ItemHomeCardGameBinding((ConstraintLayout) rootView, actionColorPressPanelView,
          label1TextView, label2TextView, logoImageView);
    }
    // For example, if label_2_text_view is absent, id was last set to it and the search stops
    // before reaching the logo. The message then names label_2_text_view even if the logo is
    // missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
