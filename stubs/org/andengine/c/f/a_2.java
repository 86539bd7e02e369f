/*
 * Stand-in for the engine's animated sprite: a tiled sprite that steps through a frame sequence,
 * each frame for its duration in milliseconds, looping, while it is updated.
 */
package org.andengine.c.f;

import java.util.Arrays;

public class a_2 extends f {
	private long[] durations;
	private int[] frames;
	private int frame;
	private long frameMillis;

	public a_2(float x, float y, org.andengine.opengl.c.d.f tiles,
			org.andengine.opengl.d.e bufferManager) {
		super(x, y, tiles, bufferManager);
	}

	/** Animate through the frames, looping */
	public final void a(long[] durations, int[] frames) {
		this.durations = durations;
		this.frames = frames;
		frame = 0;
		frameMillis = 0;
		a(frames[0]);
	}

	/** Animate through the frames, looping; the form the birds call */
	public final void b(long[] durations, int[] frames) {
		a(durations, frames);
	}

	/** Stop the animation on the current tile */
	public final void h() {
		frames = null;
	}

	@Override
	protected void a(float secondsElapsed) {
		super.a(secondsElapsed);
		if (frames != null) {
			// Each tick adds whole milliseconds, so any fraction of a millisecond is dropped on
			// every tick; AndEngine's animated sprite counts its progress in nanoseconds.
			frameMillis += (long) (secondsElapsed * 1000);
			while (frameMillis >= durations[frame]) {
				frameMillis -= durations[frame];
				frame = (frame + 1) % frames.length;
			}
			a(frames[frame]);
		}
	}

	@Override
	protected String describe() {
		return super.describe() + (frames != null ? " animating " + Arrays.toString(frames) : "");
	}
}
