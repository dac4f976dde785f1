/* Stand-in, see PlaylistParser: one entry of a PLS playlist. */
package saschpe.android.parser.pls;

public final class Track {
    private final String file;

    Track(String file) {
        this.file = file;
    }

    public String getFile() {
        return file;
    }
}
