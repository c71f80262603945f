/*
 * Turns a broadcast into a high-priority call-to-prayer notification that plays one of six bundled
 * audio files. onReceive reads the prayer time from the intent and the chosen sound index from the
 * "awqati" preferences, stores that index in AndroidHelper.azan_num, and passes both to
 * createNotification. On Android O and later the sound belongs to the notification channel, so all
 * six channels are registered on each call and the notification goes to the one matching the
 * index. On older versions the sound is set on the notification itself.
 */
package teldaro.awqati.thing;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import teldaro.awqati.MainActivity;
import teldaro.awqati.R;

import java.util.ArrayList;
import java.util.List;

public class MyReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

        // The broadcast must carry extras holding a "time_t" string; it is placed in both the
        // title and the body text.
        String azan_time = intent.getExtras().getString("time_t");
        // The saved index falls back to 0, the first sound, when nothing is stored; it must lie in
        // 0..5 because it indexes the six-entry sound and channel arrays below.
        AndroidHelper.azan_num = context.getSharedPreferences("awqati", Context.MODE_PRIVATE).getInt("azan2_num", 0);

        createNotification("آذان  " + azan_time, "حان الآن موعد آذان " + azan_time, context, AndroidHelper.azan_num);
    }

    /**
     * soun picks the raw resource and the channel ID by the same position: for soun 2 the sound is
     * R.raw.azan3 and the channel is "Azaan3".
     */
    void createNotification(String title, String desc, Context context, int soun) {

        int[] sounds = {R.raw.azan1, R.raw.azan2, R.raw.azan3, R.raw.azan4, R.raw.azan5, R.raw.azan6};
        // This URI is what the pre-O branch plays; on O and later the builder's sound is ignored
        // and the channel's own sound applies.
        Uri defaultSoundUri = Uri.parse("android.resource://" + context.getPackageName() + "/" + sounds[soun]);

        NotificationManager mNotifyManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationCompat.Builder mBuilder;

        String[] namess = {"Azaan1", "Azaan2", "Azaan3", "Azaan4", "Azaan5", "Azaan6"};

        // Notification channels exist only from API 26, so channel creation and the channel-aware
        // builder are kept inside this branch.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            List<NotificationChannel> list = new ArrayList<NotificationChannel>();
            list.clear();

            // the counter is advanced inside the channel name
            for (int i = 0; i < 6; ) {

                Uri yourNotificationSound = Uri.parse("android.resource://" + context.getApplicationContext().getPackageName() + "/" + sounds[i]);
                AudioAttributes att = new AudioAttributes.Builder()
                        .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                        .setLegacyStreamType(AudioManager.STREAM_ALARM)
                        .setUsage(AudioAttributes.USAGE_ALARM)
                        .build();
                // The ID argument namess[i] is evaluated before ++i runs, so the channel with ID
                // "Azaan1" gets display number 1, and the loop ends once i reaches 6.
                NotificationChannel notificationChannel = new NotificationChannel(namess[i],
                        "الآذان " + (++i), NotificationManager.IMPORTANCE_HIGH);
                notificationChannel.setDescription("أشعار تنبيه للآذان");
                notificationChannel.enableLights(true);
                notificationChannel.enableVibration(true);
                notificationChannel.setImportance(NotificationManager.IMPORTANCE_HIGH);

                notificationChannel.setSound(yourNotificationSound, att);
                // The channel asks to bypass Do Not Disturb, and the alarm usage and stream set
                // above send its sound through the alarm stream.
                notificationChannel.setBypassDnd(true);
                notificationChannel.canShowBadge();
                notificationChannel.setLightColor(Color.GREEN);
                notificationChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
                notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
                notificationChannel.setShowBadge(true);

                list.add(notificationChannel);
            }

            // All six channels are registered on each call so that every sound choice has a
            // channel. The system keeps a channel's sound once the channel exists, so registering
            // the same ID again does not change its sound.
            mNotifyManager.createNotificationChannels(list);

            // On these versions, posting to the channel at index soun is what decides which sound
            // is heard.
            mBuilder = new NotificationCompat.Builder(context, namess[soun]);
            Intent activity1 = new Intent(context, MainActivity.class);
            // These flags bring an existing MainActivity to the top when the notification is
            // tapped, instead of stacking a new copy.
            activity1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            PendingIntent pi = PendingIntent.getActivity(context, 0, activity1, 0);

            mBuilder.setContentTitle(title).setSmallIcon(R.drawable.ic_sol).setContentText(desc)
                    .setAutoCancel(true).setPriority(Notification.PRIORITY_HIGH).setSound(defaultSoundUri).setContentIntent(pi).setTicker(title).setVibrate(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
        } else {

            mBuilder = new NotificationCompat.Builder(context);

            Intent activity1 = new Intent(context, MainActivity.class);
            activity1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            PendingIntent pi = PendingIntent.getActivity(context, 0, activity1, 0);

            mBuilder.setContentTitle(title).setSmallIcon(android.R.drawable.ic_popup_reminder).setContentText(desc).setDefaults(Notification.DEFAULT_VIBRATE)
                    .setAutoCancel(true).setSound(defaultSoundUri).setContentIntent(pi).setTicker(title).setVibrate(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400}).setPriority(Notification.PRIORITY_HIGH);
        }

        // The fixed ID 333 means a new notification replaces an earlier one that is still showing.
        mNotifyManager.notify(333, mBuilder.build());
    }
}
