package com.huawei.hmf.tasks;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

/**
 * Stand-in for Huawei hmf tasks' Task (not served): it hands the work on to play-services-tasks
 * (served). Listeners run on the main thread.
 */
public final class Task<T> {

    private final com.google.android.gms.tasks.Task<T> task;

    Task(com.google.android.gms.tasks.Task<T> task) {
        this.task = task;
    }

    public Task<T> addOnSuccessListener(OnSuccessListener<? super T> listener) {
        task.addOnSuccessListener(listener);
        return this;
    }

    public Task<T> addOnFailureListener(OnFailureListener listener) {
        task.addOnFailureListener(listener);
        return this;
    }
}
