/*
 * Room-style DAO for the single user table. Inserts replace a row on a key conflict, the updates
 * and one lookup match on AccountID, and the delete matches on the numeric ID.
 */
package com.garlazo.trainingbase.school.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.garlazo.trainingbase.school.db.model.UserInfo;

import java.util.List;

/**
 * 本地登录用户表 user 的访问接口，实现见 UserDao_Impl
 */
@Dao
public interface UserDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertUser(UserInfo userInfo);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertUserList(List<UserInfo> userInfo);

    @Query("DELETE FROM user WHERE ID=:id")
    int deleteUserbyID(int id);

    /**
     * Returns the number of rows changed, or 0 when no row has that AccountID.
     */
    @Query("UPDATE user SET Readying=:Readying,Running=:Running,Ended=:Ended WHERE AccountID=:id")
    int updateUser(String id, int Readying, int Running, int Ended);

    /**
     * The signature takes UploadUrl before AppUrl, the reverse of the order in the SET clause.
     */
    @Query("UPDATE user SET AppUrl=:AppUrl,UploadUrl=:UploadUrl WHERE AccountID=:id")
    int updateBase(String id, String UploadUrl, String AppUrl);

    @Query("SELECT * FROM user ")
    UserInfo getUser();

    @Query("SELECT COUNT() FROM user")
    int getUserCount();

    @Query("SELECT * FROM user WHERE AccountID=:id")
    UserInfo getUserByIdSync(String id);
}
