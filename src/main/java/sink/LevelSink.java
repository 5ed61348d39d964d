/*
 * Buffers events for one level on a background thread and hands full buffers to a second thread,
 * which writes them through a FileSink. put posts each event to the buffer thread. There a
 * prioritized sink hands off after every event, while a normal sink waits until the configured
 * batch size or byte limit is reached. rotate swaps in a fresh EventQueue and sends the old one by
 * message, so the persist thread gets a queue the buffer thread no longer appends to. flush asks
 * for a hand-off ahead of pending puts.
 */
package sink;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.Process;

import com.shuwen.analytics.SinkProtocols;

import androidx.annotation.NonNull;

import analytics.Event;
import analytics.EventFactory;
import analytics.AnalyticsConfig;

import app.log.Logger;
import app.log.Provider;

public class LevelSink {

    /**
     * MSG_ROTATE serves both handlers: on the buffer thread it means swap buffers, and on the
     * persist thread it carries the queue to write.
     */
    private static final int MSG_ROTATE = 1001;
    private static final int MSG_PUT_NORMAL = 1002;
    private static final int MSG_PUT_PRIORITIZED = 1003;
    private static final String TAG = "SHWSink";

    private final Provider<AnalyticsConfig> config;
    private final SinkProtocols.Level level;
    private final Context context;
    private final BufferHandler bufferHandler;
    private final PersistHandler persistHandler;
    private final FileSink fileSink;

    public LevelSink(Context context, SinkProtocols.Level level, Provider<AnalyticsConfig> config, SinkProtocols.TmpFiles policy) {
        this.level = level;
        this.context = context;
        this.config = config;

        // Buffering and file writing run on separate threads, so file writes do not hold up
        // incoming events.
        HandlerThread bufferThread = new HandlerThread("Sink-" + level + "-Buffer", Process.THREAD_PRIORITY_BACKGROUND);
        bufferThread.start();
        bufferHandler = new BufferHandler(bufferThread.getLooper());

        HandlerThread persistThread = new HandlerThread("Sink-" + level + "-Persist", Process.THREAD_PRIORITY_BACKGROUND);
        persistThread.start();
        persistHandler = new PersistHandler(persistThread.getLooper());

        fileSink = new FileSink(context, config, policy);
    }

    /**
     * Returns the queue currently receiving events on the buffer thread; the next rotation
     * replaces it.
     */
    public EventQueue getBuffer() {
        return bufferHandler.getBuffer();
    }

    public void put(@NonNull Event event) {
        // The message type follows this sink's level, not the event, so every event on the
        // prioritized sink takes the hand-off-immediately path.
        if (level == SinkProtocols.Level.PRIORITIZED) {
            bufferHandler.sendMessage(bufferHandler.obtainMessage(MSG_PUT_PRIORITIZED, event));
        } else {
            bufferHandler.sendMessage(bufferHandler.obtainMessage(MSG_PUT_NORMAL, event));
        }
    }

    public void flush() {
        // Posting at the front makes the hand-off run before puts already queued; if that send
        // fails, a normal send is tried.
        if (!bufferHandler.sendMessageAtFrontOfQueue(bufferHandler.obtainMessage(MSG_ROTATE))) {
            bufferHandler.sendEmptyMessage(MSG_ROTATE);
        }
    }

    public class BufferHandler extends Handler {

        private EventQueue buffer;

        public BufferHandler(Looper looper) {
            super(looper);
            this.buffer = new EventQueue();
        }

        /**
         * Example: with a batch size of 50, the 50th event triggers a rotation. Below that count,
         * a buffer whose total size reaches the byte limit triggers one instead.
         */
        private void maybeRotate() {
            // Rotate once the event count reaches the configured batch size, or the buffered
            // bytes the buffer limit.
            if (config.get().getBatchSize() <= buffer.size()) {
                rotate();
            } else if (config.get().getMaxBufferBytes() <= buffer.getTotalBytes()) {
                rotate();
            }
        }

        private void rotate() {
            Logger.debug(TAG, "rotateBufferAndPersist ...");

            EventQueue previousBuffer = buffer;
            // Empty buffers may be rotated too, for example on flush; the persist handler drops
            // them.
            buffer = new EventQueue();

            persistHandler.sendMessage(persistHandler.obtainMessage(MSG_ROTATE, previousBuffer));
        }

        public EventQueue getBuffer() {
            return this.buffer;
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_ROTATE:
                    rotate();
                    break;
                case MSG_PUT_NORMAL:
                    Event elem = (Event) msg.obj;
                    Logger.debug(TAG, "put " + EventFactory.toJson(elem));
                    buffer.offer(elem);
                    maybeRotate();
                    break;
                case MSG_PUT_PRIORITIZED:
                    elem = (Event) msg.obj;
                    Logger.debug(TAG, "put " + EventFactory.toJson(elem));
                    buffer.offer(elem);
                    rotate();
                    break;
            }
        }
    }

    public class PersistHandler extends Handler {
        public PersistHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_ROTATE:
                    EventQueue buffer = (EventQueue) msg.obj;
                    // Empty queues are skipped, so a flush with nothing buffered causes no write
                    // and no file rotation.
                    if (buffer.size() > 0) {
                        Logger.debug(TAG, "start persistence in Handler ... " + buffer.size());
                        // Passes this sink's level so the update broadcast after a file rotation
                        // names it.
                        fileSink.write(buffer.iterator(), level);
                        Logger.debug(TAG, "end of persistence in Handler");
                    }
                    break;
            }
        }
    }
}
