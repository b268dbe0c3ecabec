/*
 * Dagger factory for RxConnectionEngine: create() returns the one shared factory, and get() and
 * newRxConnectionEngine() each construct a new engine, which reads its handler from the
 * application.
 */
package pl.valritia.domain.network.core;

import dagger.internal.Factory;

public final class RxConnectionEngine_Factory implements Factory<RxConnectionEngine> {
    private static final RxConnectionEngine_Factory INSTANCE = new RxConnectionEngine_Factory();

    @Override
    public RxConnectionEngine get() {
        return new RxConnectionEngine();
    }

    public static RxConnectionEngine_Factory create() {
        return INSTANCE;
    }

    public static RxConnectionEngine newRxConnectionEngine() {
        return new RxConnectionEngine();
    }
}
