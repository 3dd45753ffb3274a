/*
 * Binds the moves-count layout's views into typed fields once that layout has been inflated into a
 * caller's container. Unlike a binding with its own root, inflate places the layout's views
 * directly inside the given parent and then binds the parent itself. As a result, getRoot returns
 * that parent and bind searches all of its descendants. bind builds an instance only when all five
 * views are found, and otherwise throws, naming the first missing id.
 */
package com.oblatro.lines.lines3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.oblatro.lines.lines3.R;
import com.oblatro.lines.lines3.puzzle.Lines3MovesCounterView;

public final class ViewMovesCountBinding implements ViewBinding {
  /**
   * Holds the parent passed to inflate (or the view passed to bind), not a view created from this
   * layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final Lines3MovesCounterView tcvMovesCount;

  @NonNull
  public final MaterialTextView tvMovesCount;

  @NonNull
  public final MaterialTextView tvMovesCountText;

  @NonNull
  public final MaterialTextView tvPlus;

  @NonNull
  public final MaterialTextView tvSec;

  /**
   * Only bind calls this, once every lookup has returned a view.
   */
  private ViewMovesCountBinding(@NonNull View rootView,
      @NonNull Lines3MovesCounterView tcvMovesCount, @NonNull MaterialTextView tvMovesCount,
      @NonNull MaterialTextView tvMovesCountText, @NonNull MaterialTextView tvPlus,
      @NonNull MaterialTextView tvSec) {
    this.rootView = rootView;
    this.tcvMovesCount = tcvMovesCount;
    this.tvMovesCount = tvMovesCount;
    this.tvMovesCountText = tvMovesCountText;
    this.tvPlus = tvPlus;
    this.tvSec = tvSec;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMovesCountBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at runtime, so this check is what turns a null
    // parent into an exception named "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This inflate overload attaches to the non-null parent, so the layout's views are added under
    // it at once.
    inflater.inflate(R.layout.view_moves_count, parent);
    // Binding the parent works because the inflated views now sit among its descendants; other
    // views already in the parent are searched too.
    return bind(parent);
  }

  @NonNull
  public static ViewMovesCountBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // A failed lookup breaks out with id holding that view's id. Example: a missing tvPlus leaves
    // id as R.id.tvPlus and skips the tvSec lookup.
    missingId: {
      id = R.id.tcvMovesCount;
      Lines3MovesCounterView tcvMovesCount = ViewBindings.findChildViewById(rootView, id);
      if (tcvMovesCount == null) {
        break missingId;
      }

      id = R.id.tvMovesCount;
      MaterialTextView tvMovesCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMovesCount == null) {
        break missingId;
      }

      id = R.id.tvMovesCountText;
      MaterialTextView tvMovesCountText = ViewBindings.findChildViewById(rootView, id);
      if (tvMovesCountText == null) {
        break missingId;
      }

      id = R.id.tvPlus;
      MaterialTextView tvPlus = ViewBindings.findChildViewById(rootView, id);
      if (tvPlus == null) {
        break missingId;
      }

      id = R.id.tvSec;
      MaterialTextView tvSec = ViewBindings.findChildViewById(rootView, id);
      if (tvSec == null) {
        break missingId;
      }

      // No cast is applied to rootView, so any View that holds the five children can be bound.
      return new ViewMovesCountBinding(rootView, tcvMovesCount, tvMovesCount, tvMovesCountText,
          tvPlus, tvSec);
    }
    // Converts the numeric id into a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
