/*
 * Declares the single method, taking a ProgressDialogFragment, that an injector implements.
 */
package com.oblatro.lines.ui;

public interface ProgressDialogFragment_GeneratedInjector {
  void injectProgressDialogFragment(ProgressDialogFragment progressDialogFragment);
}
