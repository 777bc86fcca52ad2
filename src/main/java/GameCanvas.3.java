import com.nokia.mid.sound.SoundListener;
import com.nokia.mid.ui.FullCanvas;
import java.util.Random;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

class GameCanvas extends FullCanvas implements Runnable, SoundListener {
   private static String pilotPrompt = "choose a pilot";
   private static final byte bounceOffsets[] = {8,10,11,10,8};
   private static final byte fallSpeeds[] = {11,11,11,11,11};
   private static final byte durations[] = {20,20,19,19,34,34,86,44,44,27,27,27,27,19,19,34,34,27,27,28,28,28,28,18,17,17,17,17,19,44,44,27,27,27,27,37,37,79,40,40,31,31,31};
   private static final byte heights[] = {21,21,19,19,47,47,41,48,48,20,20,20,20,19,19,47,47,78,78,28,28,28,28,19,22,22,22,22,19,48,48,20,20,20,20,47,47,66,60,60,36,36,36};
   private static final byte animIndexes[] = {1,1,2,2,3,3,0,0,4,5,5,0,0,2,2,3,3,6,0,7,7,7,7,0,8,8,8,8,0,0,4,5,5,0,0,9,9,0,10,0,11,11,0};
   private Image hudImage;
   private Image iceImage;
   private Image digitImages[] = new Image[8];
   private Image hudIcon;
   private Image bulletImage;
   private Image explosionImage;
   private Image paramountImage;
   private Image publisherLogo;
   private Image menuBackground;
   Random random = new Random();
   private short scoreValues[] = {0x9c4, 0x5dc, 0x5dc, 0x3e8, 0x320, 0x258, 0x190, 0xc8};
   private byte hitPoints[] = {3, 3, 3, 2, 2, 2, 2, 2};
   private byte levelCodes[][] = {
      {84,79,80},
      {71,85,78},
      {77,65,86},
      {73,67,69},
      {86,73,80},
      {66,82,68},
      {71,85,90},
      {67,72,82}
   };
   private int frameCounter = 0;
   private boolean m_autoPlay = autoPlay;
   private boolean m_gameOver2 = defaultActive;
   private int ammo = 0;
   int selectedIndex = 0;
   private int animTick = 0;
   private int creditPage = 0;
   private boolean running = false;
   private Counters bombs[] = new Counters[18];
   private GameConfig player;
   private int flashMode = 0;
   private boolean m_gameOver;
   int xOffset = 4;
   int leftMargin = 5;
   int lives = 6;
   public static String texts[] = new String[47];
   static String languageNames[] = {"English", "Francais", "Italiano", "Deutsch", "Espa\u00f1ol"};
   static String selectLabels[] = {"Select","Select.","Selez.","Ausw.","Selec."};

   private void drawTargetResult(int bombIndex, int frameDelay) {
      if (this.frameCounter == (this.bombs[bombIndex]).timeout + frameDelay) switch (this.getRelativeDirectionSimple(this.player.maxSpeed, this.player.maxHealth, this.player.spawnInterval, this.player.spawnDelay,(this.bombs[bombIndex]).frameCount, (this.bombs[bombIndex]).tickCount,this.durations[(this.bombs[bombIndex]).hitCount],this.heights[(this.bombs[bombIndex]).hitCount])) {
         case 1: {
            this.spawnParticle(16, (this.bombs[bombIndex]).frameCount + 6, (this.bombs[bombIndex]).tickCount+2, 10, false);
         } break;
         case 2: {
            this.spawnParticle(17, (this.bombs[bombIndex]).frameCount + 6, (this.bombs[bombIndex]).tickCount+2, 10, false);
         } break;
         case 3: {
            this.spawnParticle(18, (this.bombs[bombIndex]).frameCount + 6, (this.bombs[bombIndex]).tickCount+2, 10, false);
         } break;
         case 4: {
            this.spawnParticle(19, (this.bombs[bombIndex]).frameCount + 6, (this.bombs[bombIndex]).tickCount+2, 10, false);
         } break;
         case 5: {
            this.spawnParticle(20, (this.bombs[bombIndex]).frameCount + 6, (this.bombs[bombIndex]).tickCount+2, 10, false);
         } break;
         case 6: {
            this.spawnParticle(21, (this.bombs[bombIndex]).frameCount + 6, (this.bombs[bombIndex]).tickCount+2, 10, false);
         } break;
         case 7: {
            this.spawnParticle(22, (this.bombs[bombIndex]).frameCount + 6, (this.bombs[bombIndex]).tickCount+2, 10, false);
         } break;
         case 8: {
            this.spawnParticle(23, (this.bombs[bombIndex]).frameCount + 6, (this.bombs[bombIndex]).tickCount+2, 10, false);
         } break;
         case 9: {
            this.spawnParticle(24, (this.bombs[bombIndex]).frameCount + 6, (this.bombs[bombIndex]).tickCount+2, 10, false);
         } break;
         case 10: {
            this.spawnParticle(24, (this.bombs[bombIndex]).frameCount + 6, (this.bombs[bombIndex]).tickCount+2, 10, false);
         } break;
         case 11: {
            this.spawnParticle(16, (this.bombs[bombIndex]).frameCount + 6, (this.bombs[bombIndex]).tickCount+2, 10, false);
         } break;
         default:
            break;
      }
   }

