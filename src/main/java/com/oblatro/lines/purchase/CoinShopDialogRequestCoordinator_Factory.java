/*
 * Creates CoinShopDialogRequestCoordinator through its no-argument constructor. get builds a new
 * coordinator on each call, while create always returns the single shared factory held by
 * InstanceHolder.
 */
package com.oblatro.lines.purchase;

import dagger.internal.Factory;

public final class CoinShopDialogRequestCoordinator_Factory implements Factory<CoinShopDialogRequestCoordinator> {
  @Override
  public CoinShopDialogRequestCoordinator get() {
    return newInstance();
  }

  public static CoinShopDialogRequestCoordinator_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CoinShopDialogRequestCoordinator newInstance() {
    return new CoinShopDialogRequestCoordinator();
  }

  private static final class InstanceHolder {
    private static final CoinShopDialogRequestCoordinator_Factory INSTANCE = new CoinShopDialogRequestCoordinator_Factory();
  }
}
