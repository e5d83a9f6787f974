/*
 * Static wrapper around the MediaSessionManager.RemoteUserInfo constructor, taking a package name,
 * pid and uid.
 */
package unnamed;

import android.media.session.MediaSessionManager;

public final class RemoteUserInfoFactory {
    public static MediaSessionManager.RemoteUserInfo create(String packageName, int pid, int uid) {
        return new MediaSessionManager.RemoteUserInfo(packageName, pid, uid);
    }
}
