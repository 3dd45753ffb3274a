/*
 * Declares the one method a component uses to inject a PreloaderDialogFragment.
 */
package com.oblatro.lines;

public interface PreloaderDialogFragment_GeneratedInjector {
  void injectPreloaderDialogFragment(PreloaderDialogFragment preloaderDialogFragment);
}
