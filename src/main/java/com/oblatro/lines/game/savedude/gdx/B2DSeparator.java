/*
 * Turns a polygon outline into convex pieces for Box2D. calcShapes ear-clips the outline into
 * triangles, drops near-flat ones and stores each survivor counterclockwise as a list of vertex
 * indexes. It then keeps joining any two pieces that merge finds sharing an edge, as long as the
 * union stays within the vertex cap and isConvex accepts it. validate is separate: it only reports
 * crossing edges and winding as bit flags, and calcShapes never calls it. cross drives both the
 * orientation test and the convexity test.
 */
package com.oblatro.lines.game.savedude.gdx;

import com.badlogic.gdx.math.EarClippingTriangulator;
import com.badlogic.gdx.math.Intersector;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.ShortArray;

import java.util.ArrayList;
import java.util.List;

/**
 * Splits a concave polygon into convex pieces that Box2D can take as polygon shapes: each piece
 * counterclockwise and of at most {@link #MAX_POLYGON_VERTICES} vertices.
 */
public class B2DSeparator {

    /** Box2D's b2_maxPolygonVertices. */
    public static final int MAX_POLYGON_VERTICES = 8;

    /**
     * Compared against the absolute value of cross, which is twice a triangle's area, so a
     * triangle is dropped when its area is below half this value.
     */
    private static final float MIN_AREA = 1e-6f;

    /**
     * One triangulator per separator, reused by every calcShapes call on that instance.
     */
    private final EarClippingTriangulator triangulator = new EarClippingTriangulator();

    /**
     * Checks a polygon before it is split: 0 when it is fine, 1 when two of its edges cross, 2 when
     * it is not counterclockwise, 3 when both.
     */
    public int validate(Vector2[] vertices) {
        int n = vertices.length;
        boolean crossing = false;
        // Scanning stops at the first crossing found, since only the flag is needed.
        for (int i = 0; i < n && !crossing; i++) {
            Vector2 a1 = vertices[i];
            Vector2 a2 = vertices[(i + 1) % n];
            // Starting at i + 2 skips the edge right after edge i, which shares a vertex with it.
            for (int j = i + 2; j < n; j++) {
                // The first and the last edge share a vertex.
                if (i == 0 && j == n - 1) {
                    continue;
                }
                Vector2 b1 = vertices[j];
                Vector2 b2 = vertices[(j + 1) % n];
                if (Intersector.intersectSegments(a1, a2, b1, b2, null)) {
                    crossing = true;
                    break;
                }
            }
        }
        // Zero area counts as clockwise, so a degenerate outline gets bit 2. The square
        // (0,0),(1,0),(1,1),(0,1) sums to 0 + 1 + 1 + 0 = 2, area 1, and passes.
        boolean clockwise = signedArea(vertices) <= 0;
        // The flags add up: a crossing, clockwise outline gives 1 + 2 = 3.
        return (crossing ? 1 : 0) + (clockwise ? 2 : 0);
    }

