/*
 * Pushes one field of a session state into a SessionEvents receiver. The byte fixed at
 * construction picks which field and which update method, so one binder forwards exactly one
 * value. The state object is fixed at construction, but its fields are read when accept runs, so
 * each call forwards the current values.
 */
package unnamed;

public final class StateBinder implements ConsumerBase {
    public final SessionState state;
    public final byte kind;

    public StateBinder(SessionState state, byte kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final void accept(Object value) {
        SessionState state;
        byte kind;
        SessionEvents events;
        kind = this.kind;
        state = this.state;
        // The cast throws ClassCastException if the consumer is given anything other than
        // SessionEvents.
        events = (SessionEvents) value;
        // Kinds 0 to 20 each map to one update method, and every other value, including negatives,
        // reaches updateSessionValue.
        switch (kind) {
            case 0:
                events.updateAuthToken(state.authToken);
                break;
            case 1:
                events.updateCanSetAppleStreamingAutoDownload(state.canSetAppleStreamingAutoDownload);
                break;
            case 2:
                events.updateCastDevice(state.castDevice);
                break;
            case 3:
                events.updateChannels(state.channels);
                break;
            case 4:
                events.updateCurrentChannelId(state.currentChannelId);
                break;
            case 5:
                events.updateHasNewRecommendations(state.hasNewRecommendations);
                break;
            case 6:
                events.updateIsAppleAuthorised(state.isAppleAuthorised);
                break;
            case 7:
                events.updateIsBrandActive(state.isBrandActive);
                break;
            case 8:
                events.updateIsBrandDisabled(state.isBrandDisabled);
                break;
            case 9:
                // Reads through provisioningDetails, so a null provisioningDetails throws here,
                // while kind 10 passes the whole object.
                events.updateIsStartupComplete(state.provisioningDetails.isStartupComplete);
                break;
            case 10:
                events.updateLinkingStatus(state.provisioningDetails);
                break;
            case 11:
                events.updateLovedTracks(state.lovedTracks);
                break;
            case 12:
                // The only case that forwards two fields together, the history serial and then the
                // track.
                events.updateNowPlaying(state.nowPlayingHistorySerial, state.nowPlayingTrack);
                break;
            case 13:
                events.updateRecentChannels(state.recentChannels);
                break;
            case 14:
                events.updateShouldAllowSignup(state.shouldAllowSignup);
                break;
            case 15:
                events.updateShouldShowProfile(state.shouldShowProfile);
                break;
            case 16:
                events.updateShouldShowResume(state.shouldShowResume);
                break;
            case 17:
                events.updateStreamingMetaJson(state.streamingMetaJson);
                break;
            case 18:
                // The argument is canGoToOtherDevice, although the update method's name differs.
                events.updateIsStreamingSharingEnabled(state.canGoToOtherDevice);
                break;
            case 19:
                events.updateStreamType(state.streamType);
                break;
            case 20:
                events.updateAppVersionName(state.appVersionName);
                break;
            default:
                // Covers every unlisted kind, so a wrong kind byte silently updates the session
                // value instead of failing.
                events.updateSessionValue(state.sessionValue);
        }
    }
}
