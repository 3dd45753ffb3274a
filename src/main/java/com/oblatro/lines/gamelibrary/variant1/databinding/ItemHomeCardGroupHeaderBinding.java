/*
 * Binds the item_home_card_group_header layout to a holder that exposes its title TextView. Both
 * inflate overloads funnel into bind. bind finds the title by id under the root and wraps both
 * views. If the title is absent, it throws a NullPointerException carrying the title's resource
 * name.
 */
package com.oblatro.lines.gamelibrary.variant1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblatro.lines.gamelibrary.variant1.R;

public final class ItemHomeCardGroupHeaderBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView titleTextView;

  private ItemHomeCardGroupHeaderBinding(ConstraintLayout rootView,
      TextView titleTextView) {
    this.rootView = rootView;
    this.titleTextView = titleTextView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemHomeCardGroupHeaderBinding inflate(LayoutInflater inflater) {
    // Shorthand for inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  public static ItemHomeCardGroupHeaderBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_home_card_group_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemHomeCardGroupHeaderBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.title_text_view;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The root itself is not looked up, so only the title can ever be reported missing. The cast
      // requires the layout's root to be a ConstraintLayout.
      return new ItemHomeCardGroupHeaderBinding((ConstraintLayout) rootView, titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
