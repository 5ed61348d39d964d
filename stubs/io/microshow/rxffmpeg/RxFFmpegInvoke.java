package io.microshow.rxffmpeg;

import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMuxer;

import java.io.File;
import java.nio.ByteBuffer;

/**
 * Stand-in for RxFFmpeg's command runner (the library is not served). It runs the one command the
 * app gives, a stream-copy trim "ffmpeg -y -ss SECONDS -t SECONDS -i IN OUT", with Android's
 * MediaExtractor and MediaMuxer: from the key frame at or before -ss, the samples of every track up
 * to -ss + -t are written into an MP4 at OUT, their times shifted to start at 0. A command of
 * another form, a missing input, an input with no tracks or a failed write is reported through
 * onError. Under Robolectric, which decodes no media, the extractor gives back the tracks and
 * sample bytes a test registered for the input, all at time 0, and the muxer writes those bytes.
 */
public class RxFFmpegInvoke {
    private static final RxFFmpegInvoke INSTANCE = new RxFFmpegInvoke();

    public static RxFFmpegInvoke getInstance() {
        return INSTANCE;
    }

    /**
     * Runs the command on the calling thread; 0 when it finished, 1 when it failed.
     */
    public int runCommand(String[] command, IFFmpegListener listener) {
        try {
            trim(command, listener);
            listener.onFinish();
            return 0;
        } catch (Exception e) {
            listener.onError(String.valueOf(e.getMessage()));
            return 1;
        }
    }

    private void trim(String[] command, IFFmpegListener listener) throws Exception {
        double start = 0;
        double duration = -1;
        boolean overwrite = false;
        String input = null;
        int i = command.length > 0 && command[0].equals("ffmpeg") ? 1 : 0;
        for (; i < command.length - 1; i++) {
            switch (command[i]) {
                case "-y": overwrite = true; break;
                case "-ss": start = Double.parseDouble(command[++i]); break;
                case "-t": duration = Double.parseDouble(command[++i]); break;
                case "-i": input = command[++i]; break;
                default: throw new IllegalArgumentException("Unrecognized option '" + command[i] + "'");
            }
        }
        if (input == null || i != command.length - 1 || duration <= 0) {
            throw new IllegalArgumentException("Usage: ffmpeg -y -ss SECONDS -t SECONDS -i IN OUT");
        }
        String output = command[i];
        if (!new File(input).isFile()) {
            throw new IllegalArgumentException(input + ": No such file or directory");
        }
        File out = new File(output);
        if (out.exists() && out.length() > 0 && !overwrite) {
            throw new IllegalStateException("File '" + output + "' already exists");
        }

        MediaExtractor extractor = new MediaExtractor();
        MediaMuxer muxer = null;
        try {
            extractor.setDataSource(input);
            int tracks = extractor.getTrackCount();
            if (tracks == 0) {
                throw new IllegalArgumentException(input + ": Invalid data found when processing input");
            }
            muxer = new MediaMuxer(output, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
            int[] outTrack = new int[tracks];
            int bufferSize = 1 << 20;
            for (int t = 0; t < tracks; t++) {
                MediaFormat format = extractor.getTrackFormat(t);
                if (format.containsKey(MediaFormat.KEY_MAX_INPUT_SIZE)) {
                    bufferSize = Math.max(bufferSize, format.getInteger(MediaFormat.KEY_MAX_INPUT_SIZE));
                }
                extractor.selectTrack(t);
                outTrack[t] = muxer.addTrack(format);
            }
            long startUs = (long) (start * 1_000_000);
            long endUs = startUs + (long) (duration * 1_000_000);
            extractor.seekTo(startUs, MediaExtractor.SEEK_TO_PREVIOUS_SYNC);
            muxer.start();

            ByteBuffer buffer = ByteBuffer.allocate(bufferSize);
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            long firstUs = -1;
            while (true) {
                buffer.clear();
                int size = extractor.readSampleData(buffer, 0);
                long timeUs = extractor.getSampleTime();
                if (size < 0 || timeUs > endUs) {
                    break;
                }
                if (firstUs < 0) {
                    firstUs = timeUs;
                }
                info.set(0, size, timeUs - firstUs, extractor.getSampleFlags());
                muxer.writeSampleData(outTrack[extractor.getSampleTrackIndex()], buffer, info);
                long doneUs = timeUs - firstUs;
                listener.onProgress((int) Math.min(100, doneUs * 100 / (endUs - startUs)), doneUs / 1000);
                if (!extractor.advance()) {
                    break;
                }
            }
            muxer.stop();
        } finally {
            if (muxer != null) {
                muxer.release();
            }
            extractor.release();
        }
    }

    public interface IFFmpegListener {
        void onFinish();

        void onProgress(int progress, long progressTime);

        void onCancel();

        void onError(String message);
    }
}
