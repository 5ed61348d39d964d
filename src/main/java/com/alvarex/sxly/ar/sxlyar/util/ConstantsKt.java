package com.alvarex.sxly.ar.sxlyar.util;

import android.content.Context;

import com.alvarex.sxly.ar.sxlyar.SxlyAR;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Metadata;

import org.jetbrains.annotations.NotNull;

@Metadata(d1 = {"\0 \n\0\n\u0002\u0010\u000e\n\u0002\b\u0014\n\u0002\u0010\b\n\u0002\b\u000f\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\t\u001a\u000e\u0010%\u001a\u00020&2\u0006\u0010'\u001a\u00020(\u001a\u000e\u0010)\u001a\u00020&2\u0006\u0010'\u001a\u00020(\u001a\u000e\u0010*\u001a\u00020&2\u0006\u0010'\u001a\u00020(\u001a\u0006\u0010+\u001a\u00020\u0001\u001a\u0006\u0010,\u001a\u00020\u0001\u001a\u0006\u0010-\u001a\u00020\u0001\u001a\u0006\u0010.\u001a\u00020\u0001\u001a\u0006\u0010/\u001a\u00020\u0001\u001a\u0006\u00100\u001a\u00020\u0001\"\u000e\u0010\0\u001a\u00020\u0001X\u0082D\u00a2\u0006\u0002\n\0\"\u000e\u0010\u0002\u001a\u00020\u0001X\u0082D\u00a2\u0006\u0002\n\0\"\u000e\u0010\u0003\u001a\u00020\u0001X\u0082D\u00a2\u0006\u0002\n\0\"\u000e\u0010\u0004\u001a\u00020\u0001X\u0082\u0004\u00a2\u0006\u0002\n\0\"\u000e\u0010\u0005\u001a\u00020\u0001X\u0082\u0004\u00a2\u0006\u0002\n\0\"\u000e\u0010\u0006\u001a\u00020\u0001X\u0082\u0004\u00a2\u0006\u0002\n\0\"\u000e\u0010\u0007\u001a\u00020\u0001X\u0082\u0004\u00a2\u0006\u0002\n\0\"\u000e\u0010\b\u001a\u00020\u0001X\u0082\u0004\u00a2\u0006\u0002\n\0\"\u000e\u0010\t\u001a\u00020\u0001X\u0086T\u00a2\u0006\u0002\n\0\"\u000e\u0010\n\u001a\u00020\u0001X\u0086T\u00a2\u0006\u0002\n\0\"\u000e\u0010\u000b\u001a\u00020\u0001X\u0086T\u00a2\u0006\u0002\n\0\"\u000e\u0010\f\u001a\u00020\u0001X\u0086T\u00a2\u0006\u0002\n\0\"\u000e\u0010\r\u001a\u00020\u0001X\u0086T\u00a2\u0006\u0002\n\0\"\u000e\u0010\u000e\u001a\u00020\u0001X\u0086T\u00a2\u0006\u0002\n\0\"\u000e\u0010\u000f\u001a\u00020\u0001X\u0086T\u00a2\u0006\u0002\n\0\"\u000e\u0010\u0010\u001a\u00020\u0001X\u0086T\u00a2\u0006\u0002\n\0\"\u000e\u0010\u0011\u001a\u00020\u0001X\u0086T\u00a2\u0006\u0002\n\0\"\u000e\u0010\u0012\u001a\u00020\u0001X\u0086T\u00a2\u0006\u0002\n\0\"\u000e\u0010\u0013\u001a\u00020\u0001X\u0086T\u00a2\u0006\u0002\n\0\"\u000e\u0010\u0014\u001a\u00020\u0001X\u0086T\u00a2\u0006\u0002\n\0\"\u000e\u0010\u0015\u001a\u00020\u0016X\u0086T\u00a2\u0006\u0002\n\0\"\u000e\u0010\u0017\u001a\u00020\u0016X\u0086T\u00a2\u0006\u0002\n\0\"\u000e\u0010\u0018\u001a\u00020\u0001X\u0086T\u00a2\u0006\u0002\n\0\"\u000e\u0010\u0019\u001a\u00020\u0001X\u0082\u0004\u00a2\u0006\u0002\n\0\"\u000e\u0010\u001a\u001a\u00020\u0001X\u0086T\u00a2\u0006\u0002\n\0\"\u000e\u0010\u001b\u001a\u00020\u0001X\u0086T\u00a2\u0006\u0002\n\0\"\u000e\u0010\u001c\u001a\u00020\u0001X\u0086T\u00a2\u0006\u0002\n\0\"\u000e\u0010\u001d\u001a\u00020\u0001X\u0086T\u00a2\u0006\u0002\n\0\"\u000e\u0010\u001e\u001a\u00020\u0001X\u0086T\u00a2\u0006\u0002\n\0\"\u000e\u0010\u001f\u001a\u00020\u0001X\u0086T\u00a2\u0006\u0002\n\0\"\u000e\u0010 \u001a\u00020\u0001X\u0086T\u00a2\u0006\u0002\n\0\"\u000e\u0010!\u001a\u00020\u0001X\u0086T\u00a2\u0006\u0002\n\0\"\u000e\u0010\"\u001a\u00020\u0016X\u0086T\u00a2\u0006\u0002\n\0\"\u000e\u0010#\u001a\u00020\u0016X\u0086T\u00a2\u0006\u0002\n\0\"\u000e\u0010$\u001a\u00020\u0016X\u0086T\u00a2\u0006\u0002\n\0\u00a8\u00061"}, d2 = {"APP_AR_ASSET_BUNDLE_DIR", "", "APP_AR_DOWN_IMAGE_DIR", "APP_AR_DOWN_META_DIR", "APP_CUT_VIDEO_DIR", "APP_DIR", "APP_PHOTO_DIR", "APP_VIDEO_DIR", "APP_VLOG_VIDEO_DIR", "AR_EMPTY_MAP_SCENE", "AR_STAGE_MAP_SCENE", "AR_TAKE_PHOTO_SCENE", "AR_TOUR_GUIDE_SCENE", "AR_TOWER_MAPSCENE", "AR_TOWER_WHOLE_SCENE", "HQG_BATH_SCENE_NAME", "HQG_FINISH_PAGE", "HQG_LAUNCH_VLOG_LIST", "HQG_PHOTO_SCENE_NAME", "HQG_RECORD_CALLBACK", "HQG_SHOW_TOAST", "RECORD_VIDEO_HEIGHT", "", "RECORD_VIDEO_WIDTH", "TEMP", "THUMBNAIL_TEMP_PATH", "UNITY_AR_METHOD_LOAD_TARGET_IMAGES", "UNITY_AR_METHOD_OPEN_SCENE", "UNITY_AR_METHOD_SWITCH_OBJECT", "UNITY_AR_METHOD_UPDATE_ASSET_BUNDLE_PATH", "UNITY_AR_PARAM_START_RECORD", "UNITY_AR_PARAM_STOP_RECORD", "UNITY_AR_PARAM_TAKE_PHOTO", "UNITY_AR_PROP_NAME", "VIDEO_MAX_DURATION", "VIDEO_MIN_DURATION", "VIDEO_PHOTO_MAX_DURATION", "getARAssetBundleDir", "Ljava/io/File;", "context", "Landroid/content/Context;", "getARDownImageDir", "getARMetaDir", "getAppCutVideoDir", "getAppDir", "getAppPhotoDir", "getAppTempDir", "getAppVideoDir", "getAppVlogVideoDir", "sxlyAR_release"}, k = 2, mv = {1, 6, 0}, xi = 48)
public final class ConstantsKt {
    @NotNull
    public static final String AR_EMPTY_MAP_SCENE = "ARBirdViewMapScene";
    @NotNull
    public static final String AR_STAGE_MAP_SCENE = "ARStageMap";
    @NotNull
    public static final String AR_TAKE_PHOTO_SCENE = "ARTakePhoto-Android";
    @NotNull
    public static final String AR_TOUR_GUIDE_SCENE = "ARTourGuideScene";
    @NotNull
    public static final String AR_TOWER_MAPSCENE = "ARTowerMap";
    @NotNull
    public static final String AR_TOWER_WHOLE_SCENE = "VRVideoScene";
    @NotNull
    public static final String HQG_BATH_SCENE_NAME = "HuaQingChi";
    @NotNull
    public static final String HQG_FINISH_PAGE = "unityOnPageClose";
    @NotNull
    public static final String HQG_LAUNCH_VLOG_LIST = "unityOnVlogClick";
    @NotNull
    public static final String HQG_PHOTO_SCENE_NAME = "hqg_hepai_Android";
    @NotNull
    public static final String HQG_RECORD_CALLBACK = "sendRecordingPath";
    @NotNull
    public static final String HQG_SHOW_TOAST = "unityShowToast";
    public static final int RECORD_VIDEO_HEIGHT = 1280;
    public static final int RECORD_VIDEO_WIDTH = 720;
    @NotNull
    public static final String TEMP = "hqg_hepai_Android";
    @NotNull
    public static final String UNITY_AR_METHOD_LOAD_TARGET_IMAGES = "LoadTargetImagesWithSceneJson";
    @NotNull
    public static final String UNITY_AR_METHOD_OPEN_SCENE = "OpenScene";
    @NotNull
    public static final String UNITY_AR_METHOD_SWITCH_OBJECT = "NativeCallSwitchObject";
    @NotNull
    public static final String UNITY_AR_METHOD_UPDATE_ASSET_BUNDLE_PATH = "UpdateAssetBundlePath";
    @NotNull
    public static final String UNITY_AR_PARAM_START_RECORD = "StartRecording";
    @NotNull
    public static final String UNITY_AR_PARAM_STOP_RECORD = "StopRecording";
    @NotNull
    public static final String UNITY_AR_PARAM_TAKE_PHOTO = "TakePhoto";
    @NotNull
    public static final String UNITY_AR_PROP_NAME = "ARSceneManager";
    public static final int VIDEO_MAX_DURATION = 7000;
    public static final int VIDEO_MIN_DURATION = 3000;
    public static final int VIDEO_PHOTO_MAX_DURATION = 300000;
    @NotNull
    private static final String APP_DIR;
    @NotNull
    private static final String APP_PHOTO_DIR;
    @NotNull
    private static final String APP_VIDEO_DIR;
    @NotNull
    private static final String THUMBNAIL_TEMP_PATH;
    @NotNull
    private static final String APP_CUT_VIDEO_DIR;
    @NotNull
    private static final String APP_VLOG_VIDEO_DIR;
    @NotNull
    private static final String APP_AR_DOWN_IMAGE_DIR = "ArDownImage";
    @NotNull
    private static final String APP_AR_DOWN_META_DIR = "SparseSpatialMap";
    @NotNull
    private static final String APP_AR_ASSET_BUNDLE_DIR = "AssetBundles";

