package com.vm.listeners;

import java.util.HashSet;
import java.util.Set;

/** Global preference listener registry. */
public final class ListenerRegistry {
    /** Singleton instance. */
    private static ListenerRegistry instance;

    /** Registered listeners. */
    private Set listeners = new HashSet();

    /**
     * Get singleton instance of the registry.
     * 
     * @return Registry.
     */
    public synchronized static ListenerRegistry getInstance() {
        // Lazy creation happens inside the synchronized getter, so concurrent first calls still
        // create one instance.
        if(instance == null) {
            instance = new ListenerRegistry();
        }
        return instance;
    }

    /**
     * Add interested listener.
     * 
     * @param listener
     *            Listener.
     */
    public final void addListener(PreferenceListener listener) {
        // Set semantics: adding the same listener twice keeps one entry, and a single remove drops
        // it.
        this.listeners.add(listener);
    }

    /**
     * Remove interested listener.
     * 
     * @param listener Listener.
     */
    public final void removeListener(PreferenceListener listener) {
        this.listeners.remove(listener);
    }
}
