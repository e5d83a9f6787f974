package com.facebook.login;

/**
 * Stand-in for Facebook Login's {@code LoginManager} (facebook-login, a sign-in SDK that is not rebuilt here):
 * only what the account module calls. It signs nobody in, so there is never a Facebook session to end.
 */
public class LoginManager {
    private static final LoginManager INSTANCE = new LoginManager();

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    /** Ends the Facebook session; with nobody signed in there is nothing to end. */
    public void logOut() {
    }
}
