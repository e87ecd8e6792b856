/* Stand-in for the channel sign-in, billing and data SDK com.mxsdk, which no registry serves: called members only. */
package com.mxsdk;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.util.Log;

import com.mxsdk.listener.ApiListenerInfo;
import com.mxsdk.listener.IDdtListener;
import com.mxsdk.listener.IKLExitListener;
import com.mxsdk.listener.InitListener;
import com.mxsdk.listener.UserApiListenerInfo;
import com.mxsdk.model.data.LoginMessageInfo;
import com.mxsdk.model.data.PaymentInfo;
import com.mxsdk.model.data.RoleData;

import java.util.Arrays;
import java.util.UUID;

public class KLSDK {

    public static final String TAG = "KLSDK";
    private static final KLSDK instance = new KLSDK();
    private UserApiListenerInfo userListener;

    public static KLSDK getInstance() {
        return instance;
    }

    public void onCreate(Activity activity) { Log.i(TAG, "onCreate"); }
    public void onStart(Activity activity) { Log.i(TAG, "onStart"); }
    public void onResume(Activity activity) { Log.i(TAG, "onResume"); }
    public void onPause(Activity activity) { Log.i(TAG, "onPause"); }
    public void onStop(Activity activity) { Log.i(TAG, "onStop"); }
    public void onRestart(Activity activity) { Log.i(TAG, "onRestart"); }
    public void onDestroy(Activity activity) { Log.i(TAG, "onDestroy"); }
    public void onNewIntent(Intent intent) { Log.i(TAG, "onNewIntent " + intent); }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        Log.i(TAG, "onActivityResult " + requestCode + " " + resultCode);
    }

    public void onConfigurationChanged(Configuration newConfig) {
        Log.i(TAG, "onConfigurationChanged");
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Log.i(TAG, "onRequestPermissionsResult " + requestCode + " " + Arrays.toString(permissions));
    }

    public void setUserListener(UserApiListenerInfo listener) {
        Log.i(TAG, "setUserListener");
        userListener = listener;
    }

    public void switchAccount() {
        Log.i(TAG, "switchAccount");
        if (userListener != null) {
            userListener.onLogout(null);
        }
    }

    public void initInterface(Activity activity, int appId, String appKey, InitListener listener) {
        Log.i(TAG, "initInterface appid=" + appId + " appkey=" + appKey);
        if (appKey == null || appKey.isEmpty()) {
            listener.fail("no app key");
            return;
        }
        listener.Success("init success");
    }

    /** The player signs in at once: an account is made at this call. */
    public void login(Activity activity, int appId, String appKey, IDdtListener<LoginMessageInfo> listener) {
        String uid = String.valueOf(System.nanoTime() % 100000000L);
        String time = String.valueOf(System.currentTimeMillis() / 1000);
        Log.i(TAG, "login appid=" + appId + " uid=" + uid);
        listener.onSuccess(new LoginMessageInfo("success", "login success", UUID.randomUUID().toString(),
                time, uid, UUID.randomUUID().toString()));
    }

    /** Billing is not had here: the order is logged and never paid. */
    public void payment(Activity activity, PaymentInfo paymentInfo, ApiListenerInfo listener) {
        Log.i(TAG, "payment " + paymentInfo + " unpaid");
    }

    /** The player confirms the channel's exit dialog. */
    public void exit(Activity activity, IKLExitListener listener) {
        Log.i(TAG, "exit");
        listener.exitSuccess("exit");
    }

    public void setExtData(Activity activity, RoleData roleData) {
        Log.i(TAG, "setExtData " + roleData);
    }
}
