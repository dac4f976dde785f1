/*
 * Bundles many small operations behind one Transformer: the byte operation picks a branch of
 * transform, and the stored string argument is the one input each branch combines with the value
 * passed in. Database branches prepare one SQLite statement on the given SqlDatabase, bind the
 * argument, and map rows into StationEntity, StreamEntity, GenreEntity or HistoricalTrackEntity
 * objects or plain id strings, always closing the statement in finally. Other branches write the
 * argument to a MessageWriter, hash a ByteSource with the algorithm it names, or combine it with a
 * string. Any throwable escaping a branch leaves transform unwrapped through rethrow.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.util.ArrayList;

public final class StationQuery implements Transformer {
    /**
     * Branch selector for transform; 0 to 27 have dedicated cases and every other value takes the
     * default branch, which repeats case 0.
     */
    public final byte operation;
    /**
     * Depending on the branch this is a key bound into SQL, text written to a MessageWriter, a
     * digest algorithm name, or a prefix for string results.
     */
    public final String argument;

    public StationQuery(String argument, byte operation) {
        this.operation = operation;
        this.argument = argument;
    }

    /**
     * The middle parameter is accepted but not stored, so the instance behaves exactly like one
     * built with the two-argument constructor.
     */
    public StationQuery(String argument, Object ignored, byte operation) {
        this.operation = operation;
        this.argument = argument;
    }

    /**
     * Backs case 7: returns every genre row whose genre text equals argument, as a possibly empty
     * list.
     */
    private final Object queryGenres(Object value) throws Exception {
        String genreName = this.argument;
        SqlDatabase db = (SqlDatabase) value;
        // Dereferences db so a null value fails with NullPointerException before any statement is
        // prepared; the same idiom guards the other branches.
        db.getClass();
        SQLiteStatement stmt = db.prepare("SELECT * FROM genre WHERE genre = ?");
        try {
            stmt.bindText(genreName, 1);
            // Column positions are resolved once from the result set before stepping, so each row
            // is then read by index rather than by name.
            int genreId = StatementUtils.getColumnIndex(stmt, "genreId");
            int genre = StatementUtils.getColumnIndex(stmt, "genre");
            // next advances one row per call and returns false after the last, so an unmatched
            // genre name yields an empty list, never null.
            ArrayList result = new ArrayList();
            while (stmt.next()) {
                result.add(new GenreEntity(stmt.getText(genreId), stmt.getText(genre)));
            }
            return result;
        } finally {
            // Closing in finally releases the prepared statement whether the loop finishes or a
            // read throws.
            stmt.close();
        }
    }

    /**
     * Backs case 19: looks up one station by stationId and returns a StationEntity, or null when
     * no row matches; only the first row is read.
     */
    private final Object queryStation(Object value) throws Exception {
        String stationKey = this.argument;
        SqlDatabase db = (SqlDatabase) value;
        db.getClass();
        SQLiteStatement stmt = db.prepare("SELECT * FROM station WHERE stationId = ?");
        try {
            stmt.bindText(stationKey, 1);
            int stationId = StatementUtils.getColumnIndex(stmt, "stationId");
            int source = StatementUtils.getColumnIndex(stmt, "source");
            int tag = StatementUtils.getColumnIndex(stmt, "tag");
            int thumbnailUri = StatementUtils.getColumnIndex(stmt, "thumbnailUri");
            int albumArtUri = StatementUtils.getColumnIndex(stmt, "albumArtUri");
            int moreInfoUri = StatementUtils.getColumnIndex(stmt, "moreInfoUri");
            int title = StatementUtils.getColumnIndex(stmt, "title");
            int subtitle = StatementUtils.getColumnIndex(stmt, "subtitle");
            int description = StatementUtils.getColumnIndex(stmt, "description");
            int featured = StatementUtils.getColumnIndex(stmt, "featured");
            int dj = StatementUtils.getColumnIndex(stmt, "dj");
            int twitter = StatementUtils.getColumnIndex(stmt, "twitter");
            int listeners = StatementUtils.getColumnIndex(stmt, "listeners");
            int colorPrimary = StatementUtils.getColumnIndex(stmt, "colorPrimary");
            int colorText1 = StatementUtils.getColumnIndex(stmt, "colorText1");
            int colorText2 = StatementUtils.getColumnIndex(stmt, "colorText2");
            int isOnAir = StatementUtils.getColumnIndex(stmt, "isOnAir");
            int isFavorite = StatementUtils.getColumnIndex(stmt, "isFavorite");
            int selectedStreamId = StatementUtils.getColumnIndex(stmt, "selectedStreamId");
            int lastPlayTime = StatementUtils.getColumnIndex(stmt, "lastPlayTime");
            // No matching row yields null instead of an exception, so callers must handle absence.
            if (!stmt.next()) {
                return null;
            }
            // All twenty values are read into locals first because StationEntity takes them in a
            // single constructor call.
            String stationIdValue = stmt.getText(stationId);
            String sourceValue = stmt.getText(source);
            String tagValue = stmt.getText(tag);
            String thumbnailUriValue = stmt.getText(thumbnailUri);
            String albumArtUriValue = stmt.getText(albumArtUri);
            String moreInfoUriValue = stmt.getText(moreInfoUri);
            String titleValue = stmt.getText(title);
            String subtitleValue = stmt.getText(subtitle);
            String descriptionValue = stmt.getText(description);
            // Integer columns are read as long and narrowed with (int), which keeps the low 32
            // bits: a stored 4281558681 becomes -13408615.
            int featuredValue = (int) stmt.getLong(featured);
            String djValue = stmt.getText(dj);
            String twitterValue = stmt.getText(twitter);
            // listeners stays a long while the other numeric station columns are narrowed to int.
            long listenersValue = stmt.getLong(listeners);
            int colorPrimaryValue = (int) stmt.getLong(colorPrimary);
            int colorText1Value = (int) stmt.getLong(colorText1);
            int colorText2Value = (int) stmt.getLong(colorText2);
            // Flags are true for any nonzero value after narrowing to int, so 1 and 2 read as true
            // but a stored 4294967296 narrows to 0 and reads as false.
            boolean onAir = ((int) stmt.getLong(isOnAir)) != 0;
            boolean favorite = ((int) stmt.getLong(isFavorite)) != 0;
            String selectedStreamIdValue = stmt.getText(selectedStreamId);
            // isNull is checked first because getLong returns a primitive and cannot express SQL
            // NULL; a NULL lastPlayTime reaches the converter as a null Long.
            Long lastPlayTimeValue = stmt.isNull(lastPlayTime) ? null : Long.valueOf(stmt.getLong(lastPlayTime));
            Instant instant = InstantConverter.toInstant(lastPlayTimeValue);
            // When InstantConverter yields no instant the row is rejected with
            // IllegalStateException instead of producing a StationEntity without one; the finally
            // block still closes the statement.
            if (instant != null) {
                return new StationEntity(stationIdValue, sourceValue, tagValue, thumbnailUriValue, albumArtUriValue, moreInfoUriValue, titleValue, subtitleValue, descriptionValue, featuredValue, djValue, twitterValue, listenersValue, colorPrimaryValue, colorText1Value, colorText2Value, onAir, favorite, selectedStreamIdValue, instant);
            }
            throw new IllegalStateException("Expected NON-NULL 'kotlin.time.Instant', but it was NULL.");
        } finally {
            stmt.close();
        }
    }

    /**
     * Backs case 26 and matches case 25: all streams of the station named by argument, as a
     * possibly empty list.
     */
    private final Object queryStreams(Object value) throws Exception {
        String stationKey = this.argument;
        SqlDatabase db = (SqlDatabase) value;
        db.getClass();
        // Streams sort by quality first; type only breaks ties between equal qualities.
        SQLiteStatement stmt = db.prepare("SELECT * FROM stream WHERE stationId = ? ORDER BY quality, type");
        try {
            stmt.bindText(stationKey, 1);
            int streamId = StatementUtils.getColumnIndex(stmt, "streamId");
            int stationId = StatementUtils.getColumnIndex(stmt, "stationId");
            int quality = StatementUtils.getColumnIndex(stmt, "quality");
            int type = StatementUtils.getColumnIndex(stmt, "type");
            int title = StatementUtils.getColumnIndex(stmt, "title");
            int url = StatementUtils.getColumnIndex(stmt, "url");
            int preferred = StatementUtils.getColumnIndex(stmt, "preferred");
            ArrayList result = new ArrayList();
            while (stmt.next()) {
                // quality and preferred are narrowed to int; every other stream column is read as
                // text.
                result.add(new StreamEntity(stmt.getText(streamId), stmt.getText(stationId), (int) stmt.getLong(quality), stmt.getText(type), stmt.getText(title), stmt.getText(url), (int) stmt.getLong(preferred)));
            }
            return result;
        } finally {
            stmt.close();
        }
    }

    /**
     * Casts value to the type the selected branch expects, so the caller must pass a
     * MessageWriter, SqlDatabase, ByteSource, StringHolder, Integer, String or Metadata matching
     * operation; a mismatch ends in ClassCastException.
     */
    @Override // unnamed.Transformer
    public final Object transform(Object value) {
        try {
            // Every case returns directly, so there is no fall-through: writer branches return
            // Unit.INSTANCE, and query branches return a list, an entity or null.
            switch (this.operation) {
                case 0: {
                    // Writes FieldKeys.KEY paired with a new Collector, then the argument as
                    // bytes, in that order; the default branch runs the same steps.
                    MessageWriter writer = (MessageWriter) value;
                    FieldInfo[] fields = ValueWriters.FIELDS;
                    FieldKey fieldKey = FieldKeys.KEY;
                    FieldInfo field = ValueWriters.FIELDS[3];
                    Collector collector = new Collector();
                    fieldKey.getClass();
                    writer.write(fieldKey, collector);
                    ValueWriters.writeBytes(writer, this.argument);
                    return Unit.INSTANCE;
                }
                case 1:
                    // Writes the argument through writeString alone; case 13 does the same.
                    ValueWriters.writeString((MessageWriter) value, this.argument);
                    return Unit.INSTANCE;
                case 2: {
                    MessageWriter writer = (MessageWriter) value;
                    // Writes the argument as bytes first, then FieldKeys.OTHER with the value
                    // 0.0f.
                    ValueWriters.writeBytes(writer, this.argument);
                    FieldKey key = FieldKeys.OTHER;
                    FieldInfo field = ValueWriters.FIELDS[11];
                    Float zero = 0.0f;
                    key.getClass();
                    // Here write receives a boxed Float where case 0 passed a Collector.
                    writer.write(key, zero);
                    return Unit.INSTANCE;
                }
                case 3: {
                    SqlDatabase db = (SqlDatabase) value;
                    db.getClass();
                    // Stations linked to the genre id in argument through station_genre_bridge;
                    // with no DISTINCT, a station with several bridge rows for that genre appears
                    // once per row.
                    SQLiteStatement stmt = db.prepare("SELECT station.* FROM station INNER JOIN station_genre_bridge ON station.stationId = station_genre_bridge.stationId WHERE station_genre_bridge.genreId=?");
                    try {
                        // Index 1 is the only placeholder, the bridge table's genreId.
                        stmt.bindText(this.argument, 1);
                        int stationId = StatementUtils.getColumnIndex(stmt, "stationId");
                        int source = StatementUtils.getColumnIndex(stmt, "source");
                        int tag = StatementUtils.getColumnIndex(stmt, "tag");
                        int thumbnailUri = StatementUtils.getColumnIndex(stmt, "thumbnailUri");
                        int albumArtUri = StatementUtils.getColumnIndex(stmt, "albumArtUri");
                        int moreInfoUri = StatementUtils.getColumnIndex(stmt, "moreInfoUri");
                        int title = StatementUtils.getColumnIndex(stmt, "title");
                        int subtitle = StatementUtils.getColumnIndex(stmt, "subtitle");
                        int description = StatementUtils.getColumnIndex(stmt, "description");
                        int featured = StatementUtils.getColumnIndex(stmt, "featured");
                        int dj = StatementUtils.getColumnIndex(stmt, "dj");
                        int twitter = StatementUtils.getColumnIndex(stmt, "twitter");
                        int listeners = StatementUtils.getColumnIndex(stmt, "listeners");
                        int colorPrimary = StatementUtils.getColumnIndex(stmt, "colorPrimary");
                        int colorText1 = StatementUtils.getColumnIndex(stmt, "colorText1");
                        int colorText2 = StatementUtils.getColumnIndex(stmt, "colorText2");
                        int isOnAir = StatementUtils.getColumnIndex(stmt, "isOnAir");
                        int isFavorite = StatementUtils.getColumnIndex(stmt, "isFavorite");
                        int selectedStreamId = StatementUtils.getColumnIndex(stmt, "selectedStreamId");
                        int lastPlayTime = StatementUtils.getColumnIndex(stmt, "lastPlayTime");
                        ArrayList result = new ArrayList();
                        // Each row is mapped as queryStation does, but collected into a list.
                        while (stmt.next()) {
                            String stationIdValue = stmt.getText(stationId);
                            String sourceValue = stmt.getText(source);
                            String tagValue = stmt.getText(tag);
                            String thumbnailUriValue = stmt.getText(thumbnailUri);
                            String albumArtUriValue = stmt.getText(albumArtUri);
                            String moreInfoUriValue = stmt.getText(moreInfoUri);
                            String titleValue = stmt.getText(title);
                            String subtitleValue = stmt.getText(subtitle);
                            String descriptionValue = stmt.getText(description);
                            int featuredValue = (int) stmt.getLong(featured);
                            String djValue = stmt.getText(dj);
                            String twitterValue = stmt.getText(twitter);
                            long listenersValue = stmt.getLong(listeners);
                            int colorPrimaryValue = (int) stmt.getLong(colorPrimary);
                            int colorText1Value = (int) stmt.getLong(colorText1);
                            int colorText2Value = (int) stmt.getLong(colorText2);
                            boolean onAir = ((int) stmt.getLong(isOnAir)) != 0;
                            boolean favorite = ((int) stmt.getLong(isFavorite)) != 0;
                            String selectedStreamIdValue = stmt.getText(selectedStreamId);
                            Long lastPlayTimeValue;
                            if (stmt.isNull(lastPlayTime)) {
                                lastPlayTimeValue = null;
                            } else {
                                lastPlayTimeValue = Long.valueOf(stmt.getLong(lastPlayTime));
                            }
                            Instant instant = InstantConverter.toInstant(lastPlayTimeValue);
                            // One row with no usable lastPlayTime ends the whole call; stations
                            // already gathered in result are not returned.
                            if (instant == null) {
                                throw new IllegalStateException("Expected NON-NULL 'kotlin.time.Instant', but it was NULL.");
                            }
                            result.add(new StationEntity(stationIdValue, sourceValue, tagValue, thumbnailUriValue, albumArtUriValue, moreInfoUriValue, titleValue, subtitleValue, descriptionValue, featuredValue, djValue, twitterValue, listenersValue, colorPrimaryValue, colorText1Value, colorText2Value, onAir, favorite, selectedStreamIdValue, instant));
                        }
                        return result;
                    } finally {
                        stmt.close();
                    }
                }
                case 4: {
                    SqlDatabase db = (SqlDatabase) value;
                    db.getClass();
                    // Reverse of case 3: the genres linked to the station id in argument.
                    SQLiteStatement stmt = db.prepare("SELECT genre.* FROM genre INNER JOIN station_genre_bridge ON genre.genreId = station_genre_bridge.genreId WHERE station_genre_bridge.stationId=?");
                    try {
                        stmt.bindText(this.argument, 1);
                        int genreId = StatementUtils.getColumnIndex(stmt, "genreId");
                        int genre = StatementUtils.getColumnIndex(stmt, "genre");
                        ArrayList result = new ArrayList();
                        // Each bridge row produces one GenreEntity, so repeated bridge rows repeat
                        // here.
                        while (stmt.next()) {
                            result.add(new GenreEntity(stmt.getText(genreId), stmt.getText(genre)));
                        }
                        return result;
                    } finally {
                        stmt.close();
                    }
                }
                case 5: {
                    MessageWriter writer = (MessageWriter) value;
                    // Writes only the argument as bytes, with no field key before it.
                    ValueWriters.writeBytes(writer, this.argument);
                    return Unit.INSTANCE;
                }
                case 6:
                    // Hashes everything remaining in the ByteSource with the algorithm named by
                    // argument and returns the digest bytes.
                    return computeDigest((ByteSource) value);
                case 7:
                    return queryGenres(value);
                case 8: {
                    SqlDatabase db = (SqlDatabase) value;
                    db.getClass();
                    // Looks up one historical track by id; like queryStation it returns null when
                    // no row matches and throws when date gives no instant.
                    SQLiteStatement stmt = db.prepare("SELECT * FROM historical_track WHERE historicalTrackId = ?");
                    try {
                        stmt.bindText(this.argument, 1);
                        int historicalTrackId = StatementUtils.getColumnIndex(stmt, "historicalTrackId");
                        int source = StatementUtils.getColumnIndex(stmt, "source");
                        int stationTag = StatementUtils.getColumnIndex(stmt, "stationTag");
                        int title = StatementUtils.getColumnIndex(stmt, "title");
                        int artist = StatementUtils.getColumnIndex(stmt, "artist");
                        int album = StatementUtils.getColumnIndex(stmt, "album");
                        int albumArt = StatementUtils.getColumnIndex(stmt, "albumArt");
                        int listenedTo = StatementUtils.getColumnIndex(stmt, "listenedTo");
                        int isFavorite = StatementUtils.getColumnIndex(stmt, "isFavorite");
                        int date = StatementUtils.getColumnIndex(stmt, "date");
                        int duration = StatementUtils.getColumnIndex(stmt, "duration");
                        // An unknown id returns null before any column value is read.
                        if (!stmt.next()) {
                            return null;
                        }
                        String trackIdValue = stmt.getText(historicalTrackId);
                        String sourceValue = stmt.getText(source);
                        String stationTagValue = stmt.getText(stationTag);
                        String titleValue = stmt.getText(title);
                        String artistValue = stmt.getText(artist);
                        String albumValue = stmt.getText(album);
                        String albumArtValue = stmt.getText(albumArt);
                        boolean listened = ((int) stmt.getLong(listenedTo)) != 0;
                        boolean favorite = ((int) stmt.getLong(isFavorite)) != 0;
                        // A NULL date is passed to the converter as a null Long rather than read
                        // through getLong.
                        Long dateValue = stmt.isNull(date) ? null : Long.valueOf(stmt.getLong(date));
                        Instant instant = InstantConverter.toInstant(dateValue);
                        if (instant != null) {
                            // duration is read only after the instant check passes, straight into
                            // the constructor call.
                            return new HistoricalTrackEntity(trackIdValue, sourceValue, stationTagValue, titleValue, artistValue, albumValue, albumArtValue, listened, favorite, instant, stmt.getLong(duration));
                        }
                        throw new IllegalStateException("Expected NON-NULL 'kotlin.time.Instant', but it was NULL.");
                    } finally {
                        stmt.close();
                    }
                }
                case 9: {
                    StringHolder stringHolder = (StringHolder) value;
                    stringHolder.getClass();
                    // Overwrites the holder's value with argument; the previous value is
                    // discarded.
                    stringHolder.value = this.argument;
                    return Unit.INSTANCE;
                }
                case 10: {
                    MessageWriter writer = (MessageWriter) value;
                    // Writes the argument as a string followed by the integer 5; case 11 performs
                    // the identical sequence.
                    ValueWriters.writeString(writer, this.argument);
                    ValueWriters.writeInt(writer, 5);
                    return Unit.INSTANCE;
                }
                case 11: {
                    MessageWriter writer = (MessageWriter) value;
                    ValueWriters.writeString(writer, this.argument);
                    ValueWriters.writeInt(writer, 5);
                    return Unit.INSTANCE;
                }
                case 12:
                    ((Integer) value).getClass();
                    // The Integer is only cast and null-checked; its number has no effect and
                    // argument is returned as is.
                    return this.argument;
                case 13:
                    ValueWriters.writeString((MessageWriter) value, this.argument);
                    return Unit.INSTANCE;
                case 14: {
                    SqlDatabase db = (SqlDatabase) value;
                    db.getClass();
                    // Ids of favourite stations ordered case-insensitively by title. Both
                    // placeholders get the same value, so a null argument makes '? IS NULL' true
                    // and every source matches, while a non-null one restricts rows to that
                    // source.
                    SQLiteStatement stmt = db.prepare("SELECT stationId FROM station WHERE isFavorite = 1 AND (? IS NULL OR source = ?) ORDER BY title COLLATE NOCASE");
                    try {
                        // A null argument goes through bindNull rather than bindText so the SQL
                        // sees a real NULL in both positions.
                        if (this.argument == null) {
                            stmt.bindNull(1);
                        } else {
                            stmt.bindText(this.argument, 1);
                        }
                        if (this.argument == null) {
                            stmt.bindNull(2);
                        } else {
                            stmt.bindText(this.argument, 2);
                        }
                        // Favourite ids are collected as plain strings, not entities.
                        ArrayList result = new ArrayList();
                        while (stmt.next()) {
                            // Only stationId is selected, so column 0 is read directly without an
                            // index lookup.
                            result.add(stmt.getText(0));
                        }
                        return result;
                    } finally {
                        stmt.close();
                    }
                }
                case 15: {
                    SqlDatabase db = (SqlDatabase) value;
                    db.getClass();
                    // Substring search on title: argument 'rock' matches 'Classic Rock' because
                    // SQLite LIKE ignores ASCII case by default, and any % or _ inside argument
                    // acts as a wildcard.
                    SQLiteStatement stmt = db.prepare("SELECT * FROM station WHERE title LIKE '%' || ? || '%' ORDER BY title COLLATE NOCASE");
                    try {
                        stmt.bindText(this.argument, 1);
                        int stationId = StatementUtils.getColumnIndex(stmt, "stationId");
                        int source = StatementUtils.getColumnIndex(stmt, "source");
                        int tag = StatementUtils.getColumnIndex(stmt, "tag");
                        int thumbnailUri = StatementUtils.getColumnIndex(stmt, "thumbnailUri");
                        int albumArtUri = StatementUtils.getColumnIndex(stmt, "albumArtUri");
                        int moreInfoUri = StatementUtils.getColumnIndex(stmt, "moreInfoUri");
                        int title = StatementUtils.getColumnIndex(stmt, "title");
                        int subtitle = StatementUtils.getColumnIndex(stmt, "subtitle");
                        int description = StatementUtils.getColumnIndex(stmt, "description");
                        int featured = StatementUtils.getColumnIndex(stmt, "featured");
                        int dj = StatementUtils.getColumnIndex(stmt, "dj");
                        int twitter = StatementUtils.getColumnIndex(stmt, "twitter");
                        int listeners = StatementUtils.getColumnIndex(stmt, "listeners");
                        int colorPrimary = StatementUtils.getColumnIndex(stmt, "colorPrimary");
                        int colorText1 = StatementUtils.getColumnIndex(stmt, "colorText1");
                        int colorText2 = StatementUtils.getColumnIndex(stmt, "colorText2");
                        int isOnAir = StatementUtils.getColumnIndex(stmt, "isOnAir");
                        int isFavorite = StatementUtils.getColumnIndex(stmt, "isFavorite");
                        int selectedStreamId = StatementUtils.getColumnIndex(stmt, "selectedStreamId");
                        int lastPlayTime = StatementUtils.getColumnIndex(stmt, "lastPlayTime");
                        ArrayList result = new ArrayList();
                        // Rows are converted exactly as in case 3; any row lacking a usable
                        // lastPlayTime aborts the search with IllegalStateException.
                        while (stmt.next()) {
                            String stationIdValue = stmt.getText(stationId);
                            String sourceValue = stmt.getText(source);
                            String tagValue = stmt.getText(tag);
                            String thumbnailUriValue = stmt.getText(thumbnailUri);
                            String albumArtUriValue = stmt.getText(albumArtUri);
                            String moreInfoUriValue = stmt.getText(moreInfoUri);
                            String titleValue = stmt.getText(title);
                            String subtitleValue = stmt.getText(subtitle);
                            String descriptionValue = stmt.getText(description);
                            int featuredValue = (int) stmt.getLong(featured);
                            String djValue = stmt.getText(dj);
                            String twitterValue = stmt.getText(twitter);
                            long listenersValue = stmt.getLong(listeners);
                            int colorPrimaryValue = (int) stmt.getLong(colorPrimary);
                            int colorText1Value = (int) stmt.getLong(colorText1);
                            int colorText2Value = (int) stmt.getLong(colorText2);
                            boolean onAir = ((int) stmt.getLong(isOnAir)) != 0;
                            boolean favorite = ((int) stmt.getLong(isFavorite)) != 0;
                            String selectedStreamIdValue = stmt.getText(selectedStreamId);
                            Long lastPlayTimeValue = stmt.isNull(lastPlayTime) ? null : Long.valueOf(stmt.getLong(lastPlayTime));
                            Instant instant = InstantConverter.toInstant(lastPlayTimeValue);
                            if (instant != null) {
                                result.add(new StationEntity(stationIdValue, sourceValue, tagValue, thumbnailUriValue, albumArtUriValue, moreInfoUriValue, titleValue, subtitleValue, descriptionValue, featuredValue, djValue, twitterValue, listenersValue, colorPrimaryValue, colorText1Value, colorText2Value, onAir, favorite, selectedStreamIdValue, instant));
                            } else {
                                throw new IllegalStateException("Expected NON-NULL 'kotlin.time.Instant', but it was NULL.");
                            }
                        }
                        return result;
                    } finally {
                        stmt.close();
                    }
                }
                case 16: {
                    SqlDatabase db = (SqlDatabase) value;
                    db.getClass();
                    // All stations of one source; with no ORDER BY, row order is whatever SQLite
                    // returns.
                    SQLiteStatement stmt = db.prepare("SELECT * FROM station WHERE source = ?");
                    try {
                        // Column lookup and row mapping below match case 15; only the WHERE clause
                        // and ordering differ.
                        stmt.bindText(this.argument, 1);
                        int stationId = StatementUtils.getColumnIndex(stmt, "stationId");
                        int source = StatementUtils.getColumnIndex(stmt, "source");
                        int tag = StatementUtils.getColumnIndex(stmt, "tag");
                        int thumbnailUri = StatementUtils.getColumnIndex(stmt, "thumbnailUri");
                        int albumArtUri = StatementUtils.getColumnIndex(stmt, "albumArtUri");
                        int moreInfoUri = StatementUtils.getColumnIndex(stmt, "moreInfoUri");
                        int title = StatementUtils.getColumnIndex(stmt, "title");
                        int subtitle = StatementUtils.getColumnIndex(stmt, "subtitle");
                        int description = StatementUtils.getColumnIndex(stmt, "description");
                        int featured = StatementUtils.getColumnIndex(stmt, "featured");
                        int dj = StatementUtils.getColumnIndex(stmt, "dj");
                        int twitter = StatementUtils.getColumnIndex(stmt, "twitter");
                        int listeners = StatementUtils.getColumnIndex(stmt, "listeners");
                        int colorPrimary = StatementUtils.getColumnIndex(stmt, "colorPrimary");
                        int colorText1 = StatementUtils.getColumnIndex(stmt, "colorText1");
                        int colorText2 = StatementUtils.getColumnIndex(stmt, "colorText2");
                        int isOnAir = StatementUtils.getColumnIndex(stmt, "isOnAir");
                        int isFavorite = StatementUtils.getColumnIndex(stmt, "isFavorite");
                        int selectedStreamId = StatementUtils.getColumnIndex(stmt, "selectedStreamId");
                        int lastPlayTime = StatementUtils.getColumnIndex(stmt, "lastPlayTime");
                        ArrayList result = new ArrayList();
                        // A single row with no instant again discards the whole result.
                        while (stmt.next()) {
                            String stationIdValue = stmt.getText(stationId);
                            String sourceValue = stmt.getText(source);
                            String tagValue = stmt.getText(tag);
                            String thumbnailUriValue = stmt.getText(thumbnailUri);
                            String albumArtUriValue = stmt.getText(albumArtUri);
                            String moreInfoUriValue = stmt.getText(moreInfoUri);
                            String titleValue = stmt.getText(title);
                            String subtitleValue = stmt.getText(subtitle);
                            String descriptionValue = stmt.getText(description);
                            int featuredValue = (int) stmt.getLong(featured);
                            String djValue = stmt.getText(dj);
                            String twitterValue = stmt.getText(twitter);
                            long listenersValue = stmt.getLong(listeners);
                            int colorPrimaryValue = (int) stmt.getLong(colorPrimary);
                            int colorText1Value = (int) stmt.getLong(colorText1);
                            int colorText2Value = (int) stmt.getLong(colorText2);
                            boolean onAir = ((int) stmt.getLong(isOnAir)) != 0;
                            boolean favorite = ((int) stmt.getLong(isFavorite)) != 0;
                            String selectedStreamIdValue = stmt.getText(selectedStreamId);
                            Long lastPlayTimeValue = stmt.isNull(lastPlayTime) ? null : Long.valueOf(stmt.getLong(lastPlayTime));
                            Instant instant = InstantConverter.toInstant(lastPlayTimeValue);
                            if (instant != null) {
                                result.add(new StationEntity(stationIdValue, sourceValue, tagValue, thumbnailUriValue, albumArtUriValue, moreInfoUriValue, titleValue, subtitleValue, descriptionValue, featuredValue, djValue, twitterValue, listenersValue, colorPrimaryValue, colorText1Value, colorText2Value, onAir, favorite, selectedStreamIdValue, instant));
                            } else {
                                throw new IllegalStateException("Expected NON-NULL 'kotlin.time.Instant', but it was NULL.");
                            }
                        }
                        return result;
                    } finally {
                        stmt.close();
                    }
                }
                case 17: {
                    SqlDatabase db = (SqlDatabase) value;
                    db.getClass();
                    // Ids of stations whose featured value is 0, optionally limited to the source
                    // in argument; since every selected row has featured 0, ordering effectively
                    // falls to title.
                    SQLiteStatement stmt = db.prepare("SELECT stationId FROM station WHERE featured == 0 AND (? IS NULL OR source = ?) ORDER BY featured, title COLLATE NOCASE");
                    try {
                        // Both placeholders are bound to the same text: the first feeds the IS
                        // NULL test and the second the source comparison.
                        stmt.bindText(this.argument, 1);
                        stmt.bindText(this.argument, 2);
                        ArrayList result = new ArrayList();
                        while (stmt.next()) {
                            result.add(stmt.getText(0));
                        }
                        return result;
                    } finally {
                        stmt.close();
                    }
                }
                case 18: {
                    SqlDatabase db = (SqlDatabase) value;
                    db.getClass();
                    // Featured stations only: any nonzero featured value qualifies, and rows sort
                    // by that value ascending before title, so featured 1 precedes featured 2.
                    SQLiteStatement stmt = db.prepare("SELECT stationId FROM station WHERE featured != 0 AND (? IS NULL OR source = ?) ORDER BY featured, title COLLATE NOCASE");
                    try {
                        stmt.bindText(this.argument, 1);
                        stmt.bindText(this.argument, 2);
                        ArrayList result = new ArrayList();
                        while (stmt.next()) {
                            result.add(stmt.getText(0));
                        }
                        return result;
                    } finally {
                        stmt.close();
                    }
                }
                case 19:
                    return queryStation(value);
                case 20: {
                    SqlDatabase db = (SqlDatabase) value;
                    db.getClass();
                    // At most ten station ids, highest listeners first; fewer stations simply give
                    // a shorter list.
                    SQLiteStatement stmt = db.prepare("SELECT stationId FROM station WHERE (? IS NULL OR source = ?) ORDER BY listeners DESC LIMIT 10");
                    try {
                        stmt.bindText(this.argument, 1);
                        stmt.bindText(this.argument, 2);
                        ArrayList result = new ArrayList();
                        while (stmt.next()) {
                            result.add(stmt.getText(0));
                        }
                        return result;
                    } finally {
                        stmt.close();
                    }
                }
                case 21: {
                    SqlDatabase db = (SqlDatabase) value;
                    db.getClass();
                    // Every station id, optionally filtered by source, ordered case-insensitively
                    // by title.
                    SQLiteStatement stmt = db.prepare("SELECT stationId FROM station WHERE (? IS NULL OR source = ?) ORDER BY title COLLATE NOCASE");
                    try {
                        stmt.bindText(this.argument, 1);
                        stmt.bindText(this.argument, 2);
                        ArrayList result = new ArrayList();
                        while (stmt.next()) {
                            result.add(stmt.getText(0));
                        }
                        return result;
                    } finally {
                        stmt.close();
                    }
                }
                case 22: {
                    String name = (String) value;
                    name.getClass();
                    // Joins argument and value with a dot: argument 'station' and value 'title'
                    // give 'station.title'; case 23 is identical.
                    StringBuilder sb = new StringBuilder(this.argument);
                    sb.append(".");
                    sb.append(name);
                    return sb.toString();
                }
                case 23: {
                    String name = (String) value;
                    name.getClass();
                    StringBuilder sb = new StringBuilder(this.argument);
                    sb.append(".");
                    sb.append(name);
                    return sb.toString();
                }
                case 24:
                    // Returns whatever ObjectUtils.equal reports for the metadata's name against
                    // argument.
                    return ObjectUtils.equal(((Metadata) value).name, this.argument);
                case 25: {
                    SqlDatabase db = (SqlDatabase) value;
                    db.getClass();
                    // Same query and mapping as queryStreams, which case 26 uses; changes to the
                    // stream columns must be made in both places.
                    SQLiteStatement stmt = db.prepare("SELECT * FROM stream WHERE stationId = ? ORDER BY quality, type");
                    try {
                        stmt.bindText(this.argument, 1);
                        int streamId = StatementUtils.getColumnIndex(stmt, "streamId");
                        int stationId = StatementUtils.getColumnIndex(stmt, "stationId");
                        int quality = StatementUtils.getColumnIndex(stmt, "quality");
                        int type = StatementUtils.getColumnIndex(stmt, "type");
                        int title = StatementUtils.getColumnIndex(stmt, "title");
                        int url = StatementUtils.getColumnIndex(stmt, "url");
                        int preferred = StatementUtils.getColumnIndex(stmt, "preferred");
                        ArrayList result = new ArrayList();
                        while (stmt.next()) {
                            result.add(new StreamEntity(stmt.getText(streamId), stmt.getText(stationId), (int) stmt.getLong(quality), stmt.getText(type), stmt.getText(title), stmt.getText(url), (int) stmt.getLong(preferred)));
                        }
                        return result;
                    } finally {
                        stmt.close();
                    }
                }
                case 26:
                    return queryStreams(value);
                case 27: {
                    String part = (String) value;
                    // A null value fails here, before argument is read.
                    part.getClass();
                    String str = this.argument;
                    // A blank value replaces argument only when at least as long: argument 'ab'
                    // with '   ' returns '   ', with ' ' returns 'ab'. A non-blank value is
                    // appended, so 'ab' with 'cd' gives 'abcd'.
                    if (StringsKt.isBlank(part)) {
                        if (part.length() >= str.length()) {
                            str = part;
                        }
                    } else {
                        str = str.concat(part);
                    }
                    return str;
                }
                default: {
                    // Any operation outside 0 to 27 lands here and repeats case 0.
                    MessageWriter writer = (MessageWriter) value;
                    FieldInfo[] fields = ValueWriters.FIELDS;
                    FieldKey fieldKey = FieldKeys.KEY;
                    FieldInfo field = ValueWriters.FIELDS[3];
                    Collector collector = new Collector();
                    fieldKey.getClass();
                    writer.write(fieldKey, collector);
                    ValueWriters.writeBytes(writer, this.argument);
                    return Unit.INSTANCE;
                }
            }
        } catch (Throwable thrown) {
            // The queries and computeDigest declare Exception; rethrow lets a checked one, such as
            // NoSuchAlgorithmException for an unknown algorithm name, leave transform unchanged
            // even though transform declares none.
            throw rethrow(thrown);
        }
    }

    /**
     * Streams the source through a pooled ByteBuffer into a MessageDigest for the algorithm named
     * by argument.
     */
    private final byte[] computeDigest(ByteSource source) throws Exception {
        String algorithm = this.argument;
        // A null source fails here with NullPointerException, before the digest or pool is
        // touched.
        source.getClass();
        // getInstance throws for an algorithm name the platform does not provide, before any
        // buffer is taken from the pool.
        MessageDigest digest = MessageDigest.getInstance(algorithm);
        digest.getClass();
        // The buffer is borrowed from BufferPools.POOL and handed back in finally, so it returns
        // to the pool even when reading or hashing throws.
        ByteBuffer buf = (ByteBuffer) BufferPools.POOL.acquire();
        try {
            // Runs until source.exhausted() reports no more data, reading one chunk into the
            // buffer per pass.
            while (!source.exhausted()) {
                int prevRemaining = buf.remaining();
                ByteStreams.readInto(source, buf);
                if (prevRemaining - buf.remaining() == -1) {
                    break;
                }
                // flip switches the buffer from filling to draining so update sees exactly the
                // bytes just read; clear then resets it for the next read.
                buf.flip();
                digest.update(buf);
                buf.clear();
            }
            // digest completes the hash once the source is exhausted; a source that starts empty
            // yields the hash of zero bytes.
            return digest.digest();
        } finally {
            BufferPools.POOL.release(buf);
        }
    }

    // Rethrows any throwable, checked ones included, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
