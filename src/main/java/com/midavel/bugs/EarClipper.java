/*
 * Splits a polygon given as flat x,y pairs into triangles by repeatedly cutting off ears.
 * setPolygon must be called first: it copies the vertices into xs and ys in a fixed winding and
 * then runs triangulate, which uses isEar to pick a corner and clipEar to record that corner and
 * remove it. Each clip appends three Points to triangles and shrinks pointCount by one, so an
 * n-vertex polygon yields n - 2 triangles. getTriangleVertices then flattens those Points back
 * into floats.
 */
package com.midavel.bugs;

import java.util.ArrayList;

// Triangulates a simple polygon by ear clipping.
public final class EarClipper {

    /**
     * Number of live vertices in xs and ys; once clipping starts, only the first pointCount
     * entries are used.
     */
    private int pointCount;
    /**
     * Flat list of Point, three per triangle, in the order the ears were clipped.
     */
    private ArrayList triangles;
    private float[] xs;
    private float[] ys;

    /**
     * count is the number of floats, two per vertex. A closing point that repeats the first vertex
     * is dropped, so a square given as five points still becomes four vertices.
     */
    public void setPolygon(float[] coords, int count) {
        double area = 0.0D;
        int ccw;
        int i;
        // Sums (x1 + x0) * (y1 - y0) over every edge, which gives twice the signed area; the
        // modulo wraps the last vertex back to the first. For the unit square 0,0 1,0 1,1 0,1 the
        // sum is 2, so ccw becomes 1 and the order is kept.
        for(i = 0; i < count; i += 2) {
            ccw = (i + 2) % count;
            float a = coords[i];
            float b = coords[ccw];
            area += (b + a) * (coords[ccw + 1] - coords[i + 1]);
        }
        ccw = area > 0.0D ? 1 : 0;
        pointCount = count / 2;
        if (coords[0] == coords[count - 2] && coords[1] == coords[count - 1]) {
            --pointCount;
        }
        xs = new float[pointCount];
        ys = new float[pointCount];
        // Sized for pointCount - 2 triangles of three Points each.
        triangles = new ArrayList((pointCount - 2) * 3);

        // Store the vertices in counter-clockwise order.
        for(i = 0; i < pointCount; ++i) {
            if (ccw != 0) {
                xs[i] = coords[i * 2];
                ys[i] = coords[i * 2 + 1];
            } else {
                // When the area is not positive, each vertex is written from the end of the
                // arrays, which reverses the order.
                xs[pointCount - 1 - i] = coords[i * 2];
                ys[pointCount - 1 - i] = coords[i * 2 + 1];
            }
        }
        triangulate();
    }

    /**
     * Records the triangle formed by index and its two neighbours, wrapping at either end. It then
     * shifts the later vertices down one slot to delete index, so the next search sees the
     * neighbours that are left after removal.
     */
    private void clipEar(int index) {
        int i;
        if(index > 0 && index < pointCount - 1) {
            triangles.add(new Point(xs[index - 1], ys[index - 1]));
            triangles.add(new Point(xs[index], ys[index]));
            triangles.add(new Point(xs[index + 1], ys[index + 1]));
        } else if(index == 0) {
            triangles.add(new Point(xs[pointCount - 1], ys[pointCount - 1]));
            triangles.add(new Point(xs[0], ys[0]));
            triangles.add(new Point(xs[1], ys[1]));
        } else if(pointCount - 1 == index) {
            triangles.add(new Point(xs[pointCount - 2], ys[pointCount - 2]));
            triangles.add(new Point(xs[pointCount - 1], ys[pointCount - 1]));
            triangles.add(new Point(xs[0], ys[0]));
        }

        for(i = index; i < pointCount - 1; ++i) {
            xs[i] = xs[i + 1];
            ys[i] = ys[i + 1];
        }

        --pointCount;
    }

