/*
 * Turns the second onboarding slide layout into a holder of typed view references. inflate()
 * builds the tree from R.layout.fragment_onboarding_clever1_slide2, and bind() looks up all 39
 * required children under its root. The private constructor then stores them with the root for
 * getRoot(). Lookups stop at the first absent id and throw, so a holder only exists with every
 * field non-null. Field order, constructor parameter order and lookup order in bind() all match,
 * so a view added to the layout needs a change in all three places.
 */
package com.oblatro.lines.onboarding.databinding;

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

import com.oblatro.lines.onboarding.R;

/**
 * Holds the views of the second onboarding slide: seven choices, each with its background, check box, check mark and text, and the proceed button.
 */
public final class FragmentOnboardingClever1Slide2Binding implements ViewBinding {
  /**
   * The root view; bind() casts the view it is given to ConstraintLayout, so this is never another
   * type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Choice 1's five views, in the same order used for choices 2 to 7: background, check image,
   * check mark image, container layout and text.
   */
  @NonNull
  public final View choice1BackgroundView;

  @NonNull
  public final ImageView choice1CheckImageView;

  @NonNull
  public final ImageView choice1CheckMarkImageView;

  @NonNull
  public final ConstraintLayout choice1ConstraintLayout;

  @NonNull
  public final TextView choice1TextView;

  /**
   * Choice 2's group, the 7th to 11th constructor arguments after the root and choice 1.
   */
  @NonNull
  public final View choice2BackgroundView;

  @NonNull
  public final ImageView choice2CheckImageView;

  @NonNull
  public final ImageView choice2CheckMarkImageView;

  @NonNull
  public final ConstraintLayout choice2ConstraintLayout;

  @NonNull
  public final TextView choice2TextView;

  /**
   * Choice 3's group, constructor arguments 12 to 16.
   */
  @NonNull
  public final View choice3BackgroundView;

  @NonNull
  public final ImageView choice3CheckImageView;

  @NonNull
  public final ImageView choice3CheckMarkImageView;

  @NonNull
  public final ConstraintLayout choice3ConstraintLayout;

  @NonNull
  public final TextView choice3TextView;

  /**
   * Choice 4's group, constructor arguments 17 to 21.
   */
  @NonNull
  public final View choice4BackgroundView;

  @NonNull
  public final ImageView choice4CheckImageView;

  @NonNull
  public final ImageView choice4CheckMarkImageView;

  @NonNull
  public final ConstraintLayout choice4ConstraintLayout;

  @NonNull
  public final TextView choice4TextView;

  /**
   * Choice 5's group, constructor arguments 22 to 26.
   */
  @NonNull
  public final View choice5BackgroundView;

  @NonNull
  public final ImageView choice5CheckImageView;

  @NonNull
  public final ImageView choice5CheckMarkImageView;

  @NonNull
  public final ConstraintLayout choice5ConstraintLayout;

  @NonNull
  public final TextView choice5TextView;

  /**
   * Choice 6's group, constructor arguments 27 to 31.
   */
  @NonNull
  public final View choice6BackgroundView;

  @NonNull
  public final ImageView choice6CheckImageView;

  @NonNull
  public final ImageView choice6CheckMarkImageView;

  @NonNull
  public final ConstraintLayout choice6ConstraintLayout;

  @NonNull
  public final TextView choice6TextView;

  /**
   * Choice 7's group, constructor arguments 32 to 36.
   */
  @NonNull
  public final View choice7BackgroundView;

  @NonNull
  public final ImageView choice7CheckImageView;

  @NonNull
  public final ImageView choice7CheckMarkImageView;

  @NonNull
  public final ConstraintLayout choice7ConstraintLayout;

  @NonNull
  public final TextView choice7TextView;

  /**
   * The four proceed views come last, as arguments 37 to 40, after the root and the 7 × 5 = 35
   * choice views.
   */
  @NonNull
  public final ImageView proceedBackgroundImageView;

