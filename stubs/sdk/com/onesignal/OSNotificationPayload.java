// Stand-in for the push service's SDK (not rebuilt here): the fields of a notification that the app reads.
package com.onesignal;

import org.json.JSONObject;

public class OSNotificationPayload {
    public JSONObject additionalData;
    public String bigPicture, body, title;
}
