/*
 * Exposes one parsed Uri constant for the Firebase Storage API base; the class is abstract and has
 * no other members.
 */
package storage.config;

import android.net.Uri;

public abstract class StorageConfig {

  public static final Uri BASE_URL = Uri.parse("https://firebasestorage.googleapis.com/v0");

}
