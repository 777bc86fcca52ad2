import com.nokia.mid.sound.SoundListener;
import com.nokia.mid.ui.FullCanvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;


class GameCanvas extends FullCanvas implements Runnable, SoundListener {

    // Player step sizes, indexed by [level][movement phase]
    private final static int[][] stepSizes = {{2, 3, 4, 2, 1}, {2, 4, 6, 3, 1}};
    private final static byte playerSizes[] = {8, 10, 11, 10, 8};
    private final static byte poseSizes[] = {11, 11, 11, 11, 11};
    private final static byte[] frameWidths = {20, 20, 19, 19, 34, 34, 86, 44, 44, 27,
                                            27, 27, 27, 19, 19, 34, 34, 27, 27, 28,
                                            28, 28, 28, 18, 17, 17, 17, 17, 19, 44,
                                            44, 27, 27, 27, 27, 37, 37, 79, 40, 40,
                                            31, 31, 31};
    private final static byte heights[] = {21, 21, 19, 19, 47, 47, 41, 48, 48, 20,
                                        20, 20, 20, 19, 19, 47, 47, 78, 78, 28,
                                        28, 28, 28, 19, 22, 22, 22, 22, 19, 48,
                                        48, 20, 20, 20, 20, 47, 47, 66, 60, 60,
                                        36, 36, 36};
    private final static byte animStates[] = {1, 1, 0, 0, 2, 2, 0, 1, 1, 2,
                                           3, 2, 3, 0, 0, 2, 2, 3, 3, 3,
                                           3, 3, 3, 4, 0, 0, 0, 0, 1, 1,
                                           1, 2, 3, 2, 3, 4, 4, 0, 1, 1,
                                           2, 2, 2};
    private final static byte animIndexes[] = {1, 1, 2, 2, 3, 3, 0, 0, 4, 5,
                                          5, 0, 0, 2, 2, 3, 3, 6, 0, 7,
                                          7, 7, 7, 0, 8, 8, 8, 8, 0, 0,
                                          4, 5, 5, 0, 0, 9, 9, 0, 10, 0,
                                          11, 11, 0};
    private final static byte[] frameDelays = {4, 4, 4, 5, 7};
    private final static byte[] frameLengths = {7, 7, 7, 7, 7};
    private final static byte[][] enemyPatternA = {{0, 0, 0, 0, 0, 0, 0, 0}, {2, 3, 5, 2, 2, 4},
                                                {3, 3, 3, 3, 3, 3, 3, 3}, {4}, {0}, {0},
                                                {0, 0, 9, 5, 0}, {5, 2, 2, 2, 0}, {0}, 
                                                {3}, {0}, {0}};
    private final static byte[][] enemyPatternB = {{0, 0, 0, 0, 0, 0, 0, 0}, {0, 0, 0, 0, 0, 0},
                                                {4, 4, 4, 4, 4, 4, 4, 4}, {15}, {37}, {3},
                                                {0, 0, 29, 25, 0}, {2, 5, 6, 4, 0}, {10},
                                                {23}, {15}, {0}};
    private final static byte[][] enemyPatternC = {{0, 0, 0, 0, 0, 0, 0, 0}, {16, 13, 13, 16, 13, 13},
                                                {13, 13, 13, 13, 13, 13, 13, 13}, {25},
                                                {44}, {27}, {0, 0, 12, 18, 0},
                                                {17, 24, 24, 23, 0}, {17}, {31},
                                                {40}, {31}};
    private final static byte[][] enemyPatternD = {{0, 0, 0, 0, 0, 0, 0, 0}, {17, 18, 18, 17, 17, 17},
                                                {10, 10, 10, 10, 10, 10, 10, 10}, {26},
                                                {10}, {10}, {0, 0, 16, 22, 0},
                                                {24, 18, 18, 19, 0}, {10}, {10},
                                                {17}, {27}};
    private Image backgroundImages[] = new Image[4];
    private Image enemyImages[] = new Image[5];
    byte gameState = 7;
    private byte difficulty = 1;
    private int frameCounter = 0;
    private int hitCount = 0;
    private int flashTimer = 0;
    private boolean enabled = autoPlay;
    private boolean active2 = defaultActive;
    private int animFrame = 0;
    private int animTimer = 0;
    private int animX = 0;
    private int animY = 0;
    private int score;
    private int elapsedTime;
    private boolean running = false;
    private ShotState[] actors = new ShotState[45];
    private PlayerState[] bullets = new PlayerState[40];
    private Counters[] bombs = new Counters[18];
    private Offsets[] bonuses = new Offsets[20];
    private GameConfig player;
    private int flashMode = 0;
    private boolean active;
    int xOffset = 4;
    public static String[] texts = new String[47];
    static String[] languageNames = {"English", "Francais", "Italiano", "Deutsch", "Espa" + "\u00f1" + "ol"};
    static String[] selectLabels = {"Select", "Select.", "Selez.", "Ausw.", "Selec."};

