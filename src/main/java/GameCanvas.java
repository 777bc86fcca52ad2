/*
 * Runs a vertically scrolling shooter on a 128-pixel-square Nokia canvas. A thread started by
 * startGame loops in run, advancing a gameState machine each tick, while keyPressed and
 * keyReleased change the state and paint draws the screen it selects. In play, a per-mission
 * script keyed on frameCounter spawns scenery and enemies into fixed slot pools, then advanceFrame
 * moves them, fires shots and resolves collisions through static tables indexed by kind. Images
 * are loaded and nulled as states and script frames change, so drawing depends on the matching
 * load having happened first. Scores and settings persist in two RecordStores, and menu text comes
 * from a UTF language resource.
 */
import com.nokia.mid.sound.Sound;
import com.nokia.mid.sound.SoundListener;
import com.nokia.mid.ui.FullCanvas;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Random;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.rms.RecordStore;

/**
 * Implements Runnable so run can be the game-loop thread body, and SoundListener with an empty
 * callback; run locks the canvas itself for each tick.
 */
class GameCanvas extends FullCanvas implements Runnable, SoundListener {

	
	/**
	 * Placeholder title for the pilot-select screen; run replaces it with texts[2] once the
	 * language resource has been read during the intro.
	 */
	private static String pilotPrompt = "choose a pilot";
	
	/**
	 * Pixels moved per tick, indexed [pilot][moveStep]; updatePlayerMovement steps moveStep 0, 1,
	 * 2 while a direction is held and 3, 4 after release. Pilot 0 holding right moves 2, 3, then 4
	 * pixels a tick, and after release glides 2 and then 1 more pixel.
	 */
	private static final int[][] moveSpeeds = { { 2, 3, 4, 2, 1 }, { 2, 4, 6, 3, 1 } };
	/**
	 * Player hitbox offsets and side length, indexed by player.frame (0 to 4); checkPlayerHits
	 * builds a square at player.x + hitboxX[frame], player.y + hitboxY[frame] with side
	 * hitboxSizes[frame]. For the level frame 2 that is an 11-pixel square starting 4 right of and
	 * 7 below the sprite corner.
	 */
	private static final byte[] hitboxX = { 4, 4, 4, 5, 7 };

	private static final byte[] hitboxY = { 7, 7, 7, 7, 7 };
	private static final byte[] hitboxSizes = { 8, 10, 11, 10, 8 };
	private static final byte[] fallSpeeds = { 11, 11, 11, 11, 11 };
	private final static byte poseSizes[] = {11, 11, 11, 11, 11};


	/**
	 * Per-tick movement of a bullet, indexed by kind and added to x and y by updateBullets. Kinds
	 * 0 to 10 all climb (negative y), kinds 11 to 15 fan downward, and kinds 16 to 24 and 30 to 45
	 * form rings of directions for aimed fire: kind 30 moves (3, 0), 34 moves (0, 3), 38 moves
	 * (-3, 0) and 42 moves (0, -3).
	 */
	private static final byte[] bulletStepX = { 0, -2, 0, 2, -1, 1, -3, 3, 0, 0, 0, -4, -3, 0, 3, 4, 5, 4, 3, 2, 0, -2, -3, -4, -5, -4, -2, 0, 2, 4,
			3, 3, 2, 1, 0, -1, -2, -3, -3, -3, -2, -1, 0, 1, 2, 3, 0, 0, 0 };
	/**
	 * Kinds 46 to 48 fall faster in turn (2, 4, then 6 pixels a tick) as updateBullets promotes 46
	 * to 47 to 48.
	 */
	private static final byte[] bulletStepY = { -8, -6, -8, -6, -7, -7, -6, -6, -16, -13, -10, 4, 6, 6, 5, 4, 0, 2, 3, 4,
			5, 4, 3, 2, 0, 4, 5, 6, 5, 4, 0, 1, 2, 3, 3, 3, 2, 1, 0, -1, -2, -3, -3, -3, -2, -1, 2, 4, 6 };
	/**
	 * Sprite size per bullet kind; updateBullets removes a bullet once it is wholly above or left
	 * of the screen (x below -width or y below -height) or past 128 on the right or bottom. The
	 * beam kinds 8, 9 and 10 are 48, 37 and 23 pixels tall.
	 */
	private static final byte[] bulletWidths = { 2, 6, 3, 6, 3, 3, 6, 6, 5, 5, 5, 7, 7, 5, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 9, 8,
			7, 8, 9, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 6, 6, 6 };
	private static final byte[] bulletHeights = { 12, 14, 14, 14, 14, 14, 14, 14, 48, 37, 23, 8, 8, 8, 8, 8, 7, 7, 7, 7, 7, 7, 7, 7,
			7, 9, 10, 10, 10, 9, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 9, 16, 21 };
	/**
	 * Collision box inside each bullet sprite, as an offset from the bullet's x and y plus a width
	 * and height; checkPlayerHits and checkBulletHits add the offsets before calling rectsOverlap.
	 * Kind 8, the tallest beam, hits with a 3 by 20 box starting one pixel right and four down.
	 */
	private static final byte[] bulletHitboxX = { 0, 1, 0, 1, 0, 0, 1, 1, 1, 1, 0, 1, 1, 1, 3, 3, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1,
			1, 2, 3, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 2, 1 };
	private static final byte[] bulletHitboxY = { 4, 5, 5, 5, 5, 5, 5, 5, 4, 3, 3, 3, 4, 4, 4, 3, 1, 1, 1, 1, 1, 1, 1, 1, 1, 3, 4,
			4, 4, 4, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 9, 13 };
	private static final byte[] bulletHitboxWidths = { 2, 4, 3, 4, 3, 3, 4, 4, 3, 4, 5, 3, 3, 3, 3, 3, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5,
			5, 5, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 4, 3, 4 };
	private static final byte[] bulletHitboxHeights = { 6, 6, 6, 6, 6, 6, 6, 6, 20, 12, 11, 3, 3, 3, 3, 3, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5,
			5, 5, 5, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 7, 5, 7 };
	/**
	 * Frame width per enemy kind (0 to 42); drawClipped takes frame n of a sheet from source x n
	 * times the width, and the direction helpers use it as the enemy's box width when aiming
	 * shots.
	 */
	private static final byte[] enemyWidths = { 20, 20, 19, 19, 34, 34, 86, 44, 44, 27, 27, 27, 27, 19, 19, 34, 34, 27, 27,
			28, 28, 28, 28, 18, 17, 17, 17, 17, 19, 44, 44, 27, 27,
			27, 27, 37, 37, 79, 40, 40, 31, 31, 31

	};
	/**
	 * Frame height per enemy kind, used the same way as enemyWidths for drawing and aiming.
	 */
	private static final byte[] enemyHeights = { 21, 21, 19, 19, 47, 47, 41, 48, 48, 20, 20, 20, 20, 19, 19, 47, 47, 78,
			78, 28, 28, 28, 28, 19, 22, 22, 22, 22, 19, 48, 48, 20, 20,
			20, 20, 47, 47, 66, 60, 60, 36, 36, 36

	};
	/**
	 * Which enemyImages slot holds the sheet for each kind, so a script must have loaded that slot
	 * before the kind is spawned and drawn. Kinds 0 and 1 use slot 1, kinds 2 and 3 slot 0, kinds
	 * 4 and 5 slot 2, and the follower kind 23 slot 4.
	 */
	private static final byte[] enemyImageIndexes = { 1, 1, 0, 0, 2, 2, 0, 1, 1, 2, 3, 2, 3, 0, 0, 2, 2, 3, 3, 3, 3, 3,
			3, 4, 0, 0, 0, 0, 1, 1, 1, 2, 3, 2, 3, 4,
			4, 0, 1, 1, 2, 2, 2

	};
	/**
	 * Row of the enemyHitbox tables for each kind; the column is the enemy's current frame. Row 0
	 * has zero widths and heights, so kinds mapped to it, including the kind-6 and kind-37 hulls
	 * with 9999 hit points, never register a hit, because rectsOverlap rejects empty rectangles.
	 */
	private static final byte[] enemyHitboxIndexes = { 1, 1, 2, 2, 3, 3, 0, 0, 4, 5, 5, 0, 0, 2, 2, 3, 3, 6, 0, 7, 7, 7, 7,
			0, 8, 8, 8, 8, 0, 0, 4, 5, 5, 0,
			0, 9, 9, 0, 10, 0, 11, 11, 0

	};
	private static final byte[] pieceGroups = {
		1, 1, 2, 2, 3, 3, 0, 0, 4, 5, 5, 0, 0, 2, 2, 3, 3, 6, 0, 7, 7, 7, 7, 0, 8, 8, 8, 8, 0, 0,
		4, 5, 5, 0, 0, 9, 9, 0, 10, 0, 11, 11, 0
	};
	/**
	 * Starting hit points per kind, copied into hitPoints at spawn. Player bullets subtract their
	 * damage (1 for the basic shot, 2 for the others), and body contact or a smart bomb subtracts
	 * 20, so a kind-0 enemy with 4 points falls to four basic shots.
	 */
	private static final int[] enemyHitPoints = { 4, 4, 6, 6, 23, 23, 9999, 70, 70, 80, 80, 80, 80, 6, 6, 23, 23, 20, 20, 14, 14, 14,
			14, 10, 4, 4, 4, 4, 10, 85, 85, 95, 95, 95,
			95, 23, 23, 9999, 90, 90, 90, 90, 90
	};

	/**
	 * Hitbox x offset from enemy.x, indexed [row from enemyHitboxIndexes][frame]; because the
	 * frame is used directly as the column, a row's length bounds which frames of its kinds can be
	 * collision-tested.
	 */
	private static final byte[][] enemyHitboxX = { { 0, 0, 0, 0, 0, 0, 0, 0 }, { 2, 3, 5, 2, 2, 4 }, { 3, 3, 3, 3, 3, 3, 3, 3 }, { 4 },
			{ 0 }, { 0 }, { 0, 0, 9, 5, 0 }, { 5, 2, 2, 2, 0 }, { 0 }, { 3 }, { 0 }, { 0 } };

	/**
	 * Hitbox y offsets with the same indexing, partly in hex: row 4, used by kinds 8 and 30,
	 * starts 0x25, that is 37 pixels, below the sprite top.
	 */
	private static final byte[][] enemyHitboxY = { { 0, 0, 0, 0, 0, 0, 0, 0 }, { 0, 0, 0, 0, 0, 0 }, { 4, 4, 4, 4, 4, 4, 4, 4 }, { 0x0f }, { 0x25 },
			{ 3 }, { 0, 0, 0x1d, 0x19, 0 }, { 2, 5, 6, 4, 0 }, { 0x0a }, { 0x17 }, { 0x0f }, { 0 } };

	/**
	 * Hitbox widths; row 4 gives kinds 8 and 30 a box 0x2c, or 44 pixels, wide.
	 */
	private static final byte[][] enemyHitboxWidths = { { 0, 0, 0, 0, 0, 0, 0, 0 }, { 0x10, 0x0d, 0x0d, 0x10, 0x0d, 0x0d },
			{ 0x0d, 0x0d, 0x0d, 0x0d, 0x0d, 0x0d, 0x0d, 0x0d }, { 0x19 }, { 0x2c }, { 0x1b }, { 0, 0, 0x0c, 0x12, 0 },
			{ 0x11, 0x18, 0x18, 0x17, 0 }, { 0x11 }, { 0x1f }, { 0x28 }, { 0x1f } };

	/**
	 * Hitbox heights; with row 4's 0x0a the kind-8 box is 44 by 10 pixels.
	 */
	private static final byte[][] enemyHitboxHeights = { { 0, 0, 0, 0, 0, 0, 0, 0 }, { 0x11, 0x12, 0x12, 0x11, 0x11, 0x11 },
			{ 0x0a, 0x0a, 0x0a, 0x0a, 0x0a, 0x0a, 0x0a, 0x0a }, { 0x1a }, { 0x0a }, { 0x0a }, { 0, 0, 0x10, 0x16, 0 },
			{ 0x18, 0x12, 0x12, 0x13, 0 }, { 0x0a }, { 0x0a }, { 0x11 }, { 0x1b } };

	/**
	 * Background tiles addressed by the image number each scenery slot carries; loadLevelImages
	 * fills the slots the current mission uses and releaseImages nulls them.
	 */
	private Image[] backgroundImages = new Image[4];

	/**
	 * Enemy sheets addressed through enemyImageIndexes; the mission scripts swap single slots
	 * mid-level with releaseEnemyImage and loadEnemyImage so that mostly the sheets for the coming
	 * wave are held.
	 */
	private Image[] enemyImages = new Image[5];
	private Image muzzleFlashImage;
	private Image planeImage;
	private Image planeHitImage;
	private Image icemanPlaneImage;
	/**
	 * Bullet sheets: slots 0 to 4 hold enemy shot images and slots 5 to 7 player shots;
	 * drawBullets uses slot 5 for kind 0, slot 6 for pilot 0's side shots and slot 7 for pilot 1's
	 * beam.
	 */
	private Image[] bulletImages = new Image[8];
	private Image hitMarkImage;
	/**
	 * Explosion sheets; drawMarkers reads slot 0 for the large explosion strip and slot 2 for the
	 * smaller one, which loadLevelImages loads for missions 2 and 3.
	 */
	private Image[] explosionImages = new Image[3];
	private Image pickUpImage;
	/**
	 * Font strips: slot 0 is the large variable-width font of drawText, slot 1 the 7-pixel letters
	 * and digits of drawSmallText, slot 2 the symbols and arrows.
	 */
	private Image[] fontImages = new Image[3];
	private Image hudIcon;
	private Image healthBarImage;
	private Image crossImage;
	private Image studioLogoImage;
	private Image publisherLogoImage;
	private Image menuBackground;
	private Image logoImage;
	
	/**
	 * Shared generator for randomBelow; the initial randomValue is overwritten on the first call.
	 */
	Random random = new Random();
	int randomValue = random.nextInt();
	/**
	 * Eight-entry high-score table, highest first; the same index in highScoreMissions and
	 * initials belongs to the same entry, and insertScore shifts all three together. loadScores
	 * replaces these defaults with the saved table.
	 */
	private short[] highScores = { 2500, 1500, 1500, 1000, 800, 600, 400, 200 };
	private byte[] highScoreMissions = { 3, 3, 3, 2, 2, 2, 2, 2 };
	/**
	 * Three character codes per rank, drawn by casting each byte to char; the initials-entry
	 * screen edits them in place before saveScores writes them.
	 */
	private byte[][] initials = { { 0x54, 0x4f, 0x50 }, { 0x47, 0x55, 0x4e }, { 0x4d, 0x41, 0x56 }, { 0x49, 0x43, 0x45 },
			{ 0x56, 0x49, 0x50 }, { 0x42, 0x52, 0x44 }, { 0x47, 0x55, 0x5a }, { 0x43, 0x48, 0x52 } };
	/**
	 * Rank being edited on the initials screen; insertScore uses 100 as a not-ranked marker before
	 * choosing 0 to 7.
	 */
	private byte entryRank = 1;
	/**
	 * Phase selector read by run, paint and keyPressed. From the code: 7 first load, 8 intro, 9
	 * main menu, 10 help, 11 pilot select, 14 options, 15 credits, 20 score table, 18 new game, 1
	 * level load, 3 play, 12 pause, 4 game over, 6 mission stats, 16 staff roll, 19 initials
	 * entry, 22 exit; 13, 17 and 21 are one-tick steps that reload menu images before 9, 16 and
	 * 19.
	 */
	byte gameState = 7;
	/**
	 * Current mission, 1 to 3; it picks the level script, the images loaded, the score values and
	 * the base of the stats percentage.
	 */
	private byte mission = 1;
	/**
	 * Ticks since the level started; state 1 resets it to 0, and the scripts, enemy timelines
	 * (offsets from startFrame) and blinking effects compare against it.
	 */
	private int frameCounter = 0;
	private int stepCount = 0;
	/**
	 * Boss pieces destroyed this mission; destroyEnemy reacts when it reaches 2 and 3, then bumps
	 * it once more so the end sequence cannot start twice, and several boss turrets stop firing
	 * once it reaches 3.
	 */
	private int bossPartsDestroyed = 0;
	/**
	 * Zero during play; destroyEnemy sets it to 1 when the boss falls and advanceFrame then adds
	 * one per tick: at 10 enemy images are freed, from 20 the plane stops firing and flies off the
	 * top, and at 37 the bonus is scored and the stats screen appears.
	 */
	private int missionEndTimer = 0;
	/**
	 * autofire is the setting in force and autofireOption the value being edited on the options
	 * screen; the save row copies the option into the setting, the back row leaves it. sound and
	 * soundOption pair up the same way.
	 */
	private boolean autofire = true;
	private boolean autofireOption = autofire;
	private boolean sound = true;
	private boolean soundOption = sound;
	private boolean active3 = false;
	/**
	 * Counts firing ticks; firePlayerShots picks shot patterns by its remainder, for example pilot
	 * 0's twin shots when fireTick % 3 is 0. State 1 starts it at 3 for pilot 0 and 8 for pilot 1.
	 */
	private int fireTick = 0;
	/**
	 * Ticks into a manual burst, used when autofire is off; 0 means no burst is running, so FIRE
	 * may start one.
	 */
	private byte burstFrame = 0;
	private boolean firing = false;
	/**
	 * Cursor shared by the menus, the pilot choice (0 or 1) and the initials boxes (0 to 3);
	 * states reset it as they switch.
	 */
	int selectedIndex = 0;
	/**
	 * Incremented once per loop tick whatever the state; blinking prompts show while animTick % 8
	 * is 0 to 3, and menu arrows shift by 0, 3 or 6 pixels with animTick % 3.
	 */
	private int animTick = 0;
	/**
	 * Reused counter: intro tick count in state 8, credits page 0 to 2 in state 15, and scroll
	 * offset in pixels for the staff roll in state 16.
	 */
	private int creditPage = 0;
	/**
	 * Pick-up sprite: 0 none, 1 and 2 weapon upgrade, 3 and 4 health, 5 and 6 smart bomb;
	 * updatePickUp flips between the two values of a pair to animate it.
	 */
	private int pickUpKind = 0;
	/**
	 * Pick-up phase: 0 absent, 1 to 3 rising after the drop, 4 drifting down and collectable, 5
	 * collected and flying off to the upper left.
	 */
	private int pickUpState = 0;
	private int pickUpX = 0;
	private int pickUpY = 0;
	/**
	 * Total score carried across the three missions; state 18 clears it, destroyEnemy and the
	 * mission-end bonus add to it, and insertScore stores it as a short.
	 */
	private int score;
	private int bonus;
	/**
	 * Enemies destroyed in the current mission, counted by destroyEnemy; it feeds both the bonus
	 * and the stats percentage.
	 */
	private int enemiesDestroyed;
	/**
	 * When true, checkPlayerHits clamps health at 0 instead of ending the game; no method of the
	 * class sets it, so it stays false.
	 */
	private boolean invincible = false;
	/**
	 * Fixed pools for scenery (45), bullets (40), enemies (18) and markers (20); a null slot is
	 * free, spawn methods fill the first free one and drop the request when the pool is full, and
	 * the loops hard-code these sizes.
	 */
	private ShotState[] scenery = new ShotState[45];
	private PlayerState[] bullets = new PlayerState[40];
	private Counters[] enemies = new Counters[18];
	private Offsets[] markers = new Offsets[20];
	/**
	 * The player's plane, created in state 18 with the chosen pilot; state 1 resets its position,
	 * health, direction, movement and smart-bomb flag for each mission, while weaponLevel and
	 * smartBombs carry over.
	 */
	private GameConfig player;
	/**
	 * Hit flash phase: checkPlayerHits sets 1, drawPlayer advances it on each paint through 2, 3
	 * and 4 back to 0, drawing the hit sprite on 1; drawHud whitens the health bar on 2 and 4.
	 */
	private int hitFlash = 0;

	private TopGun2 midlet;
	private static String versionText;
	private boolean active;
	private boolean m_gameOver;
	/**
	 * World x coordinates are drawn this many pixels to the right, and paint blacks out the outer
	 * 4 pixels on each side during play.
	 */
	int xOffset = 4;
	boolean languageLoaded = false;
	int leftMargin = 5;
	int lives = 6;
	/**
	 * Single tone object reused by playSound for every sound effect.
	 */
	Sound beep = new Sound(1500, 200);
	
	// LOCALE
	public static String[] texts = new String[47];
	/**
	 * Language tables in the order of loadLanguage's cases 0 to 4; languageFiles holds the same
	 * resource names without the leading slash.
	 */
	static String[] languageNames = new String[] {
		"English", "Francais", "Italiano", "Deutsch", "Espa\u00f1ol"
	};
	
	static String[] selectLabels = new String[] {
		"Select", "Select.", "Selez.", "Ausw.", "Selec."
	};
	
	static String[] exitLabels = new String[] {
		"Exit", "Quitt.", "Uscire", "Verl.", "Salir"
	};
	
	static String[] languageFiles = new String[] {
		"English_utf.txt", "French_utf.txt", "Italian_utf.txt", "German_utf.txt", "Spanish_utf.txt"
	};
	
	/**
	 * Keeps the midlet and builds the credits' version line from the MIDlet-Version property; an
	 * exception leaves versionText unset.
	 */
	GameCanvas(
		TopGun2 game) {
		try {
			midlet = game;
			versionText = "version " + midlet.getAppProperty("MIDlet-Version");
		} catch (Exception rr) {

		}
	}

	/**
	 * Returns null instead of throwing when the resource cannot be read, so a missing image leaves
	 * its field null.
	 */
	private Image loadImage(
			String name) {
		try {
			return Image.createImage(name);
		} catch (IOException resourceexception) {
			return null;
		}
	}
	/**
	 * Sprites are PNG resources under /image/, named without the extension.
	 */
	private Image loadSprite(
			String name) {
		return loadImage("/image/" + name + ".png");
	}

	/**
	 * Sleeps the calling thread; an interruption just ends the wait early.
	 */
	public void pause(
			int millis) {
		try {

			Thread.sleep(millis);
		} catch (Exception exception) {
		}

	}
	/**
	 * Magnitude of i, used by the direction helpers to compare horizontal and vertical gaps.
	 */
	private int abs(
			int i) {
		if (i < 0)
			i *= -1;
		return i;
	}
	/**
	 * Only requests a repaint; run follows it with serviceRepaints where the screen must be
	 * painted before continuing.
	 */
	public void refresh() {
		repaint();
	}

	/**
	 * Called when the canvas leaves the display; during play it drops into the pause menu with the
	 * first item selected, where run draws the world without updating it. Other states are left as
	 * they are.
	 */
	public void hideNotify() {
		if (gameState == 3) {
			gameState = 12;
			selectedIndex = 0;
		}
	}

	/**
	 * Draws frame index of a strip of equal-width frames: the clip admits only width by height at
	 * the screen position and the image is shifted left by width times index. Example: width 19
	 * and index 2 draw the image 38 pixels left, exposing source columns 38 to 56. The clip is
	 * reset to the full 128 square afterwards; anchor 20 is TOP|LEFT.
	 */
	private void drawClipped(
			Image img, int x,
			int y, int width, int height, int index,
			Graphics g) {
		g.setClip(x + xOffset, y, width, height);
		g.drawImage(img, x + xOffset - width * index, y, 20);
		g.setClip(0, 0, 128, 128);
	}
	/**
	 * Like drawClipped but with an explicit source corner, for sheets whose frames differ in size;
	 * the image is shifted by (sourceX, sourceY) under the clip.
	 */
	private void drawFrame(
			Image img, int x,
			int y, int width, int height, int sourceX, int sourceY,
			Graphics g) {
		g.setClip(x + xOffset, y, width, height);
		g.drawImage(img, x + xOffset - sourceX, y - sourceY, 20);
		g.setClip(0, 0, 128, 128);
	}

	// random num
	private int randomBelow(
			int x) {
		if (x == 0) {
			randomValue = 0;
		} else {
			randomValue = random.nextInt();
			if (randomValue < 0)
				randomValue = randomValue * -1 % x;
			else
				randomValue %= x;
		}
		return randomValue;
	}

	

	/**
	 * Passes straight to drawText.
	 */
	private void drawLabel(
			String text, int x,
			int y, int flag, Graphics g) {
		drawText(text, x, y, flag, g);
	}

	/**
	 * Draws s in the large font: letters of either case map to glyphs 0 to 25 and digits to 26 to
	 * 35 of one strip, each with its own width, and offset[] gives each glyph's start, the running
	 * sum of width[]. Example: 'C' is glyph 2, 7 pixels wide, starting at source x 15.
	 */
	private void drawText(
			String s, int x, int y, int flag,
			Graphics g) {
		int index = 0;
		int totalWidth = 0;
		int width[] = { 8, 7, 7, 7, 6, 6, 7, 7, 4, 7, 8, 6, 9, 8, 7, 7, 7, 7, 7, 8, 7, 8, 9, 8, 8, 7, 7, 5, 7, 7, 9, 7, 7, 7, 7, 7 };
		int offset[] = { 0, 8, 15, 22, 29, 35, 41, 48, 55, 59, 66, 74, 80, 89, 97, 104, 111, 118, 125, 132, 140, 147, 155, 164, 172, 180, 187, 194, 199, 206,
				213, 222, 229, 236, 243, 250 };
		// Flag 17 (HCENTER|TOP) centres on x by first summing the glyph widths and moving left by
		// half. Example: "AB" is 8 + 7 = 15 wide, so x moves left 7.
		if (flag == 17) {
			for (int j = 0; j < s.length(); j++) {
				if (s.charAt(j) >= 'a' && s.charAt(j) <= 'z')
					index = s.charAt(j) - 97;

				else if (s.charAt(j) >= 'A' && s.charAt(j) <= 'Z')
					index = s.charAt(j) - 65;

				else if (s.charAt(j) >= '0' && s.charAt(j) <= '9')
					index = (s.charAt(j) - 48) + 26;

				// A character that is not a letter or digit leaves index at its last value, so it
				// adds that glyph's width again.
				totalWidth += width[index];
			}
			x -= (totalWidth / 2);
		}
		// Running pen offset from x.
		int offset2 = 0;
		for (int i = 0; i < s.length(); i++) {
			if (s.charAt(i) >= 'a' && s.charAt(i) <= 'z')
				index = s.charAt(i) - 97;

			else if (s.charAt(i) >= 'A' && s.charAt(i) <= 'Z')
				index = s.charAt(i) - 65;

			else if (s.charAt(i) >= '0' && s.charAt(i) <= '9')
				index = (s.charAt(i) - 48) + 26;

			// Only letters and digits are drawn, 14 pixels high; other characters just advance the
			// pen as above.
			if (s.charAt(i) >= 'a' && s.charAt(i) <= 'z' || s.charAt(i) >= 'A' && s.charAt(i) <= 'Z' || s.charAt(i) >= '0' && s.charAt(i) <= '9')
				drawFrame(fontImages[0], x +
						offset2, y, width[index], 14, offset[index], 0, g);
			offset2 += width[index];
		}

	}

