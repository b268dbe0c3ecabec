/*
 * Contract for storage whose held state is wiped by one clear() call.
 */
package pl.valritia.domain.interactor;

public interface ClearableStorage {

    void clear();
}
