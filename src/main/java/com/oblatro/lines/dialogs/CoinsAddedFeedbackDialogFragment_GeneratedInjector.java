/*
 * Declares the hook through which CoinsAddedFeedbackDialogFragment receives its injected fields.
 */
package com.oblatro.lines.dialogs;

public interface CoinsAddedFeedbackDialogFragment_GeneratedInjector {
  void injectCoinsAddedFeedbackDialogFragment(
      CoinsAddedFeedbackDialogFragment coinsAddedFeedbackDialogFragment);
}
