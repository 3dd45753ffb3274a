/*
 * Declares the call a component implements to fill this fragment's injected members.
 */
package com.oblatro.lines.game.calculation2.variants;

public interface GridPairsOfValuesPuzzleVariantFragment_GeneratedInjector {
  void injectGridPairsOfValuesPuzzleVariantFragment(
      GridPairsOfValuesPuzzleVariantFragment gridPairsOfValuesPuzzleVariantFragment);
}
