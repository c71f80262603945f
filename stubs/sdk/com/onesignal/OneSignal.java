// Stand-in for the push service's SDK, 3.x calls (not rebuilt here). It keeps the handler that the
// app registers, so that a run can hand it an opened notification as the push server would.
package com.onesignal;

import android.content.Context;

public class OneSignal {
    public interface NotificationOpenedHandler {
        void notificationOpened(OSNotificationOpenResult result);
    }

    public enum OSInFocusDisplayOption { None, InAppAlert, Notification }

    static NotificationOpenedHandler openedHandler;

    public static Builder startInit(Context context) {
        return new Builder();
    }

    /** What the SDK does when the user taps a notification: the registered handler gets it. */
    public static void openNotification(OSNotificationOpenResult result) {
        if (openedHandler != null)
            openedHandler.notificationOpened(result);
    }

    public static class Builder {
        private NotificationOpenedHandler handler;

        public Builder setNotificationOpenedHandler(NotificationOpenedHandler handler) {
            this.handler = handler;
            return this;
        }

        public Builder inFocusDisplaying(OSInFocusDisplayOption option) {
            return this;
        }

        public void init() {
            openedHandler = handler;
        }
    }
}
