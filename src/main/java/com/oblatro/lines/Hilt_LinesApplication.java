/*
 * Gives the application class a singleton component. componentManager holds a supplier that builds
 * it, generatedComponent() delegates to that manager, and onCreate() injects the application
 * before the superclass body runs.
 */
package com.oblatro.lines;

import android.app.Application;
import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base of LinesApplication, in place of the one Hilt generates. Builds the singleton component on
 * first use and injects the application before its own onCreate() runs.
 */
public abstract class Hilt_LinesApplication extends Application implements GeneratedComponentManagerHolder {
  private boolean injected = false;

  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
    @Override
    public Object get() {
      // The module is handed this application, so bindings that need the application context can
      // be satisfied.
      return DaggerLinesApplication_HiltComponents_SingletonC.builder()
          .applicationContextModule(new ApplicationContextModule(Hilt_LinesApplication.this))
          .build();
    }
  });

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  @CallSuper
  @Override
  public void onCreate() {
    // Injection comes first, so injected fields are ready when a subclass's onCreate() continues
    // after its super.onCreate() call.
    hiltInternalInject();
    super.onCreate();
  }

  protected void hiltInternalInject() {
    if (!injected) {
      // Setting the flag before the call keeps a repeated call from injecting twice.
      injected = true;
      ((LinesApplication_GeneratedInjector) generatedComponent()).injectLinesApplication(UnsafeCasts.<LinesApplication>unsafeCast(this));
    }
  }
}
