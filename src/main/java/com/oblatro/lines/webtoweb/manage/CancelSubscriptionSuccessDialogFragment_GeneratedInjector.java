/*
 * Declares the member-injection method for the success dialog fragment; that fragment class lives
 * in com.oblatro.lines, not in this package.
 */
package com.oblatro.lines.webtoweb.manage;

import com.oblatro.lines.CancelSubscriptionSuccessDialogFragment;

public interface CancelSubscriptionSuccessDialogFragment_GeneratedInjector {
  void injectCancelSubscriptionSuccessDialogFragment(
      CancelSubscriptionSuccessDialogFragment cancelSubscriptionSuccessDialogFragment);
}
