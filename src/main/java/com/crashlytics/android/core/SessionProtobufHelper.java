/*
 * Serializes crash-session data into length-prefixed nested messages. Each public writer except
 * writeBeginSession opens one top-level field: 6 for user, 7 for app, 8 for OS, 9 for device and
 * 10 for event. writeBeginSession writes three bare fields with no tag or length around them.
 * Every framed message is produced in two passes over the same inputs. First a private size
 * overload with matching parameters computes the body length. Then the writer emits the tag and
 * that length, followed by the fields in the same order with the same omission rules. The event
 * nests deepest: field 3 holds the execution, attributes, importance and field4, and the execution
 * holds threads, the exception chain and two small fixed-layout messages. The class keeps no
 * mutable state beyond its two constant strings.
 */
package com.crashlytics.android.core;

import android.app.ActivityManager;

import io.fabric.sdk.android.Fabric;
import io.fabric.sdk.android.services.common.IdManager;

import java.util.List;
import java.util.Map;

// Writes report messages in protobuf wire format; every writer first emits the
// length computed by the matching size method.
class SessionProtobufHelper
{
    /**
     * SIGNAL_DEFAULT_BYTE_STRING is shared by both fields of the fixed field-3 message.
     * UNITY_PLATFORM_BYTE_STRING is written as field 8 only when field 9 is present.
     */
    private static final d_2 SIGNAL_DEFAULT_BYTE_STRING = d_2.a("0");
    private static final d_2 UNITY_PLATFORM_BYTE_STRING = d_2.a("Unity");
    
    /**
     * Size of the fixed message written in the block that follows tag 3 in the thread writer. Both
     * must change together.
     */
    private static int a() {
        return g.b(1, SIGNAL_DEFAULT_BYTE_STRING) + g.b(2, SIGNAL_DEFAULT_BYTE_STRING) + g.b(3, 0L);
    }
    
    /**
     * Must mirror the field-9 writer, field for field. Fields 4, 13 and 14 are counted only when
     * non-null because the writer skips them in that case.
     */
    private static int a(final int field3, final d_2 field4, final int field5, final long field6, final long field7, final boolean field10, final Map<IdManager.DeviceIdentifierType, String> attributes, final int field12, final d_2 field13, final d_2 field14) {
        // Each size helper pairs with one writer call. g.e goes with out.b (field 3 here), and g.d
        // with the int overload of out.a (fields 5 and 12). Changing a writer call means changing
        // its partner here.
        int size = g.e(3, field3) + ((field4 == null) ? 0 : g.b(4, field4)) + g.d(5, field5) + g.b(6, field6) + g.b(7, field7) + g.b(10, field10);
        if (attributes != null) {
            for (final Map.Entry<IdManager.DeviceIdentifierType, String> entry : attributes.entrySet()) {
                // An entry body is the key's protobufIndex as field 1 and its value text as field
                // 2.
                final int attributeSize = a(entry.getKey(), entry.getValue());
                // Each entry is a nested field-11 message. It costs its tag, the encoding of its
                // length, and the entry body.
                size += g.j(11) + g.l(attributeSize) + attributeSize;
            }
        }
        return size + g.d(12, field12) + ((field13 == null) ? 0 : g.b(13, field13)) + ((field14 == null) ? 0 : g.b(14, field14));
    }
    
