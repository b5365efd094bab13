/*
 * Calls doWork repeatedly on a Handler. start posts the runnable, and each run calls doWork and
 * then reposts itself after the current interval. stop only clears a flag, so the next pending run
 * sees it and ends the chain instead of reposting.
 */
package com.seltanor.sdk;

import android.os.Handler;

import androidx.annotation.NonNull;

public abstract class RepeatingIntervalRunnable implements Runnable {

    @NonNull
    protected final Handler mHandler;

    protected volatile long mUpdateIntervalMillis;

    private volatile boolean isRunning;

    public RepeatingIntervalRunnable(@NonNull Handler handler) {
        mHandler = handler;
    }

    @Override
    public void run() {
        if (isRunning) {
            doWork();
            // The interval is read after doWork, so spacing counts from the end of each run, and a
            // new value passed to start while running applies from the next delay.
            mHandler.postDelayed(this, mUpdateIntervalMillis);
        }
    }

    public abstract void doWork();


    public void start(long updateIntervalMillis) {
        mUpdateIntervalMillis = updateIntervalMillis;
        if (!isRunning) {
            isRunning = true;
            // A run still posted from before stop() would otherwise start a second chain.
            mHandler.removeCallbacks(this);
            mHandler.post(this);
        }
    }

    public void stop() {
        isRunning = false;
    }
}
