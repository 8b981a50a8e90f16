package com.fennoza.model.account;

import com.fennoza.network.NetModel;

import retrofit.client.Response;

/**
 * The server remembers which phone a code went to in the session; the session cookie of the answer
 * that sent the code is kept so the code can be checked later.
 */
public class SmsCode {
    /**
     * An answer without Set-Cookie leaves the stored cookie unchanged; a null answer is ignored.
     */
    public static void saveSmsCode(Response response) {
        NetModel.saveCookie(response);
    }
}
