// Hands on to the Facebook SDK's AccessToken: current() = getCurrentAccessToken(),
// isActive() = isCurrentAccessTokenActive().
package tokens;

import com.facebook.AccessToken;

public final class TokenState {
    private TokenState() {
    }

    public static AccessToken current() {
        return AccessToken.getCurrentAccessToken();
    }

    public static boolean isActive() {
        return AccessToken.isCurrentAccessTokenActive();
    }
}
