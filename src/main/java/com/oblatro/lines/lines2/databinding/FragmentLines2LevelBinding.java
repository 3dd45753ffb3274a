/*
 * Binds the level screen layout, whose root is itself the level container FrameLayout, so no child
 * lookups are needed and bind cannot fail for a missing view.
 */
package com.oblatro.lines.lines2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.oblatro.lines.lines2.R;

public final class FragmentLines2LevelBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * The same object as rootView, exposed under the container's own id name.
     */
    @NonNull
    public final FrameLayout levelContainer;

    private FragmentLines2LevelBinding(@NonNull FrameLayout rootView,
                                       @NonNull FrameLayout levelContainer) {
        this.rootView = rootView;
        this.levelContainer = levelContainer;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentLines2LevelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLines2LevelBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // parent may be null only when attachToParent is false, since the root is added to parent
        // by hand below.
        View root = inflater.inflate(R.layout.fragment_lines_2_level, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentLines2LevelBinding bind(@NonNull View rootView) {
        // An explicit null check, because with no child lookups nothing else would fail on a null
        // root before the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a FrameLayout causes a ClassCastException here.
        FrameLayout levelContainer = (FrameLayout) rootView;

        return new FragmentLines2LevelBinding((FrameLayout) rootView, levelContainer);
    }
}
