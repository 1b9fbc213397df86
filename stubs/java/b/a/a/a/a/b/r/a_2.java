package b.a.a.a.a.b.r;

/**
 * Stand-in for the crash-reporting SDK's device-identifier type: the kind of identifier a crash
 * report's device part carries, with the number it is written under.
 */
public enum a_2 {
    INSTALLATION_UUID(1);

    public final int protobufIndex;

    a_2(int protobufIndex) {
        this.protobufIndex = protobufIndex;
    }
}
