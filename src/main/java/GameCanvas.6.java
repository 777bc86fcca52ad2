import com.nokia.mid.sound.SoundListener;
import com.nokia.mid.ui.FullCanvas;

class GameCanvas extends FullCanvas implements Runnable, SoundListener {
   private static final byte durations[] = {20, 20, 19, 19, 34, 34, 86, 44, 44, 27, 27, 27, 27, 19, 19, 34, 34, 27, 27, 28, 28, 28, 28, 18, 17, 17, 17, 17, 19, 44, 44, 27, 27, 27, 27, 37, 37, 79, 40, 40, 31, 31, 31};
   private static final byte heights[] = {21, 21, 19, 19, 47, 47, 41, 48, 48, 20, 20, 20, 20, 19, 19, 47, 47, 78, 78, 28, 28, 28, 28, 19, 22, 22, 22, 22, 19, 48, 48, 20, 20, 20, 20, 47, 47, 66, 60, 60, 36, 36, 36};
   private static final byte animIndexes[] = {1, 1, 2, 2, 3, 3, 0, 0, 4, 5, 5, 0, 0, 2, 2, 3, 3, 6, 0, 7, 7, 7, 7, 0, 8, 8, 8, 8, 0, 0, 4, 5, 5, 0, 0, 9, 9, 0, 10, 0, 11, 11, 0};
   private byte difficulty = 1;
   private int frameCounter = 0;
   private int hitCount = 0;
   private boolean running = false;
   private Counters[] bombs = new Counters[18];
   private GameConfig player;
   private boolean active;
   public static String[] texts = new String[47];
   static String[] languageNames = {"English", "Francais", "Italiano", "Deutsch", "Espa\u00f1ol"};
   static String[] selectLabels = {"Select", "Select.", "Selez.", "Ausw.", "Selec."};

