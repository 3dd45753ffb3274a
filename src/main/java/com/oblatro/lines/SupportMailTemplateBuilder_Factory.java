/*
 * Hands out new SupportMailTemplateBuilder objects, which take no dependencies.
 */
package com.oblatro.lines;

import dagger.internal.Factory;

public final class SupportMailTemplateBuilder_Factory implements Factory<SupportMailTemplateBuilder> {
  @Override
  public SupportMailTemplateBuilder get() {
    return newInstance();
  }

  public static SupportMailTemplateBuilder_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SupportMailTemplateBuilder newInstance() {
    return new SupportMailTemplateBuilder();
  }

  /**
   * The JVM initializes this holder on first use, so create() builds the one shared factory
   * lazily, on its first call.
   */
  private static final class InstanceHolder {
    static final SupportMailTemplateBuilder_Factory INSTANCE = new SupportMailTemplateBuilder_Factory();
  }
}
