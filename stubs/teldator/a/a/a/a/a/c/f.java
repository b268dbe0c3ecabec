package a.a.a.a.a.c;

import java.util.UUID;

/**
 * Stand-in for the payment SDK's (Autopay) internal id helper: fresh order ids and request
 * nonces, 32 hexadecimal characters each.
 */
public final class f {
    public static String a() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    public static String b() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
