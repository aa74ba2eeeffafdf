/*
 * Holds one process-wide database handle. getUserDao opens the handle on first use with
 * main-thread queries allowed. closeDb closes it and clears the field, so the next getUserDao
 * builds a new one.
 */
package com.garlazo.trainingbase.school.db;

import android.content.Context;

import androidx.room.Room;

import com.garlazo.trainingbase.school.db.dao.UserDao;

/**
 * 数据库入口。所有调用都在主线程，所以允许主线程查询；closeDb 之后再次使用时重新打开。
 */
public class DbManager {
    private static DbManager instance;
    private final Context context;
    private AppDatabase database;

    private DbManager(Context context) {
        this.context = context;
    }

    public static synchronized DbManager getInstance(Context context) {
        if (instance == null) {
            // Keeps the application context, so the singleton does not hold on to the caller's
            // Activity.
            instance = new DbManager(context.getApplicationContext());
        }
        return instance;
    }

    public synchronized UserDao getUserDao() {
        if (database == null) {
            database = Room.databaseBuilder(context, AppDatabase.class, "trainingbase.db")
                    .allowMainThreadQueries()
                    .build();
        }
        return database.getUserDao();
    }

    public synchronized void closeDb() {
        if (database != null) {
            database.close();
            database = null;
        }
    }
}
