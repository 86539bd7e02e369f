/*
 * Stand-in for the engine's entity: a node of the scene tree with position, visibility, z-order,
 * alpha, scale, rotation and colour, its children, entity modifiers and update handlers. Nothing
 * is drawn; toString() says what the node shows. The lists may be changed from another thread
 * while a tick runs.
 */
package org.andengine.c;

import org.andengine.b.b.d;
import org.andengine.c.a.EntityModifier;

import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

public class a_2 implements c_2 {
	private float x;
	private float y;
	private boolean visible = true;
	private int zIndex = 0;
	private float alpha = 1;
	private float scale = 1;
	private float rotation = 0;
	private float rotationCenterX;
	private float rotationCenterY;
	private org.andengine.d.d.a color = new org.andengine.d.d.a();
	private a_2 parent;
	private final List<c_2> children = new CopyOnWriteArrayList<>();
	private final List<EntityModifier> modifiers = new CopyOnWriteArrayList<>();
	private final List<d> updateHandlers = new CopyOnWriteArrayList<>();

	public a_2() {
		this(0, 0);
	}

	public a_2(float x, float y) {
		this.x = x;
		this.y = y;
	}

	/** Set the position */
	public void a_(float x, float y) {
		this.x = x;
		this.y = y;
	}

	/** Get x */
	public final float q() {
		return x;
	}

	/** Get y */
	public final float r() {
		return y;
	}

	/** Set x */
	public final void b(float x) {
		this.x = x;
	}

	/** Set y */
	public final void c(float y) {
		this.y = y;
	}

	@Override
	public final void b(boolean visible) {
		this.visible = visible;
	}

	/** Is visible */
	public final boolean m() {
		return visible;
	}

	/** Set the z-index used by x() */
	public final void b(int zIndex) {
		this.zIndex = zIndex;
	}

	/** Get the z-index */
	public final int p() {
		return zIndex;
	}

	@Override
	public final void f(float alpha) {
		this.alpha = alpha;
	}

	public final float getAlpha() {
		return alpha;
	}

	/** Set the scale */
	public final void e(float scale) {
		this.scale = scale;
	}

	public final float getScale() {
		return scale;
	}

	public final void setRotation(float rotation) {
		this.rotation = rotation;
	}

	/** Set the rotation centre */
	public final void b(float centerX, float centerY) {
		rotationCenterX = centerX;
		rotationCenterY = centerY;
	}

	/** Set the colour */
	public final void a(org.andengine.d.d.a color) {
		this.color = color;
	}

	/** Attach a child */
	public final void c(c_2 child) {
		// There is no check that the child already has a parent, a case AndEngine's attachChild
		// rejects with an IllegalStateException; here the child's parent link simply moves to this
		// node.
		children.add(child);
		((a_2) child).parent = this;
	}

	/** Detach a child */
	public final void a(c_2 child) {
		if (children.remove(child)) {
			((a_2) child).parent = null;
		}
	}

	@Override
	public final c_2 c(int index) {
		return children.get(index);
	}

	@Override
	public final int w() {
		return children.size();
	}

	/** Sort the children by z-index, keeping the order of equal ones */
	public final void x() {
		children.sort(Comparator.comparingInt(child -> ((a_2) child).zIndex));
	}

	/** Has a parent */
	public final boolean l() {
		return parent != null;
	}

	protected final void setParent(a_2 parent) {
		this.parent = parent;
	}

	/** Register an entity modifier; it advances with each update until it finishes */
	public final void a(EntityModifier modifier) {
		modifiers.add(modifier);
	}

	/** Clear the entity modifiers */
	public final void y() {
		modifiers.clear();
	}

	/** Reset: no modifiers, alpha and scale 1, no rotation */
	public final void z() {
		modifiers.clear();
		alpha = 1;
		scale = 1;
		rotation = 0;
	}

	/** Clear the update handlers */
	public final void D() {
		updateHandlers.clear();
	}

	public final void registerUpdateHandler(d handler) {
		updateHandlers.add(handler);
	}

	/** One tick of this node and its subtree */
	public final void onUpdate(float secondsElapsed) {
		a(secondsElapsed);
	}

	/** Managed update: handlers, modifiers, then the children */
	protected void a(float secondsElapsed) {
		for (d handler : updateHandlers) {
			handler.a_(secondsElapsed);
		}
		for (EntityModifier modifier : modifiers) {
			modifier.onUpdate(secondsElapsed, this);
			if (modifier.isFinished()) {
				modifiers.remove(modifier);
			}
		}
		for (c_2 child : children) {
			((a_2) child).onUpdate(secondsElapsed);
		}
	}

	/** What the node shows; subclasses name their image or text */
	protected String describe() {
		return getClass().getSimpleName();
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder(describe());
		sb.append(String.format(Locale.US, " at (%.0f, %.0f)", x, y));
		if (!visible) {
			sb.append(" hidden");
		}
		if (alpha != 1) {
			sb.append(String.format(Locale.US, " alpha %.2f", alpha));
		}
		if (scale != 1) {
			sb.append(String.format(Locale.US, " scale %.2f", scale));
		}
		if (rotation != 0) {
			sb.append(String.format(Locale.US, " rotation %.0f about (%.0f, %.0f)", rotation,
					rotationCenterX, rotationCenterY));
		}
		if (zIndex != 0) {
			sb.append(" z ").append(zIndex);
		}
		return sb.toString();
	}
}
