/*
 * Holds a channel adapter's parameters and the game's listener, and turns each finished step into
 * one listener call. The game sets the params and the listener first, then calls initSDK, login,
 * pay and the rest. A subclass implements those calls and, when its channel answers, calls the
 * matching protected after method. Login and logout record or clear the uid in the
 * FsLocalSaveHelper singleton before the listener runs, so a listener that reads the helper
 * already sees the new state. The lifecycle hooks do nothing here, and a subclass overrides the
 * ones it needs.
 */
package com.oblelio.fusionsdk.adapter;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;

import com.oblelio.fusionsdk.entity.ApiLoginAccount;
import com.oblelio.fusionsdk.entity.FsOrderInfo;
import com.oblelio.fusionsdk.entity.GameRoleInfo;
import com.oblelio.fusionsdk.helper.FsLocalSaveHelper;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * The fusion framework's side of a channel adapter. The game hands in the channel params and its
 * listener, then calls initSDK, login and the rest; each channel adapter reports its results
 * through the after methods.
 */
public abstract class BaseAdapter {

    /**
     * setSdkParams merges into this map: a key given again replaces its old value, and keys not
     * given keep theirs.
     */
    private final Map<String, String> sdkParams = new HashMap<String, String>();
    /**
     * Every after method calls through this field, so setListener must come first; otherwise any
     * of them throws NullPointerException.
     */
    private FsSdkListener listener;

    public void setSdkParams(Map<String, String> params) {
        sdkParams.putAll(params);
    }

    public void setListener(FsSdkListener listener) {
        this.listener = listener;
    }

    protected String getSdkParam(String key) {
        return sdkParams.get(key);
    }

    protected void afterInitSDK() {
        listener.onInit();
    }

    protected void afterInitSDKFailed(String msg) {
        listener.onInitFailed(msg);
    }

    protected void afterLoginSDK(ApiLoginAccount account) {
        FsLocalSaveHelper.getInstance().setLoginAccount(account.getUid());
        listener.onLogin(account);
    }

    protected void afterLogoutSDK() {
        FsLocalSaveHelper.getInstance().setLoginAccount(null);
        listener.onLogout();
    }

    protected void afterExitSDK() {
        listener.onExit();
    }

    public void onCreate(Activity activity) {
    }

    public void onStart(Activity activity) {
    }

    public void onResume(Activity activity) {
    }

    public void onPause(Activity activity) {
    }

    public void onStop(Activity activity) {
    }

    public void onRestart(Activity activity) {
    }

    public void onDestroy(Activity activity) {
    }

    public void onNewIntent(Intent data) {
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    }

    public void onConfigurationChanged(Configuration newConfig) {
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }

    public abstract void initSDK(Activity activity);

    public abstract void login(Activity activity, String usertype);

    public abstract void logout(Activity activity);

    public abstract void pay(Activity activity, FsOrderInfo orderInfo, GameRoleInfo roleInfo, JSONObject jsPayArgs);

    public abstract void exit(Activity activity);

    public abstract void submitGameRoleInfo(Activity activity, GameRoleInfo roleInfo);

    public abstract void showFloatView(Activity activity, boolean isShow);

    public abstract boolean isCheckPrivacy();

    public abstract boolean isShowExitDialog();
}
