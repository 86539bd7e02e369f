/*
 * Lists detailed weather codes, grouped by block comments into cloud, rain, storm, sleet, snow and
 * snow-storm families; the enum declares no methods.
 */
package com.vm.weather.model;

public enum WeatherCode {
	Clear,
	
	PartlyCloudy,
	Cloudy,
	Overcast,
	
	/* Rain */
	LightPatchyRain,
	ModeratePatchyRain,
	HeavyPatchyRain,
	LightRain,
	ModerateRain,
	HeavyRain,
	RainShower,
	
	/* Storm */
	PatchyStorm,
	LightStorm,
	HeavyStorm,
	
	/* Sleet */
	FreezingRain,
	HeavyFreezingRain,
	IcePellets,
	IcePelletsShowers,
	HeavyIcePelletsShowers,
	PatchySleet,
	LightSleet,
	HeavySleet,
	
	/* Snow */
	LightPatchySnow,
	ModeratePatchySnow,
	HeavyPatchySnow,
	LightSnow,
	ModerateSnow,
	HeavySnow,
	Snowfall,
	Blizzard,
	
	/* Snow Storm */
	LightSnowStorm,
	HeavySnowStorm;
}
