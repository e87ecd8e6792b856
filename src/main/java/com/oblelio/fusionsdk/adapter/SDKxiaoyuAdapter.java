/*
 * Connects the fusion SDK's generic adapter hooks to the KLSDK singleton: it starts and signs in
 * through KLSDK, builds KLSDK payment and role records from the game's order and role objects, and
 * forwards every activity lifecycle event. KLSDK callbacks are turned into the base class's after*
 * methods (afterInitSDK, afterLoginSDK, afterLogoutSDK, afterExitSDK), which report results back
 * to the fusion layer. onCreate must run first, because it registers the only listener that
 * reports a logout. Payments are guarded against reuse of a bill number by a "yes" marker kept in
 * shared preferences.
 */
package com.oblelio.fusionsdk.adapter;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.oblelio.fusionsdk.entity.ApiLoginAccount;
import com.oblelio.fusionsdk.entity.FsOrderInfo;
import com.oblelio.fusionsdk.entity.GameRoleInfo;
import com.oblelio.fusionsdk.helper.FsLocalSaveHelper;
import com.oblelio.fusionsdk.util.JyLog;
import com.oblelio.fusionsdk.util.JyUtil;
import com.mxsdk.KLSDK;
import com.mxsdk.listener.ApiListenerInfo;
import com.mxsdk.listener.IDdtListener;
import com.mxsdk.listener.IKLExitListener;
import com.mxsdk.listener.InitListener;
import com.mxsdk.listener.UserApiListenerInfo;
import com.mxsdk.model.data.LoginMessageInfo;
import com.mxsdk.model.data.PaymentInfo;
import com.mxsdk.model.data.RoleData;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * Holds no fields of its own; the app_id, app_key and channel_tag values are read through
 * getSdkParam on each call.
 */
public class SDKxiaoyuAdapter extends BaseAdapter {

    @Override
    public void onCreate(Activity activity) {
        super.onCreate(activity);
        // KLSDK gets its onCreate before the user listener is attached. afterLogoutSDK is reached
        // only through this listener, not from logout() itself.
        KLSDK.getInstance().onCreate(activity);
            //设置切换账号回调
        KLSDK.getInstance().setUserListener(new UserApiListenerInfo() {
            @Override
            public void onLogout(Object o) {
                Log.i("kk", "切换账号");
                afterLogoutSDK();
            }
        });
    }

    @Override
    public void initSDK(final Activity mActivity) {
        // app_id must parse as an int. A non-numeric value throws NumberFormatException before the
        // SDK is called. Success calls afterInitSDK, fail afterInitSDKFailed.
        KLSDK.getInstance().initInterface(mActivity,Integer.valueOf(getSdkParam("app_id")), getSdkParam("app_key"), new InitListener() {
            @Override
            public void Success(String s) {
                afterInitSDK();
            }

            @Override
            public void fail(String s) {
                afterInitSDKFailed(s);
            }
        });
    }

    @Override
    public void login(final Activity mActivity, String usertype) {
        // Parses app_id the same way as initSDK, so a non-numeric value throws here too. Only
        // onSuccess is handled, and a null LoginMessageInfo is ignored, so afterLoginSDK is never
        // called in that case.
        KLSDK.getInstance().login(mActivity,Integer.valueOf(getSdkParam("app_id")), getSdkParam("app_key"), new IDdtListener<LoginMessageInfo>() {
            @Override
            public void onSuccess(LoginMessageInfo loginMessageInfo) {
                if (loginMessageInfo != null) {
                    String result = loginMessageInfo.getResult();//登陆结果
                    String msg = loginMessageInfo.getMsg();
                    String gametoken = loginMessageInfo.getGametoken();//Gametoken 登陆token
                    String time = loginMessageInfo.getTime();
                    String uid = loginMessageInfo.getUid();//Uid  用户的userid
                    String sessid = loginMessageInfo.getSessid();//sessid 用户登录的sessid
                    Log.i("kk", "登录结果:" + result + "|msg" + msg + "|time" + time + "|uid" + uid);
                    // The uid is passed twice, as the account id and inside the map. The map keys
                    // are token, uid, time and sessid, and any of these may hold null if the SDK
                    // leaves the field empty.
                    HashMap<String, String> token = new HashMap<String, String>();
                    token.put("token", gametoken);
                    token.put("uid", uid);
                    token.put("time", time);
                    token.put("sessid", sessid);
                    afterLoginSDK(new ApiLoginAccount(uid, token));
                    //登录成功，需要调用该回调，并传递参数
                }
            }
        });
    }

