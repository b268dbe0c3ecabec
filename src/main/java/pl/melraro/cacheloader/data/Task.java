/*
 * Holds one queued asynchronous request: the handler, the location and the listener.
 * getDataAsyncImpl creates it, and a worker passes the handler and location to getDataImpl and
 * hands the result to the listener.
 */
package pl.melraro.cacheloader.data;

import pl.melraro.cacheloader.CacheLoaderResultListener;
import pl.melraro.cacheloader.handler.DataHandler;

public class Task
{
    private DataHandler mDataHandler;
    private String mDataLocation;
    private CacheLoaderResultListener mCacheLoaderResultListener;


    public Task(DataHandler dataHandler, String dataLocation, CacheLoaderResultListener cacheLoaderResultListener)
    {
        mDataLocation = dataLocation;
        mDataHandler = dataHandler;
        mCacheLoaderResultListener = cacheLoaderResultListener;
    }

    public CacheLoaderResultListener getCacheLoaderResultListener()
    {
        return mCacheLoaderResultListener;
    }

    public DataHandler getDataHandler()
    {
        return mDataHandler;
    }

    public String getDataLocation()
    {
        return mDataLocation;
    }
}
