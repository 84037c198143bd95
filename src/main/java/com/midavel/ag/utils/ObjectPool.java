/*
 * Reuses objects: obtain pops a stored object, or calls the subclass's newObject when none is
 * stored, and free hands objects back to the store.
 */
package com.midavel.ag.utils;

public abstract class ObjectPool {
    private final ObjectArray objects;
    public final int max;

    public ObjectPool() {
        this(16, Integer.MAX_VALUE);
    }

    public ObjectPool(int initialCapacity, int max) {
        objects = new ObjectArray(false, initialCapacity);
        this.max = max;
    }

    protected abstract Object newObject();

    public Object obtain() {
        return objects.size == 0 ? newObject() : objects.pop();
    }

    public final void free(Object object) {
        if (object == null) throw new IllegalArgumentException("object cannot be null.");
        // Once max objects are stored, any further freed objects are simply dropped.
        if (objects.size < max) objects.add(object);
    }
}
