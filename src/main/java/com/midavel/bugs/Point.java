/*
 * Immutable float point ordered by x and then y; for example, 1,5 compares greater than 1,3.
 * Equality compares both coordinates with ==, and the hash is computed once from the float bit
 * patterns.
 */
package com.midavel.bugs;

final class Point implements Comparable {
    final float x;
    final float y;
    private final int hash;

    @Override
    public int compareTo(Object p) {
        Point point = (Point) p;
        return x > point.x ? 1 : (x < point.x ? -1 : (y > point.y ? 1 : (y < point.y ? -1 : 0)));
    }

    Point(float x, float y) {
        this.x = x;
        this.y = y;
        hash = (Float.floatToIntBits(x) + 31) * 31 + Float.floatToIntBits(y);
    }

    @Override
    public boolean equals(Object o) {
        if(this == o) {
            return true;
        } else if(!(o instanceof Point)) {
            return false;
        } else {
            Point other = (Point) o;
            return x == other.x && y == other.y;
        }
    }

    @Override
    public int hashCode() {
        return hash;
    }

    @Override
    public String toString() {
        return x + "," + y;
    }
}