    /**
     * Must produce exactly the length the field-10 writer emits, or the framing of everything
     * after it breaks. Field 6 counts only when log data exists.
     */
    private static int a(final long field1, final String field2, final au throwable, final Thread thread, final StackTraceElement[] stackTrace, final Thread[] otherThreads, final List<StackTraceElement[]> otherStackTraces, final int maxDepth, final Map<String, String> attributes, final ActivityManager.RunningAppProcessInfo processInfo, final int field4, final d_2 innerField3, final d_2 innerField4, final Float stateField1, final int stateField2, final boolean stateField3, final long stateField5, final long stateField6, final d_2 logData) {
        final int field1Size = g.b(1, field1);
        final int field2Size = g.b(2, d_2.a(field2));
        // field4 is passed both into the field-3 size here and into the state size below, because
        // the writer puts the same int into both nested messages.
        final int field3Size = a(throwable, thread, stackTrace, otherThreads, otherStackTraces, maxDepth, innerField3, innerField4, attributes, processInfo, field4);
        final int size = field1Size + field2Size + (g.j(3) + g.l(field3Size) + field3Size);
        // The state message is always present, even when every optional part of it is empty. Only
        // its Float can drop out.
        final int field5Size = a(stateField1, stateField2, stateField3, field4, stateField5, stateField6);
        final int sizeWithState = size + (g.j(5) + g.l(field5Size) + field5Size);
        if (logData != null) {
            final int field6Size = b(logData);
            return sizeWithState + (g.j(6) + g.l(field6Size) + field6Size);
        }
        return sizeWithState;
    }
    
    private static int a(final IdManager.DeviceIdentifierType key, final String value) {
        return g.e(1, key.protobufIndex) + g.b(2, d_2.a(value));
    }
    
    /**
     * Recurses through nested entries until depth reaches maxDepth. With maxDepth 8 and a chain of
     * 11, depths 1 to 8 are written and field 7 holds 3.
     */
    private static int a(final au throwable, final int depth, final int maxDepth) {
        // Field 1 is always written. Field 3 is added only when throwable.a is non-null.
        int size = g.b(1, d_2.a(throwable.b));
        final String field3Value = throwable.a;
        if (field3Value != null) {
            size += g.b(3, d_2.a(field3Value));
        }
        final StackTraceElement[] frames = throwable.c;
        for (int length = frames.length, i = 0; i < length; ++i) {
            // Exception frames are always sized with the flag set, because the writer passes true
            // for every frame under field 4.
            final int frameSize = a(frames[i], true);
            size += g.j(4) + g.l(frameSize) + frameSize;
        }
        au nested = throwable.d;
        if (nested != null) {
            // The top entry has depth 1, so the deepest entry written in full has depth equal to
            // maxDepth.
            if (depth < maxDepth) {
                final int nestedSize = a(nested, depth + 1, maxDepth);
                return size + (g.j(6) + g.l(nestedSize) + nestedSize);
            }
            // past the depth limit only the number of remaining nested entries is stored
            int skipped = 0;
            while (nested != null) {
                nested = nested.d;
                ++skipped;
            }
            // With maxDepth 8 and a chain of exactly 9 entries, the loop runs once and field 7
            // holds 1. A chain of 8 never gets here, because its eighth entry has no nested one.
            return size + g.d(7, skipped);
        }
        else {
            return size;
        }
    }
    
    private static int a(final au throwable, final Thread thread, final StackTraceElement[] stackTrace, final Thread[] otherThreads, final List<StackTraceElement[]> otherStackTraces, final int maxDepth, final d_2 innerField3, final d_2 innerField4) {
        // The current thread is sized with field 2 set to 4 and flagged frames. Other threads use
        // 0 and unflagged frames.
        final int threadSize = a(thread, stackTrace, 4, true);
        // The current thread always takes the first field-1 slot. Other threads follow in array
        // order.
        int size = g.j(1) + g.l(threadSize) + threadSize;
        // otherStackTraces is read by the same index as otherThreads. It must hold at least as
        // many entries, or get(i) throws.
        for (int length = otherThreads.length, i = 0; i < length; ++i) {
            final int otherThreadSize = a(otherThreads[i], otherStackTraces.get(i), 0, false);
            size += g.j(1) + g.l(otherThreadSize) + otherThreadSize;
        }
        // This must use the same starting depth 1 as the writer, or the recursion stops at a
        // different entry.
        final int throwableSize = a(throwable, 1, maxDepth);
        final int field3MessageSize = a();
        final int field4MessageSize = a(innerField3, innerField4);
        // The sum covers all thread entries, then the exception under field 2, then the constant
        // message and the innerField message. The writer emits the last two as fields 3 and 4, in
        // that order.
        return size + (g.j(2) + g.l(throwableSize) + throwableSize + (g.j(3) + g.l(field3MessageSize) + field3MessageSize) + (g.j(3) + g.l(field4MessageSize) + field4MessageSize));
    }
    
