package com.shuwen.analytics.report;

/**
 * Whether an upload runs now, shared by every uploader of the process.
 */
public final class ReportState {

    public enum State {
        UPLOADING, UPLOAD_FINISHED
    }

    private static final ReportState INSTANCE = new ReportState();

    private volatile State state = State.UPLOAD_FINISHED;

    private ReportState() {
    }

    public static ReportState getInstance() {
        return INSTANCE;
    }

    public State getState() {
        return state;
    }

    public void setState(State state) {
        this.state = state;
    }
}
