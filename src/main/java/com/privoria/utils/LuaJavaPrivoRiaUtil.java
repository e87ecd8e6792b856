/*
 * Static facade that forwards voice recording, playback, speech-to-text, upload, download and
 * callback calls to one PrivoRiaManager, returning the manager's int results unchanged. Class
 * initialization builds the private instance, whose constructor stores
 * PrivoRiaManager.getInstance(). init must run before registerPrivoRiaManager, or the manager's
 * init receives a null Application.
 */
package com.privoria.utils;

import android.app.Application;

import com.privoria.PrivoRiaManager;
import com.privoria.IPrivoRiaCallback;

public class LuaJavaPrivoRiaUtil {
    /**
     * Created during class initialization; its constructor fills the static mPrivoRiaManager that
     * every static method below uses.
     */
    private static final LuaJavaPrivoRiaUtil mInstance = new LuaJavaPrivoRiaUtil();
    // No initializer: the constructor above assigns it during class initialization
    private static PrivoRiaManager mPrivoRiaManager;
    /**
     * Stays null until init is called; registerPrivoRiaManager passes whatever it holds at that
     * moment.
     */
    private static Application mApplication = null;

    private LuaJavaPrivoRiaUtil()
    {
        mPrivoRiaManager = PrivoRiaManager.getInstance();
    }

    public static void init(Application app)
    {
        mApplication = app;
    }

    public static int registerPrivoRiaManager(String APP_ID, String API_KEY, String SECRET_KEY)
    {
        return mPrivoRiaManager.init(mApplication, APP_ID, API_KEY, SECRET_KEY);
    }

    public static int startRecord(String voiceFileID) {
        return mPrivoRiaManager.startRecord(voiceFileID);
    }

    public static int stopRecord() {
        return mPrivoRiaManager.stopRecord();
    }

    public static int playVoice(String voiceFileID) {
        return mPrivoRiaManager.playVoice(voiceFileID);
    }

    public static int stopPlayVoice() {
        return mPrivoRiaManager.stopPlayVoice();
    }

    public static int speechToText(String voiceFileID) {
        return mPrivoRiaManager.speechToText(voiceFileID);
    }

    public static void setCallback(IPrivoRiaCallback callback) {
        mPrivoRiaManager.setCallback(callback);
    }

    /**
     * Reports only whether the manager's getCallback() currently returns something non-null.
     */
    public static boolean isSetCallback() {
        return mPrivoRiaManager.getCallback() != null;
    }

    public static int uploadVoiceFile(String uploadURL, String fileID) {
        return mPrivoRiaManager.uploadVoiceFile(uploadURL, fileID);
    }

    /**
     * Unlike uploadVoiceFile, this returns nothing, so no result code from the manager reaches the
     * caller.
     */
    public static void downloadVoiceFile(String downloadURL, String fileID) {
        mPrivoRiaManager.downloadVoiceFile(downloadURL, fileID);
    }
}