     private void paintParticles(Graphics g)
    {
      if (difficulty == 3)
{for (int i = 0; i < 45; i++)
  {
if ((actors[i] != null) && (backgroundImages[actors[i].damage].getHeight() * -1 <= actors[i].cooldown))
   {
   if ((actors[i].damage != 2))
      {
      g.drawImage(backgroundImages[actors[i].damage], actors[i].bulletCount + xOffset, actors[i].cooldown, 0x14);
         }
      }
  }
for (int i = 0; i < 18; i++)
{
   if ((bombs[i] != null) && ((bombs[i].hitCount == 17) || (bombs[i].hitCount == 18))   && (bombs[i].index == 0))
  {

  drawClipped(enemyImages[animStates[bombs[i].hitCount]], bombs[i].frameCount, bombs[i].tickCount, frameWidths[bombs[i].hitCount], heights[bombs[i].hitCount], bombs[i].index, g);
      }
 }
for (int i = 0; i < 18; i++)
{
         if ((bombs[i] != null) && ((bombs[i].hitCount == 17) || (bombs[i].hitCount == 18))   && (bombs[i].index != 0))
  {
  drawClipped(enemyImages[animStates[bombs[i].hitCount]], bombs[i].frameCount, bombs[i].tickCount, frameWidths[bombs[i].hitCount], heights[bombs[i].hitCount], bombs[i].index, g);
  }
}

 for (int i = 0; i < 45; i++)
    {
if ((actors[i] != null) && (backgroundImages[actors[i].damage].getHeight() * -1 <= actors[i].cooldown))
   {
       if ((actors[i].damage == 2))
{
g.drawImage(backgroundImages[actors[i].damage], actors[i].bulletCount + xOffset, actors[i].cooldown, 0x14);
 }
 }
  }

 }else
 {
 for (int i = 0; i < 45; i++)
  {
if (actors[i] != null)
   {
int getHeight = actors[i].cooldown;
 if ((backgroundImages[actors[i].damage].getHeight() * -1 <= getHeight))
   {
g.drawImage(backgroundImages[actors[i].damage], actors[i].bulletCount + xOffset, actors[i].cooldown, 0x14);
      }
   }
   }

 }

 }
     private void checkPlayerHits()
    {
          int selfX = (int)frameDelays[player.startLives]+ player.maxSpeed;
          int selfY = (int)frameLengths[player.startLives]+ player.maxHealth;
          for (int i = 0; i < 40; i++)
          {
            if (bullets[i] != null)
            if ((!bullets[i].alive) && (rectsOverlap(selfX, selfY, playerSizes[player.startLives],
                                                     playerSizes[player.startLives],
                                                      bullets[i].health + (int)hitTypes[bullets[i].lives],
                                                          bullets[i].ammo + (int)hitSizes[bullets[i].lives],
                                                              (int)tileWidths[bullets[i].lives],
                                                                  (int)tileHeights[bullets[i].lives])))
            {
            flashMode = 1;
player.startHealth = player.startHealth - bullets[i].score;
                                  playSound();
                              removeParticle(i);

            }
          }
          for (int i = 0; i < 18; i++)
          {
if ((bombs[i] != null) &&  ((bombs[i].hitCount != 17) && (bombs[i].hitCount != 18) && (bombs[i].hitCount != 19) && (bombs[i].hitCount != 20) && (bombs[i].hitCount != 21) && (bombs[i].hitCount != 22)  && (bombs[i].hitCount != 23))   )
   {
     if (rectsOverlap(selfX, selfY, playerSizes[player.startLives], playerSizes[player.startLives], bombs[i].frameCount  + (int)enemyPatternA[animIndexes[bombs[i].hitCount]][bombs[i].index], bombs[i].tickCount + (int)enemyPatternB[animIndexes[bombs[i].hitCount]][bombs[i].index], (int)enemyPatternC[animIndexes[bombs[i].hitCount]][bombs[i].index], (int)enemyPatternD[animIndexes[bombs[i].hitCount]][bombs[i].index]))
     {
       flashMode = 1;
       player.startHealth = player.startHealth - 10;
       bombs[i].delay = bombs[i].delay - 20;
       if ((bombs[i].delay <= 0) && (bombs[i].burstCount == 0))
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
        if ((rectsOverlap(selfX, selfY, playerSizes[player.startLives], playerSizes[player.startLives], animX, animY, col, 0x13)) && (animTimer < 0x05))
  {
     animTimer = 0x05;
        switch (animFrame)
        {
        case 0x01:
        case 0x02:
          if (player.bonus < 0x03)
          player.bonus++;

         break;
        case 0x03:
        case 0x04:
player.startHealth = player.startHealth + 30;
     if (player.startHealth > 100)
     player.startHealth = 100;

         break;
        case 0x05:
        case 0x06:
        player.difficulty++;

        break;
        }
         playSound();
      }
  }
if (player.startHealth < 0)
  {
if (running)
    {
        player.startHealth = 0;
      }else
  {
       player.startHealth = 0;
spawnBonus(1, (player.maxSpeed - 0x05), (player.maxHealth - 0x05));
gameState = 0x04;

}

}

}
     private void destroyEnemy(int whichOne)
     {
          spawnBonus(1,(bombs[whichOne].frameCount - 0x05), (bombs[whichOne].tickCount - 0x05));
         switch (difficulty)
           {
  case 1:
  case 3:
        if (bombs[whichOne].hitCount == 0x9||bombs[whichOne].hitCount == 0xa||bombs[whichOne].hitCount == 0x1f||bombs[whichOne].hitCount == 0x20){
spawnTileWithSource((bombs[whichOne].hitCount + 0x2), bombs[whichOne].frameCount, bombs[whichOne].tickCount, 0x1, bombs[whichOne].timeout);
hitCount++;
  if (hitCount == 2){
  if (bombs[whichOne].hitCount == 0x9)
  spawnTileWithSource(8,bombs[whichOne].frameCount + 5, bombs[whichOne].tickCount - 51, 0, bombs[whichOne].timeout);
  if (bombs[whichOne].hitCount == 0xa)
  spawnTileWithSource(8,bombs[whichOne].frameCount - 22, bombs[whichOne].tickCount - 51,0, bombs[whichOne].timeout);
  if (bombs[whichOne].hitCount == 0x1f)
  spawnTileWithSource(30,bombs[whichOne].frameCount + 5, bombs[whichOne].tickCount - 51,0, bombs[whichOne].timeout);
  if (bombs[whichOne].hitCount == 0x20)
  spawnTileWithSource(30,bombs[whichOne].frameCount - 22, bombs[whichOne].tickCount - 51,0,bombs[whichOne].timeout);

    if (((bombs[whichOne].hitCount == 0x9) || (bombs[whichOne].hitCount == 0xa) || (bombs[whichOne].hitCount == 0x1f) || (bombs[whichOne].hitCount == 0x20)) && (player.paused))
   bonuses[player.pauseTimer].offsetY++;

         }
   }
  if (bombs[whichOne].hitCount == 0x8||bombs[whichOne].hitCount == 0x1e)
  {
    hitCount++;
  playSound();
  if (hitCount == 3)
    {
       spawnBonus(0x04,0,0);
      for (int i = 0; i < 18; i++)
        {
      if (bombs[i] != null)
      bombs[i].burstCount = 1;
          }
          for (int i = 0; i < 40; i++)
        {
      if ((bullets[i] != null) && (!bullets[i].alive))
      removeParticle(i);
      }
      playSound();
      hitCount++;
      flashTimer++;

     }
   }
break;
case 2:
  if (bombs[whichOne].hitCount == 0x28||bombs[whichOne].hitCount == 0x29)
         {
spawnTileWithSource(0x2a, bombs[whichOne].frameCount, bombs[whichOne].tickCount, 0x1, 0);
hitCount++;
playSound();
if (hitCount == 2)
        {
        for (int i = 0; i < 18; i++)
        {
        if (bombs[i].hitCount == 0x27)
        {
        spawnTile(0x26, bombs[i].frameCount, bombs[i].tickCount);
  if (player.paused)
bonuses[player.pauseTimer].offsetY++;
break;
                   }
               }
            }
     }
if (bombs[whichOne].hitCount == 0x26)
  {
    hitCount++;
  if (hitCount == 3)
    {
       spawnBonus(0x04,0,0);
      for (int i = 0; i < 18; i++)
        {
      if (bombs[i] != null)
      bombs[i].burstCount = 1;
          }
          for (int i = 0; i < 40; i++)
        {
      if ((bullets[i] != null) && (!bullets[i].alive))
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
        if (bombs[whichOne].phase > 0)
      {
   animFrame = ((bombs[whichOne].phase) * 0x02) - 1;
   animTimer = 0x01;
   animX = bombs[whichOne].frameCount;
   animY = bombs[whichOne].tickCount;
      }
bombs[whichOne].burstCount = 1;
elapsedTime++;
playSound();
  if (bombs[whichOne].hitCount == 0x1f || bombs[whichOne].hitCount == 0x20||bombs[whichOne].hitCount == 0x1e || bombs[whichOne].hitCount == 0x28 || bombs[whichOne].hitCount == 0x29|| bombs[whichOne].hitCount == 0x26 || bombs[whichOne].hitCount == 0x9 || bombs[whichOne].hitCount == 10|| bombs[whichOne].hitCount == 8)
      {
         if (difficulty == 1)
  score = score + 0x78;
   if (difficulty == 2)
   score = score + 0xaa;
if (difficulty == 3)
  score = score + 0x2bc;
  }
    if (bombs[whichOne].hitCount == 4 || bombs[whichOne].hitCount == 5 || bombs[whichOne].hitCount == 0xf || bombs[whichOne].hitCount == 0x10 || bombs[whichOne].hitCount == 0x11 || bombs[whichOne].hitCount == 0x23|| bombs[whichOne].hitCount == 0x24)
  {
       if (difficulty == 1)
   score = score + 0x64;
   if (difficulty == 2)
      score = score + 0x8c;
if (difficulty == 3)
   score = score + 0xc8;
spawnBonus(0x05,(bombs[whichOne].frameCount - 0x05), (bombs[whichOne].tickCount - 0x05));
  }

if (bombs[whichOne].hitCount == 0 || bombs[whichOne].hitCount == 1 || bombs[whichOne].hitCount == 2 || bombs[whichOne].hitCount == 3 || bombs[whichOne].hitCount == 0xd || bombs[whichOne].hitCount == 0xe || bombs[whichOne].hitCount == 0x13 || bombs[whichOne].hitCount == 0x14
|| bombs[whichOne].hitCount == 0x15 || bombs[whichOne].hitCount == 0x16 || bombs[whichOne].hitCount == 0x18 || bombs[whichOne].hitCount == 0x19 || bombs[whichOne].hitCount == 0x1a || bombs[whichOne].hitCount == 0x1b)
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
     if (player.paused)
{
     // Damage every enemy on screen and clear enemy shots
     for (int i = 0; i < 18; i++)
    {
      if ((bombs[i] != null) && (bonuses[player.pauseTimer] != null) && (bonuses[player.pauseTimer].offsetY == 1))
       {
       if (bombs[i].delay > 0)
         {
           if (rectsOverlap(bombs[i].frameCount + ((int)enemyPatternA[animIndexes[bombs[i].hitCount]][bombs[i].index]), bombs[i].tickCount + ((int)enemyPatternB[animIndexes[bombs[i].hitCount]][bombs[i].index]), (int)enemyPatternC[animIndexes[bombs[i].hitCount]][bombs[i].index], (int)enemyPatternD[animIndexes[bombs[i].hitCount]][bombs[i].index] , 0, 0, 128, 128))
       {
   bombs[i].delay = bombs[i].delay - 20;
     }
         if ((bombs[i].delay <= 0)  && (bombs[i].burstCount == 0))
         {
           destroyEnemy(i);
           }

 }
 }
 }
for (int i = 0; i < 40; i++)
      {
          if ((bullets[i] != null) && (!bullets[i].alive))
          {
removeParticle(i);
}
 }

 }
 for (int i = 0; i < 40; i++)
    {
       if ((bullets[i] != null) && (bullets[i].alive))
   {
  for (int j = 0; j < 18; j++)
    {
      if ((bombs[j] != null) && (bombs[j].delay > 0))
      {
     if (rectsOverlap(bombs[j].frameCount + ((int)enemyPatternA[animIndexes[bombs[j].hitCount]][bombs[j].index]), bombs[j].tickCount + ((int)enemyPatternB[animIndexes[bombs[j].hitCount]][bombs[j].index]), (int)enemyPatternC[animIndexes[bombs[j].hitCount]][bombs[j].index] , (int)enemyPatternD[animIndexes[bombs[j].hitCount]][bombs[j].index], bullets[i].health + (int)hitTypes[bullets[i].lives], bullets[i].ammo + (int)hitSizes[bullets[i].lives], (int)tileWidths[bullets[i].lives], (int)tileHeights[bullets[i].lives]))
  {
    bombs[j].delay = bombs[j].delay - (int)bullets[i].score;
       if ((bombs[j].delay <= 0)  && (bombs[j].burstCount == 0))
   destroyEnemy(j);
    else
      {
    spawnBonus(0,(bullets[i].health + (randomBelow(10)) - 0x06) , (bullets[i].ammo + (randomBelow(10)) - 0x06));
  }
  if ((bullets[i].lives != 0x8) && (bullets[i].lives != 0x9) && (bullets[i].lives != 0xa))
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

if  ((player.combo == 3) && (player.maxHealth > 0))
{
player.maxHealth = player.maxHealth -stepSizes[player.level][player.speedBoost];
}
if ((player.combo == 4) && (player.maxHealth + player.spawnDelay < 0x80))
player.maxHealth = player.maxHealth +stepSizes[player.level][player.speedBoost];
if ((player.combo == 1) && (player.maxSpeed > 0))
player.maxSpeed = player.maxSpeed -stepSizes[player.level][player.speedBoost];
if ((player.combo == 2) && (player.maxSpeed + player.spawnInterval < 0x80))
player.maxSpeed = player.maxSpeed +stepSizes[player.level][player.speedBoost];
if (player.maxHealth < 0)
player.maxHealth = 0;
if (player.maxHealth + player.spawnDelay > 0x80)
player.maxHealth = (0x80 - player.spawnDelay);
if (player.maxSpeed < 0)
player.maxSpeed = 0;
if (player.maxSpeed + player.spawnInterval > 0x80)
player.maxSpeed = (0x80 - player.spawnInterval);
if (  (player.combo != 0))
{
if ( (player.speedBoost == 0) || (player.speedBoost == 3))
{
if (player.combo == 1)
player.startLives = 1;
if (player.combo == 2)
player.startLives = 3;

}
if ((player.speedBoost == 1) || (player.speedBoost == 2))
{

if (player.combo == 1)
player.startLives = 0;
if (player.combo == 2)
player.startLives = 4;
}
if (player.speedBoost == 4)
player.startLives = 2;

if ( (player.speedBoost == 0) || (player.speedBoost == 1))
player.speedBoost++;
else
if ((player.speedBoost == 3) || (player.speedBoost == 4))
{
 if (player.speedBoost == 3)
  player.speedBoost++;
  else if (player.speedBoost == 4)
  {
  player.speedBoost = 0;
  player.combo = 0;
}

}
}
}else
{
// Scripted movement once the level is cleared
if (flashTimer == 20)
{
player.combo = 0;
player.maxHealth += 3;
}
if (flashTimer == 21)
player.maxHealth += 2;
if (flashTimer == 22)
player.maxHealth += 1;
if (flashTimer == 25)
player.maxHealth -= 5;
if (flashTimer == 25)
player.maxHealth -= 8;
if (flashTimer == 26)
player.maxHealth -= 10;
if (flashTimer >= 27)
player.maxHealth -= 12;
}

}
     private void updateBullets()
    {
      for (int i = 0; i < 40; i++)
      {
          if (bullets[i] != null)
          {
   bullets[i].health += (int)xOffsets[bullets[i].lives];
   bullets[i].ammo += (int)yOffsets[bullets[i].lives];
  if ((bullets[i].lives == 0x2e) && (frameCounter % 3 == 0))
  bullets[i].lives = 0x2f;
else if ((bullets[i].lives == 0x2f) && (frameCounter % 2 == 0))
  bullets[i].lives = 0x30;
  if ((bullets[i].lives == 0xa) && (frameCounter % 9 != 0))
  bullets[i].lives = 0x9;
  else if ((bullets[i].lives == 0x9) && (frameCounter % 9 != 0))
  bullets[i].lives = 0x8;
if ((bullets[i].health < spriteWidths[bullets[i].lives] * (-1)) || (bullets[i].health > 128) || (bullets[i].ammo < spriteHeights[bullets[i].lives] * (-1)) || (bullets[i].ammo > 128))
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
if (bombs[i].burstCount >= 1)
{
bombs[i].burstCount++;
if ((bombs[i].hitCount == 0x13) || (bombs[i].hitCount == 0x14)||(bombs[i].hitCount == 0x15) || (bombs[i].hitCount == 0x16) || (bombs[i].hitCount == 0x11))
  {
  // Falling wreck: drop off the bottom of the screen
  bombs[i].index = 4;
  bombs[i].tickCount++;
  if (bombs[i].tickCount > 128)
  {
  removeTile(i);
    }
  }else
    {
        if ((bombs[i].hitCount == 0x6) || (bombs[i].hitCount == 7)|| (bombs[i].hitCount == 8) || (bombs[i].hitCount == 9) || (bombs[i].hitCount == 0xa)|| (bombs[i].hitCount == 0xb)|| (bombs[i].hitCount == 12) || (bombs[i].hitCount == 0x1d)|| (bombs[i].hitCount == 0x1e) || (bombs[i].hitCount == 0x1f) || (bombs[i].hitCount == 0x20)|| (bombs[i].hitCount == 0x21)|| (bombs[i].hitCount == 0x22) || (bombs[i].hitCount == 0x25) || (bombs[i].hitCount == 0x26) || (bombs[i].hitCount == 0x27)|| (bombs[i].hitCount == 0x28)|| (bombs[i].hitCount == 0x29) || (bombs[i].hitCount == 42))
        {
         if (bombs[i].burstCount == 7)
         removeTile(i);
        }else
        {
   if (bombs[i].burstCount == 4)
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
        bonuses[i].offsetY++;
      if ((bonuses[i].offsetX == 0 && bonuses[i].offsetY == 2) || (bonuses[i].offsetX == 2 && bonuses[i].offsetY == 9) || ((bonuses[i].offsetX == 1 || bonuses[i].offsetX == 3) && bonuses[i].offsetY == 4) || (bonuses[i].offsetX == 4 && bonuses[i].offsetY == 6) || (bonuses[i].offsetX == 5 && bonuses[i].offsetY == 3))
       {
       if (bonuses[i].offsetX == 2)
        player.paused = false;
      removeBonus(i);
      return;

                 }
              }
           }
        }

}
