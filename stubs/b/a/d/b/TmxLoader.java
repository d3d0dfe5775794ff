/* Stand-in for the game engine (an obfuscated build that cannot be had): TMXLoader. Not the real engine. */
package b.a.d.b;

import android.content.res.AssetManager;
import b.a.f.c.TextureManager;
import b.a.f.c.a.a.a_2;
import b.a.f.c.a.a.b_2;
import b.a.f.c.f;
import java.io.InputStream;
import java.util.ArrayList;
import javax.xml.parsers.DocumentBuilderFactory;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/** Reads an orthogonal Tiled map from the assets: CSV tile layers, inline tilesets, object groups. */
public class TmxLoader {
    private final AssetManager assets;
    private final TextureManager textureManager;

    public TmxLoader(AssetManager assets, TextureManager textureManager) {
        this.assets = assets;
        this.textureManager = textureManager;
    }

    /** Loads e.g. "tmx/level.tmx"; any failure is thrown as a RuntimeException. */
    public n load(String assetPath) {
        try (InputStream in = assets.open(assetPath)) {
            Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getDocumentElement();
            String folder = assetPath.substring(0, assetPath.lastIndexOf('/') + 1);
            n map = new n(number(root, "width"), number(root, "height"), number(root, "tilewidth"), number(root, "tileheight"));
            for (Element child : children(root)) {
                if (child.getTagName().equals("properties")) {
                    readProperties(child, map.properties);
                } else if (child.getTagName().equals("tileset")) {
                    String source = folder + ((Element) child.getElementsByTagName("image").item(0)).getAttribute("source");
                    int[] size = b_2.imageSize(assets, source);
                    a_2 texture = new a_2(textureManager, size[0], size[1], f.b);
                    texture.f();
                    // Only the texture and the image path are kept for each tileset. AndEngine's
                    // TMXTileSet also records the firstgid and the tile size, and maps gids to
                    // texture regions.
                    map.tileSets.add(new m(texture, source));
                } else if (child.getTagName().equals("layer")) {
                    // Layer data is always split as comma-separated gids, whatever its encoding
                    // attribute says, so a base64 layer makes parseLong throw and the load fail.
                    // AndEngine's loader decodes base64 layer data, plain or gzip- or
                    // zlib-compressed.
                    String[] cells = child.getElementsByTagName("data").item(0).getTextContent().trim().split("\\s*,\\s*");
                    int[] gids = new int[cells.length];
                    for (int index = 0; index < cells.length; index++) {
                        gids[index] = (int) Long.parseLong(cells[index]);
                    }
                    map.layers.add(new TmxLayer(child.getAttribute("name"), number(child, "width"), gids));
                } else if (child.getTagName().equals("objectgroup")) {
                    TmxObjectGroup group = new TmxObjectGroup(child.getAttribute("name"));
                    for (Element object : children(child)) {
                        String type = object.hasAttribute("type") ? object.getAttribute("type") : object.getAttribute("class");
                        d tmxObject = new d(object.getAttribute("name"), type, number(object, "x"), number(object, "y"), number(object, "width"), number(object, "height"));
                        for (Element properties : children(object)) {
                            if (properties.getTagName().equals("properties")) {
                                readProperties(properties, tmxObject.properties);
                            }
                        }
                        group.objects.add(tmxObject);
                    }
                    map.objectGroups.add(group);
                }
            }
            return map;
        } catch (Exception exception) {
            // AndEngine's TMXLoader reports load failures with its checked TMXLoadException
            // instead.
            throw new RuntimeException("Could not load the map " + assetPath, exception);
        }
    }

    private static void readProperties(Element properties, i<g> into) {
        for (Element property : children(properties)) {
            String value = property.hasAttribute("value") ? property.getAttribute("value") : property.getTextContent();
            into.add(new g(property.getAttribute("name"), value));
        }
    }

    /** An integer attribute; Tiled may write fractions for object positions, and leaves out a zero size. */
    private static int number(Element element, String attribute) {
        return element.hasAttribute(attribute) ? (int) Float.parseFloat(element.getAttribute(attribute)) : 0;
    }

    private static ArrayList<Element> children(Element parent) {
        ArrayList<Element> elements = new ArrayList<Element>();
        for (Node node = parent.getFirstChild(); node != null; node = node.getNextSibling()) {
            if (node.getNodeType() == Node.ELEMENT_NODE) {
                elements.add((Element) node);
            }
        }
        return elements;
    }
}