   private void drawBankFrame(int offsetX, int offsetY, int bombIndex, int startFrame) {
      if (this.frameCounter == (this.bombs[bombIndex]).timeout + startFrame) {
         this.spawnParticle(44, (this.bombs[bombIndex]).frameCount + offsetX, (this.bombs[bombIndex]).tickCount + offsetY, 8, false);
      } else if (this.frameCounter == (this.bombs[bombIndex]).timeout + startFrame + 2) {
         this.spawnParticle(45, (this.bombs[bombIndex]).frameCount + offsetX, (this.bombs[bombIndex]).tickCount + offsetY, 8, false);
      } else if (this.frameCounter == (this.bombs[bombIndex]).timeout + startFrame + 4) {
         this.spawnParticle(30, (this.bombs[bombIndex]).frameCount + offsetX, (this.bombs[bombIndex]).tickCount + offsetY, 8, false);
      } else if (this.frameCounter == (this.bombs[bombIndex]).timeout + startFrame + 6) {
         this.spawnParticle(31, (this.bombs[bombIndex]).frameCount + offsetX, (this.bombs[bombIndex]).tickCount + offsetY, 8, false);
      } else if (this.frameCounter == (this.bombs[bombIndex]).timeout + startFrame + 8) {
         this.spawnParticle(32, (this.bombs[bombIndex]).frameCount + offsetX, (this.bombs[bombIndex]).tickCount + offsetY, 8, false);
      } else if (this.frameCounter == (this.bombs[bombIndex]).timeout + startFrame + 10) {
         this.spawnParticle(33, (this.bombs[bombIndex]).frameCount + offsetX, (this.bombs[bombIndex]).tickCount + offsetY, 8, false);
      } else if (this.frameCounter == (this.bombs[bombIndex]).timeout + startFrame + 12) {
         this.spawnParticle(34, (this.bombs[bombIndex]).frameCount + offsetX, (this.bombs[bombIndex]).tickCount + offsetY, 8, false);
      } else if (this.frameCounter == (this.bombs[bombIndex]).timeout + startFrame + 14) {
         this.spawnParticle(35, (this.bombs[bombIndex]).frameCount + offsetX, (this.bombs[bombIndex]).tickCount + offsetY, 8, false);
      } else if (this.frameCounter == (this.bombs[bombIndex]).timeout + startFrame + 16) {
         this.spawnParticle(36, (this.bombs[bombIndex]).frameCount + offsetX, (this.bombs[bombIndex]).tickCount + offsetY, 8, false);
      } else if (this.frameCounter == (this.bombs[bombIndex]).timeout + startFrame + 18) {
         this.spawnParticle(37, (this.bombs[bombIndex]).frameCount + offsetX, (this.bombs[bombIndex]).tickCount + offsetY, 8, false);
      } else if (this.frameCounter == (this.bombs[bombIndex]).timeout + startFrame + 20) {
         this.spawnParticle(38, (this.bombs[bombIndex]).frameCount + offsetX, (this.bombs[bombIndex]).tickCount + offsetY, 8, false);
      } else if (this.frameCounter == (this.bombs[bombIndex]).timeout + startFrame + 22) {
         this.spawnParticle(39, (this.bombs[bombIndex]).frameCount + offsetX, (this.bombs[bombIndex]).tickCount + offsetY, 8, false);
      }
   }

