package com.crashlytics.android.core;

import com.google.protobuf.ByteString;

/**
 * Stand-in for the crash-reporting SDK's byte string, over protobuf-java's ByteString.
 */
public final class d_2 {
    final ByteString bytes;

    private d_2(ByteString bytes) {
        this.bytes = bytes;
    }

    public static d_2 a(String text) {
        return new d_2(ByteString.copyFromUtf8(text));
    }

    static d_2 a(byte[] data) {
        return new d_2(ByteString.copyFrom(data));
    }
}
