/*
 * Dagger factory for ExternalToolsInteractor: create() always returns one shared factory, while
 * get() and newExternalToolsInteractor() each build a fresh interactor, since the class takes no
 * dependencies.
 */
package pl.valritia.domain.interactor;

import dagger.internal.Factory;

public final class ExternalToolsInteractor_Factory implements Factory<ExternalToolsInteractor> {
    private static final ExternalToolsInteractor_Factory INSTANCE = new ExternalToolsInteractor_Factory();

    @Override
    public ExternalToolsInteractor get() {
        return new ExternalToolsInteractor();
    }

    public static ExternalToolsInteractor_Factory create() {
        return INSTANCE;
    }

    public static ExternalToolsInteractor newExternalToolsInteractor() {
        return new ExternalToolsInteractor();
    }
}
