/*
 * Hands Dagger new CancelSubscriptionDialogFragmentViewModel objects through the no-argument
 * constructor; the view model needs no dependencies, so one shared stateless factory serves every
 * caller.
 */
package com.oblatro.lines.webtoweb.manage;

import dagger.internal.Factory;

public final class CancelSubscriptionDialogFragmentViewModel_Factory implements Factory<CancelSubscriptionDialogFragmentViewModel> {
  @Override
  public CancelSubscriptionDialogFragmentViewModel get() {
    return newInstance();
  }

  public static CancelSubscriptionDialogFragmentViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CancelSubscriptionDialogFragmentViewModel newInstance() {
    return new CancelSubscriptionDialogFragmentViewModel();
  }

  /**
   * The holder class is initialized only when create first reads INSTANCE, and JVM class
   * initialization runs once, so every caller receives the same factory without locking.
   */
  private static final class InstanceHolder {
    static final CancelSubscriptionDialogFragmentViewModel_Factory INSTANCE = new CancelSubscriptionDialogFragmentViewModel_Factory();
  }
}
