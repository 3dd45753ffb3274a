/*
 * Dagger factory that hands out the RemoteModelManager supplied by MlKitModule. It has no inputs
 * and no state, so create returns one shared instance, and get delegates to the static provide
 * method.
 */
package com.oblatro.lines.game.drawingcalculation.engine;

import com.google.mlkit.common.model.RemoteModelManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MlKitModule_ProvideRemoteModelManagerFactory implements Factory<RemoteModelManager> {
  @Override
  public RemoteModelManager get() {
    return provideRemoteModelManager();
  }

  public static MlKitModule_ProvideRemoteModelManagerFactory create() {
    // The holder class is loaded only when create first runs, which gives a lazily built shared
    // factory without locking.
    return InstanceHolder.INSTANCE;
  }

  public static RemoteModelManager provideRemoteModelManager() {
    // Throws if the module method returns null, since a provides method may not hand null to the
    // graph.
    return Preconditions.checkNotNullFromProvides(MlKitModule.INSTANCE.provideRemoteModelManager());
  }

  private static final class InstanceHolder {
    private static final MlKitModule_ProvideRemoteModelManagerFactory INSTANCE = new MlKitModule_ProvideRemoteModelManagerFactory();
  }
}
