/*
 * Declares the one method a component uses to inject a ManageSubscriptionDialogFragment.
 */
package com.oblatro.lines;

public interface ManageSubscriptionDialogFragment_GeneratedInjector {
  void injectManageSubscriptionDialogFragment(
      ManageSubscriptionDialogFragment manageSubscriptionDialogFragment);
}
