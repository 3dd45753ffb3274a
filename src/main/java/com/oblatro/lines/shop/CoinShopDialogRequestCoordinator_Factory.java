/*
 * Creates CoinShopDialogRequestCoordinator through its no-argument constructor. Each get() returns
 * a new coordinator. create() returns one shared factory, since the factory holds no state.
 */
package com.oblatro.lines.shop;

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

  /**
   * The holder class defers building the shared factory until create() is first called.
   */
  private static final class InstanceHolder {
    static final CoinShopDialogRequestCoordinator_Factory INSTANCE = new CoinShopDialogRequestCoordinator_Factory();
  }
}
