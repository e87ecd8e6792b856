/* Stand-in for the channel sign-in, billing and data SDK com.mxsdk, which no registry serves: called members only. */
package com.mxsdk.listener;

public class ApiListenerInfo {

    public void onSuccess(Object obj) {
    }
}
