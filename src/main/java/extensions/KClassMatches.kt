package extensions

import kotlin.reflect.KClass

/** Whether a value of class [other] is of this class (the same class or a subclass of it). */
fun KClass<*>.matches(other: KClass<*>): Boolean = java.isAssignableFrom(other.java)
