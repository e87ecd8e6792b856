/*
 * Checks the static voice bridge RalviDorUtil: integer results, 0 for success, and callback
 * answers that arrive only when poll is called. setUp initialises with app info, installs the
 * callback and names the recording file rec.amr, so each test starts ready to record.
 * recordAndUpload is the shared path: record a little over a second, upload, poll once, and return
 * the file id the upload callback delivered.
 */
package com.ralvidor.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.ralvidor.IRalvidorCallback;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RalviDorUtilTest {

    /**
     * onUploadFile adds the bare file id while the others add a prefix, so results.get(0) after an
     * upload is the id.
     */
    private final List<String> results = new ArrayList<String>();
    private final IRalvidorCallback callback = new IRalvidorCallback() {
        public void notRecordPermission() { }
        public void onUploadFile(int code, String filePath, String fileID) { results.add(fileID); }
        public void onDownloadFile(int code, String filePath, String fileID) { results.add("downloaded " + fileID); }
        public void onSpeechToText(int code, String fileID, String result) { results.add("text [" + result + "]"); }
    };

    @Before
    public void setUp() {
        assertEquals(0, RalviDorUtil.initRalviDor("1234", "app", "key"));
        RalviDorUtil.setCallbackNotity(callback);
        RalviDorUtil.initRecordingFile(RuntimeEnvironment.getApplication(), "rec.amr");
    }

    private String recordAndUpload() throws InterruptedException {
        assertEquals(0, RalviDorUtil.startRecording());
        // A little over a second, so the recorded length reads as 1 below.
        Thread.sleep(1100);
        assertEquals(0, RalviDorUtil.stopRecording());
        assertEquals(1, RalviDorUtil.getCurrVoiceLength());
        assertEquals(0, RalviDorUtil.uploadRecordedFile());
        // The upload callback fires only here; without this poll, results stays empty and the next
        // assertion fails.
        RalviDorUtil.poll();
        assertEquals(1, results.size());
        return results.get(0);
    }

    @Test
    public void callbackIsKeptAndCleared() {
        assertSame(callback, RalviDorUtil.getCallbackNotity());
        assertTrue(RalviDorUtil.isSetCallbackNotify());
        RalviDorUtil.setCallbackNotity(null);
        assertFalse(RalviDorUtil.isSetCallbackNotify());
    }

    @Test
    public void realTimeRoomNeedsRealTimeMode() {
        assertEquals(0, RalviDorUtil.joinTeamRoom("team"));
        assertEquals(0, RalviDorUtil.openMic());
        assertEquals(0, RalviDorUtil.openSpeaker());
        assertEquals(0, RalviDorUtil.closeMic());
        assertEquals(0, RalviDorUtil.quitRoom("team"));
        // With the only room quit, opening the mic is refused.
        assertNotEquals(0, RalviDorUtil.openMic());

        // In speech-to-text mode joining a room is refused; back in real-time mode the same join
        // succeeds.
        RalviDorUtil.setToSTTMode();
        assertNotEquals(0, RalviDorUtil.joinNationalRoom("nation", "1"));
        RalviDorUtil.setToRealTime();
        assertEquals(0, RalviDorUtil.joinNationalRoom("nation", "1"));
        assertEquals(0, RalviDorUtil.changeRole(2));
        assertEquals(0, RalviDorUtil.quitRoom("nation"));
    }

    @Test(expected = NumberFormatException.class)
    public void nationalRoomRoleMustBeDecimal() {
        // The role string is parsed as a decimal number, so a word throws NumberFormatException
        // instead of returning a code.
        RalviDorUtil.joinNationalRoom("nation", "anchor");
    }

    @Test
    public void missingOrEmptyRecordingIsNotUploaded() throws Exception {
        // Upload returns 4104 both when rec.amr does not exist and when it exists but is empty.
        assertEquals(4104, RalviDorUtil.uploadRecordedFile());
        // recordingFile is a field the test reaches directly; createNewFile makes it exist with no
        // bytes.
        assertTrue(RalviDorUtil.recordingFile.createNewFile());
        assertEquals(4104, RalviDorUtil.uploadRecordedFile());
    }

    @Test
    public void uploadedFileIsDownloadedOnFirstPlayThenPlayed() throws Exception {
        String fileID = recordAndUpload();
        assertFalse(RalviDorUtil.isExistVoiceFile(fileID));
        // The first play of an id not on disk returns -100 and keeps the id in playRecordedFileId;
        // the poll after it delivers a download callback for that id.
        assertEquals(-100, RalviDorUtil.playRecordedFile(fileID));
        assertEquals(fileID, RalviDorUtil.playRecordedFileId);
        RalviDorUtil.poll();
        assertEquals("downloaded " + fileID, results.get(1));
        assertTrue(RalviDorUtil.isExistVoiceFile(fileID));
        assertEquals(1, RalviDorUtil.getVoiceLength(fileID));
        // Once the file is on disk, the same call plays it and returns 0.
        assertEquals(0, RalviDorUtil.playRecordedFile(fileID));
        assertEquals(0, RalviDorUtil.stopPlayFile());

        // saveVoiceFile makes a file under the name mine that isExistVoiceFile then finds.
        RalviDorUtil.saveVoiceFile("mine");
        assertTrue(RalviDorUtil.isExistVoiceFile("mine"));
    }

    @Test
    public void speechToTextReachesTheCallbackOnPoll() throws Exception {
        String fileID = recordAndUpload();
        // Refused in the default real-time mode; after setToSTTMode it is accepted, and the text,
        // empty here, arrives at the next poll.
        assertNotEquals(0, RalviDorUtil.speechToText(fileID));
        RalviDorUtil.setToSTTMode();
        assertEquals(0, RalviDorUtil.speechToText(fileID));
        RalviDorUtil.poll();
        assertEquals("text []", results.get(1));
    }
}
