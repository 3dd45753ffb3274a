package com.oblatro.lines.classic;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ClassicLinesFragmentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ClassicLinesFragmentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The factory holds no state, so one shared instance is enough. The holder class creates it
    // lazily on first use.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if provide() returns null. The source returns a constant literal, so it never does.
    return Preconditions.checkNotNullFromProvides(ClassicLinesFragmentViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ClassicLinesFragmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ClassicLinesFragmentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