	/**
	 * Draws s in the small font on a fixed 6-pixel pitch: character j sits at x + 6j, letters and
	 * digits come from 7 by 7 cells of fontImages[1], and the listed symbols from fontImages[2]
	 * with their own widths. Flag 17 centres by moving left 3 pixels per character, so "x3" moves
	 * left 6. Other characters, spaces included, draw nothing but still take their 6 pixels.
	 */
	private void drawSmallText(
			String s, int x, int y, int flag,
			Graphics g) {
		int i = 0;
		// Symbol widths and source x in fontImages[2], indexed by the codes the switch below
		// assigns ('?' 0, '-' 1, '.' 2, ',' 3, '%' 4, '!' 5, '*' 6, '#' 7, '/' 9, char 191 10).
		// Source x 0 to 5 holds the arrow drawRightArrow uses.
		int width[] = { 5, 5, 3, 3, 7, 3, 9, 7, 6, 7, 5 };
		int offsets[] = { 6, 11, 16, 19, 22, 29, 32, 41, 48, 54, 59 };
		if (flag == 17)
			x -= 6 * s.length() / 2;
		for (int j = 0; j < s.length(); j++)
			if (s.charAt(j) >= 'a' && s.charAt(j) <= 'z' || s.charAt(j) >= 'A' && s.charAt(j) <= 'Z' || s.charAt(j) >= '0' && s.charAt(j) <= '9') {
				if (s.charAt(j) >= 'a' && s.charAt(j) <= 'z')
					i = s.charAt(j) - 97;
				else if (s.charAt(j) >= 'A' && s.charAt(j) <= 'Z')
					i = s.charAt(j) - 65;
				else if (s.charAt(j) >= '0' && s.charAt(j) <= '9')
					i = (s.charAt(j) - 48) + 26;
				// Digits use cells 26 to 35 of the same strip, after the 26 letters.
				drawClipped(fontImages[1], x + j * 6, y, 7, 7, i, g);
			} else if (s.charAt(j) == '?' || s.charAt(j) == '-' || s.charAt(j) == '.' || s.charAt(j) == ',' || s.charAt(j) == '%' || s.charAt(j) == '!'
					|| s.charAt(j) == '*' || s.charAt(j) == '#' || s.charAt(j) == '/' || s.charAt(j) == 191) {
				switch (s.charAt(j)) {
					case 63: // '?'
						i = 0;
						break;

					case 45: // '-'
						i = 1;
						break;

					case 46: // '.'
						i = 2;
						break;

					case 44: // ','
						i = 3;
						break;

					case 37: // '%'
						i = 4;
						break;

					case 33: // '!'
						i = 5;
						break;

					case 42: // '*'
						i = 6;
						break;

					case 35: // '#'
						i = 7;
						break;

					case 47: // '/'
						i = 9;
						break;

					case 191:
						i = 10;
						break;
				}
				// Symbols are 7 high and keep the 6-pixel pitch, so one wider than 6, such as '*'
				// at 9 pixels, extends under its neighbour.
				drawFrame(fontImages[2], x + j * 6, y, width[i], 7, offsets[i], 0, g);
			}

	}
	/**
	 * The 6 by 9 glyph at source x 0 of the symbol strip; drawn right of the items it points at in
	 * menus and pilot select.
	 */
	private void drawRightArrow(
			int x, int y, Graphics g) {
		drawFrame(fontImages[2], x, y, 6, 9, 0, 0, g);
	}
	/**
	 * The 6 by 9 glyph at source x 48 of the symbol strip, drawn at the left edge of the
	 * pilot-select bar.
	 */
	private void drawLeftArrow(
			int x, int y, Graphics g) {
		drawFrame(fontImages[2], x, y, 6, 9, 48, 0, g);
	}

	// loads the saved high-score table
	private void initialize() {
		loadScores();
	}

	// the main menu opens on its first item
	private void initMenu() {
		selectedIndex = 0;
	}

	// paints the title screen at once
	private void showMenu() {
		refresh();
		serviceRepaints();
	}

	/**
	 * Starts the game: reads scores and settings before the loop thread exists, seeds the pending
	 * option values from the loaded settings, then runs run on a new thread.
	 */
	public void startGame() {
		initialize();
		loadSettings();
		soundOption = sound;
		autofireOption = autofire;
		(new Thread(this)).start();
	}

	/**
	 * Loads the two logos the intro shows; state 8 nulls both once the language resource is read.
	 */
	private void loadIntroImages() {
		try {
			studioLogoImage = loadSprite("studio");
			publisherLogoImage = loadSprite("publisher1");
		} catch (Exception exception) {
		}
	}

	/**
	 * Reloads only the publisher logo that the exit screen draws after releaseImages.
	 */
	private void loadMainImage() {
		try {
			publisherLogoImage = loadSprite("publisher1");
		} catch (Exception exception) {
		}
	}

	/**
	 * Loads what the menus need: the three font strips, the menu background, the HUD pilot icons,
	 * both plane sheets and the bullet sheets drawn as samples on the pilot-select screen. An
	 * exception other than a missing resource stops the remaining loads.
	 */
	private void loadFontsAndUi() {
		try {
			fontImages[0] = loadSprite("font1");
			fontImages[1] = loadSprite("font2");
			fontImages[2] = loadSprite("fontex");
			menuBackground = loadSprite("open");
			bulletImages[5] = loadSprite("fw1");
			bulletImages[7] = loadSprite("fw3");
			hudIcon = loadSprite("ib2");
			planeImage = loadSprite("f14");
			icemanPlaneImage = loadSprite("f14-2");
		} catch (Exception exception) {
		}
	}

	/**
	 * Loads the mission's backgrounds and first enemy sheets, then the images every mission
	 * shares; it reads player.pilot, so the player must exist, which state 18 ensures before state
	 * 1. Pilot 0 gets its side-shot sheet in bullet slot 6, pilot 1 its beam in slot 7.
	 */
	private void loadLevelImages() {
		try {
			if (mission == 1) {
				backgroundImages[0] = loadSprite("bgsky");
				backgroundImages[1] = loadSprite("bgcloud");
				enemyImages[0] = loadSprite("e1-rot");
				enemyImages[1] = loadSprite("e1-scr");
			} else if (mission == 2) {
				backgroundImages[0] = loadSprite("bgsand");
				backgroundImages[2] = loadSprite("bgrock");
				backgroundImages[3] = loadSprite("bgrock2");
				enemyImages[0] = loadSprite("e1-hel");
				enemyImages[1] = loadSprite("e1-pro");
				enemyImages[2] = loadSprite("e3-multi");
				enemyImages[3] = loadSprite("e4-tank");
				enemyImages[4] = loadSprite("e2-small");
				bulletImages[3] = loadSprite("ew4");
				explosionImages[2] = loadSprite("exp3");
			} else if (mission == 3) {
				backgroundImages[0] = loadSprite("bgsea");
				backgroundImages[1] = loadSprite("bgsnow");
				backgroundImages[2] = loadSprite("bgglacier");
				backgroundImages[3] = loadSprite("bgglacier2");
				enemyImages[0] = loadSprite("e1-rot");
				enemyImages[2] = loadSprite("e3-multi");
				explosionImages[2] = loadSprite("exp3");
			}
			muzzleFlashImage = loadSprite("bs");
			planeHitImage = loadSprite("op-f14");
			bulletImages[0] = loadSprite("ew1");
			bulletImages[1] = loadSprite("ew2");
			bulletImages[2] = loadSprite("ew3");
			bulletImages[4] = loadSprite("ew5");
			bulletImages[5] = loadSprite("fw1");
			if (player.pilot == 0)
				bulletImages[6] = loadSprite("fw2");
			if (player.pilot == 1)
				bulletImages[7] = loadSprite("fw3");
			hitMarkImage = loadSprite("hitmark");
			explosionImages[0] = loadSprite("exp");

			pickUpImage = loadSprite("item");
			fontImages[1] = loadSprite("font2");
			fontImages[2] = loadSprite("fontex");
			hudIcon = loadSprite("ib2");

			healthBarImage = loadSprite("ie");

			crossImage = loadSprite("x");

		} catch (Exception exception) {
		}
	}

	/**
	 * Nulls all five enemy sheets and asks for a collection, freeing memory before boss sheets or
	 * the stats screen's fonts load.
	 */
	private void releaseEnemyImages() {
		for (int i = 0; i <= 4; i++)
			enemyImages[i] = null;
		System.gc();
	}

	/**
	 * Frees one sheet so the script can load another into a different slot.
	 */
	private void releaseEnemyImage(
			int i) {
		enemyImages[i] = null;
		System.gc();
	}

	/**
	 * Loads into slots 0 to 4; a larger slot number is ignored.
	 */
	private void loadEnemyImage(
			int slot, String name) {
		try {
			if (slot <= 4)
				enemyImages[slot] = loadSprite(name);
		} catch (Exception exception) {
		}
	}

	/**
	 * Loads the boss sheets for the current mission into enemy slots; scripts call it after
	 * releaseEnemyImages. Missions 1 and 3 share the same boss sheets, and mission 3 adds slot 4
	 * for kinds 35 and 36.
	 */
	private void loadBossImages() {
		try {
			if (mission == 1) {
				enemyImages[0] = loadSprite("es3-b");
				enemyImages[1] = loadSprite("es3-h");
				enemyImages[2] = loadSprite("es3-f1");
				enemyImages[3] = loadSprite("es3-f2");
			} else if (mission == 2) {
				enemyImages[0] = loadSprite("es2-b");
				enemyImages[1] = loadSprite("es2-h");
				enemyImages[2] = loadSprite("es2-f");
			} else if (mission == 3) {
				enemyImages[0] = loadSprite("es3-b");
				enemyImages[1] = loadSprite("es3-h");
				enemyImages[2] = loadSprite("es3-f1");
				enemyImages[3] = loadSprite("es3-f2");
				enemyImages[4] = loadSprite("e3-dog");
			}
		} catch (Exception exception) {
		}
	}

	/**
	 * Game loop: each iteration locks the canvas, bumps animTick and performs one step for the
	 * current state, usually ending with a repaint and a 100 ms sleep, so a tick lasts a little
	 * over 100 ms. Exceptions are printed and the loop goes on; state 22 is the one exit, through
	 * destroyApp and return.
	 */
	public void run() {
		do
			synchronized (this) {
				try {
					animTick++;
					// First tick: load intro and menu images, then hand over to the intro
					// sequence.
					if (gameState == 7) {

						loadIntroImages();
						loadFontsAndUi();
						creditPage = 0;
						gameState = 8;
						refresh();
						serviceRepaints();
						System.out.println("Going to state logo");
					} else if (gameState == 22) {
						System.out.println("Clearing Memory");
						releaseImages();
						System.gc();
						loadMainImage();
						System.out.println("Exit game paint in run");
						refresh();
						serviceRepaints();
						try{
							Thread.sleep(2000);
						}catch(Exception ff){}
						midlet.destroyApp(true);
						return;
					} else if (gameState == 17 || gameState == 13
							|| gameState == 21) {
						selectedIndex = 0;
						creditPage = 0;
						releaseImages();
						loadFontsAndUi();
						if (gameState == 17)
							gameState = 16;
						if (gameState == 13)
							gameState = 9;
						if (gameState == 21)
							gameState = 19;
					} else if (gameState == 1) {
						releaseImages();
						System.gc();
						loadLevelImages();
						clearEntities();
						player.x = 50;
						player.y = 100;
						player.health = 100;
						player.direction = 0;
						player.moveStep = 0;
						player.frame = 2;
						player.smartBombActive = false;
						pickUpKind = 0;
						pickUpState = 0;
						enemiesDestroyed = 0;
						bonus = 0;
						stepCount = 0;
						bossPartsDestroyed = 0;
						missionEndTimer = 0;
						firing = false;
						// 3 is a multiple of 3, so pilot 0's twin shots can fire on the first
						// allowed tick; pilot 1 reaches 9 one increment later.
						if (player.pilot == 0)
							fireTick = 3;
						else
							fireTick = 8;
						frameCounter = 0;
						active = true;
						gameState = 3;
					} else if (gameState == 18) {
						player = null;
						createPlayer(selectedIndex);
						menuBackground = null;
						if (player.pilot == 1)
							planeImage = icemanPlaneImage;
						icemanPlaneImage = null;
						System.gc();
						score = 0;
						bonus = 0;
						mission = 1;
						gameState = 1;
					} else if (gameState == 8) {

						if (creditPage <= 23) {
							
							creditPage++;
							refresh();
							pause(100);

						} else if (creditPage <= 24) {

							if (!languageLoaded) {

								studioLogoImage = null;
								publisherLogoImage = null;
								languageLoaded = true;
								loadLanguage(0);
								System.gc();

							}
							creditPage++;
							// texts[2] is filled only by loadLanguage, so the prompt is set here
							// rather than at field initialisation.
							pilotPrompt = texts[2];
							initMenu();
							showMenu();

						} else {
							creditPage++;
							refresh();
							pause(100);
						}
					} else if (gameState == 9 || gameState == 11 || gameState == 20
							|| gameState == 14 || gameState == 10 || gameState == 15
							|| gameState == 6 || gameState == 19) {
						refresh();
						pause(100);
						

					} else if (gameState == 12) {
						refresh();
						pause(100);
					} else if (gameState == 3) {
						if (mission == 1)
							scriptMission1();
						if (mission == 2)
							scriptMission2();
						if (mission == 3)
							scriptMission3();
						advanceFrame();
						refresh();
						pause(100);
					} else if (gameState == 4) {
						if (mission == 1)
							scriptMission1();
						if (mission == 2)
							scriptMission2();
						if (mission == 3)
							scriptMission3();
						if (frameCounter > 0) {
							updateScenery();
							updateEnemies();
							updateBullets();
							updateMarkers();
							updatePickUp();
						}
						frameCounter++;
						refresh();
						pause(100);
					} else if (gameState == 16) {
						if (creditPage <= 300)
							creditPage += 5;
						else
							insertScore();
						refresh();
						pause(150);
					}
				} catch (Exception exception1) {
					System.out.println("run " + exception1.toString());
					exception1.printStackTrace();
				}
			}
		while (true);
	}

