/*
 * Declares the one method through which the component injects members into a
 * KeyboardThreeEquationsPuzzleVariantFragment.
 */
package com.oblatro.lines.game.calculation2.variants;

public interface KeyboardThreeEquationsPuzzleVariantFragment_GeneratedInjector {
  void injectKeyboardThreeEquationsPuzzleVariantFragment(
      KeyboardThreeEquationsPuzzleVariantFragment keyboardThreeEquationsPuzzleVariantFragment);
}
