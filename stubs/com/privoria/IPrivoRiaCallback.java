/* Stand-in for the voice-message SDK's callback (com.privoria), which no registry serves: the results that PrivoRiaManager can't return. */
package com.privoria;

public interface IPrivoRiaCallback {

    void onSpeechToText(int code, String voiceFileID, String text);

    void onDownloadVoiceFile(int code, String voiceFileID);
}
