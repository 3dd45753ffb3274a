/*
 * Binds the item_home_card_challenge layout to a holder. The holder exposes the background view,
 * brain image, start press panel, and the start, subtitle and title text views. bind looks up each
 * child in a fixed order and stops at the first one it cannot find. It reports that id in a
 * NullPointerException; otherwise it returns the filled holder.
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

public final class ItemHomeCardChallengeBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final View backgroundView;

  public final ImageView brainImageView;

  public final ConstraintLayout rootConstraintLayout;

  public final ColorPressPanelView startColorPressPanelView;

  public final TextView startTextView;

  public final TextView subtitleTextView;

  public final TextView titleTextView;

  private ItemHomeCardChallengeBinding(ConstraintLayout rootView,
      View backgroundView, ImageView brainImageView,
      ConstraintLayout rootConstraintLayout,
      ColorPressPanelView startColorPressPanelView, TextView startTextView,
      TextView subtitleTextView, TextView titleTextView) {
    this.rootView = rootView;
    this.backgroundView = backgroundView;
    this.brainImageView = brainImageView;
    this.rootConstraintLayout = rootConstraintLayout;
    this.startColorPressPanelView = startColorPressPanelView;
    this.startTextView = startTextView;
    this.subtitleTextView = subtitleTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemHomeCardChallengeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemHomeCardChallengeBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; only the explicit addView below does, so bind always
    // receives the inflated root itself.
    View root = inflater.inflate(R.layout.item_home_card_challenge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemHomeCardChallengeBinding bind(View rootView) {
    int id;
    // Each step assigns id before searching, so when a break leaves the block, id names exactly
    // the view that failed. If several views are absent, the order decides which is reported:
    // background, brain image, start panel, start text, subtitle, title.
    missingId: {
      id = R.id.background_view;
      View backgroundView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundView == null) {
        break missingId;
      }

      id = R.id.brain_image_view;
      ImageView brainImageView = ViewBindings.findChildViewById(rootView, id);
      if (brainImageView == null) {
        break missingId;
      }

      // rootConstraintLayout is the root itself, cast rather than looked up, so it can never be
      // reported missing. The cast throws ClassCastException if the layout's root is not a
      // ConstraintLayout.
      ConstraintLayout rootConstraintLayout = (ConstraintLayout) rootView;

      id = R.id.start_color_press_panel_view;
      ColorPressPanelView startColorPressPanelView = ViewBindings.findChildViewById(rootView, id);
      if (startColorPressPanelView == null) {
        break missingId;
      }

      id = R.id.start_text_view;
      TextView startTextView = ViewBindings.findChildViewById(rootView, id);
      if (startTextView == null) {
        break missingId;
      }

      id = R.id.subtitle_text_view;
      TextView subtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTextView == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // rootView and rootConstraintLayout are the same object here, reachable both through
      // getRoot() and through the public field.
      return new ItemHomeCardChallengeBinding((ConstraintLayout) rootView, backgroundView,
          brainImageView, rootConstraintLayout, startColorPressPanelView, startTextView,
          subtitleTextView, titleTextView);
    }
    // getResourceName turns the numeric id back into its resource name. For example, an absent
    // title view yields a message ending in id/title_text_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
