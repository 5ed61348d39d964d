/*
 * Describes one generated work: its request id, job and template ids, media URLs, type, status,
 * progress, duration and a read flag. Identity depends only on requestId: equals and hashCode both
 * read that field alone, so two objects with the same requestId match in lists and hash
 * collections whatever their other fields hold. replace copies the fields that change over time
 * from another instance into this one, so a held reference stays current. Because requestId drives
 * the hash, it must not change while the object sits in a hash-based set or map.
 */
package com.alvarex.sxly.ar.sxlyar.model;

import java.util.Objects;

public class Work {

    private double duration;
    private String jobId;
    private int progress;
    private boolean readStatus;
    private String requestId;
    private int status;
    private String templateId;
    private String thumbUrl;
    private String type;
    private String videoUrl;

    public Work() {
    }

    /**
     * Builds an instance holding only a request id, which is enough for it to equal any Work with
     * the same id, for example in contains or indexOf.
     */
    public Work(String requestId) {
        this.requestId = requestId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Work work = (Work) o;
        // Objects.equals treats two null ids as equal, so two works with no request id count as
        // the same.
        return Objects.equals(requestId, work.requestId);
    }

    public double getDuration() {
        return duration;
    }

    public String getJobId() {
        return jobId;
    }

    public int getProgress() {
        return progress;
    }

    public boolean getReadStatus() {
        return readStatus;
    }

    public String getRequestId() {
        return requestId;
    }

    public int getStatus() {
        return status;
    }

    public String getTemplateId() {
        return templateId;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public String getType() {
        return type;
    }

    /**
     * Turns a null URL into an empty string, so callers can test emptiness without a null check;
     * toString still prints the raw field, showing null.
     */
    public String getVideoUrl() {
        return videoUrl == null ? "" : videoUrl;
    }

    @Override
    public int hashCode() {
        // Hashes only requestId, matching equals, so equal works always share a hash code.
        return Objects.hash(requestId);
    }

    /**
     * Copies requestId, videoUrl, readStatus, status, progress and duration from another; jobId,
     * templateId, thumbUrl and type keep their current values. A null argument throws
     * NullPointerException on the first field read.
     */
    public void replace(Work another) {
        this.requestId = another.requestId;
        this.videoUrl = another.videoUrl;
        this.readStatus = another.readStatus;
        this.status = another.status;
        this.progress = another.progress;
        this.duration = another.duration;
    }

    public void setDuration(double duration) {
        this.duration = duration;
    }

    public void setJobId(String jobId) {
        this.jobId = jobId;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public void setReadStatus(boolean readStatus) {
        this.readStatus = readStatus;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTemplateId(String templateId) {
        this.templateId = templateId;
    }

    public void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    @Override
    public String toString() {
        return "Work{" +
                "requestId='" + requestId + '\'' +
                ", videoUrl='" + videoUrl + '\'' +
                ", thumbUrl='" + thumbUrl + '\'' +
                ", type='" + type + '\'' +
                ", jobId='" + jobId + '\'' +
                ", templateId='" + templateId + '\'' +
                ", readStatus=" + readStatus +
                ", status=" + status +
                ", progress=" + progress +
                ", duration=" + duration +
                '}';
    }
}
