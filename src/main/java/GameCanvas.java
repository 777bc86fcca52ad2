import com.nokia.mid.sound.Sound;
import com.nokia.mid.sound.SoundListener;
import com.nokia.mid.ui.FullCanvas;
import java.io.IOException;
import java.util.Random;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

class GameCanvas extends FullCanvas implements Runnable, SoundListener {

	
	private static String pilotPrompt = "choose a pilot";
	
	private static final int[][] cannonSpeeds = { { 2, 3, 4, 2, 1 }, { 2, 4, 6, 3, 1 } };
	private static final byte[] frameCounts = { 4, 4, 4, 5, 7 };

	private static final byte[] hitRadii = { 7, 7, 7, 7, 7 };
	private static final byte[] bounceOffsets = { 8, 10, 11, 10, 8 };
	private static final byte[] fallSpeeds = { 11, 11, 11, 11, 11 };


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
			if (player.level == 0)
				digitImages[6] = loadSprite("fw2");
			if (player.level == 1)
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
						player.maxSpeed = 50;
						player.maxHealth = 100;
						player.startHealth = 100;
						player.combo = 0;
						player.speedBoost = 0;
						player.startLives = 2;
						animFrame = 0;
						animTimer = 0;
						elapsedTime = 0;
						bonus = 0;
						stepCount = 0;
						hitCount = 0;
						flashTimer = 0;
						actionPending = false;
						if (player.level == 0)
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
						if (player.level == 1)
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
	
}
