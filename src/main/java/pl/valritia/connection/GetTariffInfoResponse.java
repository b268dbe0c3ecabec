/*
 * Turns a tariff reply into a TariffConfiguration: the data is first read as TaxiInfoRespData,
 * then copied field by field into the builder. Only an S5 reply is handled. For any other type
 * data stays null, so callers of getData must expect null.
 */
package pl.valritia.connection;

import java.io.InputStream;

import org.apache.http.Header;

import pl.valritia.connection.base.ResponseMessage;
import pl.valritia.data.TariffConfiguration;
import pl.valritia.data.TaxiInfoRespData;

public class GetTariffInfoResponse extends BaseResponse {

    private TariffConfiguration data;

    public GetTariffInfoResponse(Exception exception) {
        super(exception);
    }

    public GetTariffInfoResponse(Integer statusCode,
                                 String reasonPhrase,
                                 Header[] headers,
                                 InputStream content) {
        super(statusCode, reasonPhrase, headers, content);
    }

    @Override
    protected void handleContent(ResponseMessage responseMessage) {
        switch (responseMessage.getType()) {
            case S5: {
                TaxiInfoRespData taxiInfoRespData = getGson().fromJson(responseMessage.getData(), TaxiInfoRespData.class);
                // Mapping: initialCharge becomes base, kmFee min, kmMaxFee max and kmPremiumFee
                // premiumMin. The three tariff-2 fees fill min2, max2 and premiumMin2 in the same
                // way.
                data = new TariffConfiguration.Builder()
                        .tariffType(taxiInfoRespData.getTariffType())
                        .base(taxiInfoRespData.getInitialCharge())
                        .min(taxiInfoRespData.getKmFee())
                        .max(taxiInfoRespData.getKmMaxFee())
                        .premiumMin(taxiInfoRespData.getKmPremiumFee())
                        .max2(taxiInfoRespData.getKmTariff2MaxFee())
                        .min2(taxiInfoRespData.getKmTariff2Fee())
                        .premiumMin2(taxiInfoRespData.getKmTariff2PremiumFee())
                        .build();

                break;
            }
        }
    }

    public TariffConfiguration getData() {
        return data;
    }
}
