import com.nokia.mid.sound.SoundListener;
import com.nokia.mid.ui.FullCanvas;
import java.util.Random;
import javax.microedition.lcdui.Image;

// Scripted level timelines that spawn sprites and tiles as the frame counter advances,
// together with the per-frame update step.
class GameCanvas extends FullCanvas implements Runnable, SoundListener {
	
	byte gameState = 7;
	
	int lives = 6;
	private ShotState[] actors = new ShotState[45];
	private Offsets[] bonuses = new Offsets[20];
	private GameConfig player;
	private boolean active;
	private int flashTimer = 0;
	private int frameCounter = 0;
	private boolean autoPlay = true;
	private boolean enabled = autoPlay;
	private boolean optionFlag = defaultOptionFlag;

	private int ammo = 0;
	private boolean actionPending = false;
	private byte fireLocked = 0;
	private int score;
	private int bonus;
	private int elapsedTime;
	private byte stage = 1;
	private byte difficulty = 1;
	private boolean active3 = false;
	private static final int[][] cannonSpeeds = {{2, 3, 4, 2, 1}, {2, 4, 6, 3, 1}};
	private Image[] backgroundImages = new Image[4];
	private Image[] buttonImages = new Image[3];
	private static final byte[] durations = {20, 20, 19, 19, 34, 34, 86, 44, 44, 27, 27, 27, 27, 19, 19, 34, 34, 27, 27, 28, 28, 28, 28, 18, 17, 17, 17, 17, 19, 44, 44, 27, 27, 27, 27, 37, 37, 79, 40, 40, 31, 31, 31};

	Random random = new Random();
	private static final byte[] animIndexes = {1, 1, 2, 2, 3, 3, 0, 0, 4, 5, 5, 0, 0, 2, 2, 3, 3, 6, 0, 7, 7, 7, 7, 0, 8, 8, 8, 8, 0, 0, 4, 5, 5, 0, 0, 9, 9, 0, 10, 0, 11, 11, 0};

	public static String[] texts = new String[47];
	static String[] selectLabels = {"Select", "Select.", "Selez.", "Ausw.", "Selec."};
	static String[] exitLabels = {"Exit", "Quitt.", "Uscire", "Verl.", "Salir"};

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
              if (((this.player.level == 0) && (this.fireLocked == 3)) || ((this.player.level == 1) && (this.fireLocked == 9)))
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

            this.bonus = (this.player.startHealth * 10 + this.player.difficulty * 200 + this.elapsedTime * 1000 / x);
            this.score += this.bonus;
			this.gameState = 6;
          }
        }
        this.frameCounter += 1;
  }

  }
