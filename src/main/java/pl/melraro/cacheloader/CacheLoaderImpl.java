/*
 * Loads data through a DataHandler, reading a local path directly or else a cache file in one
 * directory whose name is hashed from the location, and downloading and storing the data on a
 * miss. Asynchronous requests are queued as Tasks in a first-in, first-out list and drained by
 * worker threads that are started on demand up to a pool limit. Each worker leaves the pool and
 * exits once it finds the queue empty. Every stored cache file gets a meta sidecar holding a
 * last-used timestamp, rewritten on each cache hit, which removeUnused compares against a cutoff
 * to decide what to delete.
 */
package pl.melraro.cacheloader;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import pl.melraro.cacheloader.data.DataResult;
import pl.melraro.cacheloader.data.ErrorCode;
import pl.melraro.cacheloader.data.Task;
import pl.melraro.cacheloader.handler.DataHandler;
import pl.melraro.cacheloader.handler.MetaHandler;
import pl.melraro.cacheloader.utils.Utils;

import timber.log.Timber;

class CacheLoaderImpl
{
    private static final String TAG = "CacheLoaderImpl";

    private String mStoredDataLocation;
    /**
     * Integer.MIN_VALUE means there is no limit on the number of workers (see getDataAsyncImpl).
     */
    private final int MAX_THREAD_POOL_SIZE;


    /**
     * Thread that takes task from tasks' queue and handles it.
     */
    private class TaskHandlerThread extends Thread
    {
        TaskHandlerThread()
        {
            Timber.d("TaskHandlerThread()");
        }

        @Override
        public void run()
        {
            Timber.d("TaskHandlerThread(): run()");

            Task task;
            boolean removed;
            while (true)
            {
                // The queue is checked and this worker removed under the pool lock, so a task queued
                // meanwhile is either taken here or finds a free pool slot for a new worker.
                // Removing itself frees a pool slot, so a later getDataAsync() call can start a new
                // worker.
                mTaskHandlerThreadPoolLock.lock();
                // getNextTask takes the tasks lock while the pool lock is held, so the order is
                // pool lock then tasks lock; taking them the other way round anywhere could
                // deadlock.
                task = getNextTask();
                // remove() is tried only when the queue was empty, and it returns false if
                // terminate() has already cleared the pool, which the exit log records.
                removed = task == null && mTaskHandlerThreadPool.remove(this);
                mTaskHandlerThreadPoolLock.unlock();
                if (task == null)
                {
                    break;
                }

                Timber.d("TaskHandlerThread(): Handling new task...");
                // Runs outside both locks, so callers and other workers go on while this load
                // runs; the listener is then called on this worker thread.
                DataResult dataResult = getDataImpl(task.getDataHandler(), task.getDataLocation());
                task.getCacheLoaderResultListener().onCacheLoaderResultReady(dataResult);
            }
            Timber.d("TaskHandlerThread(): No more tasks. Exiting... [%b]", removed);
        }
    }
    /**
     * Pending asynchronous requests, guarded by mTasksLock.
     */
    private List<Task> mTasks = new LinkedList<>();
    /**
     * Live workers, guarded by mTaskHandlerThreadPoolLock; its size is what the pool limit is
     * checked against.
     */
    private List<TaskHandlerThread> mTaskHandlerThreadPool = new ArrayList<>();
    private Lock mTasksLock = new ReentrantLock();
    private Lock mTaskHandlerThreadPoolLock = new ReentrantLock();


    public CacheLoaderImpl(String storedDataLocation, int maxThreadPoolSize)
    {
        Timber.d("CacheLoader(): storedDataLocation[%s], maxThreadPoolSize[%d]", storedDataLocation, maxThreadPoolSize);

        mStoredDataLocation = storedDataLocation;
        MAX_THREAD_POOL_SIZE = maxThreadPoolSize;
    }

    public String getFileNameForDataLocation(String dataLocation)
    {
        // Each filename that is result of dataLocation is unique.
        // Unique filenames are created by using hash-based function.
        String computedFileNameHash = Utils.getFileNameHashFromUrl(dataLocation);
        // For example, directory "/cache" and hash "abc" give "/cache/abc" where the separator is
        // "/".
        return String.format("%s%s%s", mStoredDataLocation, File.separator, computedFileNameHash);
    }

