/*
 * Supplies the key-set flag for BrainTestReportContainerFragmentViewModel by calling
 * KeyModule.provide(), which returns true, so get() always yields Boolean.TRUE after autoboxing.
 */
package com.oblatro.lines.braintest.container;

import dagger.internal.Factory;

/**
 * A creation functor for the map key flag of {@link BrainTestReportContainerFragmentViewModel}.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BrainTestReportContainerFragmentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static BrainTestReportContainerFragmentViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    // All callers share the single stateless instance, created when the JVM first loads
    // InstanceHolder.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return BrainTestReportContainerFragmentViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final BrainTestReportContainerFragmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BrainTestReportContainerFragmentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
