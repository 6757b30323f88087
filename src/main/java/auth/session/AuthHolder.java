/*
 * Holds a reference back to the AuthTokenProvider, whose constructor creates this holder with
 * itself.
 */
package auth.session;

public final class AuthHolder {

  public final AuthTokenProvider provider;

  public AuthHolder(AuthTokenProvider provider) {
    this.provider = provider;
  }

}
