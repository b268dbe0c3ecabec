/*
 * Names the encodings a polyline may use, including an unspecified value.
 */
package pl.valritia.data.json;

public enum  PolylineEncoding {

    POLYLINE_ENCODING_UNSPECIFIED,

    ENCODED_POLYLINE,

    GEO_JSON_LINESTRING


}
