/*
 * Sends a PPI-typed request carrying a time and a point, wrapped in PriceInfoData, and names
 * GetTariffInfoResponse as the class that parses the reply. The caller builds the data object and
 * passes it through the base class to createRequestMessage.
 */
package pl.valritia.connection;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import pl.valritia.ValritiaApplication;
import pl.valritia.connection.base.ClientRequestMessage;
import pl.valritia.connection.base.Data;
import pl.valritia.connection.base.DataType;
import pl.valritia.connection.base.RequestMessage;
import pl.valritia.connection.base.RequestMessageType;

public class GetTariffInfoRequest extends BaseRequest {

    public GetTariffInfoRequest(PriceInfoData data) {
        super(GetTariffInfoResponse.class, data);
    }

    @Override
    protected RequestMessage createRequestMessage(Object data) {
        ClientRequestMessage base = ValritiaApplication.getRequestMessageCreator().createBaseRequestMessage();
        base.setType(RequestMessageType.PPI);
        // The constructor only accepts PriceInfoData, so this cast matches the data given there.
        base.setData((PriceInfoData) data);
        return base;
    }

    /**
     * Both fields are boxed, so either can stay null until its setter is called.
     */
    public static class PriceInfoData extends Data {

        @Expose
        @SerializedName("when")
        private Long when;
        @Expose
        @SerializedName("where")
        private Point where;

        public Long getWhen() {
            return when;
        }

        public void setWhen(Long when) {
            this.when = when;
        }

        public Point getWhere() {
            return where;
        }

        public void setWhere(Point where) {
            this.where = where;
        }

        public PriceInfoData() {
            setDataType(DataType.PRICEINFO);
        }
    }
}
