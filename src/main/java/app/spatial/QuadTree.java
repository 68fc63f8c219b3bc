/*
 * Indexes items by 2D position in a quadtree so that range queries skip regions that cannot match.
 * insert drops items outside the root bounds, then descends to the quadrant holding the point. A
 * leaf that passes 50 items while above depth 40 splits into four children and reinserts its
 * items. query visits only nodes whose bounds intersect the query box: it copies whole leaves that
 * the box fully covers and tests each item's position otherwise. Items live only in leaves, and
 * clear turns the root back into an empty leaf.
 */
package app.spatial;

import com.google.maps.android.geometry.Bounds;
import com.google.maps.android.geometry.Point;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class QuadTree {
	/**
	 * subdivide reads each position again, so an item's position must not change while the item is
	 * in the tree.
	 */
	public static interface QuadTreeItem {
		public Point getPosition();
	}
	
	private final Bounds bounds;
	private final int depth;
	/**
	 * null marks a leaf. Once set, the list holds four children ordered low-x/low-y, high-x/low-y,
	 * low-x/high-y, high-x/high-y, matching the indexes that insertAt picks.
	 */
	private List<QuadTree> children = null;
	private Set<QuadTreeItem> items;	// includes only leaf
	
	public QuadTree(double minX, double maxX, double minY, double maxY) {
		this(new Bounds(minX, maxX, minY, maxY));
	}
	
	public QuadTree(Bounds bounds) {
		this(bounds, 0);
	}
	
	private QuadTree(double minX, double maxX, double minY, double maxY, int depth) {
		this(new Bounds(minX, maxX, minY, maxY), depth);
	}
	
	private QuadTree(Bounds bounds, int depth) {
		this.bounds = bounds;
		this.depth = depth;
	}
	
	public void insert(QuadTreeItem item) {
		Point pos = item.getPosition();
		// A point outside the root bounds is ignored without any error.
		if (bounds.contains(pos.x, pos.y))
			insertAt(pos.x, pos.y, item);
	}
	
	public void clear() {
		// Dropping children discards the whole subtree, so the root becomes a leaf again and its
		// item set, if it has one, is emptied.
		children = null;
		if (items != null)
			items.clear();
	}
	
	private void insertAt(double x, double y, QuadTreeItem item) {
		if (children != null) { // node
			// A point exactly on a midline goes to the higher half: x equal to midX picks child 1
			// or 3, and y equal to midY picks child 2 or 3.
			if (y < bounds.midY) {
				if (x < bounds.midX) {
					children.get(0).insertAt(x, y, item);
				}
				else {
					children.get(1).insertAt(x, y, item);
				}
			}
			else {
				if (x < bounds.midX) {
					children.get(2).insertAt(x, y, item);
				}
				else {
					children.get(3).insertAt(x, y, item);
				}
			}
		}
		else { // leaf
			if (items == null)
				items = new LinkedHashSet<QuadTreeItem>();
			// A LinkedHashSet ignores an item that is already present, so inserting the same item
			// twice stores it once in that leaf.
			items.add(item);
			// split a leaf holding more than 50 items, down to depth 40
			if (items.size() > 50 && depth < 40) {
				// Example: the 51st item in a depth-0 leaf triggers a split, and all 51 items move
				// to depth-1 children; any child still holding more than 50 splits again. At depth
				// 40 a leaf grows without limit.
				subdivide();
			}
		}
	}
	
	public Collection<QuadTree.QuadTreeItem> query(Bounds bounds) {
		ArrayList<QuadTree.QuadTreeItem> res = new ArrayList<QuadTree.QuadTreeItem>();
		this.collect(bounds, res);
		return res;
	}
	
	private void collect(Bounds queryBounds, Collection<QuadTree.QuadTreeItem> result) {
		if (!bounds.intersects(queryBounds))
			return;
		
		if (children != null) { // node
			for (QuadTree ch: children)
				ch.collect(queryBounds, result);
		} 
		else if (items != null) { // leaf
			// When the query box covers the whole leaf, every item is inside it, so the per-item
			// test is skipped.
			if (queryBounds.contains(bounds)) {
				result.addAll(items);
			}
			else {
				for (QuadTree.QuadTreeItem item: items) {
					if (queryBounds.contains(item.getPosition()))
						result.add(item);
				}
			}
		}
	}
	
	private void subdivide() {
		children = new ArrayList<QuadTree>(4);
		children.add(new QuadTree(bounds.minX, bounds.midX, bounds.minY, bounds.midY, depth + 1));
		children.add(new QuadTree(bounds.midX, bounds.maxX, bounds.minY, bounds.midY, depth + 1));
		children.add(new QuadTree(bounds.minX, bounds.midX, bounds.midY, bounds.maxY, depth + 1));
		children.add(new QuadTree(bounds.midX, bounds.maxX, bounds.midY, bounds.maxY, depth + 1));
		
		// items is cleared before reinserting so that insertAt sees a node with children and
		// routes each item down instead of back into this leaf.
		Set<QuadTreeItem> oldItems = items;
		items = null;
		
		for (QuadTreeItem item: oldItems) {
			insertAt(item.getPosition().x, item.getPosition().y, item);
		}
	}
}
