/*
 * Abstract Room database with one DAO accessor; DbManager builds it, and callers reach the user
 * table only through getUserDao.
 */
package com.garlazo.trainingbase.school.db;

import androidx.room.RoomDatabase;

import com.garlazo.trainingbase.school.db.dao.UserDao;

/**
 * 应用数据库，只有 user 表；实现为手写的 AppDatabase_Impl
 */
public abstract class AppDatabase extends RoomDatabase {
    public abstract UserDao getUserDao();
}
