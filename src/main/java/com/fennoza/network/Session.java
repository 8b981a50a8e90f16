package com.fennoza.network;

import android.content.Context;

import com.fennoza.model.account.AccountInfo;
import com.fennoza.model.account.User;
import com.fennoza.model.account.UserInfo;
import com.fennoza.utils.AppApplication;
import com.fennoza.utils.GetSharedPreferenData;
import com.google.gson.Gson;

/**
 * Who is logged in. The account name, table id and login flag live in UserInfo's preferences
 * ("IS_LOGIN"); the last AccountInfo and the session cookie are kept in memory and in the same
 * preferences. The memory copies belong to one application instance.
 */
public class Session {
    private static final String PREFS = "IS_LOGIN";
    private static final String KEY_ACCOUNT_INFO = "ACCOUNT_INFO";
    private static final String KEY_COOKIE = "COOKIE";

    private static Context owner;
    private static UserInfo userInfo;
    private static AccountInfo accountInfo;
    private static String cookie;

    /**
     * When the application context differs from the one the memory copies came from (each
     * Robolectric test has its own), they are dropped and reloaded from preferences.
     */
    private static synchronized void check() {
        Context app = AppApplication.getContext().getApplicationContext();
        if (app != owner) {
            owner = app;
            userInfo = new UserInfo();
            accountInfo = null;
            cookie = null;
        }
    }

    /**
     * The preferences answer true for a missing flag, so a stored account name is required too.
     */
    public static boolean isLogin() {
        check();
        String account = userInfo.getUserName();
        return userInfo.isLogin() && account != null && !account.isEmpty();
    }

    public static void setUserInfo(User user) {
        check();
        userInfo.setUserName(user.getAccount());
        userInfo.setTableid(user.getTableid());
        // The flag is set after the name; isLogin needs both.
        userInfo.setLogin(true);
    }

    public static UserInfo getUserInfo() {
        check();
        return userInfo;
    }

    public static String getAccount() {
        check();
        return userInfo.getUserName();
    }

    public static void clearSession() {
        check();
        // Preferences are cleared along with memory; the cookie becomes "", so no Cookie header
        // goes out afterwards.
        userInfo.setLogin(false);
        userInfo.setUserName(null);
        userInfo.setTableid(null);
        userInfo.setPhoneNumber(null);
        setAccountInfo(null);
        setCookieValue("");
    }

    public static AccountInfo getAccountInfo() {
        check();
        if (accountInfo == null) {
            // While nothing is saved, this lookup repeats on every call.
            String json = GetSharedPreferenData.getSharedPreferencesString(PREFS, KEY_ACCOUNT_INFO);
            if (json != null) {
                accountInfo = new Gson().fromJson(json, AccountInfo.class);
            }
        }
        return accountInfo;
    }

    public static void setAccountInfo(AccountInfo info) {
        check();
        accountInfo = info;
        GetSharedPreferenData.saveSharedPreferencesString(PREFS, KEY_ACCOUNT_INFO,
                info == null ? null : new Gson().toJson(info));
    }

    /**
     * The session cookie ("name=value"), "" when there is none.
     */
    public static synchronized String getCookieValue() {
        check();
        if (cookie == null) {
            String saved = GetSharedPreferenData.getSharedPreferencesString(PREFS, KEY_COOKIE);
            // Cached after the first read; a missing entry becomes "", which the interceptor
            // treats as no session.
            cookie = saved == null ? "" : saved;
        }
        return cookie;
    }

    static synchronized void setCookieValue(String value) {
        check();
        cookie = value;
        // Memory and preferences change together so the session survives a restart.
        GetSharedPreferenData.saveSharedPreferencesString(PREFS, KEY_COOKIE, value);
    }
}
