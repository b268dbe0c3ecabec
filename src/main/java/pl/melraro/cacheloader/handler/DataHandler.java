package pl.melraro.cacheloader.handler;

import pl.melraro.cacheloader.data.DataResult;
import pl.melraro.cacheloader.data.ErrorCode;

/**
 * Converts one kind of data between a remote source, a local file and an Object. Methods are
 * called on both the caller's thread and worker threads.
 */
public interface DataHandler
{
    /**
     * Loads data from the remote location.
     *
     * @return Loaded data.
     */
    public DataResult getRemoteData(String remoteLocation);

    /**
     * Loads local data from the cache file (or any other).
     *
     * @return Loaded data.
     */
    public DataResult getLocalData(String localLocation);

    /**
     * Saves local data to the local cache file (or any other).
     */
    public ErrorCode setLocalData(String localLocation, Object data);
}
