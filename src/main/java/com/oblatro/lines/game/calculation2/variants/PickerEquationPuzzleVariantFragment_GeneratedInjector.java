/*
 * Declares the one method through which the component injects members into a
 * PickerEquationPuzzleVariantFragment.
 */
package com.oblatro.lines.game.calculation2.variants;

public interface PickerEquationPuzzleVariantFragment_GeneratedInjector {
  void injectPickerEquationPuzzleVariantFragment(
      PickerEquationPuzzleVariantFragment pickerEquationPuzzleVariantFragment);
}
