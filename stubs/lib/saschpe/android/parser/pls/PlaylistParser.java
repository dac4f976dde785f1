/*
 * Stand-in for the PLS playlist parser saschpe.android.parser.pls (not served by any registry):
 * the members that Utils calls, PlaylistParser.parse(text).tracks[].file.
 */
package saschpe.android.parser.pls;

public final class PlaylistParser {
    private PlaylistParser() {
    }

    /**
     * Reads the FileN=... entries of a PLS playlist in the order of N. Returns null when the text
     * has no [playlist] section.
     */
    public static Playlist parse(String text) {
        java.util.TreeMap<Integer, Track> tracks = new java.util.TreeMap<>();
        boolean inPlaylist = false;
        boolean seen = false;
        for (String raw : text.split("\r?\n")) {
            String line = raw.trim();
            if (line.startsWith("[")) {
                inPlaylist = line.equalsIgnoreCase("[playlist]");
                seen |= inPlaylist;
                continue;
            }
            int eq = line.indexOf('=');
            String key = eq < 0 ? "" : line.substring(0, eq).trim().toLowerCase(java.util.Locale.ROOT);
            if (!inPlaylist || !key.matches("file\\d+")) {
                continue;
            }
            tracks.put(Integer.parseInt(key.substring(4)), new Track(line.substring(eq + 1).trim()));
        }
        return seen ? new Playlist(new java.util.ArrayList<>(tracks.values())) : null;
    }
}
