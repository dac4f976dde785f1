/*
 * Value type that wraps one AndroidClientInfo under the fixed ANDROID_FIREBASE client type.
 * Because the type never varies, equality and hashing depend only on the wrapped info, and
 * toString prints both.
 */
package unnamed;

public final class ClientInfo extends ClientInfoBase {

    public final AndroidClientInfo androidClientInfo;

    public ClientInfo(AndroidClientInfo androidClientInfo) {
        this.androidClientInfo = androidClientInfo;
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        } else if (object instanceof ClientInfoBase) {
            ClientInfoBase obj = (ClientInfoBase) object;
            // the client type is always ANDROID_FIREBASE, so this comparison always holds
            ClientType androidFirebase1 = ClientType.ANDROID_FIREBASE;
            ClientType androidFirebase2 = androidFirebase1;
            if (androidFirebase2.equals(androidFirebase1)) {
                AndroidClientInfo obj2 = ((ClientInfo)obj).androidClientInfo;
                // Calls equals on the wrapped info, so a null field throws here and in hashCode;
                // toString tolerates null through String.valueOf.
                if (androidClientInfo.equals(obj2)) {
                    return true;
                }
            }
        }

        return false;
    }

    @Override
    public final int hashCode() {
        ClientType androidFirebase = ClientType.ANDROID_FIREBASE;
        int one = 1000003;
        // Follows the 1000003 multiply-and-xor scheme, (typeHash ^ 1000003) * 1000003 ^ infoHash,
        // so two instances whose infos have equal hashes hash alike.
        int hash = androidFirebase.hashCode() ^ 1000003;
        hash *= one;
        hash ^= androidClientInfo.hashCode();

        return hash;
    }

    @Override
    public final String toString() {
        String androidClientInfo = String.valueOf(this.androidClientInfo);
        String androidFirebase = String.valueOf(ClientType.ANDROID_FIREBASE);
        String str = "ClientInfo{clientType=" + androidFirebase + ", androidClientInfo=" + androidClientInfo + "}";

        return str;
    }
}
