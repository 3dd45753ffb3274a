/*
 * Declares the single method that injects members into a CancelSubscriptionSuccessDialogFragment.
 */
package com.oblatro.lines;

public interface CancelSubscriptionSuccessDialogFragment_GeneratedInjector {
  void injectCancelSubscriptionSuccessDialogFragment(
      CancelSubscriptionSuccessDialogFragment cancelSubscriptionSuccessDialogFragment);
}
