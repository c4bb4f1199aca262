/*
 * Implements BedFlowerDao over Room for the `bed_flowers` table. Insert, delete, update and
 * delete-by-bed are suspending calls: each runs through CoroutinesRoom.execute and wraps its work
 * in an explicit transaction. getByBedId instead returns a Flow that re-runs its SELECT whenever
 * `bed_flowers` changes. The adapters and the shared delete statement are built once in the
 * constructor against the same RoomDatabase, and every call reuses them. Rows map to
 * BedFlowerEntity, with quantityAvailable as the only nullable column.
 */
package com.zenvotra.app.data.local.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zenvotra.app.data.local.entity.BedFlowerEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class BedFlowerDao_Impl implements BedFlowerDao {
  // Every adapter, statement and transaction in this class runs against this one database.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<BedFlowerEntity> __insertionAdapterOfBedFlowerEntity;

  private final EntityDeletionOrUpdateAdapter<BedFlowerEntity> __deletionAdapterOfBedFlowerEntity;

  private final EntityDeletionOrUpdateAdapter<BedFlowerEntity> __updateAdapterOfBedFlowerEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByBedId;

  public BedFlowerDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBedFlowerEntity = new EntityInsertionAdapter<BedFlowerEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // nullif(?, 0) writes an id of 0 as NULL, so the stored id is left to SQLite rather than
        // saved as 0. OR ABORT makes a constraint conflict fail the statement with an exception
        // instead of replacing the row.
        return "INSERT OR ABORT INTO `bed_flowers` (`id`,`bedId`,`flowerId`,`unitPriceCents`,`quantityAvailable`,`requestedQuantity`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final BedFlowerEntity entity) {
        // Bind positions are 1-based and follow the column order of the INSERT text, so reordering
        // columns there means renumbering here.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getBedId());
        statement.bindLong(3, entity.getFlowerId());
        statement.bindLong(4, entity.getUnitPriceCents());
        // quantityAvailable is a boxed Integer; a null becomes SQL NULL instead of being unboxed
        // to a long, which would throw.
        if (entity.getQuantityAvailable() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, entity.getQuantityAvailable());
        }
        statement.bindLong(6, entity.getRequestedQuantity());
      }
    };
    this.__deletionAdapterOfBedFlowerEntity = new EntityDeletionOrUpdateAdapter<BedFlowerEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Rows are matched by primary key only, so the other fields of the passed entity play no
        // part in the delete.
        return "DELETE FROM `bed_flowers` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final BedFlowerEntity entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    this.__updateAdapterOfBedFlowerEntity = new EntityDeletionOrUpdateAdapter<BedFlowerEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The statement has seven placeholders: six SET values, then the WHERE id. It takes both
        // from the same entity, so the row is found and rewritten under its own id.
        return "UPDATE OR ABORT `bed_flowers` SET `id` = ?,`bedId` = ?,`flowerId` = ?,`unitPriceCents` = ?,`quantityAvailable` = ?,`requestedQuantity` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final BedFlowerEntity entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getBedId());
        statement.bindLong(3, entity.getFlowerId());
        statement.bindLong(4, entity.getUnitPriceCents());
        if (entity.getQuantityAvailable() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, entity.getQuantityAvailable());
        }
        statement.bindLong(6, entity.getRequestedQuantity());
        statement.bindLong(7, entity.getId());
      }
    };
    // One compiled statement is reused across calls, so each use must pair acquire with release.
    this.__preparedStmtOfDeleteByBedId = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM bed_flowers WHERE bedId = ?";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final BedFlowerEntity bedFlower, final Continuation<? super Long> $completion) {
    // The `true` flag asks CoroutinesRoom to run the callable in a transaction context. The
    // explicit begin/end below still brackets the write.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // Returns the rowid of the new row. A conflict under OR ABORT throws here, and
          // setTransactionSuccessful is then skipped.
          final Long _result = __insertionAdapterOfBedFlowerEntity.insertAndReturnId(bedFlower);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          // If the transaction was not marked successful, for example after an exception,
          // endTransaction rolls the write back.
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object delete(final BedFlowerEntity bedFlower, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The affected-row count is discarded, so deleting an entity whose id matches no row
          // completes silently.
          __deletionAdapterOfBedFlowerEntity.handle(bedFlower);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object update(final BedFlowerEntity bedFlower, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // An id with no matching row updates nothing and raises no error.
          __updateAdapterOfBedFlowerEntity.handle(bedFlower);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteByBedId(final long bedId, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The argument is bound before the try blocks. The outer finally returns the statement to
        // the shared slot even when the transaction fails.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByBedId.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, bedId);
        try {
          __db.beginTransaction();
          try {
            // Removes every row for the bed. For a bed with no rows this deletes zero rows and
            // still succeeds.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteByBedId.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Flow<List<BedFlowerEntity>> getByBedId(final long bedId) {
    final String _sql = "SELECT * FROM bed_flowers WHERE bedId = ?";
    // A pooled query sized for one argument. It stays bound for the whole life of the Flow because
    // each emission re-runs it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, bedId);
    // `false` means the query runs outside a transaction. The table array is what Room's
    // invalidation tracking watches: any write to `bed_flowers` re-invokes call() and emits a
    // fresh list.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"bed_flowers"}, new Callable<List<BedFlowerEntity>>() {
      @Override
      @NonNull
      public List<BedFlowerEntity> call() throws Exception {
        // `false` asks for the cursor as returned rather than copied into memory; the cursor is
        // closed in the finally below.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Looking a column up by name throws if it is missing, so a schema mismatch fails loudly
          // instead of reading index -1.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfBedId = CursorUtil.getColumnIndexOrThrow(_cursor, "bedId");
          final int _cursorIndexOfFlowerId = CursorUtil.getColumnIndexOrThrow(_cursor, "flowerId");
          final int _cursorIndexOfUnitPriceCents = CursorUtil.getColumnIndexOrThrow(_cursor, "unitPriceCents");
          final int _cursorIndexOfQuantityAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "quantityAvailable");
          final int _cursorIndexOfRequestedQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "requestedQuantity");
          // Pre-sized to the row count; zero matching rows yield an empty list, not null.
          final List<BedFlowerEntity> _result = new ArrayList<BedFlowerEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final BedFlowerEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpBedId;
            _tmpBedId = _cursor.getLong(_cursorIndexOfBedId);
            final long _tmpFlowerId;
            _tmpFlowerId = _cursor.getLong(_cursorIndexOfFlowerId);
            final long _tmpUnitPriceCents;
            _tmpUnitPriceCents = _cursor.getLong(_cursorIndexOfUnitPriceCents);
            final Integer _tmpQuantityAvailable;
            // Cursor.getInt returns 0 for a NULL column, so without this check a missing
            // availability would read as zero available.
            if (_cursor.isNull(_cursorIndexOfQuantityAvailable)) {
              _tmpQuantityAvailable = null;
            } else {
              _tmpQuantityAvailable = _cursor.getInt(_cursorIndexOfQuantityAvailable);
            }
            final int _tmpRequestedQuantity;
            _tmpRequestedQuantity = _cursor.getInt(_cursorIndexOfRequestedQuantity);
            _item = new BedFlowerEntity(_tmpId,_tmpBedId,_tmpFlowerId,_tmpUnitPriceCents,_tmpQuantityAvailable,_tmpRequestedQuantity);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the pooled query only when this callable is garbage-collected, because the Flow
        // may re-run it until then.
        _statement.release();
      }
    });
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Every column maps to a primitive or boxed number, so no type converters are required.
    return Collections.emptyList();
  }
}
