// Stand-in for the push service's SDK (not rebuilt here): a notification and its payload.
package com.onesignal;

public class OSNotification {
    public OSNotificationPayload payload = new OSNotificationPayload();
}
