/*
 * Carries one exception's details between collection and report building through plain getters and
 * setters. Only timestamp is fixed, at construction. toString prints every field, with the stack
 * trace last.
 */
package com.valdanor.crashupload;

import java.util.Map;

/**
 * One caught exception as CrashReporter collects it.
 */
public class CrashInfoBean {

    /**
     * Taken when the bean is constructed, which can be later than the moment the exception was
     * thrown.
     */
    private final long timestamp = System.currentTimeMillis();

    private String exceptionName;

    private String exceptionMessage;

    private String threadName;

    private long threadId;

    private String stackTrace;

    /**
     * crashType, initTime, elapsedSeconds, timestampText and enabled have setters only; in this
     * class only toString reads them.
     */
    private int crashType;

    /**
     * Stored as the given reference, so later changes to the caller's map show up here.
     */
    private Map<String, String> extraInfo;

    private long initTime;

    /**
     * Held as a long here, whereas the crashInfoBase section takes elapsedSeconds as text.
     */
    private long elapsedSeconds;

    private String timestampText;

    private boolean enabled;

    /**
     * When the bean was made, in milliseconds since the epoch.
     */
    public long getTimestamp() {
        return timestamp;
    }

    public String getExceptionName() {
        return exceptionName;
    }

    public void setExceptionName(String exceptionName) {
        this.exceptionName = exceptionName;
    }

    public String getExceptionMessage() {
        return exceptionMessage;
    }

    public void setExceptionMessage(String exceptionMessage) {
        this.exceptionMessage = exceptionMessage;
    }

    public String getThreadName() {
        return threadName;
    }

    public void setThreadName(String threadName) {
        this.threadName = threadName;
    }

    public long getThreadId() {
        return threadId;
    }

    public void setThreadId(long threadId) {
        this.threadId = threadId;
    }

    public String getStackTrace() {
        return stackTrace;
    }

    public void setStackTrace(String stackTrace) {
        this.stackTrace = stackTrace;
    }

    public void setCrashType(int crashType) {
        this.crashType = crashType;
    }

    public Map<String, String> getExtraInfo() {
        return extraInfo;
    }

    public void setExtraInfo(Map<String, String> extraInfo) {
        this.extraInfo = extraInfo;
    }

    public void setInitTime(long initTime) {
        this.initTime = initTime;
    }

    public void setElapsedSeconds(long elapsedSeconds) {
        this.elapsedSeconds = elapsedSeconds;
    }

    public void setTimestampText(String timestampText) {
        this.timestampText = timestampText;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public String toString() {
        // The whole stack trace is inlined, so this string can run over many lines.
        return "CrashInfoBean{" +
                "timestamp=" + timestamp +
                ", exceptionName='" + exceptionName + '\'' +
                ", exceptionMessage='" + exceptionMessage + '\'' +
                ", threadName='" + threadName + '\'' +
                ", threadId=" + threadId +
                ", crashType=" + crashType +
                ", extraInfo=" + extraInfo +
                ", initTime=" + initTime +
                ", elapsedSeconds=" + elapsedSeconds +
                ", timestampText='" + timestampText + '\'' +
                ", enabled=" + enabled +
                ", stackTrace='" + stackTrace + '\'' +
                '}';
    }
}
