/*
 * Binds the onboarding paywall screen layout, whose ConstraintLayout root holds eighteen required
 * views. These are a header panel, a close area, an avatar, a goal image, seven area images, a
 * message, a products section with its recycler view, a next button, and cancel, restore and terms
 * texts. The two inflate methods create the layout and pass it to bind. bind looks up all eighteen
 * children in a fixed order and either returns an object holding typed references to them or
 * throws for the first one absent. Screen code then reads the public fields instead of searching
 * the view tree itself.
 */
package com.oblatro.lines.paywall.variant1onboarding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblatro.lines.paywall.variant1onboarding.R;
import com.oblatro.lines.ui.CustomButton;

public final class FragmentPaywallVariant1OnboardingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatarImageView;

  @NonNull
  public final TextView cancelTextView;

  @NonNull
  public final FrameLayout closeFrameLayout;

  @NonNull
  public final ImageView focusAreaImageView;

  @NonNull
  public final ImageView goalImageView;

  /**
   * Typed as a plain View, so the header panel may be any view class in the layout without the
   * lookup failing its cast.
   */
  @NonNull
  public final View headerPanelView;

  @NonNull
  public final ImageView languageAreaImageView;

  @NonNull
  public final ImageView logicAreaImageView;

  @NonNull
  public final ImageView mathAreaImageView;

  @NonNull
  public final ImageView memoryAreaImageView;

  @NonNull
  public final TextView messageTextView;

  @NonNull
  public final ImageView musicAreaImageView;

  /**
   * The view under next_button must be a CustomButton. Any other view class there makes bind throw
   * ClassCastException when the lookup's result is assigned.
   */
  @NonNull
  public final CustomButton nextButton;

  @NonNull
  public final ImageView problemSolvingAreaImageView;

  /**
   * A nested ConstraintLayout, a different object from the root returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout productsConstraintLayout;

  /**
   * No adapter or layout manager is set here, so the screen must attach both before any product
   * rows appear.
   */
  @NonNull
  public final RecyclerView productsRecyclerView;

  @NonNull
  public final TextView restoreTextView;

  @NonNull
  public final TextView termsAndPolicyTextView;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found in the tree.
   */
  private FragmentPaywallVariant1OnboardingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView avatarImageView, @NonNull TextView cancelTextView,
      @NonNull FrameLayout closeFrameLayout, @NonNull ImageView focusAreaImageView,
      @NonNull ImageView goalImageView, @NonNull View headerPanelView,
      @NonNull ImageView languageAreaImageView, @NonNull ImageView logicAreaImageView,
      @NonNull ImageView mathAreaImageView, @NonNull ImageView memoryAreaImageView,
      @NonNull TextView messageTextView, @NonNull ImageView musicAreaImageView,
      @NonNull CustomButton nextButton, @NonNull ImageView problemSolvingAreaImageView,
      @NonNull ConstraintLayout productsConstraintLayout,
      @NonNull RecyclerView productsRecyclerView, @NonNull TextView restoreTextView,
      @NonNull TextView termsAndPolicyTextView) {
    this.rootView = rootView;
    this.avatarImageView = avatarImageView;
    this.cancelTextView = cancelTextView;
    this.closeFrameLayout = closeFrameLayout;
    this.focusAreaImageView = focusAreaImageView;
    this.goalImageView = goalImageView;
    this.headerPanelView = headerPanelView;
    this.languageAreaImageView = languageAreaImageView;
    this.logicAreaImageView = logicAreaImageView;
    this.mathAreaImageView = mathAreaImageView;
    this.memoryAreaImageView = memoryAreaImageView;
    this.messageTextView = messageTextView;
    this.musicAreaImageView = musicAreaImageView;
    this.nextButton = nextButton;
    this.problemSolvingAreaImageView = problemSolvingAreaImageView;
    this.productsConstraintLayout = productsConstraintLayout;
    this.productsRecyclerView = productsRecyclerView;
    this.restoreTextView = restoreTextView;
    this.termsAndPolicyTextView = termsAndPolicyTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root that bind received, so callers can add it to a hierarchy or hand it to a
    // fragment.
    return rootView;
  }

  @NonNull
  public static FragmentPaywallVariant1OnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaywallVariant1OnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout parameters are created for it. Attaching
    // happens on the next step, so attachToParent true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_paywall_variant_1_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaywallVariant1OnboardingBinding bind(@NonNull View rootView) {
    // Holds the id of the view currently being looked up, so after a break it names the one that
    // was missing.
    int id;
    // Lookups run in field order, and the first missing view breaks out of this block. For
    // example, if avatar_image_view and cancel_text_view are found but close_frame_layout is
    // absent, id holds close_frame_layout's id. Only that name reaches the message, even if later
    // views are missing too.
    missingId: {
      id = R.id.avatar_image_view;
      ImageView avatarImageView = ViewBindings.findChildViewById(rootView, id);
      if (avatarImageView == null) {
        break missingId;
      }

      id = R.id.cancel_text_view;
      TextView cancelTextView = ViewBindings.findChildViewById(rootView, id);
      if (cancelTextView == null) {
        break missingId;
      }

      id = R.id.close_frame_layout;
      FrameLayout closeFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (closeFrameLayout == null) {
        break missingId;
      }

      id = R.id.focus_area_image_view;
      ImageView focusAreaImageView = ViewBindings.findChildViewById(rootView, id);
      if (focusAreaImageView == null) {
        break missingId;
      }

      id = R.id.goal_image_view;
      ImageView goalImageView = ViewBindings.findChildViewById(rootView, id);
      if (goalImageView == null) {
        break missingId;
      }

      id = R.id.header_panel_view;
      View headerPanelView = ViewBindings.findChildViewById(rootView, id);
      if (headerPanelView == null) {
        break missingId;
      }

      id = R.id.language_area_image_view;
      ImageView languageAreaImageView = ViewBindings.findChildViewById(rootView, id);
      if (languageAreaImageView == null) {
        break missingId;
      }

      id = R.id.logic_area_image_view;
      ImageView logicAreaImageView = ViewBindings.findChildViewById(rootView, id);
      if (logicAreaImageView == null) {
        break missingId;
      }

      id = R.id.math_area_image_view;
      ImageView mathAreaImageView = ViewBindings.findChildViewById(rootView, id);
      if (mathAreaImageView == null) {
        break missingId;
      }

      id = R.id.memory_area_image_view;
      ImageView memoryAreaImageView = ViewBindings.findChildViewById(rootView, id);
      if (memoryAreaImageView == null) {
        break missingId;
      }

      id = R.id.message_text_view;
      TextView messageTextView = ViewBindings.findChildViewById(rootView, id);
      if (messageTextView == null) {
        break missingId;
      }

      id = R.id.music_area_image_view;
      ImageView musicAreaImageView = ViewBindings.findChildViewById(rootView, id);
      if (musicAreaImageView == null) {
        break missingId;
      }

      id = R.id.next_button;
      CustomButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.problem_solving_area_image_view;
      ImageView problemSolvingAreaImageView = ViewBindings.findChildViewById(rootView, id);
      if (problemSolvingAreaImageView == null) {
        break missingId;
      }

      id = R.id.products_constraint_layout;
      ConstraintLayout productsConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (productsConstraintLayout == null) {
        break missingId;
      }

      id = R.id.products_recycler_view;
      RecyclerView productsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (productsRecyclerView == null) {
        break missingId;
      }

      id = R.id.restore_text_view;
      TextView restoreTextView = ViewBindings.findChildViewById(rootView, id);
      if (restoreTextView == null) {
        break missingId;
      }

      id = R.id.terms_and_policy_text_view;
      TextView termsAndPolicyTextView = ViewBindings.findChildViewById(rootView, id);
      if (termsAndPolicyTextView == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded; the root must itself be a
      // ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentPaywallVariant1OnboardingBinding((ConstraintLayout) rootView,
          avatarImageView, cancelTextView, closeFrameLayout, focusAreaImageView, goalImageView,
          headerPanelView, languageAreaImageView, logicAreaImageView, mathAreaImageView,
          memoryAreaImageView, messageTextView, musicAreaImageView, nextButton,
          problemSolvingAreaImageView, productsConstraintLayout, productsRecyclerView,
          restoreTextView, termsAndPolicyTextView);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message shows
    // which layout entry is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
