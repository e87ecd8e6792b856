/*
 * Pairs the uid reported at login with its token map; the map is stored as handed in, not copied.
 */
package com.oblelio.fusionsdk.entity;

import java.util.HashMap;

public class ApiLoginAccount {

    private final String uid;
    private final HashMap<String, String> token;

    public ApiLoginAccount(String uid, HashMap<String, String> token) {
        this.uid = uid;
        this.token = token;
    }

    public String getUid() {
        return uid;
    }

    public HashMap<String, String> getToken() {
        return token;
    }
}
