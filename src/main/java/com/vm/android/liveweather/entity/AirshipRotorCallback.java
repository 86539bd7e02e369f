/*
 * Holds one reference to an AirshipRotorEntity and nothing else; it has no methods.
 */
package com.vm.android.liveweather.entity;

/** Holds the rotor airship it was made for; made on each wind change and not used further */
final class AirshipRotorCallback {

	final AirshipRotorEntity owner;
	
	
	AirshipRotorCallback(AirshipRotorEntity owner) {
		this.owner = owner;
	}
	
}