  /**
   * Mission 1 timeline: each tick checks every scheduled frame against frameCounter and spawns
   * what matches, so entries on the same frame all fire. Enemy sheets are swapped a few frames
   * before the kinds needing them appear, and the boss arrives at frame 1315; the mission ends
   * through destroyEnemy, not through this script.
   */
  private void scriptMission1()
  {
    if (this.frameCounter == 0)
    {
      // Three repeating sky tiles stacked 122 pixels apart and scrolling 3 pixels a tick;
      // updateScenery moves a mission-1 image-0 tile up 250 pixels when it passes the bottom.
      spawnScenery(0, 0, 0, 3, true);
      spawnScenery(0, 0, 122, 3, true);
      spawnScenery(0, 0, -122, 3, true);
    }




    if (this.frameCounter == 0)
    {
      // One-off cloud tiles (image 1, not repeating) placed above the screen at the start.
      spawnScenery(1, -70, -80, 3, false);
    }
    if (this.frameCounter == 10)
    {
      spawnScenery(1, -20, -70, 2, false);
    }
    if (this.frameCounter == 20)
    {
      spawnScenery(1, 40, -80, 3, false);
    }
    if (this.frameCounter == 20)
    {
      spawnScenery(1, 10, -80, 3, false);
    }
    if (this.frameCounter == 30)
    {
      spawnScenery(1, 60, -70, 2, false);
    }
    if (this.frameCounter == 40)
    {
      spawnScenery(1, 120, -80, 3, false);
    }


    // Clouds on a 250-frame cycle, each falling 4 pixels a tick; after frame 1000 updateScenery
    // deletes cloud tiles once they leave the screen.
    if (this.frameCounter % 250 == 0)
    {
      spawnScenery(1, -10, -61, 4, false);
    }
    if (this.frameCounter % 250 == 30)
    {
      spawnScenery(1, 40, -61, 4, false);
    }
    if (this.frameCounter % 250 == 70)
    {
      spawnScenery(1, 20, -61, 4, false);
    }
    if (this.frameCounter % 250 == 90)
    {
      spawnScenery(1, 70, -61, 4, false);
    }

    if (this.frameCounter % 250 == 160)
    {
      spawnScenery(1, 0, -61, 4, false);
    }
    if (this.frameCounter % 250 == 180)
    {
      spawnScenery(1, 90, -61, 4, false);
    }
    if (this.frameCounter % 250 == 210)
    {
      spawnScenery(1, 80, -61, 4, false);
    }


    // A second cloud schedule offset by 14 frames, falling 3 pixels a tick.
    if (this.frameCounter - 14 == 0)
    {
      spawnScenery(1, 85, -61, 3, false);
    }
    if (this.frameCounter - 14 == 50)
    {
      spawnScenery(1, 65, -61, 3, false);
    }
    if (this.frameCounter - 14 == 80)
    {
      spawnScenery(1, 15, -61, 3, false);
    }
    if (this.frameCounter - 14 == 140)
    {
      spawnScenery(1, 35, -61, 3, false);
    }
    if (this.frameCounter - 14 == 210)
    {
      spawnScenery(1, 25, -61, 3, false);
    }
    if (this.frameCounter - 14 == 250)
    {
      spawnScenery(1, -15, -61, 3, false);
    }
    if (this.frameCounter - 14 == 270)
    {
      spawnScenery(1, 45, -61, 3, false);
    }


    // First wave of kind 1, drawn from slot 1, entering from the top at three x positions 20
    // frames apart.
    if (this.frameCounter == 65)
    {
      spawnEnemy(1, 10, -20);
    }
    if (this.frameCounter == 85)
    {
      spawnEnemy(1, 40, -20);
    }
    if (this.frameCounter == 105)
    {
      spawnEnemy(1, 70, -20);
    }
    // Kinds 2 and 3, which loop to opposite sides, alternate from slot 0.
    if (this.frameCounter == 135)
    {
      spawnEnemy(2, 10, -25);
    }
    if (this.frameCounter == 150)
    {
      spawnEnemy(3, 60, -25);
    }
    if (this.frameCounter == 165)
    {
      spawnEnemy(2, 30, -25);
    }
    if (this.frameCounter == 180)
    {
      spawnEnemy(3, 80, -25);
    }
    if (this.frameCounter == 195)
    {
      spawnEnemy(2, 50, -25);
    }
    if (this.frameCounter == 210)
    {
      spawnEnemy(3, 100, -25);
    }


    if (this.frameCounter == 211)
    {
      spawnEnemy(0, 90, -20);
    }
    if (this.frameCounter == 231)
    {
      spawnEnemy(0, 60, -20);
    }
    if (this.frameCounter == 251)
    {
      spawnEnemy(0, 30, -20);
    }
    if (this.frameCounter == 266)
    {
      spawnEnemy(1, 10, -20);
    }
    if (this.frameCounter == 275)
    {
      spawnEnemy(1, 70, -20);
    }
    if (this.frameCounter == 276)
    {
      spawnEnemy(1, 40, -20);
    }

    if (this.frameCounter == 336)
    {
      spawnEnemy(1, 10, -20);
    }
    if (this.frameCounter == 356)
    {
      spawnEnemy(1, 40, -20);
    }
    if (this.frameCounter == 376)
    {
      spawnEnemy(1, 70, -20);
    }


    // Slot 0 is not needed again until frame 576, so it is freed and slot 2 filled for the kind-4
    // enemy spawned at 401.
    if (this.frameCounter == 380)
    {
      releaseEnemyImage(0);
      loadEnemyImage(2, "e3-multi");
    }

    if (this.frameCounter == 401)
    {
      spawnEnemy(4, 75, -47);
    }



    if (this.frameCounter == 451)
    {
      spawnEnemy(0, 90, -20);
    }
    if (this.frameCounter == 471)
    {
      spawnEnemy(0, 60, -20);
    }
    if (this.frameCounter == 491)
    {
      spawnEnemy(0, 30, -20);
    }
    if (this.frameCounter == 506)
    {
      spawnEnemy(1, 10, -20);
    }
    if (this.frameCounter == 521)
    {
      spawnEnemy(1, 40, -20);
    }
    if (this.frameCounter == 536)
    {
      spawnEnemy(1, 70, -20);
    }


    // The kind-4 enemy has left by 550 (its timeline ends 128 frames after 401), so slot 2 gives
    // way to slot 0 for the kind 2 and 3 wave at 576.
    if (this.frameCounter == 550)
    {
      releaseEnemyImage(2);
      loadEnemyImage(0, "e1-rot");

    }

    if (this.frameCounter == 576)
    {
      spawnEnemy(2, 10, -25);
    }
    if (this.frameCounter == 591)
    {
      spawnEnemy(3, 60, -25);
    }
    if (this.frameCounter == 606)
    {
      spawnEnemy(2, 30, -25);
    }
    if (this.frameCounter == 621)
    {
      spawnEnemy(3, 80, -25);
    }
    if (this.frameCounter == 636)
    {
      spawnEnemy(2, 50, -25);
    }
    if (this.frameCounter == 651)
    {
      spawnEnemy(3, 100, -25);
    }



    if (this.frameCounter == 661)
    {
      spawnEnemy(0, 90, -20);
    }
    if (this.frameCounter == 676)
    {
      spawnEnemy(0, 60, -20);
    }
    if (this.frameCounter == 691)
    {
      spawnEnemy(0, 30, -20);
    }
    if (this.frameCounter == 706)
    {
      spawnEnemy(1, 10, -20);
    }
    if (this.frameCounter == 721)
    {
      spawnEnemy(1, 40, -20);
    }




    // Swap back to slot 2 for the kind-5 enemy at 726, which drops a weapon upgrade (pick-up code
    // 1).
    if (this.frameCounter == 721)
    {
      releaseEnemyImage(0);
      loadEnemyImage(2, "e3-multi");
    }

    if (this.frameCounter == 726)
    {
      spawnEnemyWithPickUp(5, 15, -47, 1);
    }



    if (this.frameCounter == 776)
    {
      spawnEnemy(1, 70, -20);
    }

    if (this.frameCounter == 826)
    {
      spawnEnemy(1, 10, -20);
    }
    if (this.frameCounter == 836)
    {
      spawnEnemy(1, 40, -20);
    }
    if (this.frameCounter == 846)
    {
      spawnEnemy(1, 70, -20);
    }


    // Kinds 0 and 1 are not spawned again in this mission and the last one leaves 39 frames after
    // 846, so slot 1 is freed.
    if (this.frameCounter == 890)
    {
      releaseEnemyImage(1);
    }




    // A kind-5 enemy carrying a smart bomb (pick-up code 3, which destroyEnemy turns into pick-up
    // kind 5).
    if (this.frameCounter == 895)
    {
      spawnEnemyWithPickUp(5, 15, -47, 3);
    }

    // Slot 0 returns for the kind 2 and 3 wave starting at 975.
    if (this.frameCounter == 950)
    {
      loadEnemyImage(0, "e1-rot");
    }



    if (this.frameCounter == 975)
    {
      spawnEnemy(2, 10, -25);
    }
    if (this.frameCounter == 990)
    {
      spawnEnemy(3, 60, -25);
    }
    if (this.frameCounter == 1005)
    {
      spawnEnemy(2, 30, -25);
    }
    if (this.frameCounter == 1020)
    {
      spawnEnemy(3, 80, -25);
    }
    if (this.frameCounter == 1035)
    {
      spawnEnemy(2, 50, -25);
    }
    if (this.frameCounter == 1050)
    {
      spawnEnemy(3, 100, -25);
    }


    // Drops health (pick-up code 2) in the middle of the wave, at frame 1026.
    if (this.frameCounter == 1026)
    {
      spawnEnemyWithPickUp(5, 75, -47, 2);
    }





    if (this.frameCounter == 1135)
    {
      spawnEnemy(4, 68, -47);
    }



    // All enemy sheets go before the boss sheets load at 1300, when the cloud image is also
    // dropped.
    if (this.frameCounter == 1280)
    {
      releaseEnemyImages();
    }
    if (this.frameCounter == 1300) {
      this.backgroundImages[1] = null;
      System.gc();
      loadBossImages();
    }

    // Boss: the kind-6 hull, kind 7, and side sections 9 and 10, which destroyEnemy replaces with
    // wrecks and, after both fall, with the centre piece kind 8.
    if (this.frameCounter == 1315)
    {
      spawnEnemy(6, 17, -50);
      spawnEnemy(7, 38, -98);
      spawnEnemy(9, 33, -47);
      spawnEnemy(10, 60, -47);
    }
  }

/**
 * Mission 2 timeline: a grid of repeating sand tiles, one-off rock tiles (images 2 and 3)
 * scrolling 1 pixel a tick, and waves of kinds 19 to 27 that bring follower kinds 23 or 28 with
 * them. The boss (kinds 37, 39, 40 and 41) arrives at 1320 after its sheets load at 1302.
 */
private void scriptMission2() {
    // Three columns by six rows, 30 pixels apart from y -30 to 120; updateScenery moves a tile up
    // 178 pixels when it passes the bottom, so the grid keeps repeating.
    if (this.frameCounter == 0)
    { 
      spawnScenery(0, 0, -30, 1, true);
      spawnScenery(0, 40, -30, 1, true);
      spawnScenery(0, 80, -30, 1, true);

      spawnScenery(0, 0, 0, 1, true);
      spawnScenery(0, 40, 0, 1, true);
      spawnScenery(0, 80, 0, 1, true);

      spawnScenery(0, 0, 30, 1, true);
      spawnScenery(0, 40, 30, 1, true);
      spawnScenery(0, 80, 30, 1, true);

      spawnScenery(0, 0, 60, 1, true);
      spawnScenery(0, 40, 60, 1, true);
      spawnScenery(0, 80, 60, 1, true);

      spawnScenery(0, 0, 90, 1, true);
      spawnScenery(0, 40, 90, 1, true);
      spawnScenery(0, 80, 90, 1, true);

      spawnScenery(0, 0, 120, 1, true);
      spawnScenery(0, 40, 120, 1, true);
      spawnScenery(0, 80, 120, 1, true);


      spawnScenery(2, 25, -11, 1, false);
      spawnScenery(2, 55, -11, 1, false);
      spawnScenery(2, 87, -34, 1, false);

      spawnScenery(3, 34, -15, 1, false);
      spawnScenery(3, 102, -15, 1, false);
      spawnScenery(3, 0, -25, 1, false);

      spawnScenery(2, 45, 29, 1, false);

      spawnScenery(3, 17, -20, 1, false);
      spawnScenery(3, 85, -15, 1, false);
    }
    if (this.frameCounter == 70) {
      spawnScenery(2, -4, -169, 1, false);
      spawnScenery(2, 0, -135, 1, false);
      spawnScenery(2, -15, -101, 1, false);
      spawnScenery(2, -25, -61, 1, false);
      spawnScenery(2, 75, -131, 1, false);
      spawnScenery(2, 85, -91, 1, false);
    }
    if (this.frameCounter == 145) {
      spawnScenery(3, 103, -92, 1, false);
    }
    if (this.frameCounter == 149) {
      spawnScenery(3, -2, -92, 1, false);
    }

    if (this.frameCounter == 172) {
      spawnScenery(2, 95, -99, 1, false);
      spawnScenery(2, 81, -63, 1, false);
    }

    if (this.frameCounter == 296) {
      spawnScenery(2, -32, -243, 1, false);
      spawnScenery(2, -22, -211, 1, false);
      spawnScenery(2, -16, -181, 1, false);
      spawnScenery(3, 34, -135, 1, false);
      spawnScenery(3, 17, -140, 1, false);
      spawnScenery(3, 0, -143, 1, false);
      spawnScenery(2, -8, -63, 1, false);
    }

    if (this.frameCounter == 336) {
      spawnScenery(2, 34, -58, 1, false);
    }
    if (this.frameCounter == 376) {
      spawnScenery(2, 27, -58, 1, false);
    }

    if (this.frameCounter == 466) {
      spawnScenery(2, 63, -143, 1, false);
      spawnScenery(2, 58, -105, 1, false);

      spawnScenery(2, 88, -241, 1, false);
      spawnScenery(2, 78, -218, 1, false);
      spawnScenery(2, 88, -183, 1, false);


      spawnScenery(3, 103, -143, 1, false);
      spawnScenery(3, 86, -141, 1, false);
      spawnScenery(2, 94, -61, 1, false);
    }

    if (this.frameCounter == 586) {
      spawnScenery(2, -2, -99, 1, false);
      spawnScenery(2, -22, -61, 1, false);
    }

    if (frameCounter == 731) {
      spawnScenery(2, -2, -124, 1, false);

      spawnScenery(3, 0, -95, 1, false);
      spawnScenery(3, 17, -97, 1, false);
      spawnScenery(3, 34, -99, 1, false);
      spawnScenery(3, 51, -99, 1, false);

      spawnScenery(2, 45, -64, 1, false);
    }

    if (frameCounter == 761) {
      spawnScenery(2, 41, -72, 1, false);
    }

    if (frameCounter == 827) {
      spawnScenery(2, -16, -48, 1, false);
    }

    if (frameCounter == 870) {
      spawnScenery(2, 32, -145, 1, false);
      spawnScenery(2, 23, -105, 1, false);

      spawnScenery(3, 86, -137, 1, false);
      spawnScenery(3, 103, -133, 1, false);
      spawnScenery(3, 69, -139, 1, false);
      spawnScenery(3, 52, -141, 1, false);

      spawnScenery(2, 78, -81, 1, false);
      spawnScenery(2, 95, -59, 1, false);
    }



    if (this.frameCounter == 1076) {
      spawnScenery(3, 0, -223, 1, false);
      spawnScenery(3, 17, -223, 1, false);
      spawnScenery(3, 34, -223, 1, false);
      spawnScenery(3, 51, -223, 1, false);
      spawnScenery(3, 68, -223, 1, false);
      spawnScenery(3, 85, -223, 1, false);
      spawnScenery(3, 102, -223, 1, false);

      spawnScenery(3, 0, -156, 1, false);
      spawnScenery(3, 17, -156, 1, false);
      spawnScenery(3, 34, -156, 1, false);
      spawnScenery(3, 51, -156, 1, false);
      spawnScenery(3, 68, -156, 1, false);
      spawnScenery(3, 85, -156, 1, false);
      spawnScenery(3, 102, -156, 1, false);


      spawnScenery(2, -4, -99, 1, false);
      spawnScenery(2, 36, -89, 1, false);
      spawnScenery(2, 76, -93, 1, false);
      spawnScenery(2, 86, -59, 1, false);
      spawnScenery(2, -24, -69, 1, false);
    }



    // Kind 20 enters from the left edge and kind 19 from the right, each carrying a kind-23
    // follower.
    if ((this.frameCounter == 34) || (this.frameCounter == 250) || (this.frameCounter == 774))
    {
      spawnEnemy(20, -27, -27);
    }



    if (this.frameCounter == 64)
    {
      spawnEnemy(19, 116, -26);
    }

    if (this.frameCounter == 690)
    {
      spawnEnemy(20, -27, -30);
    }


    if (this.frameCounter == 797)
    {
      spawnEnemy(20, -27, -28);
    }

    if ((this.frameCounter == 837) || (this.frameCounter == 953) || (this.frameCounter == 975))
    {
      spawnEnemy(19, 116, -26);
    }

    if (this.frameCounter == 1015)
    {
      spawnEnemy(19, 126, -23);
      spawnEnemy(20, -37, -46);
    }






    // Kinds 21 and 22 start above the screen and also carry a kind-23 follower.
    if (this.frameCounter == 296)
    {
      spawnEnemy(21, 58, -30);
    }

    if (this.frameCounter == 494)
    {
      spawnEnemy(22, 46, -28);
    }

    if (this.frameCounter == 704)
    {
      spawnEnemy(21, 63, -30);
    }

    if (this.frameCounter == 877)
    {
      spawnEnemyWithPickUp(22, 34, -28, 3);
    }







    // Kind 24 enters from the left and 25 from the right, hover and retreat; kinds 26 and 27 dive
    // from the top. Each spawns a kind-28 follower.
    if (this.frameCounter == 70)
    {
      spawnEnemy(24, -20, 35);
    }
    if (this.frameCounter == 80)
    {
      spawnEnemy(24, -20, 5);
    }
    if (this.frameCounter == 100)
    {
      spawnEnemy(25, 121, 35);
    }
    if (this.frameCounter == 110)
    {
      spawnEnemy(25, 121, 5);
    }

    if (this.frameCounter == 130)
    {
      spawnEnemy(26, 5, -20);
    }
    if (this.frameCounter == 142)
    {
      spawnEnemy(26, 30, -20);
    }
    if (this.frameCounter == 154)
    {
      spawnEnemy(26, 55, -20);
    }
    if (this.frameCounter == 184)
    {
      spawnEnemy(27, 100, -20);
    }
    if (this.frameCounter == 196)
    {
      spawnEnemy(27, 75, -20);
    }
    if (this.frameCounter == 208)
    {
      spawnEnemy(27, 50, -20);
    }






    if (this.frameCounter == 290)
    {
      spawnEnemy(24, -20, 35);
    }
    if (this.frameCounter == 300)
    {
      spawnEnemy(24, -20, 5);
    }
    if (this.frameCounter == 320)
    {
      spawnEnemy(25, 121, 35);
    }
    if (this.frameCounter == 330)
    {
      spawnEnemy(25, 121, 5);
    }

    if (this.frameCounter == 390)
    {
      spawnEnemy(26, 5, -20);
    }
    if (this.frameCounter == 402)
    {
      spawnEnemy(26, 30, -20);
    }

    if (this.frameCounter == 414)
    {
      spawnEnemy(26, 55, -20);
    }
    if (this.frameCounter == 444)
    {
      spawnEnemy(27, 100, -20);
    }
    if (this.frameCounter == 456)
    {
      spawnEnemy(27, 75, -20);
    }
    if (this.frameCounter == 468)
    {
      spawnEnemy(27, 50, -20);
    }





    if (this.frameCounter == 590)
    {
      spawnEnemy(26, 5, -20);
    }
    if (this.frameCounter == 602)
    {
      spawnEnemy(26, 30, -20);
    }

    if (this.frameCounter == 614)
    {
      spawnEnemy(26, 55, -20);
    }
    if (this.frameCounter == 644)
    {
      spawnEnemy(27, 100, -20);
    }
    if (this.frameCounter == 656)
    {
      spawnEnemy(27, 75, -20);
    }
    if (this.frameCounter == 668)
    {
      spawnEnemy(27, 50, -20);
    }








    if (this.frameCounter == 730)
    {
      spawnEnemy(24, -20, 35);
    }
    if (this.frameCounter == 740)
    {
      spawnEnemy(24, -20, 5);
    }
    if (this.frameCounter == 760)
    {
      spawnEnemy(25, 121, 35);
    }
    if (this.frameCounter == 770)
    {
      spawnEnemy(25, 121, 5);
    }

    if (this.frameCounter == 820)
    {
      spawnEnemy(26, 5, -20);
    }
    if (this.frameCounter == 832)
    {
      spawnEnemy(26, 30, -20);
    }
    if (this.frameCounter == 844)
    {
      spawnEnemy(26, 55, -20);
    }
    if (this.frameCounter == 874)
    {
      spawnEnemy(27, 100, -20);
    }
    if (this.frameCounter == 886)
    {
      spawnEnemy(27, 75, -20);
    }
    if (this.frameCounter == 898)
    {
      spawnEnemy(27, 50, -20);
    }

    // A kind-4 carrier drops a weapon upgrade, and a kind-15 carrier at 981 drops health.
    if (this.frameCounter == 620)
    {
      spawnEnemyWithPickUp(4, 52, -47, 1);
    }
    if (this.frameCounter == 981)
    {
      spawnEnemyWithPickUp(15, 32, -47, 2);
    }


    // Enemy sheets are freed at 1260 and the boss sheets loaded at 1302.
    if (this.frameCounter == 1260)
    {
      releaseEnemyImages();
    }
    if (this.frameCounter == 1302) {
      loadBossImages();
    }
    // Boss parts: kind 37 hull, kind 39, and sections 40 and 41 whose destruction leads
    // destroyEnemy to spawn the killable kind 38 over kind 39.
    if (this.frameCounter == 1320)
    {
      spawnEnemy(37, 23, -68);
      spawnEnemy(39, 42, -78);
      spawnEnemy(40, 7, -72);
      spawnEnemy(41, 86, -72);
    }


}
/**
 * Mission 3 timeline: repeating sea tiles, blocks of snow tiles (image 1) with edge tiles (images
 * 2 and 3), side waves of kinds 13 and 14, and kinds 17 and 18, which drawScenery puts beneath
 * image-2 tiles. Sheets are swapped around each wave, and the boss (kinds 6, 29, 31 and 32)
 * arrives at frame 1560.
 */
private void scriptMission3() {
    // A column of sea tiles 30 pixels apart that repeats.
    if (this.frameCounter == 0) {
      spawnScenery(0, 0, -30, 1, true);

      spawnScenery(0, 0, 0, 1, true);

      spawnScenery(0, 0, 30, 1, true);

      spawnScenery(0, 0, 60, 1, true);

      spawnScenery(0, 0, 90, 1, true);

      spawnScenery(0, 0, 120, 1, true);
    }

    if (this.frameCounter == 80) {
      spawnScenery(2, 0, -34, 1, false);
    }

    // A 4 by 4 block of snow tiles 30 pixels apart, entering from above and removed once past the
    // bottom.
    if (this.frameCounter == 110) {
      spawnScenery(1, 0, -34, 1, false);
      spawnScenery(1, 30, -34, 1, false);
      spawnScenery(1, 60, -34, 1, false);
      spawnScenery(1, 90, -34, 1, false);

      spawnScenery(1, 0, -64, 1, false);
      spawnScenery(1, 30, -64, 1, false);
      spawnScenery(1, 60, -64, 1, false);
      spawnScenery(1, 90, -64, 1, false);

      spawnScenery(1, 0, -94, 1, false);
      spawnScenery(1, 30, -94, 1, false);
      spawnScenery(1, 60, -94, 1, false);
      spawnScenery(1, 90, -94, 1, false);

      spawnScenery(1, 0, -124, 1, false);
      spawnScenery(1, 30, -124, 1, false);
      spawnScenery(1, 60, -124, 1, false);
      spawnScenery(1, 90, -124, 1, false);
    }

    if (this.frameCounter == 228) {
      spawnScenery(3, 0, -17, 1, false);
    }

    if (this.frameCounter == 404) {
      spawnScenery(2, 0, -42, 1, false);
    }

    if (this.frameCounter == 434) {
      spawnScenery(1, 0, -42, 1, false);
      spawnScenery(1, 30, -42, 1, false);
      spawnScenery(1, 60, -42, 1, false);
      spawnScenery(1, 90, -42, 1, false);

      spawnScenery(1, 0, -72, 1, false);
      spawnScenery(1, 30, -72, 1, false);
      spawnScenery(1, 60, -72, 1, false);
      spawnScenery(1, 90, -72, 1, false);

      spawnScenery(1, 0, -102, 1, false);
      spawnScenery(1, 30, -102, 1, false);
      spawnScenery(1, 60, -102, 1, false);
      spawnScenery(1, 90, -102, 1, false);
    }

    if (this.frameCounter == 528) {
      spawnScenery(3, 0, -17, 1, false);
    }

    if (this.frameCounter == 624) {
      spawnScenery(1, 0, -59, 1, false);
      spawnScenery(1, 30, -59, 1, false);
      spawnScenery(1, 60, -59, 1, false);
      spawnScenery(1, 90, -59, 1, false);

      spawnScenery(1, 0, -89, 1, false);
      spawnScenery(1, 30, -89, 1, false);
      spawnScenery(1, 60, -89, 1, false);
      spawnScenery(1, 90, -89, 1, false);

      spawnScenery(1, 0, -119, 1, false);
      spawnScenery(1, 30, -119, 1, false);
      spawnScenery(1, 60, -119, 1, false);
      spawnScenery(1, 90, -119, 1, false);

      spawnScenery(2, 0, -29, 1, false);

      spawnScenery(3, 0, -131, 1, false);
    }

    if (this.frameCounter == 906) {
      spawnScenery(2, 0, -53, 1, false);
    }

    if (this.frameCounter == 936) {
      spawnScenery(1, 0, -53, 1, false);
      spawnScenery(1, 30, -53, 1, false);
      spawnScenery(1, 60, -53, 1, false);
      spawnScenery(1, 90, -53, 1, false);

      spawnScenery(1, 0, -83, 1, false);
      spawnScenery(1, 30, -83, 1, false);
      spawnScenery(1, 60, -83, 1, false);
      spawnScenery(1, 90, -83, 1, false);

      spawnScenery(1, 0, -113, 1, false);
      spawnScenery(1, 30, -113, 1, false);
      spawnScenery(1, 60, -113, 1, false);
      spawnScenery(1, 90, -113, 1, false);
    }

    if (this.frameCounter == 1038) {
      spawnScenery(3, 0, -17, 1, false);
    }

    // Kind 13 enters from the left at three heights 15 frames apart, in four waves.
    if ((this.frameCounter == 24) || (this.frameCounter == 70) ||
      (this.frameCounter == 450) || (this.frameCounter == 490)) {
      spawnEnemy(13, -12, -35);
    }
    if ((this.frameCounter == 39) || (this.frameCounter == 85) ||
      (this.frameCounter == 465) || (this.frameCounter == 505)) {
      spawnEnemy(13, -12, -10);
    }
    if ((this.frameCounter == 54) || (this.frameCounter == 100) ||
      (this.frameCounter == 480) || (this.frameCounter == 520))
      spawnEnemy(13, -12, 15);
    // Kind 14 mirrors kind 13 from the right.
    if ((this.frameCounter == 69) || (this.frameCounter == 115) ||
      (this.frameCounter == 495)) {
      spawnEnemy(14, 120, -35);
    }
    if ((this.frameCounter == 84) || (this.frameCounter == 130) ||
      (this.frameCounter == 510)) {
      spawnEnemy(14, 120, -10);
    }
    if ((this.frameCounter == 99) || (this.frameCounter == 145) ||
      (this.frameCounter == 525))
      spawnEnemy(14, 120, 15);
    // Slot 0 (kinds 13 and 14) is idle until 450, since those enemies last 52 frames, so it gives
    // way to slot 1 for the kind 0 and 1 wave from 250.
    if (this.frameCounter == 220) {
      releaseEnemyImage(0);
      loadEnemyImage(1, "e1-scr");
    }

    // After the kind 0 and 1 wave (last spawn 350, gone 39 frames later) slot 1 is swapped back to
    // slot 0.
    if (this.frameCounter == 420) {
      releaseEnemyImage(1);
      loadEnemyImage(0, "e1-rot");
    }

    if (this.frameCounter == 250) {
      spawnEnemy(1, 10, -20);
    }
    if (this.frameCounter == 260) {
      spawnEnemy(1, 40, -20);
    }
    if (this.frameCounter == 270) {
      spawnEnemy(1, 70, -20);
    }

    if (this.frameCounter == 290) {
      spawnEnemy(0, 90, -20);
    }
    if (this.frameCounter == 300) {
      spawnEnemy(0, 60, -20);
    }
    if (this.frameCounter == 310) {
      spawnEnemy(0, 30, -20);
    }
    if (this.frameCounter == 330) {
      spawnEnemy(1, 10, -20);
    }
    if (this.frameCounter == 340) {
      spawnEnemy(1, 40, -20);
    }
    if (this.frameCounter == 350) {
      spawnEnemy(1, 70, -20);
    }
    // Kinds 15 and 16 from both sides, drawn from slot 2.
    if (this.frameCounter == 150) {
      spawnEnemy(15, -20, -46);
      spawnEnemy(16, 110, -46);
    }
    // Slot 3 can go once the kind-18 pair from 390 has been removed 55 frames later.
    if (this.frameCounter == 450) {
      releaseEnemyImage(3);
      
    }

    // Slot 2 returns for the kind-16 enemy at 500, which drops a weapon upgrade.
    if (this.frameCounter == 480) {
      loadEnemyImage(2, "e3-multi");
    }
    if (this.frameCounter == 500) {
      spawnEnemyWithPickUp(16, 110, -46, 1);
    }
    if (this.frameCounter == 634) {
      spawnEnemy(15, -20, -46);
    }
    if (this.frameCounter == 700) {
      spawnEnemy(16, 110, -46);
    }
    if (this.frameCounter == 764) {
      spawnEnemyWithPickUp(15, -20, -46, 3);
    }
    if (this.frameCounter == 925) {
      spawnEnemy(15, 30, -46);
    }
    if (this.frameCounter == 975) {
      spawnEnemyWithPickUp(16, 90, -47, 2);
    }
    // Slot 2 can go at 300 because the kind 15 and 16 pair from 150 is removed 128 frames after
    // spawning.
    if (this.frameCounter == 300) {
      releaseEnemyImage(2);
    }
    // Slot 3 is filled for the kind-18 pair at 390, which start near the bottom and rise 3 pixels
    // a tick.
    if (this.frameCounter == 360) {
      loadEnemyImage(3, "e4-sub");
    }
    if (this.frameCounter == 390) {
      spawnEnemy(18, 30, 120);
      spawnEnemy(18, 80, 120);
    }
    // The last side-wave enemy (spawned 525) is removed 52 frames later, so slot 0 is freed and
    // slot 3 reloaded for the kind-17 enemies from 600.
    if (this.frameCounter == 590) {
      releaseEnemyImage(0);
      loadEnemyImage(3, "e4-sub");
    }
    if (this.frameCounter == 600) {
      spawnEnemy(17, 30, -33);
    }
    if (this.frameCounter == 611) {
      spawnEnemy(17, 60, -33);
    }
    if (this.frameCounter == 900) {
      spawnEnemy(18, 0, 130);
      spawnEnemy(18, 20, 120);
      spawnEnemy(18, 70, 120);
      spawnEnemy(18, 90, 130);
    }
    if (this.frameCounter == 1127) {
      spawnEnemy(17, 20, -20);
    }
    if (this.frameCounter == 1146) {
      spawnEnemy(17, 70, -17);
    }
    if (this.frameCounter == 1201) {
      spawnEnemy(17, 7, -20);
    }
    if (this.frameCounter == 1207) {
      spawnEnemy(18, 0, 130);
      spawnEnemy(18, 20, 120);
      spawnEnemy(18, 70, 120);
      spawnEnemy(18, 90, 130);
    }
    if (this.frameCounter == 1216) {
      spawnEnemy(17, 47, -10);
    }
    if (this.frameCounter == 1232) {
      spawnEnemy(17, 88, -16);
    }
    if (this.frameCounter == 1261) {
      spawnEnemy(17, 26, -27);
    }
    if (this.frameCounter == 1277) {
      spawnEnemy(17, 66, -27);
    }
    if (this.frameCounter == 1312) {
      spawnEnemy(17, 93, -27);
    }
    if (this.frameCounter == 1329) {
      spawnEnemy(17, 38, -37);
    }
    if (this.frameCounter == 1500){
      releaseEnemyImages();
    }
    if (this.frameCounter == 1542) {
      loadBossImages();
    }
    // Boss: the kind-6 hull (which in mission 3 also launches kinds 35 and 36), kind 29, and
    // sections 31 and 32, replaced on destruction by wrecks 33 and 34 and then the centre piece
    // kind 30.
    if (this.frameCounter == 1560) {
      spawnEnemy(6, 17, -50);
      spawnEnemy(29, 38, -98);
      spawnEnemy(31, 33, -47);
      spawnEnemy(32, 60, -47);
    }
}
/**
 * One play tick: scenery, enemies, bullets, markers, the plane and the pick-up move first, then
 * the plane fires, then collisions are tested at the new positions. On frame 0 only the counter
 * advances, so the script's opening spawns are seen before anything moves.
 */
private void advanceFrame() {
  	 if (this.frameCounter > 0) {
          // With autofire on, firing is re-armed every tick, so shots follow the fireTick cadence
          // without input.
          if (this.autofire) {
            this.firing = true;
          }
          updateScenery();
          updateEnemies();
          updateBullets();
          updateMarkers();
          updatePlayerMovement();
          updatePickUp();

          // Firing stops once the end sequence reaches 20.
          if ((this.firing) && (this.missionEndTimer < 20)) {
            firePlayerShots();
            // Manual fire runs a burst started by FIRE in keyPressed: burstFrame goes 1, 2, 3 for
            // pilot 0 (1 to 9 for pilot 1), each of those ticks fires, and the tick that finds the
            // last value ends the burst and returns burstFrame to 0 so FIRE can start another.
            if (!this.autofire) {
              if (((this.player.pilot == 0) && (this.burstFrame == 3)) || ((this.player.pilot == 1) && (this.burstFrame == 9)))
              {
                this.firing = false;
                this.burstFrame = 0;
              } else {
                this.burstFrame = (byte)(this.burstFrame + 1);
                this.fireTick += 1;
              }
            } else {
              this.fireTick += 1;
            }

          }

          // Damage to the plane is resolved before player bullets are tested, both against this
          // tick's positions.
          checkPlayerHits();
          checkBulletHits();

          // Once destroyEnemy starts the end sequence at 1, it counts up a tick at a time.
          if (this.missionEndTimer >= 1) {
            this.missionEndTimer += 1;
          }
          // At 10 the enemy sheets are freed and the large font and symbol strips reloaded for the
          // stats screen.
          if (this.missionEndTimer == 10)
          {
            releaseEnemyImages();
            try
            {
              this.fontImages[0] = loadSprite("font1");
              this.fontImages[2] = loadSprite("fontex");
            }
            catch (Exception localExec)
            {
            }
          }
          if (this.missionEndTimer == 37) {
            // level-end bonus, added to the score
            int x = 0;
            // x is 100 in each mission, so the kill term works out to enemiesDestroyed times 10.
            if (this.mission == 1) x = 100;
            if (this.mission == 2) x = 100;
            if (this.mission == 3) x = 100;

            // Bonus: 10 per health point, 200 per unused smart bomb and 10 per enemy destroyed.
            // Example: 70 health, 2 bombs and 40 kills give 700 + 400 + 400 = 1500.
            this.bonus = (this.player.health * 10 + this.player.smartBombs * 200 + this.enemiesDestroyed * 1000 / x);
            this.score += this.bonus;
			// State 6 shows the stats; a key then starts the next mission or the staff roll.
			this.gameState = 6;
          }
        }
        // The counter advances on frame 0 too, so the frame-0 spawns are followed by updates from
        // frame 1.
        this.frameCounter += 1;
  }

   /**
    * Fires one aimed shot when frameCounter reaches the enemy's startFrame plus delay.
    * getRelativeDirectionSimple gives where the enemy lies from the player, and each code picks a
    * bullet kind heading back toward the player: code 1 (enemy to the left) kind 16 moving right,
    * code 5 (enemy horizontally in line) kind 20 straight down, code 9 kind 24 moving left, code 3
    * (up-left diagonal) kind 18 moving (3, 3).
    */
   private void fireAtPlayer(int slot, int delay) {
      if (this.frameCounter == (this.enemies[slot]).startFrame + delay) switch (this.getRelativeDirectionSimple(this.player.x, this.player.y, this.player.width, this.player.height,(this.enemies[slot]).x, (this.enemies[slot]).y,this.enemyWidths[(this.enemies[slot]).kind],this.enemyHeights[(this.enemies[slot]).kind])) {
         case 1: {
            this.spawnBullet(16, (this.enemies[slot]).x + 6, (this.enemies[slot]).y+2, 10, false);
         } break;
         case 2: {
            this.spawnBullet(17, (this.enemies[slot]).x + 6, (this.enemies[slot]).y+2, 10, false);
         } break;
         case 3: {
            this.spawnBullet(18, (this.enemies[slot]).x + 6, (this.enemies[slot]).y+2, 10, false);
         } break;
         case 4: {
            this.spawnBullet(19, (this.enemies[slot]).x + 6, (this.enemies[slot]).y+2, 10, false);
         } break;
         case 5: {
            this.spawnBullet(20, (this.enemies[slot]).x + 6, (this.enemies[slot]).y+2, 10, false);
         } break;
         case 6: {
            this.spawnBullet(21, (this.enemies[slot]).x + 6, (this.enemies[slot]).y+2, 10, false);
         } break;
         case 7: {
            this.spawnBullet(22, (this.enemies[slot]).x + 6, (this.enemies[slot]).y+2, 10, false);
         } break;
         case 8: {
            this.spawnBullet(23, (this.enemies[slot]).x + 6, (this.enemies[slot]).y+2, 10, false);
         } break;
         case 9: {
            this.spawnBullet(24, (this.enemies[slot]).x + 6, (this.enemies[slot]).y+2, 10, false);
         } break;
         // Codes 10 and 11 (enemy below on the right or left) reuse the horizontal kinds 24 and
         // 16.
         case 10: {
            this.spawnBullet(24, (this.enemies[slot]).x + 6, (this.enemies[slot]).y+2, 10, false);
         } break;
         case 11: {
            this.spawnBullet(16, (this.enemies[slot]).x + 6, (this.enemies[slot]).y+2, 10, false);
         } break;
         default:
            break;
      }
   }

