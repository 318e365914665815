// Stand-in for the AAC decoder library's PlayerCallback (the real library is not served here).
package com.spoledge.aacdecoder;

public interface PlayerCallback {
    void playerStarted();

    void playerPCMFeedBuffer(boolean isPlaying, int audioBufferSizeMs, int audioBufferCapacityMs);

    void playerStopped(int perf);

    void playerException(Throwable t);

    /**
     * The MultiPlayer stub never calls this.
     */
    void playerMetadata(String key, String value);
}
