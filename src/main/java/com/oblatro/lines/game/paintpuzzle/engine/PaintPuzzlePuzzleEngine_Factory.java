/*
 * Creates PaintPuzzlePuzzleEngine instances for Dagger, pairing a Context with a
 * PaintPuzzleLayoutLoader. Both are resolved from their Providers only when get() runs, so each
 * call builds a new engine together with whatever loader the loader Provider returns at that
 * moment.
 */
package com.oblatro.lines.game.paintpuzzle.engine;

import android.content.Context;

import com.oblatro.lines.game.paintpuzzle.catalog.PaintPuzzleLayoutLoader;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaintPuzzlePuzzleEngine_Factory implements Factory<PaintPuzzlePuzzleEngine> {
  private final Provider<Context> contextProvider;

  private final Provider<PaintPuzzleLayoutLoader> layoutLoaderProvider;

  public PaintPuzzlePuzzleEngine_Factory(Provider<Context> contextProvider,
      Provider<PaintPuzzleLayoutLoader> layoutLoaderProvider) {
    this.contextProvider = contextProvider;
    this.layoutLoaderProvider = layoutLoaderProvider;
  }

  @Override
  public PaintPuzzlePuzzleEngine get() {
    // Resolving the loader inside get() means the engine constructor receives a loader instance,
    // not its Provider, so the loader is obtained before the engine exists.
    return newInstance(contextProvider.get(), layoutLoaderProvider.get());
  }

  public static PaintPuzzlePuzzleEngine_Factory create(Provider<Context> contextProvider,
      Provider<PaintPuzzleLayoutLoader> layoutLoaderProvider) {
    return new PaintPuzzlePuzzleEngine_Factory(contextProvider, layoutLoaderProvider);
  }

  public static PaintPuzzlePuzzleEngine newInstance(Context context, PaintPuzzleLayoutLoader layoutLoader) {
    return new PaintPuzzlePuzzleEngine(context, layoutLoader);
  }
}
