/*
 * Declares the one method a component uses to inject a NotificationBroadcastReceiver.
 */
package com.oblatro.lines;

public interface NotificationBroadcastReceiver_GeneratedInjector {
  void injectNotificationBroadcastReceiver(
      NotificationBroadcastReceiver notificationBroadcastReceiver);
}
