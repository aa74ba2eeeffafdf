/*
 * Stores Serializable values on disk, one file per key, inside an "ACache" subdirectory of the
 * given directory, and reads them back with Java serialization. put creates that directory when
 * needed, so a getAsObject call made before any put finds no file and returns null.
 */
package com.garlazo.trainingbase.school.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * 以文件保存的对象缓存：每个 key 一个文件，内容为 Java 序列化的对象
 */
public class ACache {
    private final File dir;

    private ACache(File dir) {
        this.dir = dir;
    }

    public static ACache get(File dir) {
        return new ACache(new File(dir, "ACache"));
    }

    public void put(String key, Serializable value) {
        dir.mkdirs();
        // The file name is the decimal hashCode of the key: for example, key "a" becomes file
        // "97". Keys are told apart only by hash code, so keys with equal hash codes share one
        // file. Write failures are printed and otherwise ignored.
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(new File(dir, String.valueOf(key.hashCode()))))) {
            out.writeObject(value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public Object getAsObject(String key) {
        File file = new File(dir, String.valueOf(key.hashCode()));
        if (!file.exists()) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            return in.readObject();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
