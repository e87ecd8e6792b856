/*
 * Stand-in for the voice engine com.gcloudsdk.gcloud.voice, its voice server, microphone and
 * speaker, which no registry serves. There is no microphone: a recording is silence (16 kHz,
 * 16-bit mono PCM) for the time between start and stop. The voice server is a map of file ids
 * to bytes kept in this process. Results that finish later are handed to the notify on Poll.
 */
package com.gcloudsdk.gcloud.voice;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.UUID;
import java.util.function.Consumer;

public class GCloudVoiceEngine {

    public static final int SUCCESS = 0;
    public static final int ERROR_PARAM = 1;
    public static final int ERROR_STATE = 2;
    public static final int ERROR_FILE = 3;

    private static final int MODE_REALTIME = 0;
    private static final int MODE_TRANSLATION = 2;
    private static final int BYTES_PER_SECOND = 16000 * 2;

    private static final GCloudVoiceEngine instance = new GCloudVoiceEngine();

    private String appID;
    private boolean initialized;
    private boolean paused;
    private int mode = MODE_REALTIME;
    private final Set<String> rooms = new HashSet<String>();
    private String nationalRoom;
    private String recordingPath;
    private long recordingStart;
    private boolean playing;
    private IGCloudVoiceNotify notify;
    private final Map<String, byte[]> server = new HashMap<String, byte[]>();
    private final Queue<Consumer<IGCloudVoiceNotify>> finished = new ArrayDeque<Consumer<IGCloudVoiceNotify>>();

    public static GCloudVoiceEngine getInstance() {
        return instance;
    }

    /**
     * Here appKey and openID are only checked for emptiness and then dropped, unlike the real
     * engine, which uses the app info to sign in to its voice service.
     */
    public int SetAppInfo(String appID, String appKey, String openID) {
        if (isEmpty(appID) || isEmpty(appKey) || isEmpty(openID)) {
            return ERROR_PARAM;
        }
        this.appID = appID;
        return SUCCESS;
    }

    public int Init() {
        if (appID == null) {
            return ERROR_STATE;
        }
        initialized = true;
        return SUCCESS;
    }

    public int SetMode(int mode) {
        if (mode < 0 || mode > 4) {
            return ERROR_PARAM;
        }
        this.mode = mode;
        return SUCCESS;
    }

    /**
     * Only the range is checked and the volume is never stored, unlike the real engine, which
     * changes the microphone's volume.
     */
    public int SetMicVolume(int volume) {
        return volume < 0 || volume > 100 ? ERROR_PARAM : SUCCESS;
    }

    public int SetSpeakerVolume(int volume) {
        return volume < 0 || volume > 100 ? ERROR_PARAM : SUCCESS;
    }

    public int SetNotify(IGCloudVoiceNotify notify) {
        this.notify = notify;
        return SUCCESS;
    }

    public int Pause() {
        paused = initialized;
        return initialized ? SUCCESS : ERROR_STATE;
    }

    public int Resume() {
        paused = false;
        return initialized ? SUCCESS : ERROR_STATE;
    }

    /** Rooms are for real-time voice: the engine must be in RealTime mode. */
    public int JoinTeamRoom(String roomName, int msTimeout) {
        if (!initialized || mode != MODE_REALTIME) {
            return ERROR_STATE;
        }
        if (isEmpty(roomName)) {
            return ERROR_PARAM;
        }
        rooms.add(roomName);
        return SUCCESS;
    }

    public int JoinNationalRoom(String roomName, int role, int msTimeout) {
        int ret = JoinTeamRoom(roomName, msTimeout);
        if (ret == SUCCESS) {
            nationalRoom = roomName;
        }
        return ret;
    }

    public int ChangeRole(int role) {
        return nationalRoom == null ? ERROR_STATE : SUCCESS;
    }

    public int QuitRoom(String roomName, int msTimeout) {
        if (!rooms.remove(roomName)) {
            return ERROR_PARAM;
        }
        if (roomName.equals(nationalRoom)) {
            nationalRoom = null;
        }
        return SUCCESS;
    }

    public int OpenMic() {
        return rooms.isEmpty() ? ERROR_STATE : SUCCESS;
    }

    public int CloseMic() {
        return SUCCESS;
    }

