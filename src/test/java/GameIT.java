/*
 * Plays the built game end to end through Phone, which starts the jar in a headless MicroEmulator
 * and reads, writes and calls the game canvas's private members by reflection. Each test starts a
 * fresh phone from start, menu or mission, then steers it with key presses and direct field
 * changes. It then waits on frame-driven conditions before asserting state codes and fields. The
 * phone field links a test to endGame, which closes the running MIDlet so the next test attaches
 * to a new one. The helpers at the end count pooled shots and enemies, place a pick-up over the
 * plane and lose mission 1 at a chosen score.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import javax.microedition.rms.RecordStore;

import org.junit.After;
import org.junit.Test;

/** One test for each job of the game, played through the built MIDlet in MicroEmulator. */
public class GameIT {

	/**
	 * Set by each test; it stays null if the test fails before its phone starts, which is why
	 * endGame checks it.
	 */
	private Phone phone;

	@After
	public void endGame() {
		// close waits until the MIDlet is gone, so the next test's start does not attach to this
		// game's canvas.
		if (phone != null)
			phone.close();
	}

	@Test
	public void startShowsIntroThenTitleThenMenu() {
		phone = Phone.start();
		assertEquals(8, phone.state());
		// The intro advances creditPage on its own; the texts are read only once it reaches 25.
		phone.waitFor(() -> phone.i("creditPage") >= 25);
		String[] texts = (String[]) phone.get("texts");
		// Only entries from index 2 on must be non-empty; indices 0 and 1 are not checked.
		for (int i = 2; i < texts.length; i++)
			assertFalse("text " + i, texts[i] == null || texts[i].length() == 0);
		assertEquals(texts[2], phone.get("pilotPrompt"));
		assertEquals(8, phone.state());
		phone.key(Phone.FIRE);
		assertEquals(9, phone.state());
		assertEquals(0, phone.i("selectedIndex"));
	}

	@Test
	public void mainMenuWrapsAndOpensItsScreens() {
		phone = Phone.menu();
		// UP from entry 0 wraps to entry 5, and DOWN from 5 wraps back to 0, so 5 is the last menu
		// entry.
		phone.key(Phone.UP);
		assertEquals(5, phone.i("selectedIndex"));
		phone.key(Phone.DOWN);
		assertEquals(0, phone.i("selectedIndex"));
		phone.key(Phone.DOWN);
		phone.key(Phone.FIRE);
		assertEquals(20, phone.state());
		phone.key(Phone.FIRE);
		phone.key(Phone.DOWN);
		phone.key(Phone.FIRE);
		assertEquals(14, phone.state());
		// In state 14, the entry reached by three DOWNs leads back to state 9.
		for (int i = 0; i < 3; i++)
			phone.key(Phone.DOWN);
		phone.key(Phone.FIRE);
		assertEquals(9, phone.state());
		phone.key(Phone.DOWN);
		phone.key(Phone.FIRE);
		assertEquals(10, phone.state());
		phone.key(Phone.FIRE);
		phone.key(Phone.DOWN);
		phone.key(Phone.FIRE);
		assertEquals(15, phone.state());
		phone.key(Phone.FIRE);
		phone.key(Phone.FIRE);
		// Two FIREs in state 15 move creditPage to 2, where versionText is checked; a third FIRE
		// returns to state 9.
		assertEquals(2, phone.i("creditPage"));
		assertEquals("version 1.0.0", phone.get("versionText"));
		phone.key(Phone.FIRE);
		assertEquals(9, phone.state());
	}

	@Test
	public void pilotScreenChoosesThePilotOfMissionOne() {
		phone = Phone.menu();
		// FIRE on entry 0 opens state 11, where RIGHT and LEFT move selectedIndex between 0 and 1.
		phone.key(Phone.FIRE);
		assertEquals(11, phone.state());
		phone.key(Phone.RIGHT);
		assertEquals(1, phone.i("selectedIndex"));
		phone.key(Phone.LEFT);
		assertEquals(0, phone.i("selectedIndex"));
		// DOWN moves the choice as well, so the pilot field reads 1 after FIRE starts mission 1.
		phone.key(Phone.DOWN);
		phone.key(Phone.FIRE);
		phone.waitFor(() -> phone.state() == 3);
		assertEquals(1, phone.i("mission"));
		assertEquals(1, Phone.intOf(phone.player(), "pilot"));
		assertNull(phone.get("icemanPlaneImage"));
	}

