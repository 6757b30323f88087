// Stands for kotlin.jvm.internal.Ref.LongRef (a mutable long shared with a lambda), under the code's own field name.
package runtime;

public final class LongRef {
    public long value;
}
