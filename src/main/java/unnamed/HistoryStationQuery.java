/*
 * Runs one of several read queries for a given source and station tag against a SupportDatabase
 * and maps the rows into HistoricalTrack or StationRecord objects. The variant chosen at
 * construction picks the query. Variant 0 lists favourite tracks, 1 fetches the newest track, 2
 * lists every track, and any other value looks up the station row. query receives the database as
 * its argument. Each branch prepares a statement, binds source and tag, resolves column positions
 * by name, steps through the rows and closes the cursor before returning.
 */
package unnamed;

import java.util.ArrayList;

/**
 * All state is fixed in the constructor, so one instance can be run again and again, and each call
 * reads the database afresh.
 */
public final class HistoryStationQuery implements Function {
    /**
     * Bound as the second statement parameter, it is matched against stationTag in
     * historical_track and against tag in station.
     */
    public final String stationTag;
    /**
     * Bound as the first statement parameter in every variant, it is matched against the source
     * column of whichever table is queried.
     */
    public final String source;
    /**
     * Selects the branch in query. Values other than 0, 1 and 2 all fall to the station lookup, so
     * 3 and, say, 7 behave the same.
     */
    public final int variant;

    /**
     * Takes source before stationTag, which is the reverse of the field order. Passing them the
     * other way round would bind each value to the wrong placeholder.
     */
    public HistoryStationQuery(String source, String stationTag, Object extra, int variant) {
        this.variant = variant;
        this.source = source;
        this.stationTag = stationTag;
    }