	@Test
	public void flyingMovesFiresAndDropsSmartBombs() {
		phone = Phone.mission(0);
		final Object player = phone.player();
		// Holding LEFT drives x to 0; three more frames show x is held there and does not go
		// negative.
		phone.press(Phone.LEFT);
		phone.waitFor(() -> Phone.intOf(player, "x") == 0);
		phone.frames(3);
		assertEquals(0, Phone.intOf(player, "x"));
		phone.release(Phone.LEFT);
		phone.waitFor(() -> Phone.intOf(player, "direction") == 0);

		// Autofire is on at mission start, so player shots appear with no key; once it is off they
		// leave the pool, and five frames show none are fired.
		phone.waitFor(() -> shots(true) > 0);
		phone.set("autofire", false);
		phone.waitFor(() -> shots(true) == 0);
		phone.frames(5);
		assertEquals(0, shots(true));
		// One FIRE gives a burst; waiting for burstFrame 0 lets it end before the smart bomb.
		phone.key(Phone.FIRE);
		phone.waitFor(() -> shots(true) > 0);
		phone.waitFor(() -> phone.i("burstFrame") == 0);

		// With frameCounter at 64, the wait looks for a kind-1 enemy whose y has reached 0 or
		// more.
		phone.set("frameCounter", 64);
		final Object[] found = new Object[1];
		phone.waitFor(() -> (found[0] = enemy(1)) != null && Phone.intOf(found[0], "y") >= 0);
		Object target = found[0];
		// An enemy shot is added so the bomb's effect on enemy shots is checked too: after SEVEN
		// no smartBombs are left, the target explodes with hitPoints at or below 0, and the shot
		// is gone.
		phone.call("spawnBullet", 16, 100, 10, 10, false);
		assertEquals(1, shots(false));
		phone.key(Phone.SEVEN);
		assertEquals(0, Phone.intOf(player, "smartBombs"));
		phone.waitFor(() -> Phone.intOf(target, "explosionFrame") > 0);
		assertTrue(Phone.intOf(target, "hitPoints") <= 0);
		assertEquals(0, shots(false));
	}

	@Test
	public void combatHitsScoresHurtsAndPicksUp() {
		phone = Phone.mission(0);
		final Object player = phone.player();
		phone.set("frameCounter", 2000);
		// A kind-5 enemy placed at (40, 0) is hit by autofire: the first hits take hitPoints below
		// 23 without an explosion, and the explosion adds exactly 100 to score.
		phone.call("spawnEnemy", 5, 40, 0);
		final Object enemy = enemy(5);
		phone.waitFor(() -> Phone.intOf(enemy, "hitPoints") < 23);
		assertEquals(0, Phone.intOf(enemy, "explosionFrame"));
		final int score = phone.i("score");
		phone.waitFor(() -> Phone.intOf(enemy, "explosionFrame") > 0);
		assertEquals(score + 100, phone.i("score"));

		phone.set("autofire", false);
		// With autofire off and the pool empty of shots, one enemy shot is placed at the plane's x
		// + 4, y + 8, and the wait expects health to reach 90.
		phone.waitFor(() -> shots(true) == 0 && shots(false) == 0);
		int x = Phone.intOf(player, "x"), y = Phone.intOf(player, "y");
		phone.call("spawnBullet", 16, x + 4, y + 8, 10, false);
		phone.waitFor(() -> Phone.intOf(player, "health") == 90);

		int health = Phone.intOf(player, "health");
		// A kind-1 enemy placed 5 pixels above the plane collides with it: the enemy leaves the
		// pool with hitPoints at or below 0, and health drops.
		phone.call("spawnEnemy", 1, x, y - 5);
		Object crashed = enemy(1);
		phone.waitFor(() -> enemy(1) == null);
		assertTrue(Phone.intOf(crashed, "hitPoints") <= 0);
		assertTrue(Phone.intOf(player, "health") < health);

		// Health is set to 80 so the health pick-up can be seen raising it to 100.
		Phone.set(player, "health", 80);
		pickUp(1);
		phone.waitFor(() -> Phone.intOf(player, "weaponLevel") == 1);
		pickUp(3);
		phone.waitFor(() -> Phone.intOf(player, "health") == 100);
		pickUp(5);
		phone.waitFor(() -> Phone.intOf(player, "smartBombs") == 2);
	}