   /**
    * Fires a clockwise sweep from one point: one bullet every other frame for 23 frames, starting
    * when frameCounter equals the enemy's startFrame plus the startFrame argument. Kinds 44, 45
    * and then 30 to 39 turn from up-right (2, -2) through right (3, 0) and down (0, 3) to left
    * (-3, 0) and (-3, -1).
    */
   private void fireSpray(int offsetX, int offsetY, int slot, int startFrame) {
      if (this.frameCounter == (this.enemies[slot]).startFrame + startFrame) {
         this.spawnBullet(44, (this.enemies[slot]).x + offsetX, (this.enemies[slot]).y + offsetY, 8, false);
      } else if (this.frameCounter == (this.enemies[slot]).startFrame + startFrame + 2) {
         this.spawnBullet(45, (this.enemies[slot]).x + offsetX, (this.enemies[slot]).y + offsetY, 8, false);
      } else if (this.frameCounter == (this.enemies[slot]).startFrame + startFrame + 4) {
         this.spawnBullet(30, (this.enemies[slot]).x + offsetX, (this.enemies[slot]).y + offsetY, 8, false);
      } else if (this.frameCounter == (this.enemies[slot]).startFrame + startFrame + 6) {
         this.spawnBullet(31, (this.enemies[slot]).x + offsetX, (this.enemies[slot]).y + offsetY, 8, false);
      } else if (this.frameCounter == (this.enemies[slot]).startFrame + startFrame + 8) {
         this.spawnBullet(32, (this.enemies[slot]).x + offsetX, (this.enemies[slot]).y + offsetY, 8, false);
      } else if (this.frameCounter == (this.enemies[slot]).startFrame + startFrame + 10) {
         this.spawnBullet(33, (this.enemies[slot]).x + offsetX, (this.enemies[slot]).y + offsetY, 8, false);
      } else if (this.frameCounter == (this.enemies[slot]).startFrame + startFrame + 12) {
         this.spawnBullet(34, (this.enemies[slot]).x + offsetX, (this.enemies[slot]).y + offsetY, 8, false);
      } else if (this.frameCounter == (this.enemies[slot]).startFrame + startFrame + 14) {
         this.spawnBullet(35, (this.enemies[slot]).x + offsetX, (this.enemies[slot]).y + offsetY, 8, false);
      } else if (this.frameCounter == (this.enemies[slot]).startFrame + startFrame + 16) {
         this.spawnBullet(36, (this.enemies[slot]).x + offsetX, (this.enemies[slot]).y + offsetY, 8, false);
      } else if (this.frameCounter == (this.enemies[slot]).startFrame + startFrame + 18) {
         this.spawnBullet(37, (this.enemies[slot]).x + offsetX, (this.enemies[slot]).y + offsetY, 8, false);
      } else if (this.frameCounter == (this.enemies[slot]).startFrame + startFrame + 20) {
         this.spawnBullet(38, (this.enemies[slot]).x + offsetX, (this.enemies[slot]).y + offsetY, 8, false);
      } else if (this.frameCounter == (this.enemies[slot]).startFrame + startFrame + 22) {
         this.spawnBullet(39, (this.enemies[slot]).x + offsetX, (this.enemies[slot]).y + offsetY, 8, false);
      }
   }

   /**
    * The same sweep in reverse order, kinds 39 down to 30 then 45 and 44, turning
    * counter-clockwise from left to up-right.
    */
   private void fireSprayReversed(int offsetX, int offsetY, int slot, int startFrame) {
      if (this.frameCounter == (this.enemies[slot]).startFrame + startFrame) {
         this.spawnBullet(39, (this.enemies[slot]).x + offsetX, (this.enemies[slot]).y + offsetY, 8, false);
      } else if (this.frameCounter == (this.enemies[slot]).startFrame + startFrame + 2) {
         this.spawnBullet(38, (this.enemies[slot]).x + offsetX, (this.enemies[slot]).y + offsetY, 8, false);
      } else if (this.frameCounter == (this.enemies[slot]).startFrame + startFrame + 4) {
         this.spawnBullet(37, (this.enemies[slot]).x + offsetX, (this.enemies[slot]).y + offsetY, 8, false);
      } else if (this.frameCounter == (this.enemies[slot]).startFrame + startFrame + 6) {
         this.spawnBullet(36, (this.enemies[slot]).x + offsetX, (this.enemies[slot]).y + offsetY, 8, false);
      } else if (this.frameCounter == (this.enemies[slot]).startFrame + startFrame + 8) {
         this.spawnBullet(35, (this.enemies[slot]).x + offsetX, (this.enemies[slot]).y + offsetY, 8, false);
      } else if (this.frameCounter == (this.enemies[slot]).startFrame + startFrame + 10) {
         this.spawnBullet(34, (this.enemies[slot]).x + offsetX, (this.enemies[slot]).y + offsetY, 8, false);
      } else if (this.frameCounter == (this.enemies[slot]).startFrame + startFrame + 12) {
         this.spawnBullet(33, (this.enemies[slot]).x + offsetX, (this.enemies[slot]).y + offsetY, 8, false);
      } else if (this.frameCounter == (this.enemies[slot]).startFrame + startFrame + 14) {
         this.spawnBullet(32, (this.enemies[slot]).x + offsetX, (this.enemies[slot]).y + offsetY, 8, false);
      } else if (this.frameCounter == (this.enemies[slot]).startFrame + startFrame + 16) {
         this.spawnBullet(31, (this.enemies[slot]).x + offsetX, (this.enemies[slot]).y + offsetY, 8, false);
      } else if (this.frameCounter == (this.enemies[slot]).startFrame + startFrame + 18) {
         this.spawnBullet(30, (this.enemies[slot]).x + offsetX, (this.enemies[slot]).y + offsetY, 8, false);
      } else if (this.frameCounter == (this.enemies[slot]).startFrame + startFrame + 20) {
         this.spawnBullet(45, (this.enemies[slot]).x + offsetX, (this.enemies[slot]).y + offsetY, 8, false);
      } else if (this.frameCounter == (this.enemies[slot]).startFrame + startFrame + 22) {
         this.spawnBullet(44, (this.enemies[slot]).x + offsetX, (this.enemies[slot]).y + offsetY, 8, false);
      }
   }

   // Returns a direction code (1..11) telling where object B lies relative to object A.
   private int getRelativeDirectionSimple(int objectAX, int objectAY, int objectAWidth, int objectAHeight, int objectBX, int objectBY, int objectBWidth, int objectBHeight) {
      // Code 5 covers boxes that overlap horizontally, whether B is above, below or overlapping A.
      int direction = 5;
      // B wholly left of A gives 1, refined if B is also wholly above; the horizontal gap runs
      // from B's right edge to A's left edge and the vertical gap from B's bottom to A's top.
      if (objectBX + objectBWidth < objectAX) {
         direction = 1;
         if (objectBY + objectBHeight < objectAY) {
            if (this.abs(objectAX - (objectBX + objectBWidth)) > this.abs(objectAY - (objectBY + objectBHeight))) {
               direction = 2;
            }
            if (this.abs(objectAX - (objectBX + objectBWidth)) < this.abs(objectAY - (objectBY + objectBHeight))) {
               direction = 4;
            }
            // A near-diagonal, with the gaps within 4 of each other, overrides the two tests
            // before it. Example: gaps 20 and 18 give 3, 30 and 10 give 2, 10 and 30 give 4.
            if (this.abs(objectAX - (objectBX + objectBWidth)) - this.abs(objectAY - (objectBY + objectBHeight)) >= -4 && this.abs(objectAX - (objectBX + objectBWidth)) - this.abs(objectAY - (objectBY + objectBHeight)) <= 4) {
               direction = 3;
            }
         } else if (objectBY > objectAY + objectAHeight) {
            // Left and wholly below gives 11, with no diagonal split.
            direction = 11;
         }
      } else if (objectBX > objectAX + objectAWidth) {
         // Mirror on the right: 9 level, 8 shallow, 7 diagonal and 6 steep above, 10 below.
         direction = 9;
         if (objectBY + objectBHeight < objectAY) {
            if (this.abs(objectAX + objectAWidth - objectBX) > this.abs(objectAY - (objectBY + objectBHeight))) {
               direction = 8;
            }
            if (this.abs(objectAX + objectAWidth - objectBX) < this.abs(objectAY - (objectBY + objectBHeight))) {
               direction = 6;
            }
            if (this.abs(objectAX + objectAWidth - objectBX) - this.abs(objectAY - (objectBY + objectBHeight)) >= -4 && this.abs(objectAX + objectAWidth - objectBX) - this.abs(objectAY - (objectBY + objectBHeight)) <= 4) {
               direction = 7;
            }
         } else if (objectBY > objectAY + objectAHeight) {
            direction = 10;
         }
      }
      return direction;
   }

   // Returns a direction code (1..16) telling where object B lies relative to object A.
   private int getRelativeDirection(int objectAX, int objectAY, int objectAWidth, int objectAHeight, int objectBX, int objectBY, int objectBWidth, int objectBHeight) {
      // Codes run clockwise round A starting from B on the left: 1 left, 2 to 4 upper left, 5
      // above or overlapping, 6 to 8 upper right, 9 right, 10 to 12 lower right, 13 below, 14 to
      // 16 lower left. Callers add 29 to get bullet kinds 30 to 45 heading back toward A; code 7
      // gives kind 36 moving (-2, 2).
      int direction = 5;
      if (objectBX + objectBWidth < objectAX) {
         direction = 1;
         if (objectBY + objectBHeight < objectAY) {
            if (this.abs(objectAX - (objectBX + objectBWidth)) > this.abs(objectAY - (objectBY + objectBHeight))) {
               direction = 2;
            }
            if (this.abs(objectAX - (objectBX + objectBWidth)) < this.abs(objectAY - (objectBY + objectBHeight))) {
               direction = 4;
            }
            if (this.abs(objectAX - (objectBX + objectBWidth)) - this.abs(objectAY - (objectBY + objectBHeight)) >= -4 && this.abs(objectAX - (objectBX + objectBWidth)) - this.abs(objectAY - (objectBY + objectBHeight)) <= 4) {
               direction = 3;
            }
         } else if (objectBY > objectAY + objectAHeight) {
            // Below on the left, 14 is the steep case (vertical gap larger) and 16 the shallow
            // one, keeping the clockwise order.
            if (this.abs(objectAX - (objectBX + objectBWidth)) < this.abs(objectAY + objectAHeight - objectBY)) {
               direction = 14;
            }
            if (this.abs(objectAX - (objectBX + objectBWidth)) > this.abs(objectAY + objectAHeight - objectBY)) {
               direction = 16;
            }
            if (this.abs(objectAX - (objectBX + objectBWidth)) - this.abs(objectAY + objectAHeight - objectBY) >= -4 && this.abs(objectAX - (objectBX + objectBWidth)) - this.abs(objectAY + objectAHeight - objectBY) <= 4) {
               direction = 15;
            }
         }
      } else if (objectBX > objectAX + objectAWidth) {
         direction = 9;
         if (objectBY + objectBHeight < objectAY) {
            if (this.abs(objectAX + objectAWidth - objectBX) < this.abs(objectAY - (objectBY + objectBHeight))) {
               direction = 6;
            }
            if (this.abs(objectAX + objectAWidth - objectBX) > this.abs(objectAY - (objectBY + objectBHeight))) {
               direction = 8;
            }
            if (this.abs(objectAX + objectAWidth - objectBX) - this.abs(objectAY - (objectBY + objectBHeight)) >= -4 && this.abs(objectAX + objectAWidth - objectBX) - this.abs(objectAY - (objectBY + objectBHeight)) <= 4) {
               direction = 7;
            }
         } else if (objectBY > objectAY + objectAHeight) {
            if (this.abs(objectAX + objectAWidth - objectBX) > this.abs(objectAY + objectAHeight - objectBY)) {
               direction = 10;
            }
            if (this.abs(objectAX + objectAWidth - objectBX) < this.abs(objectAY + objectAHeight - objectBY)) {
               direction = 12;
            }
            if (this.abs(objectAX + objectAWidth - objectBX) - this.abs(objectAY + objectAHeight - objectBY) >= -4 && this.abs(objectAX + objectAWidth - objectBX) - this.abs(objectAY + objectAHeight - objectBY) <= 4) {
               direction = 11;
            }
         }
      } else if (objectBY + objectBHeight < objectAY) {
         // Horizontally overlapping with B above keeps 5; with B below the next branch gives 13.
         direction = 5;
      } else if (objectBY > objectAY + objectAHeight) {
         direction = 13;
      }
      return direction;
   }

   /**
    * Spawns the player's shots for this fireTick while firing. Pilot 0 fires twin forward shots
    * (kind 0, damage 1) every 3 ticks plus side shots by weapon level; pilot 1 fires a beam (kind
    * 10, damage 2) every 9 ticks plus forward shots by weapon level. The frameCounter floors of 3
    * and 9 keep volleys off the level's opening ticks.
    */
   private void firePlayerShots() {
      if (this.player.pilot == 0 && this.frameCounter >= 3) {
         // Twin guns at x + 1 and x + 15, 5 pixels above the plane's top.
         if (this.fireTick % 3 == 0) {
            this.spawnBullet(0, this.player.x+1,  this.player.y-5, 1, true);
            this.spawnBullet(0, this.player.x+15,  this.player.y-5, 1, true);
         }
         // Level 1 adds left- and right-angled kinds 1 and 3 every 14 ticks; levels 2 and 3
         // replace that with wider fans using kinds 6, 7, 4 and 5, every 15 and 17 ticks.
         if (this.player.weaponLevel == 1 && this.fireTick % 14 == 0) {
            this.spawnBullet(1, this.player.x-4,  this.player.y-5, 2, true);
            this.spawnBullet(3, this.player.x+18,  this.player.y-5, 2, true);
         }
         if (this.player.weaponLevel == 2 && this.fireTick % 15 == 0) {
            this.spawnBullet(6, this.player.x-4,  this.player.y-5, 2, true);
            this.spawnBullet(1, this.player.x+1,  this.player.y-5, 2, true);
            this.spawnBullet(3, this.player.x+15,  this.player.y-5, 2, true);
            this.spawnBullet(7, this.player.x+18,  this.player.y-5, 2, true);
         }
         if (this.player.weaponLevel == 3 && this.fireTick % 17 == 0) {
            this.spawnBullet(6, this.player.x-6,  this.player.y-5, 2, true);
            this.spawnBullet(1, this.player.x+1,  this.player.y-5, 2, true);
            this.spawnBullet(4, this.player.x+1,  this.player.y-7, 2, true);
            this.spawnBullet(5, this.player.x+15,  this.player.y-7, 2, true);
            this.spawnBullet(3, this.player.x+15,  this.player.y-5, 2, true);
            this.spawnBullet(7, this.player.x+20,  this.player.y-5, 2, true);
         }
      } else if (this.player.pilot == 1 && this.frameCounter >= 9) {
         // The beam starts 23 pixels tall and updateBullets lengthens it into kinds 9 and 8; it is
         // not removed on hitting, so it damages what it crosses on each tick.
         if (this.fireTick % 9 == 0) {
            this.spawnBullet(10, this.player.x+7,  this.player.y-20, 2, true);
         }
         if (this.player.weaponLevel == 1) {
            // At level 1 the two guns alternate: the left one when fireTick % 7 is 4, the right
            // one when it is 0.
            if ((this.fireTick+3) % 7 == 0) {
               this.spawnBullet(0, this.player.x-1,  this.player.y-5, 1, true);
            }
            if (this.fireTick % 7 == 0) {
               this.spawnBullet(0, this.player.x+17,  this.player.y-5, 1, true);
            }
         }
         if (this.player.weaponLevel == 2 && this.fireTick % 5 == 0) {
            this.spawnBullet(0, this.player.x-1,  this.player.y-5, 1, true);
            this.spawnBullet(0, this.player.x+17,  this.player.y-5, 1, true);
         }
         if (this.player.weaponLevel == 3 && this.fireTick % 7 == 0) {
            this.spawnBullet(0, this.player.x-5,  this.player.y-3, 1, true);
            this.spawnBullet(0, this.player.x-1,  this.player.y-7, 1, true);
            this.spawnBullet(0, this.player.x+17,  this.player.y-7, 1, true);
            this.spawnBullet(0, this.player.x+21,  this.player.y-3, 1, true);
         }
      }
   }

   /**
    * Draws the left-hand status column: pilot icon, a cross over it when no smart bombs remain,
    * the bomb count, and the health bar.
    */
   private void drawHud(Graphics graphics) {
      if (this.player.pilot == 1) {
         this.drawFrame(this.hudIcon, 1, 1, 13, 15, 0, 0, graphics);
      } else if (this.player.pilot == 0) {
         this.drawFrame(this.hudIcon, 1, 1, 14, 15, 13, 0, graphics);
      }
      if (this.player.smartBombs == 0) {
         graphics.drawImage(this.crossImage, 2+this.xOffset, 3, 20);
      }
      this.drawSmallText("x" + String.valueOf(this.player.smartBombs), 1, 16, 20, graphics);
      graphics.drawImage(this.healthBarImage, 1+this.xOffset, 25, 20);
      // At 30 health or less the cover flashes red on two frames of every four.
      if (this.player.health <= 30 && (this.frameCounter % 4 == 0 || this.frameCounter % 4 == 1)) {
         graphics.setColor(14680064);
      } else {
         graphics.setColor(0);
      }
      // Lost health is blacked out from the top of the 50-pixel bar: (100 - health) / 2 pixels, so
      // 60 health covers 20 pixels.
      graphics.fillRect(3+this.xOffset, 27, 3, (100 - this.player.health) / 2);
      // Phases 2 and 4 of the hit flash paint the whole bar white.
      if (this.hitFlash == 2 || this.hitFlash == 4) {
         graphics.setColor(0xffffff);
         graphics.fillRect(3+this.xOffset, 27, 3, 50);
      }
   }

   /**
    * Exit screen for state 22: the publisher logo centred on black with two text lines. (128 +
    * xOffset) >> 1 evaluates the addition first, giving x 66.
    */
   private void drawCopyrightScreen(Graphics graphics) {
      graphics.setColor(0);
      graphics.fillRect(0, 0, 128, 128);
      graphics.drawImage(this.publisherLogoImage,128+this.xOffset >> 1, 64, 3);
      graphics.setColor(0xffffff);
      graphics.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
      graphics.drawString("(C) 2004 Acme Mobile", 128+this.xOffset >> 1, 16, 17);
      graphics.drawString("acmemobile.example/topgun2", 128+this.xOffset >> 1, 112, 33);
   }

   /**
    * Intro pages by creditPage: page 1 draws the publisher logo through a clip, page 9 the studio
    * logo, pages 8 and 24 clear to black, and from 25 the title background is drawn with the
    * prompt on pages where creditPage % 8 is 0 and without it where it is 4, so the prompt blinks.
    * Other pages paint nothing.
    */
   private void drawIntro(Graphics graphics) {
      if (this.creditPage == 1) {
         final int imageStartY = 22;
         final int screenWidth = 128;
         final int screenHeight = 128;
         final int centerX = screenWidth >> 1;
         final int centerY = screenHeight >> 1;
         final int verticalOffset = 29 - imageStartY;
         // The clip starts at y 53, the centre 64 less half of 22, and after the second setClip
         // replaces the first it is 29 pixels high.
         final int imageTopY = centerY - (imageStartY >> 1);
         System.out.println("In Acme Mobile loop");
         graphics.setColor(0);
         graphics.fillRect(0, 0, screenWidth, screenHeight);
         graphics.setClip(0+this.xOffset, imageTopY, screenWidth, imageStartY);
         graphics.setClip(0, imageTopY, screenWidth, imageStartY + verticalOffset);
         graphics.drawImage(this.publisherLogoImage, centerX, imageTopY, 17);
         System.out.println("last case");
         graphics.setClip(0, 0, 128, 128);
      } else if (this.creditPage != 8 && this.creditPage != 24) {
         if (this.creditPage == 9) {
            System.out.println("Drawing Paramount Graphic");
            graphics.drawImage(this.studioLogoImage, 33+this.xOffset, 41, 20);
         } else if (this.creditPage >= 25) {
            if (this.creditPage == 25) {
               this.drawWindow(0, 0, 120, 128, graphics);
               graphics.drawImage(this.menuBackground, 0+this.xOffset, 25, 20);
            }
            if (this.creditPage % 8 == 0) {
               this.drawWindow(0, 0, 120, 128, graphics);
               graphics.drawImage(this.menuBackground, 0+this.xOffset, 25, 20);
               this.drawSmallText(texts[4], 64, 114, 17, graphics);
            }
            if (this.creditPage % 8 == 4) {
               this.drawWindow(0, 0, 120, 128, graphics);
               graphics.drawImage(this.menuBackground, 0+this.xOffset, 25, 20);
            }
         }
      } else {
         System.out.println("Drawing Blank ");
         graphics.setColor(0);
         graphics.fillRect(0, 0, 128, 128);
      }
   }

   /**
    * Pilot choice for selectedIndex 0 or 1: a coloured name bar, three stat bars whose lengths
    * differ per pilot (20, 15, 10 against 10, 20, 15 pixels), the plane's level frame, its HUD
    * icon and a sample of its shot. Needs the images loaded by loadFontsAndUi.
    */
   private void drawPilotSelect(Graphics graphics) {
      this.drawWindow(0, 0, 120, 128, graphics);
      graphics.setColor(56, 106, 187);
      graphics.fillRect(4+this.xOffset, 4, 112, 17);
      this.drawLabel(pilotPrompt, 64, 6, 17, graphics);
      graphics.setColor(0);
      graphics.fillRect(4+this.xOffset, 33, 112, 83);
      this.drawSmallText(texts[6], 11, 59, 20, graphics);
      this.drawSmallText(texts[7], 11, 69, 20, graphics);
      this.drawSmallText(texts[8], 11, 79, 20, graphics);
      if (this.selectedIndex == 0) {
         graphics.setColor(0xa31f00);
         graphics.fillRect(5+this.xOffset, 34, 110, 17);
         this.drawLabel("maverick", 64, 36, 17, graphics);
         graphics.setColor(0xffc000);
         graphics.fillRect(65+this.xOffset, 60, 20, 5);
         graphics.fillRect(65+this.xOffset, 70, 15, 5);
         graphics.fillRect(65+this.xOffset, 80, 10, 5);
         this.drawClipped(this.planeImage, 91, 90, 19, 20, 2, graphics);
         this.drawFrame(this.hudIcon, 35, 90, 14, 15, 13, 0, graphics);
         graphics.drawImage(this.bulletImages[5], 95+this.xOffset, 58, 20);
         graphics.drawImage(this.bulletImages[5], 95+this.xOffset, 77, 20);
         graphics.drawImage(this.bulletImages[5], 104+this.xOffset, 58, 20);
         graphics.drawImage(this.bulletImages[5], 104+this.xOffset, 77, 20);
      } else if (this.selectedIndex == 1) {
         graphics.setColor(0, 27, 163);
         graphics.fillRect(5+this.xOffset, 34, 110, 17);
         this.drawLabel("iceman", 64, 36, 17, graphics);
         graphics.setColor(0xffc000);
         graphics.fillRect(65+this.xOffset, 60, 10, 5);
         graphics.fillRect(65+this.xOffset, 70, 20, 5);
         graphics.fillRect(65+this.xOffset, 80, 15, 5);
         this.drawFrame(this.bulletImages[7], 99, 55, 5, 48, 0, 0, graphics);
         this.drawClipped(this.icemanPlaneImage, 91, 90, 19, 20, 2, graphics);
         this.drawFrame(this.hudIcon, 35, 90, 13, 15, 0, 0, graphics);
      }
      this.drawRightArrow(107, 38, graphics);
      this.drawLeftArrow(8, 38, graphics);
   }

   /**
    * Pause overlay over the frozen world: a three-layer highlight box moved 14 pixels per
    * selectedIndex and three options, which keyPressed's state 12 treats as resume, quit to menu
    * and exit.
    */
   private void drawPauseMenu(Graphics graphics) {
      graphics.setColor(0xffffff);
      graphics.fillRect(18+this.xOffset, 44 + this.selectedIndex * 14, 87, 15);
      graphics.setColor(150, 157, 192);
      graphics.fillRect(19+this.xOffset, 45 + this.selectedIndex * 14, 85, 13);
      graphics.setColor(78, 85, 137);
      graphics.fillRect(20+this.xOffset, 46 + this.selectedIndex * 14, 83, 11);
      this.drawSmallText(texts[9], 64, 28, 17, graphics);
      this.drawSmallText(texts[10], 23, 48, 20, graphics);
      this.drawSmallText(texts[11], 23, 62, 20, graphics);
      this.drawSmallText(texts[12], 23, 76, 20, graphics);
   }

   /**
    * Title menu: six options 16 pixels apart and an arrow on row selectedIndex shifted 0, 3 or 6
    * pixels by animTick. keyPressed's state 9 maps rows 0 to 5 to pilot select, scores, options,
    * help, credits and exit.
    */
   private void drawMainMenu(Graphics graphics) {
      String[] options = new String[]{texts[13],texts[14],texts[15],texts[16],texts[17],texts[18]};
      this.drawWindow(0, 0, 120, 128, graphics);
      graphics.drawImage(this.menuBackground, 0+this.xOffset, 25, 20);
      this.drawWindow(10, 8, 100, 112, graphics);
      for (int index = 0; index <= 5; index++) {
         this.drawLabel(options[index], 34, 18 + (index * 16), 20, graphics);
      }
      this.drawRightArrow(18 + this.animTick % 3 * 3, 19 + this.selectedIndex * 16, graphics);
   }

   /**
    * Options: autofire and sound with their pending values, then the save and back rows; the
    * switch below places the arrow for each of the four rows.
    */
   private void drawOptions(Graphics graphics) {
      this.drawWindow(0, 0, 120, 128, graphics);
      graphics.setColor(56, 106, 187);
      graphics.fillRect(4+this.xOffset, 4, 120, 17);
      this.drawText(texts[15], 64, 6, 17, graphics);
      this.drawSmallText(texts[19], 28, 36, 20, graphics);
      if (this.autofireOption) {
         this.drawSmallText(" - " + texts[20], 28, 46, 20, graphics);
      } else {
         this.drawSmallText(" - " + texts[21], 28, 46, 20, graphics);
      }
      this.drawSmallText(texts[46], 28, 56, 20, graphics);
      if (this.soundOption) {
         this.drawSmallText(" - " + texts[20], 28, 66, 20, graphics);
      } else {
         this.drawSmallText(" - " + texts[21], 28, 66, 20, graphics);
      }
      this.drawSmallText(texts[22], 28, 80, 20, graphics);
      this.drawSmallText(texts[23], 28, 90, 20, graphics);
      switch (this.selectedIndex) {
         case 0:
            this.drawRightArrow(8 + this.animTick % 3 * 3, 35, graphics);
            break;
         case 1:
            this.drawRightArrow(8 + this.animTick % 3 * 3, 55, graphics);
            break;
         case 2:
            this.drawRightArrow(8 + this.animTick % 3 * 3, 79, graphics);
            break;
         case 3:
            this.drawRightArrow(8 + this.animTick % 3 * 3, 89, graphics);
      }
   }

