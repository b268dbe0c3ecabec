/*
 * Reads the reply to the PG_RODO request. handleContent parses a RodoData object out of an S5
 * message with the base class's Gson, and getRodo returns it.
 */
package pl.valritia.connection;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.io.InputStream;

import org.apache.http.Header;

import pl.valritia.connection.base.ResponseMessage;
import pl.valritia.data.RodoData;

public class RodoGetResponse
        extends BaseResponse
{
    /**
     * Remains null when the exception constructor was used or the message type was not S5.
     */
    private RodoData rodo;


    public RodoGetResponse( final Exception ex )
    {
        super( ex );
    }


    public RodoGetResponse( Integer statusCode, String reasonPhrase, Header[] headers, InputStream inputStream )
    {
        super( statusCode, reasonPhrase, headers, inputStream );
    }


    @Override
    protected void handleContent( ResponseMessage responseMessage )
    {
        switch( responseMessage.getType() )
        {
            case S5:
                parsePzroData( responseMessage.getData() );
                break;

            // Other message types are skipped, leaving rodo null.
            default:
                break;
        }
    }


    private void parsePzroData( JsonElement data )
    {
        Gson gson = getGson();

        rodo = gson.fromJson( data, RodoData.class );
    }


    public RodoData getRodo()
    {
        return rodo;
    }
}
