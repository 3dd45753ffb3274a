/*
 * Wraps the fragment_challenge layout, whose root is a single FrameLayout: inflate builds the tree
 * and can attach it to a parent, then bind casts the root. The root is exposed twice, through
 * getRoot and as containerFrameLayout, and both point at the same object.
 */
package com.oblatro.lines.challenge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.oblatro.lines.challenge.R;

public final class FragmentChallengeBinding implements ViewBinding {
    private final FrameLayout rootView;

    public final FrameLayout containerFrameLayout;

    private FragmentChallengeBinding(FrameLayout rootView, FrameLayout containerFrameLayout) {
        this.rootView = rootView;
        this.containerFrameLayout = containerFrameLayout;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentChallengeBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static FragmentChallengeBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater build the root's layout params from it
        // without attaching, so bind gets the inflated root rather than the parent.
        View root = layoutInflater.inflate(R.layout.fragment_challenge, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentChallengeBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // No child lookup is needed here; the cast throws ClassCastException if the layout root is
        // not a FrameLayout.
        FrameLayout frameLayout = (FrameLayout) rootView;

        return new FragmentChallengeBinding((FrameLayout) rootView, frameLayout);
    }
}
