package teldaro.awqati;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

import com.nostra13.universalimageloader.core.ImageLoader;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

/**
 * Uses the app as a person would under Robolectric: starts a screen, taps, types and presses Back,
 * lets the main looper and background work finish, follows the screens that a tap opens, and
 * keeps the Intents that leave the app (browser, store, share). The tests and Start use it.
 */
public class Driver {
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    /** Intents that leave the app, in the order they were sent. */
    public final List<Intent> outside = new ArrayList<>();
    private int toastsSeen = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts().size();

    public static Driver start(Class<? extends Activity> screen) {
        return start(new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    public static Driver start(Intent intent) {
        // Robolectric's MediaPlayer plays only the sources it knows: here each one lasts a second,
        // as a device would play the app's sounds.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        Driver driver = new Driver();
        driver.open(intent);
        return driver.settle();
    }

    /** Starts the launcher activity of the manifest, as the home screen does. */
    public static Driver launch() {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(main, 0);
        return start(main.setClassName(info.activityInfo.packageName, info.activityInfo.name));
    }

    @SuppressWarnings("unchecked")
    public <T extends Activity> T current() {
        return stack.isEmpty() ? null : (T) stack.peek().get();
    }

    public Driver tap(int id) {
        find(id).performClick();
        return settle();
    }

    /** Taps the shown view whose text is exactly this, as on a dialog's button. */
    public Driver tapText(String text) {
        View view = findText(text);
        if (view == null)
            throw new AssertionError("nothing shows \"" + text + "\"");
        view.performClick();
        return settle();
    }

    /** Taps entry position of a list or grid; on a spinner, picks that entry. */
    public Driver item(int listId, int position) {
        AdapterView<?> list = find(listId);
        if (list instanceof android.widget.Spinner)
            list.setSelection(position);
        else
            list.performItemClick(list.getAdapter().getView(position, null, list), position, list.getItemIdAtPosition(position));
        return settle();
    }

    public Driver type(int id, String text) {
        ((TextView) find(id)).setText(text);
        return settle();
    }

    public Driver back() {
        View top = roots().get(roots().size() - 1);
        KeyEvent down = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        KeyEvent up = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK);
        if (current() != null && top == current().getWindow().getDecorView()) {
            current().dispatchKeyEvent(down);
            current().dispatchKeyEvent(up);
        } else {
            top.dispatchKeyEvent(down);
            top.dispatchKeyEvent(up);
        }
        return settle();
    }

    /** Lets this much time pass on the app's clock. */
    public Driver waitFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        return settle();
    }

    /** The view with this id in the topmost window, preferring one on screen (pages of a pager share ids). */
    @SuppressWarnings("unchecked")
    public <T extends View> T find(int id) {
        List<View> roots = roots();
        for (int i = roots.size() - 1; i >= 0; i--) {
            List<View> found = new ArrayList<>();
            collect(roots.get(i), id, found);
            for (View view : found)
                if (view.getGlobalVisibleRect(new android.graphics.Rect()))
                    return (T) view;
            if (!found.isEmpty())
                return (T) found.get(0);
        }
        throw new AssertionError("no view " + RuntimeEnvironment.getApplication().getResources().getResourceEntryName(id) + " on " + current());
    }

    /** Taps entry position of the list that the topmost dialog shows. */
    public Driver choose(int position) {
        List<View> roots = roots();
        AdapterView<?> list = firstList(roots.get(roots.size() - 1));
        list.performItemClick(list.getAdapter().getView(position, null, list), position, list.getItemIdAtPosition(position));
        return settle();
    }

