/*
 * Declares the single method that injects members into a CancelSubscriptionFailureDialogFragment.
 */
package com.oblatro.lines;

public interface CancelSubscriptionFailureDialogFragment_GeneratedInjector {
  void injectCancelSubscriptionFailureDialogFragment(
      CancelSubscriptionFailureDialogFragment cancelSubscriptionFailureDialogFragment);
}
