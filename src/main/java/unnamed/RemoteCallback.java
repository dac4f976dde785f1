/*
 * Binder callback interface carrying session, playback, queue and metadata events, and every
 * method may throw RemoteException. All methods except onDisconnected take an int seq as their
 * first argument.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

public interface RemoteCallback extends IInterface {
    void onSessionEvent(int seq, Bundle event) throws RemoteException;

    void onPlaybackInfo(int seq, int playbackInfoTwo, Bundle extras, String packagename) throws RemoteException;

    void onSearchResult(int seq, Bundle extras, Bundle rootHints) throws RemoteException;

    void onPrepareFromUri(int seq, Bundle extras, Bundle error) throws RemoteException;

    void onPrepareResult(int seq, Bundle extras) throws RemoteException;

    void onCustomAction(int seq, Bundle extras) throws RemoteException;

    void onDisconnected() throws RemoteException;

    void onError(int seq) throws RemoteException;

    void onRating(int seq, int rating, int state) throws RemoteException;

    /**
     * queueList is a raw List, so its element type is not checked at compile time.
     */
    void onQueueChanged(int seq, List queueList) throws RemoteException;

    void onExtrasChanged(int seq, int seqState, Bundle extras, String packageName) throws RemoteException;

    void onStatusChanged(int seq, Bundle extras) throws RemoteException;

    void onFlagsChanged(int seq, Bundle extras, boolean extraState) throws RemoteException;

    void onMetadataChanged(int seq, Bundle metaData) throws RemoteException;
}
