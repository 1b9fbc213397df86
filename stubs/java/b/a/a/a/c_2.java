package b.a.a.a;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the crash-reporting SDK's entry point, which no registry serves: a(...) starts each
 * kit it is given; g() gives the SDK's logger.
 */
public final class c_2 {
    public interface Kit {
        void start(Context context);
    }

    public static final class Logger {
        public void a(String tag, String message) {
            Log.d(tag, message);
        }
    }

    private static final Logger LOGGER = new Logger();

    public static void a(Context context, Kit... kits) {
        for (Kit kit : kits) {
            kit.start(context);
        }
    }

    public static Logger g() {
        return LOGGER;
    }
}
