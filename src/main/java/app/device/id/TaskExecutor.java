/*
 * Submits Runnables to a shared executor taken from ThreadPools, and ignores a null task.
 */
package app.device.id;

import java.util.concurrent.ExecutorService;

public abstract class TaskExecutor implements Runnable {

    public static ExecutorService executor = ThreadPools.executor;

    /**
     * 提交并发任务
     */
    public static void execute(Runnable r) {
        if (r != null) executor.submit(r);
    }
}
