// Stands for kotlin.jvm.internal.Ref.IntRef (a mutable int shared with a lambda), under the code's own field name.
package runtime;

public final class IntRef {
    public int value;
}
