/*
 * Variant of the weather wallpaper service that uses LightningScene as its render configuration
 * and supplies a license public key.
 */
package com.vm.android.liveweather;

public class WeatherWallpaperServiceFull extends WeatherWallpaperService
{
	@Override
	protected final RenderConfig createRenderer()
	{
		return new LightningScene(this);
	}

	@Override
	protected final String getPublicKey()
	{
		return "YOUR_LICENSE_PUBLIC_KEY";
	}
}
