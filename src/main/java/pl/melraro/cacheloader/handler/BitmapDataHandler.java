/*
 * Moves bitmaps between a URL, a local file and the cache. Both loads decode into a Bitmap and
 * return a DataResult that stays at GENERAL unless decoding yields one. Saving compresses the
 * Bitmap in memory, PNG by default, and writes the bytes to the given path. Failures are logged
 * and reported through the result rather than thrown, except for the cast noted in setLocalData.
 */
package pl.melraro.cacheloader.handler;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

import pl.melraro.cacheloader.data.DataResult;
import pl.melraro.cacheloader.data.ErrorCode;

import timber.log.Timber;

/**
 * Conversion utility for Bitmap data.
 */
public class BitmapDataHandler implements DataHandler
{
    /**
     * PNG is lossless, so the quality argument passed to compress has no effect with this format.
     */
    private Bitmap.CompressFormat mCompressFormat = Bitmap.CompressFormat.PNG;
    /**
     * Null options make BitmapFactory decode with its defaults.
     */
    private BitmapFactory.Options mBitmapOptions = null;


    @Override
    public DataResult getRemoteData(String remoteLocation)
    {
        Timber.d("getRemoteData(): url[%s]", remoteLocation);
        DataResult dataResult = new DataResult();

        // The values stay at -1 in the log when no bitmap was decoded.
        int bitmapWidth = -1;
        int bitmapHeight = -1;
        try
        {
            URL url = new URL(remoteLocation);
            URLConnection urlConnection = url.openConnection();
            // Both timeouts are 3000 ms, so a stalled server fails quickly and, in asynchronous
            // use, frees its worker.
            urlConnection.setReadTimeout(3000);
            urlConnection.setConnectTimeout(3000);
            urlConnection.connect();

            InputStream inputStream = urlConnection.getInputStream();
            BufferedInputStream bufferedInputStream = new BufferedInputStream(inputStream);

            // decodeStream returns null for data it cannot decode, leaving null data and GENERAL.
            Bitmap bitmap = BitmapFactory.decodeStream(bufferedInputStream, null, mBitmapOptions);
            if (bitmap != null)
            {
                dataResult.setData(bitmap);
                dataResult.setErrorCode(ErrorCode.OK);
                bitmapWidth = bitmap.getWidth();
                bitmapHeight = bitmap.getHeight();
            }

            bufferedInputStream.close();
            inputStream.close();
        }
        catch (Exception e)
        {
            // Any failure, including a malformed URL or a timeout, ends here, and the result is
            // returned at GENERAL.
            Timber.e(e, "getRemoteData()");
        }
        Timber.d("getRemoteData(): url[%s], resolution[%dx%d], result[%s]", remoteLocation, bitmapWidth, bitmapHeight, dataResult.getErrorCode());
        return dataResult;
    }

    @Override
    public DataResult getLocalData(String localLocation)
    {
        Timber.d("getLocalData(): file[%s]", localLocation);
        DataResult dataResult = new DataResult();

        int bitmapWidth = -1;
        int bitmapHeight = -1;
        try
        {
            // decodeFile returns null for a missing or undecodable file, which leaves the result
            // at GENERAL.
            Bitmap bitmap = BitmapFactory.decodeFile(localLocation, mBitmapOptions);
            if (bitmap != null)
            {
                dataResult.setData(bitmap);
                dataResult.setErrorCode(ErrorCode.OK);
                bitmapWidth = bitmap.getWidth();
                bitmapHeight = bitmap.getHeight();
            }
        }
        catch (Exception ex)
        {
            Timber.e(ex);
        }
        Timber.d("getLocalData(): file[%s], resolution[%dx%d], result[%s]", localLocation, bitmapWidth, bitmapHeight, dataResult.getErrorCode());
        return dataResult;
    }

    @Override
    public ErrorCode setLocalData(String localLocation, Object data)
    {
        Timber.d("setLocalData(): file[%s]", localLocation);
        ErrorCode errorCode = ErrorCode.GENERAL;

        try
        {
            // A non-Bitmap argument throws ClassCastException, which the IOException catch does
            // not handle, so it reaches the caller.
            Bitmap bitmap = (Bitmap)data;
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // The whole image is compressed into memory first and then written to the file in one
            // call.
            bitmap.compress(mCompressFormat, 0, baos);

            try (FileOutputStream fileOutputStream = new FileOutputStream(localLocation))
            {
                fileOutputStream.write(baos.toByteArray());
                fileOutputStream.flush();
                fileOutputStream.close();
            }

            errorCode = ErrorCode.OK;
        }
        catch (IOException e)
        {
            Timber.e(e);
        }
        Timber.d("setLocalData(): file[%s], result[%s]", localLocation, errorCode);
        return errorCode;
    }
}
