/*
 * Static wrapper around one GCloudVoiceEngine, fetched after the native library loads at class
 * initialization, exposing room, microphone, speaker, mode and voice-message calls that return the
 * engine's int codes. Message work depends on recordingFile: startRecording, uploading, duration
 * lookups, copying and every "<fileID>.dat" path dereference it, so initRecordingFile must run
 * first. Downloaded and saved messages sit beside the recording in the same voice cache folder.
 * playRecordedFile plays that local file when present, or starts a download otherwise. The
 * callback given to setCallbackNotity is kept here and also handed to the engine.
 */
package com.ralvidor.utils;

import android.content.Context;
import android.util.Log;

import com.gcloudsdk.gcloud.voice.GCloudVoiceEngine;
import com.gcloudsdk.gcloud.voice.IGCloudVoiceNotify;
import com.ralvidor.IRalvidorCallback;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.channels.FileChannel;

public class RalviDorUtil
{
	/**
	 * Mode values for SetMode: initRalviDor and setToRealTime use RealTime, setToSTTMode uses
	 * Translation, and changeRalviDorMode passes any int through.
	 */
	public static final int RealTime = 0;
	public static final int Messages = 1;
	public static final int Translation = 2;
	public static final int RSTT = 3;
	public static final int HighQuality = 4;

	private static GCloudVoiceEngine engine = null;
	/**
	 * Null until initRecordingFile runs; any method that reads its path before then throws
	 * NullPointerException.
	 */
	public static File recordingFile = null;
	/**
	 * Written only by playRecordedFile when playback falls back to a download.
	 */
	public static String playRecordedFileId;
	private static final String TAG = "RalviDorUtil";
    private static IRalvidorCallback _callbackNotify = null;    //语音的回调
	
	private RalviDorUtil() {}
	static {
        System.loadLibrary("RalviDor");
        engine = GCloudVoiceEngine.getInstance();
	}
	
	/**
	 * Returns only Init's result. The mode and both volumes are applied afterwards whatever Init
	 * returned, and their results are dropped.
	 */
	public static int initRalviDor(String roleId, String appID, String appKey)
	{
		engine.SetAppInfo(
				appID,
				appKey, roleId);
        int result=engine.Init();
        
		engine.SetMode(RealTime);
		engine.SetMicVolume(100);
		engine.SetSpeakerVolume(100);
		
        return result;
	}
	
	public static void initRecordingFile(Context context, String fileName) {
		// This voice subfolder of the app cache holds the recording and every "<fileID>.dat" file.
		File cacheDir = new File(context.getCacheDir() + "/voice");
        if (!cacheDir.exists()) {
        	cacheDir.mkdir();
		} else {
			if (cacheDir.isFile()) {
				cacheDir.mkdir();
			}
		}
		recordingFile = new File(cacheDir, fileName);
		
		// Removes any earlier recording with this name, so a new recording starts without a
		// leftover file.
		deleteRecordingFile();
	}
	
	public static int setCallbackNotity(IRalvidorCallback ralvidorCallback)
	{
		// Stored before SetNotify runs and kept even if it fails, so isSetCallbackNotify reflects
		// the last callback passed, not the engine's state.
		_callbackNotify = ralvidorCallback;
		return engine.SetNotify(ralvidorCallback);
	}
	
	public static IGCloudVoiceNotify getCallbackNotity()
	{
		return _callbackNotify;
	}
	
	public static boolean isSetCallbackNotify()
	{
		return _callbackNotify != null;
	}
	
	public static int resume()
	{
		return engine.Resume();
	}
	
	public static int pause()
	{
		return engine.Pause();
	}
	
	public static void changeRalviDorMode(int mode)
	{
		engine.SetMode(mode);
	}
	
	public static int joinTeamRoom(String roomName)
	{
		return engine.JoinTeamRoom(roomName, 6000);
	}
	
	public static int joinNationalRoom(String roomName, String role)
	{
		// role must be a decimal integer string such as "2"; otherwise Integer.parseInt throws
		// NumberFormatException.
		return engine.JoinNationalRoom(roomName, Integer.parseInt(role), 5000);
	}
	
	public static int openMic()
	{
		return engine.OpenMic();
	}
	
	public static int closeMic()
	{
		return engine.CloseMic();
	}
	
	public static int openSpeaker()
	{
		return engine.OpenSpeaker();
	}
	
	public static int closeSpeaker()
	{
		return engine.CloseSpeaker();
	}
	
	public static int quitRoom(String roomName)
	{
		return engine.QuitRoom(roomName, 5000);
	}
	
	public static int poll()
	{
		return engine.Poll();
	}
	
	public static int applyMessageKey(int msTimeout)
	{
		return engine.ApplyMessageKey(msTimeout);
	}
	
	public static int setToSTTMode() {
		return engine.SetMode(Translation);
	}
	
	public static int setToRealTime() {
		return engine.SetMode(RealTime);
	}
	
	/**
	 * @desc 语音转文字
	 */
	public static int speechToText(String fileID) {
		// Passes a 10 * 1000 = 10000 timeout and 0 as the last argument.
		return engine.SpeechToText(fileID, 10 * 1000, 0);
    }
	
	/**
	 * @desc 开始录音：将来把录音的文件存为 recordingFile
	 */
	public static int startRecording() {
		return engine.StartRecording(recordingFile.getAbsolutePath());
	}

	/**
	 * @desc 结束录音
	 */
	public static int stopRecording() {
		return engine.StopRecording();
	}

