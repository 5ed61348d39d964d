package com.shuwen.analytics;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.EnumMap;
import java.util.Locale;
import java.util.Map;

/**
 * Where each level's events are kept: a level folder holds the file being written,
 * "tmp_&lt;epoch millis&gt;", and the files closed for upload, "ready_&lt;same millis&gt;".
 */
public final class SinkProtocols {

    public enum Level {
        NORMAL, PRIORITIZED
    }

    private static final String TMP_PREFIX = "tmp_";
    private static final String READY_PREFIX = "ready_";

    private static volatile File root;

    private SinkProtocols() {
    }

    /**
     * Sets the folder that holds the level folders; the library's start calls it first.
     */
    public static void setRoot(File dir) {
        root = dir;
    }

    /**
     * Prioritized events go to upload with each batch.
     */
    public static boolean isImmediate(Level level) {
        return level == Level.PRIORITIZED;
    }

    public static TmpFiles tmpFilesOf(Level level) {
        return new TmpFiles(level);
    }

    /**
     * Both levels, each with its files waiting for upload.
     */
    public static Map<Level, Sink> getSinks() {
        Map<Level, Sink> sinks = new EnumMap<>(Level.class);
        for (Level level : Level.values()) {
            sinks.put(level, new Sink(level));
        }
        return sinks;
    }

    private static File dirOf(Level level) {
        return new File(root, level.name().toLowerCase(Locale.ROOT));
    }

    private static File[] sorted(Level level, String prefix) {
        File[] files = dirOf(level).listFiles((dir, name) -> name.startsWith(prefix));
        if (files == null) {
            return new File[0];
        }
        Arrays.sort(files);
        return files;
    }

    public static final class TmpFiles {
        private final Level level;

        private TmpFiles(Level level) {
            this.level = level;
        }

        public Level getLevel() {
            return level;
        }

        /**
         * The newest file left being written, else a new one.
         */
        public File getAvailableTmpFile() throws IOException {
            File[] tmp = sorted(level, TMP_PREFIX);
            return tmp.length > 0 ? tmp[tmp.length - 1] : createNewTmpFile();
        }

        /**
         * Closes the current file for upload (an empty one is dropped) and returns a new one.
         */
        public File rotateTmpFile(File current) throws IOException {
            if (current != null && current.exists()) {
                if (current.length() == 0) {
                    current.delete();
                } else {
                    String millis = current.getName().substring(current.getName().lastIndexOf('_') + 1);
                    File ready = new File(current.getParentFile(), READY_PREFIX + millis);
                    if (!current.renameTo(ready)) {
                        throw new IOException("cannot close " + current + " for upload");
                    }
                }
            }
            return createNewTmpFile();
        }

        /**
         * Creates a file under a time no file of the level holds yet.
         */
        public File createNewTmpFile() throws IOException {
            File dir = dirOf(level);
            if (!dir.isDirectory() && !dir.mkdirs()) {
                throw new IOException("cannot create " + dir);
            }
            long millis = System.currentTimeMillis();
            while (new File(dir, READY_PREFIX + millis).exists()
                || !new File(dir, TMP_PREFIX + millis).createNewFile()) {
                millis++;
            }
            return new File(dir, TMP_PREFIX + millis);
        }
    }

    public static final class Sink {
        private final Level level;

        private Sink(Level level) {
            this.level = level;
        }

        /**
         * The files closed for upload, oldest first, in a list of their own.
         */
        public Collection<File> getFiles() {
            return new ArrayList<>(Arrays.asList(sorted(level, READY_PREFIX)));
        }
    }
}
