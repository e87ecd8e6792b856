package com.oblelio.fusionsdk.helper;

/**
 * Keeps the logged-in account's uid for the framework while the game runs.
 */
public class FsLocalSaveHelper {

    private static final FsLocalSaveHelper instance = new FsLocalSaveHelper();
    private String loginAccount;

    private FsLocalSaveHelper() {
    }

    public static FsLocalSaveHelper getInstance() {
        return instance;
    }

    public String getLoginAccount() {
        return loginAccount;
    }

    public void setLoginAccount(String loginAccount) {
        this.loginAccount = loginAccount;
    }
}
