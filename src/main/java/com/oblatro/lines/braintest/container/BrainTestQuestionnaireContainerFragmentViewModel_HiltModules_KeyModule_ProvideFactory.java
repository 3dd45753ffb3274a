/*
 * Supplies the Boolean flag that the view-model key set holds for
 * BrainTestQuestionnaireContainerFragmentViewModel, by delegating to the KeyModule.provide()
 * method of its HiltModules class. One stateless instance is shared by all callers of create().
 */
package com.oblatro.lines.braintest.container;

import dagger.internal.Factory;

/**
 * A creation functor for the map key flag of {@link BrainTestQuestionnaireContainerFragmentViewModel}.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BrainTestQuestionnaireContainerFragmentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static BrainTestQuestionnaireContainerFragmentViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    // Returns the one instance held by InstanceHolder, which the JVM creates the first time that
    // holder class is accessed.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return BrainTestQuestionnaireContainerFragmentViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final BrainTestQuestionnaireContainerFragmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BrainTestQuestionnaireContainerFragmentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
