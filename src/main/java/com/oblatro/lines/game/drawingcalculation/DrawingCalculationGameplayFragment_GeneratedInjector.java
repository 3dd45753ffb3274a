/*
 * Declares the entry point, within the FragmentComponent, that injects the dependencies of
 * DrawingCalculationGameplayFragment.
 */
package com.oblatro.lines.game.drawingcalculation;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = DrawingCalculationGameplayFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface DrawingCalculationGameplayFragment_GeneratedInjector {
  void injectDrawingCalculationGameplayFragment(
      DrawingCalculationGameplayFragment drawingCalculationGameplayFragment);
}
