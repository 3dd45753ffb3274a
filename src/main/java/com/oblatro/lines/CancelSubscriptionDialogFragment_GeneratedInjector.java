/*
 * Declares the single method that injects a CancelSubscriptionDialogFragment's members.
 */
package com.oblatro.lines;

public interface CancelSubscriptionDialogFragment_GeneratedInjector {
  void injectCancelSubscriptionDialogFragment(
      CancelSubscriptionDialogFragment cancelSubscriptionDialogFragment);
}
