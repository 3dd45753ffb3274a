/*
 * Holds typed references to the three views of one puzzle item, whose root is a ConstraintLayout.
 * inflate builds the item from its layout and passes the root to bind. bind finds each child by ID
 * and builds the binding only if all three are present; otherwise it throws a NullPointerException
 * naming the first missing ID.
 */
package com.oblatro.lines.memory_eclipse.databinding;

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

import com.oblatro.lines.ColorPressPanelView;
import com.oblatro.lines.memory_eclipse.R;

public final class ItemMemoryEclipsePuzzleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ColorPressPanelView backgroundColorPressPanelView;

  @NonNull
  public final ImageView iconImageView;

  @NonNull
  public final TextView numberTextView;

  private ItemMemoryEclipsePuzzleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ColorPressPanelView backgroundColorPressPanelView,
      @NonNull ImageView iconImageView, @NonNull TextView numberTextView) {
    this.rootView = rootView;
    this.backgroundColorPressPanelView = backgroundColorPressPanelView;
    this.iconImageView = iconImageView;
    this.numberTextView = numberTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMemoryEclipsePuzzleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMemoryEclipsePuzzleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so bind receives the item root; parent, when given, only supplies layout
    // params.
    View root = inflater.inflate(R.layout.item_memory_eclipse_puzzle, parent, false);
    // addView is called on parent directly, so attachToParent true with a null parent throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMemoryEclipsePuzzleBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be named in the error.
    int id;
    // A null from any lookup breaks out to the error path, skipping the remaining lookups.
    missingId: {
      id = R.id.background_color_press_panel_view;
      ColorPressPanelView backgroundColorPressPanelView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundColorPressPanelView == null) {
        break missingId;
      }

      id = R.id.icon_image_view;
      ImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView == null) {
        break missingId;
      }

      id = R.id.number_text_view;
      TextView numberTextView = ViewBindings.findChildViewById(rootView, id);
      if (numberTextView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ItemMemoryEclipsePuzzleBinding((ConstraintLayout) rootView,
          backgroundColorPressPanelView, iconImageView, numberTextView);
    }
    // id holds the ID of the lookup that failed, such as R.id.icon_image_view when the icon is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
