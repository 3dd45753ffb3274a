/*
 * Holds typed references to the six required views of the fragment_onboarding_clever_1_slide_4
 * layout under a ConstraintLayout root: a logo image, a message text and four proceed views. Both
 * inflate methods end in bind. bind looks up each id in field order and either builds the binding
 * from all six views or throws an exception naming the first id it could not find.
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

@SuppressWarnings("unused")
public final class FragmentOnboardingClever1Slide4Binding implements ViewBinding {

    /**
     * Private root exposed by getRoot. It is filled by casting the view given to bind, so that
     * view must be a ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView logoImageView;

    @NonNull
    public final TextView messageTextView;

    @NonNull
    public final ImageView proceedBackgroundImageView;

    @NonNull
    public final ConstraintLayout proceedConstraintLayout;

    @NonNull
    public final ImageView proceedImageView;

    @NonNull
    public final TextView proceedTextView;

    /**
     * Only bind calls this constructor. The parameters must keep the order of bind's argument
     * list, since several share a type and a swapped pair would compile unnoticed.
     */
    private FragmentOnboardingClever1Slide4Binding(
        @NonNull ConstraintLayout rootView,
        @NonNull ImageView logoImageView,
        @NonNull TextView messageTextView,
        @NonNull ImageView proceedBackgroundImageView,
        @NonNull ConstraintLayout proceedConstraintLayout,
        @NonNull ImageView proceedImageView,
        @NonNull TextView proceedTextView) {
        this.rootView = rootView;
        this.logoImageView = logoImageView;
        this.messageTextView = messageTextView;
        this.proceedBackgroundImageView = proceedBackgroundImageView;
        this.proceedConstraintLayout = proceedConstraintLayout;
        this.proceedImageView = proceedImageView;
        this.proceedTextView = proceedTextView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentOnboardingClever1Slide4Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentOnboardingClever1Slide4Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is fixed at false and attaching is done by addView below, so bind always
        // receives the layout root. parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_onboarding_clever_1_slide_4, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentOnboardingClever1Slide4Binding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // id tracks the lookup in progress, so a break reports that id. For example, if
        // logo_image_view is missing, the very first lookup breaks out and no other id is checked.
        missingId: {
            id = R.id.logo_image_view;
            ImageView logoImageView = ViewBindings.findChildViewById(rootView, id);
            if (logoImageView == null) {
                break missingId;
            }

            id = R.id.message_text_view;
            TextView messageTextView = ViewBindings.findChildViewById(rootView, id);
            if (messageTextView == null) {
                break missingId;
            }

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

            id = R.id.proceed_text_view;
            TextView proceedTextView = ViewBindings.findChildViewById(rootView, id);
            if (proceedTextView == null) {
                break missingId;
            }

            // Reached only after all six lookups return views. The cast requires rootView to be a
            // ConstraintLayout.
            return new FragmentOnboardingClever1Slide4Binding((ConstraintLayout) rootView,
                logoImageView, messageTextView, proceedBackgroundImageView, proceedConstraintLayout,
                proceedImageView, proceedTextView);
        }
        // getResourceName formats the failing id as its full resource name, which is appended to
        // the fixed message prefix. An id unknown to rootView's resources throws
        // Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
