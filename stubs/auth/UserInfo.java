// Stands in for Firestore's auth.User: a user told apart by uid (null for signed out).
package auth;

import java.util.Objects;

public final class UserInfo {
    public final String uid;

    public UserInfo(String uid) {
        this.uid = uid;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof UserInfo && Objects.equals(((UserInfo) other).uid, uid);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(uid);
    }
}
