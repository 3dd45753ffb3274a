/*
 * Declares the single method that injects members into a ChemicalSortGameplayFragment.
 */
package com.oblatro.lines.game.chemicalsort;

public interface ChemicalSortGameplayFragment_GeneratedInjector {
  void injectChemicalSortGameplayFragment(
      ChemicalSortGameplayFragment chemicalSortGameplayFragment);
}
