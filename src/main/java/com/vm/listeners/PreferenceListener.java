package com.vm.listeners;

/** Marker of listeners kept by {@link ListenerRegistry}. */
public interface PreferenceListener {
}
