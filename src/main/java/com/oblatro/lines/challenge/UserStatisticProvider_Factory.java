/*
 * Supplies UserStatisticProvider objects for Dagger: create returns one shared factory held in a
 * holder class that loads on first use, and each get call builds a new provider through
 * newInstance.
 */
package com.oblatro.lines.challenge;

import dagger.internal.Factory;

public final class UserStatisticProvider_Factory implements Factory<UserStatisticProvider> {
    @Override
    public UserStatisticProvider get() {
        return newInstance();
    }

    public static UserStatisticProvider_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static UserStatisticProvider newInstance() {
        return new UserStatisticProvider();
    }

    private static final class InstanceHolder {
        private static final UserStatisticProvider_Factory INSTANCE = new UserStatisticProvider_Factory();
    }
}
