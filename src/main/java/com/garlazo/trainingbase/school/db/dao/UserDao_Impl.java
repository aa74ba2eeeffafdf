/*
 * Stores and reads UserInfo rows in the SQLite table `user` through Room. The constructor builds
 * one insertion adapter and three reusable statements over the same RoomDatabase. Each write
 * method binds its arguments, runs them inside a transaction and, for the shared statements, hands
 * the statement back in a finally block. Each read method binds a RoomSQLiteQuery, maps the
 * cursor's first row (if any) onto a new UserInfo, and closes and releases both in finally.
 * Updates and lookups match rows by AccountID, but deletion matches by the integer ID column.
 */
package com.garlazo.trainingbase.school.db.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.garlazo.trainingbase.school.db.model.UserInfo;

import java.util.List;

public final class UserDao_Impl implements UserDao {
  /**
   * The database every method runs on; all transactions and statements below belong to it.
   */
  private final RoomDatabase __db;

  /**
   * Writes whole UserInfo objects; used by both insertUser and insertUserList.
   */
  private final EntityInsertionAdapter<UserInfo> __insertionAdapterOfUserInfo;

  /**
   * The shared statements are each compiled once and reused, so callers must always pair acquire
   * with release, which every method below does in finally.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteUserbyID;

  private final SharedSQLiteStatement __preparedStmtOfUpdateUser;

  private final SharedSQLiteStatement __preparedStmtOfUpdateBase;

  public UserDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserInfo = new EntityInsertionAdapter<UserInfo>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) stores NULL instead of 0 when the bound ID is 0. OR REPLACE makes an insert
        // that conflicts with an existing row on a uniqueness constraint replace that row rather
        // than fail.
        return "INSERT OR REPLACE INTO `user` (`ID`,`RoleID`,`AccountID`,`EnName`,`CnName`,`HeadImage`,`ClassName`,`Readying`,`Running`,`Ended`,`SubjectName`,`DepartmentName`,`SchoolName`,`SchoolId`,`LastToken`,`AppUrl`,`UploadUrl`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserInfo value) {
        stmt.bindLong(1, value.getID());
        stmt.bindLong(2, value.getRoleID());
        if (value.getAccountID() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAccountID());
        }
        if (value.getEnName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getEnName());
        }
        if (value.getCnName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCnName());
        }
        if (value.getHeadImage() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getHeadImage());
        }
        if (value.getClassName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getClassName());
        }
        stmt.bindLong(8, value.getReadying());
        stmt.bindLong(9, value.getRunning());
        stmt.bindLong(10, value.getEnded());
        if (value.getSubjectName() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getSubjectName());
        }
        if (value.getDepartmentName() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getDepartmentName());
        }
        if (value.getSchoolName() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getSchoolName());
        }
        if (value.getSchoolId() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getSchoolId());
        }
        stmt.bindLong(15, value.getLastToken());
        if (value.getAppUrl() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getAppUrl());
        }
        if (value.getUploadUrl() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getUploadUrl());
        }
      }
    };
    this.__preparedStmtOfDeleteUserbyID = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM user WHERE ID=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateUser = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Rewrites only the three counter columns, for every row whose AccountID equals the last
        // argument.
        final String _query = "UPDATE user SET Readying=?,Running=?,Ended=? WHERE AccountID=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateBase = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Rewrites only the two URL columns, matched on AccountID.
        final String _query = "UPDATE user SET AppUrl=?,UploadUrl=? WHERE AccountID=?";
        return _query;
      }
    };
  }

  @Override
  public void insertUser(final UserInfo userInfo) {
    // Each method begins with this check, which makes Room reject a call made inside a suspending
    // transaction.
    __db.assertNotSuspendingTransaction();
    // endTransaction in finally commits only if setTransactionSuccessful was reached. If insert
    // throws, the transaction is rolled back and nothing is written.
    __db.beginTransaction();
    try {
      __insertionAdapterOfUserInfo.insert(userInfo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertUserList(final List<UserInfo> userInfo) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is written in one transaction, so a failure on any element rolls back the
      // earlier ones too. An empty list commits an empty transaction.
      __insertionAdapterOfUserInfo.insert(userInfo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteUserbyID(final int id) {
    __db.assertNotSuspendingTransaction();
    // The argument is bound before the transaction begins. The release in finally returns the
    // statement for reuse even when execution throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteUserbyID.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      // Returns the number of rows deleted, which is 0 when no row has this ID.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteUserbyID.release(_stmt);
    }
  }

  @Override
  public int updateUser(final String id, final int Readying, final int Running, final int Ended) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateUser.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, Readying);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, Running);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, Ended);
    _argIndex = 4;
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    __db.beginTransaction();
    try {
      // The result is the count of rows changed. For example, if two rows share the AccountID, it
      // returns 2.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateUser.release(_stmt);
    }
  }

  @Override
  public int updateBase(final String id, final String UploadUrl, final String AppUrl) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateBase.acquire();
    int _argIndex = 1;
    if (AppUrl == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, AppUrl);
    }
    _argIndex = 2;
    if (UploadUrl == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, UploadUrl);
    }
    _argIndex = 3;
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    // As in the other updates, the row count comes from executeUpdateDelete, and the transaction
    // commits only when it returns normally.
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateBase.release(_stmt);
    }
  }

  @Override
  public UserInfo getUser() {
    // There is no WHERE or ORDER BY, so this reads whichever row SQLite yields first, and it
    // returns null when the table is empty.
    final String _sql = "SELECT * FROM user ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false asks DBUtil not to copy the cursor, and null passes no cancellation signal, so the
    // query runs to completion on the calling thread.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved once by name before any row is read. getColumnIndexOrThrow
      // throws if the result lacks a column, so table and entity must stay in step.
      final int _cursorIndexOfID = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
      final int _cursorIndexOfRoleID = CursorUtil.getColumnIndexOrThrow(_cursor, "RoleID");
      final int _cursorIndexOfAccountID = CursorUtil.getColumnIndexOrThrow(_cursor, "AccountID");
      final int _cursorIndexOfEnName = CursorUtil.getColumnIndexOrThrow(_cursor, "EnName");
      final int _cursorIndexOfCnName = CursorUtil.getColumnIndexOrThrow(_cursor, "CnName");
      final int _cursorIndexOfHeadImage = CursorUtil.getColumnIndexOrThrow(_cursor, "HeadImage");
      final int _cursorIndexOfClassName = CursorUtil.getColumnIndexOrThrow(_cursor, "ClassName");
      final int _cursorIndexOfReadying = CursorUtil.getColumnIndexOrThrow(_cursor, "Readying");
      final int _cursorIndexOfRunning = CursorUtil.getColumnIndexOrThrow(_cursor, "Running");
      final int _cursorIndexOfEnded = CursorUtil.getColumnIndexOrThrow(_cursor, "Ended");
      final int _cursorIndexOfSubjectName = CursorUtil.getColumnIndexOrThrow(_cursor, "SubjectName");
      final int _cursorIndexOfDepartmentName = CursorUtil.getColumnIndexOrThrow(_cursor, "DepartmentName");
      final int _cursorIndexOfSchoolName = CursorUtil.getColumnIndexOrThrow(_cursor, "SchoolName");
      final int _cursorIndexOfSchoolId = CursorUtil.getColumnIndexOrThrow(_cursor, "SchoolId");
      final int _cursorIndexOfLastToken = CursorUtil.getColumnIndexOrThrow(_cursor, "LastToken");
      final int _cursorIndexOfAppUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "AppUrl");
      final int _cursorIndexOfUploadUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "UploadUrl");
      final UserInfo _result;
      // Only the first row is mapped; any further rows are ignored.
      if(_cursor.moveToFirst()) {
        _result = new UserInfo();
        _result.setID(_cursor.getInt(_cursorIndexOfID));
        _result.setRoleID(_cursor.getInt(_cursorIndexOfRoleID));
        _result.setAccountID(_cursor.getString(_cursorIndexOfAccountID));
        _result.setEnName(_cursor.getString(_cursorIndexOfEnName));
        _result.setCnName(_cursor.getString(_cursorIndexOfCnName));
        _result.setHeadImage(_cursor.getString(_cursorIndexOfHeadImage));
        _result.setClassName(_cursor.getString(_cursorIndexOfClassName));
        _result.setReadying(_cursor.getInt(_cursorIndexOfReadying));
        _result.setRunning(_cursor.getInt(_cursorIndexOfRunning));
        _result.setEnded(_cursor.getInt(_cursorIndexOfEnded));
        _result.setSubjectName(_cursor.getString(_cursorIndexOfSubjectName));
        _result.setDepartmentName(_cursor.getString(_cursorIndexOfDepartmentName));
        _result.setSchoolName(_cursor.getString(_cursorIndexOfSchoolName));
        _result.setSchoolId(_cursor.getString(_cursorIndexOfSchoolId));
        _result.setLastToken(_cursor.getInt(_cursorIndexOfLastToken));
        _result.setAppUrl(_cursor.getString(_cursorIndexOfAppUrl));
        _result.setUploadUrl(_cursor.getString(_cursorIndexOfUploadUrl));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released on every path, including when a column
      // lookup throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int getUserCount() {
    // COUNT() always produces exactly one row, so the fallback to 0 only covers a cursor that
    // unexpectedly has no row. On an empty table the row itself holds 0.
    final String _sql = "SELECT COUNT() FROM user";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        // Column 0 is the single count column of the result.
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public UserInfo getUserByIdSync(final String id) {
    final String _sql = "SELECT * FROM user WHERE AccountID=?";
    // The 1 sizes the pooled query for exactly one bound argument, matching the single
    // placeholder.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfID = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
      final int _cursorIndexOfRoleID = CursorUtil.getColumnIndexOrThrow(_cursor, "RoleID");
      final int _cursorIndexOfAccountID = CursorUtil.getColumnIndexOrThrow(_cursor, "AccountID");
      final int _cursorIndexOfEnName = CursorUtil.getColumnIndexOrThrow(_cursor, "EnName");
      final int _cursorIndexOfCnName = CursorUtil.getColumnIndexOrThrow(_cursor, "CnName");
      final int _cursorIndexOfHeadImage = CursorUtil.getColumnIndexOrThrow(_cursor, "HeadImage");
      final int _cursorIndexOfClassName = CursorUtil.getColumnIndexOrThrow(_cursor, "ClassName");
      final int _cursorIndexOfReadying = CursorUtil.getColumnIndexOrThrow(_cursor, "Readying");
      final int _cursorIndexOfRunning = CursorUtil.getColumnIndexOrThrow(_cursor, "Running");
      final int _cursorIndexOfEnded = CursorUtil.getColumnIndexOrThrow(_cursor, "Ended");
      final int _cursorIndexOfSubjectName = CursorUtil.getColumnIndexOrThrow(_cursor, "SubjectName");
      final int _cursorIndexOfDepartmentName = CursorUtil.getColumnIndexOrThrow(_cursor, "DepartmentName");
      final int _cursorIndexOfSchoolName = CursorUtil.getColumnIndexOrThrow(_cursor, "SchoolName");
      final int _cursorIndexOfSchoolId = CursorUtil.getColumnIndexOrThrow(_cursor, "SchoolId");
      final int _cursorIndexOfLastToken = CursorUtil.getColumnIndexOrThrow(_cursor, "LastToken");
      final int _cursorIndexOfAppUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "AppUrl");
      final int _cursorIndexOfUploadUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "UploadUrl");
      final UserInfo _result;
      // The mapping mirrors getUser: integer columns use getInt, and text columns use getString,
      // which yields null for SQL NULL.
      if(_cursor.moveToFirst()) {
        _result = new UserInfo();
        _result.setID(_cursor.getInt(_cursorIndexOfID));
        _result.setRoleID(_cursor.getInt(_cursorIndexOfRoleID));
        _result.setAccountID(_cursor.getString(_cursorIndexOfAccountID));
        _result.setEnName(_cursor.getString(_cursorIndexOfEnName));
        _result.setCnName(_cursor.getString(_cursorIndexOfCnName));
        _result.setHeadImage(_cursor.getString(_cursorIndexOfHeadImage));
        _result.setClassName(_cursor.getString(_cursorIndexOfClassName));
        _result.setReadying(_cursor.getInt(_cursorIndexOfReadying));
        _result.setRunning(_cursor.getInt(_cursorIndexOfRunning));
        _result.setEnded(_cursor.getInt(_cursorIndexOfEnded));
        _result.setSubjectName(_cursor.getString(_cursorIndexOfSubjectName));
        _result.setDepartmentName(_cursor.getString(_cursorIndexOfDepartmentName));
        _result.setSchoolName(_cursor.getString(_cursorIndexOfSchoolName));
        _result.setSchoolId(_cursor.getString(_cursorIndexOfSchoolId));
        _result.setLastToken(_cursor.getInt(_cursorIndexOfLastToken));
        _result.setAppUrl(_cursor.getString(_cursorIndexOfAppUrl));
        _result.setUploadUrl(_cursor.getString(_cursorIndexOfUploadUrl));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Releasing the query returns it to Room's pool, so it must not be used after this point.
      _cursor.close();
      _statement.release();
    }
  }
}
