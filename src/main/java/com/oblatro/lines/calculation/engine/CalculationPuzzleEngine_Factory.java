/*
 * Creates CalculationPuzzleEngine objects from two providers, one for a Context and one for a
 * CalculationLevelProvider. get() asks each provider in turn and passes both results to
 * newInstance, which calls the constructor directly, so every get() returns a fresh engine.
 */
package com.oblatro.lines.calculation.engine;

import android.content.Context;

import com.oblatro.lines.calculation.level.CalculationLevelProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CalculationPuzzleEngine_Factory implements Factory<CalculationPuzzleEngine> {
  private final Provider<Context> contextProvider;

  private final Provider<CalculationLevelProvider> levelsProvider;

  public CalculationPuzzleEngine_Factory(Provider<Context> contextProvider,
      Provider<CalculationLevelProvider> levelsProvider) {
    this.contextProvider = contextProvider;
    this.levelsProvider = levelsProvider;
  }

  @Override
  public CalculationPuzzleEngine get() {
    // Java evaluates these arguments left to right, so the context is obtained before the level
    // provider, matching the constructor's parameter order.
    return newInstance(contextProvider.get(), levelsProvider.get());
  }

  public static CalculationPuzzleEngine_Factory create(Provider<Context> contextProvider,
      Provider<CalculationLevelProvider> levelsProvider) {
    return new CalculationPuzzleEngine_Factory(contextProvider, levelsProvider);
  }

  public static CalculationPuzzleEngine newInstance(Context context,
      CalculationLevelProvider levelsProvider) {
    return new CalculationPuzzleEngine(context, levelsProvider);
  }
}
