package com.oblatro.lines;

/**
 * Declares the single method that injects a CoinsAddedFeedbackDialogFragment's members.
 */
public interface CoinsAddedFeedbackDialogFragment_GeneratedInjector {
  void injectCoinsAddedFeedbackDialogFragment(
      CoinsAddedFeedbackDialogFragment coinsAddedFeedbackDialogFragment);
}
