/*
 * Keeps a last-used timestamp beside each cached file, in a sidecar file whose name is the file's
 * path plus META_FILE_EXTENSION. The sidecar holds one long from Utils.getUnixTimestamp, written
 * with DataOutputStream and read with DataInputStream, so it is eight bytes. A write overwrites
 * the previous value, and update is the same operation. Listing sidecars and stripping their
 * extension let removeUnused get from each sidecar back to its cached file.
 */
package pl.melraro.cacheloader.handler;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;

import pl.melraro.cacheloader.data.ErrorCode;
import pl.melraro.cacheloader.utils.Utils;

import timber.log.Timber;

public class MetaHandler
{
    public final static String META_FILE_EXTENSION = ".cache_loader_meta";


    public static long readMetaForFile(String fileName)
    {
        // Long.MIN_VALUE is returned when the sidecar is missing, too short or unreadable, so
        // callers treat it as older than any real timestamp.
        long meta = Long.MIN_VALUE;

        try (FileInputStream fileInputStream = new FileInputStream(fileName + META_FILE_EXTENSION))
        {
            DataInputStream dataInputStream = new DataInputStream(fileInputStream);
            meta = dataInputStream.readLong();
            dataInputStream.close();
            fileInputStream.close();
        }
        catch (IOException ex)
        {
            Timber.e(ex);
        }
        Timber.d("readMeta(): file[%s], meta[%d]", fileName, meta);

        return meta;
    }

    public static ErrorCode writeMetaForFile(String fileName)
    {
        ErrorCode errorCode = ErrorCode.GENERAL;

        try (FileOutputStream fileOutputStream = new FileOutputStream(fileName + META_FILE_EXTENSION))
        {
            DataOutputStream dataOutputStream = new DataOutputStream(fileOutputStream);

            long unixTimestamp = Utils.getUnixTimestamp();
            dataOutputStream.writeLong(unixTimestamp);

            dataOutputStream.flush();
            dataOutputStream.close();
            fileOutputStream.close();

            errorCode = ErrorCode.OK;
        }
        catch (IOException e)
        {
            Timber.e(e);
        }
        Timber.d("writeMeta(): path[%s], result[%s]", fileName, errorCode);

        return errorCode;
    }

    public static ErrorCode updateMetaForFile(String fileName)
    {
        return writeMetaForFile(fileName);
    }

    public static ErrorCode removeMetaForFile(String fileName)
    {
        boolean deleted = new File(fileName + META_FILE_EXTENSION).delete();
        ErrorCode errorCode = deleted ? ErrorCode.OK : ErrorCode.GENERAL;

        return errorCode;
    }

    public static String getFileForMeta(String metaName)
    {
        // replace removes every occurrence, so "abc.cache_loader_meta" becomes "abc".
        return metaName.replace(META_FILE_EXTENSION, "");
    }

    public static String[] getMetasFromLocation(String location)
    {
        File directory = new File(location);
        String[] filenames = directory.list(new FilenameFilter() {
            @Override
            public boolean accept(File dir, String filename)
            {
                return filename.endsWith(META_FILE_EXTENSION);
            }
        });
        // File.list returns null when the location is not a directory or cannot be read; the empty
        // array lets callers loop without a null check.
        if (filenames == null) filenames = new String[] {};

        return filenames;
    }
}