    /**
     * Null attributes and null processInfo add nothing, matching the writer.
     */
    private static int a(final au throwable, final Thread thread, final StackTraceElement[] stackTrace, final Thread[] otherThreads, final List<StackTraceElement[]> otherStackTraces, final int maxDepth, final d_2 innerField3, final d_2 innerField4, final Map<String, String> attributes, final ActivityManager.RunningAppProcessInfo processInfo, final int field4) {
        final int field1Size = a(throwable, thread, stackTrace, otherThreads, otherStackTraces, maxDepth, innerField3, innerField4);
        // The execution message is always present as field 1 of this message.
        int size = g.j(1) + g.l(field1Size) + field1Size;
        if (attributes != null) {
            for (final Map.Entry<String, String> entry : attributes.entrySet()) {
                final int attributeSize = a(entry.getKey(), entry.getValue());
                // Each string attribute becomes its own field-2 message with its own length.
                size += g.j(2) + g.l(attributeSize) + attributeSize;
            }
        }
        if (processInfo != null) {
            // true unless the process runs in the foreground (importance 100)
            size += g.b(3, processInfo.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND);
        }
        // field4 is always counted, zero included.
        return size + g.d(4, field4);
    }
    
    private static int a(final d_2 value) {
        return g.b(1, value);
    }
    
    private static int a(final d_2 innerField3, final d_2 innerField4) {
        // Fields 1 and 2 are always zero. innerField3 is always counted, and innerField4 only when
        // non-null.
        int size = g.b(1, 0L) + g.b(2, 0L) + g.b(3, innerField3);
        if (innerField4 != null) {
            size += g.b(4, innerField4);
        }
        return size;
    }
    
    /**
     * The parameter order differs from the field numbers: field5 is the second argument and
     * becomes the nested field-5 message.
     */
    private static int a(final d_2 field1, final d_2 field5, final d_2 field2, final d_2 field3, final d_2 field6, final int field10, final d_2 field9) {
        // Fields 1 to 3 are always present.
        final int size = g.b(1, field1) + g.b(2, field2) + g.b(3, field3);
        final int nestedSize = a(field5);
        // Field 6 is a plain top-level field, not nested like field 5.
        final int field6Size = g.b(6, field6);
        int total = size + (g.j(5) + g.l(nestedSize) + nestedSize + field6Size);
        if (field9 != null) {
            total = total + g.b(8, UNITY_PLATFORM_BYTE_STRING) + g.b(9, field9);
        }
        // Field 10 uses g.e, which pairs with out.b(10, ...) in writeSessionApp.
        return total + g.e(10, field10);
    }
    
    private static int a(final d_2 field2, final d_2 field3, final boolean field4) {
        // Field 1 is always the constant 3.
        return g.e(1, 3) + g.b(2, field2) + g.b(3, field3) + g.b(4, field4);
    }
    
    /**
     * A null Float omits field 1. Every other field is always present.
     */
    private static int a(final Float field1, final int field2, final boolean field3, final int field4, final long field5, final long field6) {
        int size = 0;
        if (field1 != null) {
            size += g.b(1, field1);
        }
        // Field 2 uses g.f, which pairs with out.c(2, ...) in the state writer. The remaining
        // fields use the same helpers as their out.a writes.
        return size + g.f(2, field2) + g.b(3, field3) + g.d(4, field4) + g.b(5, field5) + g.b(6, field6);
    }
    
