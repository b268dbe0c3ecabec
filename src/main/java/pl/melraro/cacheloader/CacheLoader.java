package pl.melraro.cacheloader;

import pl.melraro.cacheloader.data.DataResult;
import pl.melraro.cacheloader.handler.DataHandler;

public class CacheLoader
{
    /**
     * Null until initialize() runs. getData() and getDataAsync() use it directly, so initialize()
     * must be called before either of them.
     */
    private static CacheLoaderImpl mCacheLoaderImpl = null;


    /**
     * This method initializes CacheLoader. It needs to be called as early
     * as possible, before any of the getData*() methods.
     * @param storedDataLocation Directory where loaded data is gonna be stored.
     * @param maxThreadPoolSize Maximum number of the threads asynchronously downloading data.
     */
    public synchronized static void initialize(String storedDataLocation, int maxThreadPoolSize)
    {
        // Calling initialize() again replaces the instance. Tasks already queued stay with the
        // previous instance and its threads.
        mCacheLoaderImpl = new CacheLoaderImpl(storedDataLocation, maxThreadPoolSize);
    }

    /**
     * Gets given data synchronously; caches it if not cached; caches meta;
     * cached file name is computed from the given data location.
     * @param dataHandler Understands conversion from/to local/remote data to/from whatever the need is.
     * @param dataLocation Data can be on URL or on local file storage.
     * @return Loaded and converted data.
     */
    public static DataResult getData(DataHandler dataHandler, String dataLocation)
    {
        return mCacheLoaderImpl.getDataImpl(dataHandler, dataLocation);
    }

    /**
     * Gets given data asynchronously; caches it if not cached; caches meta;
     * cached file name is computed from the given data location.
     * @param dataHandler Understands conversion from/to local/remote data to/from whatever the need is.
     * @param dataLocation Data can be on URL or on local file storage.
     * @param cacheLoaderResultListener Listener that will be asynchronously notified when data is actually loaded (or error occurs).
     */
    public static void getDataAsync(DataHandler dataHandler, String dataLocation, CacheLoaderResultListener cacheLoaderResultListener)
    {
        mCacheLoaderImpl.getDataAsyncImpl(dataHandler, dataLocation, cacheLoaderResultListener);
    }

    /**
     * Return true if given location has already file cached.
     */
    public static boolean hasFileCached(String dataLocation)
    {
        // Answers false instead of failing when initialize() has not been called yet.
        return mCacheLoaderImpl != null && mCacheLoaderImpl.hasFileCached(dataLocation);
    }
}
