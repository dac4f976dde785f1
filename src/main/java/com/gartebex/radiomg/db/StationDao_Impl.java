/*
 * Stores Station rows in the station table and reads them back. Writes run inside transactions.
 * Reads come back either once, through a suspending call, or repeatedly, through LiveData or Flow
 * that re-run the query when the named tables change. The constructor prepares four reusable
 * statements: insert, delete by key, full-row update by key, and delete everything; the write
 * methods borrow these. Each read acquires a RoomSQLiteQuery, binds any argument and hands a
 * Callable to CoroutinesRoom or the invalidation tracker, which resolves column indices once and
 * turns each cursor row into a Station, sometimes paired with a Genre in a StationAndGenre.
 * One-shot reads release their query after a single run, while observable reads keep it for every
 * re-run and release it only in finalize.
 */
package com.gartebex.radiomg.db;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Implements StationDao over one RoomDatabase. Each member either borrows a statement prepared in
 * the constructor or compiles a query per call, so no per-call data is kept in fields between
 * calls.
 */
@SuppressWarnings("unchecked")
public final class StationDao_Impl implements StationDao {
  /**
   * Database that every statement and query runs against. Its transaction calls bracket each
   * write, and its invalidation tracker drives the LiveData and Flow readers.
   */
  private final RoomDatabase __db;

  /**
   * Reusable INSERT for one Station. The insert method borrows it and gets back the rowid of the
   * new row.
   */
  private final EntityInsertionAdapter<Station> __insertionAdapterOfStation;

  /**
   * Reusable DELETE keyed on stationId. Only the key is bound, so the other Station fields play no
   * part in which row is removed.
   */
  private final EntityDeletionOrUpdateAdapter<Station> __deletionAdapterOfStation;

  /**
   * Reusable full-row UPDATE keyed on stationId. It binds 19 values: the 18 columns, then the key
   * again for the WHERE clause.
   */
  private final EntityDeletionOrUpdateAdapter<Station> __updateAdapterOfStation;

  /**
   * Shared statement for nuke. Each use is bracketed by acquire and release so the compiled
   * statement can be handed out again on the next call.
   */
  private final SharedSQLiteStatement __preparedStmtOfNuke;