   /**
    * High-score table, one row every 10 pixels: rank, initials, mission label and score.
    */
   private void drawScoreTable(Graphics graphics) {
      this.drawWindow(0, 0, 120, 128, graphics);
      graphics.setColor(56, 106, 187);
      graphics.fillRect(4, 4, 120, 17);
      this.drawText(texts[24], 64, 6, 17, graphics);
      for (int index = 0; index <= 7; index++) {
         this.drawSmallText(String.valueOf(index + 1), 8, 31 + index * 10, 20, graphics);
      }
      for (int index = 0; index <= 7; index++) {
         this.drawSmallText(String.valueOf((char)this.initials[index][0]) + String.valueOf((char)this.initials[index][1]) + String.valueOf((char)this.initials[index][2]), 20, 31 + index * 10, 20, graphics);
      }
      for (int index = 0; index <= 7; index++) {
         this.drawSmallText(texts[25] + String.valueOf(this.highScoreMissions[index]), 44, 31 + index * 10, 20, graphics);
      }
      for (int index = 0; index <= 7; index++) {
         // Scores are right-aligned to five digits: x = 79 + 6 × (5 - digits), so 800 starts at 91
         // and 2500 at 85.
         this.drawSmallText(String.valueOf(this.highScores[index]), 79 + 6 * (5 - String.valueOf(this.highScores[index]).length()), 31 + index * 10, 20, graphics);
      }
      // The prompt shows on four ticks out of eight.
      if (this.animTick % 8 >= 0 && this.animTick % 8 <= 3) {
         this.drawSmallText(texts[4], 64, 114, 17, graphics);
      }
   }

    /**
     * Initials entry for rank entryRank: a heading with the rank number, an ordinal suffix (texts
     * 26 to 29, with 29 for every rank from the fourth down), the score, two instruction lines,
     * then three letter boxes and an arrow box. selectedIndex 0 to 3 picks the box with the white
     * outline; box 3 is the arrow that FIRE confirms.
     */
    private void drawInitialsEntry(Graphics g) {
        String suffix = "";
        drawWindow(0, 0, 120, 128, g);
        if (entryRank == 0) {
            suffix = new StringBuffer().append(texts[26]).append(" ").toString();
        }

        if (entryRank == 1) {
            suffix = new StringBuffer().append(texts[27]).append(" ").toString();
        }

        if (entryRank == 2) {
            suffix = new StringBuffer().append(texts[28]).append(" ").toString();
        }

        if (entryRank >= 3) {
            suffix = new StringBuffer().append(texts[29]).append(" ").toString();
        }

        // entryRank is zero-based, so the heading shows entryRank + 1.
        drawSmallText(new StringBuffer().append("").append(entryRank + 1).append(suffix)
                .append(highScores[entryRank]).append(" ").append(texts[32]).toString(), 64, 31, 17, g);
        drawSmallText(texts[30], 64, 41, 17, g);
        drawSmallText(texts[31], 64, 51, 17, g);
        g.setColor(11184810);
        g.drawRect(28 + xOffset, 68, 63, 17);
        g.setColor(16777215);
        if (selectedIndex == 0) {
            g.drawRect(39 + xOffset, 69, 11, 15);
        }

        if (selectedIndex == 1) {
            g.drawRect(50 + xOffset, 69, 11, 15);
        }

        if (selectedIndex == 2) {
            g.drawRect(61 + xOffset, 69, 11, 15);
        }

        if (selectedIndex == 3) {
            g.drawRect(72 + xOffset, 69, 11, 15);
        }

        drawSmallText(String.valueOf((char) initials[entryRank][0]), 41, 72, 20, g);
        drawSmallText(String.valueOf((char) initials[entryRank][1]), 52, 72, 20, g);
        drawSmallText(String.valueOf((char) initials[entryRank][2]), 63, 72, 20, g);
        drawRightArrow(74, 71, g);
    }

    /**
     * Help screen: a title, six lines of text and the blinking prompt.
     */
    private void drawHelp(Graphics g) {
        drawWindow(0, 0, 120, 128, g);
        g.setColor(56, 106, 187);
        g.fillRect(4 + xOffset, 4, 120, 17);
        drawText(texts[33], 64, 6, 17, g);
        drawSmallText(texts[34], 8, 36, 20, g);
        drawSmallText(texts[35], 8, 46, 20, g);
        drawSmallText(texts[36], 8, 56, 20, g);
        drawSmallText(texts[37], 8, 70, 20, g);
        drawSmallText(texts[38], 8, 80, 20, g);
        drawSmallText(texts[39], 8, 90, 20, g);
        if (animTick % 8 >= 0 && animTick % 8 <= 3) {
            drawSmallText(texts[4], 64, 114, 17, g);
        }
    }

    /**
     * Credits pages 0 to 2, chosen by creditPage; keyPressed in state 15 moves to the next page
     * and returns to the menu after the third.
     */
    private void drawCredits(Graphics g) {
        drawWindow(0, 0, 120, 128, g);
        g.setColor(56, 106, 187);
        g.fillRect(4 + xOffset, 4, 120, 17);
        drawText(texts[17], 64, 6, 17, g);
        if (creditPage == 0) {
            drawSmallText("COPYRIGHT 2004", 6, 26, 20, g);
            drawSmallText("SAMPLE PICTURES", 6, 36, 20, g);
            drawSmallText("ALL RIGHTS", 6, 46, 20, g);
            drawSmallText("RESERVED.", 6, 56, 20, g);
            drawSmallText("PUBLISHED BY", 6, 66, 20, g);
            drawSmallText("EXAMPLE GROUP,INC", 6, 76, 20, g);
            drawSmallText("DEVELOPED BY", 6, 86, 20, g);
            drawSmallText("EXAMPLE STUDIO", 6, 96, 20, g);
        } else if (creditPage == 1) {
            drawSmallText("PRODUCER", 6, 26, 20, g);
            drawSmallText(" DOE,ALEX", 6, 36, 20, g);
            drawSmallText("GAME DESIGNER", 6, 46, 20, g);
            drawSmallText(" ROE,JAMIE", 6, 56, 20, g);
            drawSmallText("GRAPHIC ARTIST", 6, 66, 20, g);
            drawSmallText(" ROE,JAMIE", 6, 76, 20, g);
            drawSmallText("PROGRAMMER", 6, 86, 20, g);
            drawSmallText(" POE,SAM", 6, 96, 20, g);
        } else if (creditPage == 2) {
            drawSmallText(versionText, 6, 26, 20, g);
            drawSmallText("studio.example/game2", 6, 46, 20, g);
        }

        if (animTick % 8 >= 0 && animTick % 8 <= 3) {
            drawSmallText(texts[4], 64, 114, 17, g);
        }
    }

    // Scrolling staff roll; creditPage serves as the scroll offset here.
    private void drawStaffRoll(Graphics g) {
        // Each line sits at a fixed base y minus the offset; run raises the offset by 5 until it
        // passes 300, when the last line at base 290 is 10 pixels above the top.
        drawWindow(0, 0, 120, 128, g);
        drawText(new StringBuffer().append(texts[40]).append(" ").toString(), 64,
                50 - creditPage, 17, g);
        drawText(texts[41], 64, 70 - creditPage, 17, g);
        drawSmallText("PRODUCER", 3, 130 - creditPage, 20, g);
        drawSmallText("    DOE,ALEX", 3, 140 - creditPage, 20, g);
        drawSmallText("GAME DESIGNER", 3, 155 - creditPage, 20, g);
        drawSmallText("GRAPHIC ARTIST", 3, 165 - creditPage, 20, g);
        drawSmallText("    ROE,JAMIE", 3, 175 - creditPage, 20, g);
        drawSmallText("PROGRAMMER", 3, 190 - creditPage, 20, g);
        drawSmallText("    POE,SAM", 3, 200 - creditPage, 20, g);
        drawSmallText("ENGINE PROGRAMMER", 3, 215 - creditPage, 20, g);
        drawSmallText("    LANE,CHRIS", 3, 225 - creditPage, 20, g);
        drawSmallText("SCRIPT DESIGNER", 3, 240 - creditPage, 20, g);
        drawSmallText("    MOSS,TERRY", 3, 250 - creditPage, 20, g);
        drawSmallText("www.studio.example", 64, 290 - creditPage, 17, g);
    }

    /**
     * Mission result: health, remaining bombs, share of the mission's enemies destroyed, the bonus
     * and the running score.
     */
    private void drawStats(Graphics g) {
        drawWindow(0, 0, 120, 128, g);
        g.setColor(56, 106, 187);
        g.fillRect(4 + xOffset, 4, 120, 17);
        // targetCount is what each mission's percentage is measured against; 27 kills in mission 1
        // show 27 × 100 / 54 = 50%.
        int targetCount = 0;
        if (mission == 1) {
            targetCount = 54;
        }

        if (mission == 2) {
            targetCount = 71;
        }

        if (mission == 3) {
            targetCount = 63;
        }

        drawText(
                new StringBuffer().append(texts[5]).append(" ").append(String.valueOf(
                        mission)).append(" ").append(texts[45]).toString(), 64, 6, 17, g);
        // The health and bomb icons are the cells drawPickUp uses for pick-up kinds 3 and 5.
        drawFrame(pickUpImage, 38, 30, 20, 21, 46, 0, g);
        drawFrame(pickUpImage, 37, 54, 19, 21, 86, 0, g);
        drawSmallText(new StringBuffer().append(String.valueOf(player.health)).append("%").toString(), 66, 38, 20, g);
        drawSmallText(new StringBuffer().append("x ").append(String.valueOf(
                player.smartBombs)).toString(), 66, 62, 20, g);
        drawSmallText(new StringBuffer().append(texts[42]).append(String.valueOf(
                enemiesDestroyed * 100 / targetCount)).append("%").toString(), 22, 81, 20, g);
        drawSmallText(new StringBuffer().append(texts[43]).append(String.valueOf(bonus))
                .toString(), 22, 91, 20, g);
        drawSmallText(new StringBuffer().append(texts[44]).append(String.valueOf(score))
                .toString(), 22, 101, 20, g);
        if (animTick % 8 >= 0 && animTick % 8 <= 3) {
            drawSmallText(texts[4], 64, 114, 17, g);
        }
    }

    /**
     * Panel behind menus: a blue fill, white outer and inner borders with a dark border between,
     * and dark 2-pixel lines every 3 pixels, leaving 1-pixel blue stripes.
     */
    private void drawWindow(int x, int y, int width, int height, Graphics g) {
        g.setColor(56, 106, 187);
        g.fillRect(x + xOffset, y, width, height);
        g.setColor(16777215);
        g.drawRect(x + 3 + xOffset, y + 3, width - 6, height - 6);
        g.drawRect(x + xOffset, y, width, height);
        g.setColor(0, 13, 100);
        g.drawRect(x + 1 + xOffset, y + 1, width - 2, height - 2);

        // horizontal scanlines inside the frame
        for (int lineY = y + 4; lineY < y + height - 4; lineY += 3) {
            g.fillRect(x + 4 + xOffset, lineY, width - 8, 2);
        }
    }

    /**
     * Draws the pick-up while it exists; each kind has its own cell in the pick-up strip, at
     * source x 0, 23, 46, 66, 86 and 105.
     */
    private void drawPickUp(Graphics g) {
        if (pickUpState > 0) {
            switch (pickUpKind) {
                case 1:
                    drawFrame(pickUpImage, pickUpX, pickUpY, 23, 21, 0, 0, g);
                    break;
                case 2:
                    drawFrame(pickUpImage, pickUpX, pickUpY, 23, 21, 23, 0, g);
                    break;
                case 3:
                    drawFrame(pickUpImage, pickUpX, pickUpY, 20, 21, 46, 0, g);
                    break;
                case 4:
                    drawFrame(pickUpImage, pickUpX, pickUpY, 20, 21, 66, 0, g);
                    break;
                case 5:
                    drawFrame(pickUpImage, pickUpX, pickUpY, 19, 21, 86, 0, g);
                    break;
                case 6:
                    drawFrame(pickUpImage, pickUpX, pickUpY, 19, 21, 105, 0, g);
            }
        }
    }

    /**
     * Draws the plane with its muzzle flash and hit flash; the flash frame index is the pilot
     * number, so each pilot has its own flash sprite.
     */
    private void drawPlayer(Graphics g) {
        if (firing && missionEndTimer < 20) {
            // The flash follows the main shot cadence; for pilot 1, fireTick % 9 of 1 is the value
            // left after advanceFrame's increment following a beam shot.
            if (player.pilot == 0 && frameCounter >= 3 && fireTick % 3 == 0
                    || player.pilot == 1 && frameCounter >= 9 && fireTick % 9 == 1) {
                drawClipped(muzzleFlashImage, player.x + 1, player.y - 1, 17, 12,
                        player.pilot, g);
            }
        }

        // Moving up or down shows the level frame 2 instead of a bank frame.
        if (player.direction == 3 || player.direction == 4) {
            player.frame = 2;
        }

        // hitFlash advances here, once per paint rather than per tick, so its length depends on
        // how often paint runs.
        if (hitFlash >= 1) {
            if (hitFlash == 1) {
                drawClipped(planeHitImage, player.x, player.y,
                        player.width, player.height, player.frame, g);
            } else {
                drawClipped(planeImage, player.x, player.y,
                        player.width, player.height, player.frame, g);
            }

            ++hitFlash;
            if (hitFlash == 5) {
                hitFlash = 0;
            }
        } else {
            drawClipped(planeImage, player.x, player.y, player.width,
                    player.height, player.frame, g);
        }
    }

    // Draw order depends on the mission so that some enemies are layered above others.
    private void drawEnemies(Graphics g) {
        int i;
        // In mission 3, kinds 17 and 18 are left out because drawScenery draws them beneath the
        // image-2 tiles.
        if (mission == 3) {
            for (i = 0; i < 18; ++i) {
                if (enemies[i] != null && enemies[i].kind != 17 && enemies[i].kind != 18) {
                    drawClipped(enemyImages[enemyImageIndexes[enemies[i].kind]],
                            enemies[i].x, enemies[i].y,
                            enemyWidths[enemies[i].kind], enemyHeights[enemies[i].kind],
                            enemies[i].frame, g);
                }
            }
        } else if (mission == 2) {
            for (i = 0; i < 18; ++i) {
                if (enemies[i] != null && enemies[i].kind >= 19 && enemies[i].kind < 23) {
                    drawClipped(enemyImages[enemyImageIndexes[enemies[i].kind]],
                            enemies[i].x, enemies[i].y,
                            enemyWidths[enemies[i].kind], enemyHeights[enemies[i].kind],
                            enemies[i].frame, g);
                }
            }

            for (i = 0; i < 18; ++i) {
                if (enemies[i] != null && enemies[i].kind == 23) {
                    drawClipped(enemyImages[enemyImageIndexes[enemies[i].kind]],
                            enemies[i].x, enemies[i].y,
                            enemyWidths[enemies[i].kind], enemyHeights[enemies[i].kind],
                            enemies[i].frame, g);
                }
            }

            for (i = 0; i < 18; ++i) {
                if (enemies[i] != null && (enemies[i].kind < 19 || enemies[i].kind > 23)
                        && enemies[i].kind != 28) {
                    drawClipped(enemyImages[enemyImageIndexes[enemies[i].kind]],
                            enemies[i].x, enemies[i].y,
                            enemyWidths[enemies[i].kind], enemyHeights[enemies[i].kind],
                            enemies[i].frame, g);
                }
            }

            for (i = 0; i < 18; ++i) {
                if (enemies[i] != null && enemies[i].kind == 28) {
                    drawClipped(enemyImages[enemyImageIndexes[enemies[i].kind]],
                            enemies[i].x, enemies[i].y,
                            enemyWidths[enemies[i].kind], enemyHeights[enemies[i].kind],
                            enemies[i].frame, g);
                }
            }
        } else {
            for (i = 0; i < 18; ++i) {
                if (enemies[i] != null) {
                    drawClipped(enemyImages[enemyImageIndexes[enemies[i].kind]],
                            enemies[i].x, enemies[i].y,
                            enemyWidths[enemies[i].kind], enemyHeights[enemies[i].kind],
                            enemies[i].frame, g);
                }
            }
        }
    }

    private void drawMarkers(Graphics g) {
        for (int i = 0; i < 20; ++i) {
            if (markers[i] != null) {
                if (markers[i].kind == 0) {
                    drawClipped(hitMarkImage, markers[i].x, markers[i].y, 13, 13,
                            markers[i].frame, g);
                }

                if (markers[i].kind == 1) {
                    drawClipped(explosionImages[0], markers[i].x, markers[i].y,
                            30, 39, markers[i].frame, g);
                }

                if (markers[i].kind == 2) {
                    switch (markers[i].frame) {
                        case 1:
                            g.setColor(16777215);
                            g.fillRect(0, 0, 128, 128);
                            break;
                        case 2:
                            for (int column = 0; column <= 3; ++column) {
                                drawClipped(explosionImages[0], column * 30, 70, 30, 39, 0, g);
                            }
                            break;
                        case 3:
                            for (int column = 0; column <= 3; ++column) {
                                drawClipped(explosionImages[0], column * 30, 65, 30, 39, 1, g);
                                drawClipped(explosionImages[0], column * 30, 40, 30, 39, 0, g);
                            }
                            break;
                        case 4:
                            for (int column = 0; column <= 3; ++column) {
                                drawClipped(explosionImages[0], column * 30, 75, 30, 39, 2, g);
                                drawClipped(explosionImages[0], column * 30, 40, 30, 39, 1, g);
                                drawClipped(explosionImages[0], column * 30, 15, 30, 39, 0, g);
                            }
                            break;
                        case 5:
                            for (int column = 0; column <= 3; ++column) {
                                drawClipped(explosionImages[0], column * 30, 70, 30, 39, 3, g);
                                drawClipped(explosionImages[0], column * 30, 40, 30, 39, 2, g);
                                drawClipped(explosionImages[0], column * 30, 5, 30, 39, 1, g);
                            }
                            break;
                        case 6:
                            for (int column = 0; column <= 3; ++column) {
                                drawClipped(explosionImages[0], column * 30, 35, 30, 39, 3, g);
                                drawClipped(explosionImages[0], column * 30, 5, 30, 39, 2, g);
                            }
                            break;
                        case 7:
                            for (int column = 0; column <= 3; ++column) {
                                drawClipped(explosionImages[0], column * 30, 5, 30, 39, 3, g);
                            }
                            break;
                        default:
                            break;
                    }
                }

                if (markers[i].kind == 3) {
                    drawClipped(explosionImages[2], markers[i].x, markers[i].y,
                            29, 23, markers[i].frame, g);
                }

                if (markers[i].kind == 4) {
                    switch (markers[i].frame) {
                        case 1:
                            g.setColor(16777215);
                            g.fillRect(0, 0, 128, 128);
                            spawnMarker(1, 45, 33);
                            break;
                        case 2:
                            spawnMarker(1, 33, 14);
                            spawnMarker(1, 60, 14);
                            spawnMarker(1, 24, 43);
                            spawnMarker(1, 68, 43);
                            break;
                        case 3:
                            g.setColor(16777215);
                            g.fillRect(0, 0, 128, 128);
                            break;
                        case 4:
                            spawnMarker(1, 34, 17);
                            spawnMarker(1, 60, 19);
                            spawnMarker(1, 26, 36);
                            spawnMarker(1, 74, 40);
                            spawnMarker(1, 21, 56);
                            spawnMarker(1, 42, 61);
                            spawnMarker(1, 70, 57);
                            break;
                        case 5:
                            g.setColor(16777215);
                            g.fillRect(0, 0, 128, 128);
                            spawnMarker(1, 22, 4);
                            spawnMarker(1, 74, 9);
                            spawnMarker(1, 14, 29);
                            spawnMarker(1, 87, 28);
                            spawnMarker(1, 10, 63);
                            spawnMarker(1, 42, 76);
                            spawnMarker(1, 81, 68);
                    }
                }

                if (markers[i].kind == 5) {
                    int effectType = 3;
                    if (mission == 1) {
                        effectType = 1;
                    }

                    switch (markers[i].frame) {
                        case 1:
                            spawnMarker(effectType, markers[i].x - 5, markers[i].y);
                            spawnMarker(effectType, markers[i].x + 11,
                                    markers[i].y + 17);
                            spawnMarker(effectType, markers[i].x, markers[i].y + 14);
                            spawnMarker(effectType, markers[i].x + 6, markers[i].y + 3);
                            break;
                        case 2:
                            spawnMarker(effectType, markers[i].x - 14,
                                    markers[i].y - 8);
                            spawnMarker(effectType, markers[i].x + 17,
                                    markers[i].y - 6);
                            spawnMarker(effectType, markers[i].x - 14,
                                    markers[i].y + 25);
                            spawnMarker(effectType, markers[i].x + 20,
                                    markers[i].y + 26);
                    }
                }
            }
        }
    }

    private void drawBullets(Graphics g) {
        for (int i = 0; i < 40; ++i) {
            if (bullets[i] != null) {
                switch (bullets[i].kind) {
                    case 0:
                        g.drawImage(bulletImages[5], bullets[i].x + xOffset,
                                bullets[i].y, 20);
                        break;
                    case 1:
                    case 6:
                        drawFrame(bulletImages[6], bullets[i].x, bullets[i].y, 6, 14,
                                0, 0, g);
                        break;
                    case 2:
                    case 4:
                    case 5:
                        drawFrame(bulletImages[6], bullets[i].x, bullets[i].y, 3, 14,
                                6, 0, g);
                        break;
                    case 3:
                    case 7:
                        drawFrame(bulletImages[6], bullets[i].x, bullets[i].y, 6, 14,
                                9, 0, g);
                        break;
                    case 8:
                        drawFrame(bulletImages[7], bullets[i].x, bullets[i].y, 5, 48,
                                0, 0, g);
                        break;
                    case 9:
                        drawFrame(bulletImages[7], bullets[i].x, bullets[i].y, 5, 37,
                                0, 48, g);
                        break;
                    case 10:
                        drawFrame(bulletImages[7], bullets[i].x, bullets[i].y, 5, 23,
                                0, 85, g);
                        break;
                    case 11:
                        drawFrame(bulletImages[4], bullets[i].x + 0, bullets[i].y, 7,
                                8, 0, 0, g);
                        break;
                    case 12:
                        drawFrame(bulletImages[4], bullets[i].x + 0, bullets[i].y, 7,
                                8, 7, 0, g);
                        break;
                    case 13:
                        drawFrame(bulletImages[4], bullets[i].x + 0, bullets[i].y, 5,
                                8, 14, 0, g);
                        break;
                    case 14:
                        drawFrame(bulletImages[4], bullets[i].x + 0, bullets[i].y, 7,
                                8, 19, 0, g);
                        break;
                    case 15:
                        drawFrame(bulletImages[4], bullets[i].x + 0, bullets[i].y, 7,
                                8, 26, 0, g);
                        break;
                    case 16:
                    case 17:
                    case 18:
                    case 19:
                    case 20:
                    case 21:
                    case 22:
                    case 23:
                    case 24:
                        g.drawImage(bulletImages[2], bullets[i].x + xOffset,
                                bullets[i].y, 20);
                        break;
                    case 25:
                        drawFrame(bulletImages[1], bullets[i].x, bullets[i].y, 9, 9,
                                0, 0, g);
                        break;
                    case 26:
                        drawFrame(bulletImages[1], bullets[i].x, bullets[i].y, 8, 10,
                                9, 0, g);
                        break;
                    case 27:
                        drawFrame(bulletImages[1], bullets[i].x, bullets[i].y, 7, 10,
                                17, 0, g);
                        break;
                    case 28:
                        drawFrame(bulletImages[1], bullets[i].x, bullets[i].y, 8, 10,
                                24, 0, g);
                        break;
                    case 29:
                        drawFrame(bulletImages[1], bullets[i].x, bullets[i].y, 9, 9,
                                32, 0, g);
                        break;
                    case 30:
                    case 31:
                    case 32:
                    case 33:
                    case 34:
                    case 35:
                    case 36:
                    case 37:
                    case 38:
                    case 39:
                    case 40:
                    case 41:
                    case 42:
                    case 43:
                    case 44:
                    case 45:
                        g.drawImage(bulletImages[0], bullets[i].x + xOffset,
                                bullets[i].y, 20);
                        break;
                    case 46:
                        drawFrame(bulletImages[3], bullets[i].x, bullets[i].y, 6, 9, 0,
                                0, g);
                        break;
                    case 47:
                        drawFrame(bulletImages[3], bullets[i].x, bullets[i].y, 6, 16,
                                0, 9, g);
                        break;
                    case 48:
                        drawFrame(bulletImages[3], bullets[i].x, bullets[i].y, 6, 21,
                                0, 25, g);
                }
            }
        }
    }

