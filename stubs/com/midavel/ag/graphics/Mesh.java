/*
 * Stand-in for the renderer's mesh: it keeps the capacities it was made with and the vertices and
 * indices it is handed, and draws nothing.
 */
package com.midavel.ag.graphics;

public final class Mesh {
	private final int maxVertices;
	public final int maxIndices;
	public final VertexAttribute[] attributes;
	public float[] vertices;
	public int vertexCount;
	public short[] indices;
	public int indexCount;

	public Mesh(int maxVertices, int maxIndices, VertexAttribute[] attributes) {
		this.maxVertices = maxVertices;
		this.maxIndices = maxIndices;
		this.attributes = attributes;
	}

	public int getMaxVertices() {
		return maxVertices;
	}

	public void setVertices(float[] vertices) {
		setVertices(vertices, vertices.length);
	}

	/** Takes the first count floats. */
	public void setVertices(float[] vertices, int count) {
		this.vertices = vertices;
		this.vertexCount = count;
	}

	public void setIndices(short[] indices) {
		setIndices(indices, indices.length);
	}

	public void setIndices(short[] indices, int count) {
		this.indices = indices;
		this.indexCount = count;
	}

	public void render() {
	}

	public void render(int primitiveType, int count) {
	}
}
