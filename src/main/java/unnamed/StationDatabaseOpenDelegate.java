/*
 * Defines and maintains the SQLite schema for stations, genres, streams, the station-genre bridge
 * and track history, supplying the open callbacks of a DatabaseOpenDelegate. createAllTables and
 * dropAllTables build and remove the tables. onOpen configures each connection and resets the
 * modification log that the database's change tracker relies on. onPreMigrate removes a family of
 * sync triggers, and onValidateSchema compares the live tables against a hand-built description of
 * the same schema. The SQL in createAllTables and the descriptions in onValidateSchema must stay
 * in step, because onValidateSchema reports a failure whenever a stored table is not equal to its
 * expected description.
 */
package unnamed;

import com.gartebex.radiomg.db.Db_Impl;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.ListIterator;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

public final class StationDatabaseOpenDelegate extends DatabaseOpenDelegate {
    /**
     * Supplies the change tracker whose trigger state onOpen resets.
     */
    public final Db_Impl database;

    public StationDatabaseOpenDelegate(Db_Impl database) {
        super("", "", 6);
        this.database = database;
    }

    /**
     * Every statement uses IF NOT EXISTS, so running this against a database that already holds
     * some of these objects adds only the missing ones instead of failing.
     */
    @Override
    public final void createAllTables(SupportDatabase db) {
        SqlHelpers.execSql(db, "CREATE TABLE IF NOT EXISTS `station` (`stationId` TEXT NOT NULL, `source` TEXT NOT NULL, `tag` TEXT NOT NULL, `thumbnailUri` TEXT NOT NULL, `albumArtUri` TEXT NOT NULL, `moreInfoUri` TEXT NOT NULL, `title` TEXT NOT NULL, `subtitle` TEXT NOT NULL, `description` TEXT NOT NULL, `featured` INTEGER NOT NULL, `dj` TEXT NOT NULL, `twitter` TEXT NOT NULL, `listeners` INTEGER NOT NULL, `colorPrimary` INTEGER NOT NULL, `colorText1` INTEGER NOT NULL, `colorText2` INTEGER NOT NULL, `isOnAir` INTEGER NOT NULL, `isFavorite` INTEGER NOT NULL, `selectedStreamId` TEXT NOT NULL, `lastPlayTime` INTEGER NOT NULL, PRIMARY KEY(`stationId`))");
        SqlHelpers.execSql(db, "CREATE TABLE IF NOT EXISTS `genre` (`genreId` TEXT NOT NULL, `genre` TEXT NOT NULL, PRIMARY KEY(`genreId`))");
        SqlHelpers.execSql(db, "CREATE UNIQUE INDEX IF NOT EXISTS `index_genre_genre` ON `genre` (`genre`)");
        SqlHelpers.execSql(db, "CREATE INDEX IF NOT EXISTS `index_genre_genreId` ON `genre` (`genreId`)");
        // Stream rows point at station through stationId, and deleting a station deletes its
        // streams. That cascade only takes effect while foreign keys are enabled, which onOpen
        // does for each connection.
        SqlHelpers.execSql(db, "CREATE TABLE IF NOT EXISTS `stream` (`streamId` TEXT NOT NULL, `stationId` TEXT NOT NULL, `quality` INTEGER NOT NULL, `type` TEXT NOT NULL, `title` TEXT NOT NULL, `url` TEXT NOT NULL, `preferred` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`streamId`), FOREIGN KEY(`stationId`) REFERENCES `station`(`stationId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        SqlHelpers.execSql(db, "CREATE INDEX IF NOT EXISTS `index_stream_stationId` ON `stream` (`stationId`)");
        SqlHelpers.execSql(db, "CREATE INDEX IF NOT EXISTS `index_stream_streamId` ON `stream` (`streamId`)");
        // Each bridge row links one station to one genre. The unique index below rejects a second
        // row for the same pair, and deleting either the station or the genre cascades to the
        // link.
        SqlHelpers.execSql(db, "CREATE TABLE IF NOT EXISTS `station_genre_bridge` (`id` TEXT NOT NULL, `stationId` TEXT NOT NULL, `genreId` TEXT NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`stationId`) REFERENCES `station`(`stationId`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`genreId`) REFERENCES `genre`(`genreId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        SqlHelpers.execSql(db, "CREATE UNIQUE INDEX IF NOT EXISTS `index_station_genre_bridge_stationId_genreId` ON `station_genre_bridge` (`stationId`, `genreId`)");
        SqlHelpers.execSql(db, "CREATE INDEX IF NOT EXISTS `index_station_genre_bridge_genreId` ON `station_genre_bridge` (`genreId`)");
        SqlHelpers.execSql(db, "CREATE TABLE IF NOT EXISTS `historical_track` (`historicalTrackId` TEXT NOT NULL, `source` TEXT NOT NULL, `stationTag` TEXT NOT NULL, `title` TEXT NOT NULL, `artist` TEXT NOT NULL, `album` TEXT NOT NULL, `albumArt` TEXT NOT NULL, `listenedTo` INTEGER NOT NULL, `isFavorite` INTEGER NOT NULL, `date` INTEGER NOT NULL, `duration` INTEGER NOT NULL, PRIMARY KEY(`historicalTrackId`))");
        SqlHelpers.execSql(db, "CREATE INDEX IF NOT EXISTS `index_historical_track_date` ON `historical_track` (`date`)");
        // The master table keeps a single row under id 42; INSERT OR REPLACE overwrites that row
        // on every run instead of failing on the primary key.
        SqlHelpers.execSql(db, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        SqlHelpers.execSql(db, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '88a56c0b6a056a8376f95d4a50ba59c0')");
    }

    /**
     * Removes only the five data tables; their indices go with them, while the master table and
     * its row remain.
     */
    @Override
    public final void dropAllTables(SupportDatabase db) {
        SqlHelpers.execSql(db, "DROP TABLE IF EXISTS `station`");
        SqlHelpers.execSql(db, "DROP TABLE IF EXISTS `genre`");
        SqlHelpers.execSql(db, "DROP TABLE IF EXISTS `stream`");
        SqlHelpers.execSql(db, "DROP TABLE IF EXISTS `station_genre_bridge`");
        SqlHelpers.execSql(db, "DROP TABLE IF EXISTS `historical_track`");
    }

    @Override
    public final void onCreate(SupportDatabase db) {
    }

    @Override
    public final void onOpen(SupportDatabase db) {
        // Foreign-key enforcement is a per-connection SQLite setting, so it is switched on at
        // every open, before any other statement runs.
        SqlHelpers.execSql(db, "PRAGMA foreign_keys = ON");
        TableChangeTracker tracker = database.getChangeTracker();
        TriggerTracker triggerTracker = tracker.triggerTracker;
        // query_only reports whether the connection refuses writes. The statement is closed on the
        // failure path, with the error passed along, and again on the normal path.
        DbStatement statement = db.prepare("PRAGMA query_only");
        boolean readOnly;
        try {
            statement.step();
            readOnly = statement.readBoolean();
        } catch (Throwable e) {
            Closeables.closeFinally(statement, e);
            throw e;
        }
        Closeables.closeFinally(statement, null);
        // On a read-only connection the writes below would fail, so the whole tracking setup is
        // skipped.
        if (!readOnly) {
            SqlHelpers.execSql(db, "PRAGMA temp_store = MEMORY");
            SqlHelpers.execSql(db, "PRAGMA recursive_triggers = 1");
            // Dropping first means the log starts with no rows on every open, instead of keeping
            // invalidation marks left by an earlier connection.
            SqlHelpers.execSql(db, "DROP TABLE IF EXISTS room_table_modification_log");
            // The uppercase word TEMP appears once in the statement, so the replace removes only
            // the keyword and leaves the table name intact.
            if (triggerTracker.useTempTable) {
                SqlHelpers.execSql(db, "CREATE TEMP TABLE IF NOT EXISTS room_table_modification_log (table_id INTEGER PRIMARY KEY, invalidated INTEGER NOT NULL DEFAULT 0)");
            } else {
                // Same table, created without the TEMP keyword
                SqlHelpers.execSql(db, TextUtil.replace("CREATE TEMP TABLE IF NOT EXISTS room_table_modification_log (table_id INTEGER PRIMARY KEY, invalidated INTEGER NOT NULL DEFAULT 0)",
                        "TEMP", ""));
            }
            // The cast requires tableStates to be a TableObserverStates. needsSync is set while
            // holding its lock, so the flag is not written at the same time as another holder of
            // that lock touches the states.
            TableObserverStates states = (TableObserverStates) triggerTracker.tableStates;
            ReentrantLock lock = states.lock;
            lock.lock();
            try {
                states.needsSync = true;
            } finally {
                lock.unlock();
            }
        }
        // Waits until no one else holds the tracker lock
        synchronized (tracker.trackerLock) {
        }
    }

    /**
     * Reads every trigger name and closes the query before issuing any DROP, so the schema is
     * never changed while the query is still open.
     */
    @Override
    public final void onPreMigrate(SupportDatabase db) {
        GrowingList triggers = CollectionUtil.newListBuilder();
        DbStatement statement = db.prepare("SELECT name FROM sqlite_master WHERE type = 'trigger'");
        try {
            while (statement.step()) {
                triggers.add(statement.getText(0));
            }
        } catch (Throwable e) {
            Closeables.closeFinally(statement, e);
            throw e;
        }
        Closeables.closeFinally(statement, null);
        ListIterator iterator = CollectionUtil.buildList(triggers).listIterator(0);
        while (iterator.hasNext()) {
            String name = (String) iterator.next();
            // Only triggers whose names begin with room_fts_content_sync_ are dropped; all other
            // triggers stay.
            if (TextUtil.startsWith(name, "room_fts_content_sync_")) {
                SqlHelpers.execSql(db, "DROP TRIGGER IF EXISTS ".concat(name));
            }
        }
    }

    @Override
    public final void onPostMigrate(SupportDatabase db) {
    }

    /**
     * Checks the tables in a fixed order (station, genre, stream, bridge, history) and returns at
     * the first mismatch, with a message holding both the expected and the found description. It
     * reports success with no message only when all five tables match.
     */
    @Override
    public final SchemaValidation onValidateSchema(SupportDatabase db) {
        final Map<String, TableColumn> _columnsStation = new LinkedHashMap<>();
        // The first argument is 1 only for the column declared PRIMARY KEY in createAllTables, and
        // 0 for every other column.
        _columnsStation.put("stationId", new TableColumn(1, 1, "stationId", "TEXT", null, true));
        _columnsStation.put("source", new TableColumn(0, 1, "source", "TEXT", null, true));
        _columnsStation.put("tag", new TableColumn(0, 1, "tag", "TEXT", null, true));
        _columnsStation.put("thumbnailUri", new TableColumn(0, 1, "thumbnailUri", "TEXT", null, true));
        _columnsStation.put("albumArtUri", new TableColumn(0, 1, "albumArtUri", "TEXT", null, true));
        _columnsStation.put("moreInfoUri", new TableColumn(0, 1, "moreInfoUri", "TEXT", null, true));
        _columnsStation.put("title", new TableColumn(0, 1, "title", "TEXT", null, true));
        _columnsStation.put("subtitle", new TableColumn(0, 1, "subtitle", "TEXT", null, true));
        _columnsStation.put("description", new TableColumn(0, 1, "description", "TEXT", null, true));
        _columnsStation.put("featured", new TableColumn(0, 1, "featured", "INTEGER", null, true));
        _columnsStation.put("", new TableColumn(0, 1, "", "TEXT", null, true));
        _columnsStation.put("twitter", new TableColumn(0, 1, "twitter", "TEXT", null, true));
        _columnsStation.put("listeners", new TableColumn(0, 1, "listeners", "INTEGER", null, true));
        _columnsStation.put("colorPrimary", new TableColumn(0, 1, "colorPrimary", "INTEGER", null, true));
        _columnsStation.put("colorText1", new TableColumn(0, 1, "colorText1", "INTEGER", null, true));
        _columnsStation.put("colorText2", new TableColumn(0, 1, "colorText2", "INTEGER", null, true));
        _columnsStation.put("", new TableColumn(0, 1, "", "INTEGER", null, true));
        _columnsStation.put("isFavorite", new TableColumn(0, 1, "isFavorite", "INTEGER", null, true));
        _columnsStation.put("selectedStreamId", new TableColumn(0, 1, "selectedStreamId", "TEXT", null, true));
        _columnsStation.put("lastPlayTime", new TableColumn(0, 1, "lastPlayTime", "INTEGER", null, true));
        final LinkedHashSet<TableForeignKey> _foreignKeysStation = new LinkedHashSet<>();
        final LinkedHashSet<TableIndex> _indicesStation = new LinkedHashSet<>();
        final TableSchema _infoStation = new TableSchema("station", _columnsStation, _foreignKeysStation, _indicesStation);
        // TableInfoReader builds the found description from the live database, so the equality
        // check compares the declared schema with what is actually stored.
        final TableSchema _existingStation = TableInfoReader.read(db, "station");
        if (! _infoStation.equals(_existingStation)) {
            return new SchemaValidation(false, "station(com.gartebex.radiomg.db.Station).\n"
                    + " Expected:\n" + _infoStation + "\n"
                    + " Found:\n" + _existingStation);
        }
        final Map<String, TableColumn> _columnsGenre = new LinkedHashMap<>();
        _columnsGenre.put("genreId", new TableColumn(1, 1, "genreId", "TEXT", null, true));
        _columnsGenre.put("genre", new TableColumn(0, 1, "genre", "TEXT", null, true));
        final LinkedHashSet<TableForeignKey> _foreignKeysGenre = new LinkedHashSet<>();
        final LinkedHashSet<TableIndex> _indicesGenre = new LinkedHashSet<>();
        // The boolean mirrors UNIQUE in createAllTables: index_genre_genre is unique and
        // index_genre_genreId is not.
        _indicesGenre.add(new TableIndex("index_genre_genre", true, CollectionUtil.singletonList("genre"), CollectionUtil.singletonList("")));
        _indicesGenre.add(new TableIndex("index_genre_genreId", false, CollectionUtil.singletonList("genreId"), CollectionUtil.singletonList("")));
        final TableSchema _infoGenre = new TableSchema("genre", _columnsGenre, _foreignKeysGenre, _indicesGenre);
        final TableSchema _existingGenre = TableInfoReader.read(db, "genre");
        if (! _infoGenre.equals(_existingGenre)) {
            return new SchemaValidation(false, "genre(com.gartebex.radiomg.db.Genre).\n"
                    + " Expected:\n" + _infoGenre + "\n"
                    + " Found:\n" + _existingGenre);
        }
        final Map<String, TableColumn> _columnsStream = new LinkedHashMap<>();
        _columnsStream.put("streamId", new TableColumn(1, 1, "streamId", "TEXT", null, true));
        _columnsStream.put("stationId", new TableColumn(0, 1, "stationId", "TEXT", null, true));
        _columnsStream.put("quality", new TableColumn(0, 1, "quality", "INTEGER", null, true));
        _columnsStream.put("type", new TableColumn(0, 1, "type", "TEXT", null, true));
        _columnsStream.put("title", new TableColumn(0, 1, "title", "TEXT", null, true));
        _columnsStream.put("url", new TableColumn(0, 1, "url", "TEXT", null, true));
        // The default "0" mirrors DEFAULT 0 on preferred in the stream CREATE TABLE statement.
        _columnsStream.put("preferred", new TableColumn(0, 1, "preferred", "INTEGER", "0", true));
        final LinkedHashSet<TableForeignKey> _foreignKeysStream = new LinkedHashSet<>();
        // Mirrors the declared constraint: referenced table station, stationId mapped to
        // stationId, and the CASCADE and NO ACTION strings matching the ON DELETE and ON UPDATE
        // clauses.
        _foreignKeysStream.add(new TableForeignKey("station", "CASCADE", "NO ACTION", CollectionUtil.singletonList("stationId"), CollectionUtil.singletonList("stationId")));
        final LinkedHashSet<TableIndex> _indicesStream = new LinkedHashSet<>();
        _indicesStream.add(new TableIndex("index_stream_stationId", false, CollectionUtil.singletonList("stationId"), CollectionUtil.singletonList("")));
        _indicesStream.add(new TableIndex("index_stream_streamId", false, CollectionUtil.singletonList("streamId"), CollectionUtil.singletonList("")));
        final TableSchema _infoStream = new TableSchema("stream", _columnsStream, _foreignKeysStream, _indicesStream);
        final TableSchema _existingStream = TableInfoReader.read(db, "stream");
        if (! _infoStream.equals(_existingStream)) {
            return new SchemaValidation(false, "stream(com.gartebex.radiomg.db.Stream).\n"
                    + " Expected:\n" + _infoStream + "\n"
                    + " Found:\n" + _existingStream);
        }
        final Map<String, TableColumn> _columnsStationGenreBridge = new LinkedHashMap<>();
        _columnsStationGenreBridge.put("", new TableColumn(1, 1, "", "TEXT", null, true));
        _columnsStationGenreBridge.put("stationId", new TableColumn(0, 1, "stationId", "TEXT", null, true));
        _columnsStationGenreBridge.put("genreId", new TableColumn(0, 1, "genreId", "TEXT", null, true));
        final LinkedHashSet<TableForeignKey> _foreignKeysStationGenreBridge = new LinkedHashSet<>();
        _foreignKeysStationGenreBridge.add(new TableForeignKey("station", "CASCADE", "NO ACTION", CollectionUtil.singletonList("stationId"), CollectionUtil.singletonList("stationId")));
        _foreignKeysStationGenreBridge.add(new TableForeignKey("genre", "CASCADE", "NO ACTION", CollectionUtil.singletonList("genreId"), CollectionUtil.singletonList("genreId")));
        final LinkedHashSet<TableIndex> _indicesStationGenreBridge = new LinkedHashSet<>();
        // The column order stationId then genreId matches the CREATE UNIQUE INDEX statement, and
        // the parallel list holds one empty string per column.
        _indicesStationGenreBridge.add(new TableIndex("index_station_genre_bridge_stationId_genreId", true, CollectionUtil.arrayToList(new String[]{"stationId", "genreId"}), CollectionUtil.arrayToList(new String[]{"", ""})));
        _indicesStationGenreBridge.add(new TableIndex("index_station_genre_bridge_genreId", false, CollectionUtil.singletonList("genreId"), CollectionUtil.singletonList("")));
        final TableSchema _infoStationGenreBridge = new TableSchema("station_genre_bridge", _columnsStationGenreBridge, _foreignKeysStationGenreBridge, _indicesStationGenreBridge);
        final TableSchema _existingStationGenreBridge = TableInfoReader.read(db, "station_genre_bridge");
        if (! _infoStationGenreBridge.equals(_existingStationGenreBridge)) {
            return new SchemaValidation(false, "station_genre_bridge(com.gartebex.radiomg.db.BridgeStationGenre).\n"
                    + " Expected:\n" + _infoStationGenreBridge + "\n"
                    + " Found:\n" + _existingStationGenreBridge);
        }
        final Map<String, TableColumn> _columnsHistoricalTrack = new LinkedHashMap<>();
        _columnsHistoricalTrack.put("historicalTrackId", new TableColumn(1, 1, "historicalTrackId", "TEXT", null, true));
        _columnsHistoricalTrack.put("source", new TableColumn(0, 1, "source", "TEXT", null, true));
        _columnsHistoricalTrack.put("stationTag", new TableColumn(0, 1, "stationTag", "TEXT", null, true));
        _columnsHistoricalTrack.put("title", new TableColumn(0, 1, "title", "TEXT", null, true));
        _columnsHistoricalTrack.put("artist", new TableColumn(0, 1, "artist", "TEXT", null, true));
        _columnsHistoricalTrack.put("album", new TableColumn(0, 1, "album", "TEXT", null, true));
        _columnsHistoricalTrack.put("albumArt", new TableColumn(0, 1, "albumArt", "TEXT", null, true));
        _columnsHistoricalTrack.put("listenedTo", new TableColumn(0, 1, "listenedTo", "INTEGER", null, true));
        _columnsHistoricalTrack.put("isFavorite", new TableColumn(0, 1, "isFavorite", "INTEGER", null, true));
        _columnsHistoricalTrack.put("date", new TableColumn(0, 1, "date", "INTEGER", null, true));
        _columnsHistoricalTrack.put("duration", new TableColumn(0, 1, "duration", "INTEGER", null, true));
        final LinkedHashSet<TableForeignKey> _foreignKeysHistoricalTrack = new LinkedHashSet<>();
        final LinkedHashSet<TableIndex> _indicesHistoricalTrack = new LinkedHashSet<>();
        // historical_track declares no foreign keys, only the non-unique index on date.
        _indicesHistoricalTrack.add(new TableIndex("index_historical_track_date", false, CollectionUtil.singletonList("date"), CollectionUtil.singletonList("")));
        final TableSchema _infoHistoricalTrack = new TableSchema("historical_track", _columnsHistoricalTrack, _foreignKeysHistoricalTrack, _indicesHistoricalTrack);
        final TableSchema _existingHistoricalTrack = TableInfoReader.read(db, "historical_track");
        if (! _infoHistoricalTrack.equals(_existingHistoricalTrack)) {
            return new SchemaValidation(false, "historical_track(com.gartebex.radiomg.db.HistoricalTrack).\n"
                    + " Expected:\n" + _infoHistoricalTrack + "\n"
                    + " Found:\n" + _existingHistoricalTrack);
        }
        // Reached only after all five tables have matched.
        return new SchemaValidation(true, null);
    }
}
