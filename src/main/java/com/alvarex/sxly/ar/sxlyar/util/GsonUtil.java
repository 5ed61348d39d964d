package com.alvarex.sxly.ar.sxlyar.util;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;

import org.apache.commons.codec.binary.StringUtils;
import org.apache.commons.io.IOUtils;

/**
 * Gson解析工具类
 */
public class GsonUtil {

    /**
     * 使用Gson的方式解析
     *
     * @param jsonWithGson json字符串
     * @param clazz        要解析的类型
     * @param <T>          类型
     * @return 解析的结果
     */
    public static <T> T parseJsonWithGson(String jsonWithGson, Class<T> clazz) {
        Gson gson = new Gson();
        return gson.fromJson(jsonWithGson, clazz);
    }


    /**
     * 使用Gson的方式解析
     *
     * @param jsonWithGson json输入流
     * @param clazz        要解析的类型
     * @param <T>          类型
     * @return 解析的结果
     */
    public static <T> T parseJsonWithGson(InputStream jsonWithGson, Class<T> clazz) throws IOException {
        // Read to the end: available() and one read may give only part of a network stream.
        byte[] buffer = IOUtils.toByteArray(jsonWithGson);
        // The bytes are decoded as UTF-8.
        String resJson = StringUtils.newString(buffer, "utf-8");
        // The caller's stream is closed here before parsing, so it cannot be reused afterwards.
        jsonWithGson.close();
        return parseJsonWithGson(resJson, clazz);
    }

}