    @Override
    public void logout(Activity mActivity) {
        KLSDK.getInstance().switchAccount();
    }

    @Override
    public void pay(final Activity mActivity, FsOrderInfo orderInfo, GameRoleInfo roleInfo, JSONObject jsPayArgs) {
        // The fusion bill number is the shared-preferences key for the duplicate guard below.
        String orderid = orderInfo.getFsBillNo();

        boolean isOrder = false;
        // Example: the first pay for bill "B1" reads no "yes" and stores "yes" before calling
        // KLSDK. A second pay for "B1" finds "yes", shows the toast and returns. The marker is
        // written before the payment runs and is never cleared here, so any retry with the same
        // bill number is refused, whatever the first payment's outcome.
        String pay = JyUtil.getSharedPreferences(mActivity,orderid);
        if(pay!=null){
            isOrder = pay.equals("yes");
        }
        if(isOrder){
            Toast.makeText(mActivity,"订单重复,请重新尝试或重启游戏.",Toast.LENGTH_LONG).show();
            return;
        }
        JyUtil.setSharedPreferences(mActivity,orderid,"yes");

        PaymentInfo paymentInfo = new PaymentInfo();
        // This empty agent is replaced a few lines later by channel_tag.
        paymentInfo.setAgent("");
        // The uid comes from the locally saved login account, not from the current login callback.
        String userId = FsLocalSaveHelper.getInstance().getLoginAccount();
        paymentInfo.setAppid(Integer.valueOf(getSdkParam("app_id")));
        paymentInfo.setAppKey(getSdkParam("app_key"));
        paymentInfo.setAgent(getSdkParam("channel_tag"));//渠道标志
        // String concatenation turns the amount into text using Java's default formatting for the
        // type getPayMoney returns.
        paymentInfo.setAmount(orderInfo.getPayMoney() + "");//支付金额
        paymentInfo.setBillno(orderInfo.getFsBillNo() + "");//支付的订单号
        // The bill number is sent as both the bill id and the pass-through data, so the payment
        // result can be matched to the fusion order.
        paymentInfo.setExtrainfo(orderInfo.getFsBillNo());//支付透传数据
        paymentInfo.setSubject(orderInfo.getGoodsName());//支付商品名称
        // The test flag is always "0" here.
        paymentInfo.setIstest("0");
        paymentInfo.setRoleid(roleInfo.getRoleID());//角色 ID
        paymentInfo.setRolename(roleInfo.getRoleName());//角色名称
        paymentInfo.setRolelevel(roleInfo.getRoleLevel() + "");//角色等级
        paymentInfo.setServerid(roleInfo.getServerID() + "");//游戏服务器编号
        paymentInfo.setUid(userId);
        JyLog.i("---paymentInfo uid = " + userId);

        KLSDK.getInstance().payment(mActivity, paymentInfo, new ApiListenerInfo(){
            @Override
            public void onSuccess(Object info) {
            }
        });

    }

    @Override
    public void exit(final Activity mActivity) {
        // Only exitSuccess ends the session: it destroys KLSDK and then reports afterExitSDK. The
        // fail branch does nothing, so the game keeps running.
        KLSDK.getInstance().exit(mActivity, new IKLExitListener() {
            @Override
            public void exitSuccess(String s) {
                KLSDK.getInstance().onDestroy(mActivity);
                afterExitSDK();
            }

            @Override
            public void fail(String s) {

            }
        });
    }

