/*
 * Wraps a uid string that may be null, with equality and hashing based on uid alone. EMPTY has a
 * null uid, so any UserId built with null equals EMPTY and hashes to 0.
 */
package auth.session;

/** User ID wrapper class */
public final class UserId {

  /** User ID of unauthenticated users. */
  public static final UserId EMPTY = new UserId(null);

  public final String uid;

  public UserId(String uid) {
    this.uid = uid;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    } else if (object == null || getClass() != object.getClass()) {
      return false;
    }
    UserId user = (UserId) object;
    return uid != null ? uid.equals(user.uid) : user.uid == null;
  }

  @Override
  public int hashCode() {
    return uid != null ? uid.hashCode() : 0;
  }

  @Override
  public String toString() {
    return "User(uid:" + uid + ")";
  }
}
