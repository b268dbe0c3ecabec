/*
 * Response subclass that keeps the HTTP body as one string. handleContent decodes the body stream
 * as UTF-8 into content, and getContent returns it; content is null until handleContent has run.
 */
package pl.valritia.connection.base;

import java.io.InputStream;

import org.apache.http.Header;

import pl.melraro.connection.rest.response.Response;
import pl.melraro.utils.StringUtils;

public class JSONResponse extends Response {
    
    private String content;

    public JSONResponse(Integer httpStatusCode,
            String httpReasonPhrase,
            Header[] headers,
            InputStream entityContentStream) {
        super(httpStatusCode, httpReasonPhrase, headers, entityContentStream);
    }

    public JSONResponse(Exception exception){
        super(exception);
    }

    /**
     * Reads the whole stream, and any read or decode failure propagates as the declared Exception.
     */
    @Override
    protected void handleContent(InputStream inputStream) throws Exception {
        content = StringUtils.streamToString(inputStream, "UTF-8");
    }

    public String getContent() {
        return content;
    }

}
