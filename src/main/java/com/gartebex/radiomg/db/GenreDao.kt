/*
 * Room data access for genre rows: insert, skipping conflicting rows, and substring search.
 */
package com.gartebex.radiomg.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

/**
 * search wraps the argument in % wildcards, so an empty string matches every genre. insert returns
 * -1 when a conflict skips the row.
 */
@Dao
interface GenreDao {

  // ----------------------------
  // CRUD
  // ----------------------------

  @Insert(onConflict = OnConflictStrategy.IGNORE)
  suspend fun insert(row: Genre): Long

  // ----------------------------
  // Read
  // ----------------------------

  @Query("SELECT * FROM genre WHERE genre LIKE '%' || :genre || '%'")
  suspend fun search(genre: String): List<Genre>
}