    private static int a(final StackTraceElement frame, final boolean flagged) {
        // Field 1 carries the line number only for native frames, with negative values clamped to
        // 0. Field 2 joins class and method, for example "Foo.bar".
        int size = g.b(1, frame.isNativeMethod() ? Math.max(frame.getLineNumber(), 0) : 0L) + g.b(2, d_2.a(frame.getClassName() + "." + frame.getMethodName()));
        if (frame.getFileName() != null) {
            size += g.b(3, d_2.a(frame.getFileName()));
        }
        // Non-native frames add field 4 only for positive line numbers, so unknown lines leave it
        // out.
        if (!frame.isNativeMethod() && frame.getLineNumber() > 0) {
            // A line number of 12 adds field 4 with value 12. A line number of 0 or -1 adds
            // nothing.
            size += g.b(4, (long) frame.getLineNumber());
        }
        return size + g.d(5, flagged ? 2 : 0);
    }
    
    private static int a(final String key, final String value) {
        // A null value is counted as an empty string, the same as the attribute writer.
        return g.b(1, d_2.a(key)) + g.b(2, d_2.a((value == null) ? "" : value));
    }
    
    private static int a(final Thread thread, final StackTraceElement[] frames, final int field2, final boolean flagged) {
        // Thread name and the caller's int are always present. Each frame follows as a nested
        // field-3 message sized with the caller's flag.
        int size = g.b(1, d_2.a(thread.getName())) + g.d(2, field2);
        for (int length = frames.length, i = 0; i < length; ++i) {
            final int frameSize = a(frames[i], flagged);
            size += g.j(3) + g.l(frameSize) + frameSize;
        }
        return size;
    }
    
    /**
     * Passes null through, so callers can omit optional fields rather than writing empty bytes.
     */
    private static d_2 a(final String text) {
        return (text == null) ? null : d_2.a(text);
    }
    
    /**
     * The tag parameter lets the same frame layout appear as field 3 of a thread and field 4 of an
     * exception entry.
     */
    private static void a(final g out, final int tag, final StackTraceElement frame, final boolean flagged) throws Exception {
        out.g(tag, 2);
        // The length goes out before any field, so it must come from the same frame and flag that
        // the following writes use.
        out.k(a(frame, flagged));
        out.a(1, frame.isNativeMethod() ? Math.max(frame.getLineNumber(), 0) : 0L);
        out.a(2, d_2.a(frame.getClassName() + "." + frame.getMethodName()));
        if (frame.getFileName() != null) {
            out.a(3, d_2.a(frame.getFileName()));
        }
        if (!frame.isNativeMethod() && frame.getLineNumber() > 0) {
            out.a(4, (long) frame.getLineNumber());
        }
        out.a(5, flagged ? 4 : 0);
    }
    
    public static void writeSessionDevice(final g out, final int field3, final String field4Text, final int field5, final long field6, final long field7, final boolean field10, final Map<IdManager.DeviceIdentifierType, String> attributes, final int field12, final String field13Text, final String field14Text) throws Exception {
        // A null text gives a null field, which both the size and the writer below leave out.
        final d_2 field4 = a(field4Text);
        final d_2 field14 = a(field14Text);
        final d_2 field13 = a(field13Text);
        // Tag and length come first. The fields then follow in ascending number, with the field-11
        // entries placed between field 10 and field 12.
        out.g(9, 2);
        out.k(a(field3, field4, field5, field6, field7, field10, attributes, field12, field13, field14));
        out.b(3, field3);
        if (field4 != null) {
            out.a(4, field4);
        }
        out.a(5, field5);
        out.a(6, field6);
        out.a(7, field7);
        out.a(10, field10);
        for (final Map.Entry<IdManager.DeviceIdentifierType, String> entry : attributes.entrySet()) {
            // Each entry is framed on its own, so every field-11 entry carries its own length
            // inside field 9.
            out.g(11, 2);
            out.k(a(entry.getKey(), entry.getValue()));
            // The key's protobufIndex is the same number the size overload counted as field 1.
            out.b(1, entry.getKey().protobufIndex);
            out.a(2, d_2.a(entry.getValue()));
        }
        out.a(12, field12);
        if (field13 != null) {
            out.a(13, field13);
        }
        if (field14 != null) {
            out.a(14, field14);
        }
    }
    
