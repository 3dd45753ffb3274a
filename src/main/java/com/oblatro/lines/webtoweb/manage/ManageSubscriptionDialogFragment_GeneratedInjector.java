/*
 * Declares the method a Dagger component uses to inject this dialog fragment's fields.
 */
package com.oblatro.lines.webtoweb.manage;

public interface ManageSubscriptionDialogFragment_GeneratedInjector {
  void injectManageSubscriptionDialogFragment(
      ManageSubscriptionDialogFragment manageSubscriptionDialogFragment);
}
