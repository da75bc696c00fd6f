/*
 * Calls PositionUtils and KickMode directly, with worldless Locations built by at, to check area
 * bounds, the block grid and kick-mode parsing.
 */
package net.dorradex.premiumarea;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.dorradex.premiumarea.DataHolder.KickMode;
import net.dorradex.premiumarea.utils.PositionUtils;

import org.bukkit.Location;
import org.junit.jupiter.api.Test;

/**
 * The rules under the jobs, where the job tests do not reach them.
 */
class RulesTest {

	static Location at(double x, double y, double z) {
		return new Location(null, x, y, z);
	}

	@Test
	void inAreaLeavesOutTheCornerPlanesInEitherCornerOrder() {
		Location low = at(0, 60, 0), high = at(10, 70, 10);
		// Passing the corners in either order gives the same result. Points on a corner's plane,
		// such as x 0 or y 70, are outside, and so is z 10.5.
		assertTrue(PositionUtils.inArea(at(5, 65, 5), high, low));
		assertFalse(PositionUtils.inArea(at(0, 65, 5), low, high));
		assertFalse(PositionUtils.inArea(at(5, 70, 5), high, low));
		assertFalse(PositionUtils.inArea(at(5, 65, 10.5), low, high));
	}

	@Test
	void getAllLocsInIsTheInclusiveBlockGridFromTheLowerCorner() {
		// 2.7 floors to block 2, so the grid spans x 0..2, y 0..1 and z 0, which is 3 × 2 × 1 = 6
		// blocks. The vectors are compared as strings.
		List<Location> locs = PositionUtils.getAllLocsIn(at(2.7, 1, 0), at(0, 0, 0));
		assertEquals(6, locs.size());
		assertEquals(at(0, 0, 0).toVector().toString(), locs.get(0).toVector().toString());
		assertEquals(at(2, 1, 0).toVector().toString(), locs.get(5).toVector().toString());
	}

	@Test
	void kickModeIgnoresCaseAndFallsBackToPush() {
		assertEquals(KickMode.TELEPORT, KickMode.fromString("tElePort"));
		assertEquals(KickMode.PUSH, KickMode.fromString(null));
	}
}