    private static AdapterView<?> firstList(View view) {
        if (view instanceof AdapterView)
            return (AdapterView<?>) view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                AdapterView<?> list = firstList(((ViewGroup) view).getChildAt(i));
                if (list != null)
                    return list;
            }
        return null;
    }

    private static void collect(View view, int id, List<View> found) {
        if (view.getId() == id)
            found.add(view);
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                collect(((ViewGroup) view).getChildAt(i), id, found);
    }

    /** The texts that the screen shows, dialogs last. */
    public List<String> texts() {
        List<String> texts = new ArrayList<>();
        for (View root : roots())
            collect(root, texts);
        return texts;
    }

    public String text() {
        return String.join("\n", texts());
    }

    /** The toasts shown since the last call. */
    public List<String> toasts() {
        List<Toast> shown = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
        List<String> texts = new ArrayList<>();
        for (Toast toast : shown.subList(toastsSeen, shown.size())) {
            try {
                // Robolectric keeps a text toast's text in its shadow (the toast has no view).
                Field text = ShadowToast.class.getDeclaredField("text");
                text.setAccessible(true);
                texts.add(String.valueOf(text.get(Shadow.extract(toast))));
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        }
        toastsSeen = shown.size();
        return texts;
    }

    /** Runs the main looper and background work until nothing is left, following opened screens. */
    public Driver settle() {
        // Work that one piece of work hands on to another (a retry, a result that starts a
        // download) can take a moment to show, so the app counts as settled after five quiet rounds.
        for (int round = 0, quiet = 0; round < 1000 && quiet < 5; round++) {
            shadowOf(Looper.getMainLooper()).idle();
            boolean busy = waitForBackground();
            boolean moved = follow();
            if (busy || moved) {
                quiet = 0;
            } else {
                quiet++;
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                frame();
                sleep(20);
            }
        }
        return this;
    }

    /** What each frame's drawing does for scrolls and flings: every view moves its scroll on. */
    private void frame() {
        for (View root : roots())
            computeScroll(root);
    }

    private static void computeScroll(View view) {
        view.computeScroll();
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                computeScroll(((ViewGroup) view).getChildAt(i));
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    public void screenshot(File file) throws Exception {
        View decor = current().getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        for (View root : roots()) {
            int save = canvas.save();
            canvas.translate((bitmap.getWidth() - root.getWidth()) / 2f * (root == decor ? 0 : 1),
                    (bitmap.getHeight() - root.getHeight()) / 2f * (root == decor ? 0 : 1));
            root.draw(canvas);
            canvas.restoreToCount(save);
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private void open(Intent intent) {
        if (!stack.isEmpty())
            stack.peek().pause().stop();
        try {
            Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            stack.push(Robolectric.buildActivity(screen, intent).setup());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private boolean follow() {
        boolean moved = false;
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        for (Intent next = app.getNextStartedActivity(); next != null; next = app.getNextStartedActivity()) {
            moved = true;
            String pkg = RuntimeEnvironment.getApplication().getPackageName();
            if (next.getComponent() != null && pkg.equals(next.getComponent().getPackageName()))
                open(next);
            else if ("android.content.pm.action.REQUEST_PERMISSIONS".equals(next.getAction()))
                grant(next);
            else
                outside.add(next);
        }
        for (ActivityController<? extends Activity> controller : new ArrayList<>(stack)) {
            if (controller.get().isFinishing()) {
                moved = true;
                boolean wasTop = controller == stack.peek();
                stack.remove(controller);
                if (wasTop) {
                    controller.pause().stop().destroy();
                    if (!stack.isEmpty())
                        stack.peek().restart().resume();
                } else {
                    controller.destroy();
                }
            }
        }
        return moved;
    }

    /** The user allows what the screen asks for in the system's permission dialog. */
    private void grant(Intent request) {
        String[] names = request.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
        app().grantPermissions(names);
        int[] results = new int[names.length];
        Activity asking = current();
        asking.onRequestPermissionsResult(shadowOf(asking).getLastRequestedPermission().requestCode, names, results);
    }

    private static ShadowApplication app() {
        return shadowOf(RuntimeEnvironment.getApplication());
    }

    private static boolean waitForBackground() {
        ThreadPoolExecutor pool = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
        boolean busy = false;
        long end = System.currentTimeMillis() + 60000;
        while ((pool.getTaskCount() > pool.getCompletedTaskCount() || serialTaskRunning() || picturesLoading()) && System.currentTimeMillis() < end) {
            busy = true;
            sleep(10);
        }
        return busy;
    }

    /** Universal Image Loader fetches pictures on its own pools before it hands them to the screen. */
    private static boolean picturesLoading() {
        try {
            Field field = ImageLoader.class.getDeclaredField("engine");
            field.setAccessible(true);
            Object engine = field.get(ImageLoader.getInstance());
            for (String name : new String[]{"taskExecutor", "taskExecutorForCachedImages", "taskDistributor"}) {
                field = engine.getClass().getDeclaredField(name);
                field.setAccessible(true);
                ThreadPoolExecutor pool = (ThreadPoolExecutor) field.get(engine);
                if (pool != null && pool.getTaskCount() > pool.getCompletedTaskCount())
                    return true;
            }
            return false;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** A task of AsyncTask's serial executor is running from its hand-off to the pool on, before a pool thread counts it. */
    private static boolean serialTaskRunning() {
        try {
            Field active = AsyncTask.SERIAL_EXECUTOR.getClass().getDeclaredField("mActive");
            active.setAccessible(true);
            return active.get(AsyncTask.SERIAL_EXECUTOR) != null;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The windows on screen from bottom to top: the current screen, then its dialogs. */
    @SuppressWarnings("unchecked")
    private List<View> roots() {
        List<View> roots = new ArrayList<>();
        try {
            Field field = WindowManagerGlobal.class.getDeclaredField("mViews");
            field.setAccessible(true);
            for (View view : (List<View>) field.get(WindowManagerGlobal.getInstance()))
                if (view.isShown() && (current() == null || view.getContext() == current()
                        || view == current().getWindow().getDecorView() || contextOf(view) == current()))
                    roots.add(view);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        if (current() != null) {
            // the screen's own window lies under its dialogs, whenever each was added
            roots.remove(current().getWindow().getDecorView());
            roots.add(0, current().getWindow().getDecorView());
        }
        return roots;
    }

    private static Object contextOf(View view) {
        android.content.Context context = view.getContext();
        while (context instanceof android.content.ContextWrapper && !(context instanceof Activity))
            context = ((android.content.ContextWrapper) context).getBaseContext();
        return context;
    }

    private View findText(String text) {
        List<View> roots = roots();
        for (int i = roots.size() - 1; i >= 0; i--) {
            View view = findText(roots.get(i), text);
            if (view != null)
                return view;
        }
        return null;
    }

    private static View findText(View view, String text) {
        if (!view.isShown())
            return null;
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString()))
            return view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null)
                    return found;
            }
        return null;
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown())
            return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0)
                texts.add(text.toString().trim());
        }
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                collect(((ViewGroup) view).getChildAt(i), texts);
    }
}
