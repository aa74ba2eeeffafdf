package com.garlazo.trainingbase.school.common;

/**
 * 日志分类
 *
 */
public class LogTag {

    /**
     * 普通的
     */
    public static String COMMON = "Common";
    /**
     * 数据库访问的
     */
    public static String DB = "DB";

    /**
     * 文件操作
     */
    public static String FILE = "file";

    /**
     * 网络请求操作
     */
    public static String API = "Api";

    /**
     * IM操作
     */
    public static String IM = "IM";

}
