/*
 * Carries a handler's loaded object and its status. It starts with null data and GENERAL, so a
 * handler reports OK only by setting it explicitly.
 */
package pl.melraro.cacheloader.data;

public class DataResult
{
    private Object mData = null;
    private ErrorCode mErrorCode = ErrorCode.GENERAL;


    public Object getData()
    {
        return mData;
    }

    public ErrorCode getErrorCode()
    {
        return mErrorCode;
    }

    public void setData(Object data)
    {
        mData = data;
    }

    public void setErrorCode(ErrorCode errorCode)
    {
        mErrorCode = errorCode;
    }
}
