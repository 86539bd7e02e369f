/*
 * Stand-in for the engine's vertex buffer manager. Without GL it holds nothing; nodes are given it
 * as they are in the engine.
 */
package org.andengine.opengl.d;

public final class e {
}
