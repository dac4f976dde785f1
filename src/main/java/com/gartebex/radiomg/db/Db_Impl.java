/*
 * Builds the app's SQLite schema and the objects Room needs around it. createOpenHelper wraps a
 * RoomOpenHelper whose delegate creates and drops the four tables, turns on foreign keys at each
 * open and starts the invalidation tracker, which watches the same four tables. Each DAO getter
 * builds its DAO lazily, with double-checked locking over a volatile field, so all callers share
 * one instance per kind. clearAllTables empties the tables, children first, inside one
 * transaction.
 */
package com.gartebex.radiomg.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.Set;

/**
 * Room implementation of Db. It creates the station, genre, stream and station_genre_bridge tables
 * with the columns the DAO implementations use, and hands out one DAO of each kind.
 */
@SuppressWarnings("unchecked")
public final class Db_Impl extends Db {
  /**
   * volatile so a DAO stored inside the lock is seen fully built by threads that read it without
   * the lock.
   */
  private volatile StationDao _stationDao;

  private volatile StreamDao _streamDao;

  private volatile GenreDao _genreDao;

  private volatile BridgeStationGenreDao _bridgeStationGenreDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // The 1 passed to the delegate is the schema version, matching version 1 on Db.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Every column is NOT NULL, so each value of a Station must be set when it is inserted.
        // stationId is the key that stream and station_genre_bridge point to.
        db.execSQL("CREATE TABLE IF NOT EXISTS `station` (`stationId` TEXT NOT NULL, `source` TEXT NOT NULL, `tag` TEXT NOT NULL, `albumArtUri` TEXT NOT NULL, `moreInfoUri` TEXT NOT NULL, `title` TEXT NOT NULL, `subtitle` TEXT NOT NULL, `description` TEXT NOT NULL, `dj` TEXT NOT NULL, `twitter` TEXT NOT NULL, `listeners` INTEGER NOT NULL, `currentArtist` TEXT NOT NULL, `currentTrack` TEXT NOT NULL, `colorPrimary` INTEGER NOT NULL, `colorText1` INTEGER NOT NULL, `colorText2` INTEGER NOT NULL, `isFavorite` INTEGER NOT NULL, `selectedStreamId` TEXT NOT NULL, PRIMARY KEY(`stationId`))");
        // The unique genre name makes a second insert of the same genre return -1.
        db.execSQL("CREATE TABLE IF NOT EXISTS `genre` (`genreId` TEXT NOT NULL, `genre` TEXT NOT NULL, PRIMARY KEY(`genreId`))");
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_genre_genre` ON `genre` (`genre`)");
        // preferred defaults to 0, so an insert that leaves it out stores 0.
        db.execSQL("CREATE TABLE IF NOT EXISTS `stream` (`streamId` TEXT NOT NULL, `stationId` TEXT NOT NULL, `quality` INTEGER NOT NULL, `type` TEXT NOT NULL, `title` TEXT NOT NULL, `url` TEXT NOT NULL, `preferred` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`streamId`), FOREIGN KEY(`stationId`) REFERENCES `station`(`stationId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Indexes the foreign-key column, so cascades and per-station lookups need not scan the
        // whole stream table.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_stream_stationId` ON `stream` (`stationId`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `station_genre_bridge` (`id` TEXT NOT NULL, `stationId` TEXT NOT NULL, `genreId` TEXT NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`stationId`) REFERENCES `station`(`stationId`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`genreId`) REFERENCES `genre`(`genreId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // This unique pair index is what lets INSERT OR IGNORE in the bridge DAO skip a link that
        // already exists, even when the new row has a new id.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_station_genre_bridge_stationId_genreId` ON `station_genre_bridge` (`stationId`, `genreId`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_station_genre_bridge_genreId` ON `station_genre_bridge` (`genreId`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Stores the schema's identity string in row 42, where RoomOpenHelper can compare it when
        // the file is opened again.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f3d1c0a2b7e94c5d8a6b1e0f9c2d4a71')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Children are dropped first, the bridge and stream tables before genre and station, so no
        // drop leaves rows pointing at a missing parent.
        db.execSQL("DROP TABLE IF EXISTS `station_genre_bridge`");
        db.execSQL("DROP TABLE IF EXISTS `stream`");
        db.execSQL("DROP TABLE IF EXISTS `genre`");
        db.execSQL("DROP TABLE IF EXISTS `station`");
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        mDatabase = db;
        // The cascades from station to its streams and links need foreign keys switched on.
        db.execSQL("PRAGMA foreign_keys = ON");
        internalInitInvalidationTracker(db);
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        // Always reports the schema as valid; no table is inspected.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "f3d1c0a2b7e94c5d8a6b1e0f9c2d4a71", "8c4e2b6a0d9f47e1b3a5c7d9e1f0a2b4");
    // The configured name and factory decide where the file lives and how it is opened; App builds
    // the database with the name db.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Listing the four tables lets Room tell observers of queries on them when a write changes
    // them.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "station","genre","stream","station_genre_bridge");
  }

  @Override
  public void clearAllTables() {
    // This is blocking database work, so a call on the main thread throws.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Deferring foreign-key checks to commit lets the tables be emptied without a constraint
      // error partway through the transaction.
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      super.beginTransaction();
      _db.execSQL("DELETE FROM `station_genre_bridge`");
      _db.execSQL("DELETE FROM `stream`");
      _db.execSQL("DELETE FROM `genre`");
      _db.execSQL("DELETE FROM `station`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // This runs after the transaction ends. The WAL checkpoint writes pending pages back to the
      // main file, and VACUUM, which SQLite refuses inside a transaction, shrinks the file; it is
      // skipped while an outer transaction is still open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public StationDao stations() {
    // Fast path without the lock; once a DAO has been set, it is never replaced.
    if (_stationDao != null) {
      return _stationDao;
    } else {
      synchronized(this) {
        if(_stationDao == null) {
          _stationDao = new StationDao_Impl(this);
        }
        return _stationDao;
      }
    }
  }

  @Override
  public StreamDao streams() {
    if (_streamDao != null) {
      return _streamDao;
    } else {
      synchronized(this) {
        if(_streamDao == null) {
          _streamDao = new StreamDao_Impl(this);
        }
        return _streamDao;
      }
    }
  }

  @Override
  public GenreDao genres() {
    if (_genreDao != null) {
      return _genreDao;
    } else {
      synchronized(this) {
        if(_genreDao == null) {
          _genreDao = new GenreDao_Impl(this);
        }
        return _genreDao;
      }
    }
  }

  @Override
  public BridgeStationGenreDao bridgeStationGenre() {
    if (_bridgeStationGenreDao != null) {
      return _bridgeStationGenreDao;
    } else {
      synchronized(this) {
        if(_bridgeStationGenreDao == null) {
          _bridgeStationGenreDao = new BridgeStationGenreDao_Impl(this);
        }
        return _bridgeStationGenreDao;
      }
    }
  }
}
