package com.crashlytics.android.core;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.os.Process;
import android.os.StatFs;

import io.fabric.sdk.android.Fabric;
import io.fabric.sdk.android.services.common.IdManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in part of the crash-reporting kit: the uncaught-exception handler that writes each crash
 * as one report through SessionProtobufHelper, into files/crash-reports/, then hands the crash on
 * to the handler that was there before it.
 */
public final class CrashHandler implements Thread.UncaughtExceptionHandler {
    private static final String TAG = "CrashlyticsCore";

    private final Context context;
    private final Thread.UncaughtExceptionHandler previous;
    private final String sessionId = UUID.randomUUID().toString();
    private final long startedAt = System.currentTimeMillis() / 1000;

    private CrashHandler(Context context, Thread.UncaughtExceptionHandler previous) {
        this.context = context;
        this.previous = previous;
    }

    public static void install(Context context) {
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(context, Thread.getDefaultUncaughtExceptionHandler()));
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        try {
            write(thread, throwable);
        } catch (Exception e) {
            Fabric.getLogger().d(TAG, "Could not write the crash report: " + e);
        }
        if (previous != null) {
            previous.uncaughtException(thread, throwable);
        }
    }

    private void write(Thread thread, Throwable throwable) throws Exception {
        File dir = new File(context.getFilesDir(), "crash-reports");
        dir.mkdirs();
        long now = System.currentTimeMillis();
        Map<Thread, StackTraceElement[]> stacks = Thread.getAllStackTraces();
        stacks.remove(thread);
        Thread[] otherThreads = stacks.keySet().toArray(new Thread[0]);
        List<StackTraceElement[]> otherStacks = new ArrayList<>();
        for (Thread other : otherThreads) {
            otherStacks.add(stacks.get(other));
        }
        PackageInfo app = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        Map<IdManager.DeviceIdentifierType, String> ids = new EnumMap<>(IdManager.DeviceIdentifierType.class);
        ids.put(IdManager.DeviceIdentifierType.INSTALLATION_UUID, sessionId);
        StatFs disk = new StatFs(context.getFilesDir().getPath());
        Runtime runtime = Runtime.getRuntime();
        long ramUsed = runtime.totalMemory() - runtime.freeMemory();

        // The report only goes to a file here and is never sent anywhere, whereas the real kit
        // uploads crash reports.
        try (OutputStream stream = new FileOutputStream(new File(dir, now + ".cls"))) {
            g out = new g(stream);
            SessionProtobufHelper.writeBeginSession(out, "Crashlytics stand-in", sessionId, startedAt);
            SessionProtobufHelper.writeSessionApp(out, app.packageName, sessionId, String.valueOf(app.versionCode), String.valueOf(app.versionName),
                    String.valueOf(context.getPackageManager().getApplicationLabel(context.getApplicationInfo())), 0, null);
            SessionProtobufHelper.writeSessionOS(out, Build.VERSION.RELEASE, Build.VERSION.CODENAME, false);
            SessionProtobufHelper.writeSessionDevice(out, 0, Build.MODEL, runtime.availableProcessors(), runtime.maxMemory(), disk.getTotalBytes(),
                    Build.FINGERPRINT.contains("generic"), ids, 0, Build.MANUFACTURER, Build.PRODUCT);
            SessionProtobufHelper.writeSessionUser(out, null, null, null);
            SessionProtobufHelper.writeSessionEvent(out, now / 1000, "crash", new au(throwable), thread, throwable.getStackTrace(), otherThreads,
                    otherStacks, Collections.<String, String>emptyMap(), new aa(new File(dir, "session.log")),
                    processInfo(), context.getResources().getConfiguration().orientation, context.getPackageName(),
                    sessionId, null, 0, false, ramUsed, disk.getTotalBytes() - disk.getAvailableBytes());
            out.flush();
        }
    }

    private ActivityManager.RunningAppProcessInfo processInfo() {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = manager.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                if (process.pid == Process.myPid()) {
                    return process;
                }
            }
        }
        return null;
    }
}
