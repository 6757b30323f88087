// Hands on to kotlin.jvm.internal.Reflection (the KClass of a Java class).
package jvmsupport;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class KClassFactory {
    private KClassFactory() {
    }

    public static KClass create(Class type) {
        return Reflection.getOrCreateKotlinClass(type);
    }
}
