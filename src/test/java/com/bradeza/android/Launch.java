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
 * activity), prints each screen's text on screen and writes a PNG of it, then takes the steps given as
 * -Dsteps='tap:Text;tap:Text#n;type:hint=text;slide:id=value;scroll;back;relaunch;wait:ms;link:URL;push:h|t|u;notification'
 * (-Dout=dir for the PNGs; -Dbounds=true prints every view on screen with its place instead of the text alone).
 * Run through main (README).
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
        settle();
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
            tap(find(arg, false));
        } else if (s.equals("back")) {
            List<View> w = windows(); // the topmost focusable window gets the key, as Android deals it: a dialog/popup
            int i = w.size() - 1;     // KEYCODE_BACK down+up, the activity's own window onBackPressed
            while (i > 0 && (((WindowManager.LayoutParams) w.get(i).getLayoutParams()).flags & WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE) != 0) i--;
            if (i > 0) for (int a = 0; a < 2; a++) w.get(i).dispatchKeyEvent(new KeyEvent(a, KeyEvent.KEYCODE_BACK));
            else top().onBackPressed();
        } else if (s.equals("scroll")) {
            View v = scrollable(top().getWindow().getDecorView());
            if (v == null) throw new AssertionError("nothing to scroll");
            if (v instanceof AbsListView) ((AbsListView) v).scrollListBy(v.getHeight());
            else v.scrollBy(0, v.getHeight());
        } else if (s.startsWith("type:")) {
            String[] kv = arg.split("=", 2);
            EditText e = (EditText) find(kv[0], true); e.requestFocus(); e.setText(kv[1]);
        } else if (s.startsWith("slide:")) {
            String[] kv = arg.split("=", 2);
            ((com.google.android.material.slider.Slider) find(kv[0], false)).setValue(Float.parseFloat(kv[1]));
        } else if (s.equals("relaunch")) { // the user closes the app (its activities end) and opens it again from the launcher
            stack.pop().pause().stop().destroy();
            while (!stack.isEmpty()) stack.pop().destroy();
            Backend.closeWindows(); // and their windows with them
            idle(1000); // ProcessLifecycleOwner sees the app stopped 700 ms after its last activity, so the next start counts
            Context app = RuntimeEnvironment.getApplication();
            start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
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

    /** Runs due work, follows started activities, closes finished ones, draws the windows until they are still. */
    void settle() throws Exception {
        frames();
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
        frames();
    }

    /** Draws the windows (into a throwaway bitmap) frame by frame as a device does, which moves DrawerLayout's and
     *  ViewPager's slides on, while any window changed (at most 100 frames) or a network answer is pending (5 s). */
    void frames() throws Exception {
        if (stack.isEmpty()) return;
        View d = top().getWindow().getDecorView();
        Canvas c = new Canvas(Bitmap.createBitmap(Math.max(1, d.getWidth()), Math.max(1, d.getHeight()), Bitmap.Config.ARGB_8888));
        long end = System.currentTimeMillis() + 5000;
        for (int n = 0; n < 100 || pending() && System.currentTimeMillis() < end; n++) {
            idle(16);
            boolean drawn = false;
            for (View w : windows()) if (w.isDirty()) { w.draw(c); drawn = true; }
            if (!drawn && !pending()) return;
            if (pending()) Thread.sleep(10);
        }
    }

    /** Whether the app's requests wait for a network answer (the filter counts them and cancels none). */
    static boolean pending() {
        int[] n = {0};
        com.bradeza.android.request.RequestManager.getRequestQueue().cancelAll(r -> n[0]++ < 0);
        return n[0] > 0;
    }

    /** A finger's tap at the centre of v's visible part, dealt to the topmost window there, as Android does. */
    void tap(View v) throws Exception {
        Rect r = rect(v), at = place(v.getRootView());
        int x = at.left + r.centerX(), y = at.top + r.centerY();
        List<View> ws = windows();
        View w = ws.get(ws.size() - 1);
        for (int i = ws.size() - 1; i > 0 && !place(w).contains(x, y); w = ws.get(--i)) // a modal window takes every touch
            if ((((WindowManager.LayoutParams) w.getLayoutParams()).flags & (WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)) == 0) break;
        at = place(w);
        long t = android.os.SystemClock.uptimeMillis();
        w.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x - at.left, y - at.top, 0));
        idle(50);
        w.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x - at.left, y - at.top, 0));
        idle(400); // the app's OneClickListener acts 300 ms after the tap
    }

    /** Where a window stands on the screen: Robolectric leaves other windows at 0,0, a device places them by gravity. */
    Rect place(View w) {
        View d = top().getWindow().getDecorView();
        WindowManager.LayoutParams lp = (WindowManager.LayoutParams) w.getLayoutParams();
        Rect r = new Rect(0, 0, d.getWidth(), d.getHeight());
        if (w != d) Gravity.apply(lp.gravity, w.getWidth(), w.getHeight(), new Rect(r), lp.x, lp.y, r);
        return r;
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

    /** The topmost list or scroll view on screen that can still scroll down (later children are drawn on top). */
    View scrollable(View v) {
        if (!onScreen(v)) return null;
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

    /** A TextView on screen (or EditText by hint) whose text or id name equals text, else contains it; the topmost
     *  first (top window first, later children are drawn on top). Text#n: the n-th from the left (icon-only cells). */
    View find(String text, boolean edit) {
        String[] tn = text.split("#(?=\\d+$)");
        List<View> exact = new ArrayList<>(), part = new ArrayList<>(), w = windows();
        for (int i = w.size() - 1; i >= 0; i--) find(w.get(i), tn[0], edit, exact, part);
        if (tn.length > 1) exact.sort(Comparator.comparingInt(v -> rect(v).left));
        int n = tn.length > 1 ? Integer.parseInt(tn[1]) - 1 : 0;
        if (exact.size() <= n && (n > 0 || part.isEmpty())) throw new AssertionError("not on screen: " + text);
        return exact.size() > n ? exact.get(n) : part.get(0);
    }

    void find(View v, String text, boolean edit, List<View> exact, List<View> part) {
        if (!onScreen(v)) return;
        if (v instanceof TextView && (!edit || v instanceof EditText)) {
            String s = String.valueOf(edit ? ((TextView) v).getHint() : ((TextView) v).getText());
            if (s.equals(text) || idName(v).equals(text)) exact.add(v);
            else if (s.contains(text)) part.add(v);
        } else if (!edit && idName(v).equals(text)) exact.add(v);
        if (v instanceof ViewGroup) for (List<View> c = reachable((ViewGroup) v); !c.isEmpty(); ) find(c.remove(c.size() - 1), text, edit, exact, part);
    }

    static Rect rect(View v) { Rect r = new Rect(); v.getGlobalVisibleRect(r); return r; }

    /** Visible and at least partly within its window (not an off-screen pager page). */
    static boolean onScreen(View v) { return v.getVisibility() == View.VISIBLE && v.getGlobalVisibleRect(new Rect()); }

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
            Rect r = place(w);
            c.save(); c.translate(r.left, r.top); w.draw(c); c.restore();
        }
        File f = new File(out, String.format("%02d.png", shots++));
        try (FileOutputStream o = new FileOutputStream(f)) { b.compress(Bitmap.CompressFormat.PNG, 100, o); }
        System.out.println("--- " + f);
    }

    void print(View v) {
        if (!onScreen(v)) return;
        String s = v instanceof TextView ? ((TextView) v).getText().toString() : "";
        if (Boolean.getBoolean("bounds")) // where no PNG is drawn: every view on screen with its place, to read sizes
            System.out.println("  " + rect(v).toShortString() + " " + v.getClass().getSimpleName() + " " + idName(v) + (v.isClickable() ? " (clickable) " : " ") + s);
        else if (v instanceof EditText) System.out.println("  [" + (s.isEmpty() ? ((EditText) v).getHint() : s) + "]");
        else if (!s.isEmpty()) System.out.println("  " + s + (v.isClickable() ? "  (button)" : ""));
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) print(((ViewGroup) v).getChildAt(i));
    }
}
