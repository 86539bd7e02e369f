/*
 * Stand-in for the engine's text node: a shape holding its string, sized from the font (each
 * character half the font size wide, one font size high).
 */
package org.andengine.c.g;

public class b_2 extends org.andengine.c.e.d {
	private final org.andengine.opengl.a.a_2 font;
	private final int maxLength;
	private String text;
	private org.andengine.d.a_2 alignment;

	public b_2(float x, float y, org.andengine.opengl.a.a_2 font, String text, int maxLength,
			org.andengine.opengl.d.e bufferManager) {
		super(x, y, 0, 0, bufferManager);
		this.font = font;
		this.maxLength = maxLength;
		a(text);
	}

	/** Set the text */
	public final void a(String text) {
		this.text = text;
		// There is no check against maxLength here, while AndEngine's Text throws
		// OutOfCharactersException for a string longer than its maximum.
		setSize(text.length() * font.getSize() / 2, font.getSize());
	}

	public final String getText() {
		return text;
	}

	/** Set the horizontal alignment */
	public final void a(org.andengine.d.a_2 alignment) {
		this.alignment = alignment;
	}

	@Override
	protected String describe() {
		return "Text \"" + text + "\" (" + font + ", up to " + maxLength + " chars"
				+ (alignment != null ? ", " + alignment : "") + ") " + super.describe();
	}
}