    public DataResult getDataImpl(DataHandler dataHandler, String dataLocation)
    {
        // If given path is a local file, then simply get the data using the given DataHandler.
        if (Utils.fileExists(dataLocation))
        {
            Timber.w("getDataImpl(): [%s] local file found", dataLocation);
            return dataHandler.getLocalData(dataLocation);
        }

        // else given path is on the Internet
        String computedFileName = getFileNameForDataLocation(dataLocation);
        Timber.w("getDataImpl(): remote name[%s], local name[%s]", dataLocation, computedFileName);
        Timber.w("getDataImpl(): [%s] starting ...", computedFileName);

        DataResult result = null;
        // Load from cache
        if (Utils.fileExists(computedFileName))
        {
            Timber.w("getDataImpl(): [%s] data cached", computedFileName);
            // The meta is rewritten before the data is read, so a hit counts as a use for
            // removeUnused even if decoding then fails.
            MetaHandler.updateMetaForFile(computedFileName);
            result = dataHandler.getLocalData(computedFileName);
        }
        // Get from Internet and save to a file
        else
        {
            Timber.w("getDataImpl(): [%s] data NOT cached", computedFileName);
            // A failed download is returned as it is, and nothing is written to the cache.
            result = dataHandler.getRemoteData(dataLocation);
            if (result.getErrorCode() == ErrorCode.OK)
            {
                if (dataHandler.setLocalData(computedFileName, result.getData()) == ErrorCode.OK)
                {
                    // The meta is written only after the data file is saved successfully.
                    MetaHandler.writeMetaForFile(computedFileName);
                }
            }
        }

        Timber.w("getDataImpl(): [%s] ending ...", computedFileName);
        return result;
    }

    public void getDataAsyncImpl(DataHandler dataHandler, String dataLocation, CacheLoaderResultListener cacheLoaderResultListener)
    {
        Timber.d("getDataAsyncImpl(): dataLocation[%s]", dataLocation);
        Task task = new Task(dataHandler, dataLocation, cacheLoaderResultListener);

        Timber.d("getDataAsyncImpl(): queuing task...");
        // The task is queued before the pool check, so when no new worker starts, a running
        // worker's loop still takes it; with a limit of 2 and two busy workers, a third call only
        // queues, and whichever worker finishes first picks it up.
        queueTask(task);

        mTaskHandlerThreadPoolLock.lock();
        // The Integer.MIN_VALUE test comes first and short-circuits the size check, so any number
        // of workers may start.
        if (MAX_THREAD_POOL_SIZE == Integer.MIN_VALUE || mTaskHandlerThreadPool.size() < MAX_THREAD_POOL_SIZE)
        {
            Timber.d("getDataAsyncImpl(): starting new thread...");
            TaskHandlerThread taskHandlerThread = new TaskHandlerThread();
            mTaskHandlerThreadPool.add(taskHandlerThread);
            taskHandlerThread.start();
        }
        mTaskHandlerThreadPoolLock.unlock();
    }

    /**
     * Removes all cached files whose meta timestamp is older than specified hours.
     * @param hours Files not used within specified hours will be removed. If Long.MIN_VALUE, all files will be removed.
     */
    public void removeUnused(long hours)
    {
        Timber.d("removeUnused(): hours[%d]", hours);

        String[] localMetas = MetaHandler.getMetasFromLocation(mStoredDataLocation);

        if (localMetas.length > 0)
        {
            // For example, with hours set to 24, the cutoff is the current Utils timestamp minus
            // Utils.getSeconds(24).
            long timestampThreshold = Utils.getUnixTimestamp() - Utils.getSeconds(hours);
            String localMetaLocation = mStoredDataLocation + File.separator;

            for (String localMeta : localMetas)
            {
                // Stripping the sidecar extension from the meta name gives the cached file's name
                // in the same directory.
                String localFile = localMetaLocation + MetaHandler.getFileForMeta(localMeta);
                Timber.d("removeUnused(): meta[%s], file[%s]", localMeta, localFile);

                // A missing or unreadable meta reads as Long.MIN_VALUE, which is below the cutoff,
                // so that file is removed too.
                long timestamp = MetaHandler.readMetaForFile(localFile);
                if (hours == Long.MIN_VALUE || timestamp < timestampThreshold)
                {
                    // The data file is deleted before its meta.
                    Utils.removeFile(localFile);
                    MetaHandler.removeMetaForFile(localFile);

                    Timber.d("removeUnused(): removed[%s]", localFile);
                }
            }
        }
    }

    public boolean hasFileCached(String dataLocation)
    {
        return Utils.fileExists(getFileNameForDataLocation(dataLocation));
    }

    public void terminate()
    {
        Timber.d("terminate()");

        mTaskHandlerThreadPoolLock.lock();
        // Running workers are not stopped; each finishes its current task and exits at the next
        // empty queue check.
        mTaskHandlerThreadPool.clear();
        mTaskHandlerThreadPoolLock.unlock();

        mTasksLock.lock();
        // Tasks dropped here never reach their listeners.
        mTasks.clear();
        mTasksLock.unlock();
    }

    private void queueTask(Task task)
    {
        Timber.d("queueTask()");
        mTasksLock.lock();
        mTasks.add(task);
        mTasksLock.unlock();
    }

    private Task getNextTask()
    {
        Timber.d("getNextTask()");
        Task task = null;

        mTasksLock.lock();
        if (mTasks.size() > 0)
        {
            // Taking the head makes the oldest queued request run first.
            task = mTasks.get(0);
            mTasks.remove(0);
        }
        mTasksLock.unlock();

        return task;
    }
}
