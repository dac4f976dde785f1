/*
 * Stand-in for the Cast framework (play-services-cast-framework needs Google Play services on the
 * device): controls the receiver's player. The receiver plays what load gives it, pauses and stops
 * when told, and reports each new player state to the registered callbacks; reportStatus is the
 * device side for a state the receiver comes to on its own (buffering, a stream that ends).
 */
package com.google.android.gms.cast.framework.media;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaLoadRequestData;
import com.google.android.gms.cast.MediaStatus;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class RemoteMediaClient {
    private final List<Callback> callbacks = new ArrayList<>();
    private MediaInfo mediaInfo;
    private MediaStatus mediaStatus;
    private int playerState = MediaStatus.PLAYER_STATE_IDLE;
    private double streamVolume = 1.0;

    public void registerCallback(Callback callback) {
        callbacks.add(callback);
    }

    public void unregisterCallback(Callback callback) {
        callbacks.remove(callback);
    }

    public void load(MediaLoadRequestData loadRequestData) {
        mediaInfo = loadRequestData.getMediaInfo();
        reportStatus(loadRequestData.getAutoplay() ? MediaStatus.PLAYER_STATE_PLAYING : MediaStatus.PLAYER_STATE_PAUSED);
    }

    public void pause() {
        if (playerState == MediaStatus.PLAYER_STATE_PLAYING || playerState == MediaStatus.PLAYER_STATE_BUFFERING) {
            reportStatus(MediaStatus.PLAYER_STATE_PAUSED);
        }
    }

    public void stop() {
        if (playerState != MediaStatus.PLAYER_STATE_IDLE) {
            reportStatus(MediaStatus.PLAYER_STATE_IDLE);
        }
    }

    public void setStreamVolume(double streamVolume, JSONObject customData) {
        this.streamVolume = streamVolume;
    }

    public boolean isPlaying() {
        return playerState == MediaStatus.PLAYER_STATE_PLAYING;
    }

    /** What the receiver was last given to play, or null. */
    public MediaInfo getMediaInfo() {
        return mediaInfo;
    }

    /** The status the receiver last reported, or null before its first report. */
    public MediaStatus getMediaStatus() {
        return mediaStatus;
    }

    /** Device side: the receiver's player comes to playerState and reports it. */
    public void reportStatus(int playerState) {
        this.playerState = playerState;
        mediaStatus = new MediaStatus(playerState);
        for (Callback callback : new ArrayList<>(callbacks)) {
            callback.onStatusUpdated();
        }
    }

    /** Asks the receiver for its status; the answer arrives later, on the main thread. */
    public void requestStatus() {
        new Handler(Looper.getMainLooper()).post(() -> reportStatus(playerState));
    }

    public abstract static class Callback {
        public void onStatusUpdated() {
        }
    }
}
