// Stand-in for the Bukkit API: a mutable vector whose operations return itself.
package org.bukkit.util;

/**
 * Unlike Bukkit, equals compares coordinates exactly rather than within a small epsilon, and
 * toString separates them with spaces, not commas.
 */
public class Vector {
	private double x, y, z;

	public Vector(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public Vector subtract(Vector vec) {
		x -= vec.x;
		y -= vec.y;
		z -= vec.z;
		return this;
	}

	public Vector multiply(double m) {
		x *= m;
		y *= m;
		z *= m;
		return this;
	}

	public Vector normalize() {
		return multiply(1 / Math.sqrt(x * x + y * y + z * z));
	}

	public Vector setY(double y) {
		this.y = y;
		return this;
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof Vector && ((Vector) o).x == x && ((Vector) o).y == y && ((Vector) o).z == z;
	}

	@Override
	public int hashCode() {
		return java.util.Objects.hash(x, y, z);
	}

	@Override
	public String toString() {
		return x + " " + y + " " + z;
	}
}
