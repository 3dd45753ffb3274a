/*
 * Creates SequenceGameplayFragmentViewModel instances for Dagger. get() pulls a
 * SequencePuzzleEngine from the injected provider and passes it to the view model's constructor,
 * so every get() yields a new view model.
 */
package com.oblatro.lines.game.sequence;

import com.oblatro.lines.game.sequence.engine.SequencePuzzleEngine;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SequenceGameplayFragmentViewModel_Factory implements Factory<SequenceGameplayFragmentViewModel> {
    /**
     * Resolved on each get(), so each new view model receives whatever engine this Provider hands
     * out at that moment.
     */
    private final Provider<SequencePuzzleEngine> puzzleEngineProvider;

    public SequenceGameplayFragmentViewModel_Factory(Provider<SequencePuzzleEngine> puzzleEngineProvider) {
        this.puzzleEngineProvider = puzzleEngineProvider;
    }

    @Override // javax.inject.Provider
    public SequenceGameplayFragmentViewModel get() {
        return newInstance(this.puzzleEngineProvider.get());
    }

    public static SequenceGameplayFragmentViewModel_Factory create(Provider<SequencePuzzleEngine> puzzleEngineProvider) {
        return new SequenceGameplayFragmentViewModel_Factory(puzzleEngineProvider);
    }

    /**
     * Calls the constructor directly; no null check is needed because a constructor cannot return
     * null.
     */
    public static SequenceGameplayFragmentViewModel newInstance(SequencePuzzleEngine puzzleEngine) {
        return new SequenceGameplayFragmentViewModel(puzzleEngine);
    }
}
