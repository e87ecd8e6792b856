/*
 * Stand-in for the voice-message SDK com.privoria (microphone, speaker, cloud speech service and
 * file transfer), which no registry serves. Voice files live in the registered Application's cache
 * dir, one per id. There is no microphone: a recording is silence (16 kHz, 16-bit mono PCM) for
 * the time between start and stop, so speech to text finds no words. Files go to and come from
 * the game's file server over HTTP.
 */
package com.privoria;

import android.app.Application;
import android.text.TextUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class PrivoRiaManager {

    public static final int SUCCESS = 0;
    public static final int ERROR_NOT_INIT = -1;
    public static final int ERROR_PARAM = -2;
    public static final int ERROR_STATE = -3;
    public static final int ERROR_FILE = -4;
    public static final int ERROR_NETWORK = -5;

    private static final int BYTES_PER_SECOND = 16000 * 2;
    private static final PrivoRiaManager instance = new PrivoRiaManager();

    private Application application;
    private IPrivoRiaCallback callback;
    private String recordingID;
    private long recordingStart;
    private boolean playing;

    public static PrivoRiaManager getInstance() {
        return instance;
    }

    public int init(Application app, String appID, String apiKey, String secretKey) {
        if (app == null) {
            return ERROR_NOT_INIT;
        }
        if (TextUtils.isEmpty(appID) || TextUtils.isEmpty(apiKey) || TextUtils.isEmpty(secretKey)) {
            return ERROR_PARAM;
        }
        application = app;
        return SUCCESS;
    }

    public void setCallback(IPrivoRiaCallback callback) {
        this.callback = callback;
    }

    public IPrivoRiaCallback getCallback() {
        return callback;
    }

    public int startRecord(String voiceFileID) {
        if (application == null) {
            return ERROR_NOT_INIT;
        }
        if (TextUtils.isEmpty(voiceFileID)) {
            return ERROR_PARAM;
        }
        if (recordingID != null) {
            return ERROR_STATE;
        }
        recordingID = voiceFileID;
        recordingStart = System.currentTimeMillis();
        return SUCCESS;
    }

    public int stopRecord() {
        if (recordingID == null) {
            return ERROR_STATE;
        }
        long ms = Math.max(1, System.currentTimeMillis() - recordingStart);
        File file = voiceFile(recordingID);
        recordingID = null;
        try {
            Files.write(file.toPath(), new byte[(int) (ms * BYTES_PER_SECOND / 1000) & ~1]);
            return SUCCESS;
        } catch (IOException e) {
            return ERROR_FILE;
        }
    }

    public int playVoice(String voiceFileID) {
        int ret = check(voiceFileID);
        playing = ret == SUCCESS;
        return ret;
    }

    public int stopPlayVoice() {
        boolean was = playing;
        playing = false;
        return was ? SUCCESS : ERROR_STATE;
    }

    public int speechToText(String voiceFileID) {
        int ret = check(voiceFileID);
        if (ret == SUCCESS && callback != null) {
            callback.onSpeechToText(SUCCESS, voiceFileID, "");
        }
        return ret;
    }

    /** POSTs the file's bytes to the URL; 0 for an HTTP 2xx answer. */
    public int uploadVoiceFile(String uploadURL, String fileID) {
        int ret = check(fileID);
        if (ret != SUCCESS) {
            return ret;
        }
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(uploadURL).openConnection();
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/octet-stream");
            try (OutputStream out = conn.getOutputStream()) {
                Files.copy(voiceFile(fileID).toPath(), out);
            }
            return conn.getResponseCode() / 100 == 2 ? SUCCESS : ERROR_NETWORK;
        } catch (IOException e) {
            return ERROR_NETWORK;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    /** GETs the URL into the id's file and reports the end through the callback. */
    public void downloadVoiceFile(String downloadURL, String fileID) {
        int ret = application == null ? ERROR_NOT_INIT : download(downloadURL, voiceFile(fileID));
        if (callback != null) {
            callback.onDownloadVoiceFile(ret, fileID);
        }
    }

    private static int download(String downloadURL, File file) {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(downloadURL).openConnection();
            if (conn.getResponseCode() / 100 != 2) {
                return ERROR_NETWORK;
            }
            try (InputStream in = conn.getInputStream()) {
                Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
            }
            return SUCCESS;
        } catch (IOException e) {
            return ERROR_NETWORK;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    private int check(String voiceFileID) {
        if (application == null) {
            return ERROR_NOT_INIT;
        }
        return voiceFile(voiceFileID).isFile() ? SUCCESS : ERROR_FILE;
    }

    private File voiceFile(String voiceFileID) {
        return new File(application.getCacheDir(), voiceFileID);
    }
}
