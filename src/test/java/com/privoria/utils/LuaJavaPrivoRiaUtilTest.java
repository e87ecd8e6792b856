/*
 * Checks the static voice bridge LuaJavaPrivoRiaUtil the way Lua calls it: integer results, 0 for
 * success, and answers that come back through an IPrivoRiaCallback. setUp must run init with the
 * Application before registerPrivoRiaManager, which must return 0, and then installs a callback
 * that writes each answer into results. Recordings are files named by their id in the app's cache
 * directory, which is how the tests check their size and contents.
 */
package com.privoria.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.privoria.IPrivoRiaCallback;
import com.sun.net.httpserver.HttpServer;

import example.LoopbackFileServer;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LuaJavaPrivoRiaUtilTest {

    /**
     * Callback answers as text, in arrival order, compared whole through toString.
     */
    private final List<String> results = new ArrayList<String>();
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        LuaJavaPrivoRiaUtil.init(app);
        assertEquals(0, LuaJavaPrivoRiaUtil.registerPrivoRiaManager("id", "api", "secret"));
        LuaJavaPrivoRiaUtil.setCallback(new IPrivoRiaCallback() {
            public void onSpeechToText(int code, String voiceFileID, String text) { results.add(code + " text [" + text + "]"); }
            public void onDownloadVoiceFile(int code, String voiceFileID) { results.add(code + " downloaded " + voiceFileID); }
        });
    }

    private void record(String id) {
        assertEquals(0, LuaJavaPrivoRiaUtil.startRecord(id));
        assertEquals(0, LuaJavaPrivoRiaUtil.stopRecord());
    }

    @Test
    public void registeringNeedsTheApplicationFirst() {
        // A null application makes registration fail, and so does an empty secret even once init
        // has the application again.
        LuaJavaPrivoRiaUtil.init(null);
        assertNotEquals(0, LuaJavaPrivoRiaUtil.registerPrivoRiaManager("id", "api", "secret"));
        LuaJavaPrivoRiaUtil.init(app);
        assertNotEquals(0, LuaJavaPrivoRiaUtil.registerPrivoRiaManager("id", "api", ""));
    }

    @Test
    public void callbackFollowsSetCallback() {
        assertTrue(LuaJavaPrivoRiaUtil.isSetCallback());
        LuaJavaPrivoRiaUtil.setCallback(null);
        assertFalse(LuaJavaPrivoRiaUtil.isSetCallback());
    }

    @Test
    public void recordedVoicePlaysAndUnknownIsRefused() {
        record("v1");
        // Recording between start and stop leaves a non-empty file named v1 in the cache
        // directory.
        assertTrue(new File(app.getCacheDir(), "v1").length() > 0);
        assertEquals(0, LuaJavaPrivoRiaUtil.playVoice("v1"));
        assertEquals(0, LuaJavaPrivoRiaUtil.stopPlayVoice());
        // An id never recorded cannot be played, and stopping when no recording runs returns
        // non-zero.
        assertNotEquals(0, LuaJavaPrivoRiaUtil.playVoice("nobody"));
        assertNotEquals(0, LuaJavaPrivoRiaUtil.stopRecord());
    }

    @Test
    public void speechToTextAnswersThroughTheCallback() {
        record("v2");
        assertEquals(0, LuaJavaPrivoRiaUtil.speechToText("v2"));
        assertNotEquals(0, LuaJavaPrivoRiaUtil.speechToText("nobody"));
        // Only the accepted call answers, with code 0 and empty text; the refused one adds nothing
        // to results.
        assertEquals("[0 text []]", results.toString());
    }

    @Test
    public void voiceFileGoesToTheServerAndComesBack() throws Exception {
        // LoopbackFileServer fills this map from the upload, so the test can compare the bytes
        // that arrived with the file on disk.
        Map<String, byte[]> stored = new HashMap<String, byte[]>();
        HttpServer server = LoopbackFileServer.start(stored);
        try {
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/voice/";
            record("v3");
            assertEquals(0, LuaJavaPrivoRiaUtil.uploadVoiceFile(url + "a", "v3"));
            byte[] sent = Files.readAllBytes(new File(app.getCacheDir(), "v3").toPath());
            // The server keys the body by URL path, here /voice/a.
            assertArrayEquals(sent, stored.get("/voice/a"));

            // The download's outcome is read from the callback, and the file v4 must be byte for
            // byte the recording v3.
            LuaJavaPrivoRiaUtil.downloadVoiceFile(url + "a", "v4");
            assertArrayEquals(sent, Files.readAllBytes(new File(app.getCacheDir(), "v4").toPath()));
            LuaJavaPrivoRiaUtil.downloadVoiceFile(url + "missing", "v5");
            // The server answers 404 for the path missing; the callback then reports -5 for v5,
            // after 0 for v4.
            assertEquals("[0 downloaded v4, -5 downloaded v5]", results.toString());
        } finally {
            // Stopped in finally so a failed assertion does not leave the port bound.
            server.stop(0);
        }
    }
}
