/*
 * Wraps a view tree inflated from fragment_web_iq_test_report and holds typed references to its
 * root and eighteen child views found by id. inflate creates the tree and passes it to bind, and
 * bind can also be called directly on an existing view. bind looks up each child in a fixed order
 * and builds the holder only when every lookup succeeds. If any child is missing it throws instead
 * of returning a partial holder, so every public field is non-null once construction succeeds. All
 * fields are final and set once in the private constructor.
 */
package com.oblatro.lines.webtoweb.iqtestreport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblatro.lines.webtoweb.iqtestreport.R;

public final class FragmentWebIqTestReportBinding implements ViewBinding {
  /**
   * Kept private and typed as ConstraintLayout; bind casts the view it is given to this type, so
   * the layout's root must be a ConstraintLayout.
   */
  private final ConstraintLayout rootView;

  public final FrameLayout closeFrameLayout;

  public final ImageView gamesImageView;

  public final TextView gamesTextView;

  public final ConstraintLayout nextActionConstraintLayout;

  public final TextView nextActionTextView;

  public final View scoreCategoryPanelView;

  public final TextView scoreCategoryTextView;

  public final TextView scoreCategoryTitleTextView;

  public final ConstraintLayout scoreConstraintLayout;

  public final TextView scorePanelTitleTextView;

  public final View scoreValuePanelView;

  public final TextView scoreValueTextView;

  public final TextView scoreValueTitleTextView;

  public final ImageView testsImageView;

  public final TextView testsTextView;

  public final TextView titleTextView;

  public final TextView whatsNextMessageTextView;

  public final TextView whatsNextTitleTextView;

  /**
   * Only bind calls this, and only after all lookups succeed, so every argument is non-null; the
   * parameter order must match the argument order used in bind.
   */
  private FragmentWebIqTestReportBinding(ConstraintLayout rootView,
      FrameLayout closeFrameLayout, ImageView gamesImageView,
      TextView gamesTextView, ConstraintLayout nextActionConstraintLayout,
      TextView nextActionTextView, View scoreCategoryPanelView,
      TextView scoreCategoryTextView, TextView scoreCategoryTitleTextView,
      ConstraintLayout scoreConstraintLayout, TextView scorePanelTitleTextView,
      View scoreValuePanelView, TextView scoreValueTextView,
      TextView scoreValueTitleTextView, ImageView testsImageView,
      TextView testsTextView, TextView titleTextView,
      TextView whatsNextMessageTextView, TextView whatsNextTitleTextView) {
    this.rootView = rootView;
    this.closeFrameLayout = closeFrameLayout;
    this.gamesImageView = gamesImageView;
    this.gamesTextView = gamesTextView;
    this.nextActionConstraintLayout = nextActionConstraintLayout;
    this.nextActionTextView = nextActionTextView;
    this.scoreCategoryPanelView = scoreCategoryPanelView;
    this.scoreCategoryTextView = scoreCategoryTextView;
    this.scoreCategoryTitleTextView = scoreCategoryTitleTextView;
    this.scoreConstraintLayout = scoreConstraintLayout;
    this.scorePanelTitleTextView = scorePanelTitleTextView;
    this.scoreValuePanelView = scoreValuePanelView;
    this.scoreValueTextView = scoreValueTextView;
    this.scoreValueTitleTextView = scoreValueTitleTextView;
    this.testsImageView = testsImageView;
    this.testsTextView = testsTextView;
    this.titleTextView = titleTextView;
    this.whatsNextMessageTextView = whatsNextMessageTextView;
    this.whatsNextTitleTextView = whatsNextTitleTextView;
  }

  @Override
  public ConstraintLayout getRoot() {
    // Returns the same root view on every call.
    return rootView;
  }

  public static FragmentWebIqTestReportBinding inflate(LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is not attached
    // anywhere; the caller must add it.
    return inflate(inflater, null, false);
  }

  public static FragmentWebIqTestReportBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. The parent is still passed so the root's layout
    // params can be built for that container, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_web_iq_test_report, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws. The view is added
      // before bind runs, so it stays attached even if bind then throws.
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentWebIqTestReportBinding bind(View rootView) {
    // id holds the id of the lookup in progress, so after a break it names the first child that
    // was not found.
    int id;
    // Lookups run in a fixed order, and the first null result leaves this labeled block. For
    // example, if close_frame_layout and games_image_view are found but games_text_view is not, id
    // stays at R.id.games_text_view and the two views already found are dropped.
    missingId: {
      id = R.id.close_frame_layout;
      FrameLayout closeFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (closeFrameLayout == null) {
        break missingId;
      }

      id = R.id.games_image_view;
      ImageView gamesImageView = ViewBindings.findChildViewById(rootView, id);
      if (gamesImageView == null) {
        break missingId;
      }

      id = R.id.games_text_view;
      TextView gamesTextView = ViewBindings.findChildViewById(rootView, id);
      if (gamesTextView == null) {
        break missingId;
      }

      id = R.id.next_action_constraint_layout;
      ConstraintLayout nextActionConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (nextActionConstraintLayout == null) {
        break missingId;
      }

      id = R.id.next_action_text_view;
      TextView nextActionTextView = ViewBindings.findChildViewById(rootView, id);
      if (nextActionTextView == null) {
        break missingId;
      }

      id = R.id.score_category_panel_view;
      View scoreCategoryPanelView = ViewBindings.findChildViewById(rootView, id);
      if (scoreCategoryPanelView == null) {
        break missingId;
      }

      id = R.id.score_category_text_view;
      TextView scoreCategoryTextView = ViewBindings.findChildViewById(rootView, id);
      if (scoreCategoryTextView == null) {
        break missingId;
      }

      id = R.id.score_category_title_text_view;
      TextView scoreCategoryTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (scoreCategoryTitleTextView == null) {
        break missingId;
      }

      id = R.id.score_constraint_layout;
      ConstraintLayout scoreConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (scoreConstraintLayout == null) {
        break missingId;
      }

      id = R.id.score_panel_title_text_view;
      TextView scorePanelTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (scorePanelTitleTextView == null) {
        break missingId;
      }

      id = R.id.score_value_panel_view;
      View scoreValuePanelView = ViewBindings.findChildViewById(rootView, id);
      if (scoreValuePanelView == null) {
        break missingId;
      }

      id = R.id.score_value_text_view;
      TextView scoreValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (scoreValueTextView == null) {
        break missingId;
      }

      id = R.id.score_value_title_text_view;
      TextView scoreValueTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (scoreValueTitleTextView == null) {
        break missingId;
      }

      id = R.id.tests_image_view;
      ImageView testsImageView = ViewBindings.findChildViewById(rootView, id);
      if (testsImageView == null) {
        break missingId;
      }

      id = R.id.tests_text_view;
      TextView testsTextView = ViewBindings.findChildViewById(rootView, id);
      if (testsTextView == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.whats_next_message_text_view;
      TextView whatsNextMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (whatsNextMessageTextView == null) {
        break missingId;
      }

      id = R.id.whats_next_title_text_view;
      TextView whatsNextTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (whatsNextTitleTextView == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups returned a view; the cast throws ClassCastException
      // if the root passed in is not a ConstraintLayout.
      return new FragmentWebIqTestReportBinding((ConstraintLayout) rootView, closeFrameLayout,
          gamesImageView, gamesTextView, nextActionConstraintLayout, nextActionTextView,
          scoreCategoryPanelView, scoreCategoryTextView, scoreCategoryTitleTextView,
          scoreConstraintLayout, scorePanelTitleTextView, scoreValuePanelView, scoreValueTextView,
          scoreValueTitleTextView, testsImageView, testsTextView, titleTextView,
          whatsNextMessageTextView, whatsNextTitleTextView);
    }
    // Turns the numeric id into its resource name, so the error names the missing view rather than
    // giving a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers never receive a holder with an empty field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
