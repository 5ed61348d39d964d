/*
 * Appends serialized batches of events to a temporary file that a TmpFiles policy supplies. It
 * rotates to a fresh file when the policy level is immediate, when a write fails, when the file
 * reaches the configured byte limit, or when the file is five minutes old. The constructor opens a
 * writer; if that leaves none, write retries only after a 30 second cooldown, and until then
 * batches are broadcast as failures instead of being written. A cooldownStart of Long.MAX_VALUE
 * marks a writer as ready, so isRetryDue stays false while a writer exists.
 */
package sink;

import android.content.Context;

import com.shuwen.analytics.SinkProtocols;

import androidx.annotation.NonNull;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Iterator;

import analytics.Event;
import analytics.EventFactory;
import analytics.AnalyticsConfig;

import org.json.JSONObject;

import app.log.Logger;
import app.log.Provider;

public class FileSink {

    private static final String TAG = "SHWSink";

    private final Context context;
    private Provider<AnalyticsConfig> config;
    private SinkProtocols.TmpFiles policy;
    public File file;
    public BufferedWriter writer;
    /**
     * Counts characters appended to the current file. The first ensureWriter path seeds it from
     * the reopened file's length, and rotation resets it to zero.
     */
    private long bytesWritten;
    /**
     * Holds the time of the last total failure to open a writer, or Long.MAX_VALUE while a writer
     * is open. Its initial value of 0 makes a first retry due immediately.
     */
    public long cooldownStart = 0;

    public FileSink(@NonNull Context context, @NonNull Provider<AnalyticsConfig> config, @NonNull SinkProtocols.TmpFiles policy) {
        this.context = context;
        this.config = config;
        this.policy = policy;
        ensureWriter();
    }

    /**
     * Null events and events whose JSON conversion returns null are skipped, so a non-empty
     * iterator can still produce an empty string. Two kept events become json1, separator, json2,
     * separator.
     */
    private static String serialize(Iterator<Event> events) {
        StringBuilder sink = new StringBuilder();
        while (events.hasNext()) {
            Event event = events.next();
            if (event == null) continue;
            JSONObject result = EventFactory.toJson(event);
            if (result == null) continue;
            // events are separated by the unit separator character
            sink.append(result.toString()).append("\u001f");
        }
        return sink.toString();
    }

    private void startCooldown() {
        this.cooldownStart = System.currentTimeMillis();
    }

    /**
     * Example: a failure at t=1000 makes a retry due from t=31000 on.
     */
    private boolean isRetryDue() {
        return System.currentTimeMillis() - cooldownStart >= 30000L;
    }

    private void markWriterReady() {
        this.cooldownStart = Long.MAX_VALUE;
    }

    public void write(Iterator<Event> events, SinkProtocols.Level level) {
        // Reopening happens before serialization, so a batch that arrives after the cooldown goes
        // to the recovered file instead of being broadcast.
        if (writer == null && isRetryDue()) {
            ensureWriter();
        }
        String content = serialize(events);
        if (content == null || content.length() <= 0) {
            Logger.error(TAG, "events content is empty, skip sinking to storage");
            return;
        }
        // With no writer the batch is still not dropped silently: its serialized text is broadcast
        // as a failure for receivers to handle.
        if (writer == null) {
            SinkNotifies.sendFailure(context, content);
            return;
        }
        if (content == null || content.length() <= 0) return;

        // When the policy level is immediate, rotation follows every write, so each batch ends up
        // in its own file.
        boolean shouldRotate = SinkProtocols.isImmediate(policy.getLevel());
        try {
            writer.write(content);
            writer.flush();
            bytesWritten += content.length();
        } catch (IOException e) {
            Logger.errorWithThrowable(TAG, "writing to tmp sink file failed", e);
            SinkNotifies.sendFailure(context, content);
            // A failed write forces a rotation, which replaces the current writer.
            shouldRotate = true;
        }

        long sizeLimitBytes = config.get().getMaxFileBytes();
        // the creation time is the last "_"-separated part of the file name
        String[] parts = file.getName().split("_");
        // Example: a file named x_1000 gives createdAt 1000, and rotation is due once now reaches
        // 301000. A name with no underscore gives 0, so the age test is met at once.
        long createdAt = parts != null && parts.length > 1 ? Long.parseLong(parts[parts.length - 1]) : 0;
        long age = System.currentTimeMillis() - createdAt;
        // Both the on-disk length and the counted characters are compared against the same
        // configured limit.
        if (shouldRotate || file.length() >= sizeLimitBytes ||
                (bytesWritten) >= sizeLimitBytes || age >= 300000L) {
            closeAndRotate();
            // Tells receivers that this level's file was rotated; the level passed in by the
            // caller is the one named.
            SinkNotifies.sendUpdated(context, level);
        }
    }

