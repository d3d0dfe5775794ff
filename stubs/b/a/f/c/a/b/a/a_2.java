/* Stand-in for the game engine (an obfuscated build that cannot be had): BlackPawnTextureAtlasBuilder. Not the real engine. */
package b.a.f.c.a.b.a;

import b.a.f.c.c.TextureRegion;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/** Packs the regions, largest first, by splitting free rectangles in a binary tree. */
public class a_2 implements b_2 {
    private final int borderSpacing;
    private final int sourceSpacing;
    private final int sourcePadding;

    public a_2(int borderSpacing, int sourceSpacing, int sourcePadding) {
        this.borderSpacing = borderSpacing;
        this.sourceSpacing = sourceSpacing;
        this.sourcePadding = sourcePadding;
    }

    /**
     * Only checks that every region fits and keeps no spot for any of them. The engine's builder
     * also places each source in the atlas at the spot it finds.
     */
    public void pack(int width, int height, List<TextureRegion> regions) throws b_2.a_2 {
        List<TextureRegion> sorted = new ArrayList<TextureRegion>(regions);
        Collections.sort(sorted, new Comparator<TextureRegion>() {
            public int compare(TextureRegion first, TextureRegion second) {
                return Math.max(second.getImageWidth(), second.getImageHeight()) - Math.max(first.getImageWidth(), first.getImageHeight());
            }
        });
        Node root = new Node(width - 2 * borderSpacing + sourceSpacing, height - 2 * borderSpacing + sourceSpacing);
        for (TextureRegion region : sorted) {
            int extra = 2 * sourcePadding + sourceSpacing;
            if (!root.insert(region.getImageWidth() + extra, region.getImageHeight() + extra)) {
                throw new b_2.a_2("Could not build: '" + region.getName() + "' does not fit into the " + width + "x" + height + " atlas.");
            }
        }
    }

    private static class Node {
        private final int width;
        private final int height;
        private Node first;
        private Node second;
        private boolean used;

        Node(int width, int height) {
            this.width = width;
            this.height = height;
        }

        boolean insert(int w, int h) {
            if (first != null) {
                return first.insert(w, h) || second.insert(w, h);
            }
            if (used || w > width || h > height) {
                return false;
            }
            if (w == width && h == height) {
                used = true;
                return true;
            }
            if (width - w > height - h) {
                first = new Node(w, height);
                second = new Node(width - w, height);
            } else {
                first = new Node(width, h);
                second = new Node(width, height - h);
            }
            return first.insert(w, h);
        }
    }
}
