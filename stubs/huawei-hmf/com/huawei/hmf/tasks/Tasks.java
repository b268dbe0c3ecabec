package com.huawei.hmf.tasks;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Stand-in for Huawei hmf tasks' Tasks (not served): call runs the work on a worker thread, through
 * play-services-tasks; an exception it throws fails the task.
 */
public final class Tasks {

    private static final Executor EXECUTOR = Executors.newCachedThreadPool();

    private Tasks() {
    }

    public static <T> Task<T> call(Callable<T> callable) {
        return new Task<>(com.google.android.gms.tasks.Tasks.call(EXECUTOR, callable));
    }
}
