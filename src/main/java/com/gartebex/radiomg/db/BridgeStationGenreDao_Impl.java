/*
 * Reads and writes the links between stations and genres through Room. Each method hands a
 * Callable to CoroutinesRoom.execute, which runs it on Room's executor and suspends the caller
 * until it is done. Writes pass true and also open their own transaction. insert goes through one
 * EntityInsertionAdapter built in the constructor; deleteByStationAndGenreId builds its SQL per
 * call to fit the list length; getGenresForStation joins genre with the bridge table and maps each
 * row to a Genre.
 */
package com.gartebex.radiomg.db;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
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

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room data-access implementation for the `station_genre_bridge` table and its join with `genre`.
 */
@SuppressWarnings("unchecked")
public final class BridgeStationGenreDao_Impl implements BridgeStationGenreDao {
  private final RoomDatabase __db;

  /**
   * Built once and reused for every insert; it prepares its statement from createQuery and fills
   * it through bind.
   */
  private final EntityInsertionAdapter<BridgeStationGenre> __insertionAdapterOfBridgeStationGenre;

  public BridgeStationGenreDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBridgeStationGenre = new EntityInsertionAdapter<BridgeStationGenre>(__db) {
      @Override
      public String createQuery() {
        // A (stationId, genreId) pair that is already linked is ignored.
        return "INSERT OR IGNORE INTO `station_genre_bridge` (`id`,`stationId`,`genreId`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BridgeStationGenre value) {
        // Slots are 1-based and follow the column list of the INSERT: id, then stationId, then
        // genreId.
        stmt.bindString(1, value.getId());
        stmt.bindString(2, value.getStationId());
        stmt.bindString(3, value.getGenreId());
      }
    };
  }

  @Override
  public Object insert(final BridgeStationGenre row, Continuation<? super Unit> $completion) {
    // true marks this as a write, so Room runs it as one.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // If the insert throws, setTransactionSuccessful is never reached, and endTransaction in
        // finally rolls the work back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfBridgeStationGenre.insert(row);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Removes the station's links to the listed genres and returns how many went.
   */
  @Override
  public Object deleteByStationAndGenreId(final String stationId, final List<String> genreIds,
      Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // The IN list gets one ? per genre id. With three ids the SQL ends in IN (?,?,?),
        // stationId binds to slot 1 and the ids to slots 2, 3 and 4. An empty list gives IN (),
        // which SQLite treats as matching nothing, so 0 is returned.
        _stringBuilder.append("DELETE FROM station_genre_bridge WHERE stationId = ? AND genreId IN (");
        StringUtil.appendPlaceholders(_stringBuilder, genreIds.size());
        _stringBuilder.append(")");
        // Compiled on every call because the SQL text depends on the list length.
        final SupportSQLiteStatement _stmt = __db.compileStatement(_stringBuilder.toString());
        _stmt.bindString(1, stationId);
        int _argIndex = 2;
        for (String _item : genreIds) {
          _stmt.bindString(_argIndex, _item);
          _argIndex ++;
        }
        __db.beginTransaction();
        try {
          // executeUpdateDelete returns the number of rows removed, 0 when none matched.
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
  public Object getGenresForStation(final String stationId, Continuation<? super List<Genre>> $completion) {
    // Taken from Room's pool with one argument slot and released in the finally below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT genre.* FROM genre JOIN station_genre_bridge ON genre.genreId = station_genre_bridge.genreId WHERE station_genre_bridge.stationId = ?", 1);
    _statement.bindString(1, stationId);
    return CoroutinesRoom.execute(__db, false, new Callable<List<Genre>>() {
      @Override
      public List<Genre> call() throws Exception {
        // The cursor and the pooled query are both released in finally, even when reading a row
        // throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up by name once, before the loop, and a missing column
          // throws at once.
          final int _cursorIndexOfGenreId = CursorUtil.getColumnIndexOrThrow(_cursor, "genreId");
          final int _cursorIndexOfGenre = CursorUtil.getColumnIndexOrThrow(_cursor, "genre");
          // Sized from the row count; a station with no links yields an empty list, never null.
          final List<Genre> _result = new ArrayList<Genre>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            _result.add(new Genre(_cursor.getString(_cursorIndexOfGenreId), _cursor.getString(_cursorIndexOfGenre)));
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }
}
