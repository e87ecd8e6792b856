package com.oblelio.fusionsdk.adapter;

import com.oblelio.fusionsdk.entity.ApiLoginAccount;

/**
 * The game's listener: one call for each result a channel adapter reports.
 */
public interface FsSdkListener {

    void onInit();

    void onInitFailed(String msg);

    void onLogin(ApiLoginAccount account);

    void onLogout();

    void onExit();
}
