/*
 * Holds one shared extension registry that starts empty; being volatile, a replaced registry is
 * visible to all threads.
 */
package protobuf.io;

import com.google.protobuf.ExtensionRegistryLite;

abstract public class RegistryHolder {
  public static volatile ExtensionRegistryLite registry = ExtensionRegistryLite.getEmptyRegistry();
}
