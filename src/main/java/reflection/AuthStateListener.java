// Hands on to kotlin.jvm.internal.Reflection: the Kotlin class of a Java class.
package reflection;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class AuthStateListener {
    private AuthStateListener() {
    }

    public static <T> KClass<T> kotlinClass(Class<T> type) {
        return (KClass<T>) Reflection.getOrCreateKotlinClass(type);
    }
}