    /**
     * Triangulates the polygon, then joins neighbouring pieces while the union stays convex and
     * small enough for Box2D. Degenerate triangles are dropped.
     */
    public ArrayList<ArrayList<Vector2>> calcShapes(List<Vector2> vertices) {
        int n = vertices.size();
        // The triangulator takes interleaved x, y pairs, and the indexes it returns point back
        // into vertices.
        float[] coordinates = new float[n * 2];
        for (int i = 0; i < n; i++) {
            coordinates[i * 2] = vertices.get(i).x;
            coordinates[i * 2 + 1] = vertices.get(i).y;
        }
        ShortArray triangles = triangulator.computeTriangles(coordinates);

        // Pieces are lists of indexes into vertices, each kept counterclockwise.
        List<List<Integer>> pieces = new ArrayList<>();
        // Each triple of indexes is one triangle. When there are no triangles, no pieces are made
        // and an empty list is returned.
        for (int t = 0; t + 2 < triangles.size; t += 3) {
            int a = triangles.get(t);
            int b = triangles.get(t + 1);
            int c = triangles.get(t + 2);
            float area = cross(vertices.get(a), vertices.get(b), vertices.get(c));
            if (Math.abs(area) < MIN_AREA) {
                continue;
            }
            List<Integer> piece = new ArrayList<>();
            piece.add(a);
            // A positive cross means a, b, c already run counterclockwise; otherwise swapping b
            // and c reverses them. merge relies on this, because it finds a shared edge only when
            // it runs opposite ways in the two pieces.
            if (area > 0) {
                piece.add(b);
                piece.add(c);
            } else {
                piece.add(c);
                piece.add(b);
            }
            pieces.add(piece);
        }

        boolean merged = true;
        // Every join restarts the scan from the first pair, because the list has changed and the
        // new union may now join pieces it could not before. The loop ends after a full pass with
        // no join.
        while (merged) {
            merged = false;
            for (int i = 0; i < pieces.size() && !merged; i++) {
                for (int j = i + 1; j < pieces.size() && !merged; j++) {
                    List<Integer> union = merge(pieces.get(i), pieces.get(j));
                    // A union with more than eight vertices, or with any right turn, is rejected
                    // and the pair stays apart.
                    if (union != null && union.size() <= MAX_POLYGON_VERTICES && isConvex(union, vertices)) {
                        // Since j > i, removing j leaves the union at index i.
                        pieces.set(i, union);
                        pieces.remove(j);
                        merged = true;
                    }
                }
            }
        }

        ArrayList<ArrayList<Vector2>> shapes = new ArrayList<>();
        for (List<Integer> piece : pieces) {
            ArrayList<Vector2> shape = new ArrayList<>();
            for (int index : piece) {
                // Each vertex is copied, so a returned shape never holds the caller's own Vector2
                // objects.
                shape.add(new Vector2(vertices.get(index)));
            }
            shapes.add(shape);
        }
        return shapes;
    }

    /**
     * Joins two counterclockwise pieces along an edge they share (a to b in one, b to a in the
     * other); null when they share none.
     */
    private static List<Integer> merge(List<Integer> first, List<Integer> second) {
        // Example: first [0,1,2] and second [0,2,3]. Edge 2 to 0 in first (i = 2) appears as 0 to
        // 2 in second at j = 0, so the union is [0,1,2] followed by [3].
        int n = first.size();
        int m = second.size();
        for (int i = 0; i < n; i++) {
            int a = first.get(i);
            int b = first.get((i + 1) % n);
            for (int j = 0; j < m; j++) {
                if (second.get(j) == b && second.get((j + 1) % m) == a) {
                    List<Integer> union = new ArrayList<>();
                    // first from b round to a, then second's vertices between a and b.
                    for (int k = 0; k < n; k++) {
                        union.add(first.get((i + 1 + k) % n));
                    }
                    // Starting at k = 2 skips b and a, which were already added from first, so the
                    // union has n + m - 2 entries.
                    for (int k = 2; k < m; k++) {
                        union.add(second.get((j + k) % m));
                    }
                    return union;
                }
            }
        }
        return null;
    }

    /**
     * Walks every consecutive triple, wrapping round. A negative cross is a right turn and fails;
     * collinear triples, where cross is zero, pass.
     */
    private static boolean isConvex(List<Integer> piece, List<Vector2> vertices) {
        int n = piece.size();
        for (int i = 0; i < n; i++) {
            Vector2 a = vertices.get(piece.get(i));
            Vector2 b = vertices.get(piece.get((i + 1) % n));
            Vector2 c = vertices.get(piece.get((i + 2) % n));
            if (cross(a, b, c) < 0) {
                return false;
            }
        }
        return true;
    }

    /** Twice the signed area of the triangle a, b, c; positive when counterclockwise. */
    private static float cross(Vector2 a, Vector2 b, Vector2 c) {
        return (b.x - a.x) * (c.y - a.y) - (b.y - a.y) * (c.x - a.x);
    }

    /**
     * Shoelace sum, positive for counterclockwise order; the square in validate gives 1.
     */
    private static float signedArea(Vector2[] vertices) {
        float area = 0;
        for (int i = 0; i < vertices.length; i++) {
            Vector2 p = vertices[i];
            Vector2 q = vertices[(i + 1) % vertices.length];
            area += p.x * q.y - q.x * p.y;
        }
        return area / 2;
    }
}
