/*
 * Inserts and searches genres through Room, with each call wrapped in CoroutinesRoom.execute so it
 * suspends until the database work finishes. insert uses one EntityInsertionAdapter built in the
 * constructor and returns the row id. search runs a substring match over genre names and maps the
 * rows to Genre objects.
 */
package com.gartebex.radiomg.db;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

/**
 * Room data-access implementation for the `genre` table.
 */
@SuppressWarnings("unchecked")
public final class GenreDao_Impl implements GenreDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Genre> __insertionAdapterOfGenre;

  public GenreDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfGenre = new EntityInsertionAdapter<Genre>(__db) {
      @Override
      public String createQuery() {
        // The genre name is unique, so inserting a known name is ignored and returns -1.
        return "INSERT OR IGNORE INTO `genre` (`genreId`,`genre`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Genre value) {
        // Slot order follows the column list of the INSERT: genreId, then genre.
        stmt.bindString(1, value.getGenreId());
        stmt.bindString(2, value.getGenre());
      }
    };
  }

  @Override
  public Object insert(final Genre row, Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // The returned row id lets a caller tell a newly stored genre from an ignored duplicate,
          // which yields -1.
          long _result = __insertionAdapterOfGenre.insertAndReturnId(row);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Genres whose name contains the given text.
   */
  @Override
  public Object search(final String genre, Continuation<? super List<Genre>> $completion) {
    // The term is wrapped in % on both sides, so rock matches Indie Rock, since SQLite's LIKE
    // ignores case for ASCII letters. A % or _ inside the term also acts as a wildcard, and an
    // empty term matches every genre.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM genre WHERE genre LIKE '%' || ? || '%'", 1);
    _statement.bindString(1, genre);
    return CoroutinesRoom.execute(__db, false, new Callable<List<Genre>>() {
      @Override
      public List<Genre> call() throws Exception {
        // The pooled statement is released in finally together with the cursor, so each search
        // acquires its own.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfGenreId = CursorUtil.getColumnIndexOrThrow(_cursor, "genreId");
          final int _cursorIndexOfGenre = CursorUtil.getColumnIndexOrThrow(_cursor, "genre");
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
