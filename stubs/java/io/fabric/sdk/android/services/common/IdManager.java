package io.fabric.sdk.android.services.common;

/**
 * Stand-in for the crash-reporting SDK's identifier manager: only the kind of identifier a crash
 * report's device part carries, with the number it is written under.
 */
public final class IdManager {
    public enum DeviceIdentifierType {
        INSTALLATION_UUID(1);

        public final int protobufIndex;

        DeviceIdentifierType(int protobufIndex) {
            this.protobufIndex = protobufIndex;
        }
    }
}