   /**
    * Advances the sprite in the given slot by one frame: moves it, picks its animation frame,
    * spawns its particles and removes it once its sequence has ended.
    */
   private void updateSprite(int slot) {
      int direction = 1;
      switch (bombs[slot].hitCount) {
         case 0:
         case 1:
            byte pushLimit[][] = {{5, 4, 3, 2, 1}, {1, 2, 3, 4, 5}};
            if (frameCounter >= bombs[slot].timeout + 8 && frameCounter < bombs[slot].timeout + 29) {
               if (bombs[slot].hitCount == 0) {
                  bombs[slot].frameCount--;
               } else {
                  bombs[slot].frameCount++;
               }
               bombs[slot].tickCount += 4;
            }
            if (frameCounter < bombs[slot].timeout + 8) {
               bombs[slot].tickCount += 5;
               bombs[slot].index = 0;
            } else if (frameCounter < bombs[slot].timeout + 11) {
               bombs[slot].index = 0;
            } else if (frameCounter < bombs[slot].timeout + 14) {
               bombs[slot].index = pushLimit[bombs[slot].hitCount - 0][0];
            } else if (frameCounter < bombs[slot].timeout + 17) {
               bombs[slot].index = pushLimit[bombs[slot].hitCount - 0][1];
            } else if (frameCounter < bombs[slot].timeout + 20) {
               bombs[slot].index = pushLimit[bombs[slot].hitCount - 0][2];
            } else if (frameCounter < bombs[slot].timeout + 23) {
               bombs[slot].index = pushLimit[bombs[slot].hitCount - 0][3];
            } else if (frameCounter < bombs[slot].timeout + 26) {
               bombs[slot].index = pushLimit[bombs[slot].hitCount - 0][4];
            } else if (frameCounter < bombs[slot].timeout + 29) {
               bombs[slot].index = 0;
            } else if (frameCounter < bombs[slot].timeout + 39) {
               bombs[slot].tickCount += 5;
               bombs[slot].index = 0;
            } else {
               removeTile(slot);
            }
            break;
         case 2:
         case 3:
            byte pushLimit2[][] = {{7, 1, 2, 3, 4, 5}, {1, 7, 6, 5, 4, 3}};
            if (bombs[slot].hitCount == 3) {
               direction = -1;
            }
            drawTargetResult(slot, 31);
            if (frameCounter == bombs[slot].timeout || frameCounter == bombs[slot].timeout + 25) {
               bombs[slot].index = 0;
            }
            if (frameCounter == bombs[slot].timeout + 14) {
               bombs[slot].index = pushLimit2[bombs[slot].hitCount - 2][0];
            }
            if (frameCounter == bombs[slot].timeout + 27) {
               bombs[slot].index = pushLimit2[bombs[slot].hitCount - 2][1];
            }
            if (frameCounter == bombs[slot].timeout + 29) {
               bombs[slot].index = pushLimit2[bombs[slot].hitCount - 2][2];
            }
            if (frameCounter == bombs[slot].timeout + 31) {
               bombs[slot].index = pushLimit2[bombs[slot].hitCount - 2][3];
            }
            if (frameCounter == bombs[slot].timeout + 33 || frameCounter == bombs[slot].timeout + 46) {
               bombs[slot].index = pushLimit2[bombs[slot].hitCount - 2][4];
            }
            if (frameCounter == bombs[slot].timeout + 35) {
               bombs[slot].index = pushLimit2[bombs[slot].hitCount - 2][5];
            }
            if (frameCounter < bombs[slot].timeout + 12) {
               bombs[slot].tickCount += 4;
            } else if (frameCounter < bombs[slot].timeout + 14) {
               bombs[slot].tickCount += 2;
            } else if (frameCounter < bombs[slot].timeout + 16) {
               bombs[slot].frameCount += 2 * direction;
               bombs[slot].tickCount += 2;
            } else if (frameCounter < bombs[slot].timeout + 21) {
               bombs[slot].frameCount += 3 * direction;
               bombs[slot].tickCount += 3;
            } else if (frameCounter < bombs[slot].timeout + 23) {
               bombs[slot].frameCount += 2 * direction;
               bombs[slot].tickCount += 2;
            } else if (frameCounter < bombs[slot].timeout + 25) {
               bombs[slot].frameCount += 1 * direction;
               bombs[slot].tickCount++;
            } else if (frameCounter < bombs[slot].timeout + 27) {
               bombs[slot].tickCount++;
            } else if (frameCounter < bombs[slot].timeout + 29) {
               bombs[slot].frameCount -= 1 * direction;
               bombs[slot].tickCount++;
            } else if (frameCounter < bombs[slot].timeout + 31) {
               bombs[slot].frameCount -= 1 * direction;
            } else if (frameCounter < bombs[slot].timeout + 33) {
               bombs[slot].frameCount -= 1 * direction;
               bombs[slot].tickCount--;
            } else if (frameCounter < bombs[slot].timeout + 35) {
               bombs[slot].tickCount--;
            } else if (frameCounter < bombs[slot].timeout + 37) {
               bombs[slot].frameCount += 1 * direction;
               bombs[slot].tickCount--;
            } else if (frameCounter < bombs[slot].timeout + 39) {
               bombs[slot].frameCount += 2 * direction;
               bombs[slot].tickCount -= 2;
            } else if (frameCounter < bombs[slot].timeout + 44) {
               bombs[slot].frameCount += 3 * direction;
               bombs[slot].tickCount -= 3;
            } else if (frameCounter < bombs[slot].timeout + 46) {
               bombs[slot].frameCount += 2 * direction;
               bombs[slot].tickCount -= 2;
            } else if (frameCounter < bombs[slot].timeout + 48) {
               bombs[slot].tickCount -= 2;
            } else if (frameCounter < bombs[slot].timeout + 60) {
               bombs[slot].tickCount -= 4;
            } else {
               removeTile(slot);
            }
            break;
         case 4:
         case 15:
         case 16:
         case 35:
         case 36:
            if (bombs[slot].hitCount == 15 || bombs[slot].hitCount == 35) {
               direction = -1;
            }
            if (bombs[slot].hitCount == 4) {
               if (frameCounter == bombs[slot].timeout + 20) {
                  spawnParticle(15, bombs[slot].frameCount + 11, bombs[slot].tickCount + 20, 12, false);
               }
               if (frameCounter == bombs[slot].timeout + 23) {
                  spawnParticle(14, bombs[slot].frameCount + 11, bombs[slot].tickCount + 20, 12, false);
               }
               if (frameCounter == bombs[slot].timeout + 26) {
                  spawnParticle(13, bombs[slot].frameCount + 11, bombs[slot].tickCount + 20, 12, false);
               }
               if (frameCounter == bombs[slot].timeout + 29) {
                  spawnParticle(12, bombs[slot].frameCount + 11, bombs[slot].tickCount + 20, 12, false);
               }
               if (frameCounter == bombs[slot].timeout + 32) {
                  spawnParticle(11, bombs[slot].frameCount + 11, bombs[slot].tickCount + 20, 12, false);
               }
               if (frameCounter == bombs[slot].timeout + 45 || frameCounter == bombs[slot].timeout + 48) {
                  spawnParticle(15, bombs[slot].frameCount + 11, bombs[slot].tickCount + 20, 12, false);
                  spawnParticle(14, bombs[slot].frameCount + 11, bombs[slot].tickCount + 20, 12, false);
                  spawnParticle(13, bombs[slot].frameCount + 11, bombs[slot].tickCount + 20, 12, false);
                  spawnParticle(12, bombs[slot].frameCount + 11, bombs[slot].tickCount + 20, 12, false);
                  spawnParticle(11, bombs[slot].frameCount + 11, bombs[slot].tickCount + 20, 12, false);
               }
            } else { // 15, 16, 35, 36
               if (frameCounter == bombs[slot].timeout + 20 || frameCounter == bombs[slot].timeout + 55) {
                  spawnParticle(29, bombs[slot].frameCount + 11, bombs[slot].tickCount + 20, 12, false);
               }
               if (frameCounter == bombs[slot].timeout + 23 || frameCounter == bombs[slot].timeout + 58) {
                  spawnParticle(28, bombs[slot].frameCount + 11, bombs[slot].tickCount + 20, 12, false);
               }
               if (frameCounter == bombs[slot].timeout + 26 || frameCounter == bombs[slot].timeout + 61) {
                  spawnParticle(27, bombs[slot].frameCount + 11, bombs[slot].tickCount + 20, 12, false);
               }
               if (frameCounter == bombs[slot].timeout + 29 || frameCounter == bombs[slot].timeout + 64) {
                  spawnParticle(26, bombs[slot].frameCount + 11, bombs[slot].tickCount + 20, 12, false);
               }
               if (frameCounter == bombs[slot].timeout + 32 || frameCounter == bombs[slot].timeout + 67) {
                  spawnParticle(25, bombs[slot].frameCount + 11, bombs[slot].tickCount + 20, 12, false);
               }
               drawBankFrameMirror(11, -5, slot, 20);
            }
            if (frameCounter < bombs[slot].timeout + 4) {
               bombs[slot].frameCount -= 4 * direction;
               bombs[slot].tickCount += 9;
            } else if (frameCounter < bombs[slot].timeout + 6) {
               bombs[slot].frameCount -= 3 * direction;
               bombs[slot].tickCount += 7;
            } else if (frameCounter < bombs[slot].timeout + 7) {
               bombs[slot].frameCount -= 3 * direction;
               bombs[slot].tickCount += 6;
            } else if (frameCounter < bombs[slot].timeout + 8) {
               bombs[slot].frameCount -= 3 * direction;
               bombs[slot].tickCount += 5;
            } else if (frameCounter < bombs[slot].timeout + 9) {
               bombs[slot].frameCount -= 3 * direction;
               bombs[slot].tickCount += 4;
            } else if (frameCounter < bombs[slot].timeout + 10) {
               bombs[slot].frameCount -= 2 * direction;
               bombs[slot].tickCount += 3;
            } else if (frameCounter < bombs[slot].timeout + 11) {
               bombs[slot].frameCount -= 2 * direction;
               bombs[slot].tickCount += 2;
            } else if (frameCounter < bombs[slot].timeout + 13) {
               bombs[slot].frameCount -= 2 * direction;
               bombs[slot].tickCount++;
            } else if (frameCounter < bombs[slot].timeout + 16) {
               bombs[slot].frameCount -= 2 * direction;
            } else if (frameCounter < bombs[slot].timeout + 20) {
               bombs[slot].frameCount -= 1 * direction;
            } else if (frameCounter < bombs[slot].timeout + 35) { // hold still
            } else if (frameCounter < bombs[slot].timeout + 128) {
               bombs[slot].tickCount--;
            } else {
               removeTile(slot);
            }
            break;
         case 5:
            if (frameCounter == bombs[slot].timeout + 50 || frameCounter == bombs[slot].timeout + 53) {
               spawnParticle(15, bombs[slot].frameCount + 11, bombs[slot].tickCount + 20, 12, false);
               spawnParticle(14, bombs[slot].frameCount + 11, bombs[slot].tickCount + 20, 12, false);
               spawnParticle(13, bombs[slot].frameCount + 11, bombs[slot].tickCount + 20, 12, false);
               spawnParticle(12, bombs[slot].frameCount + 11, bombs[slot].tickCount + 20, 12, false);
               spawnParticle(11, bombs[slot].frameCount + 11, bombs[slot].tickCount + 20, 12, false);
            }
            if (frameCounter == bombs[slot].timeout + 93 || frameCounter == bombs[slot].timeout + 109 || frameCounter == bombs[slot].timeout + 125 || frameCounter == bombs[slot].timeout + 141 || frameCounter == bombs[slot].timeout + 157 || frameCounter == bombs[slot].timeout + 173) {
               spawnParticle(24, bombs[slot].frameCount + 13, bombs[slot].tickCount + 20, 10, false);
               spawnParticle(16, bombs[slot].frameCount + 13, bombs[slot].tickCount + 20, 10, false);
            }
            if (frameCounter < bombs[slot].timeout + 175) {
               bombs[slot].tickCount++;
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
            if (frameCounter < bombs[slot].timeout + 4) {
               bombs[slot].tickCount += 12;
            } else if (frameCounter < bombs[slot].timeout + 5) {
               bombs[slot].tickCount += 10;
            } else if (frameCounter < bombs[slot].timeout + 6) {
               bombs[slot].tickCount += 8;
            } else if (frameCounter < bombs[slot].timeout + 7) {
               bombs[slot].tickCount += 6;
            } else if (frameCounter < bombs[slot].timeout + 8) {
               bombs[slot].tickCount += 4;
            } else if (frameCounter < bombs[slot].timeout + 10) {
               bombs[slot].tickCount += 3;
            } else if (frameCounter < bombs[slot].timeout + 13) {
               bombs[slot].tickCount += 2;
            } else if (frameCounter < bombs[slot].timeout + 19) {
               bombs[slot].tickCount++;
            } else if (frameCounter < bombs[slot].timeout + 34) {
               bombs[slot].frameCount--;
            } else if (frameCounter >= bombs[slot].timeout + 39) {
               // back-and-forth movement repeating every 66 frames
               int period = 66;
               int elapsed = (frameCounter - (bombs[slot].timeout + 105) + period) / period * period;
               if (frameCounter < bombs[slot].timeout + 69 + elapsed) {
                  bombs[slot].frameCount++;
               } else if (frameCounter >= bombs[slot].timeout + 72 + elapsed) {
                  if (frameCounter < bombs[slot].timeout + 102 + elapsed) {
                     bombs[slot].frameCount--;
                  } else if (frameCounter < bombs[slot].timeout + 105 + elapsed) { // hold still
                  }
               }
               if (bombs[slot].hitCount == 6 && difficulty == 3) {
                  switch (elapsed / period % 2) {
                     case 0:
                        if (frameCounter == bombs[slot].timeout + 69 + elapsed) {
                           spawnTile(36, 110, -46);
                        }
                        break;
                     case 1:
                        if (frameCounter == bombs[slot].timeout + 69 + elapsed) {
                           spawnTile(35, -20, -46);
                        }
                        break;
                  }
               }
            }
            if (bombs[slot].hitCount == 9 || bombs[slot].hitCount == 31) {
               if (frameCounter >= bombs[slot].timeout + 30) {
                  if ((frameCounter - bombs[slot].timeout - 30) % 70 == 0) {
                     spawnParticle(25, bombs[slot].frameCount + 12, bombs[slot].tickCount + 1, 15, false);
                  } else if ((frameCounter - bombs[slot].timeout - 30) % 70 == 1) {
                     spawnParticle(25, bombs[slot].frameCount + 12, bombs[slot].tickCount + 1, 15, false);
                  } else if ((frameCounter - bombs[slot].timeout - 30) % 70 == 7) {
                     spawnParticle(26, bombs[slot].frameCount + 12, bombs[slot].tickCount + 1, 15, false);
                  } else if ((frameCounter - bombs[slot].timeout - 30) % 70 == 8) {
                     spawnParticle(26, bombs[slot].frameCount + 12, bombs[slot].tickCount + 1, 15, false);
                  } else if ((frameCounter - bombs[slot].timeout - 30) % 70 == 14) {
                     spawnParticle(27, bombs[slot].frameCount + 12, bombs[slot].tickCount + 1, 15, false);
                  } else if ((frameCounter - bombs[slot].timeout - 30) % 70 == 15) {
                     spawnParticle(27, bombs[slot].frameCount + 12, bombs[slot].tickCount + 1, 15, false);
                  } else if ((frameCounter - bombs[slot].timeout - 30) % 70 == 29) {
                     spawnParticle(17, bombs[slot].frameCount, bombs[slot].tickCount, 10, false);
                     spawnParticle(19, bombs[slot].frameCount, bombs[slot].tickCount, 10, false);
                     spawnParticle(21, bombs[slot].frameCount, bombs[slot].tickCount, 10, false);
                     spawnParticle(23, bombs[slot].frameCount, bombs[slot].tickCount, 10, false);
                  }
                  drawBankFrame(11, -5, slot, (frameCounter - bombs[slot].timeout - 65) % 70);
               }
            }
            if (bombs[slot].hitCount == 10 || bombs[slot].hitCount == 32) {
               if (frameCounter >= bombs[slot].timeout + 30) {
                  if ((frameCounter - bombs[slot].timeout - 30) % 70 == 0) {
                     spawnParticle(29, bombs[slot].frameCount + 15, bombs[slot].tickCount + 1, 15, false);
                  } else if ((frameCounter - bombs[slot].timeout - 30) % 70 == 1) {
                     spawnParticle(29, bombs[slot].frameCount + 15, bombs[slot].tickCount + 1, 15, false);
                  } else if ((frameCounter - bombs[slot].timeout - 30) % 70 == 7) {
                     spawnParticle(28, bombs[slot].frameCount + 15, bombs[slot].tickCount + 1, 15, false);
                  } else if ((frameCounter - bombs[slot].timeout - 30) % 70 == 8) {
                     spawnParticle(28, bombs[slot].frameCount + 15, bombs[slot].tickCount + 1, 15, false);
                  } else if ((frameCounter - bombs[slot].timeout - 30) % 70 == 14) {
                     spawnParticle(27, bombs[slot].frameCount + 15, bombs[slot].tickCount + 1, 15, false);
                  } else if ((frameCounter - bombs[slot].timeout - 30) % 70 == 15) {
                     spawnParticle(27, bombs[slot].frameCount + 15, bombs[slot].tickCount + 1, 15, false);
                  } else if ((frameCounter - bombs[slot].timeout - 30) % 70 == 29) {
                     spawnParticle(17, bombs[slot].frameCount + 20, bombs[slot].tickCount, 10, false);
                     spawnParticle(19, bombs[slot].frameCount + 20, bombs[slot].tickCount, 10, false);
                     spawnParticle(21, bombs[slot].frameCount + 20, bombs[slot].tickCount, 10, false);
                     spawnParticle(23, bombs[slot].frameCount + 20, bombs[slot].tickCount, 10, false);
                  }
                  drawBankFrameMirror(11, -5, slot, (frameCounter - bombs[slot].timeout - 65) % 70);
               }
            }
            if ((bombs[slot].hitCount == 11 || bombs[slot].hitCount == 12 || bombs[slot].hitCount == 33 || bombs[slot].hitCount == 34) && hitCount < 3) {
               if ((frameCounter - bombs[slot].timeout) % 28 == 25) {
                  spawnParticle(15, bombs[slot].frameCount + 15, bombs[slot].tickCount + 5, 12, false);
               } else if ((frameCounter - bombs[slot].timeout) % 28 == 26) {
                  spawnParticle(14, bombs[slot].frameCount + 15, bombs[slot].tickCount + 5, 12, false);
               } else if ((frameCounter - bombs[slot].timeout) % 28 == 27) {
                  spawnParticle(12, bombs[slot].frameCount + 15, bombs[slot].tickCount + 5, 12, false);
               } else if ((frameCounter - bombs[slot].timeout) % 28 == 0) {
                  spawnParticle(11, bombs[slot].frameCount + 15, bombs[slot].tickCount + 5, 12, false);
               }
            }
            if ((bombs[slot].hitCount == 8 || bombs[slot].hitCount == 30) && hitCount < 3) {
               if ((frameCounter - bombs[slot].timeout) % 54 == 6 || (frameCounter - bombs[slot].timeout) % 54 == 18) {
                  spawnParticle(25, bombs[slot].frameCount + 10, bombs[slot].tickCount + 4, 15, false);
                  spawnParticle(27, bombs[slot].frameCount + 10, bombs[slot].tickCount + 4, 15, false);
                  spawnParticle(29, bombs[slot].frameCount + 10, bombs[slot].tickCount + 4, 15, false);
               } else if ((frameCounter - bombs[slot].timeout) % 54 == 12 || (frameCounter - bombs[slot].timeout) % 54 == 24) {
                  spawnParticle(26, bombs[slot].frameCount + 10, bombs[slot].tickCount + 4, 15, false);
                  spawnParticle(28, bombs[slot].frameCount + 10, bombs[slot].tickCount + 4, 15, false);
               }
            }
            break;
         case 13:
         case 14:
            byte pushLimit3[][] = {{7, 6, 5, 4, 3}, {1, 2, 3, 4, 5}};
            if (bombs[slot].hitCount == 14) {
               direction = -1;
            }
            if (frameCounter == bombs[slot].timeout) {
               bombs[slot].index = pushLimit3[bombs[slot].hitCount - 13][0];
            }
            if (frameCounter == bombs[slot].timeout + 21) {
               bombs[slot].index = pushLimit3[bombs[slot].hitCount - 13][1];
            }
            if (frameCounter == bombs[slot].timeout + 24) {
               bombs[slot].index = pushLimit3[bombs[slot].hitCount - 13][2];
            }
            if (frameCounter == bombs[slot].timeout + 27) {
               bombs[slot].index = pushLimit3[bombs[slot].hitCount - 13][3];
            }
            if (frameCounter == bombs[slot].timeout + 30) {
               bombs[slot].index = pushLimit3[bombs[slot].hitCount - 13][4];
            }
            drawTargetResult(slot, 18);
            if (frameCounter < bombs[slot].timeout + 15) {
               bombs[slot].frameCount += 3 * direction;
               bombs[slot].tickCount += 3;
            } else if (frameCounter < bombs[slot].timeout + 18) {
               bombs[slot].frameCount += 2 * direction;
               bombs[slot].tickCount += 2;
            } else if (frameCounter < bombs[slot].timeout + 21) {
               bombs[slot].frameCount += 1 * direction;
               bombs[slot].tickCount++;
            } else if (frameCounter < bombs[slot].timeout + 24) {
               bombs[slot].frameCount += 1 * direction;
            } else if (frameCounter < bombs[slot].timeout + 27) {
               bombs[slot].frameCount += 1 * direction;
               bombs[slot].tickCount--;
            } else if (frameCounter < bombs[slot].timeout + 30) {
               bombs[slot].tickCount--;
            } else if (frameCounter < bombs[slot].timeout + 33) {
               bombs[slot].frameCount -= 1 * direction;
               bombs[slot].tickCount--;
            } else if (frameCounter < bombs[slot].timeout + 36) {
               bombs[slot].frameCount -= 2 * direction;
               bombs[slot].tickCount -= 2;
            } else if (frameCounter < bombs[slot].timeout + 52) {
               bombs[slot].frameCount -= 3 * direction;
               bombs[slot].tickCount -= 3;
            } else {
               removeTile(slot);
            }
            break;
         case 17:
            bombs[slot].tickCount++;
            if (frameCounter == bombs[slot].timeout + 2) {
               bombs[slot].index = 1;
            } else if (frameCounter == bombs[slot].timeout + 4) {
               bombs[slot].index = 2;
            } else if (frameCounter == bombs[slot].timeout + 6) {
               bombs[slot].index = 3;
               spawnParticle(15, bombs[slot].frameCount + 10, bombs[slot].tickCount + 20, 12, false);
               spawnParticle(13, bombs[slot].frameCount + 10, bombs[slot].tickCount + 20, 12, false);
               spawnParticle(11, bombs[slot].frameCount + 10, bombs[slot].tickCount + 20, 12, false);
            } else if (frameCounter == bombs[slot].timeout + 16) {
               spawnParticle(14, bombs[slot].frameCount + 10, bombs[slot].tickCount + 10, 12, false);
               spawnParticle(12, bombs[slot].frameCount + 10, bombs[slot].tickCount + 10, 12, false);
            } else if (frameCounter == bombs[slot].timeout + 26) {
               spawnParticle(15, bombs[slot].frameCount + 10, bombs[slot].tickCount + 10, 12, false);
               spawnParticle(13, bombs[slot].frameCount + 10, bombs[slot].tickCount + 10, 12, false);
               spawnParticle(11, bombs[slot].frameCount + 10, bombs[slot].tickCount + 10, 12, false);
            } else if (frameCounter == bombs[slot].timeout + 46 || frameCounter == bombs[slot].timeout + 66 || frameCounter == bombs[slot].timeout + 86 || frameCounter == bombs[slot].timeout + 106 || frameCounter == bombs[slot].timeout + 126) {
               spawnParticle(16, bombs[slot].frameCount + 10, bombs[slot].tickCount + 25, 10, false);
               spawnParticle(24, bombs[slot].frameCount + 10, bombs[slot].tickCount + 25, 10, false);
            } else if (frameCounter == bombs[slot].timeout + 166) {
               removeTile(slot);
            }
            break;
         case 18:
            bombs[slot].tickCount -= 3;
            if (frameCounter == bombs[slot].timeout + 55) {
               removeTile(slot);
            }
            break;
         case 20:
         case 19:
            if (bombs[slot].hitCount == 19) {
               direction = -1;
            }
            if (frameCounter == bombs[slot].timeout) {
               bombs[slot].index = 2;
               spawnTileWithHeight(23, bombs[slot].frameCount + 5, bombs[slot].tickCount + 4, slot);
            }
            if (frameCounter == bombs[slot].timeout + 68) {
               bombs[slot].index = 1;
               if (bombs[slot].hitCount == 19) {
                  bombs[slot].index = 3;
               }
            }
            if (frameCounter == bombs[slot].timeout + 71) {
               bombs[slot].index = 0;
            }
            if (frameCounter == bombs[slot].timeout + 74) {
               bombs[slot].index = 3;
               if (bombs[slot].hitCount == 19) {
                  bombs[slot].index = 1;
               }
            } else if (frameCounter == bombs[slot].timeout + 77) {
               bombs[slot].index = 2;
            }
            bombs[slot].tickCount++;
            if (frameCounter < bombs[slot].timeout + 65) {
               bombs[slot].frameCount += 1 * direction;
            } else if (frameCounter >= bombs[slot].timeout + 80) {
               if (frameCounter < bombs[slot].timeout + 145) {
                  bombs[slot].frameCount -= 1 * direction;
               } else if (frameCounter == bombs[slot].timeout + 145) {
                  removeTile(slot);
               }
            }
            break;
         case 21:
         case 22:
            if (bombs[slot].hitCount == 22) {
               direction = -1;
            }
            if (frameCounter == bombs[slot].timeout) {
               spawnTileWithHeight(23, bombs[slot].frameCount + 5, bombs[slot].tickCount + 4, slot);
            }
            if (frameCounter == bombs[slot].timeout || frameCounter == bombs[slot].timeout + 42 || frameCounter == bombs[slot].timeout + 127) {
               bombs[slot].index = 2;
            }
            if (frameCounter == bombs[slot].timeout + 33 || frameCounter == bombs[slot].timeout + 39) {
               bombs[slot].index = 3;
               if (bombs[slot].hitCount == 22) {
                  bombs[slot].index = 1;
               }
            }
            if (frameCounter == bombs[slot].timeout + 36 || frameCounter == bombs[slot].timeout + 48) {
               bombs[slot].index = 0;
            }
            if (frameCounter == bombs[slot].timeout + 45 || frameCounter == bombs[slot].timeout + 124) {
               bombs[slot].index = 1;
               if (bombs[slot].hitCount == 22) {
                  bombs[slot].index = 3;
               }
            }
            bombs[slot].tickCount++;
            if (frameCounter >= bombs[slot].timeout + 30 && (frameCounter < bombs[slot].timeout + 130 || frameCounter >= bombs[slot].timeout + 170)) {
               if (frameCounter >= bombs[slot].timeout + 51 && frameCounter < bombs[slot].timeout + 121) {
                  bombs[slot].tickCount--;
               } else if (frameCounter == bombs[slot].timeout + 170) {
                  removeTile(slot);
               }
            } else {
               bombs[slot].frameCount += 1 * direction;
            }
            break;
         case 23:
            if (frameCounter == bombs[slot].timeout + 25 || frameCounter == bombs[slot].timeout + 50 || frameCounter == bombs[slot].timeout + 75) {
               spawnParticle(30 + (getRelativeDirection(player.maxSpeed, player.maxHealth, player.spawnInterval, player.spawnDelay, bombs[slot].frameCount, bombs[slot].tickCount, durations[bombs[slot].hitCount], heights[bombs[slot].hitCount]) - 1), bombs[slot].frameCount + 11, bombs[slot].tickCount + 11, 8, false);
            }
            // face towards the player
            switch (getRelativeDirection(player.maxSpeed, player.maxHealth, player.spawnInterval, player.spawnDelay, bombs[slot].frameCount, bombs[slot].tickCount, durations[bombs[slot].hitCount], heights[bombs[slot].hitCount])) {
               case 1:
                  bombs[slot].index = 4;
                  break;
               case 2:
               case 3:
               case 4:
                  bombs[slot].index = 3;
                  break;
               case 5:
                  bombs[slot].index = 2;
                  break;
               case 6:
               case 7:
               case 8:
                  bombs[slot].index = 1;
                  break;
               case 9:
                  bombs[slot].index = 0;
                  break;
               case 10:
               case 11:
               case 12:
                  bombs[slot].index = 7;
                  break;
               case 13:
                  bombs[slot].index = 6;
                  break;
               case 14:
               case 15:
               case 16:
                  bombs[slot].index = 5;
                  break;
               default:
                  break;
            }
            if (bombs[bombs[slot].elapsed] == null) {
               removeTile(slot);
               break;
            }
            if (bombs[bombs[slot].elapsed].life <= 5) {
               spawnBonus(3, bombs[slot].frameCount, bombs[slot].tickCount);
               removeTile(slot);
               break;
            }
            bombs[slot].frameCount = bombs[bombs[slot].elapsed].frameCount + 5;
            bombs[slot].tickCount = bombs[bombs[slot].elapsed].tickCount + 4;
            break;
         case 26:
         case 27:
            if (frameCounter >= bombs[slot].timeout + 16 && (frameCounter - (bombs[slot].timeout + 16)) % 35 == 0) {
               spawnParticle(30 + (getRelativeDirection(player.maxSpeed, player.maxHealth, player.spawnInterval, player.spawnDelay, bombs[slot].frameCount, bombs[slot].tickCount, durations[bombs[slot].hitCount], heights[bombs[slot].hitCount]) - 1), bombs[slot].frameCount + 11, bombs[slot].tickCount + 11, 8, false);
            }
            if (frameCounter == bombs[slot].timeout) {
               spawnTileWithHeight(28, bombs[slot].frameCount - 1, bombs[slot].tickCount - 2, slot);
            }
            if (bombs[slot].hitCount == 27) {
               direction = -1;
            }
            if (frameCounter < bombs[slot].timeout + 8) {
               bombs[slot].frameCount += 2 * direction;
               bombs[slot].tickCount += 5;
            } else if (frameCounter < bombs[slot].timeout + 10) {
               bombs[slot].frameCount += 2 * direction;
               bombs[slot].tickCount += 3;
            } else if (frameCounter < bombs[slot].timeout + 13) {
               bombs[slot].frameCount += 1 * direction;
               bombs[slot].tickCount += 2;
            } else if (frameCounter < bombs[slot].timeout + 16) {
               bombs[slot].tickCount++;
            } else if (frameCounter >= bombs[slot].timeout + 24 && frameCounter < bombs[slot].timeout + 27) {
               bombs[slot].tickCount++;
            } else if (frameCounter >= bombs[slot].timeout + 24 && frameCounter < bombs[slot].timeout + 30) {
               bombs[slot].frameCount -= 1 * direction;
               bombs[slot].tickCount += 2;
            } else if (frameCounter >= bombs[slot].timeout + 24 && frameCounter < bombs[slot].timeout + 32) {
               bombs[slot].frameCount -= 2 * direction;
               bombs[slot].tickCount += 3;
            } else if (frameCounter >= bombs[slot].timeout + 24 && frameCounter < bombs[slot].timeout + 47) {
               bombs[slot].frameCount -= 2 * direction;
               bombs[slot].tickCount += 5;
            } else if (frameCounter == bombs[slot].timeout + 47) {
               removeTile(slot);
            }
            break;
         case 25:
         case 24:
            if (frameCounter >= bombs[slot].timeout + 17 && (frameCounter - (bombs[slot].timeout + 17)) % 35 == 0) {
               spawnParticle(30 + (getRelativeDirection(player.maxSpeed, player.maxHealth, player.spawnInterval, player.spawnDelay, bombs[slot].frameCount, bombs[slot].tickCount, durations[bombs[slot].hitCount], heights[bombs[slot].hitCount]) - 1), bombs[slot].frameCount + 11, bombs[slot].tickCount + 11, 8, false);
            }
            if (frameCounter == bombs[slot].timeout) {
               spawnTileWithHeight(28, bombs[slot].frameCount - 1, bombs[slot].tickCount - 2, slot);
            }
            if (bombs[slot].hitCount == 25) {
               direction = -1;
            }
            if (frameCounter < bombs[slot].timeout + 8) {
               bombs[slot].frameCount += 5 * direction;
            } else if (frameCounter < bombs[slot].timeout + 10) {
               bombs[slot].frameCount += 3 * direction;
            } else if (frameCounter < bombs[slot].timeout + 13) {
               bombs[slot].frameCount += 2 * direction;
            } else if (frameCounter < bombs[slot].timeout + 17) {
               bombs[slot].frameCount += 1 * direction;
            } else if (frameCounter >= bombs[slot].timeout + 27 && frameCounter < bombs[slot].timeout + 31) {
               bombs[slot].frameCount -= 1 * direction;
            } else if (frameCounter >= bombs[slot].timeout + 27 && frameCounter < bombs[slot].timeout + 34) {
               bombs[slot].frameCount -= 2 * direction;
            } else if (frameCounter >= bombs[slot].timeout + 27 && frameCounter < bombs[slot].timeout + 36) {
               bombs[slot].frameCount -= 3 * direction;
            } else if (frameCounter >= bombs[slot].timeout + 27 && frameCounter < bombs[slot].timeout + 44) {
               bombs[slot].frameCount -= 5 * direction;
            } else if (frameCounter == bombs[slot].timeout + 44) {
               removeTile(slot);
            }
            break;
         case 28: // follows the sprite in slot "elapsed"
            bombs[slot].index = (frameCounter - bombs[slot].timeout) % 4;
            if (bombs[bombs[slot].elapsed] == null) {
               removeTile(slot);
            } else {
               bombs[slot].frameCount = bombs[bombs[slot].elapsed].frameCount - 1;
               bombs[slot].tickCount = bombs[bombs[slot].elapsed].tickCount - 2;
            }
            break;
         case 37:
         case 38:
         case 39:
         case 40:
         case 41:
         case 42:
            if (bombs[slot].hitCount == 40 || bombs[slot].hitCount == 39 || bombs[slot].hitCount == 41 || bombs[slot].hitCount == 37) {
               if (frameCounter < bombs[slot].timeout + 85) {
                  bombs[slot].tickCount++;
               } else if (frameCounter >= bombs[slot].timeout + 90 && frameCounter < bombs[slot].timeout + 95) {
                  bombs[slot].tickCount--;
               }
            }
            if (bombs[slot].hitCount == 40) {
               if (frameCounter >= bombs[slot].timeout + 90) {
                  if ((frameCounter - bombs[slot].timeout - 90) % 37 >= 0 && (frameCounter - bombs[slot].timeout - 90) % 37 < 13) {
                     bombs[slot].frameCount++;
                  } else if ((frameCounter - bombs[slot].timeout - 90) % 37 >= 17 && (frameCounter - bombs[slot].timeout - 90) % 37 < 30) {
                     bombs[slot].frameCount--;
                  }
               }
            } else if (bombs[slot].hitCount == 41) {
               if (frameCounter >= bombs[slot].timeout + 90) {
                  if ((frameCounter - bombs[slot].timeout - 90) % 38 >= 0 && (frameCounter - bombs[slot].timeout - 90) % 38 < 12) {
                     bombs[slot].frameCount--;
                  } else if ((frameCounter - bombs[slot].timeout - 90) % 38 >= 20 && (frameCounter - bombs[slot].timeout - 90) % 38 < 32) {
                     bombs[slot].frameCount++;
                  }
               }
            }
            if (bombs[slot].hitCount == 40 || bombs[slot].hitCount == 41) {
               int offset = 102;
               if (bombs[slot].hitCount == 41) {
                  offset = 110;
               }
               if (frameCounter >= bombs[slot].timeout + offset) {
                  if ((frameCounter - bombs[slot].timeout - offset) % 67 == 0 || (frameCounter - bombs[slot].timeout - offset) % 67 == 5 || (frameCounter - bombs[slot].timeout - offset) % 67 == 10 || (frameCounter - bombs[slot].timeout - offset) % 67 == 15 || (frameCounter - bombs[slot].timeout - offset) % 67 == 20) {
                     spawnParticle(46, bombs[slot].frameCount + 15, bombs[slot].tickCount + 20, 10, false);
                  }
               }
            }
            if (bombs[slot].hitCount == 40 || bombs[slot].hitCount == 41) {
               int offset = 92;
               if (bombs[slot].hitCount == 41) {
                  offset = 100;
               }
               if (frameCounter >= bombs[slot].timeout + offset) {
                  if ((frameCounter - bombs[slot].timeout - offset) % 48 == 0 || (frameCounter - bombs[slot].timeout - offset) % 48 == 2 || (frameCounter - bombs[slot].timeout - offset) % 48 == 4) {
                     spawnParticle(15, bombs[slot].frameCount + 15, bombs[slot].tickCount, 12, false);
                     spawnParticle(14, bombs[slot].frameCount + 15, bombs[slot].tickCount, 12, false);
                     spawnParticle(12, bombs[slot].frameCount + 15, bombs[slot].tickCount, 12, false);
                     spawnParticle(11, bombs[slot].frameCount + 15, bombs[slot].tickCount, 12, false);
                  }
                  if ((frameCounter - bombs[slot].timeout - offset) % 48 == 28) {
                     spawnParticle(16, bombs[slot].frameCount + 10, bombs[slot].tickCount + 5, 10, false);
                     spawnParticle(18, bombs[slot].frameCount + 10, bombs[slot].tickCount + 5, 10, false);
                     spawnParticle(20, bombs[slot].frameCount + 10, bombs[slot].tickCount + 5, 10, false);
                     spawnParticle(22, bombs[slot].frameCount + 10, bombs[slot].tickCount + 5, 10, false);
                     spawnParticle(24, bombs[slot].frameCount + 10, bombs[slot].tickCount + 5, 10, false);
                  }
                  if ((frameCounter - bombs[slot].timeout - offset) % 48 == 33) {
                     spawnParticle(17, bombs[slot].frameCount + 10, bombs[slot].tickCount + 5, 10, false);
                     spawnParticle(19, bombs[slot].frameCount + 10, bombs[slot].tickCount + 5, 10, false);
                     spawnParticle(21, bombs[slot].frameCount + 10, bombs[slot].tickCount + 5, 10, false);
                     spawnParticle(23, bombs[slot].frameCount + 10, bombs[slot].tickCount + 5, 10, false);
                  }
               }
            }
            if (bombs[slot].hitCount == 40 || bombs[slot].hitCount == 41) {
               int offset = 82;
               if (bombs[slot].hitCount == 41) {
                  offset = 90;
               }
               if (frameCounter >= bombs[slot].timeout + offset && (frameCounter - bombs[slot].timeout - offset) % 35 == 0) {
                  spawnParticle(30 + (getRelativeDirection(player.maxSpeed, player.maxHealth, player.spawnInterval, player.spawnDelay, bombs[slot].frameCount, bombs[slot].tickCount, durations[bombs[slot].hitCount], heights[bombs[slot].hitCount]) - 1), bombs[slot].frameCount + 11, bombs[slot].tickCount + 11, 8, false);
               }
            }
            if (bombs[slot].hitCount == 42 && hitCount < 3) {
               if (frameCounter >= bombs[slot].timeout + 25) {
                  if ((frameCounter - bombs[slot].timeout) % 25 == 0) {
                     spawnParticle(25, bombs[slot].frameCount + 10, bombs[slot].tickCount + 4, 12, false);
                     spawnParticle(27, bombs[slot].frameCount + 10, bombs[slot].tickCount + 4, 12, false);
                     spawnParticle(29, bombs[slot].frameCount + 10, bombs[slot].tickCount + 4, 12, false);
                     spawnParticle(26, bombs[slot].frameCount + 10, bombs[slot].tickCount + 4, 12, false);
                     spawnParticle(28, bombs[slot].frameCount + 10, bombs[slot].tickCount + 4, 12, false);
                  }
               }
            }
            if (bombs[slot].hitCount == 38 && hitCount < 3) {
               if (frameCounter >= bombs[slot].timeout + 25) {
                  drawBankFrame(20, 5, slot, (frameCounter - bombs[slot].timeout - 25) / 106 * 106 + 25);
                  if ((frameCounter - bombs[slot].timeout - 25) % 106 == 42 || (frameCounter - bombs[slot].timeout - 25) % 106 == 44 || (frameCounter - bombs[slot].timeout - 25) % 106 == 46) {
                     spawnParticle(15, bombs[slot].frameCount + 15, bombs[slot].tickCount, 12, false);
                     spawnParticle(14, bombs[slot].frameCount + 15, bombs[slot].tickCount, 12, false);
                     spawnParticle(13, bombs[slot].frameCount + 15, bombs[slot].tickCount, 12, false);
                     spawnParticle(12, bombs[slot].frameCount + 15, bombs[slot].tickCount, 12, false);
                     spawnParticle(11, bombs[slot].frameCount + 15, bombs[slot].tickCount, 12, false);
                  }
               }
            }
            break;
      }
   }
}
