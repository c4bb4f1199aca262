/*
 * Stores and reads flower records in the `flowers` table of a Room database, implementing
 * FlowerDao with a bulk insert, a single insert, a substring search and lookups by row id and by
 * perenualId. Each DAO method hands a Callable to CoroutinesRoom.execute, which runs it off the
 * caller's thread and resumes the suspended caller with the result. Writes go through one of two
 * EntityInsertionAdapter instances, built once in the constructor, inside an explicit transaction.
 * Reads bind a pooled RoomSQLiteQuery, map each cursor row to a FlowerEntity by column name, then
 * close the cursor and release the statement. The shared state is the database handle and the two
 * adapters.
 */
package com.zenvotra.app.data.local.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zenvotra.app.data.local.entity.FlowerEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class FlowerDao_Impl implements FlowerDao {
  // Database that every statement and transaction in this class runs against; the constructor also
  // hands it to both insertion adapters, so they share its connection and transaction state.
  private final RoomDatabase __db;

  // Adapter used only by insertAll; its REPLACE conflict policy means a row that collides with an
  // existing key overwrites that row instead of failing the batch.
  private final EntityInsertionAdapter<FlowerEntity> __insertionAdapterOfFlowerEntity;

  // Adapter used only by insert; its ABORT conflict policy makes a key collision throw from the
  // insert call instead of overwriting.
  private final EntityInsertionAdapter<FlowerEntity> __insertionAdapterOfFlowerEntity_1;

  public FlowerDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFlowerEntity = new EntityInsertionAdapter<FlowerEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // nullif(?, 0) turns a bound id of 0 into NULL, letting the database assign the key: an
        // entity with id 0 becomes a new row, while one with id 12 targets row 12 and, under
        // REPLACE, overwrites it.
        return "INSERT OR REPLACE INTO `flowers` (`id`,`commonName`,`scientificName`,`heightMinInches`,`heightMaxInches`,`spreadInches`,`spacingInches`,`bloomStartMonth`,`bloomEndMonth`,`hardinessZoneMin`,`hardinessZoneMax`,`sunRequirement`,`flowerColor`,`annualPerennial`,`source`,`perenualId`,`cachedAt`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Parameter positions 1 to 17 must follow the column list in createQuery exactly; reordering
      // one without the other silently writes values into the wrong columns.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final FlowerEntity entity) {
        // The id is bound as-is, even when it is 0; the nullif in the SQL, not this code, decides
        // whether a key is generated.
        statement.bindLong(1, entity.getId());
        statement.bindString(2, entity.getCommonName());
        // scientificName is the only String column checked for null here and is then written as
        // SQL NULL; commonName and the other strings go straight to bindString, so callers must
        // supply them.
        if (entity.getScientificName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getScientificName());
        }
        statement.bindLong(4, entity.getHeightMinInches());
        statement.bindLong(5, entity.getHeightMaxInches());
        statement.bindLong(6, entity.getSpreadInches());
        statement.bindLong(7, entity.getSpacingInches());
        statement.bindLong(8, entity.getBloomStartMonth());
        statement.bindLong(9, entity.getBloomEndMonth());
        statement.bindLong(10, entity.getHardinessZoneMin());
        statement.bindLong(11, entity.getHardinessZoneMax());
        statement.bindString(12, entity.getSunRequirement());
        statement.bindString(13, entity.getFlowerColor());
        statement.bindString(14, entity.getAnnualPerennial());
        statement.bindString(15, entity.getSource());
        // perenualId is a boxed Integer: null becomes SQL NULL, otherwise the value is unboxed and
        // widened to long for bindLong.
        if (entity.getPerenualId() == null) {
          statement.bindNull(16);
        } else {
          statement.bindLong(16, entity.getPerenualId());
        }
        // cachedAt is bound as a long with no conversion, so whatever unit the caller uses is
        // stored unchanged.
        statement.bindLong(17, entity.getCachedAt());
      }
    };
    // Same column list and binding as the first adapter; only the conflict clause differs.
    this.__insertionAdapterOfFlowerEntity_1 = new EntityInsertionAdapter<FlowerEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // ABORT undoes the failing statement and raises an error; in insert, the surrounding
        // transaction then also ends without being marked successful.
        return "INSERT OR ABORT INTO `flowers` (`id`,`commonName`,`scientificName`,`heightMinInches`,`heightMaxInches`,`spreadInches`,`spacingInches`,`bloomStartMonth`,`bloomEndMonth`,`hardinessZoneMin`,`hardinessZoneMax`,`sunRequirement`,`flowerColor`,`annualPerennial`,`source`,`perenualId`,`cachedAt`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // This bind must stay identical to the one in the REPLACE adapter, or rows written by insert
      // and insertAll will disagree column by column.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final FlowerEntity entity) {
        statement.bindLong(1, entity.getId());
        statement.bindString(2, entity.getCommonName());
        if (entity.getScientificName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getScientificName());
        }
        statement.bindLong(4, entity.getHeightMinInches());
        statement.bindLong(5, entity.getHeightMaxInches());
        statement.bindLong(6, entity.getSpreadInches());
        statement.bindLong(7, entity.getSpacingInches());
        statement.bindLong(8, entity.getBloomStartMonth());
        statement.bindLong(9, entity.getBloomEndMonth());
        statement.bindLong(10, entity.getHardinessZoneMin());
        statement.bindLong(11, entity.getHardinessZoneMax());
        statement.bindString(12, entity.getSunRequirement());
        statement.bindString(13, entity.getFlowerColor());
        statement.bindString(14, entity.getAnnualPerennial());
        statement.bindString(15, entity.getSource());
        if (entity.getPerenualId() == null) {
          statement.bindNull(16);
        } else {
          statement.bindLong(16, entity.getPerenualId());
        }
        statement.bindLong(17, entity.getCachedAt());
      }
    };
  }

  // Returns Object because it is a suspend function seen from Java: the value is either Unit or
  // the coroutine-suspended marker; the true flag tells CoroutinesRoom the work runs in a
  // transaction.
  @Override
  public Object insertAll(final List<FlowerEntity> flowers,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The explicit transaction makes the whole list atomic: if any row throws,
        // setTransactionSuccessful is skipped and every row already inserted from this list is
        // rolled back. An empty list inserts nothing and the transaction still commits.
        __db.beginTransaction();
        try {
          // The adapter loops over the list with one compiled statement, so for 50 flowers the SQL
          // is prepared once and bound 50 times.
          __insertionAdapterOfFlowerEntity.insert(flowers);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // endTransaction sits in finally so the transaction is closed on every path; leaving it
          // open would block later writes on this database.
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Suspends until the row is written and resumes with the rowid of the inserted row.
  @Override
  public Object insert(final FlowerEntity flower, final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // insertAndReturnId yields the rowid SQLite reports for the new row; with id 0 that is
          // the key the database chose, so callers should use this value rather than the entity's
          // id.
          final Long _result = __insertionAdapterOfFlowerEntity_1.insertAndReturnId(flower);
          // Reached only if the insert did not throw; on an ABORT conflict the exception leaves
          // call() before this line, the finally rolls back, and the caller's coroutine resumes
          // with that exception.
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object fuzzySearch(final String query,
      final Continuation<? super List<FlowerEntity>> $completion) {
    // '%' || ? || '%' wraps the argument in wildcards, giving a substring match: query "rose"
    // matches a commonName of "Moss Rose" or any scientificName containing "rose". SQLite's LIKE
    // ignores ASCII case by default. An empty query becomes '%%' and matches every row with a
    // commonName, and any % or _ typed by the user acts as a wildcard because nothing escapes it.
    final String _sql = "\n"
            + "        SELECT * FROM flowers\n"
            + "        WHERE commonName LIKE '%' || ? || '%'\n"
            + "           OR scientificName LIKE '%' || ? || '%'\n"
            + "        ";
    // The query has two placeholders, one per LIKE, and both receive the same search text; there
    // is no ORDER BY, so result order is whatever SQLite returns.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, query);
    _argIndex = 2;
    _statement.bindString(_argIndex, query);
    // The signal lets cancelling the calling coroutine also cancel the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false marks this as a plain read, so no transaction is opened around the query.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<FlowerEntity>>() {
      @Override
      @NonNull
      public List<FlowerEntity> call() throws Exception {
        // The cursor holds every matching row; it must be closed in the finally below on every
        // path, including a throw while mapping.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up by name once, before the loop, and the lookup throws if a
          // column is absent, so the table must contain all 17 columns named here even though the
          // query uses SELECT *.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCommonName = CursorUtil.getColumnIndexOrThrow(_cursor, "commonName");
          final int _cursorIndexOfScientificName = CursorUtil.getColumnIndexOrThrow(_cursor, "scientificName");
          final int _cursorIndexOfHeightMinInches = CursorUtil.getColumnIndexOrThrow(_cursor, "heightMinInches");
          final int _cursorIndexOfHeightMaxInches = CursorUtil.getColumnIndexOrThrow(_cursor, "heightMaxInches");
          final int _cursorIndexOfSpreadInches = CursorUtil.getColumnIndexOrThrow(_cursor, "spreadInches");
          final int _cursorIndexOfSpacingInches = CursorUtil.getColumnIndexOrThrow(_cursor, "spacingInches");
          final int _cursorIndexOfBloomStartMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "bloomStartMonth");
          final int _cursorIndexOfBloomEndMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "bloomEndMonth");
          final int _cursorIndexOfHardinessZoneMin = CursorUtil.getColumnIndexOrThrow(_cursor, "hardinessZoneMin");
          final int _cursorIndexOfHardinessZoneMax = CursorUtil.getColumnIndexOrThrow(_cursor, "hardinessZoneMax");
          final int _cursorIndexOfSunRequirement = CursorUtil.getColumnIndexOrThrow(_cursor, "sunRequirement");
          final int _cursorIndexOfFlowerColor = CursorUtil.getColumnIndexOrThrow(_cursor, "flowerColor");
          final int _cursorIndexOfAnnualPerennial = CursorUtil.getColumnIndexOrThrow(_cursor, "annualPerennial");
          final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
          final int _cursorIndexOfPerenualId = CursorUtil.getColumnIndexOrThrow(_cursor, "perenualId");
          final int _cursorIndexOfCachedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "cachedAt");
          // getCount sizes the list up front; with no matches the loop never runs and an empty
          // list, not null, is returned.
          final List<FlowerEntity> _result = new ArrayList<FlowerEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final FlowerEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpCommonName;
            _tmpCommonName = _cursor.getString(_cursorIndexOfCommonName);
            final String _tmpScientificName;
            // Only scientificName and perenualId are checked with isNull, matching the two
            // nullable fields in FlowerEntity; the other columns are read directly.
            if (_cursor.isNull(_cursorIndexOfScientificName)) {
              _tmpScientificName = null;
            } else {
              _tmpScientificName = _cursor.getString(_cursorIndexOfScientificName);
            }
            final int _tmpHeightMinInches;
            _tmpHeightMinInches = _cursor.getInt(_cursorIndexOfHeightMinInches);
            final int _tmpHeightMaxInches;
            _tmpHeightMaxInches = _cursor.getInt(_cursorIndexOfHeightMaxInches);
            final int _tmpSpreadInches;
            _tmpSpreadInches = _cursor.getInt(_cursorIndexOfSpreadInches);
            final int _tmpSpacingInches;
            _tmpSpacingInches = _cursor.getInt(_cursorIndexOfSpacingInches);
            final int _tmpBloomStartMonth;
            _tmpBloomStartMonth = _cursor.getInt(_cursorIndexOfBloomStartMonth);
            final int _tmpBloomEndMonth;
            _tmpBloomEndMonth = _cursor.getInt(_cursorIndexOfBloomEndMonth);
            final int _tmpHardinessZoneMin;
            _tmpHardinessZoneMin = _cursor.getInt(_cursorIndexOfHardinessZoneMin);
            final int _tmpHardinessZoneMax;
            _tmpHardinessZoneMax = _cursor.getInt(_cursorIndexOfHardinessZoneMax);
            final String _tmpSunRequirement;
            _tmpSunRequirement = _cursor.getString(_cursorIndexOfSunRequirement);
            final String _tmpFlowerColor;
            _tmpFlowerColor = _cursor.getString(_cursorIndexOfFlowerColor);
            final String _tmpAnnualPerennial;
            _tmpAnnualPerennial = _cursor.getString(_cursorIndexOfAnnualPerennial);
            final String _tmpSource;
            _tmpSource = _cursor.getString(_cursorIndexOfSource);
            final Integer _tmpPerenualId;
            if (_cursor.isNull(_cursorIndexOfPerenualId)) {
              _tmpPerenualId = null;
            } else {
              // getInt reads the value as an int, matching the Integer type of the entity field.
              _tmpPerenualId = _cursor.getInt(_cursorIndexOfPerenualId);
            }
            final long _tmpCachedAt;
            _tmpCachedAt = _cursor.getLong(_cursorIndexOfCachedAt);
            // Constructor arguments follow the same 17-column order as the insert statements; keep
            // the three in step when a column is added.
            _item = new FlowerEntity(_tmpId,_tmpCommonName,_tmpScientificName,_tmpHeightMinInches,_tmpHeightMaxInches,_tmpSpreadInches,_tmpSpacingInches,_tmpBloomStartMonth,_tmpBloomEndMonth,_tmpHardinessZoneMin,_tmpHardinessZoneMax,_tmpSunRequirement,_tmpFlowerColor,_tmpAnnualPerennial,_tmpSource,_tmpPerenualId,_tmpCachedAt);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed before the statement is released, because release returns the
          // RoomSQLiteQuery to a shared pool for reuse by later queries.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Looks up a single flower by row id and resumes the caller with it, or with null when no row
  // has that id.
  @Override
  public Object getById(final long id, final Continuation<? super FlowerEntity> $completion) {
    // The id is bound as a parameter rather than concatenated into the SQL, so the statement text
    // is the same for every lookup.
    final String _sql = "SELECT * FROM flowers WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // As in fuzzySearch, cancelling the coroutine can interrupt the query through this signal.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<FlowerEntity>() {
      @Override
      @Nullable
      public FlowerEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The same 17 name lookups as in fuzzySearch; they fail fast with an exception if the
          // table is missing any of these columns.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCommonName = CursorUtil.getColumnIndexOrThrow(_cursor, "commonName");
          final int _cursorIndexOfScientificName = CursorUtil.getColumnIndexOrThrow(_cursor, "scientificName");
          final int _cursorIndexOfHeightMinInches = CursorUtil.getColumnIndexOrThrow(_cursor, "heightMinInches");
          final int _cursorIndexOfHeightMaxInches = CursorUtil.getColumnIndexOrThrow(_cursor, "heightMaxInches");
          final int _cursorIndexOfSpreadInches = CursorUtil.getColumnIndexOrThrow(_cursor, "spreadInches");
          final int _cursorIndexOfSpacingInches = CursorUtil.getColumnIndexOrThrow(_cursor, "spacingInches");
          final int _cursorIndexOfBloomStartMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "bloomStartMonth");
          final int _cursorIndexOfBloomEndMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "bloomEndMonth");
          final int _cursorIndexOfHardinessZoneMin = CursorUtil.getColumnIndexOrThrow(_cursor, "hardinessZoneMin");
          final int _cursorIndexOfHardinessZoneMax = CursorUtil.getColumnIndexOrThrow(_cursor, "hardinessZoneMax");
          final int _cursorIndexOfSunRequirement = CursorUtil.getColumnIndexOrThrow(_cursor, "sunRequirement");
          final int _cursorIndexOfFlowerColor = CursorUtil.getColumnIndexOrThrow(_cursor, "flowerColor");
          final int _cursorIndexOfAnnualPerennial = CursorUtil.getColumnIndexOrThrow(_cursor, "annualPerennial");
          final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
          final int _cursorIndexOfPerenualId = CursorUtil.getColumnIndexOrThrow(_cursor, "perenualId");
          final int _cursorIndexOfCachedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "cachedAt");
          final FlowerEntity _result;
          // moveToFirst is false on an empty cursor, which is the only path to a null result; only
          // the first row is mapped, so any extra rows are ignored.
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpCommonName;
            _tmpCommonName = _cursor.getString(_cursorIndexOfCommonName);
            final String _tmpScientificName;
            if (_cursor.isNull(_cursorIndexOfScientificName)) {
              _tmpScientificName = null;
            } else {
              _tmpScientificName = _cursor.getString(_cursorIndexOfScientificName);
            }
            final int _tmpHeightMinInches;
            _tmpHeightMinInches = _cursor.getInt(_cursorIndexOfHeightMinInches);
            final int _tmpHeightMaxInches;
            _tmpHeightMaxInches = _cursor.getInt(_cursorIndexOfHeightMaxInches);
            final int _tmpSpreadInches;
            _tmpSpreadInches = _cursor.getInt(_cursorIndexOfSpreadInches);
            final int _tmpSpacingInches;
            _tmpSpacingInches = _cursor.getInt(_cursorIndexOfSpacingInches);
            final int _tmpBloomStartMonth;
            _tmpBloomStartMonth = _cursor.getInt(_cursorIndexOfBloomStartMonth);
            final int _tmpBloomEndMonth;
            _tmpBloomEndMonth = _cursor.getInt(_cursorIndexOfBloomEndMonth);
            final int _tmpHardinessZoneMin;
            _tmpHardinessZoneMin = _cursor.getInt(_cursorIndexOfHardinessZoneMin);
            final int _tmpHardinessZoneMax;
            _tmpHardinessZoneMax = _cursor.getInt(_cursorIndexOfHardinessZoneMax);
            final String _tmpSunRequirement;
            _tmpSunRequirement = _cursor.getString(_cursorIndexOfSunRequirement);
            final String _tmpFlowerColor;
            _tmpFlowerColor = _cursor.getString(_cursorIndexOfFlowerColor);
            final String _tmpAnnualPerennial;
            _tmpAnnualPerennial = _cursor.getString(_cursorIndexOfAnnualPerennial);
            final String _tmpSource;
            _tmpSource = _cursor.getString(_cursorIndexOfSource);
            final Integer _tmpPerenualId;
            // The same null handling for perenualId as in the bulk mapper: SQL NULL becomes a Java
            // null, otherwise getInt boxes the value.
            if (_cursor.isNull(_cursorIndexOfPerenualId)) {
              _tmpPerenualId = null;
            } else {
              _tmpPerenualId = _cursor.getInt(_cursorIndexOfPerenualId);
            }
            final long _tmpCachedAt;
            _tmpCachedAt = _cursor.getLong(_cursorIndexOfCachedAt);
            _result = new FlowerEntity(_tmpId,_tmpCommonName,_tmpScientificName,_tmpHeightMinInches,_tmpHeightMaxInches,_tmpSpreadInches,_tmpSpacingInches,_tmpBloomStartMonth,_tmpBloomEndMonth,_tmpHardinessZoneMin,_tmpHardinessZoneMax,_tmpSunRequirement,_tmpFlowerColor,_tmpAnnualPerennial,_tmpSource,_tmpPerenualId,_tmpCachedAt);
          } else {
            // A missing row yields null instead of throwing, so callers must check the result
            // before using it.
            _result = null;
          }
          return _result;
        } finally {
          // The finally also runs when mapping throws, so the pooled statement is always handed
          // back.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Finds one flower by its stored perenualId and resumes the caller with it, or with null when
  // none matches.
  @Override
  public Object getByPerenualId(final int perenualId,
      final Continuation<? super FlowerEntity> $completion) {
    // LIMIT 1 with no ORDER BY means that if several rows share a perenualId, one of them is
    // returned and which one is not fixed by this query.
    final String _sql = "SELECT * FROM flowers WHERE perenualId = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int argument is widened to long for binding; rows whose perenualId is NULL never match,
    // since NULL = ? is never true in SQL.
    _statement.bindLong(_argIndex, perenualId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<FlowerEntity>() {
      @Override
      @Nullable
      public FlowerEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCommonName = CursorUtil.getColumnIndexOrThrow(_cursor, "commonName");
          final int _cursorIndexOfScientificName = CursorUtil.getColumnIndexOrThrow(_cursor, "scientificName");
          final int _cursorIndexOfHeightMinInches = CursorUtil.getColumnIndexOrThrow(_cursor, "heightMinInches");
          final int _cursorIndexOfHeightMaxInches = CursorUtil.getColumnIndexOrThrow(_cursor, "heightMaxInches");
          final int _cursorIndexOfSpreadInches = CursorUtil.getColumnIndexOrThrow(_cursor, "spreadInches");
          final int _cursorIndexOfSpacingInches = CursorUtil.getColumnIndexOrThrow(_cursor, "spacingInches");
          final int _cursorIndexOfBloomStartMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "bloomStartMonth");
          final int _cursorIndexOfBloomEndMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "bloomEndMonth");
          final int _cursorIndexOfHardinessZoneMin = CursorUtil.getColumnIndexOrThrow(_cursor, "hardinessZoneMin");
          final int _cursorIndexOfHardinessZoneMax = CursorUtil.getColumnIndexOrThrow(_cursor, "hardinessZoneMax");
          final int _cursorIndexOfSunRequirement = CursorUtil.getColumnIndexOrThrow(_cursor, "sunRequirement");
          final int _cursorIndexOfFlowerColor = CursorUtil.getColumnIndexOrThrow(_cursor, "flowerColor");
          final int _cursorIndexOfAnnualPerennial = CursorUtil.getColumnIndexOrThrow(_cursor, "annualPerennial");
          final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
          final int _cursorIndexOfPerenualId = CursorUtil.getColumnIndexOrThrow(_cursor, "perenualId");
          final int _cursorIndexOfCachedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "cachedAt");
          final FlowerEntity _result;
          // Only the first row is read, so the LIMIT 1 and this single moveToFirst agree on
          // returning at most one entity.
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpCommonName;
            _tmpCommonName = _cursor.getString(_cursorIndexOfCommonName);
            final String _tmpScientificName;
            if (_cursor.isNull(_cursorIndexOfScientificName)) {
              _tmpScientificName = null;
            } else {
              _tmpScientificName = _cursor.getString(_cursorIndexOfScientificName);
            }
            final int _tmpHeightMinInches;
            _tmpHeightMinInches = _cursor.getInt(_cursorIndexOfHeightMinInches);
            final int _tmpHeightMaxInches;
            _tmpHeightMaxInches = _cursor.getInt(_cursorIndexOfHeightMaxInches);
            final int _tmpSpreadInches;
            _tmpSpreadInches = _cursor.getInt(_cursorIndexOfSpreadInches);
            final int _tmpSpacingInches;
            _tmpSpacingInches = _cursor.getInt(_cursorIndexOfSpacingInches);
            final int _tmpBloomStartMonth;
            _tmpBloomStartMonth = _cursor.getInt(_cursorIndexOfBloomStartMonth);
            final int _tmpBloomEndMonth;
            _tmpBloomEndMonth = _cursor.getInt(_cursorIndexOfBloomEndMonth);
            final int _tmpHardinessZoneMin;
            _tmpHardinessZoneMin = _cursor.getInt(_cursorIndexOfHardinessZoneMin);
            final int _tmpHardinessZoneMax;
            _tmpHardinessZoneMax = _cursor.getInt(_cursorIndexOfHardinessZoneMax);
            final String _tmpSunRequirement;
            _tmpSunRequirement = _cursor.getString(_cursorIndexOfSunRequirement);
            final String _tmpFlowerColor;
            _tmpFlowerColor = _cursor.getString(_cursorIndexOfFlowerColor);
            final String _tmpAnnualPerennial;
            _tmpAnnualPerennial = _cursor.getString(_cursorIndexOfAnnualPerennial);
            final String _tmpSource;
            _tmpSource = _cursor.getString(_cursorIndexOfSource);
            final Integer _tmpPerenualId;
            if (_cursor.isNull(_cursorIndexOfPerenualId)) {
              _tmpPerenualId = null;
            } else {
              _tmpPerenualId = _cursor.getInt(_cursorIndexOfPerenualId);
            }
            final long _tmpCachedAt;
            _tmpCachedAt = _cursor.getLong(_cursorIndexOfCachedAt);
            _result = new FlowerEntity(_tmpId,_tmpCommonName,_tmpScientificName,_tmpHeightMinInches,_tmpHeightMaxInches,_tmpSpreadInches,_tmpSpacingInches,_tmpBloomStartMonth,_tmpBloomEndMonth,_tmpHardinessZoneMin,_tmpHardinessZoneMax,_tmpSunRequirement,_tmpFlowerColor,_tmpAnnualPerennial,_tmpSource,_tmpPerenualId,_tmpCachedAt);
          } else {
            // No match gives null, the same contract as getById.
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed, then the statement is released, in the same order and for the
          // same reason as in fuzzySearch.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Returns an empty list because every column is mapped with plain long, int or String reads and
  // binds, so no type converters are required.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
