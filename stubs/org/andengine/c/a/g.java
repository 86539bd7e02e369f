/*
 * Stand-in for the engine's entity modifier listener: a(item) when a modifier starts,
 * a(modifier, item) when it finishes.
 */
package org.andengine.c.a;

public interface g {
	void a(Object item);

	void a(org.andengine.d.h.e modifier, Object item);
}