    @Override
    public void submitGameRoleInfo(final Activity mActivity, GameRoleInfo roleInfo) {
        String mainScene = "";
        // Maps fusion data types to KLSDK scene ids: 3 → enterServer, 1 → createRole, 2 → levelUp.
        // Any other value, for example 4, leaves mainScene empty, and nothing is sent.
        int dataType = roleInfo.getDataType();
        switch (dataType) {
            case 3:
                mainScene = "enterServer";
                //进入游戏区服时调用
                break;
            case 1:
                mainScene = "createRole";
                //创建游戏角色时调用
                break;
            case 2:
                mainScene = "levelUp";
                //角色升级时调用
                break;
        }

        if (!TextUtils.isEmpty(mainScene)) {
            RoleData roleData = new RoleData();
            roleData.setScene_Id(mainScene);
            roleData.setRoleid(roleInfo.getRoleID());//角色 ID
            roleData.setRolename(roleInfo.getRoleName());//角色名
            roleData.setRolelevel(roleInfo.getRoleLevel() + "");//角色等级
            roleData.setZoneid(roleInfo.getServerID() + "");//区服id
            roleData.setZonename(roleInfo.getServerName());//区服名
            // The balance is passed as returned, while level, server id, VIP level and the times
            // are turned into strings.
            roleData.setBalance(roleInfo.getCoinNum());//用户剩余货币
            roleData.setVip(roleInfo.getVipLevel() + "");//vip 等级
            roleData.setPartyname(roleInfo.getFamilyName());//工会、帮派、家族
            roleData.setRolectime(roleInfo.getCreateRoleTime() + "");//角色创建时间
            roleData.setRolelevelmtime(roleInfo.getLevelupTime() + "");//角色等级变化时间
            KLSDK.getInstance().setExtData(mActivity, roleData);
        }
    }


    /**
     * This and the lifecycle overrides below run the base class first and then forward the same
     * arguments to KLSDK.
     */
    @Override
    public void onDestroy(Activity mActivity) {
        super.onDestroy(mActivity);
        // KLSDK.onDestroy is also called on a successful exit, so it may run twice if the activity
        // is destroyed after exit.
        KLSDK.getInstance().onDestroy(mActivity);
    }

    @Override
    public void onResume(final Activity mActivity) {
        super.onResume(mActivity);
        KLSDK.getInstance().onResume(mActivity);
    }

    @Override
    public void onPause(final Activity mActivity) {
        super.onPause(mActivity);
        KLSDK.getInstance().onPause(mActivity);
    }

    @Override
    public void onStart(Activity mActivity) {
        super.onStart(mActivity);
        KLSDK.getInstance().onStart(mActivity);
    }

    @Override
    public void onRestart(Activity mActivity) {
        super.onRestart(mActivity);
        KLSDK.getInstance().onRestart(mActivity);
    }

    @Override
    public void onStop(Activity mActivity) {
        super.onStop(mActivity);
        KLSDK.getInstance().onStop(mActivity);
    }

    @Override
    public void onNewIntent(Intent data) {
        super.onNewIntent(data);
        KLSDK.getInstance().onNewIntent(data);
    }

    @Override
    public void onActivityResult(Activity mActivity, int requestCode, int resultCode, Intent data) {
        super.onActivityResult(mActivity, requestCode, resultCode, data);
        KLSDK.getInstance().onActivityResult(mActivity,requestCode, resultCode, data);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        KLSDK.getInstance().onConfigurationChanged(newConfig);
    }



    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        KLSDK.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Does nothing, whatever the value of isShow.
     */
    @Override
    public void showFloatView(Activity activity, boolean isShow) {
    }

    /**
     * Constant answer that does not depend on any KLSDK state.
     */
    @Override
    public boolean isCheckPrivacy() {
        return false;
    }

    /**
     * Constant answer that does not depend on any KLSDK state.
     */
    @Override
    public boolean isShowExitDialog() {
        return true;
    }
}
