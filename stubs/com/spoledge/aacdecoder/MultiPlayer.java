// Stand-in for the AAC decoder library's MultiPlayer: the decoder and the speaker are a device
// that is not here. It opens the URL or file path on its own thread and reads the stream without
// decoding it, reporting through PlayerCallback as the real player would. stop() reports
// playerStopped at once, and nothing of this player is reported after that.
package com.spoledge.aacdecoder;

import java.io.FileInputStream;
import java.io.InputStream;
import java.net.URL;

public class MultiPlayer {
    private final PlayerCallback callback;
    private boolean stopped;

    public MultiPlayer(PlayerCallback callback) {
        this.callback = callback;
    }

    public void playAsync(final String url) {
        new Thread(new Runnable() {
            public void run() {
                play(url);
            }
        }, "MultiPlayer").start();
    }

    public synchronized void stop() {
        if (stopped) return;
        stopped = true;
        callback.playerStopped(0);
    }

    private void play(String url) {
        try (InputStream in = url.contains("://") ? new URL(url).openStream() : new FileInputStream(url)) {
            byte[] buf = new byte[4096];
            boolean started = false;
            int n;
            while ((n = in.read(buf)) > 0) {
                synchronized (this) {
                    if (stopped) return;
                    if (!started) {
                        started = true;
                        callback.playerStarted();
                    }
                    // no decoder: the buffer holds what was read, nothing is played out of it
                    callback.playerPCMFeedBuffer(true, 0, 0);
                }
            }
        } catch (Exception e) {
            synchronized (this) {
                if (!stopped) callback.playerException(e);
            }
            return;
        }
        stop();
    }
}
