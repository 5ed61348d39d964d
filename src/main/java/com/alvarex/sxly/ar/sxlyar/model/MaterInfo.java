/*
 * Holds one material entry of a scene: its URL, pixel resolution, start time, duration and a
 * numeric type code. Every field is set through a setter and read back unchanged, with no checks
 * or conversions. Fields left unset read as null for the URL and zero for the numbers.
 */
package com.alvarex.sxly.ar.sxlyar.model;

public class MaterInfo {
    /**
     * Kept as a double, unlike the int start time, so fractional values survive.
     */
    private double duration;
    private String materialUrl;
    private int resolutionHeight;
    private int resolutionWidth;
    private int startTime;
    private int type;

    public double getDuration() {
        return duration;
    }

    public String getMaterialUrl() {
        return materialUrl;
    }

    public int getResolutionHeight() {
        return resolutionHeight;
    }

    public int getResolutionWidth() {
        return resolutionWidth;
    }

    public int getStartTime() {
        return startTime;
    }

    public int getType() {
        return type;
    }

    public void setDuration(double duration) {
        this.duration = duration;
    }

    public void setMaterialUrl(String materialUrl) {
        this.materialUrl = materialUrl;
    }

    public void setResolutionHeight(int resolutionHeight) {
        this.resolutionHeight = resolutionHeight;
    }

    public void setResolutionWidth(int resolutionWidth) {
        this.resolutionWidth = resolutionWidth;
    }

    public void setStartTime(int startTime) {
        this.startTime = startTime;
    }

    public void setType(int type) {
        this.type = type;
    }
}
