/*
 * Wraps the level screen layout, whose root FrameLayout is itself the level container, so bind
 * needs no child lookups and stores the same view in both fields.
 */
package com.oblatro.lines.lines3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.oblatro.lines.lines3.R;

public final class FragmentLines3LevelBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final FrameLayout levelContainer;

    private FragmentLines3LevelBinding(FrameLayout rootView, FrameLayout levelContainer) {
        this.rootView = rootView;
        this.levelContainer = levelContainer;
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static FragmentLines3LevelBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentLines3LevelBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Attaching is done here rather than by the inflater so bind always gets the inflated
        // root; attaching needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_lines_3_level, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentLines3LevelBinding bind(View rootView) {
        // A null root is the only checked failure here; a root that is not a FrameLayout fails at
        // the cast instead.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        } else {
            FrameLayout levelContainer = (FrameLayout) rootView;
            return new FragmentLines3LevelBinding(levelContainer, levelContainer);
        }
    }
}
