/*
 * Static helper whose newInstance builds a new InteractorModule on each call; the private
 * constructor blocks instances of the helper.
 */
package pl.valritia.dependency;

public final class InteractorModule_Proxy {
    private InteractorModule_Proxy() {}

    public static InteractorModule newInstance() {
        return new InteractorModule();
    }
}
