/*
 * Stand-in for the engine's entity type: visibility b, alpha f, child count w and child c(index).
 */
package org.andengine.c;

public interface c_2 {
	void b(boolean visible);

	void f(float alpha);

	int w();

	c_2 c(int index);
}
