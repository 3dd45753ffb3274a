/*
 * Declares the one method through which the component injects dependencies into a
 * BasicEquationPuzzleVariantFragment.
 */
package com.oblatro.lines.game.calculation2.variants;

public interface BasicEquationPuzzleVariantFragment_GeneratedInjector {
  void injectBasicEquationPuzzleVariantFragment(
      BasicEquationPuzzleVariantFragment basicEquationPuzzleVariantFragment);
}
