/*
 * Gives typed access to a trait summary item: a ConstraintLayout root with one BalanceBarView, two
 * face images and six text views for the title, description, strengths and improvements. inflate
 * loads item_big_5_test_trait_summary and always sends the root through bind, which resolves the
 * nine required ids one after another. The binding is built only when all nine are found.
 * Otherwise a NullPointerException names the first missing id, so callers never see a half-filled
 * binding.
 */
package com.oblatro.lines.braintest.big5.databinding;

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

import com.oblatro.lines.braintest.big5.BalanceBarView;
import com.oblatro.lines.braintest.big5.R;

public final class ItemBig5TestTraitSummaryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This item has a single bar, found under the balance_bar_view id, unlike the five bars in the
   * report summary binding.
   */
  @NonNull
  public final BalanceBarView balanceBarView;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final TextView improvementsDescriptionTextView;

  @NonNull
  public final TextView improvementsTitleTextView;

  /**
   * The two face images are looked up by separate ids, the left one first.
   */
  @NonNull
  public final ImageView leftFaceImageView;

  @NonNull
  public final ImageView rightFaceImageView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final TextView yourStrengthsDescriptionTextView;

  @NonNull
  public final TextView yourStrengthsTitleTextView;

  private ItemBig5TestTraitSummaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull BalanceBarView balanceBarView, @NonNull TextView descriptionTextView,
      @NonNull TextView improvementsDescriptionTextView,
      @NonNull TextView improvementsTitleTextView, @NonNull ImageView leftFaceImageView,
      @NonNull ImageView rightFaceImageView, @NonNull TextView titleTextView,
      @NonNull TextView yourStrengthsDescriptionTextView,
      @NonNull TextView yourStrengthsTitleTextView) {
    this.rootView = rootView;
    this.balanceBarView = balanceBarView;
    this.descriptionTextView = descriptionTextView;
    this.improvementsDescriptionTextView = improvementsDescriptionTextView;
    this.improvementsTitleTextView = improvementsTitleTextView;
    this.leftFaceImageView = leftFaceImageView;
    this.rightFaceImageView = rightFaceImageView;
    this.titleTextView = titleTextView;
    this.yourStrengthsDescriptionTextView = yourStrengthsDescriptionTextView;
    this.yourStrengthsTitleTextView = yourStrengthsTitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBig5TestTraitSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root's XML layout attributes are not applied, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBig5TestTraitSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When given, the parent is used only to build layout params during inflation; attaching is
    // left to the explicit addView, which throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.item_big_5_test_trait_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBig5TestTraitSummaryBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // Each step stores the id before searching, so a break carries it out. For example, if the
      // first six lookups succeed and title_text_view is absent, id equals R.id.title_text_view
      // and the message names it, even if later views are missing too.
      id = R.id.balance_bar_view;
      BalanceBarView balanceBarView = ViewBindings.findChildViewById(rootView, id);
      if (balanceBarView == null) {
        break missingId;
      }

      id = R.id.description_text_view;
      TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.improvements_description_text_view;
      TextView improvementsDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (improvementsDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.improvements_title_text_view;
      TextView improvementsTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (improvementsTitleTextView == null) {
        break missingId;
      }

      id = R.id.left_face_image_view;
      ImageView leftFaceImageView = ViewBindings.findChildViewById(rootView, id);
      if (leftFaceImageView == null) {
        break missingId;
      }

      id = R.id.right_face_image_view;
      ImageView rightFaceImageView = ViewBindings.findChildViewById(rootView, id);
      if (rightFaceImageView == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.your_strengths_description_text_view;
      TextView yourStrengthsDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (yourStrengthsDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.your_strengths_title_text_view;
      TextView yourStrengthsTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (yourStrengthsTitleTextView == null) {
        break missingId;
      }

      // The root is cast only after all children are found; a root that is not a ConstraintLayout
      // throws ClassCastException.
      return new ItemBig5TestTraitSummaryBinding((ConstraintLayout) rootView, balanceBarView,
          descriptionTextView, improvementsDescriptionTextView, improvementsTitleTextView,
          leftFaceImageView, rightFaceImageView, titleTextView, yourStrengthsDescriptionTextView,
          yourStrengthsTitleTextView);
    }
    // getResourceName converts the int id left by the failed lookup into its resource name for the
    // error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
