// Stands for kotlin.jvm.internal.Ref.ObjectRef (a mutable Object shared with a lambda), under the code's own field name.
package runtime;

public final class ObjectRef {
    public Object value;
}