    public int OpenSpeaker() {
        return rooms.isEmpty() ? ERROR_STATE : SUCCESS;
    }

    public int CloseSpeaker() {
        return SUCCESS;
    }

    /** The room is silent, so an open microphone or speaker hears nothing. */
    public int GetMicLevel() {
        return 0;
    }

    public int GetSpeakerLevel() {
        return 0;
    }

    /** Hands the notify the results that have finished; none while paused or with no notify. */
    public int Poll() {
        while (!paused && notify != null && !finished.isEmpty()) {
            finished.poll().accept(notify);
        }
        return SUCCESS;
    }

    /**
     * No key is fetched here, so success depends only on Init; the real engine requests the key
     * from its server and reports the outcome through the notify.
     */
    public int ApplyMessageKey(int msTimeout) {
        return initialized ? SUCCESS : ERROR_STATE;
    }

    public int StartRecording(String filePath) {
        if (!initialized || recordingPath != null) {
            return ERROR_STATE;
        }
        if (isEmpty(filePath)) {
            return ERROR_PARAM;
        }
        recordingPath = filePath;
        recordingStart = System.currentTimeMillis();
        return SUCCESS;
    }

    public int StopRecording() {
        if (recordingPath == null) {
            return ERROR_STATE;
        }
        long ms = Math.max(1, System.currentTimeMillis() - recordingStart);
        int ret = write(recordingPath, new byte[(int) (ms * BYTES_PER_SECOND / 1000) & ~1]);
        recordingPath = null;
        return ret;
    }

    /** The voice server keeps the file's bytes under a new id, handed on at Poll. */
    public int UploadRecordedFile(String filePath, int msTimeout) {
        if (!initialized) {
            return ERROR_STATE;
        }
        byte[] data = read(filePath);
        if (data == null) {
            return ERROR_FILE;
        }
        String fileID = UUID.randomUUID().toString().replace("-", "");
        server.put(fileID, data);
        finished.add(n -> n.onUploadFile(SUCCESS, filePath, fileID));
        return SUCCESS;
    }

    public int DownloadRecordedFile(String fileID, String downloadFilePath, int msTimeout) {
        byte[] data = server.get(fileID);
        if (data == null) {
            return ERROR_PARAM;
        }
        int ret = write(downloadFilePath, data);
        finished.add(n -> n.onDownloadFile(ret, downloadFilePath, fileID));
        return ret;
    }

    public int PlayRecordedFile(String downFilePath) {
        playing = read(downFilePath) != null;
        return playing ? SUCCESS : ERROR_FILE;
    }

    public int StopPlayFile() {
        boolean was = playing;
        playing = false;
        return was ? SUCCESS : ERROR_STATE;
    }

    /** Speech to text needs Translation mode; silence holds no words, so the text is empty. */
    public int SpeechToText(String fileID, int msTimeout, int language) {
        if (mode != MODE_TRANSLATION) {
            return ERROR_STATE;
        }
        if (!server.containsKey(fileID)) {
            return ERROR_PARAM;
        }
        finished.add(n -> n.onSpeechToText(SUCCESS, fileID, ""));
        return SUCCESS;
    }

    /** Writes the size and the seconds into the objects handed in, as the native engine does. */
    public int GetFileParam(String filePath, Integer bytes, Float seconds) {
        File file = new File(filePath);
        if (!file.isFile()) {
            return ERROR_FILE;
        }
        try {
            setValue(Integer.class, bytes, (int) file.length());
            setValue(Float.class, seconds, (float) file.length() / BYTES_PER_SECOND);
        } catch (ReflectiveOperationException e) {
            return ERROR_STATE;
        }
        return SUCCESS;
    }

    private static void setValue(Class<?> type, Object target, Object value) throws ReflectiveOperationException {
        Field field = type.getDeclaredField("value");
        field.setAccessible(true);
        field.set(target, value);
    }

    private static byte[] read(String path) {
        try {
            byte[] data = Files.readAllBytes(new File(path).toPath());
            return data.length > 0 ? data : null;
        } catch (IOException e) {
            return null;
        }
    }

    private static int write(String path, byte[] data) {
        try {
            Files.write(new File(path).toPath(), data);
            return SUCCESS;
        } catch (IOException e) {
            return ERROR_FILE;
        }
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }
}
