package app.device.id;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ThreadPools {

    /** The shared pool TaskExecutor submits to. */
    public static final ExecutorService executor = Executors.newCachedThreadPool();
}