    /**
     * Returns a List for variants 0 and 2 (empty when nothing matches, never null), a
     * HistoricalTrack or null for variant 1, and a StationRecord or null otherwise, so callers
     * must cast by variant. obj must be a SupportDatabase, or the cast throws ClassCastException.
     */
    @Override
    public final Object query(Object obj) {
        // Any failure, including the IllegalStateException for a missing date, leaves through the
        // catch at the bottom, which rethrows the same throwable unchanged.
        try {
            // The variant decides the table, the filter and the result shape. Each case returns
            // from inside its own try, so no case falls through to the next.
            switch (this.variant) {
                case 0:
                    // The statement is prepared fresh on every call and is not kept between calls.
                    SupportDatabase database = (SupportDatabase) obj;
                    // Only rows with isFavorite = 1 come back, newest date first, so the first
                    // element is the most recently dated favourite.
                    SqliteCursor prepare = database.prepare("SELECT * FROM historical_track WHERE source = ? AND stationTag = ? AND isFavorite = 1 ORDER BY date DESC");
                    try {
                        // Placeholders are numbered from 1 in order of appearance: 1 is source, 2
                        // is stationTag. Swapping these indexes would match the wrong rows or none
                        // at all.
                        prepare.bindText(this.source, 1);
                        prepare.bindText(this.stationTag, 2);
                        // Column positions are looked up by name once, before the loop. Each row
                        // then reads by index, without relying on the column order that SELECT *
                        // yields.
                        int columnIndexOrThrow = ComposeUtils.getColumnIndexOrThrow(prepare, "historicalTrackId");
                        int columnIndexOrThrow2 = ComposeUtils.getColumnIndexOrThrow(prepare, "source");
                        int columnIndexOrThrow3 = ComposeUtils.getColumnIndexOrThrow(prepare, "stationTag");
                        int columnIndexOrThrow4 = ComposeUtils.getColumnIndexOrThrow(prepare, "title");
                        int columnIndexOrThrow5 = ComposeUtils.getColumnIndexOrThrow(prepare, "artist");
                        int columnIndexOrThrow6 = ComposeUtils.getColumnIndexOrThrow(prepare, "album");
                        int columnIndexOrThrow7 = ComposeUtils.getColumnIndexOrThrow(prepare, "albumArt");
                        int columnIndexOrThrow8 = ComposeUtils.getColumnIndexOrThrow(prepare, "listenedTo");
                        int columnIndexOrThrow9 = ComposeUtils.getColumnIndexOrThrow(prepare, "isFavorite");
                        int columnIndexOrThrow10 = ComposeUtils.getColumnIndexOrThrow(prepare, "date");
                        int columnIndexOrThrow11 = ComposeUtils.getColumnIndexOrThrow(prepare, "duration");
                        ArrayList arrayList = new ArrayList();
                        // step moves to the next row and returns false after the last one. With no
                        // matching rows the body never runs and an empty list is returned.
                        while (prepare.step()) {
                            String trackId = prepare.getText(columnIndexOrThrow);
                            String trackSource = prepare.getText(columnIndexOrThrow2);
                            String trackStationTag = prepare.getText(columnIndexOrThrow3);
                            String title = prepare.getText(columnIndexOrThrow4);
                            String artist = prepare.getText(columnIndexOrThrow5);
                            String album = prepare.getText(columnIndexOrThrow6);
                            String albumArt = prepare.getText(columnIndexOrThrow7);
                            // Flags are stored as integers: 0 becomes false and 1 becomes true, as
                            // does any other value whose low 32 bits are non-zero.
                            boolean listenedTo = ((int) prepare.getLong(columnIndexOrThrow8)) != 0;
                            boolean favorite = ((int) prepare.getLong(columnIndexOrThrow9)) != 0;
                            // The date is read as a nullable Long, so a SQL NULL is passed on as
                            // null rather than as 0.
                            Long dateMillis = prepare.isNull(columnIndexOrThrow10) ? null : Long.valueOf(prepare.getLong(columnIndexOrThrow10));
                            Instant date = TimeConverter.toInstant(dateMillis);
                            // A null converted date aborts the whole query and discards the rows
                            // already collected, so every returned track carries a date.
                            if (date == null) {
                                throw new IllegalStateException("Expected NON-NULL 'kotlin.time.Instant', but it was NULL.");
                            }
                            // Arguments follow the HistoricalTrack constructor order exactly.
                            // Adding a column means resolving its index above and inserting it at
                            // the matching position here.
                            arrayList.add(new HistoricalTrack(trackId, trackSource, trackStationTag, title, artist, album, albumArt, listenedTo, favorite, date, prepare.getLong(columnIndexOrThrow11)));
                        }
                        return arrayList;
                    } finally {
                        // Runs on every exit, whether a normal return or an exception, so the
                        // prepared statement is closed before control leaves the branch.
                        prepare.close();
                    }
                // Variant 1 returns the latest track as a single object rather than a list.
                case 1:
                    SupportDatabase database2 = (SupportDatabase) obj;
                    // LIMIT 1 with date DESC yields at most the one most recent track for this
                    // station, favourite or not.
                    SqliteCursor prepare2 = database2.prepare("SELECT * FROM historical_track WHERE source = ? AND stationTag = ? ORDER BY date DESC LIMIT 1");
                    try {
                        prepare2.bindText(this.source, 1);
                        prepare2.bindText(this.stationTag, 2);
                        int columnIndexOrThrow12 = ComposeUtils.getColumnIndexOrThrow(prepare2, "historicalTrackId");
                        int columnIndexOrThrow13 = ComposeUtils.getColumnIndexOrThrow(prepare2, "source");
                        int columnIndexOrThrow14 = ComposeUtils.getColumnIndexOrThrow(prepare2, "stationTag");
                        int columnIndexOrThrow15 = ComposeUtils.getColumnIndexOrThrow(prepare2, "title");
                        int columnIndexOrThrow16 = ComposeUtils.getColumnIndexOrThrow(prepare2, "artist");
                        int columnIndexOrThrow17 = ComposeUtils.getColumnIndexOrThrow(prepare2, "album");
                        int columnIndexOrThrow18 = ComposeUtils.getColumnIndexOrThrow(prepare2, "albumArt");
                        int columnIndexOrThrow19 = ComposeUtils.getColumnIndexOrThrow(prepare2, "listenedTo");
                        int columnIndexOrThrow20 = ComposeUtils.getColumnIndexOrThrow(prepare2, "isFavorite");
                        int columnIndexOrThrow21 = ComposeUtils.getColumnIndexOrThrow(prepare2, "date");
                        int columnIndexOrThrow22 = ComposeUtils.getColumnIndexOrThrow(prepare2, "duration");
                        // Stays null when no row matches, and that null is what variant 1 returns
                        // in that case.
                        HistoricalTrack historicalTrack = null;
                        // This is an if rather than a while: only the first row is read, and the
                        // LIMIT already makes it the only one.
                        if (prepare2.step()) {
                            String trackId2 = prepare2.getText(columnIndexOrThrow12);
                            String trackSource2 = prepare2.getText(columnIndexOrThrow13);
                            String trackStationTag2 = prepare2.getText(columnIndexOrThrow14);
                            String title2 = prepare2.getText(columnIndexOrThrow15);
                            String artist2 = prepare2.getText(columnIndexOrThrow16);
                            String album2 = prepare2.getText(columnIndexOrThrow17);
                            String albumArt2 = prepare2.getText(columnIndexOrThrow18);
                            boolean listenedTo2 = ((int) prepare2.getLong(columnIndexOrThrow19)) != 0;
                            boolean favorite2 = ((int) prepare2.getLong(columnIndexOrThrow20)) != 0;
                            Long dateMillis2 = prepare2.isNull(columnIndexOrThrow21) ? null : Long.valueOf(prepare2.getLong(columnIndexOrThrow21));
                            // As in the list queries, a null converted date throws instead of
                            // returning a track.
                            Instant date2 = TimeConverter.toInstant(dateMillis2);
                            if (date2 == null) {
                                throw new IllegalStateException("Expected NON-NULL 'kotlin.time.Instant', but it was NULL.");
                            }
                            // Built only from the row just read; the cursor is not advanced again.
                            historicalTrack = new HistoricalTrack(trackId2, trackSource2, trackStationTag2, title2, artist2, album2, albumArt2, listenedTo2, favorite2, date2, prepare2.getLong(columnIndexOrThrow22));
                        }
                        return historicalTrack;
                    } finally {
                        prepare2.close();
                    }
                // Variant 2 returns the full history list.
                case 2:
                    SupportDatabase database3 = (SupportDatabase) obj;
                    // Same as variant 0 without the isFavorite filter: every track for the
                    // station, newest first. For example, rows dated 10, 30 and 20 come back in
                    // the order 30, 20, 10.
                    SqliteCursor prepare3 = database3.prepare("SELECT * FROM historical_track WHERE source = ? AND stationTag = ? ORDER BY date DESC");
                    try {
                        prepare3.bindText(this.source, 1);
                        prepare3.bindText(this.stationTag, 2);
                        int columnIndexOrThrow23 = ComposeUtils.getColumnIndexOrThrow(prepare3, "historicalTrackId");
                        int columnIndexOrThrow24 = ComposeUtils.getColumnIndexOrThrow(prepare3, "source");
                        int columnIndexOrThrow25 = ComposeUtils.getColumnIndexOrThrow(prepare3, "stationTag");
                        int columnIndexOrThrow26 = ComposeUtils.getColumnIndexOrThrow(prepare3, "title");
                        int columnIndexOrThrow27 = ComposeUtils.getColumnIndexOrThrow(prepare3, "artist");
                        int columnIndexOrThrow28 = ComposeUtils.getColumnIndexOrThrow(prepare3, "album");
                        int columnIndexOrThrow29 = ComposeUtils.getColumnIndexOrThrow(prepare3, "albumArt");
                        int columnIndexOrThrow30 = ComposeUtils.getColumnIndexOrThrow(prepare3, "listenedTo");
                        int columnIndexOrThrow31 = ComposeUtils.getColumnIndexOrThrow(prepare3, "isFavorite");
                        int columnIndexOrThrow32 = ComposeUtils.getColumnIndexOrThrow(prepare3, "date");
                        int columnIndexOrThrow33 = ComposeUtils.getColumnIndexOrThrow(prepare3, "duration");
                        // A new list on each call; callers get an empty list, not null, when the
                        // station has no history.
                        ArrayList arrayList2 = new ArrayList();
                        while (prepare3.step()) {
                            String trackId3 = prepare3.getText(columnIndexOrThrow23);
                            String trackSource3 = prepare3.getText(columnIndexOrThrow24);
                            String trackStationTag3 = prepare3.getText(columnIndexOrThrow25);
                            String title3 = prepare3.getText(columnIndexOrThrow26);
                            String artist3 = prepare3.getText(columnIndexOrThrow27);
                            String album3 = prepare3.getText(columnIndexOrThrow28);
                            String albumArt3 = prepare3.getText(columnIndexOrThrow29);
                            boolean listenedTo3 = ((int) prepare3.getLong(columnIndexOrThrow30)) != 0;
                            boolean favorite3 = ((int) prepare3.getLong(columnIndexOrThrow31)) != 0;
                            Long dateMillis3 = prepare3.isNull(columnIndexOrThrow32) ? null : Long.valueOf(prepare3.getLong(columnIndexOrThrow32));
                            Instant date3 = TimeConverter.toInstant(dateMillis3);
                            if (date3 == null) {
                                throw new IllegalStateException("Expected NON-NULL 'kotlin.time.Instant', but it was NULL.");
                            }
                            arrayList2.add(new HistoricalTrack(trackId3, trackSource3, trackStationTag3, title3, artist3, album3, albumArt3, listenedTo3, favorite3, date3, prepare3.getLong(columnIndexOrThrow33)));
                        }
                        return arrayList2;
                    } finally {
                        prepare3.close();
                    }
                // Variant 3 looks up the station by source and tag.
                case 3:
                    SupportDatabase database4 = (SupportDatabase) obj;
                    // Station rows are matched on tag, not stationTag. There is no ORDER BY, so if
                    // several rows match, SQLite decides which one is read first.
                    SqliteCursor prepare4 = database4.prepare("SELECT * FROM station WHERE source = ? AND tag = ?");
                    try {
                        prepare4.bindText(this.source, 1);
                        prepare4.bindText(this.stationTag, 2);
                        // Twenty columns are resolved here, and their order must match the
                        // StationRecord constructor arguments below.
                        int columnIndexOrThrow34 = ComposeUtils.getColumnIndexOrThrow(prepare4, "stationId");
                        int columnIndexOrThrow35 = ComposeUtils.getColumnIndexOrThrow(prepare4, "source");
                        int columnIndexOrThrow36 = ComposeUtils.getColumnIndexOrThrow(prepare4, "tag");
                        int columnIndexOrThrow37 = ComposeUtils.getColumnIndexOrThrow(prepare4, "thumbnailUri");
                        int columnIndexOrThrow38 = ComposeUtils.getColumnIndexOrThrow(prepare4, "albumArtUri");
                        int columnIndexOrThrow39 = ComposeUtils.getColumnIndexOrThrow(prepare4, "moreInfoUri");
                        int columnIndexOrThrow40 = ComposeUtils.getColumnIndexOrThrow(prepare4, "title");
                        int columnIndexOrThrow41 = ComposeUtils.getColumnIndexOrThrow(prepare4, "subtitle");
                        int columnIndexOrThrow42 = ComposeUtils.getColumnIndexOrThrow(prepare4, "description");
                        int columnIndexOrThrow43 = ComposeUtils.getColumnIndexOrThrow(prepare4, "featured");
                        int columnIndexOrThrow44 = ComposeUtils.getColumnIndexOrThrow(prepare4, "dj");
                        int columnIndexOrThrow45 = ComposeUtils.getColumnIndexOrThrow(prepare4, "twitter");
                        int columnIndexOrThrow46 = ComposeUtils.getColumnIndexOrThrow(prepare4, "listeners");
                        int columnIndexOrThrow47 = ComposeUtils.getColumnIndexOrThrow(prepare4, "colorPrimary");
                        int columnIndexOrThrow48 = ComposeUtils.getColumnIndexOrThrow(prepare4, "colorText1");
                        int columnIndexOrThrow49 = ComposeUtils.getColumnIndexOrThrow(prepare4, "colorText2");
                        int columnIndexOrThrow50 = ComposeUtils.getColumnIndexOrThrow(prepare4, "isOnAir");
                        int columnIndexOrThrow51 = ComposeUtils.getColumnIndexOrThrow(prepare4, "isFavorite");
                        int columnIndexOrThrow52 = ComposeUtils.getColumnIndexOrThrow(prepare4, "selectedStreamId");
                        int columnIndexOrThrow53 = ComposeUtils.getColumnIndexOrThrow(prepare4, "lastPlayTime");
                        // Remains null when no station row matches.
                        StationRecord stationRecord = null;
                        if (prepare4.step()) {
                            // Text columns, including the URI columns, are kept as raw strings;
                            // nothing here parses them.
                            String stationId = prepare4.getText(columnIndexOrThrow34);
                            String stationSource = prepare4.getText(columnIndexOrThrow35);
                            String tag = prepare4.getText(columnIndexOrThrow36);
                            String thumbnailUri = prepare4.getText(columnIndexOrThrow37);
                            String albumArtUri = prepare4.getText(columnIndexOrThrow38);
                            String moreInfoUri = prepare4.getText(columnIndexOrThrow39);
                            String stationTitle = prepare4.getText(columnIndexOrThrow40);
                            String subtitle = prepare4.getText(columnIndexOrThrow41);
                            String description = prepare4.getText(columnIndexOrThrow42);
                            // featured is narrowed from long to int and kept as a number, not
                            // turned into a boolean.
                            int featured = (int) prepare4.getLong(columnIndexOrThrow43);
                            String dj = prepare4.getText(columnIndexOrThrow44);
                            String twitter = prepare4.getText(columnIndexOrThrow45);
                            // listeners stays a full long, unlike the narrowed integer columns.
                            long listeners = prepare4.getLong(columnIndexOrThrow46);
                            // Colours keep only their low 32 bits. A packed colour such as
                            // 0xFF336699, read back as a long, keeps the same bits once cast to
                            // int.
                            int colorPrimary = (int) prepare4.getLong(columnIndexOrThrow47);
                            int colorText1 = (int) prepare4.getLong(columnIndexOrThrow48);
                            int colorText2 = (int) prepare4.getLong(columnIndexOrThrow49);
                            // isOnAir and isFavorite use the same non-zero test as the track
                            // flags.
                            boolean onAir = ((int) prepare4.getLong(columnIndexOrThrow50)) != 0;
                            boolean stationFavorite = ((int) prepare4.getLong(columnIndexOrThrow51)) != 0;
                            String selectedStreamId = prepare4.getText(columnIndexOrThrow52);
                            // lastPlayTime may be NULL in storage, but it must convert to a
                            // non-null Instant or the lookup throws.
                            Long lastPlayMillis = prepare4.isNull(columnIndexOrThrow53) ? null : Long.valueOf(prepare4.getLong(columnIndexOrThrow53));
                            Instant lastPlayTime = TimeConverter.toInstant(lastPlayMillis);
                            if (lastPlayTime == null) {
                                throw new IllegalStateException("Expected NON-NULL 'kotlin.time.Instant', but it was NULL.");
                            }
                            // Several adjacent arguments are Strings, so a misordered argument
                            // would still compile but would scramble the fields; keep this list
                            // aligned with the resolved columns.
                            stationRecord = new StationRecord(stationId, stationSource, tag, thumbnailUri, albumArtUri, moreInfoUri, stationTitle, subtitle, description, featured, dj, twitter, listeners, colorPrimary, colorText1, colorText2, onAir, stationFavorite, selectedStreamId, lastPlayTime);
                        }
                        return stationRecord;
                    } finally {
                        prepare4.close();
                    }
                // Every variant other than 0, 1 and 2 lands here, and the query and mapping repeat
                // variant 3 exactly.
                default:
                    SupportDatabase database5 = (SupportDatabase) obj;
                    SqliteCursor prepare5 = database5.prepare("SELECT * FROM station WHERE source = ? AND tag = ?");
                    try {
                        prepare5.bindText(this.source, 1);
                        prepare5.bindText(this.stationTag, 2);
                        int columnIndexOrThrow54 = ComposeUtils.getColumnIndexOrThrow(prepare5, "stationId");
                        int columnIndexOrThrow55 = ComposeUtils.getColumnIndexOrThrow(prepare5, "source");
                        int columnIndexOrThrow56 = ComposeUtils.getColumnIndexOrThrow(prepare5, "tag");
                        int columnIndexOrThrow57 = ComposeUtils.getColumnIndexOrThrow(prepare5, "thumbnailUri");
                        int columnIndexOrThrow58 = ComposeUtils.getColumnIndexOrThrow(prepare5, "albumArtUri");
                        int columnIndexOrThrow59 = ComposeUtils.getColumnIndexOrThrow(prepare5, "moreInfoUri");
                        int columnIndexOrThrow60 = ComposeUtils.getColumnIndexOrThrow(prepare5, "title");
                        int columnIndexOrThrow61 = ComposeUtils.getColumnIndexOrThrow(prepare5, "subtitle");
                        int columnIndexOrThrow62 = ComposeUtils.getColumnIndexOrThrow(prepare5, "description");
                        int columnIndexOrThrow63 = ComposeUtils.getColumnIndexOrThrow(prepare5, "featured");
                        int columnIndexOrThrow64 = ComposeUtils.getColumnIndexOrThrow(prepare5, "dj");
                        int columnIndexOrThrow65 = ComposeUtils.getColumnIndexOrThrow(prepare5, "twitter");
                        int columnIndexOrThrow66 = ComposeUtils.getColumnIndexOrThrow(prepare5, "listeners");
                        int columnIndexOrThrow67 = ComposeUtils.getColumnIndexOrThrow(prepare5, "colorPrimary");
                        int columnIndexOrThrow68 = ComposeUtils.getColumnIndexOrThrow(prepare5, "colorText1");
                        int columnIndexOrThrow69 = ComposeUtils.getColumnIndexOrThrow(prepare5, "colorText2");
                        int columnIndexOrThrow70 = ComposeUtils.getColumnIndexOrThrow(prepare5, "isOnAir");
                        int columnIndexOrThrow71 = ComposeUtils.getColumnIndexOrThrow(prepare5, "isFavorite");
                        int columnIndexOrThrow72 = ComposeUtils.getColumnIndexOrThrow(prepare5, "selectedStreamId");
                        int columnIndexOrThrow73 = ComposeUtils.getColumnIndexOrThrow(prepare5, "lastPlayTime");
                        StationRecord stationRecord2 = null;
                        // Only the first matching row is mapped.
                        if (prepare5.step()) {
                            String stationId2 = prepare5.getText(columnIndexOrThrow54);
                            String stationSource2 = prepare5.getText(columnIndexOrThrow55);
                            String tag2 = prepare5.getText(columnIndexOrThrow56);
                            String thumbnailUri2 = prepare5.getText(columnIndexOrThrow57);
                            String albumArtUri2 = prepare5.getText(columnIndexOrThrow58);
                            String moreInfoUri2 = prepare5.getText(columnIndexOrThrow59);
                            String stationTitle2 = prepare5.getText(columnIndexOrThrow60);
                            String subtitle2 = prepare5.getText(columnIndexOrThrow61);
                            String description2 = prepare5.getText(columnIndexOrThrow62);
                            int featured2 = (int) prepare5.getLong(columnIndexOrThrow63);
                            String dj2 = prepare5.getText(columnIndexOrThrow64);
                            String twitter2 = prepare5.getText(columnIndexOrThrow65);
                            long listeners2 = prepare5.getLong(columnIndexOrThrow66);
                            int colorPrimary2 = (int) prepare5.getLong(columnIndexOrThrow67);
                            int colorText12 = (int) prepare5.getLong(columnIndexOrThrow68);
                            int colorText22 = (int) prepare5.getLong(columnIndexOrThrow69);
                            boolean onAir2 = ((int) prepare5.getLong(columnIndexOrThrow70)) != 0;
                            boolean stationFavorite2 = ((int) prepare5.getLong(columnIndexOrThrow71)) != 0;
                            String selectedStreamId2 = prepare5.getText(columnIndexOrThrow72);
                            Long lastPlayMillis2 = prepare5.isNull(columnIndexOrThrow73) ? null : Long.valueOf(prepare5.getLong(columnIndexOrThrow73));
                            Instant lastPlayTime2 = TimeConverter.toInstant(lastPlayMillis2);
                            if (lastPlayTime2 == null) {
                                throw new IllegalStateException("Expected NON-NULL 'kotlin.time.Instant', but it was NULL.");
                            }
                            stationRecord2 = new StationRecord(stationId2, stationSource2, tag2, thumbnailUri2, albumArtUri2, moreInfoUri2, stationTitle2, subtitle2, description2, featured2, dj2, twitter2, listeners2, colorPrimary2, colorText12, colorText22, onAir2, stationFavorite2, selectedStreamId2, lastPlayTime2);
                        }
                        // Returns null when the source and tag match no station.
                        return stationRecord2;
                    } finally {
                        prepare5.close();
                    }
            }
        } catch (Throwable thrown) {
            // T is inferred as RuntimeException here, so checked exceptions pass out of query even
            // though it declares none. rethrow never returns, and the leading throw lets the
            // method end without a return value.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
