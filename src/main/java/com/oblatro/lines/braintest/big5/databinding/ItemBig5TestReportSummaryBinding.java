/*
 * Gives typed access to the report summary item: a ConstraintLayout root holding a header image, a
 * card LinearLayout, two text views and five BalanceBarView fields named for agreeableness,
 * conscientious, extraversion, neuroticism and openness. inflate reads
 * item_big_5_test_report_summary and passes the root to bind. bind resolves the nine child ids in
 * a fixed order and builds the binding only if every one is present. The first absent id ends the
 * search and is named in a NullPointerException, so a partial binding is never returned.
 */
package com.oblatro.lines.braintest.big5.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblatro.lines.braintest.big5.BalanceBarView;
import com.oblatro.lines.braintest.big5.R;

public final class ItemBig5TestReportSummaryBinding implements ViewBinding {
  /**
   * Returned by getRoot; every other field was found beneath this view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The five BalanceBarView fields are separate views, each looked up by its own id, so one can go
   * missing without the others.
   */
  @NonNull
  public final BalanceBarView agreeablenessBalanceBarView;

  @NonNull
  public final LinearLayout cardLinearLayout;

  @NonNull
  public final BalanceBarView conscientiousBalanceBarView;

  @NonNull
  public final BalanceBarView extraversionBalanceBarView;

  @NonNull
  public final ImageView headerImageView;

  @NonNull
  public final BalanceBarView neuroticismBalanceBarView;

  @NonNull
  public final BalanceBarView opennessBalanceBarView;

  @NonNull
  public final TextView whatIsAdhdText1TextView;

  @NonNull
  public final TextView whatIsAdhdTitleTextView;

  private ItemBig5TestReportSummaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull BalanceBarView agreeablenessBalanceBarView,
      @NonNull LinearLayout cardLinearLayout,
      @NonNull BalanceBarView conscientiousBalanceBarView,
      @NonNull BalanceBarView extraversionBalanceBarView, @NonNull ImageView headerImageView,
      @NonNull BalanceBarView neuroticismBalanceBarView,
      @NonNull BalanceBarView opennessBalanceBarView, @NonNull TextView whatIsAdhdText1TextView,
      @NonNull TextView whatIsAdhdTitleTextView) {
    this.rootView = rootView;
    this.agreeablenessBalanceBarView = agreeablenessBalanceBarView;
    this.cardLinearLayout = cardLinearLayout;
    this.conscientiousBalanceBarView = conscientiousBalanceBarView;
    this.extraversionBalanceBarView = extraversionBalanceBarView;
    this.headerImageView = headerImageView;
    this.neuroticismBalanceBarView = neuroticismBalanceBarView;
    this.opennessBalanceBarView = opennessBalanceBarView;
    this.whatIsAdhdText1TextView = whatIsAdhdText1TextView;
    this.whatIsAdhdTitleTextView = whatIsAdhdTitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBig5TestReportSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's XML layout attributes are not applied, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBig5TestReportSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root here because attachToParent is passed as false; the
    // explicit addView below does that, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.item_big_5_test_report_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBig5TestReportSummaryBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // The checks run in the constructor's argument order. For example, with card_linear_layout
      // and header_image_view both missing, only card_linear_layout is reported, because the break
      // happens at the second lookup.
      id = R.id.agreeableness_balance_bar_view;
      BalanceBarView agreeablenessBalanceBarView = ViewBindings.findChildViewById(rootView, id);
      if (agreeablenessBalanceBarView == null) {
        break missingId;
      }

      id = R.id.card_linear_layout;
      LinearLayout cardLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardLinearLayout == null) {
        break missingId;
      }

      id = R.id.conscientious_balance_bar_view;
      BalanceBarView conscientiousBalanceBarView = ViewBindings.findChildViewById(rootView, id);
      if (conscientiousBalanceBarView == null) {
        break missingId;
      }

      id = R.id.extraversion_balance_bar_view;
      BalanceBarView extraversionBalanceBarView = ViewBindings.findChildViewById(rootView, id);
      if (extraversionBalanceBarView == null) {
        break missingId;
      }

      id = R.id.header_image_view;
      ImageView headerImageView = ViewBindings.findChildViewById(rootView, id);
      if (headerImageView == null) {
        break missingId;
      }

      id = R.id.neuroticism_balance_bar_view;
      BalanceBarView neuroticismBalanceBarView = ViewBindings.findChildViewById(rootView, id);
      if (neuroticismBalanceBarView == null) {
        break missingId;
      }

      id = R.id.openness_balance_bar_view;
      BalanceBarView opennessBalanceBarView = ViewBindings.findChildViewById(rootView, id);
      if (opennessBalanceBarView == null) {
        break missingId;
      }

      // Both text views come from ids that begin with what_is_adhd; bind treats them like any
      // other required child.
      id = R.id.what_is_adhd_text_1_text_view;
      TextView whatIsAdhdText1TextView = ViewBindings.findChildViewById(rootView, id);
      if (whatIsAdhdText1TextView == null) {
        break missingId;
      }

      id = R.id.what_is_adhd_title_text_view;
      TextView whatIsAdhdTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (whatIsAdhdTitleTextView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout; since
      // the children are all found by now, this cast is the last step that can fail.
      return new ItemBig5TestReportSummaryBinding((ConstraintLayout) rootView,
          agreeablenessBalanceBarView, cardLinearLayout, conscientiousBalanceBarView,
          extraversionBalanceBarView, headerImageView, neuroticismBalanceBarView,
          opennessBalanceBarView, whatIsAdhdText1TextView, whatIsAdhdTitleTextView);
    }
    // id still holds the value set just before the failed lookup, and getResourceName turns it
    // into a readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
