/*
 * Extends the voice engine's IGCloudVoiceNotify callbacks with one extra notification.
 */
package com.ralvidor;

import com.gcloudsdk.gcloud.voice.IGCloudVoiceNotify;

public interface IRalvidorCallback extends IGCloudVoiceNotify
{
	/**
	 * 没有录音权限
	 */
	public void notRecordPermission();
}
