/*
 * Declares a session identified by a UUID, exposing its state, tags, settings, player and listener
 * registration.
 */
package unnamed;

import java.util.UUID;

public interface DeviceSession {
    void addListener(SessionListener listener);
    SessionSettings getSettings();
    UUID getUuid();
    boolean isActive();
    void removeListener(SessionListener listener);

    boolean hasTag(String tag);

    int getState();

    SessionPlayer getPlayer();
}
