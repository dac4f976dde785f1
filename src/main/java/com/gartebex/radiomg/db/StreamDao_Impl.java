/*
 * Maps Stream objects to and from rows of the stream table through Room. Inserts and updates go
 * through two adapters, built once in the constructor, that share bindStream for the seven
 * columns. Each write, deleteById included, runs in its own transaction on Room's coroutine
 * executor. Each read binds its one string argument with acquire, then either runs once as a
 * suspend call or becomes LiveData that reruns the same query when the stream table changes, and
 * every row is built by one cursor converter that finds columns by name.
 */
package com.gartebex.radiomg.db;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

/**
 * Room data-access implementation for the `stream` table. Streams are read in the order of the
 * preferred flag, then quality.
 */
@SuppressWarnings("unchecked")
public final class StreamDao_Impl implements StreamDao {
  /**
   * Shared by both adapters, every compiled statement and every transaction in this class.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Stream> __insertionAdapterOfStream;

  private final EntityDeletionOrUpdateAdapter<Stream> __updateAdapterOfStream;

  public StreamDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfStream = new EntityInsertionAdapter<Stream>(__db) {
      @Override
      public String createQuery() {
        // An existing streamId leaves the row alone and the insert returns -1.
        return "INSERT OR IGNORE INTO `stream` (`streamId`,`stationId`,`quality`,`type`,`title`,`url`,`preferred`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Stream value) {
        bindStream(stmt, value);
      }
    };
    this.__updateAdapterOfStream = new EntityDeletionOrUpdateAdapter<Stream>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes SQLite delete another row whose unique columns would clash with the new
        // values, instead of failing the update.
        return "UPDATE OR REPLACE `stream` SET `streamId` = ?,`stationId` = ?,`quality` = ?,`type` = ?,`title` = ?,`url` = ?,`preferred` = ? WHERE `streamId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Stream value) {
        bindStream(stmt, value);
        // Position 8 is the WHERE key and gets the same streamId as position 1, so an update
        // rewrites the row in place and never gives it another id; an id that is not stored
        // updates 0 rows.
        stmt.bindString(8, value.getStreamId());
      }
    };
  }

  /**
   * Positions 1 to 7 follow the column lists of both the insert and the update statement, so
   * reordering either list means reordering these binds.
   */
  private static void bindStream(SupportSQLiteStatement stmt, Stream value) {
    stmt.bindString(1, value.getStreamId());
    stmt.bindString(2, value.getStationId());
    stmt.bindLong(3, value.getQuality());
    stmt.bindString(4, value.getType());
    stmt.bindString(5, value.getTitle());
    stmt.bindString(6, value.getUrl());
    stmt.bindLong(7, value.getPreferred());
  }

