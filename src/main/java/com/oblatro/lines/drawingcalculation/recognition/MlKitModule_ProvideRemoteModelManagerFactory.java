/*
 * Supplies the RemoteModelManager from the MlKitModule's INSTANCE, and create() hands back one
 * shared factory object kept in a nested holder class.
 */
package com.oblatro.lines.drawingcalculation.recognition;

import com.google.mlkit.common.model.RemoteModelManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MlKitModule_ProvideRemoteModelManagerFactory implements Factory<RemoteModelManager> {
  @Override
  public RemoteModelManager get() {
    return provideRemoteModelManager();
  }

  public static MlKitModule_ProvideRemoteModelManagerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RemoteModelManager provideRemoteModelManager() {
    // Throws NullPointerException if the module method returns null, so callers never receive
    // null.
    return Preconditions.checkNotNullFromProvides(MlKitModule.INSTANCE.provideRemoteModelManager());
  }

  /**
   * The JVM initializes this holder only on the first create() call, and runs that initialization
   * once even under concurrent calls.
   */
  private static final class InstanceHolder {
    private static final MlKitModule_ProvideRemoteModelManagerFactory INSTANCE = new MlKitModule_ProvideRemoteModelManagerFactory();
  }
}
