/*
 * Dagger factory for DialogFragmentWatcher, which takes no dependencies; create hands out one
 * shared factory, and every get() constructs a new watcher.
 */
package com.oblatro.lines.utils;

import dagger.internal.Factory;

public final class DialogFragmentWatcher_Factory implements Factory<DialogFragmentWatcher> {
  @Override
  public DialogFragmentWatcher get() {
    return newInstance();
  }

  public static DialogFragmentWatcher_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DialogFragmentWatcher newInstance() {
    return new DialogFragmentWatcher();
  }

  /**
   * Nested holder, so the shared factory is created only when create first runs.
   */
  private static final class InstanceHolder {
    private static final DialogFragmentWatcher_Factory INSTANCE = new DialogFragmentWatcher_Factory();
  }
}
