/*
 * Builds a new OSS client for each upload from the OssInfo's temporary key and the server
 * setting's URL, puts one object, and returns the object's public URL from the bucket and key. The
 * two async uploads return at once and report through the callbacks; the sync one returns after
 * the put.
 */
package com.alvarex.sxly.ar.sxlyar.util

import android.content.Context
import app.log.ServerSetting
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.alvarex.sxly.ar.sxlyar.model.OssInfo
import java.io.File

/**
 * Uploads files and bytes to object storage with the grant an OssInfo carries. Each call returns
 * the URL the object has once stored; the endpoint comes from the server setting.
 */
class OssClientHandler {

    /**
     * The URL comes back before the upload ends, so it may not resolve until completed reports
     * success.
     */
    fun uploadFile(
        context: Context,
        info: OssInfo,
        path: String,
        progress: OSSProgressCallback<PutObjectRequest>,
        completed: OSSCompletedCallback<PutObjectRequest, PutObjectResult>
    ): String {
        val request = PutObjectRequest(info.bucketName, objectKey(path), path)
        request.progressCallback = progress
        val client = client(context, info)
        client.asyncPutObject(request, completed)
        return client.presignPublicObjectURL(request.bucketName, request.objectKey)
    }

    fun uploadData(
        context: Context,
        info: OssInfo,
        objectKey: String,
        data: ByteArray,
        progress: OSSProgressCallback<PutObjectRequest>,
        completed: OSSCompletedCallback<PutObjectRequest, PutObjectResult>
    ): String {
        // The caller's key is used as given, without the time prefix objectKey adds.
        val request = PutObjectRequest(info.bucketName, objectKey, data)
        request.progressCallback = progress
        val client = client(context, info)
        client.asyncPutObject(request, completed)
        return client.presignPublicObjectURL(request.bucketName, request.objectKey)
    }

    /**
     * Blocks until the file is stored; a refused or failed upload throws.
     */
    fun uploadFileSync(context: Context, info: OssInfo, path: String): String {
        val request = PutObjectRequest(info.bucketName, objectKey(path), path)
        val client = client(context, info)
        // putObject blocks the calling thread, so call this off the main thread.
        client.putObject(request)
        return client.presignPublicObjectURL(request.bucketName, request.objectKey)
    }

    /**
     * The current millis keeps repeat uploads of one name apart: path /x/a.jpg at 12345 ms gives
     * key 12345_a.jpg.
     */
    private fun objectKey(path: String) = "${System.currentTimeMillis()}_${File(path).name}"

    private fun client(context: Context, info: OssInfo) = OSSClient(
        context.applicationContext,
        ServerSetting.baseUrl(),
        OSSStsTokenCredentialProvider(info.accessKeyId, info.accessKeySecret, info.securityToken)
    )
}
