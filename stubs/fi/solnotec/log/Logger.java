// Stand-in for the Orion360 SDK (not served by any registry): the SDK's log, written to android.util.Log.
package fi.solnotec.log;

import android.util.Log;

public class Logger {

    public static void logD(String tag, String message) {
        Log.d(tag, message);
    }

    public static void logW(String tag, String message) {
        Log.w(tag, message);
    }

    public static void logE(String tag, String message) {
        Log.e(tag, message);
    }
}