    private void triangulate() {
        int earIndex = 0;

        int i;
        // Every pass removes exactly one vertex, so the loop runs pointCount - 3 times whether or
        // not an ear was found.
        while(pointCount > 3) {
            // Clip the first ear found, or vertex 0 if there is none.
            for(i = 0; i < pointCount; ++i) {
                if(i == 0) {
                    if(isEar(xs[pointCount - 1], ys[pointCount - 1], xs[0], ys[0], xs[1], ys[1])) {
                        earIndex = i;
                        break;
                    }
                } else if(i == pointCount - 1) {
                    if(isEar(xs[pointCount - 2], ys[pointCount - 2], xs[pointCount - 1], ys[pointCount - 1], xs[0], ys[0])) {
                        earIndex = i;
                        break;
                    }
                } else if(isEar(xs[i - 1], ys[i - 1], xs[i], ys[i], xs[i + 1], ys[i + 1])) {
                    earIndex = i;
                    break;
                }
            }

            clipEar(earIndex);
            earIndex = 0;
        }

        // The last three vertices form the final triangle; earIndex is 0 here, so the triangle is
        // emitted as last, first, second.
        if(pointCount == 3) {
            clipEar(earIndex);
        }

    }

    /**
     * Sign test of the cross product at corner b: the expression equals minus twice the signed
     * area of a, b, c, so it is negative for a left turn. For a = 0,0, b = 1,0, c = 1,1 it gives
     * -1, so that corner counts as convex in the stored winding.
     */
    private static boolean isConvex(float aX, float aY, float bX, float bY, float cX, float cY) {
        return (cY - bY) * aX + (aY - cY) * bX + (bY - aY) * cX < 0;
    }

    // An ear is a convex corner whose triangle contains no reflex vertex.
    private boolean isEar(float anX1, float anY1, float anX2, float anY2, float anX3, float anY3) {
        if(isConvex(anX1, anY1, anX2, anY2, anX3, anY3)) {
            boolean hasPointInside = false;

            int i;
            // Only reflex vertices can lie inside a convex ear, so convex ones are skipped.
            for(i = 0; i < pointCount; ++i) {
                if(i == 0) {
                    if(isConvex(xs[pointCount - 1], ys[pointCount - 1], xs[0], ys[0], xs[1], ys[1])) {
                        continue;
                    }
                } else if(i == pointCount - 1) {
                    if(isConvex(xs[pointCount - 2], ys[pointCount - 2], xs[pointCount - 1], ys[pointCount - 1], xs[0], ys[0])) {
                        continue;
                    }
                } else if(isConvex(xs[i - 1], ys[i - 1], xs[i], ys[i], xs[i + 1], ys[i + 1])) {
                    continue;
                }

                if(xs[i] != anX1 && ys[i] != anY1 || xs[i] != anX2 && ys[i] != anY2 || xs[i] != anX3 && ys[i] != anY3) {
                    // The vertex counts as inside when it lies on the same side of all three
                    // edges, that is, when t1, t2 and t3 all agree.
                    boolean t1 = isConvex(anX1, anY1, anX2, anY2, xs[i], ys[i]);
                    boolean t2 = isConvex(anX2, anY2, anX3, anY3, xs[i], ys[i]);
                    boolean t3 = isConvex(anX3, anY3, anX1, anY1, xs[i], ys[i]);
                    if(!t1 && !t2 && !t3 || t1 && t2 && t3) {
                        hasPointInside = true;
                        break;
                    }
                }
            }

            return !hasPointInside;
        } else {
            return false;
        }
    }

    /**
     * Returns x,y floats in triangle order, six per triangle; a square gives 12 values.
     */
    public float[] getTriangleVertices() {
        int size = triangles.size();
        float[] vertices = new float[size * 2];

        for(int i = 0; i < size; ++i) {
            Point pt = (Point)triangles.get(i);
            vertices[i * 2] = pt.x;
            vertices[i * 2 + 1] = pt.y;
        }

        return vertices;
    }
}
