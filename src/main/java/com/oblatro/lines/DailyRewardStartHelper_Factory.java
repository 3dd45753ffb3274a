/*
 * Creates DailyRewardStartHelper objects, which need no dependencies. One shared factory from the
 * lazily loaded InstanceHolder therefore serves every caller.
 */
package com.oblatro.lines;

import dagger.internal.Factory;

public final class DailyRewardStartHelper_Factory implements Factory<DailyRewardStartHelper> {
  @Override
  public DailyRewardStartHelper get() {
    // Each call builds a new helper, and nothing here caches it.
    return newInstance();
  }

  public static DailyRewardStartHelper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DailyRewardStartHelper newInstance() {
    return new DailyRewardStartHelper();
  }

  private static final class InstanceHolder {
    private static final DailyRewardStartHelper_Factory INSTANCE = new DailyRewardStartHelper_Factory();
  }
}
