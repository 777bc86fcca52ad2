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

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;
import javax.microedition.rms.RecordStore;

class GameCanvas extends FullCanvas implements Runnable, SoundListener {

	
	private static String pilotPrompt = "choose a pilot";
	
	private static final int[][] cannonSpeeds = { { 2, 3, 4, 2, 1 }, { 2, 4, 6, 3, 1 } };
	private static final byte[] frameCounts = { 4, 4, 4, 5, 7 };

	private static final byte[] hitRadii = { 7, 7, 7, 7, 7 };
	private static final byte[] bounceOffsets = { 8, 10, 11, 10, 8 };
	private static final byte[] fallSpeeds = { 11, 11, 11, 11, 11 };
	private final static byte poseSizes[] = {11, 11, 11, 11, 11};


	private static final byte[] xOffsets = { 0, -2, 0, 2, -1, 1, -3, 3, 0, 0, 0, -4, -3, 0, 3, 4, 5, 4, 3, 2, 0, -2, -3, -4, -5, -4, -2, 0, 2, 4,
			3, 3, 2, 1, 0, -1, -2, -3, -3, -3, -2, -1, 0, 1, 2, 3, 0, 0, 0 };
	private static final byte[] yOffsets = { -8, -6, -8, -6, -7, -7, -6, -6, -16, -13, -10, 4, 6, 6, 5, 4, 0, 2, 3, 4,
			5, 4, 3, 2, 0, 4, 5, 6, 5, 4, 0, 1, 2, 3, 3, 3, 2, 1, 0, -1, -2, -3, -3, -3, -2, -1, 2, 4, 6 };
	private static final byte[] spriteWidths = { 2, 6, 3, 6, 3, 3, 6, 6, 5, 5, 5, 7, 7, 5, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 9, 8,
			7, 8, 9, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 6, 6, 6 };
	private static final byte[] spriteHeights = { 12, 14, 14, 14, 14, 14, 14, 14, 48, 37, 23, 8, 8, 8, 8, 8, 7, 7, 7, 7, 7, 7, 7, 7,
			7, 9, 10, 10, 10, 9, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 9, 16, 21 };
	private static final byte[] hitTypes = { 0, 1, 0, 1, 0, 0, 1, 1, 1, 1, 0, 1, 1, 1, 3, 3, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1,
			1, 2, 3, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 2, 1 };
	private static final byte[] hitSizes = { 4, 5, 5, 5, 5, 5, 5, 5, 4, 3, 3, 3, 4, 4, 4, 3, 1, 1, 1, 1, 1, 1, 1, 1, 1, 3, 4,
			4, 4, 4, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 9, 13 };
	private static final byte[] tileWidths = { 2, 4, 3, 4, 3, 3, 4, 4, 3, 4, 5, 3, 3, 3, 3, 3, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5,
			5, 5, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 4, 3, 4 };
	private static final byte[] tileHeights = { 6, 6, 6, 6, 6, 6, 6, 6, 20, 12, 11, 3, 3, 3, 3, 3, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5,
			5, 5, 5, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 7, 5, 7 };
	private static final byte[] durations = { 20, 20, 19, 19, 34, 34, 86, 44, 44, 27, 27, 27, 27, 19, 19, 34, 34, 27, 27,
			28, 28, 28, 28, 18, 17, 17, 17, 17, 19, 44, 44, 27, 27,
			27, 27, 37, 37, 79, 40, 40, 31, 31, 31

	};
	private static final byte[] heights = { 21, 21, 19, 19, 47, 47, 41, 48, 48, 20, 20, 20, 20, 19, 19, 47, 47, 78,
			78, 28, 28, 28, 28, 19, 22, 22, 22, 22, 19, 48, 48, 20, 20,
			20, 20, 47, 47, 66, 60, 60, 36, 36, 36

	};
	private static final byte[] animStates = { 1, 1, 0, 0, 2, 2, 0, 1, 1, 2, 3, 2, 3, 0, 0, 2, 2, 3, 3, 3, 3, 3,
			3, 4, 0, 0, 0, 0, 1, 1, 1, 2, 3, 2, 3, 4,
			4, 0, 1, 1, 2, 2, 2

	};
	private static final byte[] animIndexes = { 1, 1, 2, 2, 3, 3, 0, 0, 4, 5, 5, 0, 0, 2, 2, 3, 3, 6, 0, 7, 7, 7, 7,
			0, 8, 8, 8, 8, 0, 0, 4, 5, 5, 0,
			0, 9, 9, 0, 10, 0, 11, 11, 0

	};
	private static final byte[] pieceGroups = {
		1, 1, 2, 2, 3, 3, 0, 0, 4, 5, 5, 0, 0, 2, 2, 3, 3, 6, 0, 7, 7, 7, 7, 0, 8, 8, 8, 8, 0, 0,
		4, 5, 5, 0, 0, 9, 9, 0, 10, 0, 11, 11, 0
	};
	private static final int[] stageTimes = { 4, 4, 6, 6, 23, 23, 9999, 70, 70, 80, 80, 80, 80, 6, 6, 23, 23, 20, 20, 14, 14, 14,
			14, 10, 4, 4, 4, 4, 10, 85, 85, 95, 95, 95,
			95, 23, 23, 9999, 90, 90, 90, 90, 90
	};

	private static final byte[][] enemyPatternA = { { 0, 0, 0, 0, 0, 0, 0, 0 }, { 2, 3, 5, 2, 2, 4 }, { 3, 3, 3, 3, 3, 3, 3, 3 }, { 4 },
			{ 0 }, { 0 }, { 0, 0, 9, 5, 0 }, { 5, 2, 2, 2, 0 }, { 0 }, { 3 }, { 0 }, { 0 } };

	private static final byte[][] enemyPatternB = { { 0, 0, 0, 0, 0, 0, 0, 0 }, { 0, 0, 0, 0, 0, 0 }, { 4, 4, 4, 4, 4, 4, 4, 4 }, { 0x0f }, { 0x25 },
			{ 3 }, { 0, 0, 0x1d, 0x19, 0 }, { 2, 5, 6, 4, 0 }, { 0x0a }, { 0x17 }, { 0x0f }, { 0 } };

	private static final byte[][] enemyPatternC = { { 0, 0, 0, 0, 0, 0, 0, 0 }, { 0x10, 0x0d, 0x0d, 0x10, 0x0d, 0x0d },
			{ 0x0d, 0x0d, 0x0d, 0x0d, 0x0d, 0x0d, 0x0d, 0x0d }, { 0x19 }, { 0x2c }, { 0x1b }, { 0, 0, 0x0c, 0x12, 0 },
			{ 0x11, 0x18, 0x18, 0x17, 0 }, { 0x11 }, { 0x1f }, { 0x28 }, { 0x1f } };

	private static final byte[][] enemyPatternD = { { 0, 0, 0, 0, 0, 0, 0, 0 }, { 0x11, 0x12, 0x12, 0x11, 0x11, 0x11 },
			{ 0x0a, 0x0a, 0x0a, 0x0a, 0x0a, 0x0a, 0x0a, 0x0a }, { 0x1a }, { 0x0a }, { 0x0a }, { 0, 0, 0x10, 0x16, 0 },
			{ 0x18, 0x12, 0x12, 0x13, 0 }, { 0x0a }, { 0x0a }, { 0x11 }, { 0x1b } };

	// fields

	private Image[] backgroundImages = new Image[4];

	private Image[] enemyImages = new Image[5];
	private Image bsImage;
	private Image hudImage;
	private Image gameOverImage;
	private Image hudAltImage;
	private Image[] digitImages = new Image[8];
	private Image bonusImage;
	private Image[] explosionImages = new Image[3];
	private Image cursorImage;
	private Image[] buttonImages = new Image[3];
	private Image hudIcon;
	private Image bulletImage;
	private Image explosionImage;
	private Image studioLogoImage;
	private Image publisherLogoImage;
	private Image menuBackground;
	private Image logoImage;
	
	Random random = new Random();
	int randomValue = random.nextInt();
	private short[] scoreValues = { 2500, 1500, 1500, 1000, 800, 600, 400, 200 };
	private byte[] hitPoints = { 3, 3, 3, 2, 2, 2, 2, 2 };
	private byte[][] levelCodes = { { 0x54, 0x4f, 0x50 }, { 0x47, 0x55, 0x4e }, { 0x4d, 0x41, 0x56 }, { 0x49, 0x43, 0x45 },
			{ 0x56, 0x49, 0x50 }, { 0x42, 0x52, 0x44 }, { 0x47, 0x55, 0x5a }, { 0x43, 0x48, 0x52 } };
	private byte stage = 1;
	byte gameState = 7;
	private byte difficulty = 1;
	private int frameCounter = 0;
	private int stepCount = 0;
	private int hitCount = 0;
	private int flashTimer = 0;
	private boolean autoPlay = true;
	private boolean enabled = autoPlay;
	private boolean defaultActive = true;
	private boolean active2 = defaultActive;
	private boolean active3 = false;
	private int ammo = 0;
	private byte fireLocked = 0;
	private boolean actionPending = false;
	int selectedIndex = 0;
	private int animTick = 0;
	private int creditPage = 0;
	private int animFrame = 0;
	private int animTimer = 0;
	private int animX = 0;
	private int animY = 0;
	private int score;
	private int bonus;
	private int elapsedTime;
	private boolean running = false;
	private ShotState[] actors = new ShotState[45];
	private PlayerState[] bullets = new PlayerState[40];
	private Counters[] bombs = new Counters[18];
	private Offsets[] bonuses = new Offsets[20];
	private GameConfig player;
	private int flashMode = 0;

	private TopGun2 midlet;
	private static String footerText;
	private boolean active;
	private boolean m_gameOver;
	int xOffset = 4;
	boolean keyHeld = false;
	int leftMargin = 5;
	int lives = 6;
	Sound beep = new Sound(1500, 200);
	
	// LOCALE
	public static String[] texts = new String[47];
	static String[] languageNames = new String[] {
		"English", "Francais", "Italiano", "Deutsch", "Espa\u00f1ol"
	};
	
	static String[] selectLabels = new String[] {
		"Select", "Select.", "Selez.", "Ausw.", "Selec."
	};
	
	static String[] exitLabels = new String[] {
		"Exit", "Quitt.", "Uscire", "Verl.", "Salir"
	};
	
	static String[] fontFileNames = new String[] {
		"English_utf.txt", "French_utf.txt", "Italian_utf.txt", "German_utf.txt", "Spanish_utf.txt"
	};
	
	GameCanvas(
		TopGun2 game) {
		try {
			midlet = game;
			footerText = "version " + ((MIDlet) midlet).getAppProperty("MIDlet-Version");
		} catch (Exception rr) {

		}
	}

	private Image loadImage(
			String name) {
		try {
			Image img = Image.createImage(name);
			return img;
		} catch (IOException resourceexception) {
			return null;
		}
	}
	private Image loadSprite(
			String name) {
		return loadImage("/image/" + name + ".png");
	}

	public void pause(
			int i) {
		try {

			Thread.sleep(i);
		} catch (Exception exception) {
		}

	}
	private int abs(
			int i) {
		if (i < 0)
			i *= -1;
		return i;
	}
	public void refresh() {
		repaint();
	}

	public void hideNotify() {
		if (gameState == 3) {
			gameState = 12;
			selectedIndex = 0;
		}
	}

