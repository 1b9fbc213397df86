package a.a.a;

import android.content.Context;
import android.widget.Toast;

/**
 * Stand-in for the toast library, which no registry serves: makes the platform's Toast.
 */
public final class b_2 {
    public static Toast a(Context context, CharSequence text, int duration) {
        return Toast.makeText(context, text, duration);
    }
}
