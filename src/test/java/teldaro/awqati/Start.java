package teldaro.awqati;

import android.app.Activity;
import android.content.Intent;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The start: runs the app as Android would, under Robolectric (the README's start command).
 * start.args: the screen to open (empty for the launcher), then steps separated by "|":
 * "tap id", "tap 'text'", "item id position", "type id text", "back", "wait millis".
 * It prints what each step opened or toasted, then the texts on the screen, and writes start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    @Test
    public void start() throws Exception {
        StandIn.start();
        // Robolectric's MediaPlayer plays only the sources it knows: each one lasts a second here.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        String[] steps = System.getProperty("start.args", "").split("\\|");
        String first = steps[0].trim();
        Driver app;
        if (first.isEmpty()) {
            app = Driver.launch();
        } else {
            Class<? extends Activity> screen = Class.forName("teldaro.awqati." + first).asSubclass(Activity.class);
            app = Driver.start(new Intent(RuntimeEnvironment.getApplication(), screen));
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
                case "back":
                    app.back();
                    break;
                case "wait":
                    app.waitFor(Long.parseLong(step[1]));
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
            System.out.println("  left the app: " + intent + (intent.getExtras() == null ? "" : " " + intent.getExtras()));
        app.outside.clear();
    }

    private static int id(String name) {
        int id = RuntimeEnvironment.getApplication().getResources().getIdentifier(name, "id", "teldaro.awqati");
        if (id == 0)
            throw new IllegalArgumentException("no view id " + name);
        return id;
    }
}
