/*
 * Hands out OrderItemProvider objects, each built with no arguments, from one shared factory that
 * is created on first use.
 */
package com.oblatro.lines.game.trueorder.engine;

import dagger.internal.Factory;

public final class OrderItemProvider_Factory implements Factory<OrderItemProvider> {
  @Override
  public OrderItemProvider get() {
    return newInstance();
  }

  public static OrderItemProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OrderItemProvider newInstance() {
    return new OrderItemProvider();
  }

  /**
   * Loading this holder class creates the single factory when create is first called.
   */
  private static final class InstanceHolder {
    static final OrderItemProvider_Factory INSTANCE = new OrderItemProvider_Factory();
  }
}
