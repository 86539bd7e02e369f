/*
 * Stand-in for the engine's texture-pack region library, read from an atlas file:
 * &lt;texture file="page.png"&gt; with &lt;textureregion id x y width height/&gt; elements.
 */
package org.andengine.extension.a.a.a.a.a;

import org.andengine.opengl.c.d.d;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

public final class i {
	private final Map<Integer, d> regions = new HashMap<>();

	public i(String atlasName, InputStream atlasFile) throws IOException {
		try (InputStream in = atlasFile) {
			Element texture = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in)
					.getDocumentElement();
			String page = texture.getAttribute("file");
			NodeList list = texture.getElementsByTagName("textureregion");
			for (int n = 0; n < list.getLength(); n++) {
				Element region = (Element) list.item(n);
				int id = Integer.parseInt(region.getAttribute("id"));
				regions.put(id, new d(page + "#" + id, Integer.parseInt(region.getAttribute("x")),
						Integer.parseInt(region.getAttribute("y")),
						Integer.parseInt(region.getAttribute("width")),
						Integer.parseInt(region.getAttribute("height"))));
			}
		} catch (Exception e) {
			throw new IOException("Cannot read atlas " + atlasName, e);
		}
	}

	/** The region with the given id, or null */
	public d a(int id) {
		return regions.get(id);
	}
}