     private void drawScenery(Graphics g)
    {
      if (mission == 3)
{for (int i = 0; i < 45; i++)
  {
if ((scenery[i] != null) && (backgroundImages[scenery[i].image].getHeight() * -1 <= scenery[i].y))
   {
   if ((scenery[i].image != 2))
      {
      g.drawImage(backgroundImages[scenery[i].image], scenery[i].x + xOffset, scenery[i].y, 0x14);
         }
      }
  }
for (int i = 0; i < 18; i++)
{
   if ((enemies[i] != null) && ((enemies[i].kind == 17) || (enemies[i].kind == 18))   && (enemies[i].frame == 0))
  {

  drawClipped(enemyImages[enemyImageIndexes[enemies[i].kind]], enemies[i].x, enemies[i].y, enemyWidths[enemies[i].kind], enemyHeights[enemies[i].kind], enemies[i].frame, g);
      }
 }
for (int i = 0; i < 18; i++)
{
         if ((enemies[i] != null) && ((enemies[i].kind == 17) || (enemies[i].kind == 18))   && (enemies[i].frame != 0))
  {
  drawClipped(enemyImages[enemyImageIndexes[enemies[i].kind]], enemies[i].x, enemies[i].y, enemyWidths[enemies[i].kind], enemyHeights[enemies[i].kind], enemies[i].frame, g);
  }
}

 for (int i = 0; i < 45; i++)
    {
if ((scenery[i] != null) && (backgroundImages[scenery[i].image].getHeight() * -1 <= scenery[i].y))
   {
       if ((scenery[i].image == 2))
{
g.drawImage(backgroundImages[scenery[i].image], scenery[i].x + xOffset, scenery[i].y, 0x14);
 }
 }
  }

 }else
 {
 for (int i = 0; i < 45; i++)
  {
if (scenery[i] != null)
   {
if ((backgroundImages[scenery[i].image].getHeight() * -1 <= scenery[i].y))
   {
g.drawImage(backgroundImages[scenery[i].image], scenery[i].x + xOffset, scenery[i].y, 0x14);
      }
   }
   }

 }

 }
     private void checkPlayerHits()
    {
          int selfX = hitboxX[player.frame]+ player.x;
          int selfY = hitboxY[player.frame]+ player.y;
          for (int i = 0; i < 40; i++)
          {
            if (bullets[i] != null)
            if ((!bullets[i].fromPlayer) && (rectsOverlap(selfX, selfY, hitboxSizes[player.frame],
                                                     hitboxSizes[player.frame],
                                                      bullets[i].x + bulletHitboxX[bullets[i].kind],
                                                          bullets[i].y + bulletHitboxY[bullets[i].kind],
                                                              bulletHitboxWidths[bullets[i].kind],
                                                                  bulletHitboxHeights[bullets[i].kind])))
            {
            hitFlash = 1;
player.health = player.health - bullets[i].damage;
                                  playSound();
                              removeBullet(i);

            }
          }
          for (int i = 0; i < 18; i++)
          {
if ((enemies[i] != null) &&  ((enemies[i].kind != 17) && (enemies[i].kind != 18) && (enemies[i].kind != 19) && (enemies[i].kind != 20) && (enemies[i].kind != 21) && (enemies[i].kind != 22)  && (enemies[i].kind != 23))   )
   {
     if (rectsOverlap(selfX, selfY, hitboxSizes[player.frame], hitboxSizes[player.frame], enemies[i].x  + enemyHitboxX[enemyHitboxIndexes[enemies[i].kind]][enemies[i].frame], enemies[i].y + enemyHitboxY[enemyHitboxIndexes[enemies[i].kind]][enemies[i].frame], enemyHitboxWidths[enemyHitboxIndexes[enemies[i].kind]][enemies[i].frame], enemyHitboxHeights[enemyHitboxIndexes[enemies[i].kind]][enemies[i].frame]))
     {
       hitFlash = 1;
       player.health = player.health - 10;
       enemies[i].hitPoints = enemies[i].hitPoints - 20;
       if ((enemies[i].hitPoints <= 0) && (enemies[i].explosionFrame == 0))
       {
       destroyEnemy(i);
            }
       playSound();
     }
   }
    }
   if (pickUpState > 0x03)
     {
         // Pick-up width depends on the pick-up type
         int pickUpWidth = 0;
          switch (pickUpKind)
      {
        case 0x01:
        case 0x02:
          pickUpWidth = 0x17;
         break;
        case 0x03:
        case 0x04:
        pickUpWidth = 0x14;
         break;

        case 0x05:
        case 0x06:
        pickUpWidth = 0x13;
         break;
   }
        if ((rectsOverlap(selfX, selfY, hitboxSizes[player.frame], hitboxSizes[player.frame], pickUpX, pickUpY, pickUpWidth, 0x13)) && (pickUpState < 0x05))
  {
     pickUpState = 0x05;
        switch (pickUpKind)
        {
        case 0x01:
        case 0x02:
          if (player.weaponLevel < 0x03)
          player.weaponLevel++;

         break;
        case 0x03:
        case 0x04:
player.health = player.health + 30;
     if (player.health > 100)
     player.health = 100;

         break;
        case 0x05:
        case 0x06:
        player.smartBombs++;

        break;
        }
         playSound();
      }
  }
if (player.health < 0)
  {
if (invincible)
    {
        player.health = 0;
      }else
  {
       player.health = 0;
spawnMarker(1, (player.x - 0x05), (player.y - 0x05));
gameState = 0x04;

}

}

}
     private void destroyEnemy(int slot)
     {
          spawnMarker(1,(enemies[slot].x - 0x05), (enemies[slot].y - 0x05));
         switch (mission)
           {
  case 1:
  case 3:
        if (enemies[slot].kind == 0x9||enemies[slot].kind == 0xa||enemies[slot].kind == 0x1f||enemies[slot].kind == 0x20){
spawnEnemyWithFrame((enemies[slot].kind + 0x2), enemies[slot].x, enemies[slot].y, 0x1, enemies[slot].startFrame);
bossPartsDestroyed++;
  if (bossPartsDestroyed == 2){
  if (enemies[slot].kind == 0x9)
  spawnEnemyWithFrame(8,enemies[slot].x + 5, enemies[slot].y - 51, 0, enemies[slot].startFrame);
  if (enemies[slot].kind == 0xa)
  spawnEnemyWithFrame(8,enemies[slot].x - 22, enemies[slot].y - 51,0, enemies[slot].startFrame);
  if (enemies[slot].kind == 0x1f)
  spawnEnemyWithFrame(30,enemies[slot].x + 5, enemies[slot].y - 51,0, enemies[slot].startFrame);
  if (enemies[slot].kind == 0x20)
  spawnEnemyWithFrame(30,enemies[slot].x - 22, enemies[slot].y - 51,0,enemies[slot].startFrame);

    if (((enemies[slot].kind == 0x9) || (enemies[slot].kind == 0xa) || (enemies[slot].kind == 0x1f) || (enemies[slot].kind == 0x20)) && (player.smartBombActive))
   markers[player.smartBombMarker].frame++;

         }
   }
  if (enemies[slot].kind == 0x8||enemies[slot].kind == 0x1e)
  {
    bossPartsDestroyed++;
  playSound();
  if (bossPartsDestroyed == 3)
    {
       spawnMarker(0x04,0,0);
      for (int i = 0; i < 18; i++)
        {
      if (enemies[i] != null)
      enemies[i].explosionFrame = 1;
          }
          for (int i = 0; i < 40; i++)
        {
      if ((bullets[i] != null) && (!bullets[i].fromPlayer))
      removeBullet(i);
      }
      playSound();
      bossPartsDestroyed++;
      missionEndTimer++;

     }
   }
break;
case 2:
  if (enemies[slot].kind == 0x28||enemies[slot].kind == 0x29)
         {
spawnEnemyWithFrame(0x2a, enemies[slot].x, enemies[slot].y, 0x1, 0);
bossPartsDestroyed++;
playSound();
if (bossPartsDestroyed == 2)
        {
        for (int i = 0; i < 18; i++)
        {
        if (enemies[i] != null && enemies[i].kind == 0x27)
        {
        spawnEnemy(0x26, enemies[i].x, enemies[i].y);
  if (player.smartBombActive)
markers[player.smartBombMarker].frame++;
break;
                   }
               }
            }
     }
if (enemies[slot].kind == 0x26)
  {
    bossPartsDestroyed++;
  if (bossPartsDestroyed == 3)
    {
       spawnMarker(0x04,0,0);
      for (int i = 0; i < 18; i++)
        {
      if (enemies[i] != null)
      enemies[i].explosionFrame = 1;
          }
          for (int i = 0; i < 40; i++)
        {
      if ((bullets[i] != null) && (!bullets[i].fromPlayer))
      removeBullet(i);
      }
      playSound();
      bossPartsDestroyed++;
      missionEndTimer++;

     }
   }

         break;
  default:
         break;
   }
        if (enemies[slot].pickUp > 0)
      {
   pickUpKind = ((enemies[slot].pickUp) * 0x02) - 1;
   pickUpState = 0x01;
   pickUpX = enemies[slot].x;
   pickUpY = enemies[slot].y;
      }
enemies[slot].explosionFrame = 1;
enemiesDestroyed++;
playSound();
  if (enemies[slot].kind == 0x1f || enemies[slot].kind == 0x20||enemies[slot].kind == 0x1e || enemies[slot].kind == 0x28 || enemies[slot].kind == 0x29|| enemies[slot].kind == 0x26 || enemies[slot].kind == 0x9 || enemies[slot].kind == 10|| enemies[slot].kind == 8)
      {
         if (mission == 1)
  score = score + 0x78;
   if (mission == 2)
   score = score + 0xaa;
if (mission == 3)
  score = score + 0x2bc;
  }
    if (enemies[slot].kind == 4 || enemies[slot].kind == 5 || enemies[slot].kind == 0xf || enemies[slot].kind == 0x10 || enemies[slot].kind == 0x11 || enemies[slot].kind == 0x23|| enemies[slot].kind == 0x24)
  {
       if (mission == 1)
   score = score + 0x64;
   if (mission == 2)
      score = score + 0x8c;
if (mission == 3)
   score = score + 0xc8;
spawnMarker(0x05,(enemies[slot].x - 0x05), (enemies[slot].y - 0x05));
  }

if (enemies[slot].kind == 0 || enemies[slot].kind == 1 || enemies[slot].kind == 2 || enemies[slot].kind == 3 || enemies[slot].kind == 0xd || enemies[slot].kind == 0xe || enemies[slot].kind == 0x13 || enemies[slot].kind == 0x14
|| enemies[slot].kind == 0x15 || enemies[slot].kind == 0x16 || enemies[slot].kind == 0x18 || enemies[slot].kind == 0x19 || enemies[slot].kind == 0x1a || enemies[slot].kind == 0x1b)
   {
           if (mission == 1)
    score = score + 0x32;
      if (mission == 2)
      score = score + 0x46;
 if (mission == 3)
 score = score + 0x64;
}

}
     private void checkBulletHits()
    {
     if (player.smartBombActive)
{
     // Damage every enemy on screen and clear enemy shots
     for (int i = 0; i < 18; i++)
    {
      if ((enemies[i] != null) && (markers[player.smartBombMarker] != null) && (markers[player.smartBombMarker].frame == 1))
       {
       if (enemies[i].hitPoints > 0)
         {
           if (rectsOverlap(enemies[i].x + enemyHitboxX[enemyHitboxIndexes[enemies[i].kind]][enemies[i].frame], enemies[i].y + enemyHitboxY[enemyHitboxIndexes[enemies[i].kind]][enemies[i].frame], enemyHitboxWidths[enemyHitboxIndexes[enemies[i].kind]][enemies[i].frame], enemyHitboxHeights[enemyHitboxIndexes[enemies[i].kind]][enemies[i].frame] , 0, 0, 128, 128))
       {
   enemies[i].hitPoints = enemies[i].hitPoints - 20;
     }
         if ((enemies[i].hitPoints <= 0)  && (enemies[i].explosionFrame == 0))
         {
           destroyEnemy(i);
           }

 }
 }
 }
for (int i = 0; i < 40; i++)
      {
          if ((bullets[i] != null) && (!bullets[i].fromPlayer))
          {
removeBullet(i);
}
 }

 }
 for (int i = 0; i < 40; i++)
    {
       if ((bullets[i] != null) && (bullets[i].fromPlayer))
   {
  for (int j = 0; j < 18; j++)
    {
      if ((enemies[j] != null) && (enemies[j].hitPoints > 0))
      {
     if (rectsOverlap(enemies[j].x + enemyHitboxX[enemyHitboxIndexes[enemies[j].kind]][enemies[j].frame], enemies[j].y + enemyHitboxY[enemyHitboxIndexes[enemies[j].kind]][enemies[j].frame], enemyHitboxWidths[enemyHitboxIndexes[enemies[j].kind]][enemies[j].frame] , enemyHitboxHeights[enemyHitboxIndexes[enemies[j].kind]][enemies[j].frame], bullets[i].x + bulletHitboxX[bullets[i].kind], bullets[i].y + bulletHitboxY[bullets[i].kind], bulletHitboxWidths[bullets[i].kind], bulletHitboxHeights[bullets[i].kind]))
  {
    enemies[j].hitPoints = enemies[j].hitPoints - bullets[i].damage;
       if ((enemies[j].hitPoints <= 0)  && (enemies[j].explosionFrame == 0))
   destroyEnemy(j);
    else
      {
    spawnMarker(0,(bullets[i].x + (randomBelow(10)) - 0x06) , (bullets[i].y + (randomBelow(10)) - 0x06));
  }
  if ((bullets[i].kind != 0x8) && (bullets[i].kind != 0x9) && (bullets[i].kind != 0xa))
    removeBullet(i);
    break;
   }
    }
   }
}
}
}

              // Edge-inclusive overlap test; empty rectangles never overlap
              private boolean rectsOverlap(int x1, int y1, int w1, int h1, int x2, int y2, int w2, int h2)
                        {
                        if ((w1 <= 0) || (h1 <= 0) || (w2 <= 0) || (h2 <= 0))
{
return false;
}
                        else if ((y2 + h2 < y1) || (y2 > y1 + h1) || (x2 + w2 < x1) || (x2 > x1 + w1))
                                   {
                                   return false;
                                   }
                                   return true;
                                   }
                                   private void updatePlayerMovement()
                                   {
                                   if (missionEndTimer < 20)
{

if  ((player.direction == 3) && (player.y > 0))
{
player.y = player.y -moveSpeeds[player.pilot][player.moveStep];
}
if ((player.direction == 4) && (player.y + player.height < 0x80))
player.y = player.y +moveSpeeds[player.pilot][player.moveStep];
if ((player.direction == 1) && (player.x > 0))
player.x = player.x -moveSpeeds[player.pilot][player.moveStep];
if ((player.direction == 2) && (player.x + player.width < 0x80))
player.x = player.x +moveSpeeds[player.pilot][player.moveStep];
if (player.y < 0)
player.y = 0;
if (player.y + player.height > 0x80)
player.y = (0x80 - player.height);
if (player.x < 0)
player.x = 0;
if (player.x + player.width > 0x80)
player.x = (0x80 - player.width);
if (  (player.direction != 0))
{
if ( (player.moveStep == 0) || (player.moveStep == 3))
{
if (player.direction == 1)
player.frame = 1;
if (player.direction == 2)
player.frame = 3;

}
if ((player.moveStep == 1) || (player.moveStep == 2))
{

if (player.direction == 1)
player.frame = 0;
if (player.direction == 2)
player.frame = 4;
}
if (player.moveStep == 4)
player.frame = 2;

if ( (player.moveStep == 0) || (player.moveStep == 1))
player.moveStep++;
else
if ((player.moveStep == 3) || (player.moveStep == 4))
{
 if (player.moveStep == 3)
  player.moveStep++;
  else if (player.moveStep == 4)
  {
  player.moveStep = 0;
  player.direction = 0;
}

}
}
}else
{
// Scripted movement once the level is cleared
if (missionEndTimer == 20)
{
player.direction = 0;
player.y += 3;
}
if (missionEndTimer == 21)
player.y += 2;
if (missionEndTimer == 22)
player.y += 1;
if (missionEndTimer == 24)
player.y -= 5;
if (missionEndTimer == 25)
player.y -= 8;
if (missionEndTimer == 26)
player.y -= 10;
if (missionEndTimer >= 27)
player.y -= 12;
}

}
     private void updateBullets()
    {
      for (int i = 0; i < 40; i++)
      {
          if (bullets[i] != null)
          {
   bullets[i].x += bulletStepX[bullets[i].kind];
   bullets[i].y += bulletStepY[bullets[i].kind];
  if ((bullets[i].kind == 0x2e) && (frameCounter % 3 == 0))
  bullets[i].kind = 0x2f;
else if ((bullets[i].kind == 0x2f) && (frameCounter % 2 == 0))
  bullets[i].kind = 0x30;
  if ((bullets[i].kind == 0xa) && (frameCounter % 9 != 0))
  bullets[i].kind = 0x9;
  else if ((bullets[i].kind == 0x9) && (frameCounter % 9 != 0))
  bullets[i].kind = 0x8;
if ((bullets[i].x < bulletWidths[bullets[i].kind] * (-1)) || (bullets[i].x > 128) || (bullets[i].y < bulletHeights[bullets[i].kind] * (-1)) || (bullets[i].y > 128))
  {
removeBullet(i);
}
}
}
}
     private void updateEnemies()
    {
        for (int i = 0; i < 18; i++)
    {
      if (enemies[i] != null)
    {
if (enemies[i].explosionFrame >= 1)
{
enemies[i].explosionFrame++;
if ((enemies[i].kind == 0x13) || (enemies[i].kind == 0x14)||(enemies[i].kind == 0x15) || (enemies[i].kind == 0x16) || (enemies[i].kind == 0x11))
  {
  // Falling wreck: drop off the bottom of the screen
  enemies[i].frame = 4;
  enemies[i].y++;
  if (enemies[i].y > 128)
  {
  removeEnemy(i);
    }
  }else
    {
        if ((enemies[i].kind == 0x6) || (enemies[i].kind == 7)|| (enemies[i].kind == 8) || (enemies[i].kind == 9) || (enemies[i].kind == 0xa)|| (enemies[i].kind == 0xb)|| (enemies[i].kind == 12) || (enemies[i].kind == 0x1d)|| (enemies[i].kind == 0x1e) || (enemies[i].kind == 0x1f) || (enemies[i].kind == 0x20)|| (enemies[i].kind == 0x21)|| (enemies[i].kind == 0x22) || (enemies[i].kind == 0x25) || (enemies[i].kind == 0x26) || (enemies[i].kind == 0x27)|| (enemies[i].kind == 0x28)|| (enemies[i].kind == 0x29) || (enemies[i].kind == 42))
        {
         if (enemies[i].explosionFrame == 7)
         removeEnemy(i);
        }else
        {
   if (enemies[i].explosionFrame == 4)
   removeEnemy(i);
 }
        }
    }else
  updateEnemy(i);
 }
}
}
     private void updateMarkers()
    {
          for (int i = 0; i < 20; i++)
       {
       if (markers[i] != null)
      {
        markers[i].frame++;
      if ((markers[i].kind == 0 && markers[i].frame == 2) || (markers[i].kind == 2 && markers[i].frame == 9) || ((markers[i].kind == 1 || markers[i].kind == 3) && markers[i].frame == 4) || (markers[i].kind == 4 && markers[i].frame == 6) || (markers[i].kind == 5 && markers[i].frame == 3))
       {
       if (markers[i].kind == 2)
        player.smartBombActive = false;
      removeMarker(i);
      continue;

                 }
              }
           }
        }

