/*
 * Declares the injection entry point for MazeManGameplayFragment in the fragment component: the
 * component built for a fragment implements this interface, and calling
 * injectMazeManGameplayFragment fills that fragment's injected members.
 */
package com.oblatro.lines.game.mazeman;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MazeManGameplayFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface MazeManGameplayFragment_GeneratedInjector {
  void injectMazeManGameplayFragment(MazeManGameplayFragment mazeManGameplayFragment);
}
