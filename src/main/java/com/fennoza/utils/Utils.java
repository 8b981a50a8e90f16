/*
 * Static helpers: a click debouncer with shared state, a per-character XOR with Base64 string
 * transform and its inverse, partial masking of a string, the installed version code, and
 * conversion between milliseconds and date strings through a formatter rebuilt on each call.
 */
package com.fennoza.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Base64;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class Utils {
    private static SimpleDateFormat sf = null;

    /**
     * Time in ms of the last click that isFastDoubleClick accepted; every caller in the process
     * shares it.
     */
    private static long lastClickTime;

    public static boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        // The window is measured from the last accepted click, not the last attempt. If a click is
        // accepted at 1000, a call at 2500 (gap 1500) is rejected without moving the mark, and one
        // at 3100 (gap 2100) is accepted. A gap of zero or less also counts as accepted.
        if (0 < timeD && timeD < 2000) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

    /**
     * 字符串的加密
     *
     * @param account    要加密的字符串
     * @return
     */
    public static String StringEncryption(String account) {
        // Null or empty input returns an empty string. Otherwise each char is XORed with a key
        // char picked by index, and the result's bytes are Base64-encoded without line breaks.
        if (account!=null && !account.equals("")) {
            int strnum = account.length();
            int strjynum = "".length();
            char[] accountCH = new char[account.length()];
            char[] aChars = account.toCharArray();
            char[] jyChars = "".toCharArray();
            for (int i = 0; i < strnum; i++) {
                int jyvalue = ((i * strjynum) % 32);
                accountCH[i] = (char) ((int)aChars[i] ^(int) jyChars[jyvalue]);
            }
            return Base64.encodeToString((String.valueOf(accountCH)).getBytes(), Base64.NO_WRAP);
        }
        return "";
    }

    /**
     * Reverses StringEncryption: it Base64-decodes, then applies the same index-keyed XOR, which
     * undoes itself. Null or empty input gives an empty string.
     */
    public static String StringDecrypt(String idnumber) {
        if (idnumber != null && !idnumber.equals("")) {
            String account = new String(Base64.decode(idnumber, Base64.NO_WRAP));

            int strnum = account.length();
            int strjynum = "".length();
            char[] accountCH = new char[account.length()];
            char[] aChars = account.toCharArray();
            char[] jyChars = "".toCharArray();
            for (int i = 0; i < strnum; i++) {
                int jyvalue = ((i * strjynum) % 32);
                accountCH[i] = (char) ((int)aChars[i] ^(int) jyChars[jyvalue]);
            }
            return String.valueOf(accountCH);
        }
        return "";
    }

    /**
     * Keeps the first left and last right characters around the middle built by the loop. For
     * example, "abcdefg" with 2 and 3 keeps "ab" and "efg". left and right must each be within the
     * string's length or substring throws, and a null string throws NullPointerException.
     */
    public static String MosaicString(String MyString, int left, int right, int AsteriskNum) {

        //取左
        String leftString = MyString.substring(0, left);

        //取右
        String rightString = MyString.substring(MyString.length() - right, MyString.length());

        //获取*个数
        String Asterisk = "";
        for (int i = 0; i < AsteriskNum; i++) {
            Asterisk += "";
        }
        return leftString + Asterisk + rightString;
    }

    public static int getVersionCode(Context ctx) {

        // Stays 0 when the package lookup fails.
        int versionCode = 0;

        try {

            PackageManager pm = ctx.getPackageManager();

            PackageInfo pi = pm.getPackageInfo(ctx.getPackageName(), 0);

            versionCode = pi.versionCode;

        } catch (PackageManager.NameNotFoundException e) {

            e.printStackTrace();

        }
        return versionCode;
    }

    public static String getDateToString(long time) {
        Date d = new Date(time);
        // Each call replaces the shared static sf with a new formatter instead of reusing it.
        sf = new SimpleDateFormat("");
        return sf.format(d);
    }

    public static long getStringToDate(String time) {
        sf = new SimpleDateFormat("");
        Date date = new Date();
        // On a parse failure, date keeps its new Date() value, so the current time in ms is
        // returned instead of an error.
        try {
            date = sf.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date.getTime();
    }
}