	@Test
	public void pauseMenuContinuesQuitsOrExits() {
		phone = Phone.mission(0);
		phone.key(Phone.POUND);
		assertEquals(12, phone.state());
		phone.key(Phone.FIRE);
		assertEquals(3, phone.state());
		phone.call("hideNotify");
		assertEquals(12, phone.state());
		phone.key(Phone.UP);
		assertEquals(12, phone.state());
		assertEquals(2, phone.i("selectedIndex"));
		phone.key(Phone.DOWN);
		phone.key(Phone.DOWN);
		phone.key(Phone.FIRE);
		phone.waitFor(() -> phone.state() == 9);
		phone.key(Phone.FIRE);
		phone.key(Phone.FIRE);
		phone.waitFor(() -> phone.state() == 3);
		phone.key(Phone.POUND);
		phone.key(Phone.DOWN);
		phone.key(Phone.DOWN);
		phone.key(Phone.FIRE);
		assertEquals(22, phone.state());
	}

	@Test
	public void clearedMissionsShowStatsThenNextMissionThenStaffRoll() {
		phone = Phone.mission(0);
		// With frameCounter at 1314, each poll caps any kind 8 to 10 enemy at 1 hitPoint so
		// autofire ends them, until missionEndTimer reaches 20.
		phone.set("frameCounter", 1314);
		phone.waitFor(() -> {
			for (int kind = 8; kind <= 10; kind++) {
				Object boss = enemy(kind);
				if (boss != null && Phone.intOf(boss, "hitPoints") > 1)
					Phone.set(boss, "hitPoints", 1);
			}
			return phone.i("missionEndTimer") >= 20;
		});
		// A smart bomb dropped in the mission's last frames is still in flight when its stats open
		phone.key(Phone.POUND);
		// While paused, slots 0 to 17 are emptied and missionEndTimer is moved to 33, so the stats
		// screen opens soon after the bomb is dropped.
		for (int i = 0; i < 18; i++)
			phone.call("removeEnemy", i);
		phone.set("missionEndTimer", 33);
		phone.key(Phone.FIRE);
		phone.key(Phone.SEVEN);
		// score is read after SEVEN and before state 6, so the check shows score rose by exactly
		// bonus.
		int score = phone.i("score");
		phone.waitFor(() -> phone.state() == 6);
		assertTrue((Boolean) Phone.of(phone.player(), "smartBombActive"));
		assertTrue(phone.i("bonus") > 0);
		assertEquals(score + phone.i("bonus"), phone.i("score"));
		phone.key(Phone.FIRE);
		phone.waitFor(() -> phone.state() == 3);
		assertEquals(2, phone.i("mission"));

		// Mission 2's boss, over three enemy slots that empty before its wings fall to a smart bomb
		phone.key(Phone.POUND);
		for (int i = 0; i < 18; i++)
			phone.call("removeEnemy", i);
		// Three kind-6 enemies at (60, 0) fill slots 0 to 2, and frameCounter 1300 brings kinds
		// 0x28 and 0x29, which the wait needs at y 0 or more.
		for (int i = 0; i < 3; i++)
			phone.call("spawnEnemy", 6, 60, 0);
		phone.set("frameCounter", 1300);
		phone.key(Phone.FIRE);
		phone.waitFor(() -> {
			Object left = enemy(0x28), right = enemy(0x29);
			return left != null && right != null && Phone.intOf(left, "y") >= 0 && Phone.intOf(right, "y") >= 0;
		});
		phone.key(Phone.POUND);
		for (int i = 0; i < 3; i++)
			phone.call("removeEnemy", i);
		// Both wings get 1 hitPoint and the player one smart bomb; after SEVEN the wait expects
		// kind 0x26 to appear.
		Phone.set(enemy(0x28), "hitPoints", 1);
		Phone.set(enemy(0x29), "hitPoints", 1);
		Phone.set(phone.player(), "smartBombs", 1);
		phone.key(Phone.FIRE);
		phone.key(Phone.SEVEN);
		assertEquals(0, Phone.intOf(phone.player(), "smartBombs"));
		phone.waitFor(() -> enemy(0x26) != null);

		// With mission set to 3 and missionEndTimer to 36, the stats screen leads to state 16
		// instead of a further mission; FIRE there once creditPage reaches 8 gives state 19.
		phone.set("mission", 3);
		phone.set("missionEndTimer", 36);
		phone.waitFor(() -> phone.state() == 6);
		phone.key(Phone.FIRE);
		phone.waitFor(() -> phone.state() == 16 && phone.i("creditPage") >= 8);
		phone.key(Phone.FIRE);
		assertEquals(19, phone.state());
	}

