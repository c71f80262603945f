/*
 * Sets up process-wide services when the application starts: the ads SDK, the image helper, an
 * analytics tracker held in static fields, and push notifications whose taps open a screen.
 * onCreate runs the setup once per process. MyNotificationOpenedHandler is registered there. It
 * reads each opened notification's payload and its additional JSON data, packs them into extras
 * with fs_ keys and starts the push activity. Other code can read the static tracker and analytics
 * fields only after onCreate has run.
 */
package teldaro.awqati;

import android.content.Context;
import android.content.Intent;
import android.support.multidex.MultiDexApplication;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.onesignal.OSNotificationOpenResult;
import com.onesignal.OneSignal;

import teldaro.awqati.thing.AndroidHelper;

import org.json.JSONObject;

/**
 * Extends MultiDexApplication so the app can load code split across more than one dex file.
 */
public class App extends MultiDexApplication {
    /**
     * Assigned in onCreate, so it is null until the application object has been created.
     */
    public static Tracker tracker;
    public static GoogleAnalytics analytics;

    @Override
    public void onCreate() {
        super.onCreate();

        MobileAds.initialize(this, "YOUR_ADMOB_APP_ID");
        AndroidHelper.init(this);
        analytics = GoogleAnalytics.getInstance(this); // Initialise de Analytics Object
        // The period is in seconds, so queued hits are sent every 1800 s, which is every 30
        // minutes.
        analytics.setLocalDispatchPeriod(1800);
        // Make it available to the whole application
        tracker = analytics.newTracker("YOUR_ANALYTICS_TRACKING_ID");
        // Uncaught exceptions, the advertising id and activity screen views all go through this
        // one tracker.
        tracker.enableExceptionReporting(true);
        tracker.enableAdvertisingIdCollection(true);
        tracker.enableAutoActivityTracking(true);
        // options fro onesignal push
        OneSignal.startInit(this).setNotificationOpenedHandler(
                new MyNotificationOpenedHandler(
                        this
                )
        ).inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification).init();
    }


    /**
     * An inner class, so each instance is tied to the App that created it; it keeps its own
     * Context to start activities from.
     */
    public class MyNotificationOpenedHandler implements OneSignal.NotificationOpenedHandler {

        private Context application;

        public MyNotificationOpenedHandler(Context con) {
            application=con;
        }

        @Override
        public void notificationOpened(OSNotificationOpenResult result) {

            // additionalData is the custom JSON sent with the notification; when it is absent,
            // nothing is started, so tapping a plain notification opens no screen from here.
            JSONObject data = result.notification.payload.additionalData;

            if (data != null) {
                // Defaults to a single space, not an empty string; it is replaced only by a
                // bigPicture that is not null.
                String imageUri=" ";
                try{
                    if (result.notification.payload.bigPicture!=null)
                        imageUri = result.notification.payload.bigPicture;
                }catch (Exception ignored){}
                // Missing keys fall back: go becomes "0", and link, button and pic_smol become
                // empty strings; the JSON key read for pic_smole is pic_smol.
                String go=data.optString("go", "0"),
                        link=data.optString("link", ""),
                        message=result.notification.payload.body,
                        title=result.notification.payload.title,button=data.optString("button", ""),
                        pic_smole=data.optString("pic_smol",""),
                        image_l=" ";
                // Example: a bigPicture of "a.jpg" (5 characters) is passed on, while "x" leaves
                // image_l as a single space.
                if (imageUri.length()>=5)
                    image_l=imageUri;

                Intent push = new Intent(application, teldaro.awqati.thing.push.class);
                // NEW_TASK is needed because startActivity is called on a non-Activity Context
                // here.
                push.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                // The receiving screen must read these same fs_ key names to get the values.
                push.putExtra("fs_message",message);
                push.putExtra("fs_imageUri",image_l);
                push.putExtra("fs_Go",go);
                push.putExtra("fs_link",link);
                push.putExtra("fs_title",title);
                push.putExtra("fs_button",button);
                push.putExtra("fs_pic_smol",pic_smole);
                application.startActivity(push);
            }
        }
    }
}
