/*
 * Orders nodes so each comes after everything it depends on, by a recursive depth-first visit over
 * the edges map that fails on cycles.
 */
package app.graph;

import app.ads.nativeview.eo0;

import java.util.ArrayList;
import java.util.HashSet;

import p0.e_2;

import s.h_2;

public final class DependencyGraph {
    public Object cache;
    public Object edges;
    public Cloneable order;
    public Object visiting;

    /**
     * Any argument but 1 creates the four containers; with 1 all fields stay null and edges must
     * be set before visit.
     */
    public DependencyGraph(int i) {
        if (i != 1) {
            this.cache = new e_2<>(10);
            this.edges = new h_2<>();
            this.order = new ArrayList<>();
            this.visiting = new HashSet<>();
        }
    }

    // Depth-first visit: obj is added to arrayList only after everything it depends on.
    public final void visit(Object obj, ArrayList arrayList, HashSet hashSet) {
        // Placed nodes are skipped, so shared dependencies appear once: A→[B,C], B→[C] gives [C,
        // B, A].
        if (arrayList.contains(obj)) {
            return;
        }
        // hashSet holds only the current path, so reaching a node on it again means a cycle, e.g.
        // A→[B], B→[A].
        if (hashSet.contains(obj)) {
            throw new RuntimeException("This graph contains cyclic dependencies");
        }
        hashSet.add(obj);
        ArrayList arrayList2 = (ArrayList) ((h_2) this.edges).getOrDefault(obj, null);
        if (arrayList2 != null) {
            int size = arrayList2.size();
            for (int i = 0; i < size; i++) {
                visit(arrayList2.get(i), arrayList, hashSet);
            }
        }
        // Removing obj keeps hashSet as the current path only; later branches find obj in
        // arrayList instead.
        hashSet.remove(obj);
        arrayList.add(obj);
    }

    public final eo0 toIterable() {
        return new eo0(this);
    }
}
