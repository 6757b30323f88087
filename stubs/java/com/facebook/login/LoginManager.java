// Stand-in for Facebook Login's manager (the served library's one needs the Facebook SDK set up with
// an app id, which it reaches over the network): the app only logs out through it. The sign-in
// stand-in (com.firebase.ui.auth.KickoffActivity) opens no Facebook session, so there is none to end.
// Replaces the library's class on the class path.
package com.facebook.login;

public class LoginManager {
    private static final LoginManager INSTANCE = new LoginManager();

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    public void logOut() {
    }
}
