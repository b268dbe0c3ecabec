/*
 * Reads the reply to a DCB reserve request. handleContent takes the DbcReserveResult out of a
 * DCB_RESERVE_RESP message using the base class's Gson, and getResult returns it.
 */
package pl.valritia.connection;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.io.InputStream;

import org.apache.http.Header;

import pl.valritia.connection.base.ResponseMessage;
import pl.valritia.data.DbcReserveResult;

public class ReserveDcbPaymentResponse
        extends BaseResponse
{
    /**
     * Stays null when the response came from the exception constructor or carried another message
     * type.
     */
    private DbcReserveResult result;


    public ReserveDcbPaymentResponse( final Exception ex )
    {
        super( ex );
    }


    public ReserveDcbPaymentResponse( Integer statusCode, String reasonPhrase, Header[] headers, InputStream inputStream )
    {
        super( statusCode, reasonPhrase, headers, inputStream );
    }


    @Override
    protected void handleContent( ResponseMessage responseMessage )
    {
        switch( responseMessage.getType() )
        {
            case DCB_RESERVE_RESP:
                parsePzroData( responseMessage.getData() );
                break;

            // Any other message type is ignored and result is left null.
            default:
                break;
        }
    }


    private void parsePzroData( JsonElement data )
    {
        Gson gson = getGson();

        result = gson.fromJson( data, DbcReserveResult.class );
    }


    public DbcReserveResult getResult()
    {
        return result;
    }
}
