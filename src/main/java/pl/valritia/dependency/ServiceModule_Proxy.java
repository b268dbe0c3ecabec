/*
 * Same pattern for ServiceModule: newInstance returns a new module, and the helper class itself
 * cannot be instantiated.
 */
package pl.valritia.dependency;

public final class ServiceModule_Proxy {
    private ServiceModule_Proxy() {}

    public static ServiceModule newInstance() {
        return new ServiceModule();
    }
}