    public static void writeSessionEvent(final g out, final long field1, final String field2, final au throwable, final Thread thread, final StackTraceElement[] stackTrace, final Thread[] otherThreads, final List<StackTraceElement[]> otherStackTraces, final Map<String, String> attributes, final aa logSource, final ActivityManager.RunningAppProcessInfo processInfo, final int field4, final String innerText3, final String innerText4, final Float stateField1, final int stateField2, final boolean stateField3, final long stateField5, final long stateField6) throws Exception {
        // innerText3 is required. innerText4 is stored with hyphens removed, so "ab-cd" becomes
        // "abcd", and its size is taken from the stripped bytes.
        final d_2 innerField3 = d_2.a(innerText3);
        d_2 innerField4;
        if (innerText4 == null) {
            innerField4 = null;
        }
        else {
            innerField4 = d_2.a(innerText4.replace("-", ""));
        }
        // Log data is read before the size is computed, because the event length includes field 6.
        final d_2 logData = logSource.a();
        if (logData == null) {
            Fabric.getLogger().d("CrashlyticsCore", "No log data to include with this event.");
        }
        // Called whether or not any log data was found.
        logSource.c();
        // Field 10 opens the event.
        out.g(10, 2);
        // The depth limit 8 must match the value passed to the writer below, or the length prefix
        // disagrees with the bytes.
        out.k(a(field1, field2, throwable, thread, stackTrace, otherThreads, otherStackTraces, 8, attributes, processInfo, field4, innerField3, innerField4, stateField1, stateField2, stateField3, stateField5, stateField6, logData));
        // Fields 1 and 2 are always present, so the size always counts them.
        out.a(1, field1);
        out.a(2, d_2.a(field2));
        // The nested writers run in the order the size method sums them: application-level field
        // 3, state field 5, then optional log field 6.
        a(out, throwable, thread, stackTrace, otherThreads, otherStackTraces, 8, innerField3, innerField4, attributes, processInfo, field4);
        // field4 appears again here as field 4 of the state message.
        a(out, stateField1, stateField2, stateField3, field4, stateField5, stateField6);
        // Writes nothing when logData is null, which agrees with the size computed above.
        a(out, logData);
    }
    
    /**
     * Called with tag 2 for the top entry and tag 6 for each nested one.
     */
    private static void a(final g out, final au throwable, final int depth, final int maxDepth, final int tag) throws Exception {
        out.g(tag, 2);
        // This length covers the entry and every nested entry beneath it, because the size method
        // recurses over the same chain.
        out.k(a(throwable, depth, maxDepth));
        out.a(1, d_2.a(throwable.b));
        final String field3Value = throwable.a;
        if (field3Value != null) {
            out.a(3, d_2.a(field3Value));
        }
        final StackTraceElement[] frames = throwable.c;
        for (int length = frames.length, i = 0; i < length; ++i) {
            a(out, 4, frames[i], true);
        }
        au nested = throwable.d;
        if (nested != null) {
            if (depth < maxDepth) {
                // Each nested entry goes out as tag 6 inside the previous entry's length, so the
                // chain becomes nested messages, not siblings.
                a(out, nested, depth + 1, maxDepth, 6);
            }
            else {
                int skipped = 0;
                while (nested != null) {
                    nested = nested.d;
                    ++skipped;
                }
                // Only the count is stored, so entries past maxDepth lose their fields and frames.
                out.a(7, skipped);
            }
        }
    }
    