    static {
        File externalFilesDir = SxlyAR.INSTANCE.application().getExternalFilesDir("ar");
        Intrinsics.checkNotNull(externalFilesDir);
        APP_DIR = externalFilesDir.getAbsolutePath();
        APP_PHOTO_DIR = APP_DIR + "/photo";
        APP_VIDEO_DIR = APP_DIR + "/video";
        THUMBNAIL_TEMP_PATH = APP_DIR + "/temp";
        APP_CUT_VIDEO_DIR = APP_DIR + "/cutVideo";
        APP_VLOG_VIDEO_DIR = APP_DIR + "/cutVideo";
    }

    @NotNull
    public static final File getARAssetBundleDir(@NotNull Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        File externalFilesDir = context.getExternalFilesDir(APP_AR_ASSET_BUNDLE_DIR);
        if (externalFilesDir != null && externalFilesDir.exists() && externalFilesDir.isDirectory()) {
            return externalFilesDir;
        } else {
            Intrinsics.checkNotNull(externalFilesDir);
            externalFilesDir.mkdirs();
            return externalFilesDir;
        }
    }

    @NotNull
    public static final File getARDownImageDir(@NotNull Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        File externalFilesDir = context.getExternalFilesDir(APP_AR_DOWN_IMAGE_DIR);
        if (externalFilesDir != null && externalFilesDir.exists() && externalFilesDir.isDirectory()) {
            return externalFilesDir;
        } else {
            Intrinsics.checkNotNull(externalFilesDir);
            externalFilesDir.mkdirs();
            return externalFilesDir;
        }
    }