  @NonNull
  public final ConstraintLayout proceedConstraintLayout;

  @NonNull
  public final ImageView proceedImageView;

  @NonNull
  public final TextView proceedTextView;

  /**
   * Private, so only bind() makes instances, and only after every lookup has succeeded; the
   * constructor itself stores the arguments without checks.
   */
  private FragmentOnboardingClever1Slide2Binding(@NonNull ConstraintLayout rootView, @NonNull View choice1BackgroundView, @NonNull ImageView choice1CheckImageView, @NonNull ImageView choice1CheckMarkImageView, @NonNull ConstraintLayout choice1ConstraintLayout, @NonNull TextView choice1TextView, @NonNull View choice2BackgroundView, @NonNull ImageView choice2CheckImageView, @NonNull ImageView choice2CheckMarkImageView, @NonNull ConstraintLayout choice2ConstraintLayout, @NonNull TextView choice2TextView, @NonNull View choice3BackgroundView, @NonNull ImageView choice3CheckImageView, @NonNull ImageView choice3CheckMarkImageView, @NonNull ConstraintLayout choice3ConstraintLayout, @NonNull TextView choice3TextView, @NonNull View choice4BackgroundView, @NonNull ImageView choice4CheckImageView, @NonNull ImageView choice4CheckMarkImageView, @NonNull ConstraintLayout choice4ConstraintLayout, @NonNull TextView choice4TextView, @NonNull View choice5BackgroundView, @NonNull ImageView choice5CheckImageView, @NonNull ImageView choice5CheckMarkImageView, @NonNull ConstraintLayout choice5ConstraintLayout, @NonNull TextView choice5TextView, @NonNull View choice6BackgroundView, @NonNull ImageView choice6CheckImageView, @NonNull ImageView choice6CheckMarkImageView, @NonNull ConstraintLayout choice6ConstraintLayout, @NonNull TextView choice6TextView, @NonNull View choice7BackgroundView, @NonNull ImageView choice7CheckImageView, @NonNull ImageView choice7CheckMarkImageView, @NonNull ConstraintLayout choice7ConstraintLayout, @NonNull TextView choice7TextView, @NonNull ImageView proceedBackgroundImageView, @NonNull ConstraintLayout proceedConstraintLayout, @NonNull ImageView proceedImageView, @NonNull TextView proceedTextView) {
    // Many parameters share a type, so the compiler cannot catch two swapped arguments; keep this
    // order in step with the call in bind().
    this.rootView = rootView;
    this.choice1BackgroundView = choice1BackgroundView;
    this.choice1CheckImageView = choice1CheckImageView;
    this.choice1CheckMarkImageView = choice1CheckMarkImageView;
    this.choice1ConstraintLayout = choice1ConstraintLayout;
    this.choice1TextView = choice1TextView;
    this.choice2BackgroundView = choice2BackgroundView;
    this.choice2CheckImageView = choice2CheckImageView;
    this.choice2CheckMarkImageView = choice2CheckMarkImageView;
    this.choice2ConstraintLayout = choice2ConstraintLayout;
    this.choice2TextView = choice2TextView;
    this.choice3BackgroundView = choice3BackgroundView;
    this.choice3CheckImageView = choice3CheckImageView;
    this.choice3CheckMarkImageView = choice3CheckMarkImageView;
    this.choice3ConstraintLayout = choice3ConstraintLayout;
    this.choice3TextView = choice3TextView;
    this.choice4BackgroundView = choice4BackgroundView;
    this.choice4CheckImageView = choice4CheckImageView;
    this.choice4CheckMarkImageView = choice4CheckMarkImageView;
    this.choice4ConstraintLayout = choice4ConstraintLayout;
    this.choice4TextView = choice4TextView;
    this.choice5BackgroundView = choice5BackgroundView;
    this.choice5CheckImageView = choice5CheckImageView;
    this.choice5CheckMarkImageView = choice5CheckMarkImageView;
    this.choice5ConstraintLayout = choice5ConstraintLayout;
    this.choice5TextView = choice5TextView;
    this.choice6BackgroundView = choice6BackgroundView;
    this.choice6CheckImageView = choice6CheckImageView;
    this.choice6CheckMarkImageView = choice6CheckMarkImageView;
    this.choice6ConstraintLayout = choice6ConstraintLayout;
    this.choice6TextView = choice6TextView;
    this.choice7BackgroundView = choice7BackgroundView;
    this.choice7CheckImageView = choice7CheckImageView;
    this.choice7CheckMarkImageView = choice7CheckMarkImageView;
    this.choice7ConstraintLayout = choice7ConstraintLayout;
    this.choice7TextView = choice7TextView;
    this.proceedBackgroundImageView = proceedBackgroundImageView;
    this.proceedConstraintLayout = proceedConstraintLayout;
    this.proceedImageView = proceedImageView;
    this.proceedTextView = proceedTextView;
  }

