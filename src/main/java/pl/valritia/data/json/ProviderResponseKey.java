/*
 * Provider response key names kept as constants; INIT_HASH_KEY equals the "initHash" JSON name
 * used by ProviderInitParams.
 */
package pl.valritia.data.json;

public class ProviderResponseKey {
    public static final String INIT_HASH_KEY = "initHash";
    public static final String CLIENT_TOKEN_KEY = "clientToken";
    public static final String ACCEPTOR_ID_KEY="acceptorId";
    public static final String SERVICE_ID_KEY="serviceId";
    public static final String ACCESS_TOKEN_KEY = "accessToken";
}
