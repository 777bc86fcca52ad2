import com.nokia.mid.sound.Sound;
import com.nokia.mid.sound.SoundListener;
import com.nokia.mid.ui.FullCanvas;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.InputStream;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.rms.RecordStore;

class GameCanvas extends FullCanvas implements Runnable, SoundListener {
   private static final byte[] bounceOffsets = new byte[]{8, 10, 11, 10, 8};
   private static final byte[] fallSpeeds = new byte[]{11, 11, 11, 11, 11};
   private static final byte[] durations = new byte[]{
      20,
      20,
      19,
      19,
      34,
      34,
      86,
      44,
      44,
      27,
      27,
      27,
      27,
      19,
      19,
      34,
      34,
      27,
      27,
      28,
      28,
      28,
      28,
      18,
      17,
      17,
      17,
      17,
      19,
      44,
      44,
      27,
      27,
      27,
      27,
      37,
      37,
      79,
      40,
      40,
      31,
      31,
      31
   };
   private static final byte[] animIndexes = {1, 1, 2, 2, 3, 3, 0, 0, 4, 5, 5, 0, 0, 2, 2, 3, 3, 6, 0, 7, 7, 7, 7, 0, 8, 8, 8, 8, 0, 0, 4, 5, 5, 0, 0, 9, 9, 0, 10, 0, 11, 11, 0};
   private static final int[] stageTimes = {
      4,
      4,
      6,
      6,
      23,
      23,
      9999,
      70,
      70,
      80,
      80,
      80,
      80,
      6,
      6,
      23,
      23,
      20,
      20,
      14,
      14,
      14,
      14,
      10,
      4,
      4,
      4,
      4,
      10,
      85,
      85,
      95,
      95,
      95,
      95,
      23,
      23,
      9999,
      90,
      90,
      90,
      90,
      90
   };
   private Image[] backgroundImages = new Image[4];
   private Image[] enemyImages = new Image[5];
   private Image bsImage;
   private Image gameOverImage;
   private Image[] digitImages = new Image[8];
   private Image bonusImage;
   private Image[] explosionImages = new Image[3];
   private Image cursorImage;
   private Image[] buttonImages = new Image[3];
   private Image hudIcon;
   private Image bulletImage;
   private Image explosionImage;
   private Image logoImage;
   private short[] scoreValues = {2500, 1500, 1500, 1000, 800, 600, 400, 200};
   private byte[] hitPoints = {3, 3, 3, 2, 2, 2, 2, 2};
   private byte[][] levelCodes = {
      {84, 79, 80}, {71, 85, 78}, {77, 65, 86}, {73, 67, 69}, {86, 73, 80}, {66, 82, 68}, {71, 85, 90}, {67, 72, 82}
   };
   private byte stage = 1;
   byte gameState = 7;
   private byte difficulty = 1;
   private int frameCounter = 0;
   private int hitCount = 0;
   private boolean autoPlay = true;
   private boolean enabled = this.autoPlay;
   private boolean defaultActive = true;
   private boolean active2 = this.defaultActive;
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
   private boolean running = false;
   private ShotState[] actors = new ShotState[45];
   private PlayerState[] bullets = new PlayerState[40];
   private Counters[] bombs = new Counters[18];
   private Offsets[] bonuses = new Offsets[20];
   private GameConfig player;
   private boolean active;
   boolean keyHeld = false;
   int leftMargin = 5;
   int lives = 6;
   Sound beep = new Sound(1500, 200L);
   public static String[] texts = new String[47];
   static String[] languageNames = new String[]{"English", "Francais", "Italiano", "Deutsch", "Espa\u00f1ol"};
   static String[] selectLabels = new String[]{"Select", "Select.", "Selez.", "Ausw.", "Selec."};
   static String[] exitLabels = new String[]{"Exit", "Quitt.", "Uscire", "Verl.", "Salir"};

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
                  } else if (keyCode == 50) {
                     this.gameState = 13;
                  } else if (keyCode == 51) {
                     this.gameState = 22;
                  } else if (keyCode == 35) {
                     this.active = true;
                     this.gameState = 3;
                  }
               } else if (this.gameState == 3) {
                  if (this.player.combo == 1 || this.player.combo == 2 || this.player.combo == 3 || this.player.combo == 4) {
                     this.player.startLives = 2;
                     this.player.speedBoost = 0;
                  }

                  switch (gameAction) {
                     case 1:
                        this.player.combo = 3;
                        break;
                     case 2:
                        this.player.combo = 1;
                        break;
                     case 5:
                        this.player.combo = 2;
                        break;
                     case 6:
                        this.player.combo = 4;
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

                  if (!this.player.paused && (keyCode == 55 || keyCode == 42) && this.player.difficulty >= 1) {
                     this.player.difficulty--;
                     this.player.paused = true;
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
            this.actors[i].cooldown += this.actors[i].radius;
            if (this.actors[i].cooldown > 128) {
               if (!this.actors[i].active) {
                  this.removeSprite(i);
               } else if (this.difficulty == 1 && this.actors[i].damage == 1 && this.frameCounter >= 1000) {
                  this.removeSprite(i);
               } else if (this.difficulty == 1 && this.actors[i].damage == 0) {
                  this.actors[i].cooldown -= 250;
               } else {
                  this.actors[i].cooldown -= 178;
               }
            } else if (this.actors[i].cooldown < -50 && this.difficulty == 1 && this.actors[i].damage == 1 && this.frameCounter >= 1000) {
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
   private void spawnSprite(int damage, int bulletCount, int cooldown, int radius, boolean active) {
      for (int i = 0; i < 45; i++) {
         if (this.actors[i] == null) {
            this.actors[i] = new ShotState();
            this.actors[i].damage = damage;
            this.actors[i].bulletCount = bulletCount;
            this.actors[i].cooldown = cooldown;
            this.actors[i].radius = radius;
            this.actors[i].active = active;
            return;
         }
      }
   }

   private void spawnParticle(int lives, int health, int ammo, int score, boolean alive) {
      for (int i = 0; i < 40; i++) {
         if (this.bullets[i] == null) {
            this.bullets[i] = new PlayerState();
            this.bullets[i].lives = lives;
            this.bullets[i].health = health;
            this.bullets[i].ammo = ammo;
            this.bullets[i].score = score;
            this.bullets[i].alive = alive;
            return;
         }
      }
   }

   private void spawnTile(int hitCount, int frameCount, int tickCount) {
      for (int i = 0; i < 18; i++) {
         if (this.bombs[i] == null) {
            this.bombs[i] = new Counters();
            this.bombs[i].hitCount = hitCount;
            this.bombs[i].frameCount = frameCount;
            this.bombs[i].tickCount = tickCount;
            this.bombs[i].delay = stageTimes[hitCount];
            this.bombs[i].timeout = this.frameCounter;
            return;
         }
      }
   }

   private void spawnTileWithSource(int hitCount, int frameCount, int tickCount, int index, int timeout) {
      for (int i = 0; i < 18; i++) {
         if (this.bombs[i] == null) {
            this.bombs[i] = new Counters();
            this.bombs[i].hitCount = hitCount;
            this.bombs[i].frameCount = frameCount;
            this.bombs[i].tickCount = tickCount;
            this.bombs[i].delay = stageTimes[hitCount];
            this.bombs[i].timeout = timeout;
            this.bombs[i].index = index;
            return;
         }
      }
   }

   private void spawnTileWithHeight(int hitCount, int frameCount, int tickCount, int elapsed) {
      for (int i = 0; i < 18; i++) {
         if (this.bombs[i] == null) {
            this.bombs[i] = new Counters();
            this.bombs[i].hitCount = hitCount;
            this.bombs[i].frameCount = frameCount;
            this.bombs[i].tickCount = tickCount;
            this.bombs[i].delay = stageTimes[hitCount];
            this.bombs[i].timeout = this.frameCounter;
            this.bombs[i].elapsed = elapsed;
            return;
         }
      }
   }

   private void spawnTileWithAmount(int hitCount, int frameCount, int tickCount, int phase) {
      for (int i = 0; i < 18; i++) {
         if (this.bombs[i] == null) {
            this.bombs[i] = new Counters();
            this.bombs[i].hitCount = hitCount;
            this.bombs[i].frameCount = frameCount;
            this.bombs[i].tickCount = tickCount;
            this.bombs[i].delay = stageTimes[hitCount];
            this.bombs[i].timeout = this.frameCounter;
            this.bombs[i].phase = phase;
            return;
         }
      }
   }

   private void spawnBonus(int offsetX, int originX, int originY) {
      for (int i = 0; i < 18; i++) {
         if (this.bonuses[i] == null) {
            this.bonuses[i] = new Offsets();
            this.bonuses[i].offsetX = offsetX;
            this.bonuses[i].originX = originX;
            this.bonuses[i].originY = originY;
            if (offsetX == 2 || offsetX == 6) {
               this.player.pauseTimer = i;
            }
            break;
         }
      }
   }

   private void createPlayer(int level) {
      this.player = new GameConfig();
      this.player.level = level;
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
            && (this.player.combo == 1 || this.player.combo == 2 || this.player.combo == 3 || this.player.combo == 4)) {
            if (this.player.speedBoost == 2) {
               this.player.speedBoost = 3;
            } else if (this.player.speedBoost == 1 || this.player.speedBoost == 0) {
               this.player.speedBoost = 4;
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
                  this.drawEffects(graphics);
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
                     this.drawEffects(graphics);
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
                        this.drawEffects(graphics);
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

   public synchronized void refresh() {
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
