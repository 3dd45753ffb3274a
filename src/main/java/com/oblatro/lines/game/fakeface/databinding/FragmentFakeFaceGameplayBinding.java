/*
 * Wraps the face-swap gameplay layout, whose root view is itself the FakeFacePuzzleView. inflate
 * creates the view tree and bind casts the root, so both fields refer to the same object.
 */
package com.oblatro.lines.game.fakeface.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.oblatro.lines.game.fakeface.R;
import com.oblatro.lines.game.fakeface.engine.FakeFacePuzzleView;

public final class FragmentFakeFaceGameplayBinding implements ViewBinding {
    private final FakeFacePuzzleView rootView;
    /**
     * This is the same instance as rootView, exposed publicly under the puzzle's own name.
     */
    public final FakeFacePuzzleView puzzleView;

    private FragmentFakeFaceGameplayBinding(FakeFacePuzzleView rootView, FakeFacePuzzleView puzzleView) {
        this.rootView = rootView;
        this.puzzleView = puzzleView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public FakeFacePuzzleView getRoot() {
        return this.rootView;
    }

    public static FragmentFakeFaceGameplayBinding inflate(LayoutInflater inflater) {
        // With no parent and no attaching, the new view is left detached for the caller to place.
        return inflate(inflater, null, false);
    }

    public static FragmentFakeFaceGameplayBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated with attach set to false and is added by hand below, so
        // bind receives the layout root rather than the parent. If attachToParent is true and
        // parent is null, the addView call throws a NullPointerException.
        View root = inflater.inflate(R.layout.fragment_fake_face_gameplay, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentFakeFaceGameplayBinding bind(View rootView) {
        // A null root fails early with the argument's name as the message.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // Any other root type throws a ClassCastException, so the layout's top element must stay a
        // FakeFacePuzzleView.
        FakeFacePuzzleView fakeFacePuzzleView = (FakeFacePuzzleView) rootView;
        return new FragmentFakeFaceGameplayBinding(fakeFacePuzzleView, fakeFacePuzzleView);
    }
}
