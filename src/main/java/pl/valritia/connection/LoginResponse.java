/*
 * Parses a login reply: on LOGIN_OK the data is read into LoginOkData, and other types leave it
 * null. A third constructor wraps LoginOkData that is already in hand, with no HTTP exchange
 * behind it.
 */
package pl.valritia.connection;

import com.google.gson.JsonElement;

import java.io.InputStream;

import org.apache.http.Header;

import pl.valritia.connection.base.ResponseMessage;
import pl.valritia.data.LoginOkData;

public class LoginResponse extends BaseResponse {

    private LoginOkData mLoginOkData;

    public LoginResponse(Exception exception) {
        super(exception);
    }

    public LoginResponse(Integer statusCode,
                         String reasonPhrase,
                         Header[] headers,
                         InputStream content) {
        super(statusCode, reasonPhrase, headers, content);
    }

    public LoginResponse(LoginOkData data){
        // Passes null as the exception to the base constructor, then stores the given data
        // directly.
        super(null);
        mLoginOkData = data;
    }

    @Override
    protected void handleContent(ResponseMessage message) {
        switch (message.getType()) {
            case LOGIN_OK:
                parseLoginOkData(message.getData());
                break;
        }
    }

    private void parseLoginOkData(JsonElement json) {
        mLoginOkData = getGson().fromJson(json, LoginOkData.class);
    }

    public LoginOkData getLoginOkData() {
        return mLoginOkData;
    }
}
