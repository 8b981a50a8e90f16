/*
 * Reads and writes single String, Long and Boolean values in named SharedPreferences files opened
 * in private mode through the application context. Getters fall back to fixed defaults when a key
 * is absent: null for String, 0 for Long and true for Boolean.
 */
package com.fennoza.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Holds no state of its own. Every call fetches the preferences instance again, so the model and
 * key strings must match exactly between a save and a later read.
 */
public class GetSharedPreferenData {
    /**
     * 读取标识符,标识符数据类型为String
     */
    public static String getSharedPreferencesString(String model, String key) {
        // 首先创建一个ShardPreferences实例出来，model代表该SharedPreferences文件的名字
        SharedPreferences preferences = AppApplication.getContext().getSharedPreferences(model, Context.MODE_PRIVATE);
        // 使用key也就是getString这个方法中的第一个参数，就可以取到存在该标识里的数据了，
        // 第二个参数是获取不到该key值的时候返回的默认值.
        return preferences.getString(key, null);
    }

    /**
     * 存储标识符,标识符数据类型为String
     */
    public static void saveSharedPreferencesString(String model, String key, String data) {
        // apply updates the in-memory copy at once and writes to disk in the background, so a
        // getter called right after sees the new value, but a failed disk write is not reported to
        // the caller.
        SharedPreferences preferences = AppApplication.getContext().getSharedPreferences(model, Context.MODE_PRIVATE);
        // 存储数据的时候通过preferences获取到这个文件的编辑引用,通过该编辑引用，
        //我们就可以把键值对数据添加到文件里面去.
        preferences.edit().putString(key, data).apply();
    }

    /**
     * 读取标识符,标识符数据类型为Long
     */
    public static Long getSharedPreferencesLong(String model, String key) {
        // 首先创建一个ShardPreferences实例出来，model代表该SharedPreferences文件的名字
        SharedPreferences preferences = AppApplication.getContext().getSharedPreferences(model, Context.MODE_PRIVATE);
        // 使用key也就是getLong这个方法中的第一个参数，就可以取到存在该标识里的数据了，
        // 第二个参数是获取不到该key值的时候返回的默认值.
        return preferences.getLong(key, 0L);
    }

    /**
     * 存储标识符,标识符数据类型为Long
     */
    public static void saveSharedPreferencesLong(String model, String key, Long data) {
        // putLong takes a primitive long, so a null data value throws NullPointerException on
        // unboxing here.
        SharedPreferences preferences = AppApplication.getContext().getSharedPreferences(model, Context.MODE_PRIVATE);
        // 存储数据的时候通过preferences获取到这个文件的编辑引用,通过该编辑引用，
        //我们就可以把键值对数据添加到文件里面去.
        preferences.edit().putLong(key, data).apply();
    }

    /**
     * 读取标识符,标识符数据类型为Boolean
     */
    public static Boolean getSharedPreferencesBoolean(String model, String key) {
        // 首先创建一个ShardPreferences实例出来，model代表该SharedPreferences文件的名字
        SharedPreferences preferences = AppApplication.getContext().getSharedPreferences(model, Context.MODE_PRIVATE);
        // 使用key也就是getBoolean这个方法中的第一个参数，就可以取到存在该标识里的数据了，
        // 第二个参数是获取不到该key值的时候返回的默认值.
        return preferences.getBoolean(key, true);
    }

    /**
     * 存储标识符,标识符数据类型为Boolean
     */
    public static void saveSharedPreferencesBoolean(String model, String key, Boolean data) {
        // A null data value fails on unboxing in the same way. Only a stored false makes
        // getSharedPreferencesBoolean return anything other than its true default.
        SharedPreferences preferences = AppApplication.getContext().getSharedPreferences(model, Context.MODE_PRIVATE);
        // 存储数据的时候通过preferences获取到这个文件的编辑引用,通过该编辑引用，
        //我们就可以把键值对数据添加到文件里面去.
        preferences.edit().putBoolean(key, data).apply();
    }

}