  /**
   * Returns the view that was passed to bind(), with no new lookup.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout attributes have no parent to build layout params
   * from.
   */
  @NonNull
  public static FragmentOnboardingClever1Slide2Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingClever1Slide2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached; a given parent only lets LayoutInflater create layout params of
    // the parent's type for the root.
    View root = inflater.inflate(R.layout.fragment_onboarding_clever1_slide2, parent, false);
    // With attachToParent true the parent must be non-null. The root is added before bind() runs,
    // so a missing child throws after the root is already in the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // All lookups happen in bind(), so inflating here and binding an existing tree behave the
    // same.
    return bind(root);
  }

  /**
   * Works on any view tree already built from this layout; rootView must itself be a
   * ConstraintLayout or the cast at the end throws ClassCastException.
   */
  @NonNull
  public static FragmentOnboardingClever1Slide2Binding bind(@NonNull View rootView) {
    // Each child is looked up in turn; the first missing id is reported below.
    int id;
    // Labeled block: a break jumps past the return to the throw below, so the throw runs only when
    // a lookup came back null.
    missingId: {
      // id is reassigned before each lookup, so after a break it holds exactly the id that failed.
      // Example: if choice3_check_image_view is absent, the ten views of choices 1 and 2 and
      // choice3_background_view are found. The break then leaves id at
      // R.id.choice3_check_image_view, and only that name is reported.
      id = R.id.choice1_background_view;
      // findChildViewById searches among rootView's descendants; a null result sends control
      // straight to the throw.
      View choice1BackgroundView = ViewBindings.findChildViewById(rootView, id);
      if (choice1BackgroundView == null) {
        break missingId;
      }

      id = R.id.choice1_check_image_view;
      // findChildViewById is generic. A view that has the right id but is not an ImageView throws
      // ClassCastException at this assignment instead of being reported as missing.
      ImageView choice1CheckImageView = ViewBindings.findChildViewById(rootView, id);
      if (choice1CheckImageView == null) {
        break missingId;
      }

      id = R.id.choice1_check_mark_image_view;
      ImageView choice1CheckMarkImageView = ViewBindings.findChildViewById(rootView, id);
      if (choice1CheckMarkImageView == null) {
        break missingId;
      }

      id = R.id.choice1_constraint_layout;
      ConstraintLayout choice1ConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (choice1ConstraintLayout == null) {
        break missingId;
      }

      id = R.id.choice1_text_view;
      TextView choice1TextView = ViewBindings.findChildViewById(rootView, id);
      if (choice1TextView == null) {
        break missingId;
      }

      // The same five lookups repeat for choice 2 in field order, so the layout ids must match
      // these names exactly.
      id = R.id.choice2_background_view;
      View choice2BackgroundView = ViewBindings.findChildViewById(rootView, id);
      if (choice2BackgroundView == null) {
        break missingId;
      }

      id = R.id.choice2_check_image_view;
      ImageView choice2CheckImageView = ViewBindings.findChildViewById(rootView, id);
      if (choice2CheckImageView == null) {
        break missingId;
      }

      id = R.id.choice2_check_mark_image_view;
      ImageView choice2CheckMarkImageView = ViewBindings.findChildViewById(rootView, id);
      if (choice2CheckMarkImageView == null) {
        break missingId;
      }

      id = R.id.choice2_constraint_layout;
      ConstraintLayout choice2ConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (choice2ConstraintLayout == null) {
        break missingId;
      }

      id = R.id.choice2_text_view;
      TextView choice2TextView = ViewBindings.findChildViewById(rootView, id);
      if (choice2TextView == null) {
        break missingId;
      }

      id = R.id.choice3_background_view;
      View choice3BackgroundView = ViewBindings.findChildViewById(rootView, id);
      if (choice3BackgroundView == null) {
        break missingId;
      }

      id = R.id.choice3_check_image_view;
      ImageView choice3CheckImageView = ViewBindings.findChildViewById(rootView, id);
      if (choice3CheckImageView == null) {
        break missingId;
      }

      id = R.id.choice3_check_mark_image_view;
      ImageView choice3CheckMarkImageView = ViewBindings.findChildViewById(rootView, id);
      if (choice3CheckMarkImageView == null) {
        break missingId;
      }

      id = R.id.choice3_constraint_layout;
      ConstraintLayout choice3ConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (choice3ConstraintLayout == null) {
        break missingId;
      }

      id = R.id.choice3_text_view;
      TextView choice3TextView = ViewBindings.findChildViewById(rootView, id);
      if (choice3TextView == null) {
        break missingId;
      }

      id = R.id.choice4_background_view;
      View choice4BackgroundView = ViewBindings.findChildViewById(rootView, id);
      if (choice4BackgroundView == null) {
        break missingId;
      }

      id = R.id.choice4_check_image_view;
      ImageView choice4CheckImageView = ViewBindings.findChildViewById(rootView, id);
      if (choice4CheckImageView == null) {
        break missingId;
      }

      id = R.id.choice4_check_mark_image_view;
      ImageView choice4CheckMarkImageView = ViewBindings.findChildViewById(rootView, id);
      if (choice4CheckMarkImageView == null) {
        break missingId;
      }

      id = R.id.choice4_constraint_layout;
      ConstraintLayout choice4ConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (choice4ConstraintLayout == null) {
        break missingId;
      }

      id = R.id.choice4_text_view;
      TextView choice4TextView = ViewBindings.findChildViewById(rootView, id);
      if (choice4TextView == null) {
        break missingId;
      }

      id = R.id.choice5_background_view;
      View choice5BackgroundView = ViewBindings.findChildViewById(rootView, id);
      if (choice5BackgroundView == null) {
        break missingId;
      }

      id = R.id.choice5_check_image_view;
      ImageView choice5CheckImageView = ViewBindings.findChildViewById(rootView, id);
      if (choice5CheckImageView == null) {
        break missingId;
      }

      id = R.id.choice5_check_mark_image_view;
      ImageView choice5CheckMarkImageView = ViewBindings.findChildViewById(rootView, id);
      if (choice5CheckMarkImageView == null) {
        break missingId;
      }

      id = R.id.choice5_constraint_layout;
      ConstraintLayout choice5ConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (choice5ConstraintLayout == null) {
        break missingId;
      }

      id = R.id.choice5_text_view;
      TextView choice5TextView = ViewBindings.findChildViewById(rootView, id);
      if (choice5TextView == null) {
        break missingId;
      }

      id = R.id.choice6_background_view;
      View choice6BackgroundView = ViewBindings.findChildViewById(rootView, id);
      if (choice6BackgroundView == null) {
        break missingId;
      }

      id = R.id.choice6_check_image_view;
      ImageView choice6CheckImageView = ViewBindings.findChildViewById(rootView, id);
      if (choice6CheckImageView == null) {
        break missingId;
      }

      id = R.id.choice6_check_mark_image_view;
      ImageView choice6CheckMarkImageView = ViewBindings.findChildViewById(rootView, id);
      if (choice6CheckMarkImageView == null) {
        break missingId;
      }

      id = R.id.choice6_constraint_layout;
      ConstraintLayout choice6ConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (choice6ConstraintLayout == null) {
        break missingId;
      }

      id = R.id.choice6_text_view;
      TextView choice6TextView = ViewBindings.findChildViewById(rootView, id);
      if (choice6TextView == null) {
        break missingId;
      }

      // Choice 7 is the last choice group; an absent id here is reported only if all 30 earlier
      // lookups succeeded.
      id = R.id.choice7_background_view;
      View choice7BackgroundView = ViewBindings.findChildViewById(rootView, id);
      if (choice7BackgroundView == null) {
        break missingId;
      }

      id = R.id.choice7_check_image_view;
      ImageView choice7CheckImageView = ViewBindings.findChildViewById(rootView, id);
      if (choice7CheckImageView == null) {
        break missingId;
      }

      id = R.id.choice7_check_mark_image_view;
      ImageView choice7CheckMarkImageView = ViewBindings.findChildViewById(rootView, id);
      if (choice7CheckMarkImageView == null) {
        break missingId;
      }

      id = R.id.choice7_constraint_layout;
      ConstraintLayout choice7ConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (choice7ConstraintLayout == null) {
        break missingId;
      }

      id = R.id.choice7_text_view;
      TextView choice7TextView = ViewBindings.findChildViewById(rootView, id);
      if (choice7TextView == null) {
        break missingId;
      }

      // The proceed views are checked last, so a layout missing both a choice view and a proceed
      // view reports only the choice view.
      id = R.id.proceed_background_image_view;
      ImageView proceedBackgroundImageView = ViewBindings.findChildViewById(rootView, id);
      if (proceedBackgroundImageView == null) {
        break missingId;
      }

      id = R.id.proceed_constraint_layout;
      ConstraintLayout proceedConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (proceedConstraintLayout == null) {
        break missingId;
      }

      id = R.id.proceed_image_view;
      ImageView proceedImageView = ViewBindings.findChildViewById(rootView, id);
      if (proceedImageView == null) {
        break missingId;
      }

      // The 39th and last lookup in the block.
      id = R.id.proceed_text_view;
      TextView proceedTextView = ViewBindings.findChildViewById(rootView, id);
      if (proceedTextView == null) {
        break missingId;
      }

      // Reached only when all 39 lookups returned non-null; the root cast here is the one check
      // that the missing-id path does not cover.
      return new FragmentOnboardingClever1Slide2Binding((ConstraintLayout) rootView, choice1BackgroundView, choice1CheckImageView, choice1CheckMarkImageView, choice1ConstraintLayout, choice1TextView, choice2BackgroundView, choice2CheckImageView, choice2CheckMarkImageView, choice2ConstraintLayout, choice2TextView, choice3BackgroundView, choice3CheckImageView, choice3CheckMarkImageView, choice3ConstraintLayout, choice3TextView, choice4BackgroundView, choice4CheckImageView, choice4CheckMarkImageView, choice4ConstraintLayout, choice4TextView, choice5BackgroundView, choice5CheckImageView, choice5CheckMarkImageView, choice5ConstraintLayout, choice5TextView, choice6BackgroundView, choice6CheckImageView, choice6CheckMarkImageView, choice6ConstraintLayout, choice6TextView, choice7BackgroundView, choice7CheckImageView, choice7CheckMarkImageView, choice7ConstraintLayout, choice7TextView, proceedBackgroundImageView, proceedConstraintLayout, proceedImageView, proceedTextView);
    }
    // getResourceName turns the int id back into its "package:type/entry" name, so the message
    // names the view, for example ending in "id/choice3_check_image_view".
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so callers see a missing view the same way as a null
    // dereference.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
