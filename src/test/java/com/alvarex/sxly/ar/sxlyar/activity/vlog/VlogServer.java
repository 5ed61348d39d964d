/*
 * Helpers for the VLog tests that reach the server through the app's own XrApiRequest API and
 * block for each answer. They write material files, list and delete the current user's works,
 * create an "hqg" work from an upload, and read back what a URL serves. The current user id comes
 * from SxlyAR at each call, so it must be set before these helpers are used.
 */
package com.alvarex.sxly.ar.sxlyar.activity.vlog;

import com.alvarex.sxly.ar.sxlyar.SxlyAR;
import com.alvarex.sxly.ar.sxlyar.model.CreateJobRequest;
import com.alvarex.sxly.ar.sxlyar.model.Material;
import com.alvarex.sxly.ar.sxlyar.model.Work;
import com.alvarex.sxly.ar.sxlyar.model.WorkListRequestBody;
import com.alvarex.sxly.ar.sxlyar.model.XrWorksRequest;
import com.alvarex.sxly.ar.sxlyar.request.XrApiRequest;
import com.alvarex.sxly.ar.sxlyar.util.OssClientHandler;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * What the VLog tests share: the stand-in server reached through the app's own request classes.
 */
final class VlogServer {

    private VlogServer() {
    }

    static File file(String name, String content) throws Exception {
        // The file goes in the Robolectric application's cache dir; Files.write truncates an
        // existing file of the same name, so each call leaves exactly the given content.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Files.write(file.toPath(), content.getBytes());
        return file;
    }

    /**
     * The works of the current user (and those made without one), all statuses, newest first.
     */
    static List<Work> works() {
        // Asks for page 1 with 100 per page, so at most 100 works of the three listed statuses
        // come back; blockingFirst holds the calling thread until the first answer arrives.
        return XrApiRequest.INSTANCE.getApi()
            .getWorkList(new WorkListRequestBody(1, 100, Arrays.asList(1000, 200, 1004), SxlyAR.INSTANCE.getUserId()))
            .blockingFirst().getData().getList();
    }

    static void deleteAll() {
        // Only what works() returns is deleted, so works with other statuses, or past the first
        // 100, stay in place.
        for (Work work : works()) {
            XrApiRequest.INSTANCE.getApi().deleteWork(request(work.getRequestId())).blockingFirst();
        }
    }

    static XrWorksRequest request(String requestId) {
        // Only the user id and requestId are filled in; the other four fields stay null.
        return new XrWorksRequest(SxlyAR.INSTANCE.getUserId(), null, null, null, null, requestId);
    }

    /**
     * Uploads the clip and makes an "hqg" work of it; returns its requestId.
     */
    static String createWork(File clip) {
        // The OSS settings are fetched from the API first, and the synchronous upload returns the
        // URL that the created job uses as its material.
        String url = new OssClientHandler().uploadFileSync(RuntimeEnvironment.getApplication(),
            XrApiRequest.INSTANCE.getApi().getOssInfo().blockingFirst().getData(), clip.getPath());
        return XrApiRequest.INSTANCE.getApi().createJob(new CreateJobRequest(SxlyAR.INSTANCE.getUserId(), "point1",
            Collections.singletonList(new Material(url, 3.0)))).blockingFirst().getData().getRequestId();
    }

    static String fetch(String url) throws Exception {
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            // A status other than 200 gives null rather than an exception; try-with-resources
            // closes the response either way.
            return response.code() == 200 ? response.body().string() : null;
        }
    }
}
