/*
 * Reads a directions reply body and decodes the first route's encoded polyline into LatLng points.
 * It extends Response directly and parses the raw stream with GsonUtils instead of going through a
 * ResponseMessage. points also stays null when the reply holds no route, so getPoints may return
 * null.
 */
package pl.valritia.connection;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.PolyUtil;

import java.io.InputStream;
import java.util.List;

import org.apache.http.Header;

import pl.valritia.data.DirectionRoute;
import pl.valritia.data.DirectionsResponse;
import pl.valritia.utils.GsonUtils;
import pl.melraro.connection.rest.data.HttpStatusCode;
import pl.melraro.connection.rest.response.Response;
import pl.melraro.utils.StringUtils;

public class GoogleResponse extends Response {

    private List<LatLng> points;

    public GoogleResponse(Integer statusCode,
                          String reasonPhrase,
                          Header[] headers,
                          InputStream content) {
        super(statusCode, reasonPhrase, headers, content);
    }

    public GoogleResponse(Exception exception) {
        super(exception);
    }

    @Override
    protected void handleContent(InputStream is) throws Exception {
        // Only SUCCESS_200_OK is parsed. For any other status, points stays null.
        if (getHttpStatusCode() == HttpStatusCode.SUCCESS_200_OK) {
            // The body is read as UTF-8 text before Gson parses it.
            String response = StringUtils.streamToString(is, "UTF-8");
            DirectionsResponse directionResponse = GsonUtils.createGsonDeserializer().fromJson(response, DirectionsResponse.class);
            if (directionResponse != null && directionResponse.getRoutes() != null && directionResponse.getRoutes().size() > 0) {
                DirectionRoute route = directionResponse.getRoutes().get(0);
                // PolyUtil.decode expands the encoded polyline string into the list of points
                // along the route. Routes after the first are ignored.
                points = PolyUtil.decode(route.getDecodedPolyline().getPoints());
            }
        }
    }

    public List<LatLng> getPoints() {
        return points;
    }

}
