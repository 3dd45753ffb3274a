/*
 * Declares one method that fills in a NotificationBroadcastReceiver's injected members.
 */
package com.oblatro.lines.notification;

public interface NotificationBroadcastReceiver_GeneratedInjector {
  void injectNotificationBroadcastReceiver(NotificationBroadcastReceiver notificationBroadcastReceiver);
}
