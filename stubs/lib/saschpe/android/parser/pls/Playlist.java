/* Stand-in, see PlaylistParser: a parsed PLS playlist. */
package saschpe.android.parser.pls;

import java.util.List;

public final class Playlist {
    private final List<Track> tracks;

    Playlist(List<Track> tracks) {
        this.tracks = tracks;
    }

    public List<Track> getTracks() {
        return tracks;
    }
}