  /**
   * Only ties the adapters and the shared statement to the database. Their SQL comes from
   * createQuery, which is called when a statement is first acquired, so building this object does
   * not touch the database.
   */
  public StationDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfStation = new EntityInsertionAdapter<Station>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR ABORT makes a constraint conflict abort this statement and surface as an
        // exception, instead of replacing or ignoring the stored row. The order of the column list
        // fixes the placeholder numbers used in bind below.
        return "INSERT OR ABORT INTO `station` (`stationId`,`source`,`tag`,`albumArtUri`,`moreInfoUri`,`title`,`subtitle`,`description`,`dj`,`twitter`,`listeners`,`currentArtist`,`currentTrack`,`colorPrimary`,`colorText1`,`colorText2`,`isFavorite`,`selectedStreamId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Station value) {
        // Each nullable String getter is tested first because Android's bindString rejects null
        // with an exception. A null field is stored as SQL NULL instead.
        if (value.getStationId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getStationId());
        }
        if (value.getSource() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSource());
        }
        if (value.getTag() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTag());
        }
        if (value.getAlbumArtUri() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAlbumArtUri());
        }
        if (value.getMoreInfoUri() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getMoreInfoUri());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTitle());
        }
        if (value.getSubtitle() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getSubtitle());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDescription());
        }
        if (value.getDj() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getDj());
        }
        if (value.getTwitter() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getTwitter());
        }
        // listeners is a primitive long, so it is bound directly with no null branch and can never
        // be stored as NULL through this path.
        stmt.bindLong(11, value.getListeners());
        if (value.getCurrentArtist() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getCurrentArtist());
        }
        if (value.getCurrentTrack() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getCurrentTrack());
        }
        // The three int colour values widen to long for bindLong. Reading them back with getInt
        // returns the same int, negatives included: -16777216 is stored as that number and comes
        // back unchanged.
        stmt.bindLong(14, value.getColorPrimary());
        stmt.bindLong(15, value.getColorText1());
        stmt.bindLong(16, value.getColorText2());
        final int _tmp;
        // SQLite has no boolean type, so true is stored as 1 and false as 0. The readers below
        // treat any non-zero value as true, which the favourites queries mirror with isFavorite !=
        // 0.
        _tmp = value.isFavorite() ? 1 : 0;
        stmt.bindLong(17, _tmp);
        if (value.getSelectedStreamId() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getSelectedStreamId());
        }
      }
    };
    // Deletion binds only the key, so a Station object whose other fields are out of date still
    // removes the stored row with the same stationId.
    this.__deletionAdapterOfStation = new EntityDeletionOrUpdateAdapter<Station>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `station` WHERE `stationId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Station value) {
        // A null stationId binds NULL, and stationId = NULL is never true in SQL, so such a
        // Station deletes nothing and handle reports 0 rows.
        if (value.getStationId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getStationId());
        }
      }
    };
    // UPDATE OR ABORT rewrites every column of each row whose stationId matches; a constraint
    // conflict aborts the statement with an exception and leaves the row as it was.
    this.__updateAdapterOfStation = new EntityDeletionOrUpdateAdapter<Station>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `station` SET `stationId` = ?,`source` = ?,`tag` = ?,`albumArtUri` = ?,`moreInfoUri` = ?,`title` = ?,`subtitle` = ?,`description` = ?,`dj` = ?,`twitter` = ?,`listeners` = ?,`currentArtist` = ?,`currentTrack` = ?,`colorPrimary` = ?,`colorText1` = ?,`colorText2` = ?,`isFavorite` = ?,`selectedStreamId` = ? WHERE `stationId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Station value) {
        // Positions 1 to 18 repeat the insert binding exactly, so the two bind methods must change
        // together whenever a column is added, removed or reordered.
        if (value.getStationId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getStationId());
        }
        if (value.getSource() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSource());
        }
        if (value.getTag() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTag());
        }
        if (value.getAlbumArtUri() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAlbumArtUri());
        }
        if (value.getMoreInfoUri() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getMoreInfoUri());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTitle());
        }
        if (value.getSubtitle() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getSubtitle());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDescription());
        }
        if (value.getDj() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getDj());
        }
        if (value.getTwitter() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getTwitter());
        }
        stmt.bindLong(11, value.getListeners());
        if (value.getCurrentArtist() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getCurrentArtist());
        }
        if (value.getCurrentTrack() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getCurrentTrack());
        }
        stmt.bindLong(14, value.getColorPrimary());
        stmt.bindLong(15, value.getColorText1());
        stmt.bindLong(16, value.getColorText2());
        final int _tmp;
        _tmp = value.isFavorite() ? 1 : 0;
        stmt.bindLong(17, _tmp);
        if (value.getSelectedStreamId() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getSelectedStreamId());
        }
        // Position 19 is the WHERE key and comes from the same getter as position 1. An update
        // therefore never moves a row to a different stationId, and a Station with no stored match
        // changes 0 rows.
        if (value.getStationId() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getStationId());
        }
      }
    };
    // The statement has no parameters, so nuke can execute it straight after acquiring it, with no
    // bind step.
    this.__preparedStmtOfNuke = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every row of station is removed; on an empty table the statement
        // succeeds and affects 0 rows.
        final String _query = "DELETE FROM station";
        return _query;
      }
    };
  }

  /**
   * Inserts one Station as a suspending call and resumes with the new rowid. A constraint conflict
   * from INSERT OR ABORT is thrown to the awaiting coroutine instead of producing a value.
   */
  @Override
  public Object insert(final Station station, Continuation<? super Long> $completion) {
    // true runs the Callable on the database's transaction executor rather than its query
    // executor; the caller's coroutine is suspended, not blocked, while the insert runs.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        // The explicit transaction makes the insert commit as a unit, and the invalidation tracker
        // notifies observers of station once it ends.
        __db.beginTransaction();
        try {
          // insertAndReturnId acquires the shared insert statement, binds this Station through the
          // bind method above and returns the rowid SQLite assigned.
          long _result = __insertionAdapterOfStation.insertAndReturnId(station);
          // Success is marked only after the insert returned. If insertAndReturnId throws, this
          // line is skipped and endTransaction rolls the insert back.
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          // Runs on every path, so the transaction is committed or rolled back and never left open
          // on this connection.
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Blocking delete of the row or rows matching station.getStationId(). Returns how many rows were
   * removed: 0 when nothing matched or the id was null.
   */
  @Override
  public int delete(final Station station) {
    // Throws IllegalStateException when this thread carries a suspending transaction's context but
    // is not itself inside that transaction. beginTransaction below also rejects the main thread
    // unless the database allows main-thread queries.
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // handle binds the key, runs the DELETE and returns the affected row count, which becomes
      // this method's result.
      _total +=__deletionAdapterOfStation.handle(station);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Suspending full-row update. Resumes with the number of rows whose stationId matched; 0 means
   * no stored row had that id and nothing was written.
   */
  @Override
  public Object update(final Station station, Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // Starting from 0 means a Station with no stored match resumes the caller with 0 rather
        // than failing.
        int _total = 0;
        __db.beginTransaction();
        try {
          _total +=__updateAdapterOfStation.handle(station);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Blocking delete of every station row inside a transaction. Observers of the station table,
   * such as the LiveData and Flow readers below, are notified once the transaction ends.
   */
  @Override
  public void nuke() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction begins and stays borrowed until
    // after it ends, covering the whole write.
    final SupportSQLiteStatement _stmt = __preparedStmtOfNuke.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release comes after endTransaction and also runs when the delete throws, so the shared
      // statement is returned for the next nuke call in every case.
      __preparedStmtOfNuke.release(_stmt);
    }
  }

  /**
   * Suspending count of station rows. false runs it on the query executor with no surrounding
   * transaction.
   */
  @Override
  public Object getCount(Continuation<? super Integer> $completion) {
    final String _sql = "SELECT COUNT(*) FROM station";
    // Zero bind arguments. The pooled query is taken here and handed back in the Callable's
    // finally, so this Callable is meant to run exactly once.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.execute(__db, false, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // false asks DBUtil not to copy the cursor into memory first, and null means the query
        // cannot be cancelled through a signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // COUNT(*) yields exactly one non-NULL row even for an empty table, where it is 0. In
          // practice the result is that number, although the code also handles a missing row or a
          // NULL cell by returning null.
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // Released only after the cursor is closed. A released query may be handed to the next
          // acquire, so nothing here may touch it afterwards.
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Suspending read of every station ordered by title. Each row is wrapped in a StationAndGenre
   * whose genre is null, because this SQL reads the station table alone.
   */
  @Override
  public Object getAllByTitle(Continuation<? super List<StationAndGenre>> $completion) {
    // Unless the title column declares its own collation, SQLite compares titles byte by byte and
    // puts NULL first: "Zulu" sorts before "alpha", and a station with no title comes before both.
    final String _sql = "SELECT * FROM station ORDER BY title";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.execute(__db, false, new Callable<List<StationAndGenre>>() {
      @Override
      public List<StationAndGenre> call() throws Exception {
        // The bound query is run once on the query executor. The cursor is closed in the finally
        // below even if a column lookup throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indices are looked up once per query, not once per row. getColumnIndexOrThrow throws
          // if a column is missing, which exposes a table whose shape no longer matches Station.
          final int _cursorIndexOfStationId = CursorUtil.getColumnIndexOrThrow(_cursor, "stationId");
          final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
          final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
          final int _cursorIndexOfAlbumArtUri = CursorUtil.getColumnIndexOrThrow(_cursor, "albumArtUri");
          final int _cursorIndexOfMoreInfoUri = CursorUtil.getColumnIndexOrThrow(_cursor, "moreInfoUri");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfSubtitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitle");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfDj = CursorUtil.getColumnIndexOrThrow(_cursor, "dj");
          final int _cursorIndexOfTwitter = CursorUtil.getColumnIndexOrThrow(_cursor, "twitter");
          final int _cursorIndexOfListeners = CursorUtil.getColumnIndexOrThrow(_cursor, "listeners");
          final int _cursorIndexOfCurrentArtist = CursorUtil.getColumnIndexOrThrow(_cursor, "currentArtist");
          final int _cursorIndexOfCurrentTrack = CursorUtil.getColumnIndexOrThrow(_cursor, "currentTrack");
          final int _cursorIndexOfColorPrimary = CursorUtil.getColumnIndexOrThrow(_cursor, "colorPrimary");
          final int _cursorIndexOfColorText1 = CursorUtil.getColumnIndexOrThrow(_cursor, "colorText1");
          final int _cursorIndexOfColorText2 = CursorUtil.getColumnIndexOrThrow(_cursor, "colorText2");
          final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorite");
          final int _cursorIndexOfSelectedStreamId = CursorUtil.getColumnIndexOrThrow(_cursor, "selectedStreamId");
          // Presizing from getCount avoids growing the list. getCount also makes the cursor count
          // every row before the loop starts.
          final List<StationAndGenre> _result = new ArrayList<StationAndGenre>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final StationAndGenre _item;
            final Station _tmpStation;
            // A Station is built unless every one of its 18 columns is NULL. If even one column,
            // say title, holds a value, all fields are read and the NULL text columns pass to the
            // constructor as null Strings.
            if (! (_cursor.isNull(_cursorIndexOfStationId) && _cursor.isNull(_cursorIndexOfSource) && _cursor.isNull(_cursorIndexOfTag) && _cursor.isNull(_cursorIndexOfAlbumArtUri) && _cursor.isNull(_cursorIndexOfMoreInfoUri) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfSubtitle) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfDj) && _cursor.isNull(_cursorIndexOfTwitter) && _cursor.isNull(_cursorIndexOfListeners) && _cursor.isNull(_cursorIndexOfCurrentArtist) && _cursor.isNull(_cursorIndexOfCurrentTrack) && _cursor.isNull(_cursorIndexOfColorPrimary) && _cursor.isNull(_cursorIndexOfColorText1) && _cursor.isNull(_cursorIndexOfColorText2) && _cursor.isNull(_cursorIndexOfIsFavorite) && _cursor.isNull(_cursorIndexOfSelectedStreamId))) {
              final String _tmpStationId;
              _tmpStationId = _cursor.getString(_cursorIndexOfStationId);
              final String _tmpSource;
              _tmpSource = _cursor.getString(_cursorIndexOfSource);
              final String _tmpTag;
              _tmpTag = _cursor.getString(_cursorIndexOfTag);
              final String _tmpAlbumArtUri;
              _tmpAlbumArtUri = _cursor.getString(_cursorIndexOfAlbumArtUri);
              final String _tmpMoreInfoUri;
              _tmpMoreInfoUri = _cursor.getString(_cursorIndexOfMoreInfoUri);
              final String _tmpTitle;
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
              final String _tmpSubtitle;
              _tmpSubtitle = _cursor.getString(_cursorIndexOfSubtitle);
              final String _tmpDescription;
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
              final String _tmpDj;
              _tmpDj = _cursor.getString(_cursorIndexOfDj);
              final String _tmpTwitter;
              _tmpTwitter = _cursor.getString(_cursorIndexOfTwitter);
              final long _tmpListeners;
              // On Android's SQLite cursor, getLong and getInt return 0 for a NULL cell, so a
              // missing listeners or colour value arrives as 0 rather than failing.
              _tmpListeners = _cursor.getLong(_cursorIndexOfListeners);
              final String _tmpCurrentArtist;
              _tmpCurrentArtist = _cursor.getString(_cursorIndexOfCurrentArtist);
              final String _tmpCurrentTrack;
              _tmpCurrentTrack = _cursor.getString(_cursorIndexOfCurrentTrack);
              final int _tmpColorPrimary;
              _tmpColorPrimary = _cursor.getInt(_cursorIndexOfColorPrimary);
              final int _tmpColorText1;
              _tmpColorText1 = _cursor.getInt(_cursorIndexOfColorText1);
              final int _tmpColorText2;
              _tmpColorText2 = _cursor.getInt(_cursorIndexOfColorText2);
              final boolean _tmpIsFavorite;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfIsFavorite);
              // Any non-zero stored value maps to true, matching the 1 written by bind; a stored 2
              // would also read as a favourite.
              _tmpIsFavorite = _tmp != 0;
              final String _tmpSelectedStreamId;
              _tmpSelectedStreamId = _cursor.getString(_cursorIndexOfSelectedStreamId);
              // The constructor arguments must follow the column reads above one for one, in the
              // same order as the insert's column list.
              _tmpStation = new Station(_tmpStationId,_tmpSource,_tmpTag,_tmpAlbumArtUri,_tmpMoreInfoUri,_tmpTitle,_tmpSubtitle,_tmpDescription,_tmpDj,_tmpTwitter,_tmpListeners,_tmpCurrentArtist,_tmpCurrentTrack,_tmpColorPrimary,_tmpColorText1,_tmpColorText2,_tmpIsFavorite,_tmpSelectedStreamId);
            }  else  {
              // Reached only when all 18 columns are NULL. The list still gets an entry: a
              // StationAndGenre holding a null Station.
              _tmpStation = null;
            }
            // The genre is always null here because the SELECT reads only the station table.
            _item = new StationAndGenre(_tmpStation, null);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Same query as getAllByTitle, returned as LiveData that re-runs the Callable each time the
   * station table is invalidated while the LiveData is observed.
   */
  @Override
  public LiveData<List<StationAndGenre>> getAllByTitleLive() {
    final String _sql = "SELECT * FROM station ORDER BY title";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Watching only station is enough because the SQL reads no other table. false runs each
    // computation outside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"station"}, false, new Callable<List<StationAndGenre>>() {
      @Override
      public List<StationAndGenre> call() throws Exception {
        // Every re-run reuses the same _statement, which is why the finally below closes only the
        // cursor and does not release the query.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfStationId = CursorUtil.getColumnIndexOrThrow(_cursor, "stationId");
          final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
          final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
          final int _cursorIndexOfAlbumArtUri = CursorUtil.getColumnIndexOrThrow(_cursor, "albumArtUri");
          final int _cursorIndexOfMoreInfoUri = CursorUtil.getColumnIndexOrThrow(_cursor, "moreInfoUri");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfSubtitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitle");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfDj = CursorUtil.getColumnIndexOrThrow(_cursor, "dj");
          final int _cursorIndexOfTwitter = CursorUtil.getColumnIndexOrThrow(_cursor, "twitter");
          final int _cursorIndexOfListeners = CursorUtil.getColumnIndexOrThrow(_cursor, "listeners");
          final int _cursorIndexOfCurrentArtist = CursorUtil.getColumnIndexOrThrow(_cursor, "currentArtist");
          final int _cursorIndexOfCurrentTrack = CursorUtil.getColumnIndexOrThrow(_cursor, "currentTrack");
          final int _cursorIndexOfColorPrimary = CursorUtil.getColumnIndexOrThrow(_cursor, "colorPrimary");
          final int _cursorIndexOfColorText1 = CursorUtil.getColumnIndexOrThrow(_cursor, "colorText1");
          final int _cursorIndexOfColorText2 = CursorUtil.getColumnIndexOrThrow(_cursor, "colorText2");
          final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorite");
          final int _cursorIndexOfSelectedStreamId = CursorUtil.getColumnIndexOrThrow(_cursor, "selectedStreamId");
          final List<StationAndGenre> _result = new ArrayList<StationAndGenre>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final StationAndGenre _item;
            final Station _tmpStation;
            // The all-NULL test is the same as in the one-shot reader, so both forms of this query
            // return the same list for the same table contents.
            if (! (_cursor.isNull(_cursorIndexOfStationId) && _cursor.isNull(_cursorIndexOfSource) && _cursor.isNull(_cursorIndexOfTag) && _cursor.isNull(_cursorIndexOfAlbumArtUri) && _cursor.isNull(_cursorIndexOfMoreInfoUri) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfSubtitle) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfDj) && _cursor.isNull(_cursorIndexOfTwitter) && _cursor.isNull(_cursorIndexOfListeners) && _cursor.isNull(_cursorIndexOfCurrentArtist) && _cursor.isNull(_cursorIndexOfCurrentTrack) && _cursor.isNull(_cursorIndexOfColorPrimary) && _cursor.isNull(_cursorIndexOfColorText1) && _cursor.isNull(_cursorIndexOfColorText2) && _cursor.isNull(_cursorIndexOfIsFavorite) && _cursor.isNull(_cursorIndexOfSelectedStreamId))) {
              final String _tmpStationId;
              _tmpStationId = _cursor.getString(_cursorIndexOfStationId);
              final String _tmpSource;
              _tmpSource = _cursor.getString(_cursorIndexOfSource);
              final String _tmpTag;
              _tmpTag = _cursor.getString(_cursorIndexOfTag);
              final String _tmpAlbumArtUri;
              _tmpAlbumArtUri = _cursor.getString(_cursorIndexOfAlbumArtUri);
              final String _tmpMoreInfoUri;
              _tmpMoreInfoUri = _cursor.getString(_cursorIndexOfMoreInfoUri);
              final String _tmpTitle;
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
              final String _tmpSubtitle;
              _tmpSubtitle = _cursor.getString(_cursorIndexOfSubtitle);
              final String _tmpDescription;
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
              final String _tmpDj;
              _tmpDj = _cursor.getString(_cursorIndexOfDj);
              final String _tmpTwitter;
              _tmpTwitter = _cursor.getString(_cursorIndexOfTwitter);
              final long _tmpListeners;
              _tmpListeners = _cursor.getLong(_cursorIndexOfListeners);
              final String _tmpCurrentArtist;
              _tmpCurrentArtist = _cursor.getString(_cursorIndexOfCurrentArtist);
              final String _tmpCurrentTrack;
              _tmpCurrentTrack = _cursor.getString(_cursorIndexOfCurrentTrack);
              final int _tmpColorPrimary;
              _tmpColorPrimary = _cursor.getInt(_cursorIndexOfColorPrimary);
              final int _tmpColorText1;
              _tmpColorText1 = _cursor.getInt(_cursorIndexOfColorText1);
              final int _tmpColorText2;
              _tmpColorText2 = _cursor.getInt(_cursorIndexOfColorText2);
              final boolean _tmpIsFavorite;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfIsFavorite);
              _tmpIsFavorite = _tmp != 0;
              final String _tmpSelectedStreamId;
              _tmpSelectedStreamId = _cursor.getString(_cursorIndexOfSelectedStreamId);
              _tmpStation = new Station(_tmpStationId,_tmpSource,_tmpTag,_tmpAlbumArtUri,_tmpMoreInfoUri,_tmpTitle,_tmpSubtitle,_tmpDescription,_tmpDj,_tmpTwitter,_tmpListeners,_tmpCurrentArtist,_tmpCurrentTrack,_tmpColorPrimary,_tmpColorText1,_tmpColorText2,_tmpIsFavorite,_tmpSelectedStreamId);
            }  else  {
              _tmpStation = null;
            }
            _item = new StationAndGenre(_tmpStation, null);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed per run; the query object must outlive each computation
          // because the tracker may call this Callable again.
          _cursor.close();
        }
      }

      // The query goes back to the pool only when this Callable is finalized, after the LiveData
      // holding it becomes unreachable; when that happens is up to the garbage collector.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Suspending read of each station–genre pairing made through station_genre_bridge, ordered by
   * genre name and then station title. A station linked to three genres appears three times, and a
   * station with no link does not appear at all.
   */
  @Override
  public Object getAllByGenre(Continuation<? super List<StationAndGenre>> $completion) {
    // The comma joins with WHERE equalities act as inner joins. SELECT * returns the station
    // columns, then genre's, then the bridge's, so stationId and genreId each occur twice in the
    // result.
    final String _sql = "SELECT * FROM station, genre, station_genre_bridge WHERE station.stationId = station_genre_bridge.stationId AND genre.genreId = station_genre_bridge.genreId ORDER BY genre, station.title";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.execute(__db, false, new Callable<List<StationAndGenre>>() {
      @Override
      public List<StationAndGenre> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfStationId = CursorUtil.getColumnIndexOrThrow(_cursor, "stationId");
          final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
          final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
          final int _cursorIndexOfAlbumArtUri = CursorUtil.getColumnIndexOrThrow(_cursor, "albumArtUri");
          final int _cursorIndexOfMoreInfoUri = CursorUtil.getColumnIndexOrThrow(_cursor, "moreInfoUri");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfSubtitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitle");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfDj = CursorUtil.getColumnIndexOrThrow(_cursor, "dj");
          final int _cursorIndexOfTwitter = CursorUtil.getColumnIndexOrThrow(_cursor, "twitter");
          final int _cursorIndexOfListeners = CursorUtil.getColumnIndexOrThrow(_cursor, "listeners");
          final int _cursorIndexOfCurrentArtist = CursorUtil.getColumnIndexOrThrow(_cursor, "currentArtist");
          final int _cursorIndexOfCurrentTrack = CursorUtil.getColumnIndexOrThrow(_cursor, "currentTrack");
          final int _cursorIndexOfColorPrimary = CursorUtil.getColumnIndexOrThrow(_cursor, "colorPrimary");
          final int _cursorIndexOfColorText1 = CursorUtil.getColumnIndexOrThrow(_cursor, "colorText1");
          final int _cursorIndexOfColorText2 = CursorUtil.getColumnIndexOrThrow(_cursor, "colorText2");
          final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorite");
          final int _cursorIndexOfSelectedStreamId = CursorUtil.getColumnIndexOrThrow(_cursor, "selectedStreamId");
          // genreId and genre locate the two values that become the Genre of each row.
          final int _cursorIndexOfGenreId = CursorUtil.getColumnIndexOrThrow(_cursor, "genreId");
          final int _cursorIndexOfGenre = CursorUtil.getColumnIndexOrThrow(_cursor, "genre");
          final int _cursorIndexOfStationId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "stationId");
          final int _cursorIndexOfGenreId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "genreId");
          final List<StationAndGenre> _result = new ArrayList<StationAndGenre>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final StationAndGenre _item;
            final Station _tmpStation;
            // An = comparison is never true for NULL, so the join keeps both stationId columns
            // non-NULL on every row. This test therefore always passes, and the Station is never
            // null in this method's results.
            if (! (_cursor.isNull(_cursorIndexOfStationId) && _cursor.isNull(_cursorIndexOfSource) && _cursor.isNull(_cursorIndexOfTag) && _cursor.isNull(_cursorIndexOfAlbumArtUri) && _cursor.isNull(_cursorIndexOfMoreInfoUri) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfSubtitle) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfDj) && _cursor.isNull(_cursorIndexOfTwitter) && _cursor.isNull(_cursorIndexOfListeners) && _cursor.isNull(_cursorIndexOfCurrentArtist) && _cursor.isNull(_cursorIndexOfCurrentTrack) && _cursor.isNull(_cursorIndexOfColorPrimary) && _cursor.isNull(_cursorIndexOfColorText1) && _cursor.isNull(_cursorIndexOfColorText2) && _cursor.isNull(_cursorIndexOfIsFavorite) && _cursor.isNull(_cursorIndexOfSelectedStreamId) && _cursor.isNull(_cursorIndexOfStationId_1))) {
              final String _tmpStationId;
              _tmpStationId = _cursor.getString(_cursorIndexOfStationId);
              final String _tmpSource;
              _tmpSource = _cursor.getString(_cursorIndexOfSource);
              final String _tmpTag;
              _tmpTag = _cursor.getString(_cursorIndexOfTag);
              final String _tmpAlbumArtUri;
              _tmpAlbumArtUri = _cursor.getString(_cursorIndexOfAlbumArtUri);
              final String _tmpMoreInfoUri;
              _tmpMoreInfoUri = _cursor.getString(_cursorIndexOfMoreInfoUri);
              final String _tmpTitle;
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
              final String _tmpSubtitle;
              _tmpSubtitle = _cursor.getString(_cursorIndexOfSubtitle);
              final String _tmpDescription;
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
              final String _tmpDj;
              _tmpDj = _cursor.getString(_cursorIndexOfDj);
              final String _tmpTwitter;
              _tmpTwitter = _cursor.getString(_cursorIndexOfTwitter);
              final long _tmpListeners;
              _tmpListeners = _cursor.getLong(_cursorIndexOfListeners);
              final String _tmpCurrentArtist;
              _tmpCurrentArtist = _cursor.getString(_cursorIndexOfCurrentArtist);
              final String _tmpCurrentTrack;
              _tmpCurrentTrack = _cursor.getString(_cursorIndexOfCurrentTrack);
              final int _tmpColorPrimary;
              _tmpColorPrimary = _cursor.getInt(_cursorIndexOfColorPrimary);
              final int _tmpColorText1;
              _tmpColorText1 = _cursor.getInt(_cursorIndexOfColorText1);
              final int _tmpColorText2;
              _tmpColorText2 = _cursor.getInt(_cursorIndexOfColorText2);
              final boolean _tmpIsFavorite;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfIsFavorite);
              _tmpIsFavorite = _tmp != 0;
              final String _tmpSelectedStreamId;
              _tmpSelectedStreamId = _cursor.getString(_cursorIndexOfSelectedStreamId);
              final String _tmpStationId_1;
              _tmpStationId_1 = _cursor.getString(_cursorIndexOfStationId_1);
              _tmpStation = new Station(_tmpStationId,_tmpSource,_tmpTag,_tmpAlbumArtUri,_tmpMoreInfoUri,_tmpTitle,_tmpSubtitle,_tmpDescription,_tmpDj,_tmpTwitter,_tmpListeners,_tmpCurrentArtist,_tmpCurrentTrack,_tmpColorPrimary,_tmpColorText1,_tmpColorText2,_tmpIsFavorite,_tmpSelectedStreamId);
            }  else  {
              _tmpStation = null;
            }
            final Genre _tmpGenre;
            // Likewise the join's genre.genreId = station_genre_bridge.genreId rules out NULL in
            // either genreId column, so a Genre is built for every row.
            if (! (_cursor.isNull(_cursorIndexOfGenreId) && _cursor.isNull(_cursorIndexOfGenre) && _cursor.isNull(_cursorIndexOfGenreId_1))) {
              final String _tmpGenreId;
              _tmpGenreId = _cursor.getString(_cursorIndexOfGenreId);
              final String _tmpGenre_1;
              _tmpGenre_1 = _cursor.getString(_cursorIndexOfGenre);
              final String _tmpGenreId_1;
              _tmpGenreId_1 = _cursor.getString(_cursorIndexOfGenreId_1);
              // Genre is built from the id and from the genre column, the same column the query
              // sorts on first.
              _tmpGenre = new Genre(_tmpGenreId,_tmpGenre_1);
            }  else  {
              _tmpGenre = null;
            }
            // Because of the ORDER BY, rows with the same genre name are contiguous with ascending
            // titles inside each run, so a caller can group by genre in one pass.
            _item = new StationAndGenre(_tmpStation, _tmpGenre);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Observable form of getAllByGenre. It watches all three tables, so adding a bridge row or
   * renaming a genre re-runs the query as well as any station change.
   */
  @Override
  public LiveData<List<StationAndGenre>> getAllByGenreLive() {
    final String _sql = "SELECT * FROM station, genre, station_genre_bridge WHERE station.stationId = station_genre_bridge.stationId AND genre.genreId = station_genre_bridge.genreId ORDER BY genre, station.title";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table list must name every table the SQL reads; if one were left out, changes to it
    // would not trigger a refresh and the LiveData would show stale pairings.
    return __db.getInvalidationTracker().createLiveData(new String[]{"station","genre","station_genre_bridge"}, false, new Callable<List<StationAndGenre>>() {
      @Override
      public List<StationAndGenre> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfStationId = CursorUtil.getColumnIndexOrThrow(_cursor, "stationId");
          final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
          final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
          final int _cursorIndexOfAlbumArtUri = CursorUtil.getColumnIndexOrThrow(_cursor, "albumArtUri");
          final int _cursorIndexOfMoreInfoUri = CursorUtil.getColumnIndexOrThrow(_cursor, "moreInfoUri");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfSubtitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitle");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfDj = CursorUtil.getColumnIndexOrThrow(_cursor, "dj");
          final int _cursorIndexOfTwitter = CursorUtil.getColumnIndexOrThrow(_cursor, "twitter");
          final int _cursorIndexOfListeners = CursorUtil.getColumnIndexOrThrow(_cursor, "listeners");
          final int _cursorIndexOfCurrentArtist = CursorUtil.getColumnIndexOrThrow(_cursor, "currentArtist");
          final int _cursorIndexOfCurrentTrack = CursorUtil.getColumnIndexOrThrow(_cursor, "currentTrack");
          final int _cursorIndexOfColorPrimary = CursorUtil.getColumnIndexOrThrow(_cursor, "colorPrimary");
          final int _cursorIndexOfColorText1 = CursorUtil.getColumnIndexOrThrow(_cursor, "colorText1");
          final int _cursorIndexOfColorText2 = CursorUtil.getColumnIndexOrThrow(_cursor, "colorText2");
          final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorite");
          final int _cursorIndexOfSelectedStreamId = CursorUtil.getColumnIndexOrThrow(_cursor, "selectedStreamId");
          final int _cursorIndexOfGenreId = CursorUtil.getColumnIndexOrThrow(_cursor, "genreId");
          final int _cursorIndexOfGenre = CursorUtil.getColumnIndexOrThrow(_cursor, "genre");
          final int _cursorIndexOfStationId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "stationId");
          final int _cursorIndexOfGenreId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "genreId");
          final List<StationAndGenre> _result = new ArrayList<StationAndGenre>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final StationAndGenre _item;
            final Station _tmpStation;
            if (! (_cursor.isNull(_cursorIndexOfStationId) && _cursor.isNull(_cursorIndexOfSource) && _cursor.isNull(_cursorIndexOfTag) && _cursor.isNull(_cursorIndexOfAlbumArtUri) && _cursor.isNull(_cursorIndexOfMoreInfoUri) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfSubtitle) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfDj) && _cursor.isNull(_cursorIndexOfTwitter) && _cursor.isNull(_cursorIndexOfListeners) && _cursor.isNull(_cursorIndexOfCurrentArtist) && _cursor.isNull(_cursorIndexOfCurrentTrack) && _cursor.isNull(_cursorIndexOfColorPrimary) && _cursor.isNull(_cursorIndexOfColorText1) && _cursor.isNull(_cursorIndexOfColorText2) && _cursor.isNull(_cursorIndexOfIsFavorite) && _cursor.isNull(_cursorIndexOfSelectedStreamId) && _cursor.isNull(_cursorIndexOfStationId_1))) {
              final String _tmpStationId;
              _tmpStationId = _cursor.getString(_cursorIndexOfStationId);
              final String _tmpSource;
              _tmpSource = _cursor.getString(_cursorIndexOfSource);
              final String _tmpTag;
              _tmpTag = _cursor.getString(_cursorIndexOfTag);
              final String _tmpAlbumArtUri;
              _tmpAlbumArtUri = _cursor.getString(_cursorIndexOfAlbumArtUri);
              final String _tmpMoreInfoUri;
              _tmpMoreInfoUri = _cursor.getString(_cursorIndexOfMoreInfoUri);
              final String _tmpTitle;
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
              final String _tmpSubtitle;
              _tmpSubtitle = _cursor.getString(_cursorIndexOfSubtitle);
              final String _tmpDescription;
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
              final String _tmpDj;
              _tmpDj = _cursor.getString(_cursorIndexOfDj);
              final String _tmpTwitter;
              _tmpTwitter = _cursor.getString(_cursorIndexOfTwitter);
              final long _tmpListeners;
              _tmpListeners = _cursor.getLong(_cursorIndexOfListeners);
              final String _tmpCurrentArtist;
              _tmpCurrentArtist = _cursor.getString(_cursorIndexOfCurrentArtist);
              final String _tmpCurrentTrack;
              _tmpCurrentTrack = _cursor.getString(_cursorIndexOfCurrentTrack);
              final int _tmpColorPrimary;
              _tmpColorPrimary = _cursor.getInt(_cursorIndexOfColorPrimary);
              final int _tmpColorText1;
              _tmpColorText1 = _cursor.getInt(_cursorIndexOfColorText1);
              final int _tmpColorText2;
              _tmpColorText2 = _cursor.getInt(_cursorIndexOfColorText2);
              final boolean _tmpIsFavorite;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfIsFavorite);
              _tmpIsFavorite = _tmp != 0;
              final String _tmpSelectedStreamId;
              _tmpSelectedStreamId = _cursor.getString(_cursorIndexOfSelectedStreamId);
              final String _tmpStationId_1;
              _tmpStationId_1 = _cursor.getString(_cursorIndexOfStationId_1);
              _tmpStation = new Station(_tmpStationId,_tmpSource,_tmpTag,_tmpAlbumArtUri,_tmpMoreInfoUri,_tmpTitle,_tmpSubtitle,_tmpDescription,_tmpDj,_tmpTwitter,_tmpListeners,_tmpCurrentArtist,_tmpCurrentTrack,_tmpColorPrimary,_tmpColorText1,_tmpColorText2,_tmpIsFavorite,_tmpSelectedStreamId);
            }  else  {
              _tmpStation = null;
            }
            final Genre _tmpGenre;
            if (! (_cursor.isNull(_cursorIndexOfGenreId) && _cursor.isNull(_cursorIndexOfGenre) && _cursor.isNull(_cursorIndexOfGenreId_1))) {
              final String _tmpGenreId;
              _tmpGenreId = _cursor.getString(_cursorIndexOfGenreId);
              final String _tmpGenre_1;
              _tmpGenre_1 = _cursor.getString(_cursorIndexOfGenre);
              final String _tmpGenreId_1;
              _tmpGenreId_1 = _cursor.getString(_cursorIndexOfGenreId_1);
              _tmpGenre = new Genre(_tmpGenreId,_tmpGenre_1);
            }  else  {
              _tmpGenre = null;
            }
            _item = new StationAndGenre(_tmpStation, _tmpGenre);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing only the cursor keeps the bound query alive for the next invalidation-driven
          // run.
          _cursor.close();
        }
      }

      // Released on finalization rather than per run, since the tracker may call this Callable
      // again after every change to any of the three tables.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Suspending read of all stations, highest listeners count first, each paired with a null genre.
   */
  @Override
  public Object getAllByListeners(Continuation<? super List<StationAndGenre>> $completion) {
    // With no second sort key, stations with the same listeners count come back in an order SQLite
    // does not define, and it may differ between calls; getFavoritesByListeners adds title to
    // settle ties.
    final String _sql = "SELECT * FROM station ORDER BY listeners DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.execute(__db, false, new Callable<List<StationAndGenre>>() {
      @Override
      public List<StationAndGenre> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfStationId = CursorUtil.getColumnIndexOrThrow(_cursor, "stationId");
          final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
          final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
          final int _cursorIndexOfAlbumArtUri = CursorUtil.getColumnIndexOrThrow(_cursor, "albumArtUri");
          final int _cursorIndexOfMoreInfoUri = CursorUtil.getColumnIndexOrThrow(_cursor, "moreInfoUri");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfSubtitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitle");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfDj = CursorUtil.getColumnIndexOrThrow(_cursor, "dj");
          final int _cursorIndexOfTwitter = CursorUtil.getColumnIndexOrThrow(_cursor, "twitter");
          final int _cursorIndexOfListeners = CursorUtil.getColumnIndexOrThrow(_cursor, "listeners");
          final int _cursorIndexOfCurrentArtist = CursorUtil.getColumnIndexOrThrow(_cursor, "currentArtist");
          final int _cursorIndexOfCurrentTrack = CursorUtil.getColumnIndexOrThrow(_cursor, "currentTrack");
          final int _cursorIndexOfColorPrimary = CursorUtil.getColumnIndexOrThrow(_cursor, "colorPrimary");
          final int _cursorIndexOfColorText1 = CursorUtil.getColumnIndexOrThrow(_cursor, "colorText1");
          final int _cursorIndexOfColorText2 = CursorUtil.getColumnIndexOrThrow(_cursor, "colorText2");
          final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorite");
          final int _cursorIndexOfSelectedStreamId = CursorUtil.getColumnIndexOrThrow(_cursor, "selectedStreamId");
          final List<StationAndGenre> _result = new ArrayList<StationAndGenre>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final StationAndGenre _item;
            final Station _tmpStation;
            // The listeners column takes part in the all-NULL test too, even though it reaches
            // Station as a primitive long, where NULL would read as 0.
            if (! (_cursor.isNull(_cursorIndexOfStationId) && _cursor.isNull(_cursorIndexOfSource) && _cursor.isNull(_cursorIndexOfTag) && _cursor.isNull(_cursorIndexOfAlbumArtUri) && _cursor.isNull(_cursorIndexOfMoreInfoUri) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfSubtitle) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfDj) && _cursor.isNull(_cursorIndexOfTwitter) && _cursor.isNull(_cursorIndexOfListeners) && _cursor.isNull(_cursorIndexOfCurrentArtist) && _cursor.isNull(_cursorIndexOfCurrentTrack) && _cursor.isNull(_cursorIndexOfColorPrimary) && _cursor.isNull(_cursorIndexOfColorText1) && _cursor.isNull(_cursorIndexOfColorText2) && _cursor.isNull(_cursorIndexOfIsFavorite) && _cursor.isNull(_cursorIndexOfSelectedStreamId))) {
              final String _tmpStationId;
              _tmpStationId = _cursor.getString(_cursorIndexOfStationId);
              final String _tmpSource;
              _tmpSource = _cursor.getString(_cursorIndexOfSource);
              final String _tmpTag;
              _tmpTag = _cursor.getString(_cursorIndexOfTag);
              final String _tmpAlbumArtUri;
              _tmpAlbumArtUri = _cursor.getString(_cursorIndexOfAlbumArtUri);
              final String _tmpMoreInfoUri;
              _tmpMoreInfoUri = _cursor.getString(_cursorIndexOfMoreInfoUri);
              final String _tmpTitle;
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
              final String _tmpSubtitle;
              _tmpSubtitle = _cursor.getString(_cursorIndexOfSubtitle);
              final String _tmpDescription;
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
              final String _tmpDj;
              _tmpDj = _cursor.getString(_cursorIndexOfDj);
              final String _tmpTwitter;
              _tmpTwitter = _cursor.getString(_cursorIndexOfTwitter);
              final long _tmpListeners;
              _tmpListeners = _cursor.getLong(_cursorIndexOfListeners);
              final String _tmpCurrentArtist;
              _tmpCurrentArtist = _cursor.getString(_cursorIndexOfCurrentArtist);
              final String _tmpCurrentTrack;
              _tmpCurrentTrack = _cursor.getString(_cursorIndexOfCurrentTrack);
              final int _tmpColorPrimary;
              _tmpColorPrimary = _cursor.getInt(_cursorIndexOfColorPrimary);
              final int _tmpColorText1;
              _tmpColorText1 = _cursor.getInt(_cursorIndexOfColorText1);
              final int _tmpColorText2;
              _tmpColorText2 = _cursor.getInt(_cursorIndexOfColorText2);
              final boolean _tmpIsFavorite;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfIsFavorite);
              _tmpIsFavorite = _tmp != 0;
              final String _tmpSelectedStreamId;
              _tmpSelectedStreamId = _cursor.getString(_cursorIndexOfSelectedStreamId);
              _tmpStation = new Station(_tmpStationId,_tmpSource,_tmpTag,_tmpAlbumArtUri,_tmpMoreInfoUri,_tmpTitle,_tmpSubtitle,_tmpDescription,_tmpDj,_tmpTwitter,_tmpListeners,_tmpCurrentArtist,_tmpCurrentTrack,_tmpColorPrimary,_tmpColorText1,_tmpColorText2,_tmpIsFavorite,_tmpSelectedStreamId);
            }  else  {
              _tmpStation = null;
            }
            _item = new StationAndGenre(_tmpStation, null);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * LiveData counterpart of getAllByListeners. Changes to listeners counts change the order, and
   * each re-run builds a freshly sorted list rather than adjusting the previous one.
   */
  @Override
  public LiveData<List<StationAndGenre>> getAllByListenersLive() {
    final String _sql = "SELECT * FROM station ORDER BY listeners DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Only station is watched, matching the single table the SQL reads; false keeps each
    // computation outside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"station"}, false, new Callable<List<StationAndGenre>>() {
      @Override
      public List<StationAndGenre> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfStationId = CursorUtil.getColumnIndexOrThrow(_cursor, "stationId");
          final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
          final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
          final int _cursorIndexOfAlbumArtUri = CursorUtil.getColumnIndexOrThrow(_cursor, "albumArtUri");
          final int _cursorIndexOfMoreInfoUri = CursorUtil.getColumnIndexOrThrow(_cursor, "moreInfoUri");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfSubtitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitle");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfDj = CursorUtil.getColumnIndexOrThrow(_cursor, "dj");
          final int _cursorIndexOfTwitter = CursorUtil.getColumnIndexOrThrow(_cursor, "twitter");
          final int _cursorIndexOfListeners = CursorUtil.getColumnIndexOrThrow(_cursor, "listeners");
          final int _cursorIndexOfCurrentArtist = CursorUtil.getColumnIndexOrThrow(_cursor, "currentArtist");
          final int _cursorIndexOfCurrentTrack = CursorUtil.getColumnIndexOrThrow(_cursor, "currentTrack");
          final int _cursorIndexOfColorPrimary = CursorUtil.getColumnIndexOrThrow(_cursor, "colorPrimary");
          final int _cursorIndexOfColorText1 = CursorUtil.getColumnIndexOrThrow(_cursor, "colorText1");
          final int _cursorIndexOfColorText2 = CursorUtil.getColumnIndexOrThrow(_cursor, "colorText2");
          final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorite");
          final int _cursorIndexOfSelectedStreamId = CursorUtil.getColumnIndexOrThrow(_cursor, "selectedStreamId");
          final List<StationAndGenre> _result = new ArrayList<StationAndGenre>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final StationAndGenre _item;
            final Station _tmpStation;
            if (! (_cursor.isNull(_cursorIndexOfStationId) && _cursor.isNull(_cursorIndexOfSource) && _cursor.isNull(_cursorIndexOfTag) && _cursor.isNull(_cursorIndexOfAlbumArtUri) && _cursor.isNull(_cursorIndexOfMoreInfoUri) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfSubtitle) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfDj) && _cursor.isNull(_cursorIndexOfTwitter) && _cursor.isNull(_cursorIndexOfListeners) && _cursor.isNull(_cursorIndexOfCurrentArtist) && _cursor.isNull(_cursorIndexOfCurrentTrack) && _cursor.isNull(_cursorIndexOfColorPrimary) && _cursor.isNull(_cursorIndexOfColorText1) && _cursor.isNull(_cursorIndexOfColorText2) && _cursor.isNull(_cursorIndexOfIsFavorite) && _cursor.isNull(_cursorIndexOfSelectedStreamId))) {
              final String _tmpStationId;
              _tmpStationId = _cursor.getString(_cursorIndexOfStationId);
              final String _tmpSource;
              _tmpSource = _cursor.getString(_cursorIndexOfSource);
              final String _tmpTag;
              _tmpTag = _cursor.getString(_cursorIndexOfTag);
              final String _tmpAlbumArtUri;
              _tmpAlbumArtUri = _cursor.getString(_cursorIndexOfAlbumArtUri);
              final String _tmpMoreInfoUri;
              _tmpMoreInfoUri = _cursor.getString(_cursorIndexOfMoreInfoUri);
              final String _tmpTitle;
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
              final String _tmpSubtitle;
              _tmpSubtitle = _cursor.getString(_cursorIndexOfSubtitle);
              final String _tmpDescription;
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
              final String _tmpDj;
              _tmpDj = _cursor.getString(_cursorIndexOfDj);
              final String _tmpTwitter;
              _tmpTwitter = _cursor.getString(_cursorIndexOfTwitter);
              final long _tmpListeners;
              _tmpListeners = _cursor.getLong(_cursorIndexOfListeners);
              final String _tmpCurrentArtist;
              _tmpCurrentArtist = _cursor.getString(_cursorIndexOfCurrentArtist);
              final String _tmpCurrentTrack;
              _tmpCurrentTrack = _cursor.getString(_cursorIndexOfCurrentTrack);
              final int _tmpColorPrimary;
              _tmpColorPrimary = _cursor.getInt(_cursorIndexOfColorPrimary);
              final int _tmpColorText1;
              _tmpColorText1 = _cursor.getInt(_cursorIndexOfColorText1);
              final int _tmpColorText2;
              _tmpColorText2 = _cursor.getInt(_cursorIndexOfColorText2);
              final boolean _tmpIsFavorite;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfIsFavorite);
              _tmpIsFavorite = _tmp != 0;
              final String _tmpSelectedStreamId;
              _tmpSelectedStreamId = _cursor.getString(_cursorIndexOfSelectedStreamId);
              _tmpStation = new Station(_tmpStationId,_tmpSource,_tmpTag,_tmpAlbumArtUri,_tmpMoreInfoUri,_tmpTitle,_tmpSubtitle,_tmpDescription,_tmpDj,_tmpTwitter,_tmpListeners,_tmpCurrentArtist,_tmpCurrentTrack,_tmpColorPrimary,_tmpColorText1,_tmpColorText2,_tmpIsFavorite,_tmpSelectedStreamId);
            }  else  {
              _tmpStation = null;
            }
            _item = new StationAndGenre(_tmpStation, null);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The finally closes only the cursor; the bound query remains for the next computation.
          _cursor.close();
        }
      }

      // The pooled query is returned once the Callable is finalized, that is after the LiveData is
      // no longer reachable.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Suspending read of stations whose isFavorite is non-zero, ordered by title, each with a null
   * genre.
   */
  @Override
  public Object getFavoritesByTitle(Continuation<? super List<StationAndGenre>> $completion) {
    // isFavorite != 0 matches the 1 stored for true and excludes both 0 and NULL, since NULL != 0
    // is not true in SQL. A row with a NULL flag is not listed here, and it also reads as false
    // through getInt.
    final String _sql = "SELECT * FROM station WHERE isFavorite != 0 ORDER BY title";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.execute(__db, false, new Callable<List<StationAndGenre>>() {
      @Override
      public List<StationAndGenre> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfStationId = CursorUtil.getColumnIndexOrThrow(_cursor, "stationId");
          final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
          final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
          final int _cursorIndexOfAlbumArtUri = CursorUtil.getColumnIndexOrThrow(_cursor, "albumArtUri");
          final int _cursorIndexOfMoreInfoUri = CursorUtil.getColumnIndexOrThrow(_cursor, "moreInfoUri");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfSubtitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitle");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfDj = CursorUtil.getColumnIndexOrThrow(_cursor, "dj");
          final int _cursorIndexOfTwitter = CursorUtil.getColumnIndexOrThrow(_cursor, "twitter");
          final int _cursorIndexOfListeners = CursorUtil.getColumnIndexOrThrow(_cursor, "listeners");
          final int _cursorIndexOfCurrentArtist = CursorUtil.getColumnIndexOrThrow(_cursor, "currentArtist");
          final int _cursorIndexOfCurrentTrack = CursorUtil.getColumnIndexOrThrow(_cursor, "currentTrack");
          final int _cursorIndexOfColorPrimary = CursorUtil.getColumnIndexOrThrow(_cursor, "colorPrimary");
          final int _cursorIndexOfColorText1 = CursorUtil.getColumnIndexOrThrow(_cursor, "colorText1");
          final int _cursorIndexOfColorText2 = CursorUtil.getColumnIndexOrThrow(_cursor, "colorText2");
          final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorite");
          final int _cursorIndexOfSelectedStreamId = CursorUtil.getColumnIndexOrThrow(_cursor, "selectedStreamId");
          final List<StationAndGenre> _result = new ArrayList<StationAndGenre>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final StationAndGenre _item;
            final Station _tmpStation;
            if (! (_cursor.isNull(_cursorIndexOfStationId) && _cursor.isNull(_cursorIndexOfSource) && _cursor.isNull(_cursorIndexOfTag) && _cursor.isNull(_cursorIndexOfAlbumArtUri) && _cursor.isNull(_cursorIndexOfMoreInfoUri) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfSubtitle) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfDj) && _cursor.isNull(_cursorIndexOfTwitter) && _cursor.isNull(_cursorIndexOfListeners) && _cursor.isNull(_cursorIndexOfCurrentArtist) && _cursor.isNull(_cursorIndexOfCurrentTrack) && _cursor.isNull(_cursorIndexOfColorPrimary) && _cursor.isNull(_cursorIndexOfColorText1) && _cursor.isNull(_cursorIndexOfColorText2) && _cursor.isNull(_cursorIndexOfIsFavorite) && _cursor.isNull(_cursorIndexOfSelectedStreamId))) {
              final String _tmpStationId;
              _tmpStationId = _cursor.getString(_cursorIndexOfStationId);
              final String _tmpSource;
              _tmpSource = _cursor.getString(_cursorIndexOfSource);
              final String _tmpTag;
              _tmpTag = _cursor.getString(_cursorIndexOfTag);
              final String _tmpAlbumArtUri;
              _tmpAlbumArtUri = _cursor.getString(_cursorIndexOfAlbumArtUri);
              final String _tmpMoreInfoUri;
              _tmpMoreInfoUri = _cursor.getString(_cursorIndexOfMoreInfoUri);
              final String _tmpTitle;
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
              final String _tmpSubtitle;
              _tmpSubtitle = _cursor.getString(_cursorIndexOfSubtitle);
              final String _tmpDescription;
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
              final String _tmpDj;
              _tmpDj = _cursor.getString(_cursorIndexOfDj);
              final String _tmpTwitter;
              _tmpTwitter = _cursor.getString(_cursorIndexOfTwitter);
              final long _tmpListeners;
              _tmpListeners = _cursor.getLong(_cursorIndexOfListeners);
              final String _tmpCurrentArtist;
              _tmpCurrentArtist = _cursor.getString(_cursorIndexOfCurrentArtist);
              final String _tmpCurrentTrack;
              _tmpCurrentTrack = _cursor.getString(_cursorIndexOfCurrentTrack);
              final int _tmpColorPrimary;
              _tmpColorPrimary = _cursor.getInt(_cursorIndexOfColorPrimary);
              final int _tmpColorText1;
              _tmpColorText1 = _cursor.getInt(_cursorIndexOfColorText1);
              final int _tmpColorText2;
              _tmpColorText2 = _cursor.getInt(_cursorIndexOfColorText2);
              final boolean _tmpIsFavorite;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfIsFavorite);
              // Every row here already passed isFavorite != 0, so this flag is true for each
              // Station this method returns.
              _tmpIsFavorite = _tmp != 0;
              final String _tmpSelectedStreamId;
              _tmpSelectedStreamId = _cursor.getString(_cursorIndexOfSelectedStreamId);
              _tmpStation = new Station(_tmpStationId,_tmpSource,_tmpTag,_tmpAlbumArtUri,_tmpMoreInfoUri,_tmpTitle,_tmpSubtitle,_tmpDescription,_tmpDj,_tmpTwitter,_tmpListeners,_tmpCurrentArtist,_tmpCurrentTrack,_tmpColorPrimary,_tmpColorText1,_tmpColorText2,_tmpIsFavorite,_tmpSelectedStreamId);
            }  else  {
              _tmpStation = null;
            }
            _item = new StationAndGenre(_tmpStation, null);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Observable favourites ordered by title. Changing a station's flag through update invalidates
   * station, and this LiveData then emits a list with that station added or removed.
   */
  @Override
  public LiveData<List<StationAndGenre>> getFavoritesByTitleLive() {
    final String _sql = "SELECT * FROM station WHERE isFavorite != 0 ORDER BY title";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Watching station alone covers every way this result can change, since the filter and the
    // sort read only that table.
    return __db.getInvalidationTracker().createLiveData(new String[]{"station"}, false, new Callable<List<StationAndGenre>>() {
      @Override
      public List<StationAndGenre> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfStationId = CursorUtil.getColumnIndexOrThrow(_cursor, "stationId");
          final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
          final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
          final int _cursorIndexOfAlbumArtUri = CursorUtil.getColumnIndexOrThrow(_cursor, "albumArtUri");
          final int _cursorIndexOfMoreInfoUri = CursorUtil.getColumnIndexOrThrow(_cursor, "moreInfoUri");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfSubtitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitle");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfDj = CursorUtil.getColumnIndexOrThrow(_cursor, "dj");
          final int _cursorIndexOfTwitter = CursorUtil.getColumnIndexOrThrow(_cursor, "twitter");
          final int _cursorIndexOfListeners = CursorUtil.getColumnIndexOrThrow(_cursor, "listeners");
          final int _cursorIndexOfCurrentArtist = CursorUtil.getColumnIndexOrThrow(_cursor, "currentArtist");
          final int _cursorIndexOfCurrentTrack = CursorUtil.getColumnIndexOrThrow(_cursor, "currentTrack");
          final int _cursorIndexOfColorPrimary = CursorUtil.getColumnIndexOrThrow(_cursor, "colorPrimary");
          final int _cursorIndexOfColorText1 = CursorUtil.getColumnIndexOrThrow(_cursor, "colorText1");
          final int _cursorIndexOfColorText2 = CursorUtil.getColumnIndexOrThrow(_cursor, "colorText2");
          final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorite");
          final int _cursorIndexOfSelectedStreamId = CursorUtil.getColumnIndexOrThrow(_cursor, "selectedStreamId");
          final List<StationAndGenre> _result = new ArrayList<StationAndGenre>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final StationAndGenre _item;
            final Station _tmpStation;
            if (! (_cursor.isNull(_cursorIndexOfStationId) && _cursor.isNull(_cursorIndexOfSource) && _cursor.isNull(_cursorIndexOfTag) && _cursor.isNull(_cursorIndexOfAlbumArtUri) && _cursor.isNull(_cursorIndexOfMoreInfoUri) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfSubtitle) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfDj) && _cursor.isNull(_cursorIndexOfTwitter) && _cursor.isNull(_cursorIndexOfListeners) && _cursor.isNull(_cursorIndexOfCurrentArtist) && _cursor.isNull(_cursorIndexOfCurrentTrack) && _cursor.isNull(_cursorIndexOfColorPrimary) && _cursor.isNull(_cursorIndexOfColorText1) && _cursor.isNull(_cursorIndexOfColorText2) && _cursor.isNull(_cursorIndexOfIsFavorite) && _cursor.isNull(_cursorIndexOfSelectedStreamId))) {
              final String _tmpStationId;
              _tmpStationId = _cursor.getString(_cursorIndexOfStationId);
              final String _tmpSource;
              _tmpSource = _cursor.getString(_cursorIndexOfSource);
              final String _tmpTag;
              _tmpTag = _cursor.getString(_cursorIndexOfTag);
              final String _tmpAlbumArtUri;
              _tmpAlbumArtUri = _cursor.getString(_cursorIndexOfAlbumArtUri);
              final String _tmpMoreInfoUri;
              _tmpMoreInfoUri = _cursor.getString(_cursorIndexOfMoreInfoUri);
              final String _tmpTitle;
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
              final String _tmpSubtitle;
              _tmpSubtitle = _cursor.getString(_cursorIndexOfSubtitle);
              final String _tmpDescription;
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
              final String _tmpDj;
              _tmpDj = _cursor.getString(_cursorIndexOfDj);
              final String _tmpTwitter;
              _tmpTwitter = _cursor.getString(_cursorIndexOfTwitter);
              final long _tmpListeners;
              _tmpListeners = _cursor.getLong(_cursorIndexOfListeners);
              final String _tmpCurrentArtist;
              _tmpCurrentArtist = _cursor.getString(_cursorIndexOfCurrentArtist);
              final String _tmpCurrentTrack;
              _tmpCurrentTrack = _cursor.getString(_cursorIndexOfCurrentTrack);
              final int _tmpColorPrimary;
              _tmpColorPrimary = _cursor.getInt(_cursorIndexOfColorPrimary);
              final int _tmpColorText1;
              _tmpColorText1 = _cursor.getInt(_cursorIndexOfColorText1);
              final int _tmpColorText2;
              _tmpColorText2 = _cursor.getInt(_cursorIndexOfColorText2);
              final boolean _tmpIsFavorite;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfIsFavorite);
              _tmpIsFavorite = _tmp != 0;
              final String _tmpSelectedStreamId;
              _tmpSelectedStreamId = _cursor.getString(_cursorIndexOfSelectedStreamId);
              _tmpStation = new Station(_tmpStationId,_tmpSource,_tmpTag,_tmpAlbumArtUri,_tmpMoreInfoUri,_tmpTitle,_tmpSubtitle,_tmpDescription,_tmpDj,_tmpTwitter,_tmpListeners,_tmpCurrentArtist,_tmpCurrentTrack,_tmpColorPrimary,_tmpColorText1,_tmpColorText2,_tmpIsFavorite,_tmpSelectedStreamId);
            }  else  {
              _tmpStation = null;
            }
            _item = new StationAndGenre(_tmpStation, null);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The bound query is kept across re-runs and released only when this Callable is finalized.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Suspending favourites grouped by genre: the join used by getAllByGenre with an extra
   * isFavorite != 0 filter.
   */
  @Override
  public Object getFavoritesByGenre(Continuation<? super List<StationAndGenre>> $completion) {
    // A favourite linked to two genres yields two rows, one under each genre. A favourite with no
    // bridge rows is missing here, although getFavoritesByTitle includes it.
    final String _sql = "SELECT * FROM station, genre, station_genre_bridge WHERE station.stationId = station_genre_bridge.stationId AND genre.genreId = station_genre_bridge.genreId AND isFavorite != 0 ORDER BY genre, station.title";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.execute(__db, false, new Callable<List<StationAndGenre>>() {
      @Override
      public List<StationAndGenre> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfStationId = CursorUtil.getColumnIndexOrThrow(_cursor, "stationId");
          final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
          final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
          final int _cursorIndexOfAlbumArtUri = CursorUtil.getColumnIndexOrThrow(_cursor, "albumArtUri");
          final int _cursorIndexOfMoreInfoUri = CursorUtil.getColumnIndexOrThrow(_cursor, "moreInfoUri");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfSubtitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitle");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfDj = CursorUtil.getColumnIndexOrThrow(_cursor, "dj");
          final int _cursorIndexOfTwitter = CursorUtil.getColumnIndexOrThrow(_cursor, "twitter");
          final int _cursorIndexOfListeners = CursorUtil.getColumnIndexOrThrow(_cursor, "listeners");
          final int _cursorIndexOfCurrentArtist = CursorUtil.getColumnIndexOrThrow(_cursor, "currentArtist");
          final int _cursorIndexOfCurrentTrack = CursorUtil.getColumnIndexOrThrow(_cursor, "currentTrack");
          final int _cursorIndexOfColorPrimary = CursorUtil.getColumnIndexOrThrow(_cursor, "colorPrimary");
          final int _cursorIndexOfColorText1 = CursorUtil.getColumnIndexOrThrow(_cursor, "colorText1");
          final int _cursorIndexOfColorText2 = CursorUtil.getColumnIndexOrThrow(_cursor, "colorText2");
          final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorite");
          final int _cursorIndexOfSelectedStreamId = CursorUtil.getColumnIndexOrThrow(_cursor, "selectedStreamId");
          final int _cursorIndexOfGenreId = CursorUtil.getColumnIndexOrThrow(_cursor, "genreId");
          final int _cursorIndexOfGenre = CursorUtil.getColumnIndexOrThrow(_cursor, "genre");
          final int _cursorIndexOfStationId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "stationId");
          final int _cursorIndexOfGenreId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "genreId");
          final List<StationAndGenre> _result = new ArrayList<StationAndGenre>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final StationAndGenre _item;
            final Station _tmpStation;
            // As in getAllByGenre, the join keeps both stationId columns non-NULL, so every row in
            // this result gets a Station.
            if (! (_cursor.isNull(_cursorIndexOfStationId) && _cursor.isNull(_cursorIndexOfSource) && _cursor.isNull(_cursorIndexOfTag) && _cursor.isNull(_cursorIndexOfAlbumArtUri) && _cursor.isNull(_cursorIndexOfMoreInfoUri) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfSubtitle) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfDj) && _cursor.isNull(_cursorIndexOfTwitter) && _cursor.isNull(_cursorIndexOfListeners) && _cursor.isNull(_cursorIndexOfCurrentArtist) && _cursor.isNull(_cursorIndexOfCurrentTrack) && _cursor.isNull(_cursorIndexOfColorPrimary) && _cursor.isNull(_cursorIndexOfColorText1) && _cursor.isNull(_cursorIndexOfColorText2) && _cursor.isNull(_cursorIndexOfIsFavorite) && _cursor.isNull(_cursorIndexOfSelectedStreamId) && _cursor.isNull(_cursorIndexOfStationId_1))) {
              final String _tmpStationId;
              _tmpStationId = _cursor.getString(_cursorIndexOfStationId);
              final String _tmpSource;
              _tmpSource = _cursor.getString(_cursorIndexOfSource);
              final String _tmpTag;
              _tmpTag = _cursor.getString(_cursorIndexOfTag);
              final String _tmpAlbumArtUri;
              _tmpAlbumArtUri = _cursor.getString(_cursorIndexOfAlbumArtUri);
              final String _tmpMoreInfoUri;
              _tmpMoreInfoUri = _cursor.getString(_cursorIndexOfMoreInfoUri);
              final String _tmpTitle;
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
              final String _tmpSubtitle;
              _tmpSubtitle = _cursor.getString(_cursorIndexOfSubtitle);
              final String _tmpDescription;
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
              final String _tmpDj;
              _tmpDj = _cursor.getString(_cursorIndexOfDj);
              final String _tmpTwitter;
              _tmpTwitter = _cursor.getString(_cursorIndexOfTwitter);
              final long _tmpListeners;
              _tmpListeners = _cursor.getLong(_cursorIndexOfListeners);
              final String _tmpCurrentArtist;
              _tmpCurrentArtist = _cursor.getString(_cursorIndexOfCurrentArtist);
              final String _tmpCurrentTrack;
              _tmpCurrentTrack = _cursor.getString(_cursorIndexOfCurrentTrack);
              final int _tmpColorPrimary;
              _tmpColorPrimary = _cursor.getInt(_cursorIndexOfColorPrimary);
              final int _tmpColorText1;
              _tmpColorText1 = _cursor.getInt(_cursorIndexOfColorText1);
              final int _tmpColorText2;
              _tmpColorText2 = _cursor.getInt(_cursorIndexOfColorText2);
              final boolean _tmpIsFavorite;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfIsFavorite);
              _tmpIsFavorite = _tmp != 0;
              final String _tmpSelectedStreamId;
              _tmpSelectedStreamId = _cursor.getString(_cursorIndexOfSelectedStreamId);
              final String _tmpStationId_1;
              _tmpStationId_1 = _cursor.getString(_cursorIndexOfStationId_1);
              _tmpStation = new Station(_tmpStationId,_tmpSource,_tmpTag,_tmpAlbumArtUri,_tmpMoreInfoUri,_tmpTitle,_tmpSubtitle,_tmpDescription,_tmpDj,_tmpTwitter,_tmpListeners,_tmpCurrentArtist,_tmpCurrentTrack,_tmpColorPrimary,_tmpColorText1,_tmpColorText2,_tmpIsFavorite,_tmpSelectedStreamId);
            }  else  {
              _tmpStation = null;
            }
            final Genre _tmpGenre;
            // The genreId equality in the join keeps this test from failing, so every favourite
            // row also carries a Genre.
            if (! (_cursor.isNull(_cursorIndexOfGenreId) && _cursor.isNull(_cursorIndexOfGenre) && _cursor.isNull(_cursorIndexOfGenreId_1))) {
              final String _tmpGenreId;
              _tmpGenreId = _cursor.getString(_cursorIndexOfGenreId);
              final String _tmpGenre_1;
              _tmpGenre_1 = _cursor.getString(_cursorIndexOfGenre);
              final String _tmpGenreId_1;
              _tmpGenreId_1 = _cursor.getString(_cursorIndexOfGenreId_1);
              _tmpGenre = new Genre(_tmpGenreId,_tmpGenre_1);
            }  else  {
              _tmpGenre = null;
            }
            // Each item pairs the favourite with one of its genres. Callers that want one entry
            // per station must merge the rows that share a stationId.
            _item = new StationAndGenre(_tmpStation, _tmpGenre);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Observable form of getFavoritesByGenre, refreshed on changes to station, genre or
   * station_genre_bridge, since a change to any of them can alter the result.
   */
  @Override
  public LiveData<List<StationAndGenre>> getFavoritesByGenreLive() {
    final String _sql = "SELECT * FROM station, genre, station_genre_bridge WHERE station.stationId = station_genre_bridge.stationId AND genre.genreId = station_genre_bridge.genreId AND isFavorite != 0 ORDER BY genre, station.title";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // All three tables are watched. Unlinking a favourite from its only genre therefore removes it
    // from the next emitted list, even though the station row itself did not change.
    return __db.getInvalidationTracker().createLiveData(new String[]{"station","genre","station_genre_bridge"}, false, new Callable<List<StationAndGenre>>() {
      @Override
      public List<StationAndGenre> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfStationId = CursorUtil.getColumnIndexOrThrow(_cursor, "stationId");
          final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
          final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
          final int _cursorIndexOfAlbumArtUri = CursorUtil.getColumnIndexOrThrow(_cursor, "albumArtUri");
          final int _cursorIndexOfMoreInfoUri = CursorUtil.getColumnIndexOrThrow(_cursor, "moreInfoUri");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfSubtitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitle");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfDj = CursorUtil.getColumnIndexOrThrow(_cursor, "dj");
          final int _cursorIndexOfTwitter = CursorUtil.getColumnIndexOrThrow(_cursor, "twitter");
          final int _cursorIndexOfListeners = CursorUtil.getColumnIndexOrThrow(_cursor, "listeners");
          final int _cursorIndexOfCurrentArtist = CursorUtil.getColumnIndexOrThrow(_cursor, "currentArtist");
          final int _cursorIndexOfCurrentTrack = CursorUtil.getColumnIndexOrThrow(_cursor, "currentTrack");
          final int _cursorIndexOfColorPrimary = CursorUtil.getColumnIndexOrThrow(_cursor, "colorPrimary");
          final int _cursorIndexOfColorText1 = CursorUtil.getColumnIndexOrThrow(_cursor, "colorText1");
          final int _cursorIndexOfColorText2 = CursorUtil.getColumnIndexOrThrow(_cursor, "colorText2");
          final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorite");
          final int _cursorIndexOfSelectedStreamId = CursorUtil.getColumnIndexOrThrow(_cursor, "selectedStreamId");
          final int _cursorIndexOfGenreId = CursorUtil.getColumnIndexOrThrow(_cursor, "genreId");
          final int _cursorIndexOfGenre = CursorUtil.getColumnIndexOrThrow(_cursor, "genre");
          final int _cursorIndexOfStationId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "stationId");
          final int _cursorIndexOfGenreId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "genreId");
          final List<StationAndGenre> _result = new ArrayList<StationAndGenre>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final StationAndGenre _item;
            final Station _tmpStation;
            if (! (_cursor.isNull(_cursorIndexOfStationId) && _cursor.isNull(_cursorIndexOfSource) && _cursor.isNull(_cursorIndexOfTag) && _cursor.isNull(_cursorIndexOfAlbumArtUri) && _cursor.isNull(_cursorIndexOfMoreInfoUri) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfSubtitle) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfDj) && _cursor.isNull(_cursorIndexOfTwitter) && _cursor.isNull(_cursorIndexOfListeners) && _cursor.isNull(_cursorIndexOfCurrentArtist) && _cursor.isNull(_cursorIndexOfCurrentTrack) && _cursor.isNull(_cursorIndexOfColorPrimary) && _cursor.isNull(_cursorIndexOfColorText1) && _cursor.isNull(_cursorIndexOfColorText2) && _cursor.isNull(_cursorIndexOfIsFavorite) && _cursor.isNull(_cursorIndexOfSelectedStreamId) && _cursor.isNull(_cursorIndexOfStationId_1))) {
              final String _tmpStationId;
              _tmpStationId = _cursor.getString(_cursorIndexOfStationId);
              final String _tmpSource;
              _tmpSource = _cursor.getString(_cursorIndexOfSource);
              final String _tmpTag;
              _tmpTag = _cursor.getString(_cursorIndexOfTag);
              final String _tmpAlbumArtUri;
              _tmpAlbumArtUri = _cursor.getString(_cursorIndexOfAlbumArtUri);
              final String _tmpMoreInfoUri;
              _tmpMoreInfoUri = _cursor.getString(_cursorIndexOfMoreInfoUri);
              final String _tmpTitle;
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
              final String _tmpSubtitle;
              _tmpSubtitle = _cursor.getString(_cursorIndexOfSubtitle);
              final String _tmpDescription;
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
              final String _tmpDj;
              _tmpDj = _cursor.getString(_cursorIndexOfDj);
              final String _tmpTwitter;
              _tmpTwitter = _cursor.getString(_cursorIndexOfTwitter);
              final long _tmpListeners;
              _tmpListeners = _cursor.getLong(_cursorIndexOfListeners);
              final String _tmpCurrentArtist;
              _tmpCurrentArtist = _cursor.getString(_cursorIndexOfCurrentArtist);
              final String _tmpCurrentTrack;
              _tmpCurrentTrack = _cursor.getString(_cursorIndexOfCurrentTrack);
              final int _tmpColorPrimary;
              _tmpColorPrimary = _cursor.getInt(_cursorIndexOfColorPrimary);
              final int _tmpColorText1;
              _tmpColorText1 = _cursor.getInt(_cursorIndexOfColorText1);
              final int _tmpColorText2;
              _tmpColorText2 = _cursor.getInt(_cursorIndexOfColorText2);
              final boolean _tmpIsFavorite;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfIsFavorite);
              _tmpIsFavorite = _tmp != 0;
              final String _tmpSelectedStreamId;
              _tmpSelectedStreamId = _cursor.getString(_cursorIndexOfSelectedStreamId);
              final String _tmpStationId_1;
              _tmpStationId_1 = _cursor.getString(_cursorIndexOfStationId_1);
              _tmpStation = new Station(_tmpStationId,_tmpSource,_tmpTag,_tmpAlbumArtUri,_tmpMoreInfoUri,_tmpTitle,_tmpSubtitle,_tmpDescription,_tmpDj,_tmpTwitter,_tmpListeners,_tmpCurrentArtist,_tmpCurrentTrack,_tmpColorPrimary,_tmpColorText1,_tmpColorText2,_tmpIsFavorite,_tmpSelectedStreamId);
            }  else  {
              _tmpStation = null;
            }
            final Genre _tmpGenre;
            if (! (_cursor.isNull(_cursorIndexOfGenreId) && _cursor.isNull(_cursorIndexOfGenre) && _cursor.isNull(_cursorIndexOfGenreId_1))) {
              final String _tmpGenreId;
              _tmpGenreId = _cursor.getString(_cursorIndexOfGenreId);
              final String _tmpGenre_1;
              _tmpGenre_1 = _cursor.getString(_cursorIndexOfGenre);
              final String _tmpGenreId_1;
              _tmpGenreId_1 = _cursor.getString(_cursorIndexOfGenreId_1);
              _tmpGenre = new Genre(_tmpGenreId,_tmpGenre_1);
            }  else  {
              _tmpGenre = null;
            }
            _item = new StationAndGenre(_tmpStation, _tmpGenre);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The query is kept for later runs of this Callable and released on finalization.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Suspending read of favourites, busiest first. Equal listener counts fall back to title order:
   * two favourites at 120 listeners titled "Beta" and "Alpha" come back Alpha, then Beta.
   */
  @Override
  public Object getFavoritesByListeners(Continuation<? super List<StationAndGenre>> $completion) {
    // Sorting by title after listeners DESC gives a fixed order for ties, unlike
    // getAllByListeners.
    final String _sql = "SELECT * FROM station WHERE isFavorite != 0 ORDER BY listeners DESC, title";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.execute(__db, false, new Callable<List<StationAndGenre>>() {
      @Override
      public List<StationAndGenre> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfStationId = CursorUtil.getColumnIndexOrThrow(_cursor, "stationId");
          final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
          final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
          final int _cursorIndexOfAlbumArtUri = CursorUtil.getColumnIndexOrThrow(_cursor, "albumArtUri");
          final int _cursorIndexOfMoreInfoUri = CursorUtil.getColumnIndexOrThrow(_cursor, "moreInfoUri");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfSubtitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitle");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfDj = CursorUtil.getColumnIndexOrThrow(_cursor, "dj");
          final int _cursorIndexOfTwitter = CursorUtil.getColumnIndexOrThrow(_cursor, "twitter");
          final int _cursorIndexOfListeners = CursorUtil.getColumnIndexOrThrow(_cursor, "listeners");
          final int _cursorIndexOfCurrentArtist = CursorUtil.getColumnIndexOrThrow(_cursor, "currentArtist");
          final int _cursorIndexOfCurrentTrack = CursorUtil.getColumnIndexOrThrow(_cursor, "currentTrack");
          final int _cursorIndexOfColorPrimary = CursorUtil.getColumnIndexOrThrow(_cursor, "colorPrimary");
          final int _cursorIndexOfColorText1 = CursorUtil.getColumnIndexOrThrow(_cursor, "colorText1");
          final int _cursorIndexOfColorText2 = CursorUtil.getColumnIndexOrThrow(_cursor, "colorText2");
          final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorite");
          final int _cursorIndexOfSelectedStreamId = CursorUtil.getColumnIndexOrThrow(_cursor, "selectedStreamId");
          final List<StationAndGenre> _result = new ArrayList<StationAndGenre>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final StationAndGenre _item;
            final Station _tmpStation;
            if (! (_cursor.isNull(_cursorIndexOfStationId) && _cursor.isNull(_cursorIndexOfSource) && _cursor.isNull(_cursorIndexOfTag) && _cursor.isNull(_cursorIndexOfAlbumArtUri) && _cursor.isNull(_cursorIndexOfMoreInfoUri) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfSubtitle) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfDj) && _cursor.isNull(_cursorIndexOfTwitter) && _cursor.isNull(_cursorIndexOfListeners) && _cursor.isNull(_cursorIndexOfCurrentArtist) && _cursor.isNull(_cursorIndexOfCurrentTrack) && _cursor.isNull(_cursorIndexOfColorPrimary) && _cursor.isNull(_cursorIndexOfColorText1) && _cursor.isNull(_cursorIndexOfColorText2) && _cursor.isNull(_cursorIndexOfIsFavorite) && _cursor.isNull(_cursorIndexOfSelectedStreamId))) {
              final String _tmpStationId;
              _tmpStationId = _cursor.getString(_cursorIndexOfStationId);
              final String _tmpSource;
              _tmpSource = _cursor.getString(_cursorIndexOfSource);
              final String _tmpTag;
              _tmpTag = _cursor.getString(_cursorIndexOfTag);
              final String _tmpAlbumArtUri;
              _tmpAlbumArtUri = _cursor.getString(_cursorIndexOfAlbumArtUri);
              final String _tmpMoreInfoUri;
              _tmpMoreInfoUri = _cursor.getString(_cursorIndexOfMoreInfoUri);
              final String _tmpTitle;
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
              final String _tmpSubtitle;
              _tmpSubtitle = _cursor.getString(_cursorIndexOfSubtitle);
              final String _tmpDescription;
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
              final String _tmpDj;
              _tmpDj = _cursor.getString(_cursorIndexOfDj);
              final String _tmpTwitter;
              _tmpTwitter = _cursor.getString(_cursorIndexOfTwitter);
              final long _tmpListeners;
              _tmpListeners = _cursor.getLong(_cursorIndexOfListeners);
              final String _tmpCurrentArtist;
              _tmpCurrentArtist = _cursor.getString(_cursorIndexOfCurrentArtist);
              final String _tmpCurrentTrack;
              _tmpCurrentTrack = _cursor.getString(_cursorIndexOfCurrentTrack);
              final int _tmpColorPrimary;
              _tmpColorPrimary = _cursor.getInt(_cursorIndexOfColorPrimary);
              final int _tmpColorText1;
              _tmpColorText1 = _cursor.getInt(_cursorIndexOfColorText1);
              final int _tmpColorText2;
              _tmpColorText2 = _cursor.getInt(_cursorIndexOfColorText2);
              final boolean _tmpIsFavorite;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfIsFavorite);
              _tmpIsFavorite = _tmp != 0;
              final String _tmpSelectedStreamId;
              _tmpSelectedStreamId = _cursor.getString(_cursorIndexOfSelectedStreamId);
              _tmpStation = new Station(_tmpStationId,_tmpSource,_tmpTag,_tmpAlbumArtUri,_tmpMoreInfoUri,_tmpTitle,_tmpSubtitle,_tmpDescription,_tmpDj,_tmpTwitter,_tmpListeners,_tmpCurrentArtist,_tmpCurrentTrack,_tmpColorPrimary,_tmpColorText1,_tmpColorText2,_tmpIsFavorite,_tmpSelectedStreamId);
            }  else  {
              _tmpStation = null;
            }
            _item = new StationAndGenre(_tmpStation, null);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Observable form of getFavoritesByListeners. A change to a favourite's listeners count re-runs
   * the query and can move that station in the emitted list.
   */
  @Override
  public LiveData<List<StationAndGenre>> getFavoritesByListenersLive() {
    final String _sql = "SELECT * FROM station WHERE isFavorite != 0 ORDER BY listeners DESC, title";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Only station is watched, because the filter and both sort keys are station columns.
    return __db.getInvalidationTracker().createLiveData(new String[]{"station"}, false, new Callable<List<StationAndGenre>>() {
      @Override
      public List<StationAndGenre> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfStationId = CursorUtil.getColumnIndexOrThrow(_cursor, "stationId");
          final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
          final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
          final int _cursorIndexOfAlbumArtUri = CursorUtil.getColumnIndexOrThrow(_cursor, "albumArtUri");
          final int _cursorIndexOfMoreInfoUri = CursorUtil.getColumnIndexOrThrow(_cursor, "moreInfoUri");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfSubtitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitle");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfDj = CursorUtil.getColumnIndexOrThrow(_cursor, "dj");
          final int _cursorIndexOfTwitter = CursorUtil.getColumnIndexOrThrow(_cursor, "twitter");
          final int _cursorIndexOfListeners = CursorUtil.getColumnIndexOrThrow(_cursor, "listeners");
          final int _cursorIndexOfCurrentArtist = CursorUtil.getColumnIndexOrThrow(_cursor, "currentArtist");
          final int _cursorIndexOfCurrentTrack = CursorUtil.getColumnIndexOrThrow(_cursor, "currentTrack");
          final int _cursorIndexOfColorPrimary = CursorUtil.getColumnIndexOrThrow(_cursor, "colorPrimary");
          final int _cursorIndexOfColorText1 = CursorUtil.getColumnIndexOrThrow(_cursor, "colorText1");
          final int _cursorIndexOfColorText2 = CursorUtil.getColumnIndexOrThrow(_cursor, "colorText2");
          final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorite");
          final int _cursorIndexOfSelectedStreamId = CursorUtil.getColumnIndexOrThrow(_cursor, "selectedStreamId");
          final List<StationAndGenre> _result = new ArrayList<StationAndGenre>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final StationAndGenre _item;
            final Station _tmpStation;
            if (! (_cursor.isNull(_cursorIndexOfStationId) && _cursor.isNull(_cursorIndexOfSource) && _cursor.isNull(_cursorIndexOfTag) && _cursor.isNull(_cursorIndexOfAlbumArtUri) && _cursor.isNull(_cursorIndexOfMoreInfoUri) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfSubtitle) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfDj) && _cursor.isNull(_cursorIndexOfTwitter) && _cursor.isNull(_cursorIndexOfListeners) && _cursor.isNull(_cursorIndexOfCurrentArtist) && _cursor.isNull(_cursorIndexOfCurrentTrack) && _cursor.isNull(_cursorIndexOfColorPrimary) && _cursor.isNull(_cursorIndexOfColorText1) && _cursor.isNull(_cursorIndexOfColorText2) && _cursor.isNull(_cursorIndexOfIsFavorite) && _cursor.isNull(_cursorIndexOfSelectedStreamId))) {
              final String _tmpStationId;
              _tmpStationId = _cursor.getString(_cursorIndexOfStationId);
              final String _tmpSource;
              _tmpSource = _cursor.getString(_cursorIndexOfSource);
              final String _tmpTag;
              _tmpTag = _cursor.getString(_cursorIndexOfTag);
              final String _tmpAlbumArtUri;
              _tmpAlbumArtUri = _cursor.getString(_cursorIndexOfAlbumArtUri);
              final String _tmpMoreInfoUri;
              _tmpMoreInfoUri = _cursor.getString(_cursorIndexOfMoreInfoUri);
              final String _tmpTitle;
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
              final String _tmpSubtitle;
              _tmpSubtitle = _cursor.getString(_cursorIndexOfSubtitle);
              final String _tmpDescription;
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
              final String _tmpDj;
              _tmpDj = _cursor.getString(_cursorIndexOfDj);
              final String _tmpTwitter;
              _tmpTwitter = _cursor.getString(_cursorIndexOfTwitter);
              final long _tmpListeners;
              _tmpListeners = _cursor.getLong(_cursorIndexOfListeners);
              final String _tmpCurrentArtist;
              _tmpCurrentArtist = _cursor.getString(_cursorIndexOfCurrentArtist);
              final String _tmpCurrentTrack;
              _tmpCurrentTrack = _cursor.getString(_cursorIndexOfCurrentTrack);
              final int _tmpColorPrimary;
              _tmpColorPrimary = _cursor.getInt(_cursorIndexOfColorPrimary);
              final int _tmpColorText1;
              _tmpColorText1 = _cursor.getInt(_cursorIndexOfColorText1);
              final int _tmpColorText2;
              _tmpColorText2 = _cursor.getInt(_cursorIndexOfColorText2);
              final boolean _tmpIsFavorite;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfIsFavorite);
              _tmpIsFavorite = _tmp != 0;
              final String _tmpSelectedStreamId;
              _tmpSelectedStreamId = _cursor.getString(_cursorIndexOfSelectedStreamId);
              _tmpStation = new Station(_tmpStationId,_tmpSource,_tmpTag,_tmpAlbumArtUri,_tmpMoreInfoUri,_tmpTitle,_tmpSubtitle,_tmpDescription,_tmpDj,_tmpTwitter,_tmpListeners,_tmpCurrentArtist,_tmpCurrentTrack,_tmpColorPrimary,_tmpColorText1,_tmpColorText2,_tmpIsFavorite,_tmpSelectedStreamId);
            }  else  {
              _tmpStation = null;
            }
            _item = new StationAndGenre(_tmpStation, null);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The bound query is kept for later runs and released only when this Callable is finalized.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Observes a single station. LIMIT 1 without ORDER BY leaves the choice of row to SQLite, and
   * the LiveData emits null while the table is empty.
   */
  @Override
  public LiveData<Station> getSingleLive() {
    final String _sql = "SELECT * FROM station LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"station"}, false, new Callable<Station>() {
      @Override
      public Station call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfStationId = CursorUtil.getColumnIndexOrThrow(_cursor, "stationId");
          final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
          final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
          final int _cursorIndexOfAlbumArtUri = CursorUtil.getColumnIndexOrThrow(_cursor, "albumArtUri");
          final int _cursorIndexOfMoreInfoUri = CursorUtil.getColumnIndexOrThrow(_cursor, "moreInfoUri");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfSubtitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitle");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfDj = CursorUtil.getColumnIndexOrThrow(_cursor, "dj");
          final int _cursorIndexOfTwitter = CursorUtil.getColumnIndexOrThrow(_cursor, "twitter");
          final int _cursorIndexOfListeners = CursorUtil.getColumnIndexOrThrow(_cursor, "listeners");
          final int _cursorIndexOfCurrentArtist = CursorUtil.getColumnIndexOrThrow(_cursor, "currentArtist");
          final int _cursorIndexOfCurrentTrack = CursorUtil.getColumnIndexOrThrow(_cursor, "currentTrack");
          final int _cursorIndexOfColorPrimary = CursorUtil.getColumnIndexOrThrow(_cursor, "colorPrimary");
          final int _cursorIndexOfColorText1 = CursorUtil.getColumnIndexOrThrow(_cursor, "colorText1");
          final int _cursorIndexOfColorText2 = CursorUtil.getColumnIndexOrThrow(_cursor, "colorText2");
          final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorite");
          final int _cursorIndexOfSelectedStreamId = CursorUtil.getColumnIndexOrThrow(_cursor, "selectedStreamId");
          final Station _result;
          // Unlike the list readers, there is no all-NULL test: any returned row becomes a
          // Station, and only an empty result gives null.
          if(_cursor.moveToFirst()) {
            final String _tmpStationId;
            _tmpStationId = _cursor.getString(_cursorIndexOfStationId);
            final String _tmpSource;
            _tmpSource = _cursor.getString(_cursorIndexOfSource);
            final String _tmpTag;
            _tmpTag = _cursor.getString(_cursorIndexOfTag);
            final String _tmpAlbumArtUri;
            _tmpAlbumArtUri = _cursor.getString(_cursorIndexOfAlbumArtUri);
            final String _tmpMoreInfoUri;
            _tmpMoreInfoUri = _cursor.getString(_cursorIndexOfMoreInfoUri);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpSubtitle;
            _tmpSubtitle = _cursor.getString(_cursorIndexOfSubtitle);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            final String _tmpDj;
            _tmpDj = _cursor.getString(_cursorIndexOfDj);
            final String _tmpTwitter;
            _tmpTwitter = _cursor.getString(_cursorIndexOfTwitter);
            final long _tmpListeners;
            _tmpListeners = _cursor.getLong(_cursorIndexOfListeners);
            final String _tmpCurrentArtist;
            _tmpCurrentArtist = _cursor.getString(_cursorIndexOfCurrentArtist);
            final String _tmpCurrentTrack;
            _tmpCurrentTrack = _cursor.getString(_cursorIndexOfCurrentTrack);
            final int _tmpColorPrimary;
            _tmpColorPrimary = _cursor.getInt(_cursorIndexOfColorPrimary);
            final int _tmpColorText1;
            _tmpColorText1 = _cursor.getInt(_cursorIndexOfColorText1);
            final int _tmpColorText2;
            _tmpColorText2 = _cursor.getInt(_cursorIndexOfColorText2);
            final boolean _tmpIsFavorite;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsFavorite);
            _tmpIsFavorite = _tmp != 0;
            final String _tmpSelectedStreamId;
            _tmpSelectedStreamId = _cursor.getString(_cursorIndexOfSelectedStreamId);
            _result = new Station(_tmpStationId,_tmpSource,_tmpTag,_tmpAlbumArtUri,_tmpMoreInfoUri,_tmpTitle,_tmpSubtitle,_tmpDescription,_tmpDj,_tmpTwitter,_tmpListeners,_tmpCurrentArtist,_tmpCurrentTrack,_tmpColorPrimary,_tmpColorText1,_tmpColorText2,_tmpIsFavorite,_tmpSelectedStreamId);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed per run; the bound query stays for the next invalidation of
          // station.
          _cursor.close();
        }
      }

      // The query is released only on finalization because the tracker may run this Callable again
      // after any change to station.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Suspending read of every Station whose source equals the argument, returned as bare Station
   * objects. There is no ORDER BY, so the order of the list is not guaranteed.
   */
  @Override
  public Object getAllFromSource(final String source,
      Continuation<? super List<Station>> $completion) {
    final String _sql = "SELECT * FROM station WHERE source = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null source binds NULL, and source = NULL matches nothing, so the result is an empty list
    // rather than the stations that have no source.
    if (source == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, source);
    }
    // The argument is bound before the Callable is built, so the Callable only reads, and the
    // query is used by a single run.
    return CoroutinesRoom.execute(__db, false, new Callable<List<Station>>() {
      @Override
      public List<Station> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfStationId = CursorUtil.getColumnIndexOrThrow(_cursor, "stationId");
          final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
          final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
          final int _cursorIndexOfAlbumArtUri = CursorUtil.getColumnIndexOrThrow(_cursor, "albumArtUri");
          final int _cursorIndexOfMoreInfoUri = CursorUtil.getColumnIndexOrThrow(_cursor, "moreInfoUri");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfSubtitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitle");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfDj = CursorUtil.getColumnIndexOrThrow(_cursor, "dj");
          final int _cursorIndexOfTwitter = CursorUtil.getColumnIndexOrThrow(_cursor, "twitter");
          final int _cursorIndexOfListeners = CursorUtil.getColumnIndexOrThrow(_cursor, "listeners");
          final int _cursorIndexOfCurrentArtist = CursorUtil.getColumnIndexOrThrow(_cursor, "currentArtist");
          final int _cursorIndexOfCurrentTrack = CursorUtil.getColumnIndexOrThrow(_cursor, "currentTrack");
          final int _cursorIndexOfColorPrimary = CursorUtil.getColumnIndexOrThrow(_cursor, "colorPrimary");
          final int _cursorIndexOfColorText1 = CursorUtil.getColumnIndexOrThrow(_cursor, "colorText1");
          final int _cursorIndexOfColorText2 = CursorUtil.getColumnIndexOrThrow(_cursor, "colorText2");
          final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorite");
          final int _cursorIndexOfSelectedStreamId = CursorUtil.getColumnIndexOrThrow(_cursor, "selectedStreamId");
          final List<Station> _result = new ArrayList<Station>(_cursor.getCount());
          // Every row becomes a Station with no all-NULL check, so the list size always equals the
          // number of matching rows.
          while(_cursor.moveToNext()) {
            final Station _item;
            final String _tmpStationId;
            _tmpStationId = _cursor.getString(_cursorIndexOfStationId);
            final String _tmpSource;
            _tmpSource = _cursor.getString(_cursorIndexOfSource);
            final String _tmpTag;
            _tmpTag = _cursor.getString(_cursorIndexOfTag);
            final String _tmpAlbumArtUri;
            _tmpAlbumArtUri = _cursor.getString(_cursorIndexOfAlbumArtUri);
            final String _tmpMoreInfoUri;
            _tmpMoreInfoUri = _cursor.getString(_cursorIndexOfMoreInfoUri);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpSubtitle;
            _tmpSubtitle = _cursor.getString(_cursorIndexOfSubtitle);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            final String _tmpDj;
            _tmpDj = _cursor.getString(_cursorIndexOfDj);
            final String _tmpTwitter;
            _tmpTwitter = _cursor.getString(_cursorIndexOfTwitter);
            final long _tmpListeners;
            _tmpListeners = _cursor.getLong(_cursorIndexOfListeners);
            final String _tmpCurrentArtist;
            _tmpCurrentArtist = _cursor.getString(_cursorIndexOfCurrentArtist);
            final String _tmpCurrentTrack;
            _tmpCurrentTrack = _cursor.getString(_cursorIndexOfCurrentTrack);
            final int _tmpColorPrimary;
            _tmpColorPrimary = _cursor.getInt(_cursorIndexOfColorPrimary);
            final int _tmpColorText1;
            _tmpColorText1 = _cursor.getInt(_cursorIndexOfColorText1);
            final int _tmpColorText2;
            _tmpColorText2 = _cursor.getInt(_cursorIndexOfColorText2);
            final boolean _tmpIsFavorite;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsFavorite);
            _tmpIsFavorite = _tmp != 0;
            final String _tmpSelectedStreamId;
            _tmpSelectedStreamId = _cursor.getString(_cursorIndexOfSelectedStreamId);
            _item = new Station(_tmpStationId,_tmpSource,_tmpTag,_tmpAlbumArtUri,_tmpMoreInfoUri,_tmpTitle,_tmpSubtitle,_tmpDescription,_tmpDj,_tmpTwitter,_tmpListeners,_tmpCurrentArtist,_tmpCurrentTrack,_tmpColorPrimary,_tmpColorText1,_tmpColorText2,_tmpIsFavorite,_tmpSelectedStreamId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // Released after the single run, so calling this method again acquires and binds a fresh
          // query.
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Observes one station by id. It emits null while no row has that id and the Station once one is
   * inserted, because inserts also invalidate station.
   */
  @Override
  public LiveData<Station> getByIdLive(final String stationId) {
    final String _sql = "SELECT * FROM station WHERE stationId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL, which stationId = NULL never matches, so this LiveData emits null
    // every time it is computed.
    if (stationId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, stationId);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"station"}, false, new Callable<Station>() {
      @Override
      public Station call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfStationId = CursorUtil.getColumnIndexOrThrow(_cursor, "stationId");
          final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
          final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
          final int _cursorIndexOfAlbumArtUri = CursorUtil.getColumnIndexOrThrow(_cursor, "albumArtUri");
          final int _cursorIndexOfMoreInfoUri = CursorUtil.getColumnIndexOrThrow(_cursor, "moreInfoUri");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfSubtitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitle");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfDj = CursorUtil.getColumnIndexOrThrow(_cursor, "dj");
          final int _cursorIndexOfTwitter = CursorUtil.getColumnIndexOrThrow(_cursor, "twitter");
          final int _cursorIndexOfListeners = CursorUtil.getColumnIndexOrThrow(_cursor, "listeners");
          final int _cursorIndexOfCurrentArtist = CursorUtil.getColumnIndexOrThrow(_cursor, "currentArtist");
          final int _cursorIndexOfCurrentTrack = CursorUtil.getColumnIndexOrThrow(_cursor, "currentTrack");
          final int _cursorIndexOfColorPrimary = CursorUtil.getColumnIndexOrThrow(_cursor, "colorPrimary");
          final int _cursorIndexOfColorText1 = CursorUtil.getColumnIndexOrThrow(_cursor, "colorText1");
          final int _cursorIndexOfColorText2 = CursorUtil.getColumnIndexOrThrow(_cursor, "colorText2");
          final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorite");
          final int _cursorIndexOfSelectedStreamId = CursorUtil.getColumnIndexOrThrow(_cursor, "selectedStreamId");
          final Station _result;
          // moveToFirst is false when no row matched, and the LiveData value becomes null. If more
          // than one row matched, only the first returned is used.
          if(_cursor.moveToFirst()) {
            final String _tmpStationId;
            _tmpStationId = _cursor.getString(_cursorIndexOfStationId);
            final String _tmpSource;
            _tmpSource = _cursor.getString(_cursorIndexOfSource);
            final String _tmpTag;
            _tmpTag = _cursor.getString(_cursorIndexOfTag);
            final String _tmpAlbumArtUri;
            _tmpAlbumArtUri = _cursor.getString(_cursorIndexOfAlbumArtUri);
            final String _tmpMoreInfoUri;
            _tmpMoreInfoUri = _cursor.getString(_cursorIndexOfMoreInfoUri);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpSubtitle;
            _tmpSubtitle = _cursor.getString(_cursorIndexOfSubtitle);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            final String _tmpDj;
            _tmpDj = _cursor.getString(_cursorIndexOfDj);
            final String _tmpTwitter;
            _tmpTwitter = _cursor.getString(_cursorIndexOfTwitter);
            final long _tmpListeners;
            _tmpListeners = _cursor.getLong(_cursorIndexOfListeners);
            final String _tmpCurrentArtist;
            _tmpCurrentArtist = _cursor.getString(_cursorIndexOfCurrentArtist);
            final String _tmpCurrentTrack;
            _tmpCurrentTrack = _cursor.getString(_cursorIndexOfCurrentTrack);
            final int _tmpColorPrimary;
            _tmpColorPrimary = _cursor.getInt(_cursorIndexOfColorPrimary);
            final int _tmpColorText1;
            _tmpColorText1 = _cursor.getInt(_cursorIndexOfColorText1);
            final int _tmpColorText2;
            _tmpColorText2 = _cursor.getInt(_cursorIndexOfColorText2);
            final boolean _tmpIsFavorite;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsFavorite);
            _tmpIsFavorite = _tmp != 0;
            final String _tmpSelectedStreamId;
            _tmpSelectedStreamId = _cursor.getString(_cursorIndexOfSelectedStreamId);
            _result = new Station(_tmpStationId,_tmpSource,_tmpTag,_tmpAlbumArtUri,_tmpMoreInfoUri,_tmpTitle,_tmpSubtitle,_tmpDescription,_tmpDj,_tmpTwitter,_tmpListeners,_tmpCurrentArtist,_tmpCurrentTrack,_tmpColorPrimary,_tmpColorText1,_tmpColorText2,_tmpIsFavorite,_tmpSelectedStreamId);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The bound id stays on _statement across re-runs, so each recomputation looks up the
          // same station.
          _cursor.close();
        }
      }

      // Released on finalization, after the LiveData that owns this Callable is no longer
      // reachable.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Flow form of getByIdLive. A collector receives the current Station or null first, and the
   * query runs again after each change to station, including changes to other rows, because
   * invalidation is tracked per table.
   */
  @Override
  public Flow<Station> getByIdFlow(final String stationId) {
    final String _sql = "SELECT * FROM station WHERE stationId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (stationId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, stationId);
    }
    // The Callable is built first and handed to createFlow, which calls it again for each
    // invalidation of station while the Flow is collected.
    final Callable<Station> _callable = new Callable<Station>() {
      @Override
      public Station call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfStationId = CursorUtil.getColumnIndexOrThrow(_cursor, "stationId");
          final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
          final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
          final int _cursorIndexOfAlbumArtUri = CursorUtil.getColumnIndexOrThrow(_cursor, "albumArtUri");
          final int _cursorIndexOfMoreInfoUri = CursorUtil.getColumnIndexOrThrow(_cursor, "moreInfoUri");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfSubtitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitle");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfDj = CursorUtil.getColumnIndexOrThrow(_cursor, "dj");
          final int _cursorIndexOfTwitter = CursorUtil.getColumnIndexOrThrow(_cursor, "twitter");
          final int _cursorIndexOfListeners = CursorUtil.getColumnIndexOrThrow(_cursor, "listeners");
          final int _cursorIndexOfCurrentArtist = CursorUtil.getColumnIndexOrThrow(_cursor, "currentArtist");
          final int _cursorIndexOfCurrentTrack = CursorUtil.getColumnIndexOrThrow(_cursor, "currentTrack");
          final int _cursorIndexOfColorPrimary = CursorUtil.getColumnIndexOrThrow(_cursor, "colorPrimary");
          final int _cursorIndexOfColorText1 = CursorUtil.getColumnIndexOrThrow(_cursor, "colorText1");
          final int _cursorIndexOfColorText2 = CursorUtil.getColumnIndexOrThrow(_cursor, "colorText2");
          final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorite");
          final int _cursorIndexOfSelectedStreamId = CursorUtil.getColumnIndexOrThrow(_cursor, "selectedStreamId");
          final Station _result;
          if(_cursor.moveToFirst()) {
            final String _tmpStationId;
            _tmpStationId = _cursor.getString(_cursorIndexOfStationId);
            final String _tmpSource;
            _tmpSource = _cursor.getString(_cursorIndexOfSource);
            final String _tmpTag;
            _tmpTag = _cursor.getString(_cursorIndexOfTag);
            final String _tmpAlbumArtUri;
            _tmpAlbumArtUri = _cursor.getString(_cursorIndexOfAlbumArtUri);
            final String _tmpMoreInfoUri;
            _tmpMoreInfoUri = _cursor.getString(_cursorIndexOfMoreInfoUri);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpSubtitle;
            _tmpSubtitle = _cursor.getString(_cursorIndexOfSubtitle);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            final String _tmpDj;
            _tmpDj = _cursor.getString(_cursorIndexOfDj);
            final String _tmpTwitter;
            _tmpTwitter = _cursor.getString(_cursorIndexOfTwitter);
            final long _tmpListeners;
            _tmpListeners = _cursor.getLong(_cursorIndexOfListeners);
            final String _tmpCurrentArtist;
            _tmpCurrentArtist = _cursor.getString(_cursorIndexOfCurrentArtist);
            final String _tmpCurrentTrack;
            _tmpCurrentTrack = _cursor.getString(_cursorIndexOfCurrentTrack);
            final int _tmpColorPrimary;
            _tmpColorPrimary = _cursor.getInt(_cursorIndexOfColorPrimary);
            final int _tmpColorText1;
            _tmpColorText1 = _cursor.getInt(_cursorIndexOfColorText1);
            final int _tmpColorText2;
            _tmpColorText2 = _cursor.getInt(_cursorIndexOfColorText2);
            final boolean _tmpIsFavorite;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsFavorite);
            _tmpIsFavorite = _tmp != 0;
            final String _tmpSelectedStreamId;
            _tmpSelectedStreamId = _cursor.getString(_cursorIndexOfSelectedStreamId);
            _result = new Station(_tmpStationId,_tmpSource,_tmpTag,_tmpAlbumArtUri,_tmpMoreInfoUri,_tmpTitle,_tmpSubtitle,_tmpDescription,_tmpDj,_tmpTwitter,_tmpListeners,_tmpCurrentArtist,_tmpCurrentTrack,_tmpColorPrimary,_tmpColorText1,_tmpColorText2,_tmpIsFavorite,_tmpSelectedStreamId);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Released on finalization because createFlow may call this Callable many times over the
      // life of one Flow.
      @Override
      protected void finalize() {
        _statement.release();
      }
    };
    // false runs each query outside a transaction. The Flow is cold, so nothing is queried until
    // something collects it.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"station"}, _callable);
  }

  /**
   * One-shot suspending lookup by id. It resumes with the Station, or with null when no row
   * matches or the id is null.
   */
  @Override
  public Object getById(final String stationId, Continuation<? super Station> $completion) {
    final String _sql = "SELECT * FROM station WHERE stationId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (stationId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, stationId);
    }
    return CoroutinesRoom.execute(__db, false, new Callable<Station>() {
      @Override
      public Station call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfStationId = CursorUtil.getColumnIndexOrThrow(_cursor, "stationId");
          final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
          final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
          final int _cursorIndexOfAlbumArtUri = CursorUtil.getColumnIndexOrThrow(_cursor, "albumArtUri");
          final int _cursorIndexOfMoreInfoUri = CursorUtil.getColumnIndexOrThrow(_cursor, "moreInfoUri");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfSubtitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitle");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfDj = CursorUtil.getColumnIndexOrThrow(_cursor, "dj");
          final int _cursorIndexOfTwitter = CursorUtil.getColumnIndexOrThrow(_cursor, "twitter");
          final int _cursorIndexOfListeners = CursorUtil.getColumnIndexOrThrow(_cursor, "listeners");
          final int _cursorIndexOfCurrentArtist = CursorUtil.getColumnIndexOrThrow(_cursor, "currentArtist");
          final int _cursorIndexOfCurrentTrack = CursorUtil.getColumnIndexOrThrow(_cursor, "currentTrack");
          final int _cursorIndexOfColorPrimary = CursorUtil.getColumnIndexOrThrow(_cursor, "colorPrimary");
          final int _cursorIndexOfColorText1 = CursorUtil.getColumnIndexOrThrow(_cursor, "colorText1");
          final int _cursorIndexOfColorText2 = CursorUtil.getColumnIndexOrThrow(_cursor, "colorText2");
          final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorite");
          final int _cursorIndexOfSelectedStreamId = CursorUtil.getColumnIndexOrThrow(_cursor, "selectedStreamId");
          final Station _result;
          // The first row returned becomes the result; an empty cursor gives null instead of an
          // exception.
          if(_cursor.moveToFirst()) {
            final String _tmpStationId;
            _tmpStationId = _cursor.getString(_cursorIndexOfStationId);
            final String _tmpSource;
            _tmpSource = _cursor.getString(_cursorIndexOfSource);
            final String _tmpTag;
            _tmpTag = _cursor.getString(_cursorIndexOfTag);
            final String _tmpAlbumArtUri;
            _tmpAlbumArtUri = _cursor.getString(_cursorIndexOfAlbumArtUri);
            final String _tmpMoreInfoUri;
            _tmpMoreInfoUri = _cursor.getString(_cursorIndexOfMoreInfoUri);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpSubtitle;
            _tmpSubtitle = _cursor.getString(_cursorIndexOfSubtitle);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            final String _tmpDj;
            _tmpDj = _cursor.getString(_cursorIndexOfDj);
            final String _tmpTwitter;
            _tmpTwitter = _cursor.getString(_cursorIndexOfTwitter);
            final long _tmpListeners;
            _tmpListeners = _cursor.getLong(_cursorIndexOfListeners);
            final String _tmpCurrentArtist;
            _tmpCurrentArtist = _cursor.getString(_cursorIndexOfCurrentArtist);
            final String _tmpCurrentTrack;
            _tmpCurrentTrack = _cursor.getString(_cursorIndexOfCurrentTrack);
            final int _tmpColorPrimary;
            _tmpColorPrimary = _cursor.getInt(_cursorIndexOfColorPrimary);
            final int _tmpColorText1;
            _tmpColorText1 = _cursor.getInt(_cursorIndexOfColorText1);
            final int _tmpColorText2;
            _tmpColorText2 = _cursor.getInt(_cursorIndexOfColorText2);
            final boolean _tmpIsFavorite;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsFavorite);
            _tmpIsFavorite = _tmp != 0;
            final String _tmpSelectedStreamId;
            _tmpSelectedStreamId = _cursor.getString(_cursorIndexOfSelectedStreamId);
            _result = new Station(_tmpStationId,_tmpSource,_tmpTag,_tmpAlbumArtUri,_tmpMoreInfoUri,_tmpTitle,_tmpSubtitle,_tmpDescription,_tmpDj,_tmpTwitter,_tmpListeners,_tmpCurrentArtist,_tmpCurrentTrack,_tmpColorPrimary,_tmpColorText1,_tmpColorText2,_tmpIsFavorite,_tmpSelectedStreamId);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // Released after the one run, so the pooled query is free again before the coroutine
          // resumes with the result.
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Suspending lookup of a station by tag. When several stations share the tag, the SQL has no
   * ORDER BY, so which one comes back is up to SQLite.
   */
  @Override
  public Object getByTag(final String tag, Continuation<? super Station> $completion) {
    final String _sql = "SELECT * FROM station WHERE tag = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null tag binds NULL, which tag = NULL never matches, so the lookup resumes with null.
    if (tag == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, tag);
    }
    return CoroutinesRoom.execute(__db, false, new Callable<Station>() {
      @Override
      public Station call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfStationId = CursorUtil.getColumnIndexOrThrow(_cursor, "stationId");
          final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
          final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
          final int _cursorIndexOfAlbumArtUri = CursorUtil.getColumnIndexOrThrow(_cursor, "albumArtUri");
          final int _cursorIndexOfMoreInfoUri = CursorUtil.getColumnIndexOrThrow(_cursor, "moreInfoUri");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfSubtitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitle");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfDj = CursorUtil.getColumnIndexOrThrow(_cursor, "dj");
          final int _cursorIndexOfTwitter = CursorUtil.getColumnIndexOrThrow(_cursor, "twitter");
          final int _cursorIndexOfListeners = CursorUtil.getColumnIndexOrThrow(_cursor, "listeners");
          final int _cursorIndexOfCurrentArtist = CursorUtil.getColumnIndexOrThrow(_cursor, "currentArtist");
          final int _cursorIndexOfCurrentTrack = CursorUtil.getColumnIndexOrThrow(_cursor, "currentTrack");
          final int _cursorIndexOfColorPrimary = CursorUtil.getColumnIndexOrThrow(_cursor, "colorPrimary");
          final int _cursorIndexOfColorText1 = CursorUtil.getColumnIndexOrThrow(_cursor, "colorText1");
          final int _cursorIndexOfColorText2 = CursorUtil.getColumnIndexOrThrow(_cursor, "colorText2");
          final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorite");
          final int _cursorIndexOfSelectedStreamId = CursorUtil.getColumnIndexOrThrow(_cursor, "selectedStreamId");
          final Station _result;
          // Only the first matching row is read; any other stations with the same tag are ignored.
          if(_cursor.moveToFirst()) {
            final String _tmpStationId;
            _tmpStationId = _cursor.getString(_cursorIndexOfStationId);
            final String _tmpSource;
            _tmpSource = _cursor.getString(_cursorIndexOfSource);
            final String _tmpTag;
            _tmpTag = _cursor.getString(_cursorIndexOfTag);
            final String _tmpAlbumArtUri;
            _tmpAlbumArtUri = _cursor.getString(_cursorIndexOfAlbumArtUri);
            final String _tmpMoreInfoUri;
            _tmpMoreInfoUri = _cursor.getString(_cursorIndexOfMoreInfoUri);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpSubtitle;
            _tmpSubtitle = _cursor.getString(_cursorIndexOfSubtitle);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            final String _tmpDj;
            _tmpDj = _cursor.getString(_cursorIndexOfDj);
            final String _tmpTwitter;
            _tmpTwitter = _cursor.getString(_cursorIndexOfTwitter);
            final long _tmpListeners;
            _tmpListeners = _cursor.getLong(_cursorIndexOfListeners);
            final String _tmpCurrentArtist;
            _tmpCurrentArtist = _cursor.getString(_cursorIndexOfCurrentArtist);
            final String _tmpCurrentTrack;
            _tmpCurrentTrack = _cursor.getString(_cursorIndexOfCurrentTrack);
            final int _tmpColorPrimary;
            _tmpColorPrimary = _cursor.getInt(_cursorIndexOfColorPrimary);
            final int _tmpColorText1;
            _tmpColorText1 = _cursor.getInt(_cursorIndexOfColorText1);
            final int _tmpColorText2;
            _tmpColorText2 = _cursor.getInt(_cursorIndexOfColorText2);
            final boolean _tmpIsFavorite;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsFavorite);
            _tmpIsFavorite = _tmp != 0;
            final String _tmpSelectedStreamId;
            _tmpSelectedStreamId = _cursor.getString(_cursorIndexOfSelectedStreamId);
            _result = new Station(_tmpStationId,_tmpSource,_tmpTag,_tmpAlbumArtUri,_tmpMoreInfoUri,_tmpTitle,_tmpSubtitle,_tmpDescription,_tmpDj,_tmpTwitter,_tmpListeners,_tmpCurrentArtist,_tmpCurrentTrack,_tmpColorPrimary,_tmpColorText1,_tmpColorText2,_tmpIsFavorite,_tmpSelectedStreamId);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Blocking delete of the stations from one source whose ids are in the given list. Returns the
   * number of rows removed.
   */
  @Override
  public int deleteBySourceAndId(final String source, final List<String> ids) {
    __db.assertNotSuspendingTransaction();
    // The SQL is built per call because the IN list needs one placeholder per id: for three ids it
    // reads DELETE FROM station WHERE source = ? AND stationId IN (?,?,?).
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM station WHERE source = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND stationId IN (");
    // ids must not be null, or size() throws. An empty list gives IN (), which SQLite evaluates as
    // false, so nothing is deleted and 0 is returned.
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // SQLite caps how many parameters one statement may take, so a very long id list can make
    // compilation fail before anything is deleted.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    // source takes placeholder 1. A null source binds NULL, which source = NULL never matches, so
    // the call removes nothing.
    int _argIndex = 1;
    if (source == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, source);
    }
    // Ids continue from placeholder 2 in list order, so three ids fill 2, 3 and 4. A null id binds
    // NULL, which can never match inside the IN list.
    _argIndex = 2;
    for (String _item : ids) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // The statement is compiled and bound before the transaction starts; only execution happens
    // inside it, so a failure rolls back and leaves every row in place.
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns how many rows the DELETE removed, and that count is returned
      // after the commit is marked.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Blocking delete of every station whose source is not in the given list, keeping only the
   * stations of the listed sources.
   */
  @Override
  public void deleteSourcesNotIn(final List<String> sources) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // With sources ["a","b"] the SQL is DELETE FROM station WHERE source NOT IN (?,?), with a
    // bound at 1 and b at 2.
    _stringBuilder.append("DELETE FROM station WHERE source NOT IN (");
    // An empty list gives NOT IN (), which SQLite evaluates as true for every row, so the whole
    // table is emptied.
    final int _inputSize = sources.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    // Rows whose source is NULL survive a non-empty list, because NULL NOT IN (...) is NULL, not
    // true. A null element in the list has a wider effect: NOT IN is then never true for sources
    // outside the list, so nothing is deleted.
    for (String _item : sources) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.beginTransaction();
    try {
      // The affected row count is not returned, so callers cannot tell from this method how many
      // stations were removed.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      // Ending the transaction lets the invalidation tracker notify observers of station, so the
      // LiveData and Flow readers above re-run after stations are removed.
      __db.endTransaction();
    }
  }
}
