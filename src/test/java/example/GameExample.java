/*
 * Runs the three entry points end to end in one test and prints each call with its result instead
 * of asserting, so the output reads as a walk-through. During the adapter section ShadowLog is
 * copied to standard output, so KLSDK's lines appear between the listener lines; this stops before
 * the voice sections. The RalviDorUtil section keeps the upload callback's file id in uploadedID,
 * because later calls need it and that callback runs only inside poll. The LuaJavaPrivoRiaUtil
 * section uploads to and downloads from a LoopbackFileServer on a free local port.
 */
package example;

import android.app.Activity;

import com.oblelio.fusionsdk.adapter.FsSdkListener;
import com.oblelio.fusionsdk.adapter.SDKxiaoyuAdapter;
import com.oblelio.fusionsdk.entity.ApiLoginAccount;
import com.oblelio.fusionsdk.entity.FsOrderInfo;
import com.oblelio.fusionsdk.entity.GameRoleInfo;
import com.privoria.IPrivoRiaCallback;
import com.privoria.utils.LuaJavaPrivoRiaUtil;
import com.ralvidor.IRalvidorCallback;
import com.ralvidor.utils.RalviDorUtil;
import com.sun.net.httpserver.HttpServer;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * Plays the game's part: the adapter through its params and listener, and the two voice bridges
 * as the game's Lua calls them. Run by name only: mvn -B -q test -Dtest=GameExample
 */
@RunWith(RobolectricTestRunner.class)
public class GameExample {

    /**
     * Set by the upload callback during poll and read right after, so it is null until that poll
     * has run.
     */
    private String uploadedID;

    /**
     * Prints one line as call -> result, the format every step uses.
     */
    private static void show(String call, Object result) {
        System.out.println(call + " -> " + result);
    }

    @Test
    public void playTheGame() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Sends Robolectric's log to standard output so KLSDK's lines show; set back to null at
        // the end of the adapter section.
        ShadowLog.stream = System.out;

        System.out.println("== SDKxiaoyuAdapter ==");
        SDKxiaoyuAdapter adapter = new SDKxiaoyuAdapter();
        Map<String, String> params = new HashMap<String, String>();
        params.put("app_id", "1001");
        params.put("app_key", "demo-key");
        params.put("channel_tag", "demo-channel");
        adapter.setSdkParams(params);
        adapter.setListener(new FsSdkListener() {
            public void onInit() { show("game told", "init"); }
            public void onInitFailed(String msg) { show("game told", "init failed " + msg); }
            public void onLogin(ApiLoginAccount account) { show("game told", "login " + account.getUid() + " " + account.getToken()); }
            public void onLogout() { show("game told", "logout"); }
            public void onExit() { show("game told", "exit"); }
        });
        // onCreate before initSDK, the order the adapter test also sets up.
        adapter.onCreate(activity);
        adapter.initSDK(activity);
        adapter.login(activity, "");
        GameRoleInfo role = new GameRoleInfo();
        // Data type 3, which the adapter test shows is sent as enterServer.
        role.setDataType(3);
        role.setRoleID("r1");
        role.setRoleName("Hero");
        role.setRoleLevel(10);
        role.setServerID(1);
        role.setServerName("S1");
        adapter.submitGameRoleInfo(activity, role);
        FsOrderInfo order = new FsOrderInfo();
        order.setFsBillNo("bill-1");
        order.setPayMoney(6);
        order.setGoodsName("60 gems");
        adapter.pay(activity, order, role, null);
        // The same bill number again is refused with a toast, and the next line prints that toast.
        adapter.pay(activity, order, role, null);
        show("pay again, toast", ShadowToast.getTextOfLatestToast());
        adapter.logout(activity);
        adapter.exit(activity);
        ShadowLog.stream = null;

        System.out.println("== RalviDorUtil ==");
        // Each return value is printed as is, so a non-zero value shows a refusal.
        show("initRalviDor", RalviDorUtil.initRalviDor("1234", "demo-app", "demo-key"));
        show("setCallbackNotity", RalviDorUtil.setCallbackNotity(new IRalvidorCallback() {
            public void notRecordPermission() { show("callback", "no record permission"); }
            public void onUploadFile(int code, String filePath, String fileID) { uploadedID = fileID; show("callback upload", code + " " + fileID); }
            public void onDownloadFile(int code, String filePath, String fileID) { show("callback download", code + " " + fileID); }
            public void onSpeechToText(int code, String fileID, String result) { show("callback text", code + " [" + result + "]"); }
        }));
        show("joinTeamRoom", RalviDorUtil.joinTeamRoom("team1"));
        show("openMic", RalviDorUtil.openMic());
        show("closeMic", RalviDorUtil.closeMic());
        show("quitRoom", RalviDorUtil.quitRoom("team1"));
        // The recording file must be named before startRecording; the activity supplies the
        // context here.
        RalviDorUtil.initRecordingFile(activity, "record.dat");
        show("startRecording", RalviDorUtil.startRecording());
        // Waits 1.5 s between start and stop so the recording has a length to report.
        Thread.sleep(1500);
        show("stopRecording", RalviDorUtil.stopRecording());
        show("getCurrVoiceLength", RalviDorUtil.getCurrVoiceLength());
        show("uploadRecordedFile", RalviDorUtil.uploadRecordedFile());
        show("poll", RalviDorUtil.poll());
        String fileID = uploadedID;
        // As the bridge test shows, the first play of an id not yet on disk returns non-zero; the
        // poll after it delivers the download, and the second play finds the file.
        show("playRecordedFile", RalviDorUtil.playRecordedFile(fileID));
        show("poll", RalviDorUtil.poll());
        show("playRecordedFile", RalviDorUtil.playRecordedFile(fileID));
        // No setToSTTMode comes before this call, and the bridge test shows speechToText refused
        // without it.
        show("speechToText", RalviDorUtil.speechToText(fileID));
        show("poll", RalviDorUtil.poll());

        System.out.println("== LuaJavaPrivoRiaUtil ==");
        // init with the Application must come before registering, as the bridge test requires.
        LuaJavaPrivoRiaUtil.init(activity.getApplication());
        show("registerPrivoRiaManager", LuaJavaPrivoRiaUtil.registerPrivoRiaManager("demo-id", "demo-api", "demo-secret"));
        LuaJavaPrivoRiaUtil.setCallback(new IPrivoRiaCallback() {
            public void onSpeechToText(int code, String voiceFileID, String text) { show("callback text", code + " [" + text + "]"); }
            public void onDownloadVoiceFile(int code, String voiceFileID) { show("callback download", code + " " + voiceFileID); }
        });
        show("startRecord", LuaJavaPrivoRiaUtil.startRecord("msg1"));
        Thread.sleep(500);
        show("stopRecord", LuaJavaPrivoRiaUtil.stopRecord());
        show("playVoice", LuaJavaPrivoRiaUtil.playVoice("msg1"));
        // A fresh empty map; the server holds the upload there only for the download that follows.
        HttpServer server = LoopbackFileServer.start(new HashMap<String, byte[]>());
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/voice/msg1";
        show("uploadVoiceFile " + url, LuaJavaPrivoRiaUtil.uploadVoiceFile(url, "msg1"));
        LuaJavaPrivoRiaUtil.downloadVoiceFile(url, "msg1-copy");
        // Stopped once the download is done; speechToText then names the downloaded copy's id.
        server.stop(0);
        show("speechToText", LuaJavaPrivoRiaUtil.speechToText("msg1-copy"));
    }
}
