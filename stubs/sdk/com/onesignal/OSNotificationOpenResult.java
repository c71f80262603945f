// Stand-in for the push service's SDK (not rebuilt here): an opened notification.
package com.onesignal;

public class OSNotificationOpenResult {
    public OSNotification notification = new OSNotification();
}