	@Test
	public void gameOverWithARankingScoreAsksForInitials() {
		// A score of 3000 takes rank 0 once health reaches 0, state 4 is left with FIRE and state
		// 19 opens.
		gameOver(3000);
		assertEquals(0, Phone.intOf(phone.player(), "health"));
		phone.key(Phone.FIRE);
		phone.waitFor(() -> phone.state() == 19);
		assertEquals(0, phone.i("entryRank"));
	}

	@Test
	public void initialsAreEnteredAndSaved() throws Exception {
		gameOver(1200);
		phone.key(Phone.FIRE);
		phone.waitFor(() -> phone.state() == 19);
		// 1200 takes rank 3, as in the ranking rule test, so row 3 holds the letters being edited.
		assertEquals(3, phone.i("entryRank"));
		// DOWN steps each letter through 0 to 9, then A to Z, and wraps; UP steps back: A goes up
		// to 9, ten UPs from A reach 0, and one more wraps to Z.
		phone.key(Phone.UP);
		assertEquals("9AA", initials(3));
		phone.key(Phone.DOWN);
		phone.key(Phone.DOWN);
		assertEquals("BAA", initials(3));
		phone.key(Phone.RIGHT);
		for (int i = 0; i < 10; i++)
			phone.key(Phone.UP);
		assertEquals("B0A", initials(3));
		phone.key(Phone.UP);
		assertEquals("BZA", initials(3));
		phone.key(Phone.DOWN);
		assertEquals("B0A", initials(3));
		// Two LEFTs return to the first letter; three FIREs keep state 19, and the fourth leaves
		// for state 20.
		phone.key(Phone.LEFT);
		phone.key(Phone.LEFT);
		assertEquals(0, phone.i("selectedIndex"));
		for (int i = 0; i < 3; i++)
			phone.key(Phone.FIRE);
		assertEquals(19, phone.state());
		phone.key(Phone.FIRE);
		assertEquals(20, phone.state());
		// Record 1 of tgstore is read with 6 bytes per rank and the initials first, so rank 3's
		// letters start at byte 18.
		RecordStore store = RecordStore.openRecordStore("tgstore", false);
		byte[] record = store.getRecord(1);
		store.closeRecordStore();
		assertEquals("B0A", new String(record, 3 * 6, 3, "US-ASCII"));
	}

	@Test
	public void savedHighScoresAreShownAtTheNextStart() {
		phone = Phone.menu();
		// The arrays are changed in place and written by saveScores; restart reopens the game on
		// the same record store, so row 5 must come back as XYZ and 700.
		byte[][] codes = (byte[][]) phone.get("initials");
		short[] values = (short[]) phone.get("highScores");
		codes[5] = new byte[] { 'X', 'Y', 'Z' };
		values[5] = 700;
		phone.call("saveScores");
		phone = phone.restart();
		assertArrayEquals(new byte[] { 'X', 'Y', 'Z' }, ((byte[][]) phone.get("initials"))[5]);
		assertEquals(700, ((short[]) phone.get("highScores"))[5]);
	}