    private static void a(final g out, final au throwable, final Thread thread, final StackTraceElement[] stackTrace, final Thread[] otherThreads, final List<StackTraceElement[]> otherStackTraces, final int maxDepth, final d_2 innerField3, final d_2 innerField4) throws Exception {
        out.g(1, 2);
        // Opens field 1 of the enclosing field-3 message.
        out.k(a(throwable, thread, stackTrace, otherThreads, otherStackTraces, maxDepth, innerField3, innerField4));
        // Written first, so readers find the current thread at index 0 of field 1, with its field
        // 2 set to 4.
        a(out, thread, stackTrace, 4, true);
        for (int length = otherThreads.length, i = 0; i < length; ++i) {
            // Other threads get 0 in field 2 and unflagged frames, the same values their size
            // used.
            a(out, otherThreads[i], otherStackTraces.get(i), 0, false);
        }
        // Depth starts at 1, so with maxDepth 8 at most eight entries are written.
        a(out, throwable, 1, maxDepth, 2);
        // The constant message uses the shared string for fields 1 and 2 and zero for field 3.
        out.g(3, 2);
        out.k(a());
        out.a(1, SIGNAL_DEFAULT_BYTE_STRING);
        out.a(2, SIGNAL_DEFAULT_BYTE_STRING);
        out.a(3, 0L);
        // Zeros in fields 1 and 2, innerField3 always, and innerField4 only when present.
        out.g(4, 2);
        out.k(a(innerField3, innerField4));
        out.a(1, 0L);
        out.a(2, 0L);
        out.a(3, innerField3);
        if (innerField4 != null) {
            out.a(4, innerField4);
        }
    }
    
    private static void a(final g out, final au throwable, final Thread thread, final StackTraceElement[] stackTrace, final Thread[] otherThreads, final List<StackTraceElement[]> otherStackTraces, final int maxDepth, final d_2 innerField3, final d_2 innerField4, final Map<String, String> attributes, final ActivityManager.RunningAppProcessInfo processInfo, final int field4) throws Exception {
        out.g(3, 2);
        out.k(a(throwable, thread, stackTrace, otherThreads, otherStackTraces, maxDepth, innerField3, innerField4, attributes, processInfo, field4));
        a(out, throwable, thread, stackTrace, otherThreads, otherStackTraces, maxDepth, innerField3, innerField4);
        // An empty map writes nothing, and the size loop adds nothing for it either.
        if (attributes != null && !attributes.isEmpty()) {
            a(out, attributes);
        }
        if (processInfo != null) {
            // A null processInfo leaves field 3 out entirely, not written as false.
            out.a(3, processInfo.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND);
        }
        // field4 is always written as the last field of this message.
        out.a(4, field4);
    }
    
    private static void a(final g out, final d_2 logData) throws Exception {
        if (logData != null) {
            out.g(6, 2);
            // The body holds the log bytes as its only field.
            out.k(b(logData));
            out.a(1, logData);
        }
    }
    
    private static void a(final g out, final Float field1, final int field2, final boolean field3, final int field4, final long field5, final long field6) throws Exception {
        out.g(5, 2);
        out.k(a(field1, field2, field3, field4, field5, field6));
        if (field1 != null) {
            out.a(1, field1);
        }
        // Field 2 goes through out.c, the writer paired with g.f in the size method.
        out.c(2, field2);
        out.a(3, field3);
        out.a(4, field4);
        out.a(5, field5);
        out.a(6, field6);
    }
    
    /**
     * The parameter order is swapped: text1 goes to field 1 and text2 to field 2. No tag or length
     * is written here.
     */
    public static void writeBeginSession(final g out, final String text2, final String text1, final long field3) throws Exception {
        out.a(1, d_2.a(text1));
        out.a(2, d_2.a(text2));
        out.a(3, field3);
    }
    
