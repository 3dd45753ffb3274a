/*
 * Declares the hook through which PreloaderDialogFragment receives its injected fields.
 */
package com.oblatro.lines.dialogs;

public interface PreloaderDialogFragment_GeneratedInjector {
  void injectPreloaderDialogFragment(PreloaderDialogFragment preloaderDialogFragment);
}