    /**
     * Tries three sources in order: the policy's available tmp file, a rotation of the current
     * file, then a brand-new file. The first one that opens in append mode wins. If all three
     * fail, writer and file are nulled and the cooldown starts, which gates retries in write.
     */
    private void ensureWriter() {
        try {
            Logger.debug(TAG, "[ensure writer] from available tmp ...");
            this.file = policy.getAvailableTmpFile();
            // Resuming an existing file keeps its current length in the count, so the size limit
            // applies to the whole file.
            this.bytesWritten = this.file.length();
            this.writer = new BufferedWriter(new FileWriter(file, true));
            markWriterReady();
            return;
        } catch (Throwable th) {
            Logger.errorWithThrowable(TAG, "[ensure writer] failed from available tmp", th);
        }

        try {
            Logger.debug(TAG, "[ensure writer] after rotating tmp ...");
            this.file = policy.rotateTmpFile(this.file);
            this.writer = new BufferedWriter(new FileWriter(file, true));
            markWriterReady();
            return;
        } catch (Throwable th) {
            Logger.errorWithThrowable(TAG, "[ensure writer] failed after rotating", th);
        }

        try {
            Logger.debug(TAG, "[ensure writer] from new tmp ...");
            this.file = policy.createNewTmpFile();
            this.writer = new BufferedWriter(new FileWriter(file, true));
            markWriterReady();
            return;
        } catch (Throwable th) {
            Logger.errorWithThrowable(TAG, "[ensure writer] still failed from new tmp", th);
        }

        startCooldown();
        this.writer = null;
        this.file = null;
    }

    /**
     * Closes the current writer, retrying the close once, and clears the count. It then opens the
     * rotated file, or failing that a new one. If both fail it starts the cooldown and leaves
     * writer and file null.
     */
    private void closeAndRotate() {
        try {
            this.writer.close();
        } catch (IOException e) {
            try {
                this.writer.close();
            } catch (IOException e2) {
                Logger.errorWithThrowable(TAG, "[change tmp] closing tmp sink file failed", e);
            }
        }
        this.bytesWritten = 0;
        // Cleared here so no exit path keeps the closed writer.
        this.writer = null;

        File newFile = null;
        try {
            Logger.debug(TAG, "[change tmp] rotating tmp ...");
            // The current file is handed to the policy, which returns the next file; an exception
            // here skips straight to creating a new file.
            newFile = policy.rotateTmpFile(this.file);
        } catch (Throwable th) {
            Logger.errorWithThrowable(TAG, "[change tmp] failed to rotate tmp file", th);
        }

        if (newFile != null) {
            try {
                Logger.debug(TAG, "[change tmp] from rotated tmp ...");
                this.writer = new BufferedWriter(new FileWriter(newFile, true));
                this.file = newFile;
                markWriterReady();
                return;
            } catch (Throwable th) {
                Logger.errorWithThrowable(TAG, "[change tmp] failed from rotated tmp", th);
                BufferedWriter fallback = this.writer;
                if (fallback != null) {
                    try {
                        fallback.close();
                    } catch (IOException ignore) {
                    }
                    this.writer = null;
                }
            }
        }

        try {
            Logger.debug(TAG, "[change tmp] from new tmp ...");
            // Last resort, and the same final step ensureWriter uses.
            this.file = policy.createNewTmpFile();
            this.writer = new BufferedWriter(new FileWriter(file, true));
            markWriterReady();
        } catch (Throwable th) {
            Logger.errorWithThrowable(TAG, "[change tmp] still failed from new tmp", th);
            startCooldown();
            BufferedWriter fallback = this.writer;
            if (fallback != null) {
                try {
                    fallback.close();
                } catch (IOException ignore) {
                }
                this.writer = null;
            }
            this.file = null;
        }
    }
}
