package com.renvofen.lens.emitter;

/**
 * Told after each flush: the number of events sent, and the number that failed.
 */
public interface RequestCallback {

    void onSuccess(int successCount);

    void onFailure(int successCount, int failedCount);
}
