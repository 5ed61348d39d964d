/*
 * Groups the material entries of one scene with the scene id, a thumbnail URL and a type code.
 * Instances are filled through setters and read through getters, with no validation.
 */
package com.alvarex.sxly.ar.sxlyar.model;

import java.util.List;

public class Meterial {
    /**
     * The four type codes meant for materialType; the setter accepts any int, so values outside 1
     * to 4 are stored as given.
     */
    public static final int MATERIAL_TYPE_DRESS = 1;
    public static final int MATERIAL_TYPE_TAKE_PHOTO = 2;
    public static final int MATERIAL_TYPE_TOUR_GUIDE = 3;
    public static final int MATERIAL_TYPE_PHOTO = 4;

    private List<MaterInfo> materialList;
    private int materialType;
    private String sceneId;
    private String thumbUrl;

    /**
     * Returns the stored list itself, so changes made through it show up in this object; null
     * until set.
     */
    public List<MaterInfo> getMaterialList() {
        return materialList;
    }

    public int getMaterialType() {
        return materialType;
    }

    public String getSceneId() {
        return sceneId;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public void setMaterialList(List<MaterInfo> materialList) {
        this.materialList = materialList;
    }

    public void setMaterialType(int materialType) {
        this.materialType = materialType;
    }

    public void setSceneId(String sceneId) {
        this.sceneId = sceneId;
    }

    public void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }
}