	@Test
	public void optionsAreSavedOrCancelledAndReadAtTheNextStart() throws Exception {
		phone = Phone.menu();
		// In state 14, FIRE on entries 0 and 1 turns autofire and sound off, and entry 2 returns
		// to state 9 with both stored as 0 bytes in record 1 of settings.
		phone.key(Phone.DOWN);
		phone.key(Phone.DOWN);
		phone.key(Phone.FIRE);
		assertEquals(14, phone.state());
		phone.key(Phone.FIRE);
		phone.key(Phone.DOWN);
		phone.key(Phone.FIRE);
		phone.key(Phone.DOWN);
		phone.key(Phone.FIRE);
		assertEquals(9, phone.state());
		assertEquals(Boolean.FALSE, phone.get("autofire"));
		assertEquals(Boolean.FALSE, phone.get("sound"));
		RecordStore store = RecordStore.openRecordStore("settings", false);
		assertArrayEquals(new byte[] { 0, 0 }, store.getRecord(1));
		store.closeRecordStore();

		// Reopening flips both options again, but entry 3 returns to state 9 without changing
		// autofire or sound, and the next visit shows soundOption back at false.
		phone.key(Phone.FIRE);
		phone.key(Phone.FIRE);
		phone.key(Phone.DOWN);
		phone.key(Phone.FIRE);
		assertEquals(Boolean.TRUE, phone.get("soundOption"));
		phone.key(Phone.DOWN);
		phone.key(Phone.DOWN);
		phone.key(Phone.FIRE);
		assertEquals(9, phone.state());
		assertEquals(Boolean.FALSE, phone.get("autofire"));
		assertEquals(Boolean.FALSE, phone.get("sound"));
		phone.key(Phone.FIRE);
		assertEquals(Boolean.FALSE, phone.get("soundOption"));

		// After restart, both options are read back as false from the settings record.
		phone = phone.restart();
		assertEquals(Boolean.FALSE, phone.get("autofire"));
		assertEquals(Boolean.FALSE, phone.get("autofireOption"));
		assertEquals(Boolean.FALSE, phone.get("soundOption"));
	}

	@Test
	public void exitShowsCopyrightThenEndsTheMidlet() {
		phone = Phone.menu();
		// UP wraps to entry 5, which gives state 22; the MIDlet is still running once
		// publisherLogoImage is loaded, and it then ends by itself.
		phone.key(Phone.UP);
		phone.key(Phone.FIRE);
		assertEquals(22, phone.state());
		phone.waitFor(() -> phone.get("publisherLogoImage") != null);
		assertTrue(Phone.gameRunning());
		phone.waitFor(() -> !Phone.gameRunning());
	}

	/** Mission 1 lost by an enemy shot with the given score. */
	private void gameOver(int score) {
		// With health set to 5, an enemy shot placed at the plane's x + 4, y + 8 ends mission 1,
		// and the wait expects state 4.
		phone = Phone.mission(0);
		Object player = phone.player();
		phone.set("score", score);
		Phone.set(player, "health", 5);
		phone.call("spawnBullet", 16, Phone.intOf(player, "x") + 4, Phone.intOf(player, "y") + 8, 10, false);
		phone.waitFor(() -> phone.state() == 4);
	}

	private String initials(int rank) {
		return new String(((byte[][]) phone.get("initials"))[rank]);
	}

	/** Player shots (true) or enemy shots (false) in flight. */
	private int shots(boolean players) {
		int count = 0;
		// Free pool slots are null and are skipped.
		for (Object shot : phone.pool("bullets"))
			if (shot != null && (Boolean) Phone.of(shot, "fromPlayer") == players)
				count++;
		return count;
	}

	/** The first enemy of the given kind on screen, or null. */
	private Object enemy(int kind) {
		// When several enemies share a kind, the one in the lowest slot is returned.
		for (Object enemy : phone.pool("enemies"))
			if (enemy != null && Phone.intOf(enemy, "kind") == kind)
				return enemy;
		return null;
	}

	/** A falling pick-up of the given kind (1 guns, 3 health, 5 bomb) over the plane. */
	private void pickUp(int kind) {
		// Waiting for pickUpState 0 stops a new pick-up from replacing one still falling;
		// pickUpState is set last, after position and kind.
		phone.waitFor(() -> phone.i("pickUpState") == 0);
		phone.set("pickUpX", Phone.intOf(phone.player(), "x"));
		phone.set("pickUpY", Phone.intOf(phone.player(), "y"));
		phone.set("pickUpKind", kind);
		phone.set("pickUpState", 4);
	}
}
