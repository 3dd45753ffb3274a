/*
 * Supplies OpenCoinShopDialogRequestCoordinator objects to Dagger through one shared factory, and
 * each get call builds a new coordinator with its no-argument constructor.
 */
package com.oblatro.lines;

import dagger.internal.Factory;

public final class OpenCoinShopDialogRequestCoordinator_Factory implements Factory<OpenCoinShopDialogRequestCoordinator> {
  @Override
  public OpenCoinShopDialogRequestCoordinator get() {
    return newInstance();
  }

  public static OpenCoinShopDialogRequestCoordinator_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OpenCoinShopDialogRequestCoordinator newInstance() {
    return new OpenCoinShopDialogRequestCoordinator();
  }

  /**
   * Lazy holder: the shared factory is built once, when create first reads INSTANCE.
   */
  private static final class InstanceHolder {
    private static final OpenCoinShopDialogRequestCoordinator_Factory INSTANCE = new OpenCoinShopDialogRequestCoordinator_Factory();
  }
}
