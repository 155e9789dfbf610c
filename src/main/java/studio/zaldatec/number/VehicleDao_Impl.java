/*
 * Implements VehicleDao over a RoomDatabase. Two insertion adapters share the same column list and
 * binding and differ only in the conflict clause: REPLACE for addUser and ABORT for insertAl. Each
 * write runs in its own transaction, which commits only if setTransactionSuccessful is reached.
 * deleteById reuses one prepared statement that must be acquired and released around each call.
 * getAllUser maps every row of the table into a new VehicleTable through its setters.
 */
package studio.zaldatec.number;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

public class VehicleDao_Impl implements VehicleDao {
  private final RoomDatabase __db;

  /**
   * Used by addUser; its INSERT OR REPLACE overwrites any row with a conflicting key.
   */
  private final EntityInsertionAdapter __insertionAdapterOfVehicleTable;

  /**
   * Used by insertAl; its INSERT OR ABORT fails on the first conflicting row.
   */
  private final EntityInsertionAdapter __insertionAdapterOfVehicleTable_1;

  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  public VehicleDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfVehicleTable = new EntityInsertionAdapter<VehicleTable>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) inserts an id of 0 as NULL instead of 0. When id is the integer primary
        // key, this lets SQLite assign a fresh key, whereas a nonzero id that matches an existing
        // row replaces that row.
        return "INSERT OR REPLACE INTO `Vehicle_table`(`regNo`,`chassisNo`,`engineNo`,`fitUpto`,`fuelType`,`insuranceUpto`,`makerName`,`ownerName`,`regDate`,`rtoName`,`vehicleClass`,`fuelNorms`,`id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VehicleTable value) {
        // A null field is bound with bindNull because SQLite's bindString rejects null. Parameter
        // numbers 1 to 12 must follow the column order in createQuery.
        if (value.getRegNo() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getRegNo());
        }
        if (value.getChassisNo() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getChassisNo());
        }
        if (value.getEngineNo() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getEngineNo());
        }
        if (value.getFitUpto() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getFitUpto());
        }
        if (value.getFuelType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getFuelType());
        }
        if (value.getInsuranceUpto() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getInsuranceUpto());
        }
        if (value.getMakerName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getMakerName());
        }
        if (value.getOwnerName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getOwnerName());
        }
        if (value.getRegDate() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getRegDate());
        }
        if (value.getRtoName() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getRtoName());
        }
        if (value.getVehicleClass() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getVehicleClass());
        }
        if (value.getFuelNorms() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getFuelNorms());
        }
        // Bound as the 13th parameter, which nullif turns into NULL when it is 0.
        stmt.bindLong(13, value.getId());
      }
    };
    this.__insertionAdapterOfVehicleTable_1 = new EntityInsertionAdapter<VehicleTable>(__db) {
      @Override
      public String createQuery() {
        // Same columns and nullif rule as the REPLACE form; only the conflict handling differs.
        return "INSERT OR ABORT INTO `Vehicle_table`(`regNo`,`chassisNo`,`engineNo`,`fitUpto`,`fuelType`,`insuranceUpto`,`makerName`,`ownerName`,`regDate`,`rtoName`,`vehicleClass`,`fuelNorms`,`id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VehicleTable value) {
        // Identical binding to the REPLACE adapter, so a change to the columns has to be made in
        // both bind methods and both queries.
        if (value.getRegNo() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getRegNo());
        }
        if (value.getChassisNo() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getChassisNo());
        }
        if (value.getEngineNo() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getEngineNo());
        }
        if (value.getFitUpto() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getFitUpto());
        }
        if (value.getFuelType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getFuelType());
        }
        if (value.getInsuranceUpto() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getInsuranceUpto());
        }
        if (value.getMakerName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getMakerName());
        }
        if (value.getOwnerName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getOwnerName());
        }
        if (value.getRegDate() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getRegDate());
        }
        if (value.getRtoName() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getRtoName());
        }
        if (value.getVehicleClass() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getVehicleClass());
        }
        if (value.getFuelNorms() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getFuelNorms());
        }
        stmt.bindLong(13, value.getId());
      }
    };
    // A SharedSQLiteStatement compiles the delete once and reuses it; acquire hands it out and
    // release frees it for the next caller.
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Vehicle_table WHERE id = ?";
        return _query;
      }
    };
  }

  @Override
  public void addUser(VehicleTable vehicleTable) {
    // If insert throws, setTransactionSuccessful is skipped, and endTransaction in finally rolls
    // back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfVehicleTable.insert(vehicleTable);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAl(ArrayList<VehicleTable> vehicleTable) {
    __db.beginTransaction();
    try {
      // All rows are inserted inside one transaction, so an ABORT conflict on any row throws
      // before the commit, and endTransaction rolls back the rows already inserted in this batch.
      __insertionAdapterOfVehicleTable_1.insert(vehicleTable);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteById(int id) {
    // The statement is acquired before the transaction starts and released in finally after it
    // ends, so it is returned even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, id);
      // Returns the number of rows deleted, which is 0 when no row has that id.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  @Override
  public List<VehicleTable> getAllUser() {
    final String _sql = "select * from Vehicle_table";
    // A pooled query object with zero bind arguments; it is released in finally so it can be
    // reused.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // A read with no explicit transaction, unlike the write methods above.
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column indexes are looked up once, before the loop; a missing column throws
      // IllegalArgumentException before any row is read.
      final int _cursorIndexOfRegNo = _cursor.getColumnIndexOrThrow("regNo");
      final int _cursorIndexOfChassisNo = _cursor.getColumnIndexOrThrow("chassisNo");
      final int _cursorIndexOfEngineNo = _cursor.getColumnIndexOrThrow("engineNo");
      final int _cursorIndexOfFitUpto = _cursor.getColumnIndexOrThrow("fitUpto");
      final int _cursorIndexOfFuelType = _cursor.getColumnIndexOrThrow("fuelType");
      final int _cursorIndexOfInsuranceUpto = _cursor.getColumnIndexOrThrow("insuranceUpto");
      final int _cursorIndexOfMakerName = _cursor.getColumnIndexOrThrow("makerName");
      final int _cursorIndexOfOwnerName = _cursor.getColumnIndexOrThrow("ownerName");
      final int _cursorIndexOfRegDate = _cursor.getColumnIndexOrThrow("regDate");
      final int _cursorIndexOfRtoName = _cursor.getColumnIndexOrThrow("rtoName");
      final int _cursorIndexOfVehicleClass = _cursor.getColumnIndexOrThrow("vehicleClass");
      final int _cursorIndexOfFuelNorms = _cursor.getColumnIndexOrThrow("fuelNorms");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      // Sized to the cursor's row count, so an empty table yields an empty list, never null.
      final List<VehicleTable> _result = new ArrayList<VehicleTable>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final VehicleTable _item;
        // Each row builds a new VehicleTable through its no-argument constructor and then fills it
        // with setters.
        _item = new VehicleTable();
        final String _tmpRegNo;
        _tmpRegNo = _cursor.getString(_cursorIndexOfRegNo);
        _item.setRegNo(_tmpRegNo);
        final String _tmpChassisNo;
        _tmpChassisNo = _cursor.getString(_cursorIndexOfChassisNo);
        _item.setChassisNo(_tmpChassisNo);
        final String _tmpEngineNo;
        _tmpEngineNo = _cursor.getString(_cursorIndexOfEngineNo);
        _item.setEngineNo(_tmpEngineNo);
        final String _tmpFitUpto;
        _tmpFitUpto = _cursor.getString(_cursorIndexOfFitUpto);
        _item.setFitUpto(_tmpFitUpto);
        final String _tmpFuelType;
        _tmpFuelType = _cursor.getString(_cursorIndexOfFuelType);
        _item.setFuelType(_tmpFuelType);
        final String _tmpInsuranceUpto;
        _tmpInsuranceUpto = _cursor.getString(_cursorIndexOfInsuranceUpto);
        _item.setInsuranceUpto(_tmpInsuranceUpto);
        final String _tmpMakerName;
        _tmpMakerName = _cursor.getString(_cursorIndexOfMakerName);
        _item.setMakerName(_tmpMakerName);
        final String _tmpOwnerName;
        _tmpOwnerName = _cursor.getString(_cursorIndexOfOwnerName);
        _item.setOwnerName(_tmpOwnerName);
        final String _tmpRegDate;
        _tmpRegDate = _cursor.getString(_cursorIndexOfRegDate);
        _item.setRegDate(_tmpRegDate);
        final String _tmpRtoName;
        _tmpRtoName = _cursor.getString(_cursorIndexOfRtoName);
        _item.setRtoName(_tmpRtoName);
        final String _tmpVehicleClass;
        _tmpVehicleClass = _cursor.getString(_cursorIndexOfVehicleClass);
        _item.setVehicleClass(_tmpVehicleClass);
        final String _tmpFuelNorms;
        _tmpFuelNorms = _cursor.getString(_cursorIndexOfFuelNorms);
        _item.setFuelNorms(_tmpFuelNorms);
        final int _tmpId;
        // getInt returns 0 for a NULL id, which matches the 0 that the inserts turn into NULL.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query released even when a column lookup or a read throws.
      _cursor.close();
      _statement.release();
    }
  }
}
