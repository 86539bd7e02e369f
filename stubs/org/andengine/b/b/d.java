/*
 * Stand-in for the engine's update handler: a_(seconds) runs on every tick of the entity it is
 * registered with, a_() when it is reset.
 */
package org.andengine.b.b;

public interface d {
	void a_(float secondsElapsed);

	void a_();
}
