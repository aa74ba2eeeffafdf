/*
 * Supplies what RoomDatabase needs from a subclass: an open helper that creates or drops the user
 * table at schema version 1, an invalidation tracker watching that table, a bulk delete, and one
 * shared UserDao_Impl. RoomDatabase calls createOpenHelper and createInvalidationTracker while it
 * initialises, and the open callback then stores the opened database and starts the tracker.
 */
package com.garlazo.trainingbase.school.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.garlazo.trainingbase.school.db.dao.UserDao;
import com.garlazo.trainingbase.school.db.dao.UserDao_Impl;

/**
 * AppDatabase 的 Room 实现（不运行注解处理器，按 Room 生成代码的形式手写）。
 * user 表的列与 UserDao_Impl 读写的列一致。
 */
public final class AppDatabase_Impl extends AppDatabase {
    /**
     * volatile so that the double-checked locking in getUserDao hands other threads a fully built
     * UserDao_Impl.
     */
    private volatile UserDao _userDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // RoomOpenHelper records version 1 and the identity string user_v1 in the database file
        // and checks them on later opens, so changing either affects existing installs.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            protected void createAllTables(SupportSQLiteDatabase _db) {
                // SQLite assigns ID when a row is inserted with a null ID; the int columns are NOT
                // NULL, while the text columns accept null.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `user` (`ID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `RoleID` INTEGER NOT NULL, `AccountID` TEXT, `EnName` TEXT, `CnName` TEXT, `HeadImage` TEXT, `ClassName` TEXT, `Readying` INTEGER NOT NULL, `Running` INTEGER NOT NULL, `Ended` INTEGER NOT NULL, `SubjectName` TEXT, `DepartmentName` TEXT, `SchoolName` TEXT, `SchoolId` TEXT, `LastToken` INTEGER NOT NULL, `AppUrl` TEXT, `UploadUrl` TEXT)");
            }

            @Override
            protected void dropAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `user`");
            }

            @Override
            protected void onCreate(SupportSQLiteDatabase _db) {
            }

            @Override
            protected void onOpen(SupportSQLiteDatabase _db) {
                // The tracker needs the open database before it can record changes to user.
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
            }
        }, "user_v1");
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        // The file name and the SQLite helper factory both come from the configuration that
        // Room.databaseBuilder produced.
        return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        return new InvalidationTracker(this, "user");
    }

    @Override
    public void clearAllTables() {
        final SupportSQLiteDatabase _db = getOpenHelper().getWritableDatabase();
        try {
            // If the DELETE throws, setTransactionSuccessful is skipped and endTransaction in
            // finally rolls the delete back.
            beginTransaction();
            _db.execSQL("DELETE FROM `user`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
        }
    }

    @Override
    public UserDao getUserDao() {
        if (_userDao == null) {
            synchronized (this) {
                if (_userDao == null) {
                    _userDao = new UserDao_Impl(this);
                }
            }
        }
        return _userDao;
    }
}
