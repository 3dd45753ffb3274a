/*
 * Binds the fragment_game_library_variant_1 layout, whose root must be a ConstraintLayout, to a
 * typed holder that exposes its cards RecyclerView. inflate creates the view tree and hands it to
 * bind. bind looks up the required child by id and throws if it is absent.
 */
package com.oblatro.lines.gamelibrary.variant1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblatro.lines.gamelibrary.variant1.R;

public final class FragmentGameLibraryVariant1Binding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final RecyclerView cardsRecyclerView;

  private FragmentGameLibraryVariant1Binding(ConstraintLayout rootView,
      RecyclerView cardsRecyclerView) {
    this.rootView = rootView;
    this.cardsRecyclerView = cardsRecyclerView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentGameLibraryVariant1Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentGameLibraryVariant1Binding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; the view is added afterwards instead. As a result
    // the returned root is the inflated view rather than the parent. parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_game_library_variant_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentGameLibraryVariant1Binding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.cards_recycler_view;
      RecyclerView cardsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (cardsRecyclerView == null) {
        break missingId;
      }

      return new FragmentGameLibraryVariant1Binding((ConstraintLayout) rootView, cardsRecyclerView);
    }
    // This line is reached only through break missingId. At that point id still holds the id whose
    // lookup failed, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