   /**
    * Advances the enemy in the given slot by one frame: moves it, picks its animation frame,
    * fires its bullets and removes it once its sequence has ended.
    */
   private void updateEnemy(int slot) {
      int direction = 1;
      switch (enemies[slot].kind) {
         case 0:
         case 1:
            byte frameOrder[][] = {{5, 4, 3, 2, 1}, {1, 2, 3, 4, 5}};
            if (frameCounter >= enemies[slot].startFrame + 8 && frameCounter < enemies[slot].startFrame + 29) {
               if (enemies[slot].kind == 0) {
                  enemies[slot].x--;
               } else {
                  enemies[slot].x++;
               }
               enemies[slot].y += 4;
            }
            if (frameCounter < enemies[slot].startFrame + 8) {
               enemies[slot].y += 5;
               enemies[slot].frame = 0;
            } else if (frameCounter < enemies[slot].startFrame + 11) {
               enemies[slot].frame = 0;
            } else if (frameCounter < enemies[slot].startFrame + 14) {
               enemies[slot].frame = frameOrder[enemies[slot].kind - 0][0];
            } else if (frameCounter < enemies[slot].startFrame + 17) {
               enemies[slot].frame = frameOrder[enemies[slot].kind - 0][1];
            } else if (frameCounter < enemies[slot].startFrame + 20) {
               enemies[slot].frame = frameOrder[enemies[slot].kind - 0][2];
            } else if (frameCounter < enemies[slot].startFrame + 23) {
               enemies[slot].frame = frameOrder[enemies[slot].kind - 0][3];
            } else if (frameCounter < enemies[slot].startFrame + 26) {
               enemies[slot].frame = frameOrder[enemies[slot].kind - 0][4];
            } else if (frameCounter < enemies[slot].startFrame + 29) {
               enemies[slot].frame = 0;
            } else if (frameCounter < enemies[slot].startFrame + 39) {
               enemies[slot].y += 5;
               enemies[slot].frame = 0;
            } else {
               removeEnemy(slot);
            }
            break;
         case 2:
         case 3:
            byte frameOrder2[][] = {{7, 1, 2, 3, 4, 5}, {1, 7, 6, 5, 4, 3}};
            if (enemies[slot].kind == 3) {
               direction = -1;
            }
            fireAtPlayer(slot, 31);
            if (frameCounter == enemies[slot].startFrame || frameCounter == enemies[slot].startFrame + 25) {
               enemies[slot].frame = 0;
            }
            if (frameCounter == enemies[slot].startFrame + 14) {
               enemies[slot].frame = frameOrder2[enemies[slot].kind - 2][0];
            }
            if (frameCounter == enemies[slot].startFrame + 27) {
               enemies[slot].frame = frameOrder2[enemies[slot].kind - 2][1];
            }
            if (frameCounter == enemies[slot].startFrame + 29) {
               enemies[slot].frame = frameOrder2[enemies[slot].kind - 2][2];
            }
            if (frameCounter == enemies[slot].startFrame + 31) {
               enemies[slot].frame = frameOrder2[enemies[slot].kind - 2][3];
            }
            if (frameCounter == enemies[slot].startFrame + 33 || frameCounter == enemies[slot].startFrame + 46) {
               enemies[slot].frame = frameOrder2[enemies[slot].kind - 2][4];
            }
            if (frameCounter == enemies[slot].startFrame + 35) {
               enemies[slot].frame = frameOrder2[enemies[slot].kind - 2][5];
            }
            if (frameCounter < enemies[slot].startFrame + 12) {
               enemies[slot].y += 4;
            } else if (frameCounter < enemies[slot].startFrame + 14) {
               enemies[slot].y += 2;
            } else if (frameCounter < enemies[slot].startFrame + 16) {
               enemies[slot].x += 2 * direction;
               enemies[slot].y += 2;
            } else if (frameCounter < enemies[slot].startFrame + 21) {
               enemies[slot].x += 3 * direction;
               enemies[slot].y += 3;
            } else if (frameCounter < enemies[slot].startFrame + 23) {
               enemies[slot].x += 2 * direction;
               enemies[slot].y += 2;
            } else if (frameCounter < enemies[slot].startFrame + 25) {
               enemies[slot].x += 1 * direction;
               enemies[slot].y++;
            } else if (frameCounter < enemies[slot].startFrame + 27) {
               enemies[slot].y++;
            } else if (frameCounter < enemies[slot].startFrame + 29) {
               enemies[slot].x -= 1 * direction;
               enemies[slot].y++;
            } else if (frameCounter < enemies[slot].startFrame + 31) {
               enemies[slot].x -= 1 * direction;
            } else if (frameCounter < enemies[slot].startFrame + 33) {
               enemies[slot].x -= 1 * direction;
               enemies[slot].y--;
            } else if (frameCounter < enemies[slot].startFrame + 35) {
               enemies[slot].y--;
            } else if (frameCounter < enemies[slot].startFrame + 37) {
               enemies[slot].x += 1 * direction;
               enemies[slot].y--;
            } else if (frameCounter < enemies[slot].startFrame + 39) {
               enemies[slot].x += 2 * direction;
               enemies[slot].y -= 2;
            } else if (frameCounter < enemies[slot].startFrame + 44) {
               enemies[slot].x += 3 * direction;
               enemies[slot].y -= 3;
            } else if (frameCounter < enemies[slot].startFrame + 46) {
               enemies[slot].x += 2 * direction;
               enemies[slot].y -= 2;
            } else if (frameCounter < enemies[slot].startFrame + 48) {
               enemies[slot].y -= 2;
            } else if (frameCounter < enemies[slot].startFrame + 60) {
               enemies[slot].y -= 4;
            } else {
               removeEnemy(slot);
            }
            break;
         case 4:
         case 15:
         case 16:
         case 35:
         case 36:
            if (enemies[slot].kind == 15 || enemies[slot].kind == 35) {
               direction = -1;
            }
            if (enemies[slot].kind == 4) {
               if (frameCounter == enemies[slot].startFrame + 20) {
                  spawnBullet(15, enemies[slot].x + 11, enemies[slot].y + 20, 12, false);
               }
               if (frameCounter == enemies[slot].startFrame + 23) {
                  spawnBullet(14, enemies[slot].x + 11, enemies[slot].y + 20, 12, false);
               }
               if (frameCounter == enemies[slot].startFrame + 26) {
                  spawnBullet(13, enemies[slot].x + 11, enemies[slot].y + 20, 12, false);
               }
               if (frameCounter == enemies[slot].startFrame + 29) {
                  spawnBullet(12, enemies[slot].x + 11, enemies[slot].y + 20, 12, false);
               }
               if (frameCounter == enemies[slot].startFrame + 32) {
                  spawnBullet(11, enemies[slot].x + 11, enemies[slot].y + 20, 12, false);
               }
               if (frameCounter == enemies[slot].startFrame + 45 || frameCounter == enemies[slot].startFrame + 48) {
                  spawnBullet(15, enemies[slot].x + 11, enemies[slot].y + 20, 12, false);
                  spawnBullet(14, enemies[slot].x + 11, enemies[slot].y + 20, 12, false);
                  spawnBullet(13, enemies[slot].x + 11, enemies[slot].y + 20, 12, false);
                  spawnBullet(12, enemies[slot].x + 11, enemies[slot].y + 20, 12, false);
                  spawnBullet(11, enemies[slot].x + 11, enemies[slot].y + 20, 12, false);
               }
            } else { // 15, 16, 35, 36
               if (frameCounter == enemies[slot].startFrame + 20 || frameCounter == enemies[slot].startFrame + 55) {
                  spawnBullet(29, enemies[slot].x + 11, enemies[slot].y + 20, 12, false);
               }
               if (frameCounter == enemies[slot].startFrame + 23 || frameCounter == enemies[slot].startFrame + 58) {
                  spawnBullet(28, enemies[slot].x + 11, enemies[slot].y + 20, 12, false);
               }
               if (frameCounter == enemies[slot].startFrame + 26 || frameCounter == enemies[slot].startFrame + 61) {
                  spawnBullet(27, enemies[slot].x + 11, enemies[slot].y + 20, 12, false);
               }
               if (frameCounter == enemies[slot].startFrame + 29 || frameCounter == enemies[slot].startFrame + 64) {
                  spawnBullet(26, enemies[slot].x + 11, enemies[slot].y + 20, 12, false);
               }
               if (frameCounter == enemies[slot].startFrame + 32 || frameCounter == enemies[slot].startFrame + 67) {
                  spawnBullet(25, enemies[slot].x + 11, enemies[slot].y + 20, 12, false);
               }
               fireSprayReversed(11, -5, slot, 20);
            }
            if (frameCounter < enemies[slot].startFrame + 4) {
               enemies[slot].x -= 4 * direction;
               enemies[slot].y += 9;
            } else if (frameCounter < enemies[slot].startFrame + 6) {
               enemies[slot].x -= 3 * direction;
               enemies[slot].y += 7;
            } else if (frameCounter < enemies[slot].startFrame + 7) {
               enemies[slot].x -= 3 * direction;
               enemies[slot].y += 6;
            } else if (frameCounter < enemies[slot].startFrame + 8) {
               enemies[slot].x -= 3 * direction;
               enemies[slot].y += 5;
            } else if (frameCounter < enemies[slot].startFrame + 9) {
               enemies[slot].x -= 3 * direction;
               enemies[slot].y += 4;
            } else if (frameCounter < enemies[slot].startFrame + 10) {
               enemies[slot].x -= 2 * direction;
               enemies[slot].y += 3;
            } else if (frameCounter < enemies[slot].startFrame + 11) {
               enemies[slot].x -= 2 * direction;
               enemies[slot].y += 2;
            } else if (frameCounter < enemies[slot].startFrame + 13) {
               enemies[slot].x -= 2 * direction;
               enemies[slot].y++;
            } else if (frameCounter < enemies[slot].startFrame + 16) {
               enemies[slot].x -= 2 * direction;
            } else if (frameCounter < enemies[slot].startFrame + 20) {
               enemies[slot].x -= 1 * direction;
            } else if (frameCounter < enemies[slot].startFrame + 35) { // hold still
            } else if (frameCounter < enemies[slot].startFrame + 128) {
               enemies[slot].y--;
            } else {
               removeEnemy(slot);
            }
            break;
         case 5:
            if (frameCounter == enemies[slot].startFrame + 50 || frameCounter == enemies[slot].startFrame + 53) {
               spawnBullet(15, enemies[slot].x + 11, enemies[slot].y + 20, 12, false);
               spawnBullet(14, enemies[slot].x + 11, enemies[slot].y + 20, 12, false);
               spawnBullet(13, enemies[slot].x + 11, enemies[slot].y + 20, 12, false);
               spawnBullet(12, enemies[slot].x + 11, enemies[slot].y + 20, 12, false);
               spawnBullet(11, enemies[slot].x + 11, enemies[slot].y + 20, 12, false);
            }
            if (frameCounter == enemies[slot].startFrame + 93 || frameCounter == enemies[slot].startFrame + 109 || frameCounter == enemies[slot].startFrame + 125 || frameCounter == enemies[slot].startFrame + 141 || frameCounter == enemies[slot].startFrame + 157 || frameCounter == enemies[slot].startFrame + 173) {
               spawnBullet(24, enemies[slot].x + 13, enemies[slot].y + 20, 10, false);
               spawnBullet(16, enemies[slot].x + 13, enemies[slot].y + 20, 10, false);
            }
            if (frameCounter < enemies[slot].startFrame + 175) {
               enemies[slot].y++;
            } else {
               removeEnemy(slot);
            }
            break;
         case 33:
         case 34:
         case 31:
         case 32:
         case 9:
         case 10:
         case 6:
         case 7:
         case 8:
         case 11:
         case 12:
         case 29:
         case 30:
            if (frameCounter < enemies[slot].startFrame + 4) {
               enemies[slot].y += 12;
            } else if (frameCounter < enemies[slot].startFrame + 5) {
               enemies[slot].y += 10;
            } else if (frameCounter < enemies[slot].startFrame + 6) {
               enemies[slot].y += 8;
            } else if (frameCounter < enemies[slot].startFrame + 7) {
               enemies[slot].y += 6;
            } else if (frameCounter < enemies[slot].startFrame + 8) {
               enemies[slot].y += 4;
            } else if (frameCounter < enemies[slot].startFrame + 10) {
               enemies[slot].y += 3;
            } else if (frameCounter < enemies[slot].startFrame + 13) {
               enemies[slot].y += 2;
            } else if (frameCounter < enemies[slot].startFrame + 19) {
               enemies[slot].y++;
            } else if (frameCounter < enemies[slot].startFrame + 34) {
               enemies[slot].x--;
            } else if (frameCounter >= enemies[slot].startFrame + 39) {
               // back-and-forth movement repeating every 66 frames
               int period = 66;
               int elapsed = (frameCounter - (enemies[slot].startFrame + 105) + period) / period * period;
               if (frameCounter < enemies[slot].startFrame + 69 + elapsed) {
                  enemies[slot].x++;
               } else if (frameCounter >= enemies[slot].startFrame + 72 + elapsed) {
                  if (frameCounter < enemies[slot].startFrame + 102 + elapsed) {
                     enemies[slot].x--;
                  } else if (frameCounter < enemies[slot].startFrame + 105 + elapsed) { // hold still
                  }
               }
               if (enemies[slot].kind == 6 && mission == 3) {
                  switch (elapsed / period % 2) {
                     case 0:
                        if (frameCounter == enemies[slot].startFrame + 69 + elapsed) {
                           spawnEnemy(36, 110, -46);
                        }
                        break;
                     case 1:
                        if (frameCounter == enemies[slot].startFrame + 69 + elapsed) {
                           spawnEnemy(35, -20, -46);
                        }
                        break;
                  }
               }
            }
            if (enemies[slot].kind == 9 || enemies[slot].kind == 31) {
               if (frameCounter >= enemies[slot].startFrame + 30) {
                  if ((frameCounter - enemies[slot].startFrame - 30) % 70 == 0) {
                     spawnBullet(25, enemies[slot].x + 12, enemies[slot].y + 1, 15, false);
                  } else if ((frameCounter - enemies[slot].startFrame - 30) % 70 == 1) {
                     spawnBullet(25, enemies[slot].x + 12, enemies[slot].y + 1, 15, false);
                  } else if ((frameCounter - enemies[slot].startFrame - 30) % 70 == 7) {
                     spawnBullet(26, enemies[slot].x + 12, enemies[slot].y + 1, 15, false);
                  } else if ((frameCounter - enemies[slot].startFrame - 30) % 70 == 8) {
                     spawnBullet(26, enemies[slot].x + 12, enemies[slot].y + 1, 15, false);
                  } else if ((frameCounter - enemies[slot].startFrame - 30) % 70 == 14) {
                     spawnBullet(27, enemies[slot].x + 12, enemies[slot].y + 1, 15, false);
                  } else if ((frameCounter - enemies[slot].startFrame - 30) % 70 == 15) {
                     spawnBullet(27, enemies[slot].x + 12, enemies[slot].y + 1, 15, false);
                  } else if ((frameCounter - enemies[slot].startFrame - 30) % 70 == 29) {
                     spawnBullet(17, enemies[slot].x, enemies[slot].y, 10, false);
                     spawnBullet(19, enemies[slot].x, enemies[slot].y, 10, false);
                     spawnBullet(21, enemies[slot].x, enemies[slot].y, 10, false);
                     spawnBullet(23, enemies[slot].x, enemies[slot].y, 10, false);
                  }
                  fireSpray(11, -5, slot, (frameCounter - enemies[slot].startFrame - 65) % 70);
               }
            }
            if (enemies[slot].kind == 10 || enemies[slot].kind == 32) {
               if (frameCounter >= enemies[slot].startFrame + 30) {
                  if ((frameCounter - enemies[slot].startFrame - 30) % 70 == 0) {
                     spawnBullet(29, enemies[slot].x + 15, enemies[slot].y + 1, 15, false);
                  } else if ((frameCounter - enemies[slot].startFrame - 30) % 70 == 1) {
                     spawnBullet(29, enemies[slot].x + 15, enemies[slot].y + 1, 15, false);
                  } else if ((frameCounter - enemies[slot].startFrame - 30) % 70 == 7) {
                     spawnBullet(28, enemies[slot].x + 15, enemies[slot].y + 1, 15, false);
                  } else if ((frameCounter - enemies[slot].startFrame - 30) % 70 == 8) {
                     spawnBullet(28, enemies[slot].x + 15, enemies[slot].y + 1, 15, false);
                  } else if ((frameCounter - enemies[slot].startFrame - 30) % 70 == 14) {
                     spawnBullet(27, enemies[slot].x + 15, enemies[slot].y + 1, 15, false);
                  } else if ((frameCounter - enemies[slot].startFrame - 30) % 70 == 15) {
                     spawnBullet(27, enemies[slot].x + 15, enemies[slot].y + 1, 15, false);
                  } else if ((frameCounter - enemies[slot].startFrame - 30) % 70 == 29) {
                     spawnBullet(17, enemies[slot].x + 20, enemies[slot].y, 10, false);
                     spawnBullet(19, enemies[slot].x + 20, enemies[slot].y, 10, false);
                     spawnBullet(21, enemies[slot].x + 20, enemies[slot].y, 10, false);
                     spawnBullet(23, enemies[slot].x + 20, enemies[slot].y, 10, false);
                  }
                  fireSprayReversed(11, -5, slot, (frameCounter - enemies[slot].startFrame - 65) % 70);
               }
            }
            if ((enemies[slot].kind == 11 || enemies[slot].kind == 12 || enemies[slot].kind == 33 || enemies[slot].kind == 34) && bossPartsDestroyed < 3) {
               if ((frameCounter - enemies[slot].startFrame) % 28 == 25) {
                  spawnBullet(15, enemies[slot].x + 15, enemies[slot].y + 5, 12, false);
               } else if ((frameCounter - enemies[slot].startFrame) % 28 == 26) {
                  spawnBullet(14, enemies[slot].x + 15, enemies[slot].y + 5, 12, false);
               } else if ((frameCounter - enemies[slot].startFrame) % 28 == 27) {
                  spawnBullet(12, enemies[slot].x + 15, enemies[slot].y + 5, 12, false);
               } else if ((frameCounter - enemies[slot].startFrame) % 28 == 0) {
                  spawnBullet(11, enemies[slot].x + 15, enemies[slot].y + 5, 12, false);
               }
            }
            if ((enemies[slot].kind == 8 || enemies[slot].kind == 30) && bossPartsDestroyed < 3) {
               if ((frameCounter - enemies[slot].startFrame) % 54 == 6 || (frameCounter - enemies[slot].startFrame) % 54 == 18) {
                  spawnBullet(25, enemies[slot].x + 10, enemies[slot].y + 4, 15, false);
                  spawnBullet(27, enemies[slot].x + 10, enemies[slot].y + 4, 15, false);
                  spawnBullet(29, enemies[slot].x + 10, enemies[slot].y + 4, 15, false);
               } else if ((frameCounter - enemies[slot].startFrame) % 54 == 12 || (frameCounter - enemies[slot].startFrame) % 54 == 24) {
                  spawnBullet(26, enemies[slot].x + 10, enemies[slot].y + 4, 15, false);
                  spawnBullet(28, enemies[slot].x + 10, enemies[slot].y + 4, 15, false);
               }
            }
            break;
         case 13:
         case 14:
            byte frameOrder3[][] = {{7, 6, 5, 4, 3}, {1, 2, 3, 4, 5}};
            if (enemies[slot].kind == 14) {
               direction = -1;
            }
            if (frameCounter == enemies[slot].startFrame) {
               enemies[slot].frame = frameOrder3[enemies[slot].kind - 13][0];
            }
            if (frameCounter == enemies[slot].startFrame + 21) {
               enemies[slot].frame = frameOrder3[enemies[slot].kind - 13][1];
            }
            if (frameCounter == enemies[slot].startFrame + 24) {
               enemies[slot].frame = frameOrder3[enemies[slot].kind - 13][2];
            }
            if (frameCounter == enemies[slot].startFrame + 27) {
               enemies[slot].frame = frameOrder3[enemies[slot].kind - 13][3];
            }
            if (frameCounter == enemies[slot].startFrame + 30) {
               enemies[slot].frame = frameOrder3[enemies[slot].kind - 13][4];
            }
            fireAtPlayer(slot, 18);
            if (frameCounter < enemies[slot].startFrame + 15) {
               enemies[slot].x += 3 * direction;
               enemies[slot].y += 3;
            } else if (frameCounter < enemies[slot].startFrame + 18) {
               enemies[slot].x += 2 * direction;
               enemies[slot].y += 2;
            } else if (frameCounter < enemies[slot].startFrame + 21) {
               enemies[slot].x += 1 * direction;
               enemies[slot].y++;
            } else if (frameCounter < enemies[slot].startFrame + 24) {
               enemies[slot].x += 1 * direction;
            } else if (frameCounter < enemies[slot].startFrame + 27) {
               enemies[slot].x += 1 * direction;
               enemies[slot].y--;
            } else if (frameCounter < enemies[slot].startFrame + 30) {
               enemies[slot].y--;
            } else if (frameCounter < enemies[slot].startFrame + 33) {
               enemies[slot].x -= 1 * direction;
               enemies[slot].y--;
            } else if (frameCounter < enemies[slot].startFrame + 36) {
               enemies[slot].x -= 2 * direction;
               enemies[slot].y -= 2;
            } else if (frameCounter < enemies[slot].startFrame + 52) {
               enemies[slot].x -= 3 * direction;
               enemies[slot].y -= 3;
            } else {
               removeEnemy(slot);
            }
            break;
         case 17:
            enemies[slot].y++;
            if (frameCounter == enemies[slot].startFrame + 2) {
               enemies[slot].frame = 1;
            } else if (frameCounter == enemies[slot].startFrame + 4) {
               enemies[slot].frame = 2;
            } else if (frameCounter == enemies[slot].startFrame + 6) {
               enemies[slot].frame = 3;
               spawnBullet(15, enemies[slot].x + 10, enemies[slot].y + 20, 12, false);
               spawnBullet(13, enemies[slot].x + 10, enemies[slot].y + 20, 12, false);
               spawnBullet(11, enemies[slot].x + 10, enemies[slot].y + 20, 12, false);
            } else if (frameCounter == enemies[slot].startFrame + 16) {
               spawnBullet(14, enemies[slot].x + 10, enemies[slot].y + 10, 12, false);
               spawnBullet(12, enemies[slot].x + 10, enemies[slot].y + 10, 12, false);
            } else if (frameCounter == enemies[slot].startFrame + 26) {
               spawnBullet(15, enemies[slot].x + 10, enemies[slot].y + 10, 12, false);
               spawnBullet(13, enemies[slot].x + 10, enemies[slot].y + 10, 12, false);
               spawnBullet(11, enemies[slot].x + 10, enemies[slot].y + 10, 12, false);
            } else if (frameCounter == enemies[slot].startFrame + 46 || frameCounter == enemies[slot].startFrame + 66 || frameCounter == enemies[slot].startFrame + 86 || frameCounter == enemies[slot].startFrame + 106 || frameCounter == enemies[slot].startFrame + 126) {
               spawnBullet(16, enemies[slot].x + 10, enemies[slot].y + 25, 10, false);
               spawnBullet(24, enemies[slot].x + 10, enemies[slot].y + 25, 10, false);
            } else if (frameCounter == enemies[slot].startFrame + 166) {
               removeEnemy(slot);
            }
            break;
         case 18:
            enemies[slot].y -= 3;
            if (frameCounter == enemies[slot].startFrame + 55) {
               removeEnemy(slot);
            }
            break;
         case 20:
         case 19:
            if (enemies[slot].kind == 19) {
               direction = -1;
            }
            if (frameCounter == enemies[slot].startFrame) {
               enemies[slot].frame = 2;
               spawnEnemyFollowing(23, enemies[slot].x + 5, enemies[slot].y + 4, slot);
            }
            if (frameCounter == enemies[slot].startFrame + 68) {
               enemies[slot].frame = 1;
               if (enemies[slot].kind == 19) {
                  enemies[slot].frame = 3;
               }
            }
            if (frameCounter == enemies[slot].startFrame + 71) {
               enemies[slot].frame = 0;
            }
            if (frameCounter == enemies[slot].startFrame + 74) {
               enemies[slot].frame = 3;
               if (enemies[slot].kind == 19) {
                  enemies[slot].frame = 1;
               }
            } else if (frameCounter == enemies[slot].startFrame + 77) {
               enemies[slot].frame = 2;
            }
            enemies[slot].y++;
            if (frameCounter < enemies[slot].startFrame + 65) {
               enemies[slot].x += 1 * direction;
            } else if (frameCounter >= enemies[slot].startFrame + 80) {
               if (frameCounter < enemies[slot].startFrame + 145) {
                  enemies[slot].x -= 1 * direction;
               } else if (frameCounter == enemies[slot].startFrame + 145) {
                  removeEnemy(slot);
               }
            }
            break;
         case 21:
         case 22:
            if (enemies[slot].kind == 22) {
               direction = -1;
            }
            if (frameCounter == enemies[slot].startFrame) {
               spawnEnemyFollowing(23, enemies[slot].x + 5, enemies[slot].y + 4, slot);
            }
            if (frameCounter == enemies[slot].startFrame || frameCounter == enemies[slot].startFrame + 42 || frameCounter == enemies[slot].startFrame + 127) {
               enemies[slot].frame = 2;
            }
            if (frameCounter == enemies[slot].startFrame + 33 || frameCounter == enemies[slot].startFrame + 39) {
               enemies[slot].frame = 3;
               if (enemies[slot].kind == 22) {
                  enemies[slot].frame = 1;
               }
            }
            if (frameCounter == enemies[slot].startFrame + 36 || frameCounter == enemies[slot].startFrame + 48) {
               enemies[slot].frame = 0;
            }
            if (frameCounter == enemies[slot].startFrame + 45 || frameCounter == enemies[slot].startFrame + 124) {
               enemies[slot].frame = 1;
               if (enemies[slot].kind == 22) {
                  enemies[slot].frame = 3;
               }
            }
            enemies[slot].y++;
            if (frameCounter >= enemies[slot].startFrame + 30 && (frameCounter < enemies[slot].startFrame + 130 || frameCounter >= enemies[slot].startFrame + 170)) {
               if (frameCounter >= enemies[slot].startFrame + 51 && frameCounter < enemies[slot].startFrame + 121) {
                  enemies[slot].y--;
               } else if (frameCounter == enemies[slot].startFrame + 170) {
                  removeEnemy(slot);
               }
            } else {
               enemies[slot].x += 1 * direction;
            }
            break;
         case 23:
            if (frameCounter == enemies[slot].startFrame + 25 || frameCounter == enemies[slot].startFrame + 50 || frameCounter == enemies[slot].startFrame + 75) {
               spawnBullet(30 + (getRelativeDirection(player.x, player.y, player.width, player.height, enemies[slot].x, enemies[slot].y, enemyWidths[enemies[slot].kind], enemyHeights[enemies[slot].kind]) - 1), enemies[slot].x + 11, enemies[slot].y + 11, 8, false);
            }
            // face towards the player
            switch (getRelativeDirection(player.x, player.y, player.width, player.height, enemies[slot].x, enemies[slot].y, enemyWidths[enemies[slot].kind], enemyHeights[enemies[slot].kind])) {
               case 1:
                  enemies[slot].frame = 4;
                  break;
               case 2:
               case 3:
               case 4:
                  enemies[slot].frame = 3;
                  break;
               case 5:
                  enemies[slot].frame = 2;
                  break;
               case 6:
               case 7:
               case 8:
                  enemies[slot].frame = 1;
                  break;
               case 9:
                  enemies[slot].frame = 0;
                  break;
               case 10:
               case 11:
               case 12:
                  enemies[slot].frame = 7;
                  break;
               case 13:
                  enemies[slot].frame = 6;
                  break;
               case 14:
               case 15:
               case 16:
                  enemies[slot].frame = 5;
                  break;
               default:
                  break;
            }
            if (enemies[enemies[slot].leader] == null) {
               removeEnemy(slot);
               break;
            }
            if (enemies[enemies[slot].leader].hitPoints <= 5) {
               spawnMarker(3, enemies[slot].x, enemies[slot].y);
               removeEnemy(slot);
               break;
            }
            enemies[slot].x = enemies[enemies[slot].leader].x + 5;
            enemies[slot].y = enemies[enemies[slot].leader].y + 4;
            break;
         case 26:
         case 27:
            if (frameCounter >= enemies[slot].startFrame + 16 && (frameCounter - (enemies[slot].startFrame + 16)) % 35 == 0) {
               spawnBullet(30 + (getRelativeDirection(player.x, player.y, player.width, player.height, enemies[slot].x, enemies[slot].y, enemyWidths[enemies[slot].kind], enemyHeights[enemies[slot].kind]) - 1), enemies[slot].x + 11, enemies[slot].y + 11, 8, false);
            }
            if (frameCounter == enemies[slot].startFrame) {
               spawnEnemyFollowing(28, enemies[slot].x - 1, enemies[slot].y - 2, slot);
            }
            if (enemies[slot].kind == 27) {
               direction = -1;
            }
            if (frameCounter < enemies[slot].startFrame + 8) {
               enemies[slot].x += 2 * direction;
               enemies[slot].y += 5;
            } else if (frameCounter < enemies[slot].startFrame + 10) {
               enemies[slot].x += 2 * direction;
               enemies[slot].y += 3;
            } else if (frameCounter < enemies[slot].startFrame + 13) {
               enemies[slot].x += 1 * direction;
               enemies[slot].y += 2;
            } else if (frameCounter < enemies[slot].startFrame + 16) {
               enemies[slot].y++;
            } else if (frameCounter >= enemies[slot].startFrame + 24 && frameCounter < enemies[slot].startFrame + 27) {
               enemies[slot].y++;
            } else if (frameCounter >= enemies[slot].startFrame + 24 && frameCounter < enemies[slot].startFrame + 30) {
               enemies[slot].x -= 1 * direction;
               enemies[slot].y += 2;
            } else if (frameCounter >= enemies[slot].startFrame + 24 && frameCounter < enemies[slot].startFrame + 32) {
               enemies[slot].x -= 2 * direction;
               enemies[slot].y += 3;
            } else if (frameCounter >= enemies[slot].startFrame + 24 && frameCounter < enemies[slot].startFrame + 47) {
               enemies[slot].x -= 2 * direction;
               enemies[slot].y += 5;
            } else if (frameCounter == enemies[slot].startFrame + 47) {
               removeEnemy(slot);
            }
            break;
         case 25:
         case 24:
            if (frameCounter >= enemies[slot].startFrame + 17 && (frameCounter - (enemies[slot].startFrame + 17)) % 35 == 0) {
               spawnBullet(30 + (getRelativeDirection(player.x, player.y, player.width, player.height, enemies[slot].x, enemies[slot].y, enemyWidths[enemies[slot].kind], enemyHeights[enemies[slot].kind]) - 1), enemies[slot].x + 11, enemies[slot].y + 11, 8, false);
            }
            if (frameCounter == enemies[slot].startFrame) {
               spawnEnemyFollowing(28, enemies[slot].x - 1, enemies[slot].y - 2, slot);
            }
            if (enemies[slot].kind == 25) {
               direction = -1;
            }
            if (frameCounter < enemies[slot].startFrame + 8) {
               enemies[slot].x += 5 * direction;
            } else if (frameCounter < enemies[slot].startFrame + 10) {
               enemies[slot].x += 3 * direction;
            } else if (frameCounter < enemies[slot].startFrame + 13) {
               enemies[slot].x += 2 * direction;
            } else if (frameCounter < enemies[slot].startFrame + 17) {
               enemies[slot].x += 1 * direction;
            } else if (frameCounter >= enemies[slot].startFrame + 27 && frameCounter < enemies[slot].startFrame + 31) {
               enemies[slot].x -= 1 * direction;
            } else if (frameCounter >= enemies[slot].startFrame + 27 && frameCounter < enemies[slot].startFrame + 34) {
               enemies[slot].x -= 2 * direction;
            } else if (frameCounter >= enemies[slot].startFrame + 27 && frameCounter < enemies[slot].startFrame + 36) {
               enemies[slot].x -= 3 * direction;
            } else if (frameCounter >= enemies[slot].startFrame + 27 && frameCounter < enemies[slot].startFrame + 44) {
               enemies[slot].x -= 5 * direction;
            } else if (frameCounter == enemies[slot].startFrame + 44) {
               removeEnemy(slot);
            }
            break;
         case 28: // follows the enemy in slot "leader"
            enemies[slot].frame = (frameCounter - enemies[slot].startFrame) % 4;
            if (enemies[enemies[slot].leader] == null) {
               removeEnemy(slot);
            } else {
               enemies[slot].x = enemies[enemies[slot].leader].x - 1;
               enemies[slot].y = enemies[enemies[slot].leader].y - 2;
            }
            break;
         case 37:
         case 38:
         case 39:
         case 40:
         case 41:
         case 42:
            if (enemies[slot].kind == 40 || enemies[slot].kind == 39 || enemies[slot].kind == 41 || enemies[slot].kind == 37) {
               if (frameCounter < enemies[slot].startFrame + 85) {
                  enemies[slot].y++;
               } else if (frameCounter >= enemies[slot].startFrame + 90 && frameCounter < enemies[slot].startFrame + 95) {
                  enemies[slot].y--;
               }
            }
            if (enemies[slot].kind == 40) {
               if (frameCounter >= enemies[slot].startFrame + 90) {
                  if ((frameCounter - enemies[slot].startFrame - 90) % 37 >= 0 && (frameCounter - enemies[slot].startFrame - 90) % 37 < 13) {
                     enemies[slot].x++;
                  } else if ((frameCounter - enemies[slot].startFrame - 90) % 37 >= 17 && (frameCounter - enemies[slot].startFrame - 90) % 37 < 30) {
                     enemies[slot].x--;
                  }
               }
            } else if (enemies[slot].kind == 41) {
               if (frameCounter >= enemies[slot].startFrame + 90) {
                  if ((frameCounter - enemies[slot].startFrame - 90) % 38 >= 0 && (frameCounter - enemies[slot].startFrame - 90) % 38 < 12) {
                     enemies[slot].x--;
                  } else if ((frameCounter - enemies[slot].startFrame - 90) % 38 >= 20 && (frameCounter - enemies[slot].startFrame - 90) % 38 < 32) {
                     enemies[slot].x++;
                  }
               }
            }
            if (enemies[slot].kind == 40 || enemies[slot].kind == 41) {
               int offset = 102;
               if (enemies[slot].kind == 41) {
                  offset = 110;
               }
               if (frameCounter >= enemies[slot].startFrame + offset) {
                  if ((frameCounter - enemies[slot].startFrame - offset) % 67 == 0 || (frameCounter - enemies[slot].startFrame - offset) % 67 == 5 || (frameCounter - enemies[slot].startFrame - offset) % 67 == 10 || (frameCounter - enemies[slot].startFrame - offset) % 67 == 15 || (frameCounter - enemies[slot].startFrame - offset) % 67 == 20) {
                     spawnBullet(46, enemies[slot].x + 15, enemies[slot].y + 20, 10, false);
                  }
               }
            }
            if (enemies[slot].kind == 40 || enemies[slot].kind == 41) {
               int offset = 92;
               if (enemies[slot].kind == 41) {
                  offset = 100;
               }
               if (frameCounter >= enemies[slot].startFrame + offset) {
                  if ((frameCounter - enemies[slot].startFrame - offset) % 48 == 0 || (frameCounter - enemies[slot].startFrame - offset) % 48 == 2 || (frameCounter - enemies[slot].startFrame - offset) % 48 == 4) {
                     spawnBullet(15, enemies[slot].x + 15, enemies[slot].y, 12, false);
                     spawnBullet(14, enemies[slot].x + 15, enemies[slot].y, 12, false);
                     spawnBullet(12, enemies[slot].x + 15, enemies[slot].y, 12, false);
                     spawnBullet(11, enemies[slot].x + 15, enemies[slot].y, 12, false);
                  }
                  if ((frameCounter - enemies[slot].startFrame - offset) % 48 == 28) {
                     spawnBullet(16, enemies[slot].x + 10, enemies[slot].y + 5, 10, false);
                     spawnBullet(18, enemies[slot].x + 10, enemies[slot].y + 5, 10, false);
                     spawnBullet(20, enemies[slot].x + 10, enemies[slot].y + 5, 10, false);
                     spawnBullet(22, enemies[slot].x + 10, enemies[slot].y + 5, 10, false);
                     spawnBullet(24, enemies[slot].x + 10, enemies[slot].y + 5, 10, false);
                  }
                  if ((frameCounter - enemies[slot].startFrame - offset) % 48 == 33) {
                     spawnBullet(17, enemies[slot].x + 10, enemies[slot].y + 5, 10, false);
                     spawnBullet(19, enemies[slot].x + 10, enemies[slot].y + 5, 10, false);
                     spawnBullet(21, enemies[slot].x + 10, enemies[slot].y + 5, 10, false);
                     spawnBullet(23, enemies[slot].x + 10, enemies[slot].y + 5, 10, false);
                  }
               }
            }
            if (enemies[slot].kind == 40 || enemies[slot].kind == 41) {
               int offset = 82;
               if (enemies[slot].kind == 41) {
                  offset = 90;
               }
               if (frameCounter >= enemies[slot].startFrame + offset && (frameCounter - enemies[slot].startFrame - offset) % 35 == 0) {
                  spawnBullet(30 + (getRelativeDirection(player.x, player.y, player.width, player.height, enemies[slot].x, enemies[slot].y, enemyWidths[enemies[slot].kind], enemyHeights[enemies[slot].kind]) - 1), enemies[slot].x + 11, enemies[slot].y + 11, 8, false);
               }
            }
            if (enemies[slot].kind == 42 && bossPartsDestroyed < 3) {
               if (frameCounter >= enemies[slot].startFrame + 25) {
                  if ((frameCounter - enemies[slot].startFrame) % 25 == 0) {
                     spawnBullet(25, enemies[slot].x + 10, enemies[slot].y + 4, 12, false);
                     spawnBullet(27, enemies[slot].x + 10, enemies[slot].y + 4, 12, false);
                     spawnBullet(29, enemies[slot].x + 10, enemies[slot].y + 4, 12, false);
                     spawnBullet(26, enemies[slot].x + 10, enemies[slot].y + 4, 12, false);
                     spawnBullet(28, enemies[slot].x + 10, enemies[slot].y + 4, 12, false);
                  }
               }
            }
            if (enemies[slot].kind == 38 && bossPartsDestroyed < 3) {
               if (frameCounter >= enemies[slot].startFrame + 25) {
                  fireSpray(20, 5, slot, (frameCounter - enemies[slot].startFrame - 25) / 106 * 106 + 25);
                  if ((frameCounter - enemies[slot].startFrame - 25) % 106 == 42 || (frameCounter - enemies[slot].startFrame - 25) % 106 == 44 || (frameCounter - enemies[slot].startFrame - 25) % 106 == 46) {
                     spawnBullet(15, enemies[slot].x + 15, enemies[slot].y, 12, false);
                     spawnBullet(14, enemies[slot].x + 15, enemies[slot].y, 12, false);
                     spawnBullet(13, enemies[slot].x + 15, enemies[slot].y, 12, false);
                     spawnBullet(12, enemies[slot].x + 15, enemies[slot].y, 12, false);
                     spawnBullet(11, enemies[slot].x + 15, enemies[slot].y, 12, false);
                  }
               }
            }
            break;
      }
   }

