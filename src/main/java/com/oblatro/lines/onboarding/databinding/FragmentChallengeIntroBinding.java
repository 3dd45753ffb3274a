/*
 * Binds the challenge intro layout. inflate loads fragment_challenge_intro, optionally adds it to
 * a parent and passes the root to bind. bind looks up six required child views and wraps them
 * together with the ConstraintLayout root. The first absent view aborts binding with a
 * NullPointerException naming its resource id, so any returned binding has all fields set.
 */
package com.oblatro.lines.onboarding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblatro.lines.onboarding.R;
import com.oblatro.lines.view.ColorPressPanelView;

public final class FragmentChallengeIntroBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * Typed as a plain View, so any view class the layout uses for logo_fader_view satisfies the
     * lookup.
     */
    public final View logoFaderView;

    public final ImageView logoImageView;

    public final TextView message1TextView;

    public final TextView message2TextView;

    /**
     * The start control is a ColorPressPanelView paired with a separate TextView; both must exist
     * for bind to succeed.
     */
    public final ColorPressPanelView startChallengeColorPressPanelView;

    public final TextView startChallengeTextView;

    private FragmentChallengeIntroBinding(ConstraintLayout rootView, View logoFaderView,
            ImageView logoImageView, TextView message1TextView, TextView message2TextView,
            ColorPressPanelView startChallengeColorPressPanelView, TextView startChallengeTextView) {
        this.rootView = rootView;
        this.logoFaderView = logoFaderView;
        this.logoImageView = logoImageView;
        this.message1TextView = message1TextView;
        this.message2TextView = message2TextView;
        this.startChallengeColorPressPanelView = startChallengeColorPressPanelView;
        this.startChallengeTextView = startChallengeTextView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentChallengeIntroBinding inflate(LayoutInflater inflater) {
        // Inflates without a parent, so the root stays detached and gets no container layout
        // params.
        return inflate(inflater, null, false);
    }

    public static FragmentChallengeIntroBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflates unattached and adds the root to parent only when attachToParent is true, which
        // then requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_challenge_intro, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks the ids in field order, from logo_fader_view to start_challenge_text_view; the first
     * missing one is the one named in the error.
     */
    public static FragmentChallengeIntroBinding bind(View rootView) {
        // Each lookup records its id first, so a missing view can be reported by resource name.
        int id;
        missingId: {
            id = R.id.logo_fader_view;
            View logoFaderView = ViewBindings.findChildViewById(rootView, id);
            if (logoFaderView == null) {
                break missingId;
            }

            id = R.id.logo_image_view;
            ImageView logoImageView = ViewBindings.findChildViewById(rootView, id);
            if (logoImageView == null) {
                break missingId;
            }

            id = R.id.message_1_text_view;
            TextView message1TextView = ViewBindings.findChildViewById(rootView, id);
            if (message1TextView == null) {
                break missingId;
            }

            id = R.id.message_2_text_view;
            TextView message2TextView = ViewBindings.findChildViewById(rootView, id);
            if (message2TextView == null) {
                break missingId;
            }

            id = R.id.start_challenge_color_press_panel_view;
            ColorPressPanelView startChallengeColorPressPanelView = ViewBindings.findChildViewById(rootView, id);
            if (startChallengeColorPressPanelView == null) {
                break missingId;
            }

            id = R.id.start_challenge_text_view;
            TextView startChallengeTextView = ViewBindings.findChildViewById(rootView, id);
            if (startChallengeTextView == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout for this cast to succeed.
            return new FragmentChallengeIntroBinding((ConstraintLayout) rootView, logoFaderView,
                    logoImageView, message1TextView, message2TextView,
                    startChallengeColorPressPanelView, startChallengeTextView);
        }
        // Looks up the full name of the id left by the failed lookup, giving a message such as
        // "Missing required view with ID: <package>:id/message_2_text_view".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