	/**
	 * @desc 上传录音文件
	 */
	public static int uploadRecordedFile() {
		// Uploads only an existing, non-empty recording; otherwise returns the fixed code 4104
		// without calling the engine.
		if (recordingFile.exists() && recordingFile.length() > 0) {
			return engine.UploadRecordedFile(
					recordingFile.getAbsolutePath(), 10 * 1000);
		}
		return 4104;
	}

	public static int downloadRecordedFile(String fileID) {
		Log.d("RalvidorUtil", "downloadRecordedFile");
		// Target is "<voice folder>/<fileID>.dat"; for example, fileID "abc" gives
		// .../voice/abc.dat, the path isExistVoiceFile and playRecordedFile check.
		return engine.DownloadRecordedFile(fileID, recordingFile.getParent() + 
				"/" + fileID + ".dat", 10 * 1000);
	}
	
	/**
	 * @desc 播放录音文件
	 */
	public static int playRecordedFile(String fileID) {
		// The engine is switched to Translation mode on both branches, before the local-file
		// check.
		setToSTTMode();
		if (!isExistVoiceFile(fileID)) {
			playRecordedFileId = fileID;
			downloadRecordedFile(fileID);
			// -100 tells the caller that a download started instead of playback; nothing here
			// retries playback once the download ends.
			return -100;
		} else {
			return engine.PlayRecordedFile(recordingFile.getParent() + "/" + fileID + ".dat");
		}
	}

	public static int stopPlayFile() {
		return engine.StopPlayFile();
	}

	/**
	 * @desc 获取播放文件的时长
	 */
	public static int getVoiceLength(String fileID) {
		Integer nRateSize = new Integer(12);
		Float fLen = new Float(0.1f);
		engine.GetFileParam(recordingFile.getParent() + "/" + fileID + ".dat", nRateSize, fLen);
		// intValue truncates the float length toward zero, dropping any fraction.
		return fLen.intValue();
	}

	/**
	 * @desc 获取当前录音文件的时长
	 */
	public static int getCurrVoiceLength() {
		Integer nRateSize = new Integer(12);
		Float fLen = new Float(0.1f);
		engine.GetFileParam(recordingFile.getAbsolutePath(), nRateSize, fLen);
		return fLen.intValue();
	}
	
	/**
	 * @desc 修改语音角色
	 */
	public static int changeRole(int roleID) {
		return engine.ChangeRole(roleID);
	}
	
	/**
	 * @desc 打印日志
	 */
	public static void jLog(String tag, String text) {
		Log.d(tag, text);
	}
	
	/**
     * @desc 删除录音文件
     */
	public static void deleteRecordingFile() {
		// Exceptions from the check or delete are swallowed, and delete's boolean result is
		// ignored.
		try {
			if (recordingFile.exists()) {
				recordingFile.delete();
			}
		} catch (Exception e) {
		}
	}
	
	/**
     * @desc 拷贝语音文件
     */
    @SuppressWarnings("resource")
	public static void saveVoiceFile(String fileName){
        FileChannel inc = null,outc = null;  
        FileInputStream inStream = null;  
        FileOutputStream outStream = null; 
        try {
        	// Copies the recording to "<fileName>.dat", so isExistVoiceFile(fileName) is true and
        	// playback skips the download. Errors are printed and swallowed; a partial copy is deleted.
        	File outFile = new File(recordingFile.getParent() + "/" + fileName + ".dat");
            inStream = new FileInputStream(recordingFile);  
            inc = inStream.getChannel();  
            outStream = new FileOutputStream(outFile);  
            outc = outStream.getChannel();  
            // Copies inc.size() bytes into the output starting at position 0, in one transferFrom
            // call.
            outc.transferFrom(inc, 0, inc.size()); 
            
        } catch (Exception e) {
            e.printStackTrace();
            // outStream is non-null only after the output file was opened, so only then can there
            // be a file to delete.
            if (outStream != null) {
            	new File(recordingFile.getParent() + "/" + fileName + ".dat").delete();
            }
        } finally {
            // Channels close before their streams; an exception while closing is swallowed and
            // skips the closes after it.
            try {
            	if (inc != null) {
            		inc.close();
					
				}
            	if (inStream != null) {
            		inStream.close();
				}
            	if (outc != null) {
            		outc.close();
				}
            	if (outStream != null) {
            		outStream.close();
				}
               
            } catch (Exception e) {
            }
        }

    }
    
    /**
     * @desc 检测当前是否有本地语音文件
     */
    public static boolean isExistVoiceFile(String fileID) {
    	// Checks existence only, so an empty or partly written .dat counts as present.
    	return new File(recordingFile.getParent() + "/" + fileID + ".dat").exists();
    }

    /**
	 * @desc 获取当前麦克风音量强度
	 */
	public static int GetMicLevel() {
		return engine.GetMicLevel();
	}

	/**
	 * @desc 设置麦克风音量
	 */
	public static int SetMicVolume(int nVolume) {
		// Passes nVolume unchanged; initRalviDor sets 100 for both microphone and speaker.
		return engine.SetMicVolume(nVolume);
	}

	/**
	 * @desc 获取当前语音音量强度
	 */
	public static int GetSpeakerLevel() {
		return engine.GetSpeakerLevel();
	}

	/**
	 * @desc 设置语音音量
	 */
	public static int SetSpeakerVolume(int nVolume) {
		return engine.SetSpeakerVolume(nVolume);
	}
}
