/*
 * Models a scene configuration: a version string and a list of scenes. The nested Scenes type
 * describes one scene, with ids, name, location coordinates, a radius, material details, target
 * image references, an asset bundle name and a clock flag. Both classes only store and return
 * values through plain getters and setters, with no validation or conversion. Unset object fields
 * read as null, numeric fields as zero and the flag as false.
 */
package com.alvarex.sxly.ar.sxlyar.model;

import java.util.List;

public class ScenesConfig {

    /**
     * Returned and replaced by reference, so a caller editing the list from getData changes this
     * config directly.
     */
    private List<Scenes> data;
    private String version;

    public List<Scenes> getData() {
        return data;
    }

    public String getVersion() {
        return version;
    }

    public void setData(List<Scenes> data) {
        this.data = data;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * Static nested class, so a Scenes instance can be created without an enclosing ScenesConfig.
     */
    public static class Scenes {

        /**
         * Constants for a recognition type, either image or map; no field in this class takes them
         * directly.
         */
        public static final int REC_TYPE_IMAGE = 1;
        public static final int REC_TYPE_MAP = 2;

        private String androidAssetBundle;
        private String areaId;
        /**
         * Latitude, longitude and radius are plain doubles with no range checks, so any value
         * given to the setters is kept.
         */
        private double latitude;
        private double longitude;
        private String materialContent;
        private int materialType;
        private String materialUrl;
        private double radius;
        private String sceneId;
        private String sceneName;
        private boolean clockState;
        /**
         * Null until setTargetImages is called; the list is stored and returned as the same
         * object.
         */
        private List<String> targetImages;

        public String getAndroidAssetBundle() {
            return androidAssetBundle;
        }

        public String getAreaId() {
            return areaId;
        }

        public double getLatitude() {
            return latitude;
        }

        public double getLongitude() {
            return longitude;
        }

        public String getMaterialContent() {
            return materialContent;
        }

        public int getMaterialType() {
            return materialType;
        }

        public String getMaterialUrl() {
            return materialUrl;
        }

        public double getRadius() {
            return radius;
        }

        public String getSceneId() {
            return sceneId;
        }

        public String getSceneName() {
            return sceneName;
        }

        public List<String> getTargetImages() {
            return targetImages;
        }

        /**
         * Boolean getter named with the is prefix, unlike the get-named boolean getters elsewhere
         * in this package.
         */
        public boolean isClockState() {
            return clockState;
        }

        public void setAndroidAssetBundle(String androidAssetBundle) {
            this.androidAssetBundle = androidAssetBundle;
        }

        public void setAreaId(String areaId) {
            this.areaId = areaId;
        }

        public void setClockState(boolean clockState) {
            this.clockState = clockState;
        }

        public void setLatitude(double latitude) {
            this.latitude = latitude;
        }

        public void setLongitude(double longitude) {
            this.longitude = longitude;
        }

        public void setMaterialContent(String materialContent) {
            this.materialContent = materialContent;
        }

        public void setMaterialType(int materialType) {
            this.materialType = materialType;
        }

        public void setMaterialUrl(String materialUrl) {
            this.materialUrl = materialUrl;
        }

        public void setRadius(double radius) {
            this.radius = radius;
        }

        public void setSceneId(String sceneId) {
            this.sceneId = sceneId;
        }

        public void setSceneName(String sceneName) {
            this.sceneName = sceneName;
        }

        public void setTargetImages(List<String> targetImages) {
            this.targetImages = targetImages;
        }
    }
}