    @NotNull
    public static final File getARMetaDir(@NotNull Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        File externalFilesDir = context.getExternalFilesDir(APP_AR_DOWN_META_DIR);
        if (externalFilesDir != null && externalFilesDir.exists() && externalFilesDir.isDirectory()) {
            return externalFilesDir;
        } else {
            Intrinsics.checkNotNull(externalFilesDir);
            externalFilesDir.mkdirs();
            return externalFilesDir;
        }
    }

    @NotNull
    public static final String getAppCutVideoDir() {
        File dir = new File(APP_CUT_VIDEO_DIR);
        if (dir.exists() && dir.isDirectory()) {
            return APP_CUT_VIDEO_DIR;
        } else {
            dir.mkdirs();
            return APP_CUT_VIDEO_DIR;
        }
    }

    @NotNull
    public static final String getAppDir() {
        File dir = new File(APP_DIR);
        if (dir.exists() && dir.isDirectory()) {
            return APP_DIR;
        } else {
            dir.mkdirs();
            return APP_DIR;
        }
    }

    @NotNull
    public static final String getAppPhotoDir() {
        File dir = new File(APP_PHOTO_DIR);
        if (dir.exists() && dir.isDirectory()) {
            return APP_PHOTO_DIR;
        } else {
            dir.mkdirs();
            return APP_PHOTO_DIR;
        }
    }

    @NotNull
    public static final String getAppTempDir() {
        File dir = new File(THUMBNAIL_TEMP_PATH);
        if (dir.exists() && dir.isDirectory()) {
            return THUMBNAIL_TEMP_PATH;
        } else {
            dir.mkdirs();
            return THUMBNAIL_TEMP_PATH;
        }
    }

    @NotNull
    public static final String getAppVideoDir() {
        File dir = new File(APP_VIDEO_DIR);
        if (dir.exists() && dir.isDirectory()) {
            return APP_VIDEO_DIR;
        } else {
            dir.mkdirs();
            return APP_VIDEO_DIR;
        }
    }

    @NotNull
    public static final String getAppVlogVideoDir() {
        File dir = new File(APP_VLOG_VIDEO_DIR);
        if (dir.exists() && dir.isDirectory()) {
            return APP_VLOG_VIDEO_DIR;
        } else {
            dir.mkdirs();
            return APP_VLOG_VIDEO_DIR;
        }
    }
}
