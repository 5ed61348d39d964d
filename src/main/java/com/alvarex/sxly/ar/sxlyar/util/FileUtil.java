/*
 * Deletes directory trees and extracts zip archives into a directory. deleteDir turns a path into
 * a File for the recursive deleteDirWihtFile, which empties each subfolder before removing the
 * folder itself. unZip copies each archive entry to a file under the target folder, creating
 * folders as it goes, and closes the archive whether it succeeds or fails.
 */
package com.alvarex.sxly.ar.sxlyar.util;

import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import log.Logger;
import org.apache.commons.io.IOUtils;

/**
 * 文件工具类
 */
public class FileUtil {

    /**
     * TAG
     */
    private static final String TAG = "FileUtil";

    /**
     * 删除目录包括目录中的文件
     *
     * @param dir 文件或者目录路径
     */
    public static void deleteDir(String dir) {
        File dirFile = new File(dir);
        deleteDirWihtFile(dirFile);
    }


    /**
     * 递归删除目录下的所有文件及子目录下所有文件
     *
     * @param dir 将要删除的文件目录
     */
    public static void deleteDirWihtFile(File dir) {
        // A null, missing or non-directory argument does nothing, so a plain file passed here is
        // left in place.
        if (dir == null || !dir.exists() || !dir.isDirectory())
            return;
        for (File file : dir.listFiles()) {
            if (file.isFile()) {
                file.delete(); // 删除所有文件
            } else if (file.isDirectory()) {
                // Depth-first: each subfolder is emptied and removed before the loop moves on,
                // because File.delete only removes empty directories.
                deleteDirWihtFile(file); // 递规的方式删除文件夹
            }
        }
        // 删除文件夹
        dir.delete();
    }


    /**
     * 解压文件
     *
     * @param zipFileString 压缩文件路径
     * @param outPathString 解压目标目录
     * @return 最后一个条目的路径，出错时为null
     */
    public static String unZip(String zipFileString, String outPathString) {
        ZipFile zipFile2 = null;
        try {
            File zipFile = new File(zipFileString);
            File out = new File(outPathString);
            if (!out.exists()) {
                out.mkdirs();
            }
            String path = null;
            byte[] buffer = new byte[1024];
            int readLen;
            zipFile2 = new ZipFile(zipFile);
            for (Enumeration<?> entities = zipFile2.entries(); entities.hasMoreElements();) {
                ZipEntry entry = (ZipEntry) entities.nextElement();
                Log.i(TAG, "log ing5:" + entry.getName());
                // path is overwritten for each entry, so the value returned is that of the last
                // entry; entries "a/" then "a/b.txt" return outPathString + "/a/b.txt".
                path =  outPathString + File.separator + entry.getName();
                File file = new File(path);
                // 跳过解压到目标目录之外的条目
                if (!file.getCanonicalPath().startsWith(out.getCanonicalPath() + File.separator)) {
                    // Adding the separator matters: a sibling folder such as "out2" starts with
                    // "out" but is not inside "out/", and an entry named "../x" lands outside too.
                    continue;
                }
                // Names ending in "/" are directory entries. An archive may leave them out, so each
                // entry makes its missing parent folders.
                if (path.endsWith("/")) {
                    if (!file.exists()) {
                        file.mkdirs();
                    }
                } else {
                    file.getParentFile().mkdirs();
                    // try-with-resources closes both streams after each entry, even when a copy
                    // throws to the outer catch.
                    try (BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(path));
                         BufferedInputStream bis = new BufferedInputStream(zipFile2.getInputStream(entry))) {
                        while ((readLen = bis.read(buffer, 0, 1024)) != -1) {
                            bos.write(buffer, 0, readLen);
                        }
                        bos.flush();
                    }
                }
            }
            return path;
        } catch (Exception e) {
            // A missing archive, a bad zip or an I/O error is logged and becomes a null return.
            e.printStackTrace();
            Logger.e(TAG, "unzip error:" + e.getMessage());
            return null;
        } finally {
            // Runs on both paths and accepts zipFile2 still being null if opening the archive
            // failed.
            IOUtils.closeQuietly(zipFile2);
        }
    }

}
