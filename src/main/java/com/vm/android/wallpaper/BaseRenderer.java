/*
 * Scene root that keeps a reference to its wallpaper service and forwards entity attachment,
 * detachment and sorting to inherited calls. Each tick runs the inherited step first, then
 * updateComponents with the same elapsed seconds.
 */
package com.vm.android.wallpaper;

import org.andengine.c.c_2;

/**
 * Root scene of a wallpaper: holds the scene objects, the overlay scene over them, and updates the
 * components on every tick.
 */
public abstract class BaseRenderer extends org.andengine.c.d.a_2 {
    private final Gles2WallpaperService service;

    public BaseRenderer(Gles2WallpaperService service) {
        this.service = service;
    }

    public final Gles2WallpaperService getService() {
        return service;
    }

    /** Build and attach the scene objects. */
    public abstract void initComponents();

    /** Advance the components; called on every tick. */
    protected void updateComponents(float seconds) {
    }

    @Override
    protected final void a(float secondsElapsed) {
        super.a(secondsElapsed);
        updateComponents(secondsElapsed);
    }

    /** Show the scene over the scene objects, in place of the one before. */
    public final void attachChildScene(org.andengine.c.d.a_2 scene) {
        setChildScene(scene);
    }

    public final void attachEntity(c_2 entity) {
        c(entity);
    }

    public final void detachEntities(c_2[] entities) {
        // Detaches in array order; an empty array does nothing.
        for (c_2 entity : entities) {
            a(entity);
        }
    }

    /** Order the entities by their z-index. */
    public final void sortEntities() {
        x();
    }
}
