package com.bradeza.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Service;
import android.content.*;
import android.graphics.*;
import android.os.Looper;
import android.view.*;
import android.widget.*;
import java.io.*;
import java.time.Duration;
import java.util.*;
import org.junit.Test;
import org.junit.runner.*;
import org.junit.runner.notification.Failure;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.*;
import org.robolectric.shadows.ShadowToast;

/**
 * The start, as the host would do it: boots Robolectric with the app's manifest (SNAApplication, then the launcher
 * activity), prints each screen's visible text and writes a PNG of it, then takes the steps given as
 * -Dsteps='tap:Text;type:hint=text;scroll;back;wait:ms' (-Dout=dir for the PNGs). Run through main (README).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {
    public static void main(String[] args) {
        // Robolectric's native graphics (for the PNGs) exist for x86_64 Linux only: elsewhere print the text alone
        boolean png = System.getProperty("os.arch").matches("amd64|x86_64");
        Result r = JUnitCore.runClasses(png ? Launch.class : TextOnly.class);
        for (Failure f : r.getFailures()) System.out.println("FAIL " + f.getTrace());
        System.exit(r.wasSuccessful() ? 0 : 1);
    }

    @GraphicsMode(GraphicsMode.Mode.LEGACY)
    public static class TextOnly extends Launch {}

    final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    final File out = new File(System.getProperty("out", "target/screens"));
    int shots; Toast lastToast;

    @Test
    public void run() throws Exception {
        out.mkdirs();
        Backend.start();
        Host.installProviders();
        Context app = RuntimeEnvironment.getApplication();
        start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        screen("start");
        for (String s : System.getProperty("steps", "").split(";(?=\\s*[a-z]+(:|\\s*;|\\s*$))")) { // a link's own ';' stays
            if (s.isBlank()) continue;
            step(s.trim());
            if (stack.isEmpty()) { System.out.println("=== " + s + ": app closed"); return; }
            screen(s.trim());
        }
    }

    void step(String s) throws Exception {
        String arg = s.substring(s.indexOf(':') + 1);
        if (s.startsWith("tap:")) {
            View v = find(arg, false);
            while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
            v.performClick();
        } else if (s.equals("back")) {
            List<View> w = windows(); // a dialog/popup gets KEYCODE_BACK down+up, else the activity onBackPressed
            if (w.size() > 1) for (int a = 0; a < 2; a++) w.get(w.size() - 1).dispatchKeyEvent(new KeyEvent(a, KeyEvent.KEYCODE_BACK));
            else top().onBackPressed();
        } else if (s.equals("scroll")) {
            View v = scrollable(top().getWindow().getDecorView());
            if (v == null) throw new AssertionError("nothing to scroll");
            if (v instanceof AbsListView) ((AbsListView) v).scrollListBy(v.getHeight());
            else v.scrollBy(0, v.getHeight());
        } else if (s.startsWith("type:")) {
            String[] kv = arg.split("=", 2);
            EditText e = (EditText) find(kv[0], true); e.requestFocus(); e.setText(kv[1]);
        } else if (s.startsWith("wait:")) {
            long end = System.currentTimeMillis() + Long.parseLong(arg);
            while (System.currentTimeMillis() < end) { idle(100); Thread.sleep(100); }
        } else if (s.startsWith("link:")) { // a site link tapped outside the app, as Android hands it over
            start(new Intent(Intent.ACTION_VIEW, android.net.Uri.parse(arg)).addCategory(Intent.CATEGORY_BROWSABLE));
        } else if (s.startsWith("push:")) { // header|text|custom data, as GCM hands a push to the app
            String[] p = arg.split("\\|", 3);
            android.app.Notification old = newest();
            Context app = RuntimeEnvironment.getApplication();
            app.sendBroadcast(new Intent("com.google.android.c2dm.intent.RECEIVE").setPackage(app.getPackageName())
                    .putExtra("header", p[0]).putExtra("title", p[1]).putExtra("u", p[2]));
            for (long end = System.currentTimeMillis() + 20000; newest() == old && System.currentTimeMillis() < end; Thread.sleep(100)) idle(100);
            android.app.Notification n = newest();
            System.out.println(n == old ? "[no notification shown]" : "[notification shown] " + n.extras.getCharSequence(android.app.Notification.EXTRA_TITLE) + " / " + n.extras.getCharSequence(android.app.Notification.EXTRA_TEXT));
        } else if (s.equals("notification")) { // the user taps the newest notification
            if (newest() == null) throw new AssertionError("no notification");
            newest().contentIntent.send();
        } else throw new AssertionError("unknown step " + s);
        settle();
    }

    /** Runs due work, follows started activities, closes finished ones. */
    void settle() throws Exception {
        idle(0);
        for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) start(next);
        while (!stack.isEmpty() && top().isFinishing()) {
            ActivityController<? extends Activity> done = stack.pop().pause().stop().destroy();
            if (!stack.isEmpty()) {
                stack.peek().restart();
                // an activity started for a result hands it back to its caller
                try { shadowOf(top()).receiveResult(done.getIntent(), shadowOf(done.get()).getResultCode(), shadowOf(done.get()).getResultIntent()); } catch (RuntimeException e) { if (!String.valueOf(e.getMessage()).startsWith("No intent matches")) throw e; }
                stack.peek().resume().topActivityResumed(true);
            }
            idle(0);
        }
    }

    void start(Intent i) throws Exception {
        ComponentName c = i.getComponent() != null ? i.getComponent() : i.resolveActivity(RuntimeEnvironment.getApplication().getPackageManager());
        if (c == null) { System.out.println("[external intent, not started] " + i); return; }
        if (toTop(c, i)) return;
        if (!stack.isEmpty()) stack.peek().pause().stop();
        stack.push(Robolectric.buildActivity(Class.forName(c.getClassName()).asSubclass(Activity.class), i).setup());
        idle(0);
    }

    /** A running singleTask activity gets the intent through onNewIntent and comes to the top (those above it close). */
    boolean toTop(ComponentName c, Intent i) throws Exception {
        if (RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(c, 0).launchMode != android.content.pm.ActivityInfo.LAUNCH_SINGLE_TASK) return false;
        ActivityController<? extends Activity> t = stack.stream().filter(a -> a.get().getComponentName().equals(c)).findFirst().orElse(null);
        if (t == null) return false;
        if (t == stack.peek()) t.pause();
        else { stack.pop().pause().stop().destroy(); while (stack.peek() != t) stack.pop().destroy(); t.restart(); }
        t.newIntent(i).resume().topActivityResumed(true);
        idle(0);
        return true;
    }

    /** The notification posted last, or null. */
    android.app.Notification newest() {
        return shadowOf((android.app.NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE))
                .getAllNotifications().stream().max(Comparator.comparingLong(n -> n.when)).orElse(null);
    }

    /** The topmost visible list or scroll view that can still scroll down (later children are drawn on top). */
    View scrollable(View v) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if ((v instanceof AbsListView || v instanceof ScrollView || v instanceof androidx.recyclerview.widget.RecyclerView
                || v instanceof androidx.core.widget.NestedScrollView) && v.canScrollVertically(1)) return v;
        if (v instanceof ViewGroup) for (List<View> c = reachable((ViewGroup) v); !c.isEmpty(); c.remove(c.size() - 1)) {
            View s = scrollable(c.get(c.size() - 1));
            if (s != null) return s;
        }
        return null;
    }

    Activity top() { return stack.peek().get(); }
    void idle(long ms) throws Exception { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms)); services(); }

    final Map<String, ServiceController<? extends Service>> services = new HashMap<>();

    /** Runs the services the app starts and stops, as the system would (Robolectric only records the intents). */
    void services() throws Exception {
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService()) != null; ) {
            ServiceController<? extends Service> s = i.getComponent() == null ? null : services.remove(i.getComponent().getClassName());
            if (s != null) s.destroy();
        }
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
            if (i.getComponent() == null) { System.out.println("[implicit service intent, not started] " + i); continue; }
            String name = i.getComponent().getClassName();
            if (!services.containsKey(name)) services.put(name, Robolectric.buildService(Class.forName(name).asSubclass(Service.class), i).create());
            services.get(name).withIntent(i).startCommand(0, 1);
        }
        services.values().removeIf(s -> shadowOf(s.get()).isStoppedBySelf() && s.destroy() != null);
    }

    /** The top activity's window, then any other showing window (dialogs, popups) above it. */
    List<View> windows() {
        List<View> w = new ArrayList<>(List.of(top().getWindow().getDecorView())), decors = new ArrayList<>();
        for (ActivityController<? extends Activity> a : stack) decors.add(a.get().getWindow().getDecorView());
        for (View v : WindowManagerGlobal.getInstance().getWindowViews()) if (!decors.contains(v) && v.isShown()) w.add(v);
        return w;
    }

    /** A visible TextView (or EditText by hint) whose text or id name equals text, else contains it; topmost window first. */
    View find(String text, boolean edit) {
        View[] best = new View[2];
        List<View> w = windows();
        for (int i = w.size() - 1; i >= 0; i--) find(w.get(i), text, edit, best);
        if (best[0] == null && best[1] == null) throw new AssertionError("not on screen: " + text);
        return best[0] != null ? best[0] : best[1];
    }

    void find(View v, String text, boolean edit, View[] best) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && (!edit || v instanceof EditText)) {
            String s = String.valueOf(edit ? ((TextView) v).getHint() : ((TextView) v).getText());
            if (best[0] == null && (s.equals(text) || idName(v).equals(text))) best[0] = v;
            else if (best[1] == null && s.contains(text)) best[1] = v;
        } else if (!edit && best[0] == null && idName(v).equals(text)) best[0] = v;
        if (v instanceof ViewGroup) for (View c : reachable((ViewGroup) v)) find(c, text, edit, best);
    }

    /** A group's children a user can reach: an open drawer covers the rest of its DrawerLayout. */
    static List<View> reachable(ViewGroup g) {
        List<View> all = new ArrayList<>(), open = new ArrayList<>();
        for (int i = 0; i < g.getChildCount(); i++) all.add(g.getChildAt(i));
        if (g instanceof androidx.drawerlayout.widget.DrawerLayout) for (View c : all)
            if (((androidx.drawerlayout.widget.DrawerLayout.LayoutParams) c.getLayoutParams()).gravity != Gravity.NO_GRAVITY
                    && ((androidx.drawerlayout.widget.DrawerLayout) g).isDrawerVisible(c)) open.add(c);
        return open.isEmpty() ? all : open;
    }

    static String idName(View v) {
        try { return v.getId() == View.NO_ID ? "" : v.getResources().getResourceEntryName(v.getId()); } catch (RuntimeException e) { return ""; }
    }

    void screen(String label) throws Exception {
        idle(0);
        System.out.println("=== " + label + " [" + top().getClass().getSimpleName() + "]");
        for (View w : windows()) print(w);
        Toast t = ShadowToast.getLatestToast();
        if (t != null && t != lastToast) System.out.println("  toast: " + ShadowToast.getTextOfLatestToast());
        lastToast = t;
        if (getClass() != Launch.class) return;
        View d = top().getWindow().getDecorView();
        Bitmap b = Bitmap.createBitmap(d.getWidth(), d.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        for (View w : windows()) {
            WindowManager.LayoutParams lp = (WindowManager.LayoutParams) w.getLayoutParams();
            if (w != d && (lp.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) c.drawColor(Color.argb((int) (lp.dimAmount * 255), 0, 0, 0));
            Rect r = new Rect(); // Robolectric leaves other windows at 0,0: place them by their gravity
            if (w != d) Gravity.apply(lp.gravity, w.getWidth(), w.getHeight(), new Rect(0, 0, b.getWidth(), b.getHeight()), lp.x, lp.y, r);
            c.save(); c.translate(r.left, r.top); w.draw(c); c.restore();
        }
        File f = new File(out, String.format("%02d.png", shots++));
        try (FileOutputStream o = new FileOutputStream(f)) { b.compress(Bitmap.CompressFormat.PNG, 100, o); }
        System.out.println("--- " + f);
    }

    void print(View v) {
        if (v.getVisibility() != View.VISIBLE) return;
        String s = v instanceof TextView ? ((TextView) v).getText().toString() : "";
        if (v instanceof EditText) System.out.println("  [" + (s.isEmpty() ? ((EditText) v).getHint() : s) + "]");
        else if (!s.isEmpty()) System.out.println("  " + s + (v.isClickable() ? "  (button)" : ""));
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) print(((ViewGroup) v).getChildAt(i));
    }
}
