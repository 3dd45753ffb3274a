/*
 * Supplies MazeManPuzzleEngine instances for injection. The providers for Context,
 * MazeLayoutLoader and MazeSolver are captured at creation and queried afresh in each get(). Their
 * results go straight to the engine constructor through newInstance.
 */
package com.oblatro.lines.game.mazeman.engine;

import android.content.Context;

import com.oblatro.lines.game.mazeman.catalog.MazeLayoutLoader;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MazeManPuzzleEngine_Factory implements Factory<MazeManPuzzleEngine> {
  private final Provider<Context> contextProvider;

  private final Provider<MazeLayoutLoader> mazeLayoutLoaderProvider;

  private final Provider<MazeSolver> mazeSolverProvider;

  public MazeManPuzzleEngine_Factory(Provider<Context> contextProvider,
      Provider<MazeLayoutLoader> mazeLayoutLoaderProvider,
      Provider<MazeSolver> mazeSolverProvider) {
    this.contextProvider = contextProvider;
    this.mazeLayoutLoaderProvider = mazeLayoutLoaderProvider;
    this.mazeSolverProvider = mazeSolverProvider;
  }

  @Override
  public MazeManPuzzleEngine get() {
    // Dependencies are fetched on every call rather than cached here, so any sharing of the loader
    // or solver between engines is decided by the providers passed in, not by this factory.
    return newInstance(contextProvider.get(), mazeLayoutLoaderProvider.get(), mazeSolverProvider.get());
  }

  public static MazeManPuzzleEngine_Factory create(Provider<Context> contextProvider,
      Provider<MazeLayoutLoader> mazeLayoutLoaderProvider,
      Provider<MazeSolver> mazeSolverProvider) {
    return new MazeManPuzzleEngine_Factory(contextProvider, mazeLayoutLoaderProvider, mazeSolverProvider);
  }

  /**
   * Static entry used by get() and by callers that build the engine directly with resolved
   * dependencies.
   */
  public static MazeManPuzzleEngine newInstance(Context context, MazeLayoutLoader mazeLayoutLoader,
      MazeSolver mazeSolver) {
    return new MazeManPuzzleEngine(context, mazeLayoutLoader, mazeSolver);
  }
}
