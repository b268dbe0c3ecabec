/*
 * Supplies the MixPanelManager by fetching it from the application-wide instance on each call, so
 * the class keeps no state of its own.
 */
package pl.valritia.domain.interactor;

import javax.inject.Inject;

import pl.valritia.ValritiaApplication;
import pl.valritia.mangers.MixPanelManager;

public class ExternalToolsInteractor implements IExternalToolsInteractor{

    @Inject
    public ExternalToolsInteractor(){

    }

    @Override
    public MixPanelManager getMixPanelManager() {
        return ValritiaApplication.getInstance().getMixPanelManager();
    }
}
