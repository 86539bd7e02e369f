/*
 * Synchronized last-in, first-out pool: acquire returns the most recently released object, or
 * calls create when the pool is empty. Release adds without checking, so an object released twice
 * can be handed out twice.
 */
package com.vm.core;

import java.util.ArrayList;
import java.util.List;

/** Pool of reusable objects, made by {@link #create()} when none is free. */
public abstract class ObjectPool {
    private final List free = new ArrayList();

    /** Take a free object, or a new one. */
    public final synchronized Object acquire() {
        return this.free.isEmpty() ? create() : this.free.remove(this.free.size() - 1);
    }

    /** Give an object back to the pool. */
    public final synchronized void release(Object object) {
        this.free.add(object);
    }

    /** Make a new pooled object. */
    protected abstract Object create();
}
