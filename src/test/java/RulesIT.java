/*
 * Checks the canvas's rules directly: rectangle overlap, direction codes for one rectangle around
 * another, high-score ranking and holding the plane on screen. Each helper is called by reflection
 * through Phone. endGame closes each test's MIDlet so the next test starts a new one.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Test;

/** The rules that the jobs rest on, run in the game's own canvas. */
public class RulesIT {

	private Phone phone;

	@After
	public void endGame() {
		if (phone != null)
			phone.close();
	}

	@Test
	public void rectanglesOverlapWhenTheyTouchButNeverWhenEmpty() {
		phone = Phone.start();
		// Touching edges count as overlap: a 10-wide box at 0 meets one at 10. A gap of one pixel
		// does not, and a zero width or height never overlaps.
		assertEquals(true, overlap(0, 0, 10, 10, 5, 5, 10, 10));
		assertEquals(true, overlap(0, 0, 10, 10, 10, 10, 4, 4));
		assertEquals(false, overlap(0, 0, 10, 10, 11, 0, 4, 4));
		assertEquals(false, overlap(0, 0, 10, 10, 0, 11, 4, 4));
		assertEquals(false, overlap(0, 0, 0, 10, 0, 0, 4, 4));
		assertEquals(false, overlap(0, 0, 10, 10, 2, 2, 4, 0));
	}

	@Test
	public void directionCodesGoAroundTheRectangle() {
		phone = Phone.start();
		// B around A = (50, 50, 20, 20); each B is 4 x 4: {x, y, full code, simple code}
		int[][] cases = {
				{ 20, 55, 1, 1 }, { 10, 36, 2, 2 }, { 26, 26, 3, 3 }, { 40, 0, 4, 4 },
				{ 58, 0, 5, 5 }, { 76, 0, 6, 6 }, { 90, 26, 7, 7 }, { 110, 40, 8, 8 },
				{ 80, 55, 9, 9 }, { 110, 75, 10, 10 }, { 90, 90, 11, 10 }, { 76, 110, 12, 10 },
				{ 58, 80, 13, 5 }, { 40, 110, 14, 11 }, { 26, 90, 15, 11 }, { 10, 75, 16, 11 },
				{ 58, 58, 5, 5 } };
		// The full codes 1 to 16 run around A starting at its left side. The simple code gives 10
		// for cases 11 and 12, 5 for case 13, and 11 for cases 14 to 16. A B inside A gets 5 in
		// both.
		for (int i = 0; i < cases.length; i++) {
			int[] c = cases[i];
			assertEquals("full " + i, c[2], phone.call("getRelativeDirection", 50, 50, 20, 20, c[0], c[1], 4, 4));
			assertEquals("simple " + i, c[3], phone.call("getRelativeDirectionSimple", 50, 50, 20, 20, c[0], c[1], 4, 4));
		}
	}

	@Test
	public void aScoreTakesItsRankAndShiftsTheLowerEntries() {
		phone = Phone.menu();
		// With creditPage at 301 and state 16, score 1200 lands at rank 3; the old row 3 moves to
		// row 4, and the lowest row drops off.
		phone.set("score", 1200);
		phone.set("creditPage", 301);
		phone.set("gameState", 16);
		phone.waitFor(() -> phone.state() == 19);
		assertEquals(3, phone.i("entryRank"));
		assertArrayEquals(new short[] { 2500, 1500, 1500, 1200, 1000, 800, 600, 400 }, (short[]) phone.get("highScores"));
		byte[][] codes = (byte[][]) phone.get("initials");
		assertEquals("AAA", new String(codes[3]));
		assertEquals("ICE", new String(codes[4]));
		assertEquals("GUZ", new String(codes[7]));

		// 399 is below the last entry, 400, so entryRank 100 marks no rank, state goes to 9 and
		// the table is unchanged.
		phone.set("score", 399);
		phone.set("gameState", 16);
		phone.waitFor(() -> phone.state() == 9);
		assertEquals(100, phone.i("entryRank"));
		assertEquals(400, ((short[]) phone.get("highScores"))[7]);
	}

	@Test
	public void thePlaneStaysOnScreen() {
		phone = Phone.mission(1);
		final Object player = phone.player();
		// The clamp runs in the next frame, so the test waits: negative values become 0, and 125
		// becomes 109 for x and 108 for y.
		Phone.set(player, "x", -7);
		Phone.set(player, "y", -7);
		phone.waitFor(() -> Phone.intOf(player, "x") == 0 && Phone.intOf(player, "y") == 0);
		Phone.set(player, "x", 125);
		Phone.set(player, "y", 125);
		phone.waitFor(() -> Phone.intOf(player, "x") == 128 - 19 && Phone.intOf(player, "y") == 128 - 20);
		// Holding DOWN at the bottom edge leaves y at 108 for three frames.
		phone.press(Phone.DOWN);
		phone.frames(3);
		assertEquals(128 - 20, Phone.intOf(player, "y"));
		phone.release(Phone.DOWN);
	}

	/**
	 * Eight ints, read as x, y, width and height of the first rectangle, then of the second.
	 */
	private boolean overlap(int... r) {
		return (Boolean) phone.call("rectsOverlap", r[0], r[1], r[2], r[3], r[4], r[5], r[6], r[7]);
	}
}
