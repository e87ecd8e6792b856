/* Stand-in for the voice engine's notify interface (com.gcloudsdk.gcloud.voice), which no registry serves: the results that GCloudVoiceEngine hands on at Poll. */
package com.gcloudsdk.gcloud.voice;

public interface IGCloudVoiceNotify {

    void onUploadFile(int code, String filePath, String fileID);

    void onDownloadFile(int code, String filePath, String fileID);

    void onSpeechToText(int code, String fileID, String result);
}
