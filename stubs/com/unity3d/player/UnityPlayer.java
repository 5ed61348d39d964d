package com.unity3d.player;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.FrameLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the Unity engine's player view (the engine is not rebuilt here). It shows a plain
 * dark surface, keeps every message the app sends, and does the engine's side the app waits on:
 * an opened scene answers with its load callback (spatial-map scenes, whose names hold "Map",
 * with OnSparseSpatialMapLoad, the others with onImageTrackerInitCallback), and TakePhoto and
 * StopRecording write a placeholder capture and hand its path to sendRecordingPath. What the
 * engine would raise on recognising something (callTarget, callPlacedDeer,
 * OnSparseSpatialMapMatch) is raised with {@link #raise}.
 */
public class UnityPlayer extends FrameLayout {
    private static final List<String[]> MESSAGES = new CopyOnWriteArrayList<>();
    private static Activity current;

    public UnityPlayer(Context context) {
        super(context);
        setBackgroundColor(Color.rgb(24, 32, 48));
        if (context instanceof Activity) {
            current = (Activity) context;
        }
    }

    /**
     * Each message sent so far, as {gameObject, method, arg}.
     */
    public static List<String[]> messages() {
        return MESSAGES;
    }

    public static void UnitySendMessage(String gameObject, String method, String arg) {
        MESSAGES.add(new String[] {gameObject, method, arg});
        Activity activity = current;
        if (activity == null) {
            return;
        }
        switch (method) {
            case "OpenScene":
                raise(arg.contains("Map") ? "OnSparseSpatialMapLoad" : "onImageTrackerInitCallback");
                break;
            case "TakePhoto":
                raise("sendRecordingPath", false, capture(activity, "png").getPath());
                break;
            case "StopRecording":
                raise("sendRecordingPath", true, capture(activity, "mp4").getPath());
                break;
            default:
                break;
        }
    }

    /**
     * Calls the public method of that name on the current activity, on its UI thread, as the
     * engine calls back into Android.
     */
    public static void raise(String method, Object... args) {
        Activity activity = current;
        if (activity == null) {
            return;
        }
        for (Method m : activity.getClass().getMethods()) {
            if (m.getName().equals(method) && m.getParameterCount() == args.length) {
                activity.runOnUiThread(() -> {
                    try {
                        m.invoke(activity, args);
                    } catch (ReflectiveOperationException e) {
                        throw new IllegalStateException(method, e);
                    }
                });
                return;
            }
        }
    }

    private static File capture(Activity activity, String ext) {
        File dir = new File(activity.getCacheDir(), "unity");
        dir.mkdirs();
        File file = new File(dir, "capture_" + System.currentTimeMillis() + "." + ext);
        try (OutputStream out = new FileOutputStream(file)) {
            Bitmap frame = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
            frame.eraseColor(Color.rgb(24, 32, 48));
            frame.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return file;
    }

    public void quit() {
        if (current == getContext()) {
            current = null;
        }
    }
}
