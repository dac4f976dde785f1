package unnamed;

import android.app.NotificationManager;
import android.content.Context;

import java.util.HashSet;

public final class NotificationHelper {
    public final NotificationManager notificationManager;

    static {
        new HashSet<>();
    }

    public NotificationHelper(Context context) {
        // The "notification" service is cast to NotificationManager; the cast relies on that
        // mapping.
        Object notifObj = context.getSystemService("notification");
        NotificationManager notif = (NotificationManager) notifObj;
        this.notificationManager = notif;
    }
}
