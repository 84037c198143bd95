/*
 * Triangulates a polygon with EarClipper, loads the triangles into a mesh for drawing and tests
 * whether a point lies in any triangle. setPolygon must run before draw or containsPoint, since it
 * sets the vertex array they use. The mesh is only filled when the triangle vertices fit its
 * capacity. If they do not, indexCount is zero and draw renders nothing, but containsPoint still
 * tests the full triangle list.
 */
package com.midavel.bugs;

import javax.microedition.khronos.opengles.GL10;

	public final class PolygonHitTester {

        private short[]      indices;
        private EarClipper   triangulator;
        private float[]      vertices;
        private final float[] triangle;
        private int          indexCount;
        private final com.midavel.ag.graphics.Mesh   mesh;

        public PolygonHitTester(com.midavel.ag.graphics.Mesh mesh) {
            this.mesh = mesh;

            triangle = new float[6];
            triangulator = new EarClipper();
            // Room for 300 triangles, that is 900 indices.
            indices = new short[300 * 3];

            // An identity list 0, 1, 2, ... so triangles are drawn straight from the vertex order.
            for(short i = 0, len = (short)indices.length; i < len; i++) indices[i] = i;
        }

        public void setPolygon(float[] vertices, int offset) {
            triangulator.setPolygon(vertices, offset);
            this.vertices = triangulator.getTriangleVertices();
            // The array holds x,y pairs, so its float count is compared with twice the mesh's
            // vertex limit.
            if(this.vertices.length > mesh.getMaxVertices() * 2) {
                this.indexCount = 0;
            } else {
                mesh.setVertices(this.vertices, this.vertices.length);
                // One index per vertex: 4 triangles give 24 floats and 12 indices.
                this.indexCount = this.vertices.length / 2;
                mesh.setIndices(indices, indexCount);
            }
        }

        public void draw() {
            if (indexCount > 0) {
                mesh.render(GL10.GL_TRIANGLES, indexCount);
            }
        }

        /*
        Tests the point against every triangle of the triangulated polygon;
        a point on an edge counts as inside.
        */
        public boolean containsPoint(float x, float y) {
            // Six floats, three x,y corners, make up each triangle.
            for(int i = 0, size = vertices.length; i < size; i += 6) {
                triangle[0] = vertices[i];
                triangle[1] = vertices[i + 1];
                triangle[2] = vertices[i + 2];
                triangle[3] = vertices[i + 3];
                triangle[4] = vertices[i + 4];
                triangle[5] = vertices[i + 5];

                boolean inside = false;
                boolean onEdge = false;
                int sum = 0;
                // j = 2 tests edge corner1→corner2, then j = 0 tests corner0→corner1. A zero means
                // the point is on that edge segment.
                for(int j = 2; j >= 0; j -= 2) {
                    int orient = orientation(triangle[j], triangle[j + 1], triangle[j + 2], triangle[j + 3], x, y);
                    if(orient == 0) {
                        onEdge = true;
                        break;
                    }
                    sum += orient;
                }
                if(onEdge) {
                    inside = true;
                } else {
                    // The closing edge corner2→corner0. The point is inside when all three signs
                    // agree: 1,1,1 sums to 3 and counts, 1,-1,1 sums to 1 and does not.
                    int last = orientation(triangle[4], triangle[5], triangle[0], triangle[1], x, y);
                    sum += last;
                    // Here last == 0 means the point lies on the closing edge.
                    inside = last == 0 || sum == 3 || sum == -3;
                }
                if (inside) {
                    return true;
                }
            }
            return false;
        }

        /**
         * Returns the sign of a cross product of the edge direction and the point's offset from
         * its start. When the point is exactly collinear, it returns 0 only if the point is within
         * the segment. With a=(0,0) and b=(2,0): p=(1,0) gives 0, p=(3,0) gives 1, p=(-1,0) gives
         * -1.
         */
        private static int orientation(float x1, float y1, float x2, float y2, float px, float py) {
            float orientation = (px - x1) * (y2 - y1) - (py - y1) * (x2 - x1);
            if(orientation == 0) {
                orientation = (px - x1) * (x2 - x1) + (py - y1) * (y2 - y1);
                if(orientation > 0) {
                    // Reached only when the point is past a in the direction of b. This dot
                    // product turns negative while p is still short of b.
                    orientation = (x2 - x1) * ((px - x1) - (x2 - x1)) + (y2 - y1) * ((py - y1) - (y2 - y1));
                    if(orientation < 0) {
                        orientation = 0;
                    }
                }
            }

            return orientation < 0 ? -1 : orientation > 0 ? 1 : 0;
        }

    }
