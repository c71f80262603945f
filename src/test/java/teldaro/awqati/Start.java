package teldaro.awqati;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import java.io.File;
import java.util.List;

import com.onesignal.OSNotificationOpenResult;
import com.onesignal.OneSignal;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlarmManager;

/**
 * The start: runs the app as Android would, under Robolectric (the README's start command).
 * start.args: the screen to open (empty for the launcher; "MainActivity id_go=4" adds text extras
 * to its Intent), then steps separated by "|":
 * "tap id", "tap 'text'", "item id position", "type id text", "choose position" (an entry of
 * the dialog's list), "back", "wait millis", "push go;title;text;button" (an opened notification), "launch" (the app opened again).
 * It prints what each step opened or toasted, then the texts on the screen, and writes start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    @Test
    public void start() throws Exception {
        StandIn.start();
        // the phone it runs on has a compass, as most do
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_SENSOR_COMPASS, true);
        String[] steps = System.getProperty("start.args", "").split("\\|");
        String first = steps[0].trim();
        Driver app;
        if (first.isEmpty()) {
            app = Driver.launch();
        } else {
            // "MainActivity id_go=4": a screen, and the text extras its Intent carries
            String[] words = first.split("\\s+");
            Class<? extends Activity> screen = Class.forName("teldaro.awqati." + words[0]).asSubclass(Activity.class);
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
            for (int w = 1; w < words.length; w++)
                intent.putExtra(words[w].split("=")[0], words[w].split("=")[1]);
            app = Driver.start(intent);
        }
        report(app, "start " + (first.isEmpty() ? "(launcher)" : first));
        for (int i = 1; i < steps.length; i++) {
            String[] step = steps[i].trim().split("\\s+", 3);
            switch (step[0]) {
                case "tap":
                    if (step[1].startsWith("'"))
                        app.tapText(steps[i].trim().substring(4).replace("'", ""));
                    else
                        app.tap(id(step[1]));
                    break;
                case "item":
                    app.item(id(step[1]), Integer.parseInt(step[2]));
                    break;
                case "type":
                    app.type(id(step[1]), step.length > 2 ? step[2] : "");
                    break;
                case "choose":
                    app.choose(Integer.parseInt(step[1]));
                    break;
                case "push": {
                    // what the push server does: the stand-in hands the app an opened notification
                    String[] fields = steps[i].trim().substring(5).split(";", -1);
                    OSNotificationOpenResult opened = new OSNotificationOpenResult();
                    opened.notification.payload.additionalData = new JSONObject().put("go", fields[0]).put("button", fields[3]);
                    opened.notification.payload.title = fields[1];
                    opened.notification.payload.body = fields[2];
                    OneSignal.openNotification(opened);
                    app.settle();
                    break;
                }
                case "launch":
                    // the app opened again from the home screen
                    app = Driver.launch();
                    break;
                case "back":
                    app.back();
                    break;
                case "wait":
                    app.waitFor(Long.parseLong(step[1]));
                    // the alarms whose time passes meanwhile go off
                    waited += Long.parseLong(step[1]);
                    ShadowAlarmManager alarms = shadowOf((AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE));
                    for (ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
                         alarm != null && alarm.getTriggerAtMs() <= System.currentTimeMillis() + waited; alarm = alarms.peekNextScheduledAlarm())
                        alarms.fireAlarm(alarm);
                    app.settle();
                    break;
                default:
                    throw new IllegalArgumentException("unknown step: " + steps[i]);
            }
            report(app, steps[i].trim());
        }
        System.out.println("== screen: " + (app.current() == null ? "(the app closed)" : app.current().getClass().getName()));
        if (app.current() != null) {
            for (String text : app.texts())
                System.out.println(text);
            File png = new File(System.getProperty("start.png", "target/start.png")).getAbsoluteFile();
            app.screenshot(png);
            System.out.println("== picture: " + png);
        }
    }

    private static void report(Driver app, String step) {
        System.out.println("> " + step + (app.current() == null ? "" : "  [" + app.current().getClass().getSimpleName() + "]"));
        for (String toast : app.toasts())
            System.out.println("  toast: " + toast);
        for (Intent intent : app.outside)
            System.out.println("  left the app: " + intent.getAction() + (intent.getDataString() == null ? "" : " " + intent.getDataString())
                    + (intent.getPackage() == null ? "" : " (" + intent.getPackage() + ")") + (intent.getExtras() == null ? "" : " " + intent.getExtras()));
        app.outside.clear();
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> posted = shadowOf(manager).getAllNotifications();
        for (Notification notification : posted.subList(notificationsSeen, posted.size()))
            System.out.println("  notification: " + notification.extras.getCharSequence(Notification.EXTRA_TITLE) + " / " + notification.extras.getCharSequence(Notification.EXTRA_TEXT));
        notificationsSeen = posted.size();
    }

    private static int notificationsSeen;
    private static long waited;

    private static int id(String name) {
        int id = RuntimeEnvironment.getApplication().getResources().getIdentifier(name, "id", "teldaro.awqati");
        if (id == 0)
            throw new IllegalArgumentException("no view id " + name);
        return id;
    }
}
