/*
 * Builds PickerEquationPuzzleVariantFragmentViewModel instances for Dagger from four dependencies:
 * an Android Context, a Gson instance, a PuzzleDescriptionPathProvider and a VibrateCoordinator.
 * The factory keeps one provider for each dependency. On each get call it asks every provider for
 * a value and passes the results to newInstance in constructor order. The two create overloads
 * differ only in whether the incoming providers are javax.inject ones that must first be wrapped.
 */
package com.oblatro.lines.game.calculation2.variants;

import android.content.Context;

import com.google.gson.Gson;
import com.oblatro.lines.utils.android.VibrateCoordinator;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class PickerEquationPuzzleVariantFragmentViewModel_Factory implements Factory<PickerEquationPuzzleVariantFragmentViewModel> {
  /**
   * The fields hold providers rather than values, so each get call resolves its dependencies
   * again, following however each provider is scoped.
   */
  private final Provider<Context> contextProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<PuzzleDescriptionPathProvider> puzzleDescriptionPathProvider;

  private final Provider<VibrateCoordinator> vibrateCoordinatorProvider;

  public PickerEquationPuzzleVariantFragmentViewModel_Factory(Provider<Context> contextProvider,
      Provider<Gson> gsonProvider,
      Provider<PuzzleDescriptionPathProvider> puzzleDescriptionPathProvider,
      Provider<VibrateCoordinator> vibrateCoordinatorProvider) {
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
    this.puzzleDescriptionPathProvider = puzzleDescriptionPathProvider;
    this.vibrateCoordinatorProvider = vibrateCoordinatorProvider;
  }

  @Override
  public PickerEquationPuzzleVariantFragmentViewModel get() {
    // Arguments must follow the constructor's order: context, gson, path provider, then vibrate
    // coordinator. A new view model is built on every call.
    return newInstance(contextProvider.get(), gsonProvider.get(), puzzleDescriptionPathProvider.get(), vibrateCoordinatorProvider.get());
  }

  /**
   * Wraps each javax.inject provider with Providers.asDaggerProvider, so the stored fields always
   * have the Dagger provider type.
   */
  public static PickerEquationPuzzleVariantFragmentViewModel_Factory create(
      javax.inject.Provider<Context> contextProvider, javax.inject.Provider<Gson> gsonProvider,
      javax.inject.Provider<PuzzleDescriptionPathProvider> puzzleDescriptionPathProvider,
      javax.inject.Provider<VibrateCoordinator> vibrateCoordinatorProvider) {
    return new PickerEquationPuzzleVariantFragmentViewModel_Factory(Providers.asDaggerProvider(contextProvider), Providers.asDaggerProvider(gsonProvider), Providers.asDaggerProvider(puzzleDescriptionPathProvider), Providers.asDaggerProvider(vibrateCoordinatorProvider));
  }

  public static PickerEquationPuzzleVariantFragmentViewModel_Factory create(
      Provider<Context> contextProvider, Provider<Gson> gsonProvider,
      Provider<PuzzleDescriptionPathProvider> puzzleDescriptionPathProvider,
      Provider<VibrateCoordinator> vibrateCoordinatorProvider) {
    return new PickerEquationPuzzleVariantFragmentViewModel_Factory(contextProvider, gsonProvider, puzzleDescriptionPathProvider, vibrateCoordinatorProvider);
  }

  /**
   * Builds the view model directly from values already resolved, without going through the stored
   * providers.
   */
  public static PickerEquationPuzzleVariantFragmentViewModel newInstance(Context context, Gson gson,
      PuzzleDescriptionPathProvider puzzleDescriptionPathProvider,
      VibrateCoordinator vibrateCoordinator) {
    return new PickerEquationPuzzleVariantFragmentViewModel(context, gson, puzzleDescriptionPathProvider, vibrateCoordinator);
  }
}