    /**
     * A null text1 is written as an empty string. text2 and text3 appear only when non-null, and
     * the size is computed inline with the same rules.
     */
    public static void writeSessionUser(final g out, final String text1, final String text2, final String text3) throws Exception {
        final d_2 field1 = d_2.a((text1 == null) ? "" : text1);
        final d_2 field2 = a(text2);
        final d_2 field3 = a(text3);
        // The size is summed inline using the same null checks as the writes below. a() returns
        // null for null text, so checking text2 and text3 matches checking field2 and field3.
        int size = g.b(1, field1);
        if (text2 != null) {
            size += g.b(2, field2);
        }
        if (text3 != null) {
            size += g.b(3, field3);
        }
        // Field 6 holds the user message.
        out.g(6, 2);
        out.k(size);
        out.a(1, field1);
        if (text2 != null) {
            out.a(2, field2);
        }
        if (text3 != null) {
            out.a(3, field3);
        }
    }
    
    public static void writeSessionApp(final g out, final String text1, final String text5, final String text2, final String text3, final String text6, final int field10, final String text9) throws Exception {
        // Every text except text9 is converted unconditionally, so each becomes a present field.
        final d_2 field1 = d_2.a(text1);
        final d_2 field5 = d_2.a(text5);
        final d_2 field2 = d_2.a(text2);
        final d_2 field3 = d_2.a(text3);
        final d_2 field6 = d_2.a(text6);
        d_2 field9 = null;
        if (text9 != null) {
            field9 = d_2.a(text9);
        }
        out.g(7, 2);
        // The size call takes arguments in the order field1, field5, field2, so the second one
        // becomes the nested entry, as here.
        out.k(a(field1, field5, field2, field3, field6, field10, field9));
        out.a(1, field1);
        out.a(2, field2);
        out.a(3, field3);
        // Field 5 is a nested message holding field5 as its only entry, sized the same way as in
        // the size method.
        out.g(5, 2);
        out.k(a(field5));
        out.a(1, field5);
        out.a(6, field6);
        // The "Unity" marker in field 8 is written only together with field 9.
        if (field9 != null) {
            out.a(8, UNITY_PLATFORM_BYTE_STRING);
            out.a(9, field9);
        }
        // Field 10 comes last, after the optional pair in fields 8 and 9.
        out.b(10, field10);
    }
    
    public static void writeSessionOS(final g out, final String text2, final String text3, final boolean field4) throws Exception {
        final d_2 field2 = d_2.a(text2);
        final d_2 field3 = d_2.a(text3);
        // Field 8 holds the OS message.
        out.g(8, 2);
        out.k(a(field2, field3, field4));
        // Field 1 is always 3, matching its size method.
        out.b(1, 3);
        out.a(2, field2);
        out.a(3, field3);
        out.a(4, field4);
    }
    
    private static void a(final g out, final Thread thread, final StackTraceElement[] frames, final int field2, final boolean flagged) throws Exception {
        out.g(1, 2);
        // Each thread is framed on its own, so repeated field-1 entries sit side by side in the
        // execution message.
        out.k(a(thread, frames, field2, flagged));
        out.a(1, d_2.a(thread.getName()));
        out.a(2, field2);
        for (int length = frames.length, i = 0; i < length; ++i) {
            // Tag 3 places frames inside the thread. Exception entries use tag 4 for the same
            // layout.
            a(out, 3, frames[i], flagged);
        }
    }
    
    /**
     * Null values are written as empty strings so the bytes match the size calculation.
     */
    private static void a(final g out, final Map<String, String> attributes) throws Exception {
        for (final Map.Entry<String, String> entry : attributes.entrySet()) {
            out.g(2, 2);
            // The String overload also maps a null value to empty, so this length matches the
            // bytes written below.
            out.k(a(entry.getKey(), entry.getValue()));
            out.a(1, d_2.a(entry.getKey()));
            final String value = entry.getValue();
            out.a(2, d_2.a((value == null) ? "" : value));
        }
    }
    
    /**
     * Size of the field-6 body, which holds the log bytes as its field 1.
     */
    private static int b(final d_2 value) {
        return g.b(1, value);
    }
}
