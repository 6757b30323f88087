package protobuf.io;

import com.google.protobuf.z_2;

abstract public class RegistryHolder {
  /**
   * Volatile so that a registry replaced on one thread is seen by every other thread.
   */
  public static volatile z_2 registry = z_2.a();
}
