/*
 * On run, attaches the given scene to the renderer, calls D on it when l reports false, then
 * passes the service and renderer to the background manager.
 */
package com.vm.android.liveweather;

import org.andengine.c.d.a_2;

final class ServiceRunnable implements Runnable
{
	private final a_2 scene;

	final WallpaperRenderer renderer;

	ServiceRunnable(WallpaperRenderer wallpaperRenderer, a_2 scene)
	{
		renderer = wallpaperRenderer;
		this.scene = scene;
	}

	@Override
	public final void run()
	{
		renderer.attachChildScene(scene);
		if (!scene.l())
		{
			scene.D();
		}
		renderer.backgroundManager.attach(WallpaperRenderer.serviceOf(renderer), renderer);
	}
}
