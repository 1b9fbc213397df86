package com.crashlytics.android.core;

import java.io.File;
import java.nio.file.Files;

/**
 * Stand-in for the crash-reporting SDK's session log, kept in a file: a() gives its bytes, or null
 * when there is none; c() clears it.
 */
final class aa {
    private final File file;

    aa(File file) {
        this.file = file;
    }

    d_2 a() {
        try {
            return file.length() == 0 ? null : d_2.a(Files.readAllBytes(file.toPath()));
        } catch (Exception e) {
            return null;
        }
    }

    void c() {
        file.delete();
    }
}
