/*
 * Returns a persistent device identifier. getUniqueId tries the internal files-dir copy first,
 * then the same-named file in the external files dir, and only then calls createUniqueId, which
 * fetches a value from UTDevice.getUtdid and caches it. Empty files count as missing, and read
 * failures are logged and fall through to the next source. createUniqueId writes the external copy
 * only when the internal write fails, and returns the id even if both writes fail. null comes back
 * only when UTDevice yields nothing.
 */
package app.log;

import android.content.Context;

import com.ut.device.UTDevice;

import org.apache.commons.io.Charsets;
import org.apache.commons.io.FileUtils;

import androidx.annotation.Nullable;

import java.io.File;
import java.io.IOException;

public class UniqueIdHelper {
    private static final String TAG = "UniqueId";

    public static File getExternalUniqueIdFile(Context context) {
        return new File(context.getExternalFilesDir(null), "zy_unique_id.bin");
    }

    @Nullable
    public static String getUniqueId(Context context) {
        File internalUniqueIdFile = getInternalUniqueIdFile(context);
        if (internalUniqueIdFile.exists() && internalUniqueIdFile.isFile()) {
            try {
                String fileContent = FileUtils.readFileToString(internalUniqueIdFile, Charsets.UTF_8);
                // File content is returned exactly as read, with no trimming.
                if (fileContent != null && fileContent.length() > 0) {
                    return fileContent;
                }
            } catch (IOException e) {
                Logger.warnWithThrowable(TAG, "reading uniqueId from internal cache failed, " + internalUniqueIdFile.getPath(), e);
            }
        }

        File externalUniqueIdFile = getExternalUniqueIdFile(context);
        if (externalUniqueIdFile.exists() && externalUniqueIdFile.isFile()) {
            try {
                String fileContent = FileUtils.readFileToString(externalUniqueIdFile, Charsets.UTF_8);
                if (fileContent != null && fileContent.length() > 0) {
                    return fileContent;
                }
            } catch (IOException e) {
                Logger.warnWithThrowable(TAG, "reading uniqueId from external cache failed, " + externalUniqueIdFile.getPath(), e);
            }
        }
        return createUniqueId(context);
    }

    public static File getInternalUniqueIdFile(Context context) {
        return new File(context.getFilesDir(), "zy_unique_id.bin");
    }

    /**
     * Calling this directly always fetches a new value and overwrites the internal file.
     */
    public static String createUniqueId(Context context) {
        String utdid = UTDevice.getUtdid(context);
        // A null or empty id is returned as null, and nothing is written.
        if (utdid == null || utdid.length() <= 0) {
            return null;
        }
        File internalUniqueIdFile = getInternalUniqueIdFile(context);
        try {
            FileUtils.writeStringToFile(internalUniqueIdFile, utdid, Charsets.UTF_8);
        } catch (IOException e) {
            Logger.errorWithThrowable(TAG, "writing uniqueId to internal cache failed, " + internalUniqueIdFile.getPath(), e);
            File externalUniqueIdFile = getExternalUniqueIdFile(context);
            if (externalUniqueIdFile != null) {
                try {
                    FileUtils.writeStringToFile(externalUniqueIdFile, utdid, Charsets.UTF_8);
                } catch (IOException e1) {
                    Logger.errorWithThrowable(TAG, "writing uniqueId to external cache failed, " + externalUniqueIdFile.getPath(), e1);
                }
            }
        }
        // Returned even when no copy was saved, so a later getUniqueId fetches it again.
        return utdid;
    }
}