   public void keyPressed(int keyCode) {
      int gameAction = getGameAction(keyCode);
      // Map the numeric keypad onto game actions
      if (keyCode == KEY_NUM2) {
         gameAction = UP;
      }

      if (keyCode == KEY_NUM8) {
         gameAction = DOWN;
      }

      if (keyCode == KEY_NUM4) {
         gameAction = LEFT;
      }

      if (keyCode == KEY_NUM6) {
         gameAction = RIGHT;
      }

      if (keyCode == KEY_NUM5) {
         gameAction = FIRE;
      }

      if (keyCode == -6) {
         gameAction = FIRE;
      }

      if (this.gameState != 1 && this.gameState != 13 && this.gameState != 17 && this.gameState != 21) {
         if (this.gameState == 8) {
            if (this.creditPage >= 25) {
               this.gameState = 9;
            }
         } else if (this.gameState == 16) {
            if (this.creditPage >= 8) {
               this.insertScore();
            }
         } else if (this.gameState != 10 && this.gameState != 20) {
            if (this.gameState == 4) {
               this.insertScore();
            } else if (this.gameState == 19) {
               switch (gameAction) {
                  case UP:
                     if (this.selectedIndex <= 2) {
                        if (this.initials[this.entryRank][this.selectedIndex] == 65) {
                           this.initials[this.entryRank][this.selectedIndex] = 57;
                        } else if (this.initials[this.entryRank][this.selectedIndex] == 48) {
                           this.initials[this.entryRank][this.selectedIndex] = 90;
                        } else {
                           this.initials[this.entryRank][this.selectedIndex]--;
                        }
                     }
                     break;
                  case LEFT:
                     if (this.selectedIndex > 0) {
                        this.selectedIndex--;
                     }
                     break;
                  case RIGHT:
                     if (this.selectedIndex < 3) {
                        this.selectedIndex++;
                     }
                     break;
                  case DOWN:
                     if (this.selectedIndex <= 2) {
                        if (this.initials[this.entryRank][this.selectedIndex] == 57) {
                           this.initials[this.entryRank][this.selectedIndex] = 65;
                        } else if (this.initials[this.entryRank][this.selectedIndex] == 90) {
                           this.initials[this.entryRank][this.selectedIndex] = 48;
                        } else {
                           this.initials[this.entryRank][this.selectedIndex]++;
                        }
                     }
                     break;
                  case FIRE:
                     this.selectedIndex++;
                     if (this.selectedIndex == 4) {
                        this.saveScores();
                        this.selectedIndex = 0;
                        this.gameState = 20;
                     }
               }
            } else if (this.gameState == 15) {
               this.creditPage++;
               if (this.creditPage == 3) {
                  this.gameState = 9;
               }
            } else {
               if (this.gameState == 11) {
                  switch (gameAction) {
                     case UP:
                     case LEFT:
                     case RIGHT:
                     case DOWN:
                        this.selectedIndex = 1 - this.selectedIndex;
                        break;
                     case FIRE:
                        this.gameState = 18;
                  }
               } else if (this.gameState == 14) {
                  switch (gameAction) {
                     case UP:
                        --this.selectedIndex;
                        if (this.selectedIndex < 0) {
                           this.selectedIndex = 3;
                        }
                        break;
                     case DOWN:
                        ++this.selectedIndex;
                        if (this.selectedIndex > 3) {
                           this.selectedIndex = 0;
                        }
                        break;
                     case FIRE:
                        switch (this.selectedIndex) {
                           case 0:
                              this.autofireOption = !this.autofireOption;
                              break;
                           case 1:
                              this.soundOption = !this.soundOption;
                              break;
                           case 2:
                           case 3:
                              if (this.selectedIndex == 2) {
                                 this.autofire = this.autofireOption;
                                 this.sound = this.soundOption;
                                 System.out.println("Saving Sound Status");
                                 this.saveSettings();
                              }

                              this.selectedIndex = 2;
                              this.gameState = 9;
                           default:
                              return;
                        }
                  }
               } else if (this.gameState == 9) {
                  switch (gameAction) {
                     case UP:
                        --this.selectedIndex;
                        if (this.selectedIndex < 0) {
                           this.selectedIndex = 5;
                        }
                        break;
                     case DOWN:
                        ++this.selectedIndex;
                        if (this.selectedIndex > 5) {
                           this.selectedIndex = 0;
                        }
                        break;
                     case FIRE:
                        switch (this.selectedIndex) {
                           case 0:
                              this.selectedIndex = 0;
                              this.gameState = 11;
                              break;
                           case 1:
                              this.gameState = 20;
                              break;
                           case 2:
                              this.selectedIndex = 0;
                              this.autofireOption = this.autofire;
                              this.soundOption = this.sound;
                              this.gameState = 14;
                              break;
                           case 3:
                              this.gameState = 10;
                              break;
                           case 4:
                              this.creditPage = 0;
                              this.gameState = 15;
                              break;
                           case 5:
                              this.gameState = 22;
                           default:
                              return;
                        }
                  }
               } else if (this.gameState == 12) {
                  switch (gameAction) {
                     case UP:
                        --this.selectedIndex;
                        if (this.selectedIndex < 0) {
                           this.selectedIndex = 2;
                        }
                        break;
                     case DOWN:
                        ++this.selectedIndex;
                        if (this.selectedIndex > 2) {
                           this.selectedIndex = 0;
                        }
                        break;
                     case FIRE:
                        switch (this.selectedIndex) {
                           case 0:
                              this.active = true;
                              this.gameState = 3;
                              break;
                           case 1:
                              this.gameState = 13;
                              break;
                           case 2:
                              this.gameState = 22;
                              break;
                           default:
                              break;
                        }
                  }

                  if (keyCode == KEY_NUM1) {
                     this.active = true;
                     this.gameState = 3;
                  } else if (keyCode == KEY_NUM2 && gameAction != UP) {
                     this.gameState = 13;
                  } else if (keyCode == KEY_NUM3) {
                     this.gameState = 22;
                  } else if (keyCode == KEY_POUND) {
                     this.active = true;
                     this.gameState = 3;
                  }
               } else if (this.gameState == 3) {
                  if (this.player.direction == 1 || this.player.direction == 2 || this.player.direction == 3 || this.player.direction == 4) {
                     this.player.frame = 2;
                     this.player.moveStep = 0;
                  }

                  switch (gameAction) {
                     case UP:
                        this.player.direction = 3;
                        break;
                     case LEFT:
                        this.player.direction = 1;
                        break;
                     case RIGHT:
                        this.player.direction = 2;
                        break;
                     case DOWN:
                        this.player.direction = 4;
                        break;
                     case FIRE:
                        if (!this.autofire && this.burstFrame == 0) {
                           this.firing = true;
                           this.fireTick++;
                           this.burstFrame = 1;
                        }
                  }

                  if (keyCode == KEY_POUND) {
                     this.gameState = 12;
                     this.selectedIndex = 0;
                  }

                  if (!this.player.smartBombActive && (keyCode == KEY_NUM7 || keyCode == KEY_STAR) && this.player.smartBombs >= 1) {
                     this.player.smartBombs--;
                     this.player.smartBombActive = true;
                     this.spawnMarker(2, 0, 0);
                     this.playSound();
                  }
               } else if (this.gameState == 6) {
                  if (this.mission < 3) {
                     this.mission++;
                     this.gameState = 1;
                  } else if (this.mission == 3) {
                     this.gameState = 17;
                  }
               }
            }
         } else {
            this.gameState = 9;
         }
      }
   }

   private void updateScenery() {
      for (int i = 0; i < 45; i++) {
         if (this.scenery[i] != null) {
            this.scenery[i].y += this.scenery[i].speed;
            if (this.scenery[i].y > 128) {
               if (!this.scenery[i].repeats) {
                  this.removeScenery(i);
               } else if (this.mission == 1 && this.scenery[i].image == 1 && this.frameCounter >= 1000) {
                  this.removeScenery(i);
               } else if (this.mission == 1 && this.scenery[i].image == 0) {
                  this.scenery[i].y -= 250;
               } else {
                  this.scenery[i].y -= 178;
               }
            } else if (this.scenery[i].y < -50 && this.mission == 1 && this.scenery[i].image == 1 && this.frameCounter >= 1000) {
               this.removeScenery(i);
            }
         }
      }
   }

   private void updatePickUp() {
      if (this.pickUpState > 0) {
         switch (this.pickUpState) {
            case 1:
            case 2:
            case 3:
               this.pickUpY -= 3;
               this.pickUpState++;
               break;
            case 4:
               this.pickUpY++;
               if (this.pickUpY > 128) {
                  this.pickUpState = 0;
               }
               break;
            case 5:
               this.pickUpY -= 5;
               this.pickUpX -= 9;
               if (this.pickUpX < -23) {
                  this.pickUpState = 0;
               }
         }

         // Alternate between the two frames of each pair every other tick
         if (this.frameCounter % 2 == 0) {
            switch (this.pickUpKind) {
               case 1:
                  this.pickUpKind = 2;
                  break;
               case 2:
                  this.pickUpKind = 1;
                  break;
               case 3:
                  this.pickUpKind = 4;
                  break;
               case 4:
                  this.pickUpKind = 3;
                  break;
               case 5:
                  this.pickUpKind = 6;
                  break;
               case 6:
                  this.pickUpKind = 5;
            }
         }
      }
   }

   private void clearEntities() {
      for (int i = 0; i < 45; i++) {
         this.scenery[i] = null;
      }

      for (int i = 0; i < 40; i++) {
         this.bullets[i] = null;
      }

      for (int i = 0; i < 18; i++) {
         this.enemies[i] = null;
      }

      for (int i = 0; i < 20; i++) {
         this.markers[i] = null;
      }
   }

   private void releaseImages() {
      for (int i = 0; i <= 3; i++) {
         this.backgroundImages[i] = null;
      }

      for (int i = 0; i <= 4; i++) {
         this.enemyImages[i] = null;
      }

      for (int i = 0; i <= 7; i++) {
         this.bulletImages[i] = null;
      }

      for (int i = 0; i <= 2; i++) {
         this.explosionImages[i] = null;
         this.fontImages[i] = null;
      }

      this.muzzleFlashImage = null;
      this.planeHitImage = null;
      this.hitMarkImage = null;
      this.pickUpImage = null;
      this.hudIcon = null;
      this.healthBarImage = null;
      this.crossImage = null;
   }

   // Each spawn method fills the first free slot of its pool, if any
   private void spawnScenery(int image, int x, int y, int speed, boolean repeats) {
      for (int i = 0; i < 45; i++) {
         if (this.scenery[i] == null) {
            this.scenery[i] = new ShotState();
            this.scenery[i].image = image;
            this.scenery[i].x = x;
            this.scenery[i].y = y;
            this.scenery[i].speed = speed;
            this.scenery[i].repeats = repeats;
            return;
         }
      }
   }

   private void spawnBullet(int kind, int x, int y, int damage, boolean fromPlayer) {
      for (int i = 0; i < 40; i++) {
         if (this.bullets[i] == null) {
            this.bullets[i] = new PlayerState();
            this.bullets[i].kind = kind;
            this.bullets[i].x = x;
            this.bullets[i].y = y;
            this.bullets[i].damage = damage;
            this.bullets[i].fromPlayer = fromPlayer;
            return;
         }
      }
   }

   private void spawnEnemy(int kind, int x, int y) {
      for (int i = 0; i < 18; i++) {
         if (this.enemies[i] == null) {
            this.enemies[i] = new Counters();
            this.enemies[i].kind = kind;
            this.enemies[i].x = x;
            this.enemies[i].y = y;
            this.enemies[i].hitPoints = enemyHitPoints[kind];
            this.enemies[i].startFrame = this.frameCounter;
            return;
         }
      }
   }

   private void spawnEnemyWithFrame(int kind, int x, int y, int frame, int startFrame) {
      for (int i = 0; i < 18; i++) {
         if (this.enemies[i] == null) {
            this.enemies[i] = new Counters();
            this.enemies[i].kind = kind;
            this.enemies[i].x = x;
            this.enemies[i].y = y;
            this.enemies[i].hitPoints = enemyHitPoints[kind];
            this.enemies[i].startFrame = startFrame;
            this.enemies[i].frame = frame;
            return;
         }
      }
   }

   private void spawnEnemyFollowing(int kind, int x, int y, int leader) {
      for (int i = 0; i < 18; i++) {
         if (this.enemies[i] == null) {
            this.enemies[i] = new Counters();
            this.enemies[i].kind = kind;
            this.enemies[i].x = x;
            this.enemies[i].y = y;
            this.enemies[i].hitPoints = enemyHitPoints[kind];
            this.enemies[i].startFrame = this.frameCounter;
            this.enemies[i].leader = leader;
            return;
         }
      }
   }

   private void spawnEnemyWithPickUp(int kind, int x, int y, int pickUp) {
      for (int i = 0; i < 18; i++) {
         if (this.enemies[i] == null) {
            this.enemies[i] = new Counters();
            this.enemies[i].kind = kind;
            this.enemies[i].x = x;
            this.enemies[i].y = y;
            this.enemies[i].hitPoints = enemyHitPoints[kind];
            this.enemies[i].startFrame = this.frameCounter;
            this.enemies[i].pickUp = pickUp;
            return;
         }
      }
   }

   private void spawnMarker(int kind, int x, int y) {
      for (int i = 0; i < 18; i++) {
         if (this.markers[i] == null) {
            this.markers[i] = new Offsets();
            this.markers[i].kind = kind;
            this.markers[i].x = x;
            this.markers[i].y = y;
            if (kind == 2 || kind == 6) {
               this.player.smartBombMarker = i;
            }
            break;
         }
      }
   }

   private void createPlayer(int pilot) {
      this.player = new GameConfig();
      this.player.pilot = pilot;
   }

   private void removeScenery(int index) {
      this.scenery[index] = null;
      System.gc();
   }

   private void removeBullet(int index) {
      this.bullets[index] = null;
      System.gc();
   }

   private void removeEnemy(int index) {
      this.enemies[index] = null;
      System.gc();
   }

   private void removeMarker(int index) {
      this.markers[index] = null;
      System.gc();
   }

   private void loadScores() {
      try {
         RecordStore store = RecordStore.openRecordStore("tgstore", true);
         if (store == null || store.getNumRecords() == 0) {
            store.closeRecordStore();
            return;
         }

         byte[] record = store.getRecord(1);
         ByteArrayInputStream byteStream = new ByteArrayInputStream(record);
         DataInputStream dataStream = new DataInputStream(byteStream);

         for (int i = 0; i <= 7; i++) {
            this.initials[i][0] = dataStream.readByte();
            this.initials[i][1] = dataStream.readByte();
            this.initials[i][2] = dataStream.readByte();
            this.highScoreMissions[i] = dataStream.readByte();
            this.highScores[i] = dataStream.readShort();
         }

         dataStream.close();
         byteStream.close();
         store.closeRecordStore();
      } catch (Exception e) {
      }
   }

   private void saveSettings() {
      try {
         RecordStore store = RecordStore.openRecordStore("settings", true);
         ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
         DataOutputStream dataStream = new DataOutputStream(byteStream);
         dataStream.writeBoolean(this.sound);
         dataStream.writeBoolean(this.autofire);
         byte[] data = byteStream.toByteArray();
         if (store.getNumRecords() == 0) {
            store.addRecord(data, 0, data.length);
         } else {
            store.setRecord(1, data, 0, data.length);
         }

         store.closeRecordStore();
      } catch (Exception e) {
         System.out.println("Error in SaveGameSettings: " + e.toString());
      }
   }

   private void loadSettings() {
      try {
         RecordStore store = RecordStore.openRecordStore("settings", true);
         System.out.println("Num of Records: " + store.getNumRecords());
         if (store.getNumRecords() == 0) {
            store.closeRecordStore();
            return;
         }
         byte[] record = store.getRecord(1);
         ByteArrayInputStream byteStream = new ByteArrayInputStream(record);
         DataInputStream dataStream = new DataInputStream(byteStream);
         this.sound = dataStream.readBoolean();
         this.autofire = dataStream.readBoolean();
         store.closeRecordStore();
      } catch (Exception e) {
         System.out.println("Error in loadGameSettings: " + e.toString());
      }
   }

   private void saveScores() {
      try {
         RecordStore.deleteRecordStore("tgstore");
         RecordStore store = RecordStore.openRecordStore("tgstore", true);
         if (store == null) {
            store.closeRecordStore();
            return;
         }

         ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
         DataOutputStream dataStream = new DataOutputStream(byteStream);

         for (int i = 0; i <= 7; i++) {
            dataStream.writeByte(this.initials[i][0]);
            dataStream.writeByte(this.initials[i][1]);
            dataStream.writeByte(this.initials[i][2]);
            dataStream.writeByte(this.highScoreMissions[i]);
            dataStream.writeShort(this.highScores[i]);
         }

         byte[] data = byteStream.toByteArray();
         store.addRecord(data, 0, data.length);
         dataStream.close();
         byteStream.close();
         store.closeRecordStore();
      } catch (Exception e) {
         System.out.println("Exeption at writeScore() method : " + e.toString());
      }
   }

   // Finds the rank of the current score and, if it qualifies, shifts lower entries down to make room for it
   private void insertScore() {
      this.entryRank = 100;

      for (byte rank = 0; rank <= 7; rank++) {
         if (this.score >= this.highScores[rank]) {
            this.entryRank = rank;
            break;
         }
      }

      if (this.entryRank == 100) {
         if (this.gameState == 4) {
            this.gameState = 13;
         } else {
            this.gameState = 9;
         }
      } else {
         for (byte rank = 7; rank >= this.entryRank; rank--) {
            if (rank < 7) {
               this.highScores[rank + 1] = this.highScores[rank];
               this.highScoreMissions[rank + 1] = this.highScoreMissions[rank];
               this.initials[rank + 1][0] = this.initials[rank][0];
               this.initials[rank + 1][1] = this.initials[rank][1];
               this.initials[rank + 1][2] = this.initials[rank][2];
            }

            if (rank == this.entryRank) {
               this.highScores[rank] = (short)this.score;
               this.highScoreMissions[rank] = this.mission;
               this.initials[rank][0] = 65;
               this.initials[rank][1] = 65;
               this.initials[rank][2] = 65;
            }
         }

         if (this.gameState == 4) {
            this.gameState = 21;
         } else if (this.gameState == 16) {
            this.selectedIndex = 0;
            this.gameState = 19;
         }
      }
   }

   public void keyReleased(int keyCode) {
      getGameAction(keyCode);
      if (this.gameState != 1) {
         if (this.gameState == 3
            && (this.player.direction == 1 || this.player.direction == 2 || this.player.direction == 3 || this.player.direction == 4)) {
            if (this.player.moveStep == 2) {
               this.player.moveStep = 3;
            } else if (this.player.moveStep == 1 || this.player.moveStep == 0) {
               this.player.moveStep = 4;
            }
         }
      }
   }

   public void paint(Graphics graphics) {
      try {
         if (this.gameState == 7) {
            return;
         }

         if (this.gameState == 22) {
            this.drawCopyrightScreen(graphics);
            return;
         }

         if (this.gameState == 17) {
            return;
         }

         if (this.gameState == 13) {
            return;
         }

         if (this.gameState == 21) {
            return;
         }

         if (this.gameState == 1) {
            return;
         }

         if (this.gameState != 18) {
            if (this.gameState != 8) {
               if (this.gameState == 9
                  || this.gameState == 11
                  || this.gameState == 20
                  || this.gameState == 14
                  || this.gameState == 10
                  || this.gameState == 15
                  || this.gameState == 6
                  || this.gameState == 19) {
                  if (this.gameState == 9) {
                     this.drawMainMenu(graphics);
                  }

                  if (this.gameState == 11) {
                     this.drawPilotSelect(graphics);
                  }

                  if (this.gameState == 10) {
                     this.drawHelp(graphics);
                  }

                  if (this.gameState == 14) {
                     this.drawOptions(graphics);
                  }

                  if (this.gameState == 15) {
                     this.drawCredits(graphics);
                  }

                  if (this.gameState == 20) {
                     this.drawScoreTable(graphics);
                  }

                  if (this.gameState == 6) {
                     this.drawStats(graphics);
                  }

                  if (this.gameState == 19) {
                     this.drawInitialsEntry(graphics);
                  }

                  return;
               }

               if (this.gameState == 12) {
                  this.drawScenery(graphics);
                  this.drawEnemies(graphics);
                  this.drawBullets(graphics);
                  this.drawMarkers(graphics);
                  this.drawPlayer(graphics);
                  this.drawPickUp(graphics);
                  this.drawHud(graphics);
                  this.drawPauseMenu(graphics);
                  graphics.setClip(0, 0, 128, 128);
                  graphics.setColor(0);
                  graphics.fillRect(0, 0, 4, 128);
                  graphics.fillRect(124, 0, 4, 128);
               } else {
                  if (this.gameState == 3) {
                     this.drawScenery(graphics);
                     this.drawEnemies(graphics);
                     this.drawBullets(graphics);
                     this.drawMarkers(graphics);
                     this.drawPlayer(graphics);
                     this.drawPickUp(graphics);
                     this.drawHud(graphics);
                     if (this.frameCounter >= 10 && this.frameCounter <= 20) {
                        this.drawSmallText(texts[5] + " " + String.valueOf(this.mission), 64, 64, 17, graphics);
                     }

                     graphics.setClip(0, 0, 128, 128);
                     graphics.setColor(0);
                     graphics.fillRect(0, 0, 4, 128);
                     graphics.fillRect(124, 0, 4, 128);
                     return;
                  }

                  if (this.gameState == 4) {
                     if (this.frameCounter > 0) {
                        this.drawScenery(graphics);
                        this.drawEnemies(graphics);
                        this.drawBullets(graphics);
                        this.drawMarkers(graphics);
                        this.drawPickUp(graphics);
                        this.drawHud(graphics);
                        this.drawSmallText(texts[3], 64, 50, 17, graphics);
                        if (this.animTick % 8 >= 0 && this.animTick % 8 <= 3) {
                           this.drawSmallText(texts[4], 64, 70, 17, graphics);
                        }

                        graphics.setClip(0, 0, 128, 128);
                        graphics.setColor(0);
                        graphics.fillRect(0, 0, 4, 128);
                        graphics.fillRect(124, 0, 4, 128);
                     }
                  } else if (this.gameState == 16 && this.creditPage <= 300) {
                     this.drawStaffRoll(graphics);
                  }
               }
               return;
            }

            this.drawIntro(graphics);
         }
      } catch (Exception e) {
         System.out.println("paint " + e.toString());
         e.printStackTrace();
      }
   }

   public int getStatus() {
      return 0;
   }

   public void playSound() {
      if (this.sound) {
         this.beep.play(1);
      }
   }

   public synchronized void soundStateChanged(Sound sound, int event) {
   }

   public void loadLanguage(int language) {
      String path = "";
      switch (language) {
         case 0:
            path = "/English_utf.txt";
            break;
         case 1:
            path = "/French_utf.txt";
            break;
         case 2:
            path = "/Italian_utf.txt";
            break;
         case 3:
            path = "/German_utf.txt";
            break;
         case 4:
            path = "/Spanish_utf.txt";
            break;
         default:
            path = "/English_utf.txt";
      }

      try {
         InputStream resourceStream = this.getClass().getResourceAsStream(path);
         DataInputStream dataStream = new DataInputStream(resourceStream);

         for (int i = 0; i < 47; i++) {
            texts[i] = dataStream.readUTF();
         }

         System.gc();
         resourceStream.close();
         System.gc();
      } catch (Exception e) {
         System.out.println("Error loading language: " + e.toString());
      }
   }
}
