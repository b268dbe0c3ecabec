/*
 * Keeps the listeners in one list that all three methods guard by synchronizing on this handler.
 * Registering and unregistering change the list under that lock. Notifying copies the live
 * listeners under the lock and then calls the handler on each one after the lock is released.
 */
package pl.melraro.utils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Holds listeners by weak reference, so a registered screen can still be collected; notifying
 * drops the listeners that are gone. A listener registered twice is notified once.
 */
public class ObjectListenerHandler<T> {

    private final List<WeakReference<T>> listeners = new ArrayList<>();

    public interface NotificationHandler<T> {
        void runOnListener(T listener);
    }

    public synchronized void registerObjectWeakListener(T listener) {
        for (WeakReference<T> reference : listeners) {
            // Compares by identity with ==, not equals, so two equal but distinct listener objects
            // are both kept.
            if (reference.get() == listener) {
                return;
            }
        }
        listeners.add(new WeakReference<>(listener));
    }

    public synchronized void unregisterObjectWeakListener(T listener) {
        Iterator<WeakReference<T>> iterator = listeners.iterator();
        while (iterator.hasNext()) {
            T current = iterator.next().get();
            // Besides the given listener, this also prunes every reference whose object has
            // already been collected.
            if (current == null || current == listener) {
                iterator.remove();
            }
        }
    }

    public void notifyObjectChange(NotificationHandler<T> handler) {
        // Taking a snapshot lets a handler register or unregister listeners without disturbing the
        // loop below. A listener removed during a round is still called in that round.
        List<T> alive = new ArrayList<>();
        synchronized (this) {
            Iterator<WeakReference<T>> iterator = listeners.iterator();
            while (iterator.hasNext()) {
                T listener = iterator.next().get();
                if (listener == null) {
                    iterator.remove();
                } else {
                    alive.add(listener);
                }
            }
        }
        for (T listener : alive) {
            handler.runOnListener(listener);
        }
    }
}
