/*
 * Declares the method through which a DemoPuzzleSelectorFragment receives its injected
 * dependencies.
 */
package com.oblatro.lines.demo;

public interface DemoPuzzleSelectorFragment_GeneratedInjector {
  void injectDemoPuzzleSelectorFragment(DemoPuzzleSelectorFragment demoPuzzleSelectorFragment);
}
