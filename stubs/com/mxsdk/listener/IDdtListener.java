/* Stand-in for the channel sign-in, billing and data SDK com.mxsdk, which no registry serves: called members only. */
package com.mxsdk.listener;

public interface IDdtListener<T> {

    void onSuccess(T result);
}
