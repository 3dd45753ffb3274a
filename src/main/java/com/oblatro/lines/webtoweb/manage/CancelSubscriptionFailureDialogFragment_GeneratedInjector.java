/*
 * Declares the member-injection method for the failure dialog fragment; that fragment class lives
 * in com.oblatro.lines, not in this package.
 */
package com.oblatro.lines.webtoweb.manage;

import com.oblatro.lines.CancelSubscriptionFailureDialogFragment;

public interface CancelSubscriptionFailureDialogFragment_GeneratedInjector {
  void injectCancelSubscriptionFailureDialogFragment(
      CancelSubscriptionFailureDialogFragment cancelSubscriptionFailureDialogFragment);
}
