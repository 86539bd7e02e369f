package com.vm.android.liveweather;

import org.andengine.c.d.a_2;

final class ServiceRunnable implements Runnable
{
	private final a_2 task;

	final WallpaperRenderer renderer;

	ServiceRunnable(WallpaperRenderer wallpaperRenderer, a_2 scene)
	{
		renderer = wallpaperRenderer;
		task = scene;
	}

	/**
	 * Runs on the engine. The background is attached only after the child scene.
	 */
	@Override
	public final void run()
	{
		renderer.attachChildScene(task);
		if (!task.l())
		{
			task.D();
		}
		renderer.skyRenderer.attach(WallpaperRenderer.serviceOf(renderer), renderer);
	}
}
