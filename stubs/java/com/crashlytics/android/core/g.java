/*
 * Nothing written reaches the underlying stream until flush(), because protobuf-java's
 * CodedOutputStream buffers its writes; the static methods only count bytes and write nothing.
 */
package com.crashlytics.android.core;

import com.google.protobuf.CodedOutputStream;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Stand-in for the crash-reporting SDK's protobuf output, handing on to protobuf-java's
 * CodedOutputStream: static sizes of fields, and writers of tags, varints and fields.
 */
public final class g {
    private final CodedOutputStream out;

    public g(OutputStream stream) {
        out = CodedOutputStream.newInstance(stream);
    }

    public void flush() throws IOException {
        out.flush();
    }

    public static int b(int field, d_2 value) {
        return CodedOutputStream.computeBytesSize(field, value.bytes);
    }

    public static int b(int field, long value) {
        return CodedOutputStream.computeUInt64Size(field, value);
    }

    public static int b(int field, boolean value) {
        return CodedOutputStream.computeBoolSize(field, value);
    }

    public static int b(int field, float value) {
        return CodedOutputStream.computeFloatSize(field, value);
    }

    public static int d(int field, int value) {
        return CodedOutputStream.computeUInt32Size(field, value);
    }

    public static int e(int field, int value) {
        return CodedOutputStream.computeEnumSize(field, value);
    }

    public static int f(int field, int value) {
        return CodedOutputStream.computeSInt32Size(field, value);
    }

    public static int j(int field) {
        return CodedOutputStream.computeTagSize(field);
    }

    public static int l(int value) {
        return CodedOutputStream.computeUInt32SizeNoTag(value);
    }

    public void g(int field, int wireType) throws IOException {
        out.writeTag(field, wireType);
    }

    public void k(int value) throws IOException {
        out.writeUInt32NoTag(value);
    }

    public void a(int field, long value) throws IOException {
        out.writeUInt64(field, value);
    }

    public void a(int field, d_2 value) throws IOException {
        out.writeBytes(field, value.bytes);
    }

    public void a(int field, boolean value) throws IOException {
        out.writeBool(field, value);
    }

    public void a(int field, int value) throws IOException {
        out.writeUInt32(field, value);
    }

    public void a(int field, float value) throws IOException {
        out.writeFloat(field, value);
    }

    public void b(int field, int value) throws IOException {
        out.writeEnum(field, value);
    }

    public void c(int field, int value) throws IOException {
        out.writeSInt32(field, value);
    }
}