   private void drawBankFrameMirror(int offsetX, int offsetY, int bombIndex, int startFrame) {
      if (this.frameCounter == (this.bombs[bombIndex]).timeout + startFrame) {
         this.spawnParticle(39, (this.bombs[bombIndex]).frameCount + offsetX, (this.bombs[bombIndex]).tickCount + offsetY, 8, false);
      } else if (this.frameCounter == (this.bombs[bombIndex]).timeout + startFrame + 2) {
         this.spawnParticle(38, (this.bombs[bombIndex]).frameCount + offsetX, (this.bombs[bombIndex]).tickCount + offsetY, 8, false);
      } else if (this.frameCounter == (this.bombs[bombIndex]).timeout + startFrame + 4) {
         this.spawnParticle(37, (this.bombs[bombIndex]).frameCount + offsetX, (this.bombs[bombIndex]).tickCount + offsetY, 8, false);
      } else if (this.frameCounter == (this.bombs[bombIndex]).timeout + startFrame + 6) {
         this.spawnParticle(36, (this.bombs[bombIndex]).frameCount + offsetX, (this.bombs[bombIndex]).tickCount + offsetY, 8, false);
      } else if (this.frameCounter == (this.bombs[bombIndex]).timeout + startFrame + 8) {
         this.spawnParticle(35, (this.bombs[bombIndex]).frameCount + offsetX, (this.bombs[bombIndex]).tickCount + offsetY, 8, false);
      } else if (this.frameCounter == (this.bombs[bombIndex]).timeout + startFrame + 10) {
         this.spawnParticle(34, (this.bombs[bombIndex]).frameCount + offsetX, (this.bombs[bombIndex]).tickCount + offsetY, 8, false);
      } else if (this.frameCounter == (this.bombs[bombIndex]).timeout + startFrame + 12) {
         this.spawnParticle(33, (this.bombs[bombIndex]).frameCount + offsetX, (this.bombs[bombIndex]).tickCount + offsetY, 8, false);
      } else if (this.frameCounter == (this.bombs[bombIndex]).timeout + startFrame + 14) {
         this.spawnParticle(32, (this.bombs[bombIndex]).frameCount + offsetX, (this.bombs[bombIndex]).tickCount + offsetY, 8, false);
      } else if (this.frameCounter == (this.bombs[bombIndex]).timeout + startFrame + 16) {
         this.spawnParticle(31, (this.bombs[bombIndex]).frameCount + offsetX, (this.bombs[bombIndex]).tickCount + offsetY, 8, false);
      } else if (this.frameCounter == (this.bombs[bombIndex]).timeout + startFrame + 18) {
         this.spawnParticle(30, (this.bombs[bombIndex]).frameCount + offsetX, (this.bombs[bombIndex]).tickCount + offsetY, 8, false);
      } else if (this.frameCounter == (this.bombs[bombIndex]).timeout + startFrame + 20) {
         this.spawnParticle(45, (this.bombs[bombIndex]).frameCount + offsetX, (this.bombs[bombIndex]).tickCount + offsetY, 8, false);
      } else if (this.frameCounter == (this.bombs[bombIndex]).timeout + startFrame + 22) {
         this.spawnParticle(44, (this.bombs[bombIndex]).frameCount + offsetX, (this.bombs[bombIndex]).tickCount + offsetY, 8, false);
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
      if (this.player.level == 0 && this.frameCounter >= 3) {
         if (this.ammo % 3 == 0) {
            this.spawnParticle(0, this.player.maxSpeed+1,  this.player.maxHealth-5, 1, true);
            this.spawnParticle(0, this.player.maxSpeed+15,  this.player.maxHealth-5, 1, true);
         }
         if (this.player.bonus == 1 && this.ammo % 14 == 0) {
            this.spawnParticle(1, this.player.maxSpeed-4,  this.player.maxHealth-5, 2, true);
            this.spawnParticle(3, this.player.maxSpeed+18,  this.player.maxHealth-5, 2, true);
         }
         if (this.player.bonus == 2 && this.ammo % 15 == 0) {
            this.spawnParticle(6, this.player.maxSpeed-4,  this.player.maxHealth-5, 2, true);
            this.spawnParticle(1, this.player.maxSpeed+1,  this.player.maxHealth-5, 2, true);
            this.spawnParticle(3, this.player.maxSpeed+15,  this.player.maxHealth-5, 2, true);
            this.spawnParticle(7, this.player.maxSpeed+18,  this.player.maxHealth-5, 2, true);
         }
         if (this.player.bonus == 3 && this.ammo % 17 == 0) {
            this.spawnParticle(6, this.player.maxSpeed-6,  this.player.maxHealth-5, 2, true);
            this.spawnParticle(1, this.player.maxSpeed+1,  this.player.maxHealth-5, 2, true);
            this.spawnParticle(4, this.player.maxSpeed+1,  this.player.maxHealth-7, 2, true);
            this.spawnParticle(5, this.player.maxSpeed+15,  this.player.maxHealth-7, 2, true);
            this.spawnParticle(3, this.player.maxSpeed+15,  this.player.maxHealth-5, 2, true);
            this.spawnParticle(7, this.player.maxSpeed+20,  this.player.maxHealth-5, 2, true);
         }
      } else if (this.player.level == 1 && this.frameCounter >= 9) {
         if (this.ammo % 9 == 0) {
            this.spawnParticle(10, this.player.maxSpeed+7,  this.player.maxHealth-20, 2, true);
         }
         if (this.player.bonus == 1) {
            if ((this.ammo+3) % 7 == 0) {
               this.spawnParticle(0, this.player.maxSpeed-1,  this.player.maxHealth-5, 1, true);
            }
            if (this.ammo % 7 == 0) {
               this.spawnParticle(0, this.player.maxSpeed+17,  this.player.maxHealth-5, 1, true);
            }
         }
         if (this.player.bonus == 2 && this.ammo % 5 == 0) {
            this.spawnParticle(0, this.player.maxSpeed-1,  this.player.maxHealth-5, 1, true);
            this.spawnParticle(0, this.player.maxSpeed+17,  this.player.maxHealth-5, 1, true);
         }
         if (this.player.bonus == 3 && this.ammo % 7 == 0) {
            this.spawnParticle(0, this.player.maxSpeed-5,  this.player.maxHealth-3, 1, true);
            this.spawnParticle(0, this.player.maxSpeed-1,  this.player.maxHealth-7, 1, true);
            this.spawnParticle(0, this.player.maxSpeed+17,  this.player.maxHealth-7, 1, true);
            this.spawnParticle(0, this.player.maxSpeed+21,  this.player.maxHealth-3, 1, true);
         }
      }
   }

   private void drawHud(Graphics graphics) {
      if (this.player.level == 1) {
         this.drawFrame(this.hudIcon, 1, 1, 13, 15, 0, 0, graphics);
      } else if (this.player.level == 0) {
         this.drawFrame(this.hudIcon, 1, 1, 14, 15, 13, 0, graphics);
      }
      if (this.player.difficulty == 0) {
         graphics.drawImage(this.explosionImage, 2+this.xOffset, 3, 20);
      }
      this.drawSmallText("x" + String.valueOf(this.player.difficulty), 1, 16, 20, graphics);
      graphics.drawImage(this.bulletImage, 1+this.xOffset, 25, 20);
      if (this.player.startHealth <= 30 && (this.frameCounter % 4 == 0 || this.frameCounter % 4 == 1)) {
         graphics.setColor(14680064);
      } else {
         graphics.setColor(0);
      }
      graphics.fillRect(3+this.xOffset, 27, 3, (100 - this.player.startHealth) / 2);
      if (this.flashMode == 2 || this.flashMode == 4) {
         graphics.setColor(0xffffff);
         graphics.fillRect(3+this.xOffset, 27, 3, 50);
      }
   }

   private void drawCopyrightScreen(Graphics graphics) {
      graphics.setColor(0);
      graphics.fillRect(0, 0, 128, 128);
      graphics.drawImage(this.publisherLogo,128+this.xOffset >> 1, 64, 3);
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
         graphics.drawImage(this.publisherLogo, centerX, imageTopY, 17);
         System.out.println("last case");
         graphics.setClip(0, 0, 128, 128);
         final int clipRight = rightEdge - margin;
      } else if (this.creditPage != 8 && this.creditPage != 24) {
         if (this.creditPage == 9) {
            System.out.println("Drawing Paramount Graphic");
            graphics.drawImage(this.paramountImage, 33+this.xOffset, 41, 20);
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
         this.drawClipped(this.iceImage, 91, 90, 19, 20, 2, graphics);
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
      if (this.m_autoPlay) {
         this.drawSmallText(" - " + texts[20], 28, 46, 20, graphics);
      } else {
         this.drawSmallText(" - " + texts[21], 28, 46, 20, graphics);
      }
      this.drawSmallText(texts[46], 28, 56, 20, graphics);
      if (this.m_gameOver2) {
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
}
