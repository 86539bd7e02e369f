/*
 * A live wallpaper service whose engine builds a scene and drives it with a tick that reschedules
 * itself on the main thread. The wallpaper engine's onCreate checks the licence and creates the
 * engine. It then calls initRenderer, initComponents, onSceneCreated, initServices and the
 * preference setup, in that order. If the licence is refused, the engine field stays null and
 * every later callback does nothing. Visibility starts and stops the tick, home screen offsets and
 * surface changes reposition the scene, and taps reach onTap only after setTapEnabled(true).
 */
package com.vm.android.wallpaper;

import android.app.WallpaperManager;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.service.wallpaper.WallpaperService;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.SurfaceHolder;

import com.vm.android.settings.BaseSettings;

import stub.LicenceServer;

/**
 * Live wallpaper service running a scene on the engine. Its wallpaper engine checks the licence,
 * builds the scene, starts the services, follows the preferences, and ticks the engine about 30
 * times a second while the wallpaper is visible.
 */
public abstract class Gles2WallpaperService extends WallpaperService
        implements SharedPreferences.OnSharedPreferenceChangeListener {
    /**
     * Delay between ticks; 33 ms gives roughly 30 ticks per second.
     */
    private static final long FRAME_MILLIS = 33;

    private final org.andengine.opengl.d.e bufferManager = new org.andengine.opengl.d.e();

    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Null until the licence check passes in onCreate; the engine callbacks test it before
     * touching the scene.
     */
    private org.andengine.b.Engine engine;

    /**
     * Off by default, so taps are ignored until a subclass enables them.
     */
    private boolean tapEnabled = false;

    /**
     * Last home screen offset; 0.5 keeps the scene centred until the launcher reports one.
     */
    private float xOffset = 0.5f;

    /**
     * Uptime of the previous tick, used to turn the gap between ticks into seconds.
     */
    private long lastFrameMillis;

    private final Runnable frame = new Runnable() {
        @Override
        public void run() {
            final long now = SystemClock.uptimeMillis();
            // Elapsed time is measured rather than assumed: a 40 ms gap passes 0.04 seconds even
            // though the posting delay is 33 ms.
            engine.onTick((now - lastFrameMillis) / 1000f);
            lastFrameMillis = now;
            // Re-posts itself, so ticking continues until a removeCallbacks call breaks the chain.
            handler.postDelayed(this, FRAME_MILLIS);
        }
    };

    /** Width of the scene. */
    public abstract int getSurfaceWidth();

    /** Height of the scene. */
    public abstract int getSurfaceHeight();

    /** Load the resources the scene needs. */
    protected abstract void initRenderer();

    protected abstract BaseRenderer getWallpaperRenderer();

    /** Start the services that feed the scene. */
    protected abstract void initServices();

    /** The scene is built: the engine shows it. */
    protected void onSceneCreated() {
        engine.setScene(getWallpaperRenderer());
    }

    /** The wallpaper was hidden. */
    protected void onHideScene() {
    }

    /** The user tapped the wallpaper. */
    protected void onTap(int x, int y) {
    }

    /** Write defaults for keys not yet stored. */
    protected void setDefaultPreferences(SharedPreferences preferences) {
    }

    /** The key to check the licence with, or null for none. */
    protected String getPublicKey() {
        return null;
    }

    /** The wallpaper became visible: the engine ticks. */
    public void onResumeWallpaper() {
        // Resetting the time stamp keeps the first tick after a hidden period from receiving all
        // of the hidden time as elapsed time.
        lastFrameMillis = SystemClock.uptimeMillis();
        // Removing first ensures only one chain of frame callbacks runs, even if this is called
        // twice in a row.
        handler.removeCallbacks(frame);
        handler.postDelayed(frame, FRAME_MILLIS);
    }

    /** The wallpaper was hidden: the engine stops. */
    public void onPauseWallpaper() {
        handler.removeCallbacks(frame);
    }

    public final org.andengine.opengl.d.e getBufferManager() {
        return bufferManager;
    }

    /**
     * The part of the scene that the screen shows, in scene coordinates: the scene fills the
     * screen's height, and a narrower screen shows its middle part.
     */
    public final Rect getScreenLayout() {
        final DisplayMetrics screen = getResources().getDisplayMetrics();
        final int visibleWidth = Math.min(getSurfaceWidth(),
                screen.widthPixels * getSurfaceHeight() / screen.heightPixels);
        final int left = (getSurfaceWidth() - visibleWidth) / 2;
        return new Rect(left, 0, left + visibleWidth, getSurfaceHeight());
    }

    /** The performance setting: animated (default) or static. */
    public final boolean isAnimationEnabled() {
        return isSwitchOn(WallpaperStrings.performanceKey);
    }

    public final org.andengine.b.Engine getEngine() {
        return engine;
    }

    public final Handler getHandler() {
        return handler;
    }

    protected final void setTapEnabled(boolean enabled) {
        tapEnabled = enabled;
    }

    private boolean isSwitchOn(int keyId) {
        // The preference holds settings text; a key never stored passes null to BaseSettings.
        return new BaseSettings(PreferenceManager.getDefaultSharedPreferences(this)
                .getString(getString(keyId), null)).isEnabled();
    }

    /** The scene follows the home screen's offset when scrolling is on, else it stays centred. */
    private void placeScene() {
        final float scroll = isSwitchOn(WallpaperStrings.scrollKey) ? xOffset : 0.5f;
        // Only the hidden width can scroll. In the example above it is 1000 - 450 = 550, so an
        // offset of 0 passes 0, 0.5 passes -275 and 1 passes -550 to the renderer.
        getWallpaperRenderer().b(-scroll * (getSurfaceWidth() - getScreenLayout().width()));
    }

    @Override
    public Engine onCreateEngine() {
        return new WallpaperEngine();
    }

    @Override
    public void onDestroy() {
        // Stops ticking and removes the preference listener that an engine registered, before the
        // service goes away.
        handler.removeCallbacks(frame);
        PreferenceManager.getDefaultSharedPreferences(this)
                .unregisterOnSharedPreferenceChangeListener(this);
        super.onDestroy();
    }

    private final class WallpaperEngine extends WallpaperService.Engine {
        @Override
        public void onCreate(SurfaceHolder surfaceHolder) {
            super.onCreate(surfaceHolder);
            final String key = getPublicKey();
            // Without a key no check is made. A refused licence returns before the engine exists,
            // which leaves the wallpaper inert.
            if (key != null && !LicenceServer.check(getPackageName(), key)) {
                Log.w("LiveWeather", "Licence refused: the scene is not started");
                return;
            }

            // Must come before the scene steps, because onSceneCreated hands the renderer to this
            // engine.
            engine = new org.andengine.b.Engine();
            initRenderer();
            getWallpaperRenderer().initComponents();
            onSceneCreated();
            initServices();

            final SharedPreferences preferences = PreferenceManager
                    .getDefaultSharedPreferences(Gles2WallpaperService.this);
            // Defaults are written before the listener is registered. The explicit call with a
            // null key then lets the subclass's onSharedPreferenceChanged apply every current
            // value once.
            setDefaultPreferences(preferences);
            preferences.registerOnSharedPreferenceChangeListener(Gles2WallpaperService.this);
            onSharedPreferenceChanged(preferences, null);
        }

        @Override
        public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            super.onSurfaceChanged(holder, format, width, height);
            if (engine != null) {
                // Re-applies the scroll position whenever the surface is created or resized.
                placeScene();
            }
        }

        @Override
        public void onVisibilityChanged(boolean visible) {
            super.onVisibilityChanged(visible);
            if (engine == null) {
                return;
            }

            if (visible) {
                // Becoming visible starts the tick loop; being hidden stops it before onHideScene
                // runs.
                onResumeWallpaper();
            } else {
                onPauseWallpaper();
                onHideScene();
            }
        }

        @Override
        public void onOffsetsChanged(float xOffset, float yOffset, float xOffsetStep,
                float yOffsetStep, int xPixelOffset, int yPixelOffset) {
            // Stored even before the engine exists, so the first placement uses the launcher's
            // latest offset.
            Gles2WallpaperService.this.xOffset = xOffset;
            if (engine != null) {
                placeScene();
            }
        }

        @Override
        public Bundle onCommand(String action, int x, int y, int z, Bundle extras,
                boolean resultRequested) {
            // Only tap commands reach onTap, and only when taps are enabled and the scene exists.
            // Every command, tap or not, still goes to the superclass.
            if (tapEnabled && engine != null && WallpaperManager.COMMAND_TAP.equals(action)) {
                onTap(x, y);
            }
            return super.onCommand(action, x, y, z, extras, resultRequested);
        }

        @Override
        public void onDestroy() {
            // Each engine removes the shared frame callback when destroyed, so no tick outlives
            // it.
            handler.removeCallbacks(frame);
            super.onDestroy();
        }
    }
}
