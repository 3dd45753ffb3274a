/*
 * Builds HowToPlayFragmentViewModel instances for Dagger. The constructor stores three providers,
 * and get() takes one value from each and passes them to newInstance, which calls the view model
 * constructor. The static create wraps a set of providers into a factory, and the static
 * newInstance builds a view model from values that are already resolved.
 */
package com.oblatro.lines.lines2.tutorial;

import com.oblatro.lines.Analytics;
import com.oblatro.lines.lines2.Lines2Coordinator;
import com.oblatro.lines.lines2.engine.Lines2PuzzleEngine;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HowToPlayFragmentViewModel_Factory implements Factory<HowToPlayFragmentViewModel> {
  private final Provider<Lines2Coordinator> lines2CoordinatorProvider;

  private final Provider<Lines2PuzzleEngine> puzzleEngineProvider;

  private final Provider<Analytics> analyticsProvider;

  public HowToPlayFragmentViewModel_Factory(
      Provider<Lines2Coordinator> lines2CoordinatorProvider,
      Provider<Lines2PuzzleEngine> puzzleEngineProvider, Provider<Analytics> analyticsProvider) {
    this.lines2CoordinatorProvider = lines2CoordinatorProvider;
    this.puzzleEngineProvider = puzzleEngineProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public HowToPlayFragmentViewModel get() {
    // Java evaluates arguments left to right, so the coordinator is fetched first, then the
    // engine, then analytics. If one get() throws, the later providers are not asked and no view
    // model is made. Each call constructs a new view model.
    return newInstance(lines2CoordinatorProvider.get(), puzzleEngineProvider.get(), analyticsProvider.get());
  }

  public static HowToPlayFragmentViewModel_Factory create(
      Provider<Lines2Coordinator> lines2CoordinatorProvider,
      Provider<Lines2PuzzleEngine> puzzleEngineProvider, Provider<Analytics> analyticsProvider) {
    return new HowToPlayFragmentViewModel_Factory(lines2CoordinatorProvider, puzzleEngineProvider, analyticsProvider);
  }

  public static HowToPlayFragmentViewModel newInstance(Lines2Coordinator lines2Coordinator,
      Lines2PuzzleEngine puzzleEngine, Analytics analytics) {
    // Arguments are positional, but their three types all differ. A reordering that disagrees with
    // the view model constructor therefore fails to compile rather than swapping values.
    return new HowToPlayFragmentViewModel(lines2Coordinator, puzzleEngine, analytics);
  }
}