	private void drawClipped(
			Image img, int x,
			int y, int width, int height, int index,
			Graphics g) {
		g.setClip(x + xOffset, y, width, height);
		g.drawImage(img, x + xOffset - width * index, y, 20);
		g.setClip(0, 0, 128, 128);
	}
	private void drawFrame(
			Image img, int x,
			int y, int width, int height, int o1, int o2,
			Graphics g) {
		g.setClip(x + xOffset, y, width, height);
		g.drawImage(img, x + xOffset - o1, y - o2, 20);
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

	

	private void drawLabel(
			String text, int x,
			int y, int flag, Graphics g) {
		drawText(text, x, y, flag, g);
	}

	private void drawText(
			String s, int x, int y, int flag,
			Graphics g) {
		int index = 0;
		int totalWidth = 0;
		int width[] = { 8, 7, 7, 7, 6, 6, 7, 7, 4, 7, 8, 6, 9, 8, 7, 7, 7, 7, 7, 8, 7, 8, 9, 8, 8, 7, 7, 5, 7, 7, 9, 7, 7, 7, 7, 7 };
		int offset[] = { 0, 8, 15, 22, 29, 35, 41, 48, 55, 59, 66, 74, 80, 89, 97, 104, 111, 118, 125, 132, 140, 147, 155, 164, 172, 180, 187, 194, 199, 206,
				213, 222, 229, 236, 243, 250 };
		if (flag == 17) {
			for (int j = 0; j < s.length(); j++) {
				if (s.charAt(j) >= 'a' && s.charAt(j) <= 'z')
					index = s.charAt(j) - 97;

				else if (s.charAt(j) >= 'A' && s.charAt(j) <= 'Z')
					index = s.charAt(j) - 65;

				else if (s.charAt(j) >= '0' && s.charAt(j) <= '9')
					index = (s.charAt(j) - 48) + 26;

				totalWidth += width[index];
			}
			x -= (totalWidth / 2);
		}
		int offset2 = 0;
		for (int i = 0; i < s.length(); i++) {
			if (s.charAt(i) >= 'a' && s.charAt(i) <= 'z')
				index = s.charAt(i) - 97;

			else if (s.charAt(i) >= 'A' && s.charAt(i) <= 'Z')
				index = s.charAt(i) - 65;

			else if (s.charAt(i) >= '0' && s.charAt(i) <= '9')
				index = (s.charAt(i) - 48) + 26;

			if (s.charAt(i) >= 'a' && s.charAt(i) <= 'z' || s.charAt(i) >= 'A' && s.charAt(i) <= 'Z' || s.charAt(i) >= '0' && s.charAt(i) <= '9')
				drawFrame(buttonImages[0], x +
						offset2, y, width[index], 14, offset[index], 0, g);
			offset2 += width[index];
		}

	}

	private void drawSmallText(
			String s, int x, int y, int flag,
			Graphics g) {
		int i = 0;
		int width[] = { 5, 5, 3, 3, 7, 3, 9, 7, 6, 7, 5 };
		int offest[] = { 6, 11, 16, 19, 22, 29, 32, 41, 48, 54, 59 };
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
				drawClipped(buttonImages[1], x + j * 6, y, 7, 7, i, g);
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
				drawFrame(buttonImages[2], x + j * 6, y, width[i], 7, offest[i], 0, g);
			}

	}
	private void drawBlankIcon(
			int x, int y, Graphics g) {
		drawFrame(buttonImages[2], x, y, 6, 9, 0, 0, g);
	}
	private void drawIcon(
			int x, int y, Graphics g) {
		drawFrame(buttonImages[2], x, y, 6, 9, 48, 0, g);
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

	public void startGame() {
		initialize();
		loadSettings();
		active2 = defaultActive;
		enabled = autoPlay;
		(new Thread(this)).start();
	}

	private void loadIntroImages() {
		try {
			studioLogoImage = loadSprite("studio");
			publisherLogoImage = loadSprite("publisher1");
		} catch (Exception exception) {
		}
	}

	private void loadMainImage() {
		try {
			publisherLogoImage = loadSprite("publisher1");
		} catch (Exception exception) {
		}
	}

	private void loadFontsAndUi() {
		try {
			buttonImages[0] = loadSprite("font1");
			buttonImages[1] = loadSprite("font2");
			buttonImages[2] = loadSprite("fontex");
			menuBackground = loadSprite("open");
			digitImages[5] = loadSprite("fw1");
			digitImages[7] = loadSprite("fw3");
			hudIcon = loadSprite("ib2");
			hudImage = loadSprite("f14");
			hudAltImage = loadSprite("f14-2");
		} catch (Exception exception) {
		}
	}

	private void loadLevelImages() {
		try {
			if (difficulty == 1) {
				backgroundImages[0] = loadSprite("bgsky");
				backgroundImages[1] = loadSprite("bgcloud");
				enemyImages[0] = loadSprite("e1-rot");
				enemyImages[1] = loadSprite("e1-scr");
			} else if (difficulty == 2) {
				backgroundImages[0] = loadSprite("bgsand");
				backgroundImages[2] = loadSprite("bgrock");
				backgroundImages[3] = loadSprite("bgrock2");
				enemyImages[0] = loadSprite("e1-hel");
				enemyImages[1] = loadSprite("e1-pro");
				enemyImages[2] = loadSprite("e3-multi");
				enemyImages[3] = loadSprite("e4-tank");
				enemyImages[4] = loadSprite("e2-small");
				digitImages[3] = loadSprite("ew4");
				explosionImages[2] = loadSprite("exp3");
			} else if (difficulty == 3) {
				backgroundImages[0] = loadSprite("bgsea");
				backgroundImages[1] = loadSprite("bgsnow");
				backgroundImages[2] = loadSprite("bgglacier");
				backgroundImages[3] = loadSprite("bgglacier2");
				enemyImages[0] = loadSprite("e1-rot");
				enemyImages[2] = loadSprite("e3-multi");
				explosionImages[2] = loadSprite("exp3");
			}
			bsImage = loadSprite("bs");
			gameOverImage = loadSprite("op-f14");
			digitImages[0] = loadSprite("ew1");
			digitImages[1] = loadSprite("ew2");
			digitImages[2] = loadSprite("ew3");
			digitImages[4] = loadSprite("ew5");
			digitImages[5] = loadSprite("fw1");
			if (player.pilot == 0)
				digitImages[6] = loadSprite("fw2");
			if (player.pilot == 1)
				digitImages[7] = loadSprite("fw3");
			bonusImage = loadSprite("hitmark");
			explosionImages[0] = loadSprite("exp");

			cursorImage = loadSprite("item");
			buttonImages[1] = loadSprite("font2");
			buttonImages[2] = loadSprite("fontex");
			hudIcon = loadSprite("ib2");

			bulletImage = loadSprite("ie");

			explosionImage = loadSprite("x");

		} catch (Exception exception) {
		}
	}

	private void clearLevelImages() {
		for (int i = 0; i <= 4; i++)
			enemyImages[i] = null;
		System.gc();
	}

	private void releaseImage(
			int i) {
		enemyImages[i] = null;
		System.gc();
	}

	private void loadLevelImage(
			int i, String s) {
		try {
			if (i <= 4)
				enemyImages[i] = loadSprite(s);
		} catch (Exception exception) {
		}
	}

	private void loadEnemyImages() {
		try {
			if (difficulty == 1) {
				enemyImages[0] = loadSprite("es3-b");
				enemyImages[1] = loadSprite("es3-h");
				enemyImages[2] = loadSprite("es3-f1");
				enemyImages[3] = loadSprite("es3-f2");
			} else if (difficulty == 2) {
				enemyImages[0] = loadSprite("es2-b");
				enemyImages[1] = loadSprite("es2-h");
				enemyImages[2] = loadSprite("es2-f");
			} else if (difficulty == 3) {
				enemyImages[0] = loadSprite("es3-b");
				enemyImages[1] = loadSprite("es3-h");
				enemyImages[2] = loadSprite("es3-f1");
				enemyImages[3] = loadSprite("es3-f2");
				enemyImages[4] = loadSprite("e3-dog");
			}
		} catch (Exception exception) {
		}
	}

	public void run() {
		do
			synchronized (this) {
				try {
					animTick++;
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
						animFrame = 0;
						animTimer = 0;
						elapsedTime = 0;
						bonus = 0;
						stepCount = 0;
						hitCount = 0;
						flashTimer = 0;
						actionPending = false;
						if (player.pilot == 0)
							ammo = 3;
						else
							ammo = 8;
						frameCounter = 0;
						active = true;
						gameState = 3;
					} else if (gameState == 18) {
						player = null;
						createPlayer(selectedIndex);
						menuBackground = null;
						if (player.pilot == 1)
							hudImage = hudAltImage;
						hudAltImage = null;
						System.gc();
						score = 0;
						bonus = 0;
						difficulty = 1;
						gameState = 1;
					} else if (gameState == 8) {

						if (creditPage <= 23) {
							
							creditPage++;
							refresh();
							pause(100);

						} else if (creditPage <= 24) {

							if (!keyHeld) {

								studioLogoImage = null;
								publisherLogoImage = null;
								keyHeld = true;
								loadLanguage(0);
								System.gc();

							}
							creditPage++;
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
						if (difficulty == 1)
							scriptScene0();
						if (difficulty == 2)
							scriptScene1();
						if (difficulty == 3)
							scriptScene2();
						advanceFrame();
						refresh();
						pause(100);
					} else if (gameState == 4) {
						if (difficulty == 1)
							scriptScene0();
						if (difficulty == 2)
							scriptScene1();
						if (difficulty == 3)
							scriptScene2();
						if (frameCounter > 0) {
							updateSprites();
							updateEnemies();
							updateBullets();
							updateMarkers();
							updateShake();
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

  private void scriptScene0()
  {
    if (this.frameCounter == 0)
    {
      spawnSprite(0, 0, 0, 3, true);
      spawnSprite(0, 0, 122, 3, true);
      spawnSprite(0, 0, -122, 3, true);
    }




    if (this.frameCounter == 0)
    {
      spawnSprite(1, -70, -80, 3, false);
    }
    if (this.frameCounter == 10)
    {
      spawnSprite(1, -20, -70, 2, false);
    }
    if (this.frameCounter == 20)
    {
      spawnSprite(1, 40, -80, 3, false);
    }
    if (this.frameCounter == 20)
    {
      spawnSprite(1, 10, -80, 3, false);
    }
    if (this.frameCounter == 30)
    {
      spawnSprite(1, 60, -70, 2, false);
    }
    if (this.frameCounter == 40)
    {
      spawnSprite(1, 120, -80, 3, false);
    }


    if (this.frameCounter % 250 == 0)
    {
      spawnSprite(1, -10, -61, 4, false);
    }
    if (this.frameCounter % 250 == 30)
    {
      spawnSprite(1, 40, -61, 4, false);
    }
    if (this.frameCounter % 250 == 70)
    {
      spawnSprite(1, 20, -61, 4, false);
    }
    if (this.frameCounter % 250 == 90)
    {
      spawnSprite(1, 70, -61, 4, false);
    }

    if (this.frameCounter % 250 == 160)
    {
      spawnSprite(1, 0, -61, 4, false);
    }
    if (this.frameCounter % 250 == 180)
    {
      spawnSprite(1, 90, -61, 4, false);
    }
    if (this.frameCounter % 250 == 210)
    {
      spawnSprite(1, 80, -61, 4, false);
    }


    if (this.frameCounter - 14 == 0)
    {
      spawnSprite(1, 85, -61, 3, false);
    }
    if (this.frameCounter - 14 == 50)
    {
      spawnSprite(1, 65, -61, 3, false);
    }
    if (this.frameCounter - 14 == 80)
    {
      spawnSprite(1, 15, -61, 3, false);
    }
    if (this.frameCounter - 14 == 140)
    {
      spawnSprite(1, 35, -61, 3, false);
    }
    if (this.frameCounter - 14 == 210)
    {
      spawnSprite(1, 25, -61, 3, false);
    }
    if (this.frameCounter - 14 == 250)
    {
      spawnSprite(1, -15, -61, 3, false);
    }
    if (this.frameCounter - 14 == 270)
    {
      spawnSprite(1, 45, -61, 3, false);
    }


    if (this.frameCounter == 65)
    {
      spawnTile(1, 10, -20);
    }
    if (this.frameCounter == 85)
    {
      spawnTile(1, 40, -20);
    }
    if (this.frameCounter == 105)
    {
      spawnTile(1, 70, -20);
    }
    if (this.frameCounter == 135)
    {
      spawnTile(2, 10, -25);
    }
    if (this.frameCounter == 150)
    {
      spawnTile(3, 60, -25);
    }
    if (this.frameCounter == 165)
    {
      spawnTile(2, 30, -25);
    }
    if (this.frameCounter == 180)
    {
      spawnTile(3, 80, -25);
    }
    if (this.frameCounter == 195)
    {
      spawnTile(2, 50, -25);
    }
    if (this.frameCounter == 210)
    {
      spawnTile(3, 100, -25);
    }


    if (this.frameCounter == 211)
    {
      spawnTile(0, 90, -20);
    }
    if (this.frameCounter == 231)
    {
      spawnTile(0, 60, -20);
    }
    if (this.frameCounter == 251)
    {
      spawnTile(0, 30, -20);
    }
    if (this.frameCounter == 266)
    {
      spawnTile(1, 10, -20);
    }
    if (this.frameCounter == 275)
    {
      spawnTile(1, 70, -20);
    }
    if (this.frameCounter == 276)
    {
      spawnTile(1, 40, -20);
    }

    if (this.frameCounter == 336)
    {
      spawnTile(1, 10, -20);
    }
    if (this.frameCounter == 356)
    {
      spawnTile(1, 40, -20);
    }
    if (this.frameCounter == 376)
    {
      spawnTile(1, 70, -20);
    }


    if (this.frameCounter == 380)
    {
      releaseImage(0);
      loadLevelImage(2, "e3-multi");
    }

    if (this.frameCounter == 401)
    {
      spawnTile(4, 75, -47);
    }



    if (this.frameCounter == 451)
    {
      spawnTile(0, 90, -20);
    }
    if (this.frameCounter == 471)
    {
      spawnTile(0, 60, -20);
    }
    if (this.frameCounter == 491)
    {
      spawnTile(0, 30, -20);
    }
    if (this.frameCounter == 506)
    {
      spawnTile(1, 10, -20);
    }
    if (this.frameCounter == 521)
    {
      spawnTile(1, 40, -20);
    }
    if (this.frameCounter == 536)
    {
      spawnTile(1, 70, -20);
    }


    if (this.frameCounter == 550)
    {
      releaseImage(2);
      loadLevelImage(0, "e1-rot");

    }

    if (this.frameCounter == 576)
    {
      spawnTile(2, 10, -25);
    }
    if (this.frameCounter == 591)
    {
      spawnTile(3, 60, -25);
    }
    if (this.frameCounter == 606)
    {
      spawnTile(2, 30, -25);
    }
    if (this.frameCounter == 621)
    {
      spawnTile(3, 80, -25);
    }
    if (this.frameCounter == 636)
    {
      spawnTile(2, 50, -25);
    }
    if (this.frameCounter == 651)
    {
      spawnTile(3, 100, -25);
    }



    if (this.frameCounter == 661)
    {
      spawnTile(0, 90, -20);
    }
    if (this.frameCounter == 676)
    {
      spawnTile(0, 60, -20);
    }
    if (this.frameCounter == 691)
    {
      spawnTile(0, 30, -20);
    }
    if (this.frameCounter == 706)
    {
      spawnTile(1, 10, -20);
    }
    if (this.frameCounter == 721)
    {
      spawnTile(1, 40, -20);
    }




    if (this.frameCounter == 721)
    {
      releaseImage(0);
      loadLevelImage(2, "e3-multi");
    }

    if (this.frameCounter == 726)
    {
      spawnTileWithAmount(5, 15, -47, 1);
    }



    if (this.frameCounter == 776)
    {
      spawnTile(1, 70, -20);
    }

    if (this.frameCounter == 826)
    {
      spawnTile(1, 10, -20);
    }
    if (this.frameCounter == 836)
    {
      spawnTile(1, 40, -20);
    }
    if (this.frameCounter == 846)
    {
      spawnTile(1, 70, -20);
    }


    if (this.frameCounter == 890)
    {
      releaseImage(1);
    }




    if (this.frameCounter == 895)
    {
      spawnTileWithAmount(5, 15, -47, 3);
    }

    if (this.frameCounter == 950)
    {
      loadLevelImage(0, "e1-rot");
    }



    if (this.frameCounter == 975)
    {
      spawnTile(2, 10, -25);
    }
    if (this.frameCounter == 990)
    {
      spawnTile(3, 60, -25);
    }
    if (this.frameCounter == 1005)
    {
      spawnTile(2, 30, -25);
    }
    if (this.frameCounter == 1020)
    {
      spawnTile(3, 80, -25);
    }
    if (this.frameCounter == 1035)
    {
      spawnTile(2, 50, -25);
    }
    if (this.frameCounter == 1050)
    {
      spawnTile(3, 100, -25);
    }


    if (this.frameCounter == 1026)
    {
      spawnTileWithAmount(5, 75, -47, 2);
    }





    if (this.frameCounter == 1135)
    {
      spawnTile(4, 68, -47);
    }



    if (this.frameCounter == 1280)
    {
      clearLevelImages();
    }
    if (this.frameCounter == 1300) {
      this.backgroundImages[1] = null;
      System.gc();
      loadEnemyImages();
    }

    if (this.frameCounter == 1315)
    {
      spawnTile(6, 17, -50);
      spawnTile(7, 38, -98);
      spawnTile(9, 33, -47);
      spawnTile(10, 60, -47);
    }
  }

private void scriptScene1() {
    if (this.frameCounter == 0)
    { 
      spawnSprite(0, 0, -30, 1, true);
      spawnSprite(0, 40, -30, 1, true);
      spawnSprite(0, 80, -30, 1, true);

      spawnSprite(0, 0, 0, 1, true);
      spawnSprite(0, 40, 0, 1, true);
      spawnSprite(0, 80, 0, 1, true);

      spawnSprite(0, 0, 30, 1, true);
      spawnSprite(0, 40, 30, 1, true);
      spawnSprite(0, 80, 30, 1, true);

      spawnSprite(0, 0, 60, 1, true);
      spawnSprite(0, 40, 60, 1, true);
      spawnSprite(0, 80, 60, 1, true);

      spawnSprite(0, 0, 90, 1, true);
      spawnSprite(0, 40, 90, 1, true);
      spawnSprite(0, 80, 90, 1, true);

      spawnSprite(0, 0, 120, 1, true);
      spawnSprite(0, 40, 120, 1, true);
      spawnSprite(0, 80, 120, 1, true);


      spawnSprite(2, 25, -11, 1, false);
      spawnSprite(2, 55, -11, 1, false);
      spawnSprite(2, 87, -34, 1, false);

      spawnSprite(3, 34, -15, 1, false);
      spawnSprite(3, 102, -15, 1, false);
      spawnSprite(3, 0, -25, 1, false);

      spawnSprite(2, 45, 29, 1, false);

      spawnSprite(3, 17, -20, 1, false);
      spawnSprite(3, 85, -15, 1, false);
    }
    if (this.frameCounter == 70) {
      spawnSprite(2, -4, -169, 1, false);
      spawnSprite(2, 0, -135, 1, false);
      spawnSprite(2, -15, -101, 1, false);
      spawnSprite(2, -25, -61, 1, false);
      spawnSprite(2, 75, -131, 1, false);
      spawnSprite(2, 85, -91, 1, false);
    }
    if (this.frameCounter == 145) {
      spawnSprite(3, 103, -92, 1, false);
    }
    if (this.frameCounter == 149) {
      spawnSprite(3, -2, -92, 1, false);
    }

    if (this.frameCounter == 172) {
      spawnSprite(2, 95, -99, 1, false);
      spawnSprite(2, 81, -63, 1, false);
    }

    if (this.frameCounter == 296) {
      spawnSprite(2, -32, -243, 1, false);
      spawnSprite(2, -22, -211, 1, false);
      spawnSprite(2, -16, -181, 1, false);
      spawnSprite(3, 34, -135, 1, false);
      spawnSprite(3, 17, -140, 1, false);
      spawnSprite(3, 0, -143, 1, false);
      spawnSprite(2, -8, -63, 1, false);
    }

    if (this.frameCounter == 336) {
      spawnSprite(2, 34, -58, 1, false);
    }
    if (this.frameCounter == 376) {
      spawnSprite(2, 27, -58, 1, false);
    }

    if (this.frameCounter == 466) {
      spawnSprite(2, 63, -143, 1, false);
      spawnSprite(2, 58, -105, 1, false);

      spawnSprite(2, 88, -241, 1, false);
      spawnSprite(2, 78, -218, 1, false);
      spawnSprite(2, 88, -183, 1, false);


      spawnSprite(3, 103, -143, 1, false);
      spawnSprite(3, 86, -141, 1, false);
      spawnSprite(2, 94, -61, 1, false);
    }

    if (this.frameCounter == 586) {
      spawnSprite(2, -2, -99, 1, false);
      spawnSprite(2, -22, -61, 1, false);
    }

    if (frameCounter == 731) {
      spawnSprite(2, -2, -124, 1, false);

      spawnSprite(3, 0, -95, 1, false);
      spawnSprite(3, 17, -97, 1, false);
      spawnSprite(3, 34, -99, 1, false);
      spawnSprite(3, 51, -99, 1, false);

      spawnSprite(2, 45, -64, 1, false);
    }

    if (frameCounter == 761) {
      spawnSprite(2, 41, -72, 1, false);
    }

    if (frameCounter == 827) {
      spawnSprite(2, -16, -48, 1, false);
    }

    if (frameCounter == 870) {
      spawnSprite(2, 32, -145, 1, false);
      spawnSprite(2, 23, -105, 1, false);

      spawnSprite(3, 86, -137, 1, false);
      spawnSprite(3, 103, -133, 1, false);
      spawnSprite(3, 69, -139, 1, false);
      spawnSprite(3, 52, -141, 1, false);

      spawnSprite(2, 78, -81, 1, false);
      spawnSprite(2, 95, -59, 1, false);
    }



    if (this.frameCounter == 1076) {
      spawnSprite(3, 0, -223, 1, false);
      spawnSprite(3, 17, -223, 1, false);
      spawnSprite(3, 34, -223, 1, false);
      spawnSprite(3, 51, -223, 1, false);
      spawnSprite(3, 68, -223, 1, false);
      spawnSprite(3, 85, -223, 1, false);
      spawnSprite(3, 102, -223, 1, false);

      spawnSprite(3, 0, -156, 1, false);
      spawnSprite(3, 17, -156, 1, false);
      spawnSprite(3, 34, -156, 1, false);
      spawnSprite(3, 51, -156, 1, false);
      spawnSprite(3, 68, -156, 1, false);
      spawnSprite(3, 85, -156, 1, false);
      spawnSprite(3, 102, -156, 1, false);


      spawnSprite(2, -4, -99, 1, false);
      spawnSprite(2, 36, -89, 1, false);
      spawnSprite(2, 76, -93, 1, false);
      spawnSprite(2, 86, -59, 1, false);
      spawnSprite(2, -24, -69, 1, false);
    }



    if ((this.frameCounter == 34) || (this.frameCounter == 250) || (this.frameCounter == 774))
    {
      spawnTile(20, -27, -27);
    }



    if (this.frameCounter == 64)
    {
      spawnTile(19, 116, -26);
    }

    if (this.frameCounter == 690)
    {
      spawnTile(20, -27, -30);
    }


    if (this.frameCounter == 797)
    {
      spawnTile(20, -27, -28);
    }

    if ((this.frameCounter == 837) || (this.frameCounter == 953) || (this.frameCounter == 975))
    {
      spawnTile(19, 116, -26);
    }

    if (this.frameCounter == 1015)
    {
      spawnTile(19, 126, -23);
      spawnTile(20, -37, -46);
    }






    if (this.frameCounter == 296)
    {
      spawnTile(21, 58, -30);
    }

    if (this.frameCounter == 494)
    {
      spawnTile(22, 46, -28);
    }

    if (this.frameCounter == 704)
    {
      spawnTile(21, 63, -30);
    }

    if (this.frameCounter == 877)
    {
      spawnTileWithAmount(22, 34, -28, 3);
    }







    if (this.frameCounter == 70)
    {
      spawnTile(24, -20, 35);
    }
    if (this.frameCounter == 80)
    {
      spawnTile(24, -20, 5);
    }
    if (this.frameCounter == 100)
    {
      spawnTile(25, 121, 35);
    }
    if (this.frameCounter == 110)
    {
      spawnTile(25, 121, 5);
    }

    if (this.frameCounter == 130)
    {
      spawnTile(26, 5, -20);
    }
    if (this.frameCounter == 142)
    {
      spawnTile(26, 30, -20);
    }
    if (this.frameCounter == 154)
    {
      spawnTile(26, 55, -20);
    }
    if (this.frameCounter == 184)
    {
      spawnTile(27, 100, -20);
    }
    if (this.frameCounter == 196)
    {
      spawnTile(27, 75, -20);
    }
    if (this.frameCounter == 208)
    {
      spawnTile(27, 50, -20);
    }






    if (this.frameCounter == 290)
    {
      spawnTile(24, -20, 35);
    }
    if (this.frameCounter == 300)
    {
      spawnTile(24, -20, 5);
    }
    if (this.frameCounter == 320)
    {
      spawnTile(25, 121, 35);
    }
    if (this.frameCounter == 330)
    {
      spawnTile(25, 121, 5);
    }

    if (this.frameCounter == 390)
    {
      spawnTile(26, 5, -20);
    }
    if (this.frameCounter == 402)
    {
      spawnTile(26, 30, -20);
    }

    if (this.frameCounter == 414)
    {
      spawnTile(26, 55, -20);
    }
    if (this.frameCounter == 444)
    {
      spawnTile(27, 100, -20);
    }
    if (this.frameCounter == 456)
    {
      spawnTile(27, 75, -20);
    }
    if (this.frameCounter == 468)
    {
      spawnTile(27, 50, -20);
    }





    if (this.frameCounter == 590)
    {
      spawnTile(26, 5, -20);
    }
    if (this.frameCounter == 602)
    {
      spawnTile(26, 30, -20);
    }

    if (this.frameCounter == 614)
    {
      spawnTile(26, 55, -20);
    }
    if (this.frameCounter == 644)
    {
      spawnTile(27, 100, -20);
    }
    if (this.frameCounter == 656)
    {
      spawnTile(27, 75, -20);
    }
    if (this.frameCounter == 668)
    {
      spawnTile(27, 50, -20);
    }








    if (this.frameCounter == 730)
    {
      spawnTile(24, -20, 35);
    }
    if (this.frameCounter == 740)
    {
      spawnTile(24, -20, 5);
    }
    if (this.frameCounter == 760)
    {
      spawnTile(25, 121, 35);
    }
    if (this.frameCounter == 770)
    {
      spawnTile(25, 121, 5);
    }

    if (this.frameCounter == 820)
    {
      spawnTile(26, 5, -20);
    }
    if (this.frameCounter == 832)
    {
      spawnTile(26, 30, -20);
    }
    if (this.frameCounter == 844)
    {
      spawnTile(26, 55, -20);
    }
    if (this.frameCounter == 874)
    {
      spawnTile(27, 100, -20);
    }
    if (this.frameCounter == 886)
    {
      spawnTile(27, 75, -20);
    }
    if (this.frameCounter == 898)
    {
      spawnTile(27, 50, -20);
    }

    if (this.frameCounter == 620)
    {
      spawnTileWithAmount(4, 52, -47, 1);
    }
    if (this.frameCounter == 981)
    {
      spawnTileWithAmount(15, 32, -47, 2);
    }


    if (this.frameCounter == 1260)
    {
      clearLevelImages();
    }
    if (this.frameCounter == 1302) {
      loadEnemyImages();
    }
    if (this.frameCounter == 1320)
    {
      spawnTile(37, 23, -68);
      spawnTile(39, 42, -78);
      spawnTile(40, 7, -72);
      spawnTile(41, 86, -72);
    }


}
private void scriptScene2() {
    if (this.frameCounter == 0) {
      spawnSprite(0, 0, -30, 1, true);

      spawnSprite(0, 0, 0, 1, true);

      spawnSprite(0, 0, 30, 1, true);

      spawnSprite(0, 0, 60, 1, true);

      spawnSprite(0, 0, 90, 1, true);

      spawnSprite(0, 0, 120, 1, true);
    }

    if (this.frameCounter == 80) {
      spawnSprite(2, 0, -34, 1, false);
    }

    if (this.frameCounter == 110) {
      spawnSprite(1, 0, -34, 1, false);
      spawnSprite(1, 30, -34, 1, false);
      spawnSprite(1, 60, -34, 1, false);
      spawnSprite(1, 90, -34, 1, false);

      spawnSprite(1, 0, -64, 1, false);
      spawnSprite(1, 30, -64, 1, false);
      spawnSprite(1, 60, -64, 1, false);
      spawnSprite(1, 90, -64, 1, false);

      spawnSprite(1, 0, -94, 1, false);
      spawnSprite(1, 30, -94, 1, false);
      spawnSprite(1, 60, -94, 1, false);
      spawnSprite(1, 90, -94, 1, false);

      spawnSprite(1, 0, -124, 1, false);
      spawnSprite(1, 30, -124, 1, false);
      spawnSprite(1, 60, -124, 1, false);
      spawnSprite(1, 90, -124, 1, false);
    }

    if (this.frameCounter == 228) {
      spawnSprite(3, 0, -17, 1, false);
    }

    if (this.frameCounter == 404) {
      spawnSprite(2, 0, -42, 1, false);
    }

    if (this.frameCounter == 434) {
      spawnSprite(1, 0, -42, 1, false);
      spawnSprite(1, 30, -42, 1, false);
      spawnSprite(1, 60, -42, 1, false);
      spawnSprite(1, 90, -42, 1, false);

      spawnSprite(1, 0, -72, 1, false);
      spawnSprite(1, 30, -72, 1, false);
      spawnSprite(1, 60, -72, 1, false);
      spawnSprite(1, 90, -72, 1, false);

      spawnSprite(1, 0, -102, 1, false);
      spawnSprite(1, 30, -102, 1, false);
      spawnSprite(1, 60, -102, 1, false);
      spawnSprite(1, 90, -102, 1, false);
    }

    if (this.frameCounter == 528) {
      spawnSprite(3, 0, -17, 1, false);
    }

    if (this.frameCounter == 624) {
      spawnSprite(1, 0, -59, 1, false);
      spawnSprite(1, 30, -59, 1, false);
      spawnSprite(1, 60, -59, 1, false);
      spawnSprite(1, 90, -59, 1, false);

      spawnSprite(1, 0, -89, 1, false);
      spawnSprite(1, 30, -89, 1, false);
      spawnSprite(1, 60, -89, 1, false);
      spawnSprite(1, 90, -89, 1, false);

      spawnSprite(1, 0, -119, 1, false);
      spawnSprite(1, 30, -119, 1, false);
      spawnSprite(1, 60, -119, 1, false);
      spawnSprite(1, 90, -119, 1, false);

      spawnSprite(2, 0, -29, 1, false);

      spawnSprite(3, 0, -131, 1, false);
    }

    if (this.frameCounter == 906) {
      spawnSprite(2, 0, -53, 1, false);
    }

    if (this.frameCounter == 936) {
      spawnSprite(1, 0, -53, 1, false);
      spawnSprite(1, 30, -53, 1, false);
      spawnSprite(1, 60, -53, 1, false);
      spawnSprite(1, 90, -53, 1, false);

      spawnSprite(1, 0, -83, 1, false);
      spawnSprite(1, 30, -83, 1, false);
      spawnSprite(1, 60, -83, 1, false);
      spawnSprite(1, 90, -83, 1, false);

      spawnSprite(1, 0, -113, 1, false);
      spawnSprite(1, 30, -113, 1, false);
      spawnSprite(1, 60, -113, 1, false);
      spawnSprite(1, 90, -113, 1, false);
    }

    if (this.frameCounter == 1038) {
      spawnSprite(3, 0, -17, 1, false);
    }

    if ((this.frameCounter == 24) || (this.frameCounter == 70) ||
      (this.frameCounter == 450) || (this.frameCounter == 490)) {
      spawnTile(13, -12, -35);
    }
    if ((this.frameCounter == 39) || (this.frameCounter == 85) ||
      (this.frameCounter == 465) || (this.frameCounter == 505)) {
      spawnTile(13, -12, -10);
    }
    if ((this.frameCounter == 54) || (this.frameCounter == 100) ||
      (this.frameCounter == 480) || (this.frameCounter == 520))
      spawnTile(13, -12, 15);
    if ((this.frameCounter == 69) || (this.frameCounter == 115) ||
      (this.frameCounter == 495)) {
      spawnTile(14, 120, -35);
    }
    if ((this.frameCounter == 84) || (this.frameCounter == 130) ||
      (this.frameCounter == 510)) {
      spawnTile(14, 120, -10);
    }
    if ((this.frameCounter == 99) || (this.frameCounter == 145) ||
      (this.frameCounter == 525))
      spawnTile(14, 120, 15);
    if (this.frameCounter == 220) {
      releaseImage(0);
      loadLevelImage(1, "e1-scr");
    }

    if (this.frameCounter == 420) {
      releaseImage(1);
      loadLevelImage(0, "e1-rot");
    }

    if (this.frameCounter == 250) {
      spawnTile(1, 10, -20);
    }
    if (this.frameCounter == 260) {
      spawnTile(1, 40, -20);
    }
    if (this.frameCounter == 270) {
      spawnTile(1, 70, -20);
    }

    if (this.frameCounter == 290) {
      spawnTile(0, 90, -20);
    }
    if (this.frameCounter == 300) {
      spawnTile(0, 60, -20);
    }
    if (this.frameCounter == 310) {
      spawnTile(0, 30, -20);
    }
    if (this.frameCounter == 330) {
      spawnTile(1, 10, -20);
    }
    if (this.frameCounter == 340) {
      spawnTile(1, 40, -20);
    }
    if (this.frameCounter == 350) {
      spawnTile(1, 70, -20);
    }
    if (this.frameCounter == 150) {
      spawnTile(15, -20, -46);
      spawnTile(16, 110, -46);
    }
    if (this.frameCounter == 450) {
      releaseImage(3);
      
    }

    if (this.frameCounter == 480) {
      loadLevelImage(2, "e3-multi");
    }
    if (this.frameCounter == 500) {
      spawnTileWithAmount(16, 110, -46, 1);
    }
    if (this.frameCounter == 634) {
      spawnTile(15, -20, -46);
    }
    if (this.frameCounter == 700) {
      spawnTile(16, 110, -46);
    }
    if (this.frameCounter == 764) {
      spawnTileWithAmount(15, -20, -46, 3);
    }
    if (this.frameCounter == 925) {
      spawnTile(15, 30, -46);
    }
    if (this.frameCounter == 975) {
      spawnTileWithAmount(16, 90, -47, 2);
    }
    if (this.frameCounter == 300) {
      releaseImage(2);
    }
    if (this.frameCounter == 360) {
      loadLevelImage(3, "e4-sub");
    }
    if (this.frameCounter == 390) {
      spawnTile(18, 30, 120);
      spawnTile(18, 80, 120);
    }
    if (this.frameCounter == 590) {
      releaseImage(0);
      loadLevelImage(3, "e4-sub");
    }
    if (this.frameCounter == 600) {
      spawnTile(17, 30, -33);
    }
    if (this.frameCounter == 611) {
      spawnTile(17, 60, -33);
    }
    if (this.frameCounter == 900) {
      spawnTile(18, 0, 130);
      spawnTile(18, 20, 120);
      spawnTile(18, 70, 120);
      spawnTile(18, 90, 130);
    }
    if (this.frameCounter == 1127) {
      spawnTile(17, 20, -20);
    }
    if (this.frameCounter == 1146) {
      spawnTile(17, 70, -17);
    }
    if (this.frameCounter == 1201) {
      spawnTile(17, 7, -20);
    }
    if (this.frameCounter == 1207) {
      spawnTile(18, 0, 130);
      spawnTile(18, 20, 120);
      spawnTile(18, 70, 120);
      spawnTile(18, 90, 130);
    }
    if (this.frameCounter == 1216) {
      spawnTile(17, 47, -10);
    }
    if (this.frameCounter == 1232) {
      spawnTile(17, 88, -16);
    }
    if (this.frameCounter == 1261) {
      spawnTile(17, 26, -27);
    }
    if (this.frameCounter == 1277) {
      spawnTile(17, 66, -27);
    }
    if (this.frameCounter == 1312) {
      spawnTile(17, 93, -27);
    }
    if (this.frameCounter == 1329) {
      spawnTile(17, 38, -37);
    }
    if (this.frameCounter == 1500){
      clearLevelImages();
    }
    if (this.frameCounter == 1542) {
      loadEnemyImages();
    }
    if (this.frameCounter == 1560) {
      spawnTile(6, 17, -50);
      spawnTile(29, 38, -98);
      spawnTile(31, 33, -47);
      spawnTile(32, 60, -47);
    }
}
private void advanceFrame() {
  	 if (this.frameCounter > 0) {
          if (this.autoPlay) {
            this.actionPending = true;
          }
          updateSprites();
          updateEnemies();
          updateBullets();
          updateMarkers();
          updatePlayerMovement();
          updateShake();

          if ((this.actionPending) && (this.flashTimer < 20)) {
            spawnObjects();
            if (!this.autoPlay) {
              if (((this.player.pilot == 0) && (this.fireLocked == 3)) || ((this.player.pilot == 1) && (this.fireLocked == 9)))
              {
                this.actionPending = false;
                this.fireLocked = 0;
              } else {
                this.fireLocked = (byte)(this.fireLocked + 1);
                this.ammo += 1;
              }
            } else {
              this.ammo += 1;
            }

          }

          checkPlayerHits();
          checkBulletHits();

          if (this.flashTimer >= 1) {
            this.flashTimer += 1;
          }
          if (this.flashTimer == 10)
          {
            clearLevelImages();
            try
            {
              this.buttonImages[0] = loadSprite("font1");
              this.buttonImages[2] = loadSprite("fontex");
            }
            catch (Exception localExec)
            {
            }
          }
          if (this.flashTimer == 37) {
            // level-end bonus, added to the score
            int x = 0;
            if (this.difficulty == 1) x = 100;
            if (this.difficulty == 2) x = 100;
            if (this.difficulty == 3) x = 100;

            this.bonus = (this.player.health * 10 + this.player.smartBombs * 200 + this.elapsedTime * 1000 / x);
            this.score += this.bonus;
			this.gameState = 6;
          }
        }
        this.frameCounter += 1;
  }

   private void drawTargetResult(int bombIndex, int frameDelay) {
      if (this.frameCounter == (this.bombs[bombIndex]).startFrame + frameDelay) switch (this.getRelativeDirectionSimple(this.player.x, this.player.y, this.player.width, this.player.height,(this.bombs[bombIndex]).x, (this.bombs[bombIndex]).y,this.durations[(this.bombs[bombIndex]).kind],this.heights[(this.bombs[bombIndex]).kind])) {
         case 1: {
            this.spawnParticle(16, (this.bombs[bombIndex]).x + 6, (this.bombs[bombIndex]).y+2, 10, false);
         } break;
         case 2: {
            this.spawnParticle(17, (this.bombs[bombIndex]).x + 6, (this.bombs[bombIndex]).y+2, 10, false);
         } break;
         case 3: {
            this.spawnParticle(18, (this.bombs[bombIndex]).x + 6, (this.bombs[bombIndex]).y+2, 10, false);
         } break;
         case 4: {
            this.spawnParticle(19, (this.bombs[bombIndex]).x + 6, (this.bombs[bombIndex]).y+2, 10, false);
         } break;
         case 5: {
            this.spawnParticle(20, (this.bombs[bombIndex]).x + 6, (this.bombs[bombIndex]).y+2, 10, false);
         } break;
         case 6: {
            this.spawnParticle(21, (this.bombs[bombIndex]).x + 6, (this.bombs[bombIndex]).y+2, 10, false);
         } break;
         case 7: {
            this.spawnParticle(22, (this.bombs[bombIndex]).x + 6, (this.bombs[bombIndex]).y+2, 10, false);
         } break;
         case 8: {
            this.spawnParticle(23, (this.bombs[bombIndex]).x + 6, (this.bombs[bombIndex]).y+2, 10, false);
         } break;
         case 9: {
            this.spawnParticle(24, (this.bombs[bombIndex]).x + 6, (this.bombs[bombIndex]).y+2, 10, false);
         } break;
         case 10: {
            this.spawnParticle(24, (this.bombs[bombIndex]).x + 6, (this.bombs[bombIndex]).y+2, 10, false);
         } break;
         case 11: {
            this.spawnParticle(16, (this.bombs[bombIndex]).x + 6, (this.bombs[bombIndex]).y+2, 10, false);
         } break;
         default:
            break;
      }
   }

   private void drawBankFrame(int offsetX, int offsetY, int bombIndex, int startFrame) {
      if (this.frameCounter == (this.bombs[bombIndex]).startFrame + startFrame) {
         this.spawnParticle(44, (this.bombs[bombIndex]).x + offsetX, (this.bombs[bombIndex]).y + offsetY, 8, false);
      } else if (this.frameCounter == (this.bombs[bombIndex]).startFrame + startFrame + 2) {
         this.spawnParticle(45, (this.bombs[bombIndex]).x + offsetX, (this.bombs[bombIndex]).y + offsetY, 8, false);
      } else if (this.frameCounter == (this.bombs[bombIndex]).startFrame + startFrame + 4) {
         this.spawnParticle(30, (this.bombs[bombIndex]).x + offsetX, (this.bombs[bombIndex]).y + offsetY, 8, false);
      } else if (this.frameCounter == (this.bombs[bombIndex]).startFrame + startFrame + 6) {
         this.spawnParticle(31, (this.bombs[bombIndex]).x + offsetX, (this.bombs[bombIndex]).y + offsetY, 8, false);
      } else if (this.frameCounter == (this.bombs[bombIndex]).startFrame + startFrame + 8) {
         this.spawnParticle(32, (this.bombs[bombIndex]).x + offsetX, (this.bombs[bombIndex]).y + offsetY, 8, false);
      } else if (this.frameCounter == (this.bombs[bombIndex]).startFrame + startFrame + 10) {
         this.spawnParticle(33, (this.bombs[bombIndex]).x + offsetX, (this.bombs[bombIndex]).y + offsetY, 8, false);
      } else if (this.frameCounter == (this.bombs[bombIndex]).startFrame + startFrame + 12) {
         this.spawnParticle(34, (this.bombs[bombIndex]).x + offsetX, (this.bombs[bombIndex]).y + offsetY, 8, false);
      } else if (this.frameCounter == (this.bombs[bombIndex]).startFrame + startFrame + 14) {
         this.spawnParticle(35, (this.bombs[bombIndex]).x + offsetX, (this.bombs[bombIndex]).y + offsetY, 8, false);
      } else if (this.frameCounter == (this.bombs[bombIndex]).startFrame + startFrame + 16) {
         this.spawnParticle(36, (this.bombs[bombIndex]).x + offsetX, (this.bombs[bombIndex]).y + offsetY, 8, false);
      } else if (this.frameCounter == (this.bombs[bombIndex]).startFrame + startFrame + 18) {
         this.spawnParticle(37, (this.bombs[bombIndex]).x + offsetX, (this.bombs[bombIndex]).y + offsetY, 8, false);
      } else if (this.frameCounter == (this.bombs[bombIndex]).startFrame + startFrame + 20) {
         this.spawnParticle(38, (this.bombs[bombIndex]).x + offsetX, (this.bombs[bombIndex]).y + offsetY, 8, false);
      } else if (this.frameCounter == (this.bombs[bombIndex]).startFrame + startFrame + 22) {
         this.spawnParticle(39, (this.bombs[bombIndex]).x + offsetX, (this.bombs[bombIndex]).y + offsetY, 8, false);
      }
   }

   private void drawBankFrameMirror(int offsetX, int offsetY, int bombIndex, int startFrame) {
      if (this.frameCounter == (this.bombs[bombIndex]).startFrame + startFrame) {
         this.spawnParticle(39, (this.bombs[bombIndex]).x + offsetX, (this.bombs[bombIndex]).y + offsetY, 8, false);
      } else if (this.frameCounter == (this.bombs[bombIndex]).startFrame + startFrame + 2) {
         this.spawnParticle(38, (this.bombs[bombIndex]).x + offsetX, (this.bombs[bombIndex]).y + offsetY, 8, false);
      } else if (this.frameCounter == (this.bombs[bombIndex]).startFrame + startFrame + 4) {
         this.spawnParticle(37, (this.bombs[bombIndex]).x + offsetX, (this.bombs[bombIndex]).y + offsetY, 8, false);
      } else if (this.frameCounter == (this.bombs[bombIndex]).startFrame + startFrame + 6) {
         this.spawnParticle(36, (this.bombs[bombIndex]).x + offsetX, (this.bombs[bombIndex]).y + offsetY, 8, false);
      } else if (this.frameCounter == (this.bombs[bombIndex]).startFrame + startFrame + 8) {
         this.spawnParticle(35, (this.bombs[bombIndex]).x + offsetX, (this.bombs[bombIndex]).y + offsetY, 8, false);
      } else if (this.frameCounter == (this.bombs[bombIndex]).startFrame + startFrame + 10) {
         this.spawnParticle(34, (this.bombs[bombIndex]).x + offsetX, (this.bombs[bombIndex]).y + offsetY, 8, false);
      } else if (this.frameCounter == (this.bombs[bombIndex]).startFrame + startFrame + 12) {
         this.spawnParticle(33, (this.bombs[bombIndex]).x + offsetX, (this.bombs[bombIndex]).y + offsetY, 8, false);
      } else if (this.frameCounter == (this.bombs[bombIndex]).startFrame + startFrame + 14) {
         this.spawnParticle(32, (this.bombs[bombIndex]).x + offsetX, (this.bombs[bombIndex]).y + offsetY, 8, false);
      } else if (this.frameCounter == (this.bombs[bombIndex]).startFrame + startFrame + 16) {
         this.spawnParticle(31, (this.bombs[bombIndex]).x + offsetX, (this.bombs[bombIndex]).y + offsetY, 8, false);
      } else if (this.frameCounter == (this.bombs[bombIndex]).startFrame + startFrame + 18) {
         this.spawnParticle(30, (this.bombs[bombIndex]).x + offsetX, (this.bombs[bombIndex]).y + offsetY, 8, false);
      } else if (this.frameCounter == (this.bombs[bombIndex]).startFrame + startFrame + 20) {
         this.spawnParticle(45, (this.bombs[bombIndex]).x + offsetX, (this.bombs[bombIndex]).y + offsetY, 8, false);
      } else if (this.frameCounter == (this.bombs[bombIndex]).startFrame + startFrame + 22) {
         this.spawnParticle(44, (this.bombs[bombIndex]).x + offsetX, (this.bombs[bombIndex]).y + offsetY, 8, false);
      }
   }

   // Returns a direction code (1..11) telling where object B lies relative to object A.
   private int getRelativeDirectionSimple(int objectAX, int objectAY, int objectAWidth, int objectAHeight, int objectBX, int objectBY, int objectBWidth, int objectBHeight) {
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
            direction = 11;
         }
      } else if (objectBX > objectAX + objectAWidth) {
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
         direction = 5;
      } else if (objectBY > objectAY + objectAHeight) {
         direction = 13;
      }
      return direction;
   }

   private void spawnObjects() {
      if (this.player.pilot == 0 && this.frameCounter >= 3) {
         if (this.ammo % 3 == 0) {
            this.spawnParticle(0, this.player.x+1,  this.player.y-5, 1, true);
            this.spawnParticle(0, this.player.x+15,  this.player.y-5, 1, true);
         }
         if (this.player.weaponLevel == 1 && this.ammo % 14 == 0) {
            this.spawnParticle(1, this.player.x-4,  this.player.y-5, 2, true);
            this.spawnParticle(3, this.player.x+18,  this.player.y-5, 2, true);
         }
         if (this.player.weaponLevel == 2 && this.ammo % 15 == 0) {
            this.spawnParticle(6, this.player.x-4,  this.player.y-5, 2, true);
            this.spawnParticle(1, this.player.x+1,  this.player.y-5, 2, true);
            this.spawnParticle(3, this.player.x+15,  this.player.y-5, 2, true);
            this.spawnParticle(7, this.player.x+18,  this.player.y-5, 2, true);
         }
         if (this.player.weaponLevel == 3 && this.ammo % 17 == 0) {
            this.spawnParticle(6, this.player.x-6,  this.player.y-5, 2, true);
            this.spawnParticle(1, this.player.x+1,  this.player.y-5, 2, true);
            this.spawnParticle(4, this.player.x+1,  this.player.y-7, 2, true);
            this.spawnParticle(5, this.player.x+15,  this.player.y-7, 2, true);
            this.spawnParticle(3, this.player.x+15,  this.player.y-5, 2, true);
            this.spawnParticle(7, this.player.x+20,  this.player.y-5, 2, true);
         }
      } else if (this.player.pilot == 1 && this.frameCounter >= 9) {
         if (this.ammo % 9 == 0) {
            this.spawnParticle(10, this.player.x+7,  this.player.y-20, 2, true);
         }
         if (this.player.weaponLevel == 1) {
            if ((this.ammo+3) % 7 == 0) {
               this.spawnParticle(0, this.player.x-1,  this.player.y-5, 1, true);
            }
            if (this.ammo % 7 == 0) {
               this.spawnParticle(0, this.player.x+17,  this.player.y-5, 1, true);
            }
         }
         if (this.player.weaponLevel == 2 && this.ammo % 5 == 0) {
            this.spawnParticle(0, this.player.x-1,  this.player.y-5, 1, true);
            this.spawnParticle(0, this.player.x+17,  this.player.y-5, 1, true);
         }
         if (this.player.weaponLevel == 3 && this.ammo % 7 == 0) {
            this.spawnParticle(0, this.player.x-5,  this.player.y-3, 1, true);
            this.spawnParticle(0, this.player.x-1,  this.player.y-7, 1, true);
            this.spawnParticle(0, this.player.x+17,  this.player.y-7, 1, true);
            this.spawnParticle(0, this.player.x+21,  this.player.y-3, 1, true);
         }
      }
   }

   private void drawHud(Graphics graphics) {
      if (this.player.pilot == 1) {
         this.drawFrame(this.hudIcon, 1, 1, 13, 15, 0, 0, graphics);
      } else if (this.player.pilot == 0) {
         this.drawFrame(this.hudIcon, 1, 1, 14, 15, 13, 0, graphics);
      }
      if (this.player.smartBombs == 0) {
         graphics.drawImage(this.explosionImage, 2+this.xOffset, 3, 20);
      }
      this.drawSmallText("x" + String.valueOf(this.player.smartBombs), 1, 16, 20, graphics);
      graphics.drawImage(this.bulletImage, 1+this.xOffset, 25, 20);
      if (this.player.health <= 30 && (this.frameCounter % 4 == 0 || this.frameCounter % 4 == 1)) {
         graphics.setColor(14680064);
      } else {
         graphics.setColor(0);
      }
      graphics.fillRect(3+this.xOffset, 27, 3, (100 - this.player.health) / 2);
      if (this.flashMode == 2 || this.flashMode == 4) {
         graphics.setColor(0xffffff);
         graphics.fillRect(3+this.xOffset, 27, 3, 50);
      }
   }

   private void drawCopyrightScreen(Graphics graphics) {
      graphics.setColor(0);
      graphics.fillRect(0, 0, 128, 128);
      graphics.drawImage(this.publisherLogoImage,128+this.xOffset >> 1, 64, 3);
      graphics.setColor(0xffffff);
      graphics.setFont(Font.getFont(0, 0, 8));
      graphics.drawString("(C) 2004 Acme Mobile", 128+this.xOffset >> 1, 16, 17);
      graphics.drawString("acmemobile.example/topgun2", 128+this.xOffset >> 1, 112, 33);
   }

   private void drawTransition(Graphics graphics) {
      if (this.creditPage == 1) {
         final int imageWidth = 24;
         final int imageHeight = 10;
         final int margin = 5;
         final int imageStartY = 22;
         final int screenWidth = 128;
         final int screenHeight = 128;
         final int centerX = screenWidth >> 1;
         final int centerY = screenHeight >> 1;
         final int verticalOffset = 29 - imageStartY;
         final int imageTopY = centerY - (imageStartY >> 1);
         final int x5 = centerX - 60 + 120 - imageHeight;
         final int rightEdge = screenWidth;
         System.out.println("In Acme Mobile loop");
         graphics.setColor(0);
         graphics.fillRect(0, 0, screenWidth, screenHeight);
         graphics.setClip(0+this.xOffset, imageTopY, screenWidth, imageStartY);
         graphics.setClip(0, imageTopY, screenWidth, imageStartY + verticalOffset);
         graphics.drawImage(this.publisherLogoImage, centerX, imageTopY, 17);
         System.out.println("last case");
         graphics.setClip(0, 0, 128, 128);
         final int clipRight = rightEdge - margin;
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
         this.drawClipped(this.hudImage, 91, 90, 19, 20, 2, graphics);
         this.drawFrame(this.hudIcon, 35, 90, 14, 15, 13, 0, graphics);
         graphics.drawImage(this.digitImages[5], 95+this.xOffset, 58, 20);
         graphics.drawImage(this.digitImages[5], 95+this.xOffset, 77, 20);
         graphics.drawImage(this.digitImages[5], 104+this.xOffset, 58, 20);
         graphics.drawImage(this.digitImages[5], 104+this.xOffset, 77, 20);
      } else if (this.selectedIndex == 1) {
         graphics.setColor(0, 27, 163);
         graphics.fillRect(5+this.xOffset, 34, 110, 17);
         this.drawLabel("iceman", 64, 36, 17, graphics);
         graphics.setColor(0xffc000);
         graphics.fillRect(65+this.xOffset, 60, 10, 5);
         graphics.fillRect(65+this.xOffset, 70, 20, 5);
         graphics.fillRect(65+this.xOffset, 80, 15, 5);
         this.drawFrame(this.digitImages[7], 99, 55, 5, 48, 0, 0, graphics);
         this.drawClipped(this.hudAltImage, 91, 90, 19, 20, 2, graphics);
         this.drawFrame(this.hudIcon, 35, 90, 13, 15, 0, 0, graphics);
      }
      this.drawBlankIcon(107, 38, graphics);
      this.drawIcon(8, 38, graphics);
   }

   private void drawMenuCursor(Graphics graphics) {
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

   private void drawOptionsMenu(Graphics graphics) {
      String[] options = new String[]{texts[13],texts[14],texts[15],texts[16],texts[17],texts[18]};
      this.drawWindow(0, 0, 120, 128, graphics);
      graphics.drawImage(this.menuBackground, 0+this.xOffset, 25, 20);
      this.drawWindow(10, 8, 100, 112, graphics);
      for (int index = 0; index <= 5; index++) {
         this.drawLabel(options[index], 34, 18 + (index * 16), 20, graphics);
      }
      this.drawBlankIcon(18 + this.animTick % 3 * 3, 19 + this.selectedIndex * 16, graphics);
   }

   private void drawPilotInfo(Graphics graphics) {
      this.drawWindow(0, 0, 120, 128, graphics);
      graphics.setColor(56, 106, 187);
      graphics.fillRect(4+this.xOffset, 4, 120, 17);
      this.drawText(texts[15], 64, 6, 17, graphics);
      this.drawSmallText(texts[19], 28, 36, 20, graphics);
      if (this.enabled) {
         this.drawSmallText(" - " + texts[20], 28, 46, 20, graphics);
      } else {
         this.drawSmallText(" - " + texts[21], 28, 46, 20, graphics);
      }
      this.drawSmallText(texts[46], 28, 56, 20, graphics);
      if (this.active2) {
         this.drawSmallText(" - " + texts[20], 28, 66, 20, graphics);
      } else {
         this.drawSmallText(" - " + texts[21], 28, 66, 20, graphics);
      }
      this.drawSmallText(texts[22], 28, 80, 20, graphics);
      this.drawSmallText(texts[23], 28, 90, 20, graphics);
      switch (this.selectedIndex) {
         case 0:
            this.drawBlankIcon(8 + this.animTick % 3 * 3, 35, graphics);
            break;
         case 1:
            this.drawBlankIcon(8 + this.animTick % 3 * 3, 55, graphics);
            break;
         case 2:
            this.drawBlankIcon(8 + this.animTick % 3 * 3, 79, graphics);
            break;
         case 3:
            this.drawBlankIcon(8 + this.animTick % 3 * 3, 89, graphics);
      }
   }

   private void drawScoreTable(Graphics graphics) {
      this.drawWindow(0, 0, 120, 128, graphics);
      graphics.setColor(56, 106, 187);
      graphics.fillRect(4, 4, 120, 17);
      this.drawText(texts[24], 64, 6, 17, graphics);
      for (int index = 0; index <= 7; index++) {
         this.drawSmallText(String.valueOf(index + 1), 8, 31 + index * 10, 20, graphics);
      }
      for (int index = 0; index <= 7; index++) {
         this.drawSmallText(String.valueOf((char)this.levelCodes[index][0]) + String.valueOf((char)this.levelCodes[index][1]) + String.valueOf((char)this.levelCodes[index][2]), 20, 31 + index * 10, 20, graphics);
      }
      for (int index = 0; index <= 7; index++) {
         this.drawSmallText(texts[25] + String.valueOf(this.hitPoints[index]), 44, 31 + index * 10, 20, graphics);
      }
      for (int index = 0; index <= 7; index++) {
         this.drawSmallText(String.valueOf(this.scoreValues[index]), 79 + 6 * (5 - String.valueOf(this.scoreValues[index]).length()), 31 + index * 10, 20, graphics);
      }
      if (this.animTick % 8 >= 0 && this.animTick % 8 <= 3) {
         this.drawSmallText(texts[4], 64, 114, 17, graphics);
      }
   }

    private void drawLevelSelect(Graphics g) {
        String suffix = "";
        drawWindow(0, 0, 120, 128, g);
        if (stage == 0) {
            suffix = new StringBuffer().append(texts[26]).append(" ").toString();
        }

        if (stage == 1) {
            suffix = new StringBuffer().append(texts[27]).append(" ").toString();
        }

        if (stage == 2) {
            suffix = new StringBuffer().append(texts[28]).append(" ").toString();
        }

        if (stage >= 3) {
            suffix = new StringBuffer().append(texts[29]).append(" ").toString();
        }

        drawSmallText(new StringBuffer().append("").append(stage + 1).append(suffix)
                .append(scoreValues[stage]).append(" ").append(texts[32]).toString(), 64, 31, 17, g);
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

        drawSmallText(String.valueOf((char) levelCodes[stage][0]), 41, 72, 20, g);
        drawSmallText(String.valueOf((char) levelCodes[stage][1]), 52, 72, 20, g);
        drawSmallText(String.valueOf((char) levelCodes[stage][2]), 63, 72, 20, g);
        drawBlankIcon(74, 71, g);
    }

    private void drawMenu(Graphics g) {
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
            drawSmallText(footerText, 6, 26, 20, g);
            drawSmallText("studio.example/game2", 6, 46, 20, g);
        }

        if (animTick % 8 >= 0 && animTick % 8 <= 3) {
            drawSmallText(texts[4], 64, 114, 17, g);
        }
    }

    // Scrolling staff roll; creditPage serves as the scroll offset here.
    private void drawStaffRoll(Graphics g) {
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

    private void drawStats(Graphics g) {
        drawWindow(0, 0, 120, 128, g);
        g.setColor(56, 106, 187);
        g.fillRect(4 + xOffset, 4, 120, 17);
        int targetCount = 0;
        if (difficulty == 1) {
            targetCount = 54;
        }

        if (difficulty == 2) {
            targetCount = 71;
        }

        if (difficulty == 3) {
            targetCount = 63;
        }

        drawText(
                new StringBuffer().append(texts[5]).append(" ").append(String.valueOf(
                        difficulty)).append(" ").append(texts[45]).toString(), 64, 6, 17, g);
        drawFrame(cursorImage, 38, 30, 20, 21, 46, 0, g);
        drawFrame(cursorImage, 37, 54, 19, 21, 86, 0, g);
        drawSmallText(new StringBuffer().append(String.valueOf(player.health)).append("%").toString(), 66, 38, 20, g);
        drawSmallText(new StringBuffer().append("x ").append(String.valueOf(
                player.smartBombs)).toString(), 66, 62, 20, g);
        drawSmallText(new StringBuffer().append(texts[42]).append(String.valueOf(
                elapsedTime * 100 / targetCount)).append("%").toString(), 22, 81, 20, g);
        drawSmallText(new StringBuffer().append(texts[43]).append(String.valueOf(bonus))
                .toString(), 22, 91, 20, g);
        drawSmallText(new StringBuffer().append(texts[44]).append(String.valueOf(score))
                .toString(), 22, 101, 20, g);
        if (animTick % 8 >= 0 && animTick % 8 <= 3) {
            drawSmallText(texts[4], 64, 114, 17, g);
        }
    }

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

    private void drawAnimation(Graphics g) {
        if (animTimer > 0) {
            switch (animFrame) {
                case 1:
                    drawFrame(cursorImage, animX, animY, 23, 21, 0, 0, g);
                    break;
                case 2:
                    drawFrame(cursorImage, animX, animY, 23, 21, 23, 0, g);
                    break;
                case 3:
                    drawFrame(cursorImage, animX, animY, 20, 21, 46, 0, g);
                    break;
                case 4:
                    drawFrame(cursorImage, animX, animY, 20, 21, 66, 0, g);
                    break;
                case 5:
                    drawFrame(cursorImage, animX, animY, 19, 21, 86, 0, g);
                    break;
                case 6:
                    drawFrame(cursorImage, animX, animY, 19, 21, 105, 0, g);
            }
        }
    }

    private void drawPlayer(Graphics g) {
        if (actionPending && flashTimer < 20) {
            if (player.pilot == 0 && frameCounter >= 3 && ammo % 3 == 0
                    || player.pilot == 1 && frameCounter >= 9 && ammo % 9 == 1) {
                drawClipped(bsImage, player.x + 1, player.y - 1, 17, 12,
                        player.pilot, g);
            }
        }

        if (player.direction == 3 || player.direction == 4) {
            player.frame = 2;
        }

        if (flashMode >= 1) {
            if (flashMode == 1) {
                drawClipped(gameOverImage, player.x, player.y,
                        player.width, player.height, player.frame, g);
            } else {
                drawClipped(hudImage, player.x, player.y,
                        player.width, player.height, player.frame, g);
            }

            ++flashMode;
            if (flashMode == 5) {
                flashMode = 0;
            }
        } else {
            drawClipped(hudImage, player.x, player.y, player.width,
                    player.height, player.frame, g);
        }
    }

    // Draw order depends on difficulty so that some pieces are layered above others.
    private void drawPieces(Graphics g) {
        int i;
        if (difficulty == 3) {
            for (i = 0; i < 18; ++i) {
                if (bombs[i] != null && bombs[i].kind != 17 && bombs[i].kind != 18) {
                    drawClipped(enemyImages[animStates[bombs[i].kind]],
                            bombs[i].x, bombs[i].y,
                            durations[bombs[i].kind], heights[bombs[i].kind],
                            bombs[i].frame, g);
                }
            }
        } else if (difficulty == 2) {
            for (i = 0; i < 18; ++i) {
                if (bombs[i] != null && bombs[i].kind >= 19 && bombs[i].kind < 23) {
                    drawClipped(enemyImages[animStates[bombs[i].kind]],
                            bombs[i].x, bombs[i].y,
                            durations[bombs[i].kind], heights[bombs[i].kind],
                            bombs[i].frame, g);
                }
            }

            for (i = 0; i < 18; ++i) {
                if (bombs[i] != null && bombs[i].kind == 23) {
                    drawClipped(enemyImages[animStates[bombs[i].kind]],
                            bombs[i].x, bombs[i].y,
                            durations[bombs[i].kind], heights[bombs[i].kind],
                            bombs[i].frame, g);
                }
            }

            for (i = 0; i < 18; ++i) {
                if (bombs[i] != null && (bombs[i].kind < 19 || bombs[i].kind > 23)
                        && bombs[i].kind != 28) {
                    drawClipped(enemyImages[animStates[bombs[i].kind]],
                            bombs[i].x, bombs[i].y,
                            durations[bombs[i].kind], heights[bombs[i].kind],
                            bombs[i].frame, g);
                }
            }

            for (i = 0; i < 18; ++i) {
                if (bombs[i] != null && bombs[i].kind == 28) {
                    drawClipped(enemyImages[animStates[bombs[i].kind]],
                            bombs[i].x, bombs[i].y,
                            durations[bombs[i].kind], heights[bombs[i].kind],
                            bombs[i].frame, g);
                }
            }
        } else {
            for (i = 0; i < 18; ++i) {
                if (bombs[i] != null) {
                    drawClipped(enemyImages[animStates[bombs[i].kind]],
                            bombs[i].x, bombs[i].y,
                            durations[bombs[i].kind], heights[bombs[i].kind],
                            bombs[i].frame, g);
                }
            }
        }
    }

    private void drawMarkers(Graphics g) {
        for (int i = 0; i < 20; ++i) {
            if (bonuses[i] != null) {
                if (bonuses[i].kind == 0) {
                    drawClipped(bonusImage, bonuses[i].x, bonuses[i].y, 13, 13,
                            bonuses[i].frame, g);
                }

                if (bonuses[i].kind == 1) {
                    drawClipped(explosionImages[0], bonuses[i].x, bonuses[i].y,
                            30, 39, bonuses[i].frame, g);
                }

                if (bonuses[i].kind == 2) {
                    switch (bonuses[i].frame) {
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

                if (bonuses[i].kind == 3) {
                    drawClipped(explosionImages[2], bonuses[i].x, bonuses[i].y,
                            29, 23, bonuses[i].frame, g);
                }

                if (bonuses[i].kind == 4) {
                    switch (bonuses[i].frame) {
                        case 1:
                            g.setColor(16777215);
                            g.fillRect(0, 0, 128, 128);
                            spawnBonus(1, 45, 33);
                            break;
                        case 2:
                            spawnBonus(1, 33, 14);
                            spawnBonus(1, 60, 14);
                            spawnBonus(1, 24, 43);
                            spawnBonus(1, 68, 43);
                            break;
                        case 3:
                            g.setColor(16777215);
                            g.fillRect(0, 0, 128, 128);
                            break;
                        case 4:
                            spawnBonus(1, 34, 17);
                            spawnBonus(1, 60, 19);
                            spawnBonus(1, 26, 36);
                            spawnBonus(1, 74, 40);
                            spawnBonus(1, 21, 56);
                            spawnBonus(1, 42, 61);
                            spawnBonus(1, 70, 57);
                            break;
                        case 5:
                            g.setColor(16777215);
                            g.fillRect(0, 0, 128, 128);
                            spawnBonus(1, 22, 4);
                            spawnBonus(1, 74, 9);
                            spawnBonus(1, 14, 29);
                            spawnBonus(1, 87, 28);
                            spawnBonus(1, 10, 63);
                            spawnBonus(1, 42, 76);
                            spawnBonus(1, 81, 68);
                    }
                }

                if (bonuses[i].kind == 5) {
                    int effectType = 3;
                    if (difficulty == 1) {
                        effectType = 1;
                    }

                    switch (bonuses[i].frame) {
                        case 1:
                            spawnBonus(effectType, bonuses[i].x - 5, bonuses[i].y);
                            spawnBonus(effectType, bonuses[i].x + 11,
                                    bonuses[i].y + 17);
                            spawnBonus(effectType, bonuses[i].x, bonuses[i].y + 14);
                            spawnBonus(effectType, bonuses[i].x + 6, bonuses[i].y + 3);
                            break;
                        case 2:
                            spawnBonus(effectType, bonuses[i].x - 14,
                                    bonuses[i].y - 8);
                            spawnBonus(effectType, bonuses[i].x + 17,
                                    bonuses[i].y - 6);
                            spawnBonus(effectType, bonuses[i].x - 14,
                                    bonuses[i].y + 25);
                            spawnBonus(effectType, bonuses[i].x + 20,
                                    bonuses[i].y + 26);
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
                        g.drawImage(digitImages[5], bullets[i].x + xOffset,
                                bullets[i].y, 20);
                        break;
                    case 1:
                    case 6:
                        drawFrame(digitImages[6], bullets[i].x, bullets[i].y, 6, 14,
                                0, 0, g);
                        break;
                    case 2:
                    case 4:
                    case 5:
                        drawFrame(digitImages[6], bullets[i].x, bullets[i].y, 3, 14,
                                6, 0, g);
                        break;
                    case 3:
                    case 7:
                        drawFrame(digitImages[6], bullets[i].x, bullets[i].y, 6, 14,
                                9, 0, g);
                        break;
                    case 8:
                        drawFrame(digitImages[7], bullets[i].x, bullets[i].y, 5, 48,
                                0, 0, g);
                        break;
                    case 9:
                        drawFrame(digitImages[7], bullets[i].x, bullets[i].y, 5, 37,
                                0, 48, g);
                        break;
                    case 10:
                        drawFrame(digitImages[7], bullets[i].x, bullets[i].y, 5, 23,
                                0, 85, g);
                        break;
                    case 11:
                        drawFrame(digitImages[4], bullets[i].x + 0, bullets[i].y, 7,
                                8, 0, 0, g);
                        break;
                    case 12:
                        drawFrame(digitImages[4], bullets[i].x + 0, bullets[i].y, 7,
                                8, 7, 0, g);
                        break;
                    case 13:
                        drawFrame(digitImages[4], bullets[i].x + 0, bullets[i].y, 5,
                                8, 14, 0, g);
                        break;
                    case 14:
                        drawFrame(digitImages[4], bullets[i].x + 0, bullets[i].y, 7,
                                8, 19, 0, g);
                        break;
                    case 15:
                        drawFrame(digitImages[4], bullets[i].x + 0, bullets[i].y, 7,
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
                        g.drawImage(digitImages[2], bullets[i].x + xOffset,
                                bullets[i].y, 20);
                        break;
                    case 25:
                        drawFrame(digitImages[1], bullets[i].x, bullets[i].y, 9, 9,
                                0, 0, g);
                        break;
                    case 26:
                        drawFrame(digitImages[1], bullets[i].x, bullets[i].y, 8, 10,
                                9, 0, g);
                        break;
                    case 27:
                        drawFrame(digitImages[1], bullets[i].x, bullets[i].y, 7, 10,
                                17, 0, g);
                        break;
                    case 28:
                        drawFrame(digitImages[1], bullets[i].x, bullets[i].y, 8, 10,
                                24, 0, g);
                        break;
                    case 29:
                        drawFrame(digitImages[1], bullets[i].x, bullets[i].y, 9, 9,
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
                        g.drawImage(digitImages[0], bullets[i].x + xOffset,
                                bullets[i].y, 20);
                        break;
                    case 46:
                        drawFrame(digitImages[3], bullets[i].x, bullets[i].y, 6, 9, 0,
                                0, g);
                        break;
                    case 47:
                        drawFrame(digitImages[3], bullets[i].x, bullets[i].y, 6, 16,
                                0, 9, g);
                        break;
                    case 48:
                        drawFrame(digitImages[3], bullets[i].x, bullets[i].y, 6, 21,
                                0, 25, g);
                }
            }
        }
    }

     private void paintParticles(Graphics g)
    {
      if (difficulty == 3)
{for (int i = 0; i < 45; i++)
  {
if ((actors[i] != null) && (backgroundImages[actors[i].image].getHeight() * -1 <= actors[i].y))
   {
   if ((actors[i].image != 2))
      {
      g.drawImage(backgroundImages[actors[i].image], actors[i].x + xOffset, actors[i].y, 0x14);
         }
      }
  }
for (int i = 0; i < 18; i++)
{
   if ((bombs[i] != null) && ((bombs[i].kind == 17) || (bombs[i].kind == 18))   && (bombs[i].frame == 0))
  {

  drawClipped(enemyImages[animStates[bombs[i].kind]], bombs[i].x, bombs[i].y, durations[bombs[i].kind], heights[bombs[i].kind], bombs[i].frame, g);
      }
 }
for (int i = 0; i < 18; i++)
{
         if ((bombs[i] != null) && ((bombs[i].kind == 17) || (bombs[i].kind == 18))   && (bombs[i].frame != 0))
  {
  drawClipped(enemyImages[animStates[bombs[i].kind]], bombs[i].x, bombs[i].y, durations[bombs[i].kind], heights[bombs[i].kind], bombs[i].frame, g);
  }
}

 for (int i = 0; i < 45; i++)
    {
if ((actors[i] != null) && (backgroundImages[actors[i].image].getHeight() * -1 <= actors[i].y))
   {
       if ((actors[i].image == 2))
{
g.drawImage(backgroundImages[actors[i].image], actors[i].x + xOffset, actors[i].y, 0x14);
 }
 }
  }

 }else
 {
 for (int i = 0; i < 45; i++)
  {
if (actors[i] != null)
   {
int getHeight = actors[i].y;
 if ((backgroundImages[actors[i].image].getHeight() * -1 <= getHeight))
   {
g.drawImage(backgroundImages[actors[i].image], actors[i].x + xOffset, actors[i].y, 0x14);
      }
   }
   }

 }

 }
     private void checkPlayerHits()
    {
          int selfX = (int)frameCounts[player.frame]+ player.x;
          int selfY = (int)hitRadii[player.frame]+ player.y;
          for (int i = 0; i < 40; i++)
          {
            if (bullets[i] != null)
            if ((!bullets[i].fromPlayer) && (rectsOverlap(selfX, selfY, bounceOffsets[player.frame],
                                                     bounceOffsets[player.frame],
                                                      bullets[i].x + (int)hitTypes[bullets[i].kind],
                                                          bullets[i].y + (int)hitSizes[bullets[i].kind],
                                                              (int)tileWidths[bullets[i].kind],
                                                                  (int)tileHeights[bullets[i].kind])))
            {
            flashMode = 1;
player.health = player.health - bullets[i].damage;
                                  playSound();
                              removeParticle(i);

            }
          }
          for (int i = 0; i < 18; i++)
          {
if ((bombs[i] != null) &&  ((bombs[i].kind != 17) && (bombs[i].kind != 18) && (bombs[i].kind != 19) && (bombs[i].kind != 20) && (bombs[i].kind != 21) && (bombs[i].kind != 22)  && (bombs[i].kind != 23))   )
   {
     if (rectsOverlap(selfX, selfY, bounceOffsets[player.frame], bounceOffsets[player.frame], bombs[i].x  + (int)enemyPatternA[animIndexes[bombs[i].kind]][bombs[i].frame], bombs[i].y + (int)enemyPatternB[animIndexes[bombs[i].kind]][bombs[i].frame], (int)enemyPatternC[animIndexes[bombs[i].kind]][bombs[i].frame], (int)enemyPatternD[animIndexes[bombs[i].kind]][bombs[i].frame]))
     {
       flashMode = 1;
       player.health = player.health - 10;
       bombs[i].hitPoints = bombs[i].hitPoints - 20;
       if ((bombs[i].hitPoints <= 0) && (bombs[i].explosionFrame == 0))
       {
       destroyEnemy(i);
            }
       playSound();
     }
   }
    }
   if (animTimer > 0x03)
     {
         // Pick-up width depends on the pick-up type
         int col = 0;
          switch (animFrame)
      {
        case 0x01:
        case 0x02:
          col = 0x17;
         break;
        case 0x03:
        case 0x04:
        col = 0x14;
         break;

        case 0x05:
        case 0x06:
        col = 0x13;
         break;
   }
        if ((rectsOverlap(selfX, selfY, bounceOffsets[player.frame], bounceOffsets[player.frame], animX, animY, col, 0x13)) && (animTimer < 0x05))
  {
     animTimer = 0x05;
        switch (animFrame)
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
if (running)
    {
        player.health = 0;
      }else
  {
       player.health = 0;
spawnBonus(1, (player.x - 0x05), (player.y - 0x05));
gameState = 0x04;

}

}

}
     private void destroyEnemy(int whichOne)
     {
          spawnBonus(1,(bombs[whichOne].x - 0x05), (bombs[whichOne].y - 0x05));
         switch (difficulty)
           {
  case 1:
  case 3:
        if (bombs[whichOne].kind == 0x9||bombs[whichOne].kind == 0xa||bombs[whichOne].kind == 0x1f||bombs[whichOne].kind == 0x20){
spawnTileWithSource((bombs[whichOne].kind + 0x2), bombs[whichOne].x, bombs[whichOne].y, 0x1, bombs[whichOne].startFrame);
hitCount++;
  if (hitCount == 2){
  if (bombs[whichOne].kind == 0x9)
  spawnTileWithSource(8,bombs[whichOne].x + 5, bombs[whichOne].y - 51, 0, bombs[whichOne].startFrame);
  if (bombs[whichOne].kind == 0xa)
  spawnTileWithSource(8,bombs[whichOne].x - 22, bombs[whichOne].y - 51,0, bombs[whichOne].startFrame);
  if (bombs[whichOne].kind == 0x1f)
  spawnTileWithSource(30,bombs[whichOne].x + 5, bombs[whichOne].y - 51,0, bombs[whichOne].startFrame);
  if (bombs[whichOne].kind == 0x20)
  spawnTileWithSource(30,bombs[whichOne].x - 22, bombs[whichOne].y - 51,0,bombs[whichOne].startFrame);

    if (((bombs[whichOne].kind == 0x9) || (bombs[whichOne].kind == 0xa) || (bombs[whichOne].kind == 0x1f) || (bombs[whichOne].kind == 0x20)) && (player.smartBombActive))
   bonuses[player.smartBombMarker].frame++;

         }
   }
  if (bombs[whichOne].kind == 0x8||bombs[whichOne].kind == 0x1e)
  {
    hitCount++;
  playSound();
  if (hitCount == 3)
    {
       spawnBonus(0x04,0,0);
      for (int i = 0; i < 18; i++)
        {
      if (bombs[i] != null)
      bombs[i].explosionFrame = 1;
          }
          for (int i = 0; i < 40; i++)
        {
      if ((bullets[i] != null) && (!bullets[i].fromPlayer))
      removeParticle(i);
      }
      playSound();
      hitCount++;
      flashTimer++;

     }
   }
break;
case 2:
  if (bombs[whichOne].kind == 0x28||bombs[whichOne].kind == 0x29)
         {
spawnTileWithSource(0x2a, bombs[whichOne].x, bombs[whichOne].y, 0x1, 0);
hitCount++;
playSound();
if (hitCount == 2)
        {
        for (int i = 0; i < 18; i++)
        {
        if (bombs[i] != null && bombs[i].kind == 0x27)
        {
        spawnTile(0x26, bombs[i].x, bombs[i].y);
  if (player.smartBombActive)
bonuses[player.smartBombMarker].frame++;
break;
                   }
               }
            }
     }
if (bombs[whichOne].kind == 0x26)
  {
    hitCount++;
  if (hitCount == 3)
    {
       spawnBonus(0x04,0,0);
      for (int i = 0; i < 18; i++)
        {
      if (bombs[i] != null)
      bombs[i].explosionFrame = 1;
          }
          for (int i = 0; i < 40; i++)
        {
      if ((bullets[i] != null) && (!bullets[i].fromPlayer))
      removeParticle(i);
      }
      playSound();
      hitCount++;
      flashTimer++;

     }
   }

         break;
  default:
         break;
   }
        if (bombs[whichOne].pickUp > 0)
      {
   animFrame = ((bombs[whichOne].pickUp) * 0x02) - 1;
   animTimer = 0x01;
   animX = bombs[whichOne].x;
   animY = bombs[whichOne].y;
      }
bombs[whichOne].explosionFrame = 1;
elapsedTime++;
playSound();
  if (bombs[whichOne].kind == 0x1f || bombs[whichOne].kind == 0x20||bombs[whichOne].kind == 0x1e || bombs[whichOne].kind == 0x28 || bombs[whichOne].kind == 0x29|| bombs[whichOne].kind == 0x26 || bombs[whichOne].kind == 0x9 || bombs[whichOne].kind == 10|| bombs[whichOne].kind == 8)
      {
         if (difficulty == 1)
  score = score + 0x78;
   if (difficulty == 2)
   score = score + 0xaa;
if (difficulty == 3)
  score = score + 0x2bc;
  }
    if (bombs[whichOne].kind == 4 || bombs[whichOne].kind == 5 || bombs[whichOne].kind == 0xf || bombs[whichOne].kind == 0x10 || bombs[whichOne].kind == 0x11 || bombs[whichOne].kind == 0x23|| bombs[whichOne].kind == 0x24)
  {
       if (difficulty == 1)
   score = score + 0x64;
   if (difficulty == 2)
      score = score + 0x8c;
if (difficulty == 3)
   score = score + 0xc8;
spawnBonus(0x05,(bombs[whichOne].x - 0x05), (bombs[whichOne].y - 0x05));
  }

if (bombs[whichOne].kind == 0 || bombs[whichOne].kind == 1 || bombs[whichOne].kind == 2 || bombs[whichOne].kind == 3 || bombs[whichOne].kind == 0xd || bombs[whichOne].kind == 0xe || bombs[whichOne].kind == 0x13 || bombs[whichOne].kind == 0x14
|| bombs[whichOne].kind == 0x15 || bombs[whichOne].kind == 0x16 || bombs[whichOne].kind == 0x18 || bombs[whichOne].kind == 0x19 || bombs[whichOne].kind == 0x1a || bombs[whichOne].kind == 0x1b)
   {
           if (difficulty == 1)
    score = score + 0x32;
      if (difficulty == 2)
      score = score + 0x46;
 if (difficulty == 3)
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
      if ((bombs[i] != null) && (bonuses[player.smartBombMarker] != null) && (bonuses[player.smartBombMarker].frame == 1))
       {
       if (bombs[i].hitPoints > 0)
         {
           if (rectsOverlap(bombs[i].x + ((int)enemyPatternA[animIndexes[bombs[i].kind]][bombs[i].frame]), bombs[i].y + ((int)enemyPatternB[animIndexes[bombs[i].kind]][bombs[i].frame]), (int)enemyPatternC[animIndexes[bombs[i].kind]][bombs[i].frame], (int)enemyPatternD[animIndexes[bombs[i].kind]][bombs[i].frame] , 0, 0, 128, 128))
       {
   bombs[i].hitPoints = bombs[i].hitPoints - 20;
     }
         if ((bombs[i].hitPoints <= 0)  && (bombs[i].explosionFrame == 0))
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
removeParticle(i);
}
 }

 }
 for (int i = 0; i < 40; i++)
    {
       if ((bullets[i] != null) && (bullets[i].fromPlayer))
   {
  for (int j = 0; j < 18; j++)
    {
      if ((bombs[j] != null) && (bombs[j].hitPoints > 0))
      {
     if (rectsOverlap(bombs[j].x + ((int)enemyPatternA[animIndexes[bombs[j].kind]][bombs[j].frame]), bombs[j].y + ((int)enemyPatternB[animIndexes[bombs[j].kind]][bombs[j].frame]), (int)enemyPatternC[animIndexes[bombs[j].kind]][bombs[j].frame] , (int)enemyPatternD[animIndexes[bombs[j].kind]][bombs[j].frame], bullets[i].x + (int)hitTypes[bullets[i].kind], bullets[i].y + (int)hitSizes[bullets[i].kind], (int)tileWidths[bullets[i].kind], (int)tileHeights[bullets[i].kind]))
  {
    bombs[j].hitPoints = bombs[j].hitPoints - (int)bullets[i].damage;
       if ((bombs[j].hitPoints <= 0)  && (bombs[j].explosionFrame == 0))
   destroyEnemy(j);
    else
      {
    spawnBonus(0,(bullets[i].x + (randomBelow(10)) - 0x06) , (bullets[i].y + (randomBelow(10)) - 0x06));
  }
  if ((bullets[i].kind != 0x8) && (bullets[i].kind != 0x9) && (bullets[i].kind != 0xa))
    removeParticle(i);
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
                                   if (flashTimer < 20)
{

if  ((player.direction == 3) && (player.y > 0))
{
player.y = player.y -cannonSpeeds[player.pilot][player.moveStep];
}
if ((player.direction == 4) && (player.y + player.height < 0x80))
player.y = player.y +cannonSpeeds[player.pilot][player.moveStep];
if ((player.direction == 1) && (player.x > 0))
player.x = player.x -cannonSpeeds[player.pilot][player.moveStep];
if ((player.direction == 2) && (player.x + player.width < 0x80))
player.x = player.x +cannonSpeeds[player.pilot][player.moveStep];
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
if (flashTimer == 20)
{
player.direction = 0;
player.y += 3;
}
if (flashTimer == 21)
player.y += 2;
if (flashTimer == 22)
player.y += 1;
if (flashTimer == 24)
player.y -= 5;
if (flashTimer == 25)
player.y -= 8;
if (flashTimer == 26)
player.y -= 10;
if (flashTimer >= 27)
player.y -= 12;
}

}
     private void updateBullets()
    {
      for (int i = 0; i < 40; i++)
      {
          if (bullets[i] != null)
          {
   bullets[i].x += (int)xOffsets[bullets[i].kind];
   bullets[i].y += (int)yOffsets[bullets[i].kind];
  if ((bullets[i].kind == 0x2e) && (frameCounter % 3 == 0))
  bullets[i].kind = 0x2f;
else if ((bullets[i].kind == 0x2f) && (frameCounter % 2 == 0))
  bullets[i].kind = 0x30;
  if ((bullets[i].kind == 0xa) && (frameCounter % 9 != 0))
  bullets[i].kind = 0x9;
  else if ((bullets[i].kind == 0x9) && (frameCounter % 9 != 0))
  bullets[i].kind = 0x8;
if ((bullets[i].x < spriteWidths[bullets[i].kind] * (-1)) || (bullets[i].x > 128) || (bullets[i].y < spriteHeights[bullets[i].kind] * (-1)) || (bullets[i].y > 128))
  {
removeParticle(i);
}
}
}
}
     private void updateEnemies()
    {
        for (int i = 0; i < 18; i++)
    {
      if (bombs[i] != null)
    {
if (bombs[i].explosionFrame >= 1)
{
bombs[i].explosionFrame++;
if ((bombs[i].kind == 0x13) || (bombs[i].kind == 0x14)||(bombs[i].kind == 0x15) || (bombs[i].kind == 0x16) || (bombs[i].kind == 0x11))
  {
  // Falling wreck: drop off the bottom of the screen
  bombs[i].frame = 4;
  bombs[i].y++;
  if (bombs[i].y > 128)
  {
  removeTile(i);
    }
  }else
    {
        if ((bombs[i].kind == 0x6) || (bombs[i].kind == 7)|| (bombs[i].kind == 8) || (bombs[i].kind == 9) || (bombs[i].kind == 0xa)|| (bombs[i].kind == 0xb)|| (bombs[i].kind == 12) || (bombs[i].kind == 0x1d)|| (bombs[i].kind == 0x1e) || (bombs[i].kind == 0x1f) || (bombs[i].kind == 0x20)|| (bombs[i].kind == 0x21)|| (bombs[i].kind == 0x22) || (bombs[i].kind == 0x25) || (bombs[i].kind == 0x26) || (bombs[i].kind == 0x27)|| (bombs[i].kind == 0x28)|| (bombs[i].kind == 0x29) || (bombs[i].kind == 42))
        {
         if (bombs[i].explosionFrame == 7)
         removeTile(i);
        }else
        {
   if (bombs[i].explosionFrame == 4)
   removeTile(i);
 }
        }
    }else
  updateSprite(i);
 }
}
}
     private void updateMarkers()
    {
          for (int i = 0; i < 20; i++)
       {
       if (bonuses[i] != null)
      {
        bonuses[i].frame++;
      if ((bonuses[i].kind == 0 && bonuses[i].frame == 2) || (bonuses[i].kind == 2 && bonuses[i].frame == 9) || ((bonuses[i].kind == 1 || bonuses[i].kind == 3) && bonuses[i].frame == 4) || (bonuses[i].kind == 4 && bonuses[i].frame == 6) || (bonuses[i].kind == 5 && bonuses[i].frame == 3))
       {
       if (bonuses[i].kind == 2)
        player.smartBombActive = false;
      removeBonus(i);
      continue;

                 }
              }
           }
        }

   /**
    * Advances the sprite in the given slot by one frame: moves it, picks its animation frame,
    * spawns its particles and removes it once its sequence has ended.
    */
   private void updateSprite(int slot) {
      int direction = 1;
      switch (bombs[slot].kind) {
         case 0:
         case 1:
            byte pushLimit[][] = {{5, 4, 3, 2, 1}, {1, 2, 3, 4, 5}};
            if (frameCounter >= bombs[slot].startFrame + 8 && frameCounter < bombs[slot].startFrame + 29) {
               if (bombs[slot].kind == 0) {
                  bombs[slot].x--;
               } else {
                  bombs[slot].x++;
               }
               bombs[slot].y += 4;
            }
            if (frameCounter < bombs[slot].startFrame + 8) {
               bombs[slot].y += 5;
               bombs[slot].frame = 0;
            } else if (frameCounter < bombs[slot].startFrame + 11) {
               bombs[slot].frame = 0;
            } else if (frameCounter < bombs[slot].startFrame + 14) {
               bombs[slot].frame = pushLimit[bombs[slot].kind - 0][0];
            } else if (frameCounter < bombs[slot].startFrame + 17) {
               bombs[slot].frame = pushLimit[bombs[slot].kind - 0][1];
            } else if (frameCounter < bombs[slot].startFrame + 20) {
               bombs[slot].frame = pushLimit[bombs[slot].kind - 0][2];
            } else if (frameCounter < bombs[slot].startFrame + 23) {
               bombs[slot].frame = pushLimit[bombs[slot].kind - 0][3];
            } else if (frameCounter < bombs[slot].startFrame + 26) {
               bombs[slot].frame = pushLimit[bombs[slot].kind - 0][4];
            } else if (frameCounter < bombs[slot].startFrame + 29) {
               bombs[slot].frame = 0;
            } else if (frameCounter < bombs[slot].startFrame + 39) {
               bombs[slot].y += 5;
               bombs[slot].frame = 0;
            } else {
               removeTile(slot);
            }
            break;
         case 2:
         case 3:
            byte pushLimit2[][] = {{7, 1, 2, 3, 4, 5}, {1, 7, 6, 5, 4, 3}};
            if (bombs[slot].kind == 3) {
               direction = -1;
            }
            drawTargetResult(slot, 31);
            if (frameCounter == bombs[slot].startFrame || frameCounter == bombs[slot].startFrame + 25) {
               bombs[slot].frame = 0;
            }
            if (frameCounter == bombs[slot].startFrame + 14) {
               bombs[slot].frame = pushLimit2[bombs[slot].kind - 2][0];
            }
            if (frameCounter == bombs[slot].startFrame + 27) {
               bombs[slot].frame = pushLimit2[bombs[slot].kind - 2][1];
            }
            if (frameCounter == bombs[slot].startFrame + 29) {
               bombs[slot].frame = pushLimit2[bombs[slot].kind - 2][2];
            }
            if (frameCounter == bombs[slot].startFrame + 31) {
               bombs[slot].frame = pushLimit2[bombs[slot].kind - 2][3];
            }
            if (frameCounter == bombs[slot].startFrame + 33 || frameCounter == bombs[slot].startFrame + 46) {
               bombs[slot].frame = pushLimit2[bombs[slot].kind - 2][4];
            }
            if (frameCounter == bombs[slot].startFrame + 35) {
               bombs[slot].frame = pushLimit2[bombs[slot].kind - 2][5];
            }
            if (frameCounter < bombs[slot].startFrame + 12) {
               bombs[slot].y += 4;
            } else if (frameCounter < bombs[slot].startFrame + 14) {
               bombs[slot].y += 2;
            } else if (frameCounter < bombs[slot].startFrame + 16) {
               bombs[slot].x += 2 * direction;
               bombs[slot].y += 2;
            } else if (frameCounter < bombs[slot].startFrame + 21) {
               bombs[slot].x += 3 * direction;
               bombs[slot].y += 3;
            } else if (frameCounter < bombs[slot].startFrame + 23) {
               bombs[slot].x += 2 * direction;
               bombs[slot].y += 2;
            } else if (frameCounter < bombs[slot].startFrame + 25) {
               bombs[slot].x += 1 * direction;
               bombs[slot].y++;
            } else if (frameCounter < bombs[slot].startFrame + 27) {
               bombs[slot].y++;
            } else if (frameCounter < bombs[slot].startFrame + 29) {
               bombs[slot].x -= 1 * direction;
               bombs[slot].y++;
            } else if (frameCounter < bombs[slot].startFrame + 31) {
               bombs[slot].x -= 1 * direction;
            } else if (frameCounter < bombs[slot].startFrame + 33) {
               bombs[slot].x -= 1 * direction;
               bombs[slot].y--;
            } else if (frameCounter < bombs[slot].startFrame + 35) {
               bombs[slot].y--;
            } else if (frameCounter < bombs[slot].startFrame + 37) {
               bombs[slot].x += 1 * direction;
               bombs[slot].y--;
            } else if (frameCounter < bombs[slot].startFrame + 39) {
               bombs[slot].x += 2 * direction;
               bombs[slot].y -= 2;
            } else if (frameCounter < bombs[slot].startFrame + 44) {
               bombs[slot].x += 3 * direction;
               bombs[slot].y -= 3;
            } else if (frameCounter < bombs[slot].startFrame + 46) {
               bombs[slot].x += 2 * direction;
               bombs[slot].y -= 2;
            } else if (frameCounter < bombs[slot].startFrame + 48) {
               bombs[slot].y -= 2;
            } else if (frameCounter < bombs[slot].startFrame + 60) {
               bombs[slot].y -= 4;
            } else {
               removeTile(slot);
            }
            break;
         case 4:
         case 15:
         case 16:
         case 35:
         case 36:
            if (bombs[slot].kind == 15 || bombs[slot].kind == 35) {
               direction = -1;
            }
            if (bombs[slot].kind == 4) {
               if (frameCounter == bombs[slot].startFrame + 20) {
                  spawnParticle(15, bombs[slot].x + 11, bombs[slot].y + 20, 12, false);
               }
               if (frameCounter == bombs[slot].startFrame + 23) {
                  spawnParticle(14, bombs[slot].x + 11, bombs[slot].y + 20, 12, false);
               }
               if (frameCounter == bombs[slot].startFrame + 26) {
                  spawnParticle(13, bombs[slot].x + 11, bombs[slot].y + 20, 12, false);
               }
               if (frameCounter == bombs[slot].startFrame + 29) {
                  spawnParticle(12, bombs[slot].x + 11, bombs[slot].y + 20, 12, false);
               }
               if (frameCounter == bombs[slot].startFrame + 32) {
                  spawnParticle(11, bombs[slot].x + 11, bombs[slot].y + 20, 12, false);
               }
               if (frameCounter == bombs[slot].startFrame + 45 || frameCounter == bombs[slot].startFrame + 48) {
                  spawnParticle(15, bombs[slot].x + 11, bombs[slot].y + 20, 12, false);
                  spawnParticle(14, bombs[slot].x + 11, bombs[slot].y + 20, 12, false);
                  spawnParticle(13, bombs[slot].x + 11, bombs[slot].y + 20, 12, false);
                  spawnParticle(12, bombs[slot].x + 11, bombs[slot].y + 20, 12, false);
                  spawnParticle(11, bombs[slot].x + 11, bombs[slot].y + 20, 12, false);
               }
            } else { // 15, 16, 35, 36
               if (frameCounter == bombs[slot].startFrame + 20 || frameCounter == bombs[slot].startFrame + 55) {
                  spawnParticle(29, bombs[slot].x + 11, bombs[slot].y + 20, 12, false);
               }
               if (frameCounter == bombs[slot].startFrame + 23 || frameCounter == bombs[slot].startFrame + 58) {
                  spawnParticle(28, bombs[slot].x + 11, bombs[slot].y + 20, 12, false);
               }
               if (frameCounter == bombs[slot].startFrame + 26 || frameCounter == bombs[slot].startFrame + 61) {
                  spawnParticle(27, bombs[slot].x + 11, bombs[slot].y + 20, 12, false);
               }
               if (frameCounter == bombs[slot].startFrame + 29 || frameCounter == bombs[slot].startFrame + 64) {
                  spawnParticle(26, bombs[slot].x + 11, bombs[slot].y + 20, 12, false);
               }
               if (frameCounter == bombs[slot].startFrame + 32 || frameCounter == bombs[slot].startFrame + 67) {
                  spawnParticle(25, bombs[slot].x + 11, bombs[slot].y + 20, 12, false);
               }
               drawBankFrameMirror(11, -5, slot, 20);
            }
            if (frameCounter < bombs[slot].startFrame + 4) {
               bombs[slot].x -= 4 * direction;
               bombs[slot].y += 9;
            } else if (frameCounter < bombs[slot].startFrame + 6) {
               bombs[slot].x -= 3 * direction;
               bombs[slot].y += 7;
            } else if (frameCounter < bombs[slot].startFrame + 7) {
               bombs[slot].x -= 3 * direction;
               bombs[slot].y += 6;
            } else if (frameCounter < bombs[slot].startFrame + 8) {
               bombs[slot].x -= 3 * direction;
               bombs[slot].y += 5;
            } else if (frameCounter < bombs[slot].startFrame + 9) {
               bombs[slot].x -= 3 * direction;
               bombs[slot].y += 4;
            } else if (frameCounter < bombs[slot].startFrame + 10) {
               bombs[slot].x -= 2 * direction;
               bombs[slot].y += 3;
            } else if (frameCounter < bombs[slot].startFrame + 11) {
               bombs[slot].x -= 2 * direction;
               bombs[slot].y += 2;
            } else if (frameCounter < bombs[slot].startFrame + 13) {
               bombs[slot].x -= 2 * direction;
               bombs[slot].y++;
            } else if (frameCounter < bombs[slot].startFrame + 16) {
               bombs[slot].x -= 2 * direction;
            } else if (frameCounter < bombs[slot].startFrame + 20) {
               bombs[slot].x -= 1 * direction;
            } else if (frameCounter < bombs[slot].startFrame + 35) { // hold still
            } else if (frameCounter < bombs[slot].startFrame + 128) {
               bombs[slot].y--;
            } else {
               removeTile(slot);
            }
            break;
         case 5:
            if (frameCounter == bombs[slot].startFrame + 50 || frameCounter == bombs[slot].startFrame + 53) {
               spawnParticle(15, bombs[slot].x + 11, bombs[slot].y + 20, 12, false);
               spawnParticle(14, bombs[slot].x + 11, bombs[slot].y + 20, 12, false);
               spawnParticle(13, bombs[slot].x + 11, bombs[slot].y + 20, 12, false);
               spawnParticle(12, bombs[slot].x + 11, bombs[slot].y + 20, 12, false);
               spawnParticle(11, bombs[slot].x + 11, bombs[slot].y + 20, 12, false);
            }
            if (frameCounter == bombs[slot].startFrame + 93 || frameCounter == bombs[slot].startFrame + 109 || frameCounter == bombs[slot].startFrame + 125 || frameCounter == bombs[slot].startFrame + 141 || frameCounter == bombs[slot].startFrame + 157 || frameCounter == bombs[slot].startFrame + 173) {
               spawnParticle(24, bombs[slot].x + 13, bombs[slot].y + 20, 10, false);
               spawnParticle(16, bombs[slot].x + 13, bombs[slot].y + 20, 10, false);
            }
            if (frameCounter < bombs[slot].startFrame + 175) {
               bombs[slot].y++;
            } else {
               removeTile(slot);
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
            if (frameCounter < bombs[slot].startFrame + 4) {
               bombs[slot].y += 12;
            } else if (frameCounter < bombs[slot].startFrame + 5) {
               bombs[slot].y += 10;
            } else if (frameCounter < bombs[slot].startFrame + 6) {
               bombs[slot].y += 8;
            } else if (frameCounter < bombs[slot].startFrame + 7) {
               bombs[slot].y += 6;
            } else if (frameCounter < bombs[slot].startFrame + 8) {
               bombs[slot].y += 4;
            } else if (frameCounter < bombs[slot].startFrame + 10) {
               bombs[slot].y += 3;
            } else if (frameCounter < bombs[slot].startFrame + 13) {
               bombs[slot].y += 2;
            } else if (frameCounter < bombs[slot].startFrame + 19) {
               bombs[slot].y++;
            } else if (frameCounter < bombs[slot].startFrame + 34) {
               bombs[slot].x--;
            } else if (frameCounter >= bombs[slot].startFrame + 39) {
               // back-and-forth movement repeating every 66 frames
               int period = 66;
               int elapsed = (frameCounter - (bombs[slot].startFrame + 105) + period) / period * period;
               if (frameCounter < bombs[slot].startFrame + 69 + elapsed) {
                  bombs[slot].x++;
               } else if (frameCounter >= bombs[slot].startFrame + 72 + elapsed) {
                  if (frameCounter < bombs[slot].startFrame + 102 + elapsed) {
                     bombs[slot].x--;
                  } else if (frameCounter < bombs[slot].startFrame + 105 + elapsed) { // hold still
                  }
               }
               if (bombs[slot].kind == 6 && difficulty == 3) {
                  switch (elapsed / period % 2) {
                     case 0:
                        if (frameCounter == bombs[slot].startFrame + 69 + elapsed) {
                           spawnTile(36, 110, -46);
                        }
                        break;
                     case 1:
                        if (frameCounter == bombs[slot].startFrame + 69 + elapsed) {
                           spawnTile(35, -20, -46);
                        }
                        break;
                  }
               }
            }
            if (bombs[slot].kind == 9 || bombs[slot].kind == 31) {
               if (frameCounter >= bombs[slot].startFrame + 30) {
                  if ((frameCounter - bombs[slot].startFrame - 30) % 70 == 0) {
                     spawnParticle(25, bombs[slot].x + 12, bombs[slot].y + 1, 15, false);
                  } else if ((frameCounter - bombs[slot].startFrame - 30) % 70 == 1) {
                     spawnParticle(25, bombs[slot].x + 12, bombs[slot].y + 1, 15, false);
                  } else if ((frameCounter - bombs[slot].startFrame - 30) % 70 == 7) {
                     spawnParticle(26, bombs[slot].x + 12, bombs[slot].y + 1, 15, false);
                  } else if ((frameCounter - bombs[slot].startFrame - 30) % 70 == 8) {
                     spawnParticle(26, bombs[slot].x + 12, bombs[slot].y + 1, 15, false);
                  } else if ((frameCounter - bombs[slot].startFrame - 30) % 70 == 14) {
                     spawnParticle(27, bombs[slot].x + 12, bombs[slot].y + 1, 15, false);
                  } else if ((frameCounter - bombs[slot].startFrame - 30) % 70 == 15) {
                     spawnParticle(27, bombs[slot].x + 12, bombs[slot].y + 1, 15, false);
                  } else if ((frameCounter - bombs[slot].startFrame - 30) % 70 == 29) {
                     spawnParticle(17, bombs[slot].x, bombs[slot].y, 10, false);
                     spawnParticle(19, bombs[slot].x, bombs[slot].y, 10, false);
                     spawnParticle(21, bombs[slot].x, bombs[slot].y, 10, false);
                     spawnParticle(23, bombs[slot].x, bombs[slot].y, 10, false);
                  }
                  drawBankFrame(11, -5, slot, (frameCounter - bombs[slot].startFrame - 65) % 70);
               }
            }
            if (bombs[slot].kind == 10 || bombs[slot].kind == 32) {
               if (frameCounter >= bombs[slot].startFrame + 30) {
                  if ((frameCounter - bombs[slot].startFrame - 30) % 70 == 0) {
                     spawnParticle(29, bombs[slot].x + 15, bombs[slot].y + 1, 15, false);
                  } else if ((frameCounter - bombs[slot].startFrame - 30) % 70 == 1) {
                     spawnParticle(29, bombs[slot].x + 15, bombs[slot].y + 1, 15, false);
                  } else if ((frameCounter - bombs[slot].startFrame - 30) % 70 == 7) {
                     spawnParticle(28, bombs[slot].x + 15, bombs[slot].y + 1, 15, false);
                  } else if ((frameCounter - bombs[slot].startFrame - 30) % 70 == 8) {
                     spawnParticle(28, bombs[slot].x + 15, bombs[slot].y + 1, 15, false);
                  } else if ((frameCounter - bombs[slot].startFrame - 30) % 70 == 14) {
                     spawnParticle(27, bombs[slot].x + 15, bombs[slot].y + 1, 15, false);
                  } else if ((frameCounter - bombs[slot].startFrame - 30) % 70 == 15) {
                     spawnParticle(27, bombs[slot].x + 15, bombs[slot].y + 1, 15, false);
                  } else if ((frameCounter - bombs[slot].startFrame - 30) % 70 == 29) {
                     spawnParticle(17, bombs[slot].x + 20, bombs[slot].y, 10, false);
                     spawnParticle(19, bombs[slot].x + 20, bombs[slot].y, 10, false);
                     spawnParticle(21, bombs[slot].x + 20, bombs[slot].y, 10, false);
                     spawnParticle(23, bombs[slot].x + 20, bombs[slot].y, 10, false);
                  }
                  drawBankFrameMirror(11, -5, slot, (frameCounter - bombs[slot].startFrame - 65) % 70);
               }
            }
            if ((bombs[slot].kind == 11 || bombs[slot].kind == 12 || bombs[slot].kind == 33 || bombs[slot].kind == 34) && hitCount < 3) {
               if ((frameCounter - bombs[slot].startFrame) % 28 == 25) {
                  spawnParticle(15, bombs[slot].x + 15, bombs[slot].y + 5, 12, false);
               } else if ((frameCounter - bombs[slot].startFrame) % 28 == 26) {
                  spawnParticle(14, bombs[slot].x + 15, bombs[slot].y + 5, 12, false);
               } else if ((frameCounter - bombs[slot].startFrame) % 28 == 27) {
                  spawnParticle(12, bombs[slot].x + 15, bombs[slot].y + 5, 12, false);
               } else if ((frameCounter - bombs[slot].startFrame) % 28 == 0) {
                  spawnParticle(11, bombs[slot].x + 15, bombs[slot].y + 5, 12, false);
               }
            }
            if ((bombs[slot].kind == 8 || bombs[slot].kind == 30) && hitCount < 3) {
               if ((frameCounter - bombs[slot].startFrame) % 54 == 6 || (frameCounter - bombs[slot].startFrame) % 54 == 18) {
                  spawnParticle(25, bombs[slot].x + 10, bombs[slot].y + 4, 15, false);
                  spawnParticle(27, bombs[slot].x + 10, bombs[slot].y + 4, 15, false);
                  spawnParticle(29, bombs[slot].x + 10, bombs[slot].y + 4, 15, false);
               } else if ((frameCounter - bombs[slot].startFrame) % 54 == 12 || (frameCounter - bombs[slot].startFrame) % 54 == 24) {
                  spawnParticle(26, bombs[slot].x + 10, bombs[slot].y + 4, 15, false);
                  spawnParticle(28, bombs[slot].x + 10, bombs[slot].y + 4, 15, false);
               }
            }
            break;
         case 13:
         case 14:
            byte pushLimit3[][] = {{7, 6, 5, 4, 3}, {1, 2, 3, 4, 5}};
            if (bombs[slot].kind == 14) {
               direction = -1;
            }
            if (frameCounter == bombs[slot].startFrame) {
               bombs[slot].frame = pushLimit3[bombs[slot].kind - 13][0];
            }
            if (frameCounter == bombs[slot].startFrame + 21) {
               bombs[slot].frame = pushLimit3[bombs[slot].kind - 13][1];
            }
            if (frameCounter == bombs[slot].startFrame + 24) {
               bombs[slot].frame = pushLimit3[bombs[slot].kind - 13][2];
            }
            if (frameCounter == bombs[slot].startFrame + 27) {
               bombs[slot].frame = pushLimit3[bombs[slot].kind - 13][3];
            }
            if (frameCounter == bombs[slot].startFrame + 30) {
               bombs[slot].frame = pushLimit3[bombs[slot].kind - 13][4];
            }
            drawTargetResult(slot, 18);
            if (frameCounter < bombs[slot].startFrame + 15) {
               bombs[slot].x += 3 * direction;
               bombs[slot].y += 3;
            } else if (frameCounter < bombs[slot].startFrame + 18) {
               bombs[slot].x += 2 * direction;
               bombs[slot].y += 2;
            } else if (frameCounter < bombs[slot].startFrame + 21) {
               bombs[slot].x += 1 * direction;
               bombs[slot].y++;
            } else if (frameCounter < bombs[slot].startFrame + 24) {
               bombs[slot].x += 1 * direction;
            } else if (frameCounter < bombs[slot].startFrame + 27) {
               bombs[slot].x += 1 * direction;
               bombs[slot].y--;
            } else if (frameCounter < bombs[slot].startFrame + 30) {
               bombs[slot].y--;
            } else if (frameCounter < bombs[slot].startFrame + 33) {
               bombs[slot].x -= 1 * direction;
               bombs[slot].y--;
            } else if (frameCounter < bombs[slot].startFrame + 36) {
               bombs[slot].x -= 2 * direction;
               bombs[slot].y -= 2;
            } else if (frameCounter < bombs[slot].startFrame + 52) {
               bombs[slot].x -= 3 * direction;
               bombs[slot].y -= 3;
            } else {
               removeTile(slot);
            }
            break;
         case 17:
            bombs[slot].y++;
            if (frameCounter == bombs[slot].startFrame + 2) {
               bombs[slot].frame = 1;
            } else if (frameCounter == bombs[slot].startFrame + 4) {
               bombs[slot].frame = 2;
            } else if (frameCounter == bombs[slot].startFrame + 6) {
               bombs[slot].frame = 3;
               spawnParticle(15, bombs[slot].x + 10, bombs[slot].y + 20, 12, false);
               spawnParticle(13, bombs[slot].x + 10, bombs[slot].y + 20, 12, false);
               spawnParticle(11, bombs[slot].x + 10, bombs[slot].y + 20, 12, false);
            } else if (frameCounter == bombs[slot].startFrame + 16) {
               spawnParticle(14, bombs[slot].x + 10, bombs[slot].y + 10, 12, false);
               spawnParticle(12, bombs[slot].x + 10, bombs[slot].y + 10, 12, false);
            } else if (frameCounter == bombs[slot].startFrame + 26) {
               spawnParticle(15, bombs[slot].x + 10, bombs[slot].y + 10, 12, false);
               spawnParticle(13, bombs[slot].x + 10, bombs[slot].y + 10, 12, false);
               spawnParticle(11, bombs[slot].x + 10, bombs[slot].y + 10, 12, false);
            } else if (frameCounter == bombs[slot].startFrame + 46 || frameCounter == bombs[slot].startFrame + 66 || frameCounter == bombs[slot].startFrame + 86 || frameCounter == bombs[slot].startFrame + 106 || frameCounter == bombs[slot].startFrame + 126) {
               spawnParticle(16, bombs[slot].x + 10, bombs[slot].y + 25, 10, false);
               spawnParticle(24, bombs[slot].x + 10, bombs[slot].y + 25, 10, false);
            } else if (frameCounter == bombs[slot].startFrame + 166) {
               removeTile(slot);
            }
            break;
         case 18:
            bombs[slot].y -= 3;
            if (frameCounter == bombs[slot].startFrame + 55) {
               removeTile(slot);
            }
            break;
         case 20:
         case 19:
            if (bombs[slot].kind == 19) {
               direction = -1;
            }
            if (frameCounter == bombs[slot].startFrame) {
               bombs[slot].frame = 2;
               spawnTileWithHeight(23, bombs[slot].x + 5, bombs[slot].y + 4, slot);
            }
            if (frameCounter == bombs[slot].startFrame + 68) {
               bombs[slot].frame = 1;
               if (bombs[slot].kind == 19) {
                  bombs[slot].frame = 3;
               }
            }
            if (frameCounter == bombs[slot].startFrame + 71) {
               bombs[slot].frame = 0;
            }
            if (frameCounter == bombs[slot].startFrame + 74) {
               bombs[slot].frame = 3;
               if (bombs[slot].kind == 19) {
                  bombs[slot].frame = 1;
               }
            } else if (frameCounter == bombs[slot].startFrame + 77) {
               bombs[slot].frame = 2;
            }
            bombs[slot].y++;
            if (frameCounter < bombs[slot].startFrame + 65) {
               bombs[slot].x += 1 * direction;
            } else if (frameCounter >= bombs[slot].startFrame + 80) {
               if (frameCounter < bombs[slot].startFrame + 145) {
                  bombs[slot].x -= 1 * direction;
               } else if (frameCounter == bombs[slot].startFrame + 145) {
                  removeTile(slot);
               }
            }
            break;
         case 21:
         case 22:
            if (bombs[slot].kind == 22) {
               direction = -1;
            }
            if (frameCounter == bombs[slot].startFrame) {
               spawnTileWithHeight(23, bombs[slot].x + 5, bombs[slot].y + 4, slot);
            }
            if (frameCounter == bombs[slot].startFrame || frameCounter == bombs[slot].startFrame + 42 || frameCounter == bombs[slot].startFrame + 127) {
               bombs[slot].frame = 2;
            }
            if (frameCounter == bombs[slot].startFrame + 33 || frameCounter == bombs[slot].startFrame + 39) {
               bombs[slot].frame = 3;
               if (bombs[slot].kind == 22) {
                  bombs[slot].frame = 1;
               }
            }
            if (frameCounter == bombs[slot].startFrame + 36 || frameCounter == bombs[slot].startFrame + 48) {
               bombs[slot].frame = 0;
            }
            if (frameCounter == bombs[slot].startFrame + 45 || frameCounter == bombs[slot].startFrame + 124) {
               bombs[slot].frame = 1;
               if (bombs[slot].kind == 22) {
                  bombs[slot].frame = 3;
               }
            }
            bombs[slot].y++;
            if (frameCounter >= bombs[slot].startFrame + 30 && (frameCounter < bombs[slot].startFrame + 130 || frameCounter >= bombs[slot].startFrame + 170)) {
               if (frameCounter >= bombs[slot].startFrame + 51 && frameCounter < bombs[slot].startFrame + 121) {
                  bombs[slot].y--;
               } else if (frameCounter == bombs[slot].startFrame + 170) {
                  removeTile(slot);
               }
            } else {
               bombs[slot].x += 1 * direction;
            }
            break;
         case 23:
            if (frameCounter == bombs[slot].startFrame + 25 || frameCounter == bombs[slot].startFrame + 50 || frameCounter == bombs[slot].startFrame + 75) {
               spawnParticle(30 + (getRelativeDirection(player.x, player.y, player.width, player.height, bombs[slot].x, bombs[slot].y, durations[bombs[slot].kind], heights[bombs[slot].kind]) - 1), bombs[slot].x + 11, bombs[slot].y + 11, 8, false);
            }
            // face towards the player
            switch (getRelativeDirection(player.x, player.y, player.width, player.height, bombs[slot].x, bombs[slot].y, durations[bombs[slot].kind], heights[bombs[slot].kind])) {
               case 1:
                  bombs[slot].frame = 4;
                  break;
               case 2:
               case 3:
               case 4:
                  bombs[slot].frame = 3;
                  break;
               case 5:
                  bombs[slot].frame = 2;
                  break;
               case 6:
               case 7:
               case 8:
                  bombs[slot].frame = 1;
                  break;
               case 9:
                  bombs[slot].frame = 0;
                  break;
               case 10:
               case 11:
               case 12:
                  bombs[slot].frame = 7;
                  break;
               case 13:
                  bombs[slot].frame = 6;
                  break;
               case 14:
               case 15:
               case 16:
                  bombs[slot].frame = 5;
                  break;
               default:
                  break;
            }
            if (bombs[bombs[slot].leader] == null) {
               removeTile(slot);
               break;
            }
            if (bombs[bombs[slot].leader].hitPoints <= 5) {
               spawnBonus(3, bombs[slot].x, bombs[slot].y);
               removeTile(slot);
               break;
            }
            bombs[slot].x = bombs[bombs[slot].leader].x + 5;
            bombs[slot].y = bombs[bombs[slot].leader].y + 4;
            break;
         case 26:
         case 27:
            if (frameCounter >= bombs[slot].startFrame + 16 && (frameCounter - (bombs[slot].startFrame + 16)) % 35 == 0) {
               spawnParticle(30 + (getRelativeDirection(player.x, player.y, player.width, player.height, bombs[slot].x, bombs[slot].y, durations[bombs[slot].kind], heights[bombs[slot].kind]) - 1), bombs[slot].x + 11, bombs[slot].y + 11, 8, false);
            }
            if (frameCounter == bombs[slot].startFrame) {
               spawnTileWithHeight(28, bombs[slot].x - 1, bombs[slot].y - 2, slot);
            }
            if (bombs[slot].kind == 27) {
               direction = -1;
            }
            if (frameCounter < bombs[slot].startFrame + 8) {
               bombs[slot].x += 2 * direction;
               bombs[slot].y += 5;
            } else if (frameCounter < bombs[slot].startFrame + 10) {
               bombs[slot].x += 2 * direction;
               bombs[slot].y += 3;
            } else if (frameCounter < bombs[slot].startFrame + 13) {
               bombs[slot].x += 1 * direction;
               bombs[slot].y += 2;
            } else if (frameCounter < bombs[slot].startFrame + 16) {
               bombs[slot].y++;
            } else if (frameCounter >= bombs[slot].startFrame + 24 && frameCounter < bombs[slot].startFrame + 27) {
               bombs[slot].y++;
            } else if (frameCounter >= bombs[slot].startFrame + 24 && frameCounter < bombs[slot].startFrame + 30) {
               bombs[slot].x -= 1 * direction;
               bombs[slot].y += 2;
            } else if (frameCounter >= bombs[slot].startFrame + 24 && frameCounter < bombs[slot].startFrame + 32) {
               bombs[slot].x -= 2 * direction;
               bombs[slot].y += 3;
            } else if (frameCounter >= bombs[slot].startFrame + 24 && frameCounter < bombs[slot].startFrame + 47) {
               bombs[slot].x -= 2 * direction;
               bombs[slot].y += 5;
            } else if (frameCounter == bombs[slot].startFrame + 47) {
               removeTile(slot);
            }
            break;
         case 25:
         case 24:
            if (frameCounter >= bombs[slot].startFrame + 17 && (frameCounter - (bombs[slot].startFrame + 17)) % 35 == 0) {
               spawnParticle(30 + (getRelativeDirection(player.x, player.y, player.width, player.height, bombs[slot].x, bombs[slot].y, durations[bombs[slot].kind], heights[bombs[slot].kind]) - 1), bombs[slot].x + 11, bombs[slot].y + 11, 8, false);
            }
            if (frameCounter == bombs[slot].startFrame) {
               spawnTileWithHeight(28, bombs[slot].x - 1, bombs[slot].y - 2, slot);
            }
            if (bombs[slot].kind == 25) {
               direction = -1;
            }
            if (frameCounter < bombs[slot].startFrame + 8) {
               bombs[slot].x += 5 * direction;
            } else if (frameCounter < bombs[slot].startFrame + 10) {
               bombs[slot].x += 3 * direction;
            } else if (frameCounter < bombs[slot].startFrame + 13) {
               bombs[slot].x += 2 * direction;
            } else if (frameCounter < bombs[slot].startFrame + 17) {
               bombs[slot].x += 1 * direction;
            } else if (frameCounter >= bombs[slot].startFrame + 27 && frameCounter < bombs[slot].startFrame + 31) {
               bombs[slot].x -= 1 * direction;
            } else if (frameCounter >= bombs[slot].startFrame + 27 && frameCounter < bombs[slot].startFrame + 34) {
               bombs[slot].x -= 2 * direction;
            } else if (frameCounter >= bombs[slot].startFrame + 27 && frameCounter < bombs[slot].startFrame + 36) {
               bombs[slot].x -= 3 * direction;
            } else if (frameCounter >= bombs[slot].startFrame + 27 && frameCounter < bombs[slot].startFrame + 44) {
               bombs[slot].x -= 5 * direction;
            } else if (frameCounter == bombs[slot].startFrame + 44) {
               removeTile(slot);
            }
            break;
         case 28: // follows the sprite in slot "elapsed"
            bombs[slot].frame = (frameCounter - bombs[slot].startFrame) % 4;
            if (bombs[bombs[slot].leader] == null) {
               removeTile(slot);
            } else {
               bombs[slot].x = bombs[bombs[slot].leader].x - 1;
               bombs[slot].y = bombs[bombs[slot].leader].y - 2;
            }
            break;
         case 37:
         case 38:
         case 39:
         case 40:
         case 41:
         case 42:
            if (bombs[slot].kind == 40 || bombs[slot].kind == 39 || bombs[slot].kind == 41 || bombs[slot].kind == 37) {
               if (frameCounter < bombs[slot].startFrame + 85) {
                  bombs[slot].y++;
               } else if (frameCounter >= bombs[slot].startFrame + 90 && frameCounter < bombs[slot].startFrame + 95) {
                  bombs[slot].y--;
               }
            }
            if (bombs[slot].kind == 40) {
               if (frameCounter >= bombs[slot].startFrame + 90) {
                  if ((frameCounter - bombs[slot].startFrame - 90) % 37 >= 0 && (frameCounter - bombs[slot].startFrame - 90) % 37 < 13) {
                     bombs[slot].x++;
                  } else if ((frameCounter - bombs[slot].startFrame - 90) % 37 >= 17 && (frameCounter - bombs[slot].startFrame - 90) % 37 < 30) {
                     bombs[slot].x--;
                  }
               }
            } else if (bombs[slot].kind == 41) {
               if (frameCounter >= bombs[slot].startFrame + 90) {
                  if ((frameCounter - bombs[slot].startFrame - 90) % 38 >= 0 && (frameCounter - bombs[slot].startFrame - 90) % 38 < 12) {
                     bombs[slot].x--;
                  } else if ((frameCounter - bombs[slot].startFrame - 90) % 38 >= 20 && (frameCounter - bombs[slot].startFrame - 90) % 38 < 32) {
                     bombs[slot].x++;
                  }
               }
            }
            if (bombs[slot].kind == 40 || bombs[slot].kind == 41) {
               int offset = 102;
               if (bombs[slot].kind == 41) {
                  offset = 110;
               }
               if (frameCounter >= bombs[slot].startFrame + offset) {
                  if ((frameCounter - bombs[slot].startFrame - offset) % 67 == 0 || (frameCounter - bombs[slot].startFrame - offset) % 67 == 5 || (frameCounter - bombs[slot].startFrame - offset) % 67 == 10 || (frameCounter - bombs[slot].startFrame - offset) % 67 == 15 || (frameCounter - bombs[slot].startFrame - offset) % 67 == 20) {
                     spawnParticle(46, bombs[slot].x + 15, bombs[slot].y + 20, 10, false);
                  }
               }
            }
            if (bombs[slot].kind == 40 || bombs[slot].kind == 41) {
               int offset = 92;
               if (bombs[slot].kind == 41) {
                  offset = 100;
               }
               if (frameCounter >= bombs[slot].startFrame + offset) {
                  if ((frameCounter - bombs[slot].startFrame - offset) % 48 == 0 || (frameCounter - bombs[slot].startFrame - offset) % 48 == 2 || (frameCounter - bombs[slot].startFrame - offset) % 48 == 4) {
                     spawnParticle(15, bombs[slot].x + 15, bombs[slot].y, 12, false);
                     spawnParticle(14, bombs[slot].x + 15, bombs[slot].y, 12, false);
                     spawnParticle(12, bombs[slot].x + 15, bombs[slot].y, 12, false);
                     spawnParticle(11, bombs[slot].x + 15, bombs[slot].y, 12, false);
                  }
                  if ((frameCounter - bombs[slot].startFrame - offset) % 48 == 28) {
                     spawnParticle(16, bombs[slot].x + 10, bombs[slot].y + 5, 10, false);
                     spawnParticle(18, bombs[slot].x + 10, bombs[slot].y + 5, 10, false);
                     spawnParticle(20, bombs[slot].x + 10, bombs[slot].y + 5, 10, false);
                     spawnParticle(22, bombs[slot].x + 10, bombs[slot].y + 5, 10, false);
                     spawnParticle(24, bombs[slot].x + 10, bombs[slot].y + 5, 10, false);
                  }
                  if ((frameCounter - bombs[slot].startFrame - offset) % 48 == 33) {
                     spawnParticle(17, bombs[slot].x + 10, bombs[slot].y + 5, 10, false);
                     spawnParticle(19, bombs[slot].x + 10, bombs[slot].y + 5, 10, false);
                     spawnParticle(21, bombs[slot].x + 10, bombs[slot].y + 5, 10, false);
                     spawnParticle(23, bombs[slot].x + 10, bombs[slot].y + 5, 10, false);
                  }
               }
            }
            if (bombs[slot].kind == 40 || bombs[slot].kind == 41) {
               int offset = 82;
               if (bombs[slot].kind == 41) {
                  offset = 90;
               }
               if (frameCounter >= bombs[slot].startFrame + offset && (frameCounter - bombs[slot].startFrame - offset) % 35 == 0) {
                  spawnParticle(30 + (getRelativeDirection(player.x, player.y, player.width, player.height, bombs[slot].x, bombs[slot].y, durations[bombs[slot].kind], heights[bombs[slot].kind]) - 1), bombs[slot].x + 11, bombs[slot].y + 11, 8, false);
               }
            }
            if (bombs[slot].kind == 42 && hitCount < 3) {
               if (frameCounter >= bombs[slot].startFrame + 25) {
                  if ((frameCounter - bombs[slot].startFrame) % 25 == 0) {
                     spawnParticle(25, bombs[slot].x + 10, bombs[slot].y + 4, 12, false);
                     spawnParticle(27, bombs[slot].x + 10, bombs[slot].y + 4, 12, false);
                     spawnParticle(29, bombs[slot].x + 10, bombs[slot].y + 4, 12, false);
                     spawnParticle(26, bombs[slot].x + 10, bombs[slot].y + 4, 12, false);
                     spawnParticle(28, bombs[slot].x + 10, bombs[slot].y + 4, 12, false);
                  }
               }
            }
            if (bombs[slot].kind == 38 && hitCount < 3) {
               if (frameCounter >= bombs[slot].startFrame + 25) {
                  drawBankFrame(20, 5, slot, (frameCounter - bombs[slot].startFrame - 25) / 106 * 106 + 25);
                  if ((frameCounter - bombs[slot].startFrame - 25) % 106 == 42 || (frameCounter - bombs[slot].startFrame - 25) % 106 == 44 || (frameCounter - bombs[slot].startFrame - 25) % 106 == 46) {
                     spawnParticle(15, bombs[slot].x + 15, bombs[slot].y, 12, false);
                     spawnParticle(14, bombs[slot].x + 15, bombs[slot].y, 12, false);
                     spawnParticle(13, bombs[slot].x + 15, bombs[slot].y, 12, false);
                     spawnParticle(12, bombs[slot].x + 15, bombs[slot].y, 12, false);
                     spawnParticle(11, bombs[slot].x + 15, bombs[slot].y, 12, false);
                  }
               }
            }
            break;
      }
   }

   public void keyPressed(int keyCode) {
      int gameAction = ((Canvas)this).getGameAction(keyCode);
      // Map the numeric keypad onto game actions
      if (keyCode == 50) {
         gameAction = 1;
      }

      if (keyCode == 56) {
         gameAction = 6;
      }

      if (keyCode == 52) {
         gameAction = 2;
      }

      if (keyCode == 54) {
         gameAction = 5;
      }

      if (keyCode == 53) {
         gameAction = 8;
      }

      if (keyCode == -6) {
         gameAction = 8;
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
                  case 1:
                     if (this.selectedIndex <= 2) {
                        if (this.levelCodes[this.stage][this.selectedIndex] == 65) {
                           this.levelCodes[this.stage][this.selectedIndex] = 57;
                        } else if (this.levelCodes[this.stage][this.selectedIndex] == 48) {
                           this.levelCodes[this.stage][this.selectedIndex] = 90;
                        } else {
                           this.levelCodes[this.stage][this.selectedIndex]--;
                        }
                     }
                     break;
                  case 2:
                     if (this.selectedIndex > 0) {
                        this.selectedIndex--;
                     }
                     break;
                  case 5:
                     if (this.selectedIndex < 3) {
                        this.selectedIndex++;
                     }
                     break;
                  case 6:
                     if (this.selectedIndex <= 2) {
                        if (this.levelCodes[this.stage][this.selectedIndex] == 57) {
                           this.levelCodes[this.stage][this.selectedIndex] = 65;
                        } else if (this.levelCodes[this.stage][this.selectedIndex] == 90) {
                           this.levelCodes[this.stage][this.selectedIndex] = 48;
                        } else {
                           this.levelCodes[this.stage][this.selectedIndex]++;
                        }
                     }
                     break;
                  case 8:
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
               int choice;
               if (this.gameState == 11) {
                  switch (gameAction) {
                     case 1:
                     case 2:
                     case 5:
                     case 6:
                        this.selectedIndex = 1 - this.selectedIndex;
                        break;
                     case 8:
                        this.gameState = 18;
                  }
               } else if (this.gameState == 14) {
                  switch (gameAction) {
                     case 1:
                        --this.selectedIndex;
                        if (this.selectedIndex < 0) {
                           this.selectedIndex = 3;
                        }
                        break;
                     case 6:
                        ++this.selectedIndex;
                        if (this.selectedIndex > 3) {
                           this.selectedIndex = 0;
                        }
                        break;
                     case 8:
                        choice = this.selectedIndex;
                        switch (choice) {
                           case 0:
                              this.enabled = !this.enabled;
                              break;
                           case 1:
                              this.active2 = !this.active2;
                              break;
                           case 2:
                           case 3:
                              if (this.selectedIndex == 2) {
                                 this.autoPlay = this.enabled;
                                 this.defaultActive = this.active2;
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
                     case 1:
                        --this.selectedIndex;
                        if (this.selectedIndex < 0) {
                           this.selectedIndex = 5;
                        }
                        break;
                     case 6:
                        ++this.selectedIndex;
                        if (this.selectedIndex > 5) {
                           this.selectedIndex = 0;
                        }
                        break;
                     case 8:
                        choice = this.selectedIndex;
                        switch (choice) {
                           case 0:
                              this.selectedIndex = 0;
                              this.gameState = 11;
                              break;
                           case 1:
                              this.gameState = 20;
                              break;
                           case 2:
                              this.selectedIndex = 0;
                              this.enabled = this.autoPlay;
                              this.active2 = this.defaultActive;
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
                     case 1:
                        --this.selectedIndex;
                        if (this.selectedIndex < 0) {
                           this.selectedIndex = 2;
                        }
                        break;
                     case 6:
                        ++this.selectedIndex;
                        if (this.selectedIndex > 2) {
                           this.selectedIndex = 0;
                        }
                        break;
                     case 8:
                        choice = this.selectedIndex;
                        switch (choice) {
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

                  if (keyCode == 49) {
                     this.active = true;
                     this.gameState = 3;
                  } else if (keyCode == 50 && gameAction != 1) {
                     this.gameState = 13;
                  } else if (keyCode == 51) {
                     this.gameState = 22;
                  } else if (keyCode == 35) {
                     this.active = true;
                     this.gameState = 3;
                  }
               } else if (this.gameState == 3) {
                  if (this.player.direction == 1 || this.player.direction == 2 || this.player.direction == 3 || this.player.direction == 4) {
                     this.player.frame = 2;
                     this.player.moveStep = 0;
                  }

                  switch (gameAction) {
                     case 1:
                        this.player.direction = 3;
                        break;
                     case 2:
                        this.player.direction = 1;
                        break;
                     case 5:
                        this.player.direction = 2;
                        break;
                     case 6:
                        this.player.direction = 4;
                        break;
                     case 8:
                        if (!this.autoPlay && this.fireLocked == 0) {
                           this.actionPending = true;
                           this.ammo++;
                           this.fireLocked = 1;
                        }
                  }

                  if (keyCode == 35) {
                     this.gameState = 12;
                     this.selectedIndex = 0;
                  }

                  if (!this.player.smartBombActive && (keyCode == 55 || keyCode == 42) && this.player.smartBombs >= 1) {
                     this.player.smartBombs--;
                     this.player.smartBombActive = true;
                     this.spawnBonus(2, 0, 0);
                     this.playSound();
                  }
               } else if (this.gameState == 6) {
                  if (this.difficulty < 3) {
                     this.difficulty++;
                     this.gameState = 1;
                  } else if (this.difficulty == 3) {
                     this.gameState = 17;
                  }
               }
            }
         } else {
            this.gameState = 9;
         }
      }
   }

   private void updateSprites() {
      for (int i = 0; i < 45; i++) {
         if (this.actors[i] != null) {
            this.actors[i].y += this.actors[i].speed;
            if (this.actors[i].y > 128) {
               if (!this.actors[i].repeats) {
                  this.removeSprite(i);
               } else if (this.difficulty == 1 && this.actors[i].image == 1 && this.frameCounter >= 1000) {
                  this.removeSprite(i);
               } else if (this.difficulty == 1 && this.actors[i].image == 0) {
                  this.actors[i].y -= 250;
               } else {
                  this.actors[i].y -= 178;
               }
            } else if (this.actors[i].y < -50 && this.difficulty == 1 && this.actors[i].image == 1 && this.frameCounter >= 1000) {
               this.removeSprite(i);
            }
         }
      }
   }

   private void updateShake() {
      if (this.animTimer > 0) {
         switch (this.animTimer) {
            case 1:
            case 2:
            case 3:
               this.animY -= 3;
               this.animTimer++;
               break;
            case 4:
               this.animY++;
               if (this.animY > 128) {
                  this.animTimer = 0;
               }
               break;
            case 5:
               this.animY -= 5;
               this.animX -= 9;
               if (this.animX < -23) {
                  this.animTimer = 0;
               }
         }

         // Alternate between the two frames of each pair every other tick
         if (this.frameCounter % 2 == 0) {
            switch (this.animFrame) {
               case 1:
                  this.animFrame = 2;
                  break;
               case 2:
                  this.animFrame = 1;
                  break;
               case 3:
                  this.animFrame = 4;
                  break;
               case 4:
                  this.animFrame = 3;
                  break;
               case 5:
                  this.animFrame = 6;
                  break;
               case 6:
                  this.animFrame = 5;
            }
         }
      }
   }

   private void clearEntities() {
      for (int i = 0; i < 45; i++) {
         this.actors[i] = null;
      }

      for (int i = 0; i < 40; i++) {
         this.bullets[i] = null;
      }

      for (int i = 0; i < 18; i++) {
         this.bombs[i] = null;
      }

      for (int i = 0; i < 20; i++) {
         this.bonuses[i] = null;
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
         this.digitImages[i] = null;
      }

      for (int i = 0; i <= 2; i++) {
         this.explosionImages[i] = null;
         this.buttonImages[i] = null;
      }

      this.bsImage = null;
      this.gameOverImage = null;
      this.bonusImage = null;
      this.cursorImage = null;
      this.hudIcon = null;
      this.bulletImage = null;
      this.explosionImage = null;
   }

   // Each spawn method fills the first free slot of its pool, if any
   private void spawnSprite(int image, int x, int y, int speed, boolean repeats) {
      for (int i = 0; i < 45; i++) {
         if (this.actors[i] == null) {
            this.actors[i] = new ShotState();
            this.actors[i].image = image;
            this.actors[i].x = x;
            this.actors[i].y = y;
            this.actors[i].speed = speed;
            this.actors[i].repeats = repeats;
            return;
         }
      }
   }

   private void spawnParticle(int kind, int x, int y, int damage, boolean fromPlayer) {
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

   private void spawnTile(int kind, int x, int y) {
      for (int i = 0; i < 18; i++) {
         if (this.bombs[i] == null) {
            this.bombs[i] = new Counters();
            this.bombs[i].kind = kind;
            this.bombs[i].x = x;
            this.bombs[i].y = y;
            this.bombs[i].hitPoints = stageTimes[kind];
            this.bombs[i].startFrame = this.frameCounter;
            return;
         }
      }
   }

   private void spawnTileWithSource(int kind, int x, int y, int frame, int startFrame) {
      for (int i = 0; i < 18; i++) {
         if (this.bombs[i] == null) {
            this.bombs[i] = new Counters();
            this.bombs[i].kind = kind;
            this.bombs[i].x = x;
            this.bombs[i].y = y;
            this.bombs[i].hitPoints = stageTimes[kind];
            this.bombs[i].startFrame = startFrame;
            this.bombs[i].frame = frame;
            return;
         }
      }
   }

   private void spawnTileWithHeight(int kind, int x, int y, int leader) {
      for (int i = 0; i < 18; i++) {
         if (this.bombs[i] == null) {
            this.bombs[i] = new Counters();
            this.bombs[i].kind = kind;
            this.bombs[i].x = x;
            this.bombs[i].y = y;
            this.bombs[i].hitPoints = stageTimes[kind];
            this.bombs[i].startFrame = this.frameCounter;
            this.bombs[i].leader = leader;
            return;
         }
      }
   }

   private void spawnTileWithAmount(int kind, int x, int y, int pickUp) {
      for (int i = 0; i < 18; i++) {
         if (this.bombs[i] == null) {
            this.bombs[i] = new Counters();
            this.bombs[i].kind = kind;
            this.bombs[i].x = x;
            this.bombs[i].y = y;
            this.bombs[i].hitPoints = stageTimes[kind];
            this.bombs[i].startFrame = this.frameCounter;
            this.bombs[i].pickUp = pickUp;
            return;
         }
      }
   }

   private void spawnBonus(int kind, int x, int y) {
      for (int i = 0; i < 18; i++) {
         if (this.bonuses[i] == null) {
            this.bonuses[i] = new Offsets();
            this.bonuses[i].kind = kind;
            this.bonuses[i].x = x;
            this.bonuses[i].y = y;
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

   private void removeSprite(int index) {
      this.actors[index] = null;
      System.gc();
   }

   private void removeParticle(int index) {
      this.bullets[index] = null;
      System.gc();
   }

   private void removeTile(int index) {
      this.bombs[index] = null;
      System.gc();
   }

   private void removeBonus(int index) {
      this.bonuses[index] = null;
      System.gc();
   }

   private void loadScores() {
      try {
         RecordStore store = null;
         store = RecordStore.openRecordStore("tgstore", true);
         if (store == null || store.getNumRecords() == 0) {
            store.closeRecordStore();
            return;
         }

         byte[] record = new byte[48];
         record = store.getRecord(1);
         ByteArrayInputStream byteStream = new ByteArrayInputStream(record);
         DataInputStream dataStream = new DataInputStream(byteStream);

         for (int i = 0; i <= 7; i++) {
            this.levelCodes[i][0] = dataStream.readByte();
            this.levelCodes[i][1] = dataStream.readByte();
            this.levelCodes[i][2] = dataStream.readByte();
            this.hitPoints[i] = dataStream.readByte();
            this.scoreValues[i] = dataStream.readShort();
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
         dataStream.writeBoolean(this.defaultActive);
         dataStream.writeBoolean(this.autoPlay);
         byte[] data = new byte[10];
         data = byteStream.toByteArray();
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
         byte[] record = new byte[10];
         System.out.println("Num of Records: " + store.getNumRecords());
         if (store.getNumRecords() == 0) {
            store.closeRecordStore();
            return;
         }
         record = store.getRecord(1);
         ByteArrayInputStream byteStream = new ByteArrayInputStream(record);
         DataInputStream dataStream = new DataInputStream(byteStream);
         this.defaultActive = dataStream.readBoolean();
         this.autoPlay = dataStream.readBoolean();
         store.closeRecordStore();
      } catch (Exception e) {
         System.out.println("Error in loadGameSettings: " + e.toString());
      }
   }

   private void saveScores() {
      try {
         RecordStore store = null;
         RecordStore.deleteRecordStore("tgstore");
         store = RecordStore.openRecordStore("tgstore", true);
         if (store == null) {
            store.closeRecordStore();
            return;
         }

         ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
         DataOutputStream dataStream = new DataOutputStream(byteStream);

         for (int i = 0; i <= 7; i++) {
            dataStream.writeByte(this.levelCodes[i][0]);
            dataStream.writeByte(this.levelCodes[i][1]);
            dataStream.writeByte(this.levelCodes[i][2]);
            dataStream.writeByte(this.hitPoints[i]);
            dataStream.writeShort(this.scoreValues[i]);
         }

         byte[] data = new byte[48];
         data = byteStream.toByteArray();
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
      this.stage = 100;

      for (byte rank = 0; rank <= 7; rank++) {
         if (this.score >= this.scoreValues[rank]) {
            this.stage = rank;
            break;
         }
      }

      if (this.stage == 100) {
         if (this.gameState == 4) {
            this.gameState = 13;
         } else {
            this.gameState = 9;
         }
      } else {
         for (byte rank = 7; rank >= this.stage; rank--) {
            if (rank < 7) {
               this.scoreValues[rank + 1] = this.scoreValues[rank];
               this.hitPoints[rank + 1] = this.hitPoints[rank];
               this.levelCodes[rank + 1][0] = this.levelCodes[rank][0];
               this.levelCodes[rank + 1][1] = this.levelCodes[rank][1];
               this.levelCodes[rank + 1][2] = this.levelCodes[rank][2];
            }

            if (rank == this.stage) {
               this.scoreValues[rank] = (short)this.score;
               this.hitPoints[rank] = this.difficulty;
               this.levelCodes[rank][0] = 65;
               this.levelCodes[rank][1] = 65;
               this.levelCodes[rank][2] = 65;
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
      ((Canvas)this).getGameAction(keyCode);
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
                     this.drawOptionsMenu(graphics);
                  }

                  if (this.gameState == 11) {
                     this.drawPilotSelect(graphics);
                  }

                  if (this.gameState == 10) {
                     this.drawMenu(graphics);
                  }

                  if (this.gameState == 14) {
                     this.drawPilotInfo(graphics);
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
                     this.drawLevelSelect(graphics);
                  }

                  return;
               }

               if (this.gameState == 12) {
                  this.paintParticles(graphics);
                  this.drawPieces(graphics);
                  this.drawBullets(graphics);
                  this.drawMarkers(graphics);
                  this.drawPlayer(graphics);
                  this.drawAnimation(graphics);
                  this.drawHud(graphics);
                  this.drawMenuCursor(graphics);
                  graphics.setClip(0, 0, 128, 128);
                  graphics.setColor(0);
                  graphics.fillRect(0, 0, 4, 128);
                  graphics.fillRect(124, 0, 4, 128);
               } else {
                  if (this.gameState == 3) {
                     this.paintParticles(graphics);
                     this.drawPieces(graphics);
                     this.drawBullets(graphics);
                     this.drawMarkers(graphics);
                     this.drawPlayer(graphics);
                     this.drawAnimation(graphics);
                     this.drawHud(graphics);
                     if (this.frameCounter >= 10 && this.frameCounter <= 20) {
                        this.drawSmallText(texts[5] + " " + String.valueOf(this.difficulty), 64, 64, 17, graphics);
                     }

                     graphics.setClip(0, 0, 128, 128);
                     graphics.setColor(0);
                     graphics.fillRect(0, 0, 4, 128);
                     graphics.fillRect(124, 0, 4, 128);
                     return;
                  }

                  if (this.gameState == 4) {
                     if (this.frameCounter > 0) {
                        this.paintParticles(graphics);
                        this.drawPieces(graphics);
                        this.drawBullets(graphics);
                        this.drawMarkers(graphics);
                        this.drawAnimation(graphics);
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

            this.drawTransition(graphics);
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
      if (this.defaultActive) {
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
