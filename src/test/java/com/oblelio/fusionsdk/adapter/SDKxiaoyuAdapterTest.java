/*
 * Drives SDKxiaoyuAdapter on a Robolectric activity and checks two outputs: the told list, filled
 * by the listener each adapter gets, and the lines logged under KLSDK's tag. Each test starts with
 * a fresh adapter built with app id 1001 and onCreate already called. The log is then cleared, so
 * only the test's own calls are compared. The tests fix the order the game relies on: login before
 * pay, so the order can carry a uid, and exit's line before onDestroy's.
 */
package com.oblelio.fusionsdk.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;

import com.mxsdk.KLSDK;
import com.oblelio.fusionsdk.entity.ApiLoginAccount;
import com.oblelio.fusionsdk.entity.FsOrderInfo;
import com.oblelio.fusionsdk.entity.GameRoleInfo;
import com.oblelio.fusionsdk.helper.FsLocalSaveHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SDKxiaoyuAdapterTest {

    /**
     * One entry per listener call, in order, so a test can compare the whole sequence through
     * toString.
     */
    private final List<String> told = new ArrayList<String>();
    /**
     * The account last handed to onLogin, kept so later checks can compare its uid.
     */
    private ApiLoginAccount account;
    private Activity activity;
    private SDKxiaoyuAdapter adapter;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        adapter = newAdapter("1001");
        adapter.onCreate(activity);
        // Clearing here keeps onCreate's own line out of what lifecycleReachesKlsdk compares,
        // which is why its expected log starts at onStart.
        ShadowLog.clear();
    }

    /**
     * Sets the three params the adapter reads and a listener that records into told; the app id is
     * a parameter so one test can pass a non-numeric one.
     */
    private SDKxiaoyuAdapter newAdapter(String appId) {
        SDKxiaoyuAdapter a = new SDKxiaoyuAdapter();
        Map<String, String> params = new HashMap<String, String>();
        params.put("app_id", appId);
        params.put("app_key", "key");
        params.put("channel_tag", "tag7");
        a.setSdkParams(params);
        a.setListener(new FsSdkListener() {
            public void onInit() { told.add("init"); }
            public void onInitFailed(String msg) { told.add("init failed: " + msg); }
            public void onLogin(ApiLoginAccount a) { account = a; told.add("login"); }
            public void onLogout() { told.add("logout"); }
            public void onExit() { told.add("exit"); }
        });
        return a;
    }

    /** What KLSDK was handed, a line a call, the log tag's lines joined. */
    private String klsdkLog() {
        StringBuilder log = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(KLSDK.TAG)) {
            log.append(item.msg).append('\n');
        }
        return log.toString();
    }

    @Test
    public void lifecycleReachesKlsdk() {
        adapter.onStart(activity);
        adapter.onResume(activity);
        adapter.onPause(activity);
        adapter.onStop(activity);
        adapter.onRestart(activity);
        adapter.onNewIntent(new Intent());
        adapter.onActivityResult(activity, 1, 2, null);
        adapter.onConfigurationChanged(new Configuration());
        adapter.onRequestPermissionsResult(3, new String[] {"p"}, new int[] {0});
        adapter.onDestroy(activity);
        // matches covers the whole log, so an extra, missing or reordered call fails; whatever
        // follows onNewIntent is left open with .*.
        assertTrue(klsdkLog().matches("onStart\nonResume\nonPause\nonStop\nonRestart\nonNewIntent .*\n"
                + "onActivityResult 1 2\nonConfigurationChanged\nonRequestPermissionsResult 3 \\[p\\]\nonDestroy\n"));
        assertFalse(adapter.isCheckPrivacy());
        assertTrue(adapter.isShowExitDialog());
    }

    @Test
    public void initTellsTheGame() {
        adapter.initSDK(activity);
        assertEquals("[init]", told.toString());
        // setSdkParams merges, so only app_key becomes empty while app_id stays 1001; the second
        // init must then report failure with that message, after the first success.
        adapter.setSdkParams(Collections.singletonMap("app_key", ""));
        adapter.initSDK(activity);
        assertEquals("[init, init failed: no app key]", told.toString());
    }

    @Test
    public void nonNumericAppIdFailsBeforeKlsdk() {
        try {
            // Parsing the id abc throws out of initSDK itself; the empty log and empty told list
            // show this happens before KLSDK is called or the listener hears anything.
            newAdapter("abc").initSDK(activity);
            fail();
        } catch (NumberFormatException expected) {
        }
        assertEquals("", klsdkLog());
        assertTrue(told.isEmpty());
    }

    @Test
    public void loginKeepsTheAccountAndLogoutClearsIt() {
        adapter.login(activity, "");
        assertEquals("[login]", told.toString());
        String uid = account.getUid();
        // The helper holds the same uid, which shows the adapter reports through BaseAdapter's
        // afterLoginSDK rather than calling the listener directly.
        assertEquals(uid, FsLocalSaveHelper.getInstance().getLoginAccount());
        assertEquals(uid, account.getToken().get("uid"));
        assertEquals(4, account.getToken().size());
        for (String key : new String[] {"token", "time", "sessid"}) {
            assertFalse(key, account.getToken().get(key).isEmpty());
        }

        adapter.logout(activity);
        assertEquals("[login, logout]", told.toString());
        // afterLogoutSDK sets the helper's value back to null before the listener runs.
        assertEquals(null, FsLocalSaveHelper.getInstance().getLoginAccount());
    }

    @Test
    public void payHandsTheOrderOnceAndRefusesTheSameBillNo() {
        // Login comes first so the payment can carry the account's uid.
        adapter.login(activity, "");
        FsOrderInfo order = new FsOrderInfo();
        order.setFsBillNo("bill-1");
        order.setPayMoney(6);
        order.setGoodsName("gems");
        GameRoleInfo role = new GameRoleInfo();
        role.setRoleID("r1");
        // Clears login's lines so the log holds only what the two pay calls produce.
        ShadowLog.clear();

        adapter.pay(activity, order, role, null);
        // Same bill number again: the log must still hold a single payment line, and the refusal
        // shows as a toast instead.
        adapter.pay(activity, order, role, null);
        String log = klsdkLog();
        // The order reaches KLSDK as a map whose agent is the channel_tag param, amount is
        // payMoney 6 and uid is the login uid, and the line ends in unpaid.
        assertTrue(log, log.matches("payment \\{agent=tag7, .*amount=6, .*uid=" + account.getUid() + "} unpaid\n"));
        assertEquals("订单重复,请重新尝试或重启游戏.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void roleInfoSendsOnlyKnownDataTypes() {
        GameRoleInfo role = new GameRoleInfo();
        // Types 1, 2 and 3 give createRole, levelUp and enterServer in that order; type 9 must add
        // no line, since matches covers the whole log.
        for (int type : new int[] {1, 2, 3, 9}) {
            role.setDataType(type);
            adapter.submitGameRoleInfo(activity, role);
        }
        String log = klsdkLog();
        assertTrue(log, log.matches("setExtData \\{scene_Id=createRole, .*\n"
                + "setExtData \\{scene_Id=levelUp, .*\nsetExtData \\{scene_Id=enterServer, .*\n"));
    }

    @Test
    public void exitDestroysKlsdkThenTellsTheGame() {
        adapter.exit(activity);
        // Exit must log KLSDK's exit before its onDestroy and tell the game exactly once.
        assertEquals("exit\nonDestroy\n", klsdkLog());
        assertEquals("[exit]", told.toString());
    }
}
