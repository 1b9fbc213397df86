/*
 * Checks the protobuf bytes produced by SessionProtobufHelper by parsing them back with
 * UnknownFieldSet, which needs no schema. message() parses each nested body and compares its
 * reserialized bytes with the input, so a length prefix that disagrees with its content fails the
 * test. at() walks field numbers down through nested messages using message(). event() builds one
 * full session event from fixed inputs: a single attribute with a null value, a log source on a
 * file named missing.log, and a null process info. The tests cover an uncaught exception in the
 * running app, the eight-entry cause limit, omission of null optional texts, and length checks
 * across a nested event.
 */
package com.crashlytics.android.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.google.protobuf.ByteString;
import com.google.protobuf.UnknownFieldSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.lannelia.weather.main.MainActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class CrashReportTest {
    /** Parses a message and checks that it is exactly the bytes given, so every length prefix fits. */
    private static UnknownFieldSet message(ByteString bytes) throws Exception {
        UnknownFieldSet fields = UnknownFieldSet.parseFrom(bytes);
        // A body that is cut short or runs long either fails to parse or compares unequal here.
        assertEquals(bytes, fields.toByteString());
        return fields;
    }

    /** The first length-delimited value of each field along the path, parsed as a message. */
    private static UnknownFieldSet at(UnknownFieldSet fields, int... path) throws Exception {
        for (int field : path) {
            // Only the first occurrence of each field is followed. Repeated fields such as threads
            // must be read through getLengthDelimitedList directly.
            fields = message(fields.getField(field).getLengthDelimitedList().get(0));
        }
        return fields;
    }

    private static String text(UnknownFieldSet fields, int field) {
        return fields.getField(field).getLengthDelimitedList().get(0).toStringUtf8();
    }

    private static ByteString event(Throwable throwable, Thread[] others, List<StackTraceElement[]> otherStacks) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        g out = new g(bytes);
        // "ab-cd" exercises hyphen stripping. The state values 0.5f, 2, true, 3L and 4L give the
        // last test something to read back.
        SessionProtobufHelper.writeSessionEvent(out, 1L, "crash", new au(throwable), Thread.currentThread(), throwable.getStackTrace(), others, otherStacks,
                Collections.singletonMap("key", null), new aa(new File("missing.log")), null, 1, "build", "ab-cd",
                0.5f, 2, true, 3L, 4L);
        out.flush();
        return ByteString.copyFrom(bytes.toByteArray());
    }

    @Test
    public void anUncaughtExceptionLeavesAReport() throws Exception {
        Robolectric.buildActivity(MainActivity.class).setup();
        Application app = RuntimeEnvironment.getApplication();
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        AtomicReference<Throwable> handedOn = new AtomicReference<>();
        try {
            // The recorder is installed before app.onCreate(), and the assertion below requires
            // the worker's exception to still reach it after startup.
            Thread.setDefaultUncaughtExceptionHandler((thread, throwable) -> handedOn.set(throwable));
            app.onCreate();
            Thread worker = new Thread(() -> {
                throw new IllegalStateException("no weather today");
            }, "weather-worker");
            worker.start();
            worker.join();
        } finally {
            // Restoring in finally keeps later tests from inheriting the recorder.
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
        assertEquals("no weather today", handedOn.get().getMessage());
        // Exactly one .cls file must appear under crash-reports in the app's files directory.
        File[] reports = new File(app.getFilesDir(), "crash-reports").listFiles((dir, name) -> name.endsWith(".cls"));
        assertEquals(1, reports.length);
        UnknownFieldSet report = UnknownFieldSet.parseFrom(Files.readAllBytes(reports[0].toPath()));
        assertEquals(app.getPackageName(), text(at(report, 7), 1));
        // Path 10, 3, 1 goes from the event to the field-3 message to the execution.
        UnknownFieldSet execution = at(report, 10, 3, 1);
        // The first field-1 entry is the thread being reported, here the worker that threw.
        assertEquals("weather-worker", text(at(execution, 1), 1));
        assertEquals("java.lang.IllegalStateException", text(at(execution, 2), 1));
        assertEquals("no weather today", text(at(execution, 2), 3));
    }

    @Test
    public void aCauseChainDeeperThanEightKeepsOnlyTheSkippedCount() throws Exception {
        Throwable chain = new RuntimeException("11");
        // Each message names its depth, from the outermost "1" down to the innermost "11".
        for (int i = 10; i >= 1; i--) {
            chain = new RuntimeException(String.valueOf(i), chain);
        }
        // Path 10, 3, 1, 2 reaches the top exception entry.
        UnknownFieldSet exception = at(message(event(chain, new Thread[0], new ArrayList<>())), 10, 3, 1, 2);
        // Depths 1 to 7 each carry a nested field-6 entry and no skip count.
        for (int depth = 1; depth < 8; depth++) {
            assertEquals(String.valueOf(depth), text(exception, 3));
            assertFalse(exception.hasField(7));
            exception = at(exception, 6);
        }
        assertEquals("8", text(exception, 3));
        assertFalse(exception.hasField(6));
        // Entries 9, 10 and 11 are counted rather than written, giving 3.
        assertEquals(Collections.singletonList(3L), exception.getField(7).getVarintList());
    }

    @Test
    public void nullOptionalTextsAreLeftOut() throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        g out = new g(bytes);
        // A null text9 must leave out both the marker in field 8 and field 9.
        SessionProtobufHelper.writeSessionApp(out, "app", "install", "1", "1.0", "label", 0, null);
        // An empty map and null texts must leave device fields 4, 13 and 14 out.
        SessionProtobufHelper.writeSessionDevice(out, 0, null, 2, 3L, 4L, false, Collections.emptyMap(), 0, null, null);
        SessionProtobufHelper.writeSessionUser(out, null, null, null);
        out.flush();
        UnknownFieldSet report = UnknownFieldSet.parseFrom(bytes.toByteArray());
        UnknownFieldSet app = at(report, 7);
        assertFalse(app.hasField(8) || app.hasField(9));
        assertEquals("install", text(at(app, 5), 1));
        UnknownFieldSet device = at(report, 9);
        assertFalse(device.hasField(4) || device.hasField(13) || device.hasField(14));
        UnknownFieldSet user = at(report, 6);
        // A null text1 is written as an empty string, not omitted.
        assertEquals("", text(user, 1));
        assertFalse(user.hasField(2) || user.hasField(3));
    }

    @Test
    public void eachLengthPrefixMatchesTheBytesThatFollowIt() throws Exception {
        Thread other = new Thread("other");
        UnknownFieldSet event = at(message(event(new IllegalArgumentException("outer", new Error()),
                new Thread[] {other}, Collections.singletonList(new Throwable().getStackTrace()))), 10);
        UnknownFieldSet application = at(event, 3);
        // The single attribute has a null value, which comes back as an empty string.
        assertEquals("", text(at(application, 2), 2));
        UnknownFieldSet execution = at(application, 1);
        List<ByteString> threads = execution.getField(1).getLengthDelimitedList();
        // Index 1 is "other" because the current thread is always written first.
        assertEquals("other", text(message(threads.get(1)), 1));
        for (ByteString thread : threads) {
            for (ByteString frame : message(thread).getField(3).getLengthDelimitedList()) {
                message(frame);
            }
        }
        UnknownFieldSet exception = at(execution, 2);
        for (ByteString frame : exception.getField(4).getLengthDelimitedList()) {
            message(frame);
        }
        assertEquals("java.lang.Error", text(at(exception, 6), 1));
        // The constant field-3 message only needs to parse and reserialize exactly.
        at(execution, 3);
        // Field 4 holds innerText4 with its hyphen removed.
        assertEquals("abcd", text(at(execution, 4), 4));
        // State field 1 is a fixed32 holding the float's bits, so 0.5f comes back exactly.
        assertEquals(0.5f, Float.intBitsToFloat(at(event, 5).getField(1).getFixed32List().get(0)), 0f);
    }
}