  /**
   * Columns are found by name, so any SELECT * on stream works whatever its column order;
   * getColumnIndexOrThrow throws if one is missing, and quality and preferred come back as int.
   */
  private static Stream __entityCursorConverter_comGartebexRadiomgDbStream(Cursor cursor) {
    return new Stream(
        cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "streamId")),
        cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "stationId")),
        cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "quality")),
        cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "type")),
        cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "title")),
        cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "url")),
        cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "preferred")));
  }

  @Override
  public Object insert(final Stream row, Continuation<? super Long> $completion) {
    // The true flag has Room run the callable as a write on its transaction executor; the callable
    // still opens the transaction itself.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          long _result = __insertionAdapterOfStream.insertAndReturnId(row);
          // Marked successful only after the insert returns, so if it throws, endTransaction in
          // the finally rolls the write back.
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object update(final Stream row, Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          // handle returns how many rows the update touched, 0 when no row has this streamId.
          int _total = __updateAdapterOfStream.handle(row);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Deletes the streams whose ids are listed and returns how many went.
   */
  @Override
  public Object deleteById(final List<String> ids, Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // The placeholder count follows the list, e.g. ids [a, b] give DELETE FROM stream WHERE
        // streamId IN (?,?) with a bound at 1 and b at 2, so the statement is compiled anew on
        // each call.
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM stream WHERE streamId IN (");
        StringUtil.appendPlaceholders(_stringBuilder, ids.size());
        _stringBuilder.append(")");
        final SupportSQLiteStatement _stmt = __db.compileStatement(_stringBuilder.toString());
        int _argIndex = 1;
        for (String _item : ids) {
          _stmt.bindString(_argIndex, _item);
          _argIndex ++;
        }
        __db.beginTransaction();
        try {
          final int _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object getByUrl(final String url, Continuation<? super Stream> $completion) {
    // With no ORDER BY, if several rows share the url the one the cursor returns first is used.
    return querySingle("SELECT * FROM stream WHERE url = ?", url, $completion);
  }

  @Override
  public Object getById(final String streamId, Continuation<? super Stream> $completion) {
    return querySingle("SELECT * FROM stream WHERE streamId = ?", streamId, $completion);
  }

  @Override
  public LiveData<Stream> getByIdLive(final String streamId) {
    return liveSingle("SELECT * FROM stream WHERE streamId = ?", streamId);
  }

  @Override
  public Object getByStationId(final String stationId, Continuation<? super List<Stream>> $completion) {
    // Preferred streams first, then higher quality: rows (preferred, quality) of (0, 128), (1, 64)
    // and (0, 256) come back as (1, 64), (0, 256), (0, 128).
    final RoomSQLiteQuery _statement = acquire("SELECT * FROM stream WHERE stationId = ? ORDER BY preferred DESC, quality DESC", stationId);
    return CoroutinesRoom.execute(__db, false, new Callable<List<Stream>>() {
      @Override
      public List<Stream> call() throws Exception {
        try {
          return readList(_statement);
        } finally {
          // Returns the query to Room's shared pool whether reading succeeds or throws; it must
          // not be used afterwards.
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public LiveData<List<Stream>> getByStationIdLive(final String stationId) {
    final RoomSQLiteQuery _statement = acquire("SELECT * FROM stream WHERE stationId = ? ORDER BY preferred DESC, quality DESC", stationId);
    // Reruns on any change to the stream table while observed, even for other stations; the same
    // query serves every rerun, so it is released only in finalize, when the callable is garbage
    // collected.
    return __db.getInvalidationTracker().createLiveData(new String[]{"stream"}, false, new Callable<List<Stream>>() {
      @Override
      public List<Stream> call() throws Exception {
        return readList(_statement);
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Object getPreferredByStation(final String stationId, Continuation<? super Stream> $completion) {
    // If no stream of the station has preferred = 1 the result is null; if several do, the first
    // returned is used.
    return querySingle("SELECT * FROM stream WHERE stationId = ? AND preferred = 1", stationId, $completion);
  }

  @Override
  public LiveData<Stream> getPreferredByStationLive(final String stationId) {
    return liveSingle("SELECT * FROM stream WHERE stationId = ? AND preferred = 1", stationId);
  }

  /**
   * Every query in this class takes exactly one string argument, bound at position 1.
   */
  private static RoomSQLiteQuery acquire(final String _sql, final String arg) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindString(1, arg);
    return _statement;
  }

  private List<Stream> readList(final RoomSQLiteQuery _statement) {
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Stream> _result = new ArrayList<Stream>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_comGartebexRadiomgDbStream(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  private Stream readSingle(final RoomSQLiteQuery _statement) {
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // An empty result gives null; rows after the first are ignored.
      return _cursor.moveToFirst() ? __entityCursorConverter_comGartebexRadiomgDbStream(_cursor) : null;
    } finally {
      _cursor.close();
    }
  }

  private Object querySingle(final String _sql, final String arg, Continuation<? super Stream> $completion) {
    final RoomSQLiteQuery _statement = acquire(_sql, arg);
    return CoroutinesRoom.execute(__db, false, new Callable<Stream>() {
      @Override
      public Stream call() throws Exception {
        try {
          return readSingle(_statement);
        } finally {
          _statement.release();
        }
      }
    }, $completion);
  }

  private LiveData<Stream> liveSingle(final String _sql, final String arg) {
    final RoomSQLiteQuery _statement = acquire(_sql, arg);
    return __db.getInvalidationTracker().createLiveData(new String[]{"stream"}, false, new Callable<Stream>() {
      @Override
      public Stream call() throws Exception {
        return readSingle(_statement);
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
