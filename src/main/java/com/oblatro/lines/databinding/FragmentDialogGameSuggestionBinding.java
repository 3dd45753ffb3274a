/*
 * Binds fragment_dialog_game_suggestion, a dialog with a close icon, a title and description, a
 * RecyclerView of suggestions, and two action areas, start game and try demo, each with its own
 * Group and text view. inflate produces the tree and bind resolves eleven child ids in turn. The
 * root itself is not looked up; it is reused as both rootView and rootConstraintLayout. Any
 * missing child stops binding with a NullPointerException naming that id, so a returned binding
 * always has every field set.
 */
package com.oblatro.lines.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.oblatro.lines.ColorPressPanelView;
import com.oblatro.lines.R;

public final class FragmentDialogGameSuggestionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeImageView;

  @NonNull
  public final MaterialTextView descriptionTextView;

  /**
   * Refers to the same ConstraintLayout as rootView. It is set from the cast root, not found by
   * id, so its presence is never checked.
   */
  @NonNull
  public final ConstraintLayout rootConstraintLayout;

  @NonNull
  public final ColorPressPanelView startGameColorPressPanelView;

  @NonNull
  public final Group startGameGroup;

  @NonNull
  public final MaterialTextView startGameTextView;

  /**
   * Only the view is bound here; the caller must set its adapter and layout manager before any
   * suggestions appear.
   */
  @NonNull
  public final RecyclerView suggestionsRecyclerView;

  @NonNull
  public final MaterialTextView titleTextView;

  @NonNull
  public final View tryDemoBgView;

  @NonNull
  public final Group tryDemoGroup;

  @NonNull
  public final MaterialTextView tryDemoTextView;

  @NonNull
  public final View tryDemoView;

  private FragmentDialogGameSuggestionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeImageView, @NonNull MaterialTextView descriptionTextView,
      @NonNull ConstraintLayout rootConstraintLayout,
      @NonNull ColorPressPanelView startGameColorPressPanelView, @NonNull Group startGameGroup,
      @NonNull MaterialTextView startGameTextView, @NonNull RecyclerView suggestionsRecyclerView,
      @NonNull MaterialTextView titleTextView, @NonNull View tryDemoBgView,
      @NonNull Group tryDemoGroup, @NonNull MaterialTextView tryDemoTextView,
      @NonNull View tryDemoView) {
    this.rootView = rootView;
    this.closeImageView = closeImageView;
    this.descriptionTextView = descriptionTextView;
    this.rootConstraintLayout = rootConstraintLayout;
    this.startGameColorPressPanelView = startGameColorPressPanelView;
    this.startGameGroup = startGameGroup;
    this.startGameTextView = startGameTextView;
    this.suggestionsRecyclerView = suggestionsRecyclerView;
    this.titleTextView = titleTextView;
    this.tryDemoBgView = tryDemoBgView;
    this.tryDemoGroup = tryDemoGroup;
    this.tryDemoTextView = tryDemoTextView;
    this.tryDemoView = tryDemoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogGameSuggestionBinding inflate(@NonNull LayoutInflater inflater) {
    // Parent null and attach false: the root comes back detached, with no layout params derived
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogGameSuggestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view the layout root, which bind casts to
    // ConstraintLayout; attaching here would return the parent instead.
    View root = inflater.inflate(R.layout.fragment_dialog_game_suggestion, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogGameSuggestionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    missingId: {
      id = R.id.close_image_view;
      ImageView closeImageView = ViewBindings.findChildViewById(rootView, id);
      if (closeImageView == null) {
        break missingId;
      }

      id = R.id.description_text_view;
      MaterialTextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      // Taken directly from the root instead of searched for, because findChildViewById searches
      // only the root's descendants. So there is no id lookup and no break for it, and this cast
      // throws ClassCastException before any message if the root is not a ConstraintLayout.
      ConstraintLayout rootConstraintLayout = (ConstraintLayout) rootView;

      id = R.id.start_game_color_press_panel_view;
      ColorPressPanelView startGameColorPressPanelView = ViewBindings.findChildViewById(rootView, id);
      if (startGameColorPressPanelView == null) {
        break missingId;
      }

      id = R.id.start_game_group;
      Group startGameGroup = ViewBindings.findChildViewById(rootView, id);
      if (startGameGroup == null) {
        break missingId;
      }

      id = R.id.start_game_text_view;
      MaterialTextView startGameTextView = ViewBindings.findChildViewById(rootView, id);
      if (startGameTextView == null) {
        break missingId;
      }

      id = R.id.suggestions_recycler_view;
      RecyclerView suggestionsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (suggestionsRecyclerView == null) {
        break missingId;
      }

      // title_text_view also names a view in fragment_dev_console; because the lookup stays within
      // this root, the two do not conflict.
      id = R.id.title_text_view;
      MaterialTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The try-demo area resolves four ids in sequence. A failure at try_demo_view, the last of
      // the eleven lookups, still throws away all ten views already found.
      id = R.id.try_demo_bg_view;
      View tryDemoBgView = ViewBindings.findChildViewById(rootView, id);
      if (tryDemoBgView == null) {
        break missingId;
      }

      id = R.id.try_demo_group;
      Group tryDemoGroup = ViewBindings.findChildViewById(rootView, id);
      if (tryDemoGroup == null) {
        break missingId;
      }

      id = R.id.try_demo_text_view;
      MaterialTextView tryDemoTextView = ViewBindings.findChildViewById(rootView, id);
      if (tryDemoTextView == null) {
        break missingId;
      }

      id = R.id.try_demo_view;
      View tryDemoView = ViewBindings.findChildViewById(rootView, id);
      if (tryDemoView == null) {
        break missingId;
      }

      // The root is passed twice, once cast for rootView and once as rootConstraintLayout, so both
      // fields hold the same instance.
      return new FragmentDialogGameSuggestionBinding((ConstraintLayout) rootView, closeImageView,
          descriptionTextView, rootConstraintLayout, startGameColorPressPanelView, startGameGroup,
          startGameTextView, suggestionsRecyclerView, titleTextView, tryDemoBgView, tryDemoGroup,
          tryDemoTextView, tryDemoView);
    }
    // Example: if only suggestions_recycler_view is missing, the five earlier lookups succeed, the
    // sixth breaks out, and id still holds R.id.suggestions_recycler_view when the message is
    // built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
