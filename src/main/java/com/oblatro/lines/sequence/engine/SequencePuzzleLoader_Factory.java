/*
 * Supplies SequencePuzzleLoader objects, which need no dependencies. The factory keeps no state,
 * so one instance is shared through a lazily initialized holder, and each get() call still
 * constructs a new loader.
 */
package com.oblatro.lines.sequence.engine;

import dagger.internal.Factory;

public final class SequencePuzzleLoader_Factory implements Factory<SequencePuzzleLoader> {
  @Override
  public SequencePuzzleLoader get() {
    return newInstance();
  }

  public static SequencePuzzleLoader_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SequencePuzzleLoader newInstance() {
    return new SequencePuzzleLoader();
  }

  private static final class InstanceHolder {
    private static final SequencePuzzleLoader_Factory INSTANCE = new SequencePuzzleLoader_Factory();
  }
}
