package pl.melraro.cacheloader;

import pl.melraro.cacheloader.data.DataResult;

/**
 * Called once per queued task, on a worker thread, even when loading failed.
 */
public interface CacheLoaderResultListener
{
    /**
     * Called when CacheLoader has whatever result. Data is available then or error has occurred.
     */
    public void onCacheLoaderResultReady(DataResult dataResult);
}
