/*
 * Declares the call that fills an EquivalentFragment's injected members.
 */
package com.oblatro.lines.equivalent;

public interface EquivalentFragment_GeneratedInjector {
  void injectEquivalentFragment(EquivalentFragment fragment);
}
