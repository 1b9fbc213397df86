package io.fabric.sdk.android;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the crash-reporting SDK's entry point, which no registry serves: with(...) starts
 * each kit it is given; getLogger() gives the SDK's logger.
 */
public final class Fabric {
    public interface Kit {
        void start(Context context);
    }

    public static final class Logger {
        public void d(String tag, String message) {
            Log.d(tag, message);
        }
    }

    private static final Logger LOGGER = new Logger();

    /**
     * with returns void here and only calls start on each kit in turn, while the real Fabric.with
     * returns the Fabric instance.
     */
    public static void with(Context context, Kit... kits) {
        for (Kit kit : kits) {
            kit.start(context);
        }
    }

    public static Logger getLogger() {
        return LOGGER;
    }
}
