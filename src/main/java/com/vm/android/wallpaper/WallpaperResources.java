/*
 * Loads images, atlases and fonts for the scene through its owning service. Assets are opened by
 * putting gfx/ or font/ in front of the file name, and drawables come from the service's
 * resources. Every IOException is rethrown as an unchecked IllegalStateException naming the file
 * or resource ID. The most recent atlas is remembered so loadDefaultTiles can cut its first
 * region, which means loadTextureAtlas must be called first.
 */
package com.vm.android.wallpaper;

import android.content.res.Resources;
import android.graphics.Color;

import org.andengine.extension.a.a.a.a.a.i;
import org.andengine.opengl.a.a_2;
import org.andengine.opengl.c.d.d;
import org.andengine.opengl.c.d.f;

import java.io.IOException;
import java.io.InputStream;

/**
 * Loads the wallpaper's textures and fonts through the engine: atlases and images from the assets'
 * gfx/ folder, fonts from font/, drawables from the resources.
 */
public class WallpaperResources {
    /** Size of a font loaded with colours only. */
    private static final float DEFAULT_FONT_SIZE = 48f;

    /**
     * Service whose assets and resources are read.
     */
    private final Gles2WallpaperService owner;

    /** The last atlas loaded; its first region holds the default tiles. */
    private i atlas;

    public WallpaperResources(Gles2WallpaperService owner) {
        this.owner = owner;
    }

    /** Load a texture-pack atlas file. */
    protected final i loadTextureAtlas(String file) {
        try {
            // The bare file name goes in as the first argument while the stream comes from gfx/,
            // e.g. "sky.atlas" is read from gfx/sky.atlas. The field changes only when the load
            // succeeds, so a failed load keeps the previous atlas.
            atlas = new i(file, openAsset("gfx/" + file));
        } catch (IOException e) {
            throw new IllegalStateException("Cannot load " + file, e);
        }
        return atlas;
    }

    /** Cut an atlas region into columns x rows tiles. */
    protected final f createTiledRegion(i library, int id, int columns, int rows) {
        return new f(library.a(id), columns, rows);
    }

    /** Load a whole image file as a region. */
    protected final d loadRegion(String file) {
        try {
            return d.fromImage(file, openAsset("gfx/" + file));
        } catch (IOException e) {
            throw new IllegalStateException("Cannot load " + file, e);
        }
    }

    /** Load a drawable resource as a region. */
    protected final d loadDrawableRegion(int id) {
        final Resources resources = owner.getResources();
        try {
            // The resource's entry name is passed where the other loaders pass the file name.
            return d.fromImage(resources.getResourceEntryName(id), resources.openRawResource(id));
        } catch (IOException e) {
            throw new IllegalStateException("Cannot load drawable " + id, e);
        }
    }

    /** The first region of the last atlas, as 3 x 3 tiles. */
    protected final f loadDefaultTiles() {
        // With no atlas loaded yet, atlas is null and the call fails with a NullPointerException.
        return createTiledRegion(atlas, 0, 3, 3);
    }

    /** Load a white font of the given size. */
    protected final a_2 loadFont(String file, float size) {
        // White fill with a transparent stroke.
        return loadFont(file, size, Color.WHITE, Color.TRANSPARENT);
    }

    /** Load a font of the default size with fill and stroke colours. */
    protected final a_2 loadColoredFont(String file, int fillColor, int strokeColor) {
        return loadFont(file, DEFAULT_FONT_SIZE, fillColor, strokeColor);
    }

    private a_2 loadFont(String file, float size, int fillColor, int strokeColor) {
        try {
            // Fonts are opened from font/, e.g. "title.ttf" is read from font/title.ttf.
            return new a_2(file, openAsset("font/" + file), size, fillColor, strokeColor);
        } catch (IOException e) {
            throw new IllegalStateException("Cannot load " + file, e);
        }
    }

    private InputStream openAsset(String path) throws IOException {
        return owner.getAssets().open(path);
    }
}
