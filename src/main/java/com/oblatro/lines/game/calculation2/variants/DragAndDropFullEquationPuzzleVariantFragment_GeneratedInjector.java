/*
 * Declares the single method used to inject dependencies into a
 * DragAndDropFullEquationPuzzleVariantFragment instance.
 */
package com.oblatro.lines.game.calculation2.variants;

public interface DragAndDropFullEquationPuzzleVariantFragment_GeneratedInjector {
  void injectDragAndDropFullEquationPuzzleVariantFragment(
      DragAndDropFullEquationPuzzleVariantFragment dragAndDropFullEquationPuzzleVariantFragment);
}
