/*
 * Builds Lines1GameplayFragmentViewModel objects from an injected PuzzleEngine. Each get()
 * resolves the engine and constructs a new view model.
 */
package com.oblatro.lines.game.lines1;

import com.oblatro.lines.game.lines1.engine.PuzzleEngine;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Lines1GameplayFragmentViewModel_Factory implements Factory<Lines1GameplayFragmentViewModel> {
    private final Provider<PuzzleEngine> puzzleEngineProvider;

    public Lines1GameplayFragmentViewModel_Factory(Provider<PuzzleEngine> puzzleEngineProvider) {
        this.puzzleEngineProvider = puzzleEngineProvider;
    }

    @Override // javax.inject.Provider
    public Lines1GameplayFragmentViewModel get() {
        // Every call gives a new view model, paired with whatever engine the provider returns at
        // that moment.
        return newInstance(this.puzzleEngineProvider.get());
    }

    public static Lines1GameplayFragmentViewModel_Factory create(Provider<PuzzleEngine> puzzleEngineProvider) {
        return new Lines1GameplayFragmentViewModel_Factory(puzzleEngineProvider);
    }

    public static Lines1GameplayFragmentViewModel newInstance(PuzzleEngine puzzleEngine) {
        return new Lines1GameplayFragmentViewModel(puzzleEngine);
    }
}
