/*
 * Injects the broadcast receiver once per instance, using the component reached through the
 * context passed to onReceive(). Subclasses must call super.onReceive() before touching injected
 * members.
 */
package com.oblatro.lines;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base of NotificationBroadcastReceiver, in place of the one Hilt generates.
 * Injects the receiver from the application's component on its first broadcast; the subclass
 * calls super.onReceive(context, intent) before it uses an injected member.
 */
public abstract class Hilt_NotificationBroadcastReceiver extends BroadcastReceiver {
  /**
   * Volatile so the unlocked check sees true only after another thread has finished injecting.
   */
  private volatile boolean injected = false;

  private final Object injectedLock = new Object();

  @CallSuper
  @Override
  public void onReceive(Context context, Intent intent) {
    inject(context);
  }

  protected void inject(Context context) {
    if (!injected) {
      // The lock plus the second check means concurrent broadcasts inject once between them.
      synchronized (injectedLock) {
        if (!injected) {
          ((NotificationBroadcastReceiver_GeneratedInjector) BroadcastReceiverComponentManager.generatedComponent(context)).injectNotificationBroadcastReceiver(UnsafeCasts.<NotificationBroadcastReceiver>unsafeCast(this));
          // Set after the call, so a failed injection leaves it false and the next broadcast tries
          // again.
          injected = true;
        }
      }
    }
  }
}
