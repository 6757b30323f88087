package analytics2;

/**
 * An instance serves as the companion of a class (kind 24: BluetoothAudioController); it holds no
 * state beyond its kind.
 */
public final class MembersInjectorFactory {
    public final int kind;
    public final int flags;

    public MembersInjectorFactory(final int kind, final int flags) {
        this.kind = kind;
        this.flags = flags;
    }

    /** The log tag of the class this companion belongs to. */
    public final String getTag() {
        return "BluetoothAudioController";
    }
}
