/*
 * Contract for reaching the MixPanelManager without referring to the application class.
 */
package pl.valritia.domain.interactor;

import pl.valritia.mangers.MixPanelManager;

public interface IExternalToolsInteractor {
    MixPanelManager getMixPanelManager();
}
