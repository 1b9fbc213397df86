package com.crashlytics.android.core;

/**
 * Stand-in for the crash-reporting SDK's throwable data that SessionProtobufHelper reads: the
 * message (may be null), the class name, the stack frames and the cause's data (null at the end of
 * the chain).
 */
final class au {
    final String a;
    final String b;
    final StackTraceElement[] c;
    final au d;

    au(Throwable throwable) {
        a = throwable.getLocalizedMessage();
        b = throwable.getClass().getName();
        c = throwable.getStackTrace();
        d = throwable.getCause() == null ? null : new au(throwable.getCause());
    }
}
