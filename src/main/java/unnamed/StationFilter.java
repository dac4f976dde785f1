/*
 * Base type whose subclasses test a Cursor with accepts and rejects and produce copies.
 */
package unnamed;

import java.util.ArrayList;

public abstract class StationFilter {
    public ArrayList items;

    public abstract boolean accepts(Cursor cursor);

    public abstract StationFilter copy();

    public abstract boolean rejects(Cursor cursor);
}
