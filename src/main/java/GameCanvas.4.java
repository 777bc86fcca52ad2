import com.nokia.mid.sound.SoundListener;
import com.nokia.mid.ui.FullCanvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

class GameCanvas extends FullCanvas implements Runnable, SoundListener {
    private static final byte[] durations = {
        20, 20, 19, 19, 34, 34, 86, 44, 44, 27, 27, 27, 27, 19, 19, 34, 34, 27, 27, 28, 28,
        28, 28, 18, 17, 17, 17, 17, 19, 44, 44, 27, 27, 27, 27, 37, 37, 79, 40, 40, 31, 31, 31
    };

    private static final byte[] heights = {
        21, 21, 19, 19, 47, 47, 41, 48, 48, 20, 20, 20, 20, 19, 19, 47, 47, 78, 78, 28, 28,
        28, 28, 19, 22, 22, 22, 22, 19, 48, 48, 20, 20, 20, 20, 47, 47, 66, 60, 60, 36, 36, 36
    };

    private static final byte[] animStates = {
        1, 1, 0, 0, 2, 2, 0, 1, 1, 2, 3, 2, 3, 0, 0, 2, 2, 3, 3, 3, 3, 3, 3, 4, 0, 0, 0, 0, 1,
        1, 1, 2, 3, 2, 3, 4, 4, 0, 1, 1, 2, 2, 2
    };

    private static final byte[] pieceGroups = {
        1, 1, 2, 2, 3, 3, 0, 0, 4, 5, 5, 0, 0, 2, 2, 3, 3, 6, 0, 7, 7, 7, 7, 0, 8, 8, 8, 8, 0, 0,
        4, 5, 5, 0, 0, 9, 9, 0, 10, 0, 11, 11, 0
    };

    private Image[] enemyImages = new Image[5];
    private Image bsImage;
    private Image hudImage;
    private Image gameOverImage;
    private Image[] digitImages = new Image[8];
    private Image bonusImage;
    private Image[] explosionImages = new Image[3];
    private Image cursorImage;
    private Image logoImage;

    private short[] scoreValues = {
        (short) 2500, (short) 1500, (short) 1500, (short) 1000, (short) 800, (short) 600, (short) 400, (short) 200
    };

    private byte[][] levelCodes = {
        {84, 79, 80}, {71, 85, 78}, {77, 65, 86}, {73, 67, 69}, {86, 73, 80}, {66, 82, 68},
        {71, 85, 90}, {67, 72, 82}
    };

    private byte stage = 1;
    private byte difficulty = 1;
    private int frameCounter = 0;
    private int hitCount = 0;
    private int flashTimer = 0;
    private boolean enabled = autoPlay;
    private int ammo = 0;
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
    private PlayerState[] bullets = new PlayerState[40];
    private Counters[] bombs = new Counters[18];
    private Offsets[] bonuses = new Offsets[20];

    private GameConfig player;
    private int flashMode = 0;

    private static String footerText;
    private boolean active;
    int xOffset = 4;

    public static String[] texts = new String[47];
    static String[] exitLabels = {"Exit", "Quitt.", "Uscire", "Verl.", "Salir"};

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
        drawSmallText(new StringBuffer().append(String.valueOf(player.startHealth)).append("%").toString(), 66, 38, 20, g);
        drawSmallText(new StringBuffer().append("x ").append(String.valueOf(
                player.difficulty)).toString(), 66, 62, 20, g);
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
            if (player.level == 0 && frameCounter >= 3 && ammo % 3 == 0
                    || player.level == 1 && frameCounter >= 9 && ammo % 9 == 1) {
                drawClipped(bsImage, player.maxSpeed + 1, player.maxHealth - 1, 17, 12,
                        player.level, g);
            }
        }

        if (player.combo == 3 || player.combo == 4) {
            player.startLives = 2;
        }

        if (flashMode >= 1) {
            if (flashMode == 1) {
                drawClipped(gameOverImage, player.maxSpeed, player.maxHealth,
                        player.spawnInterval, player.spawnDelay, player.startLives, g);
            } else {
                drawClipped(hudImage, player.maxSpeed, player.maxHealth,
                        player.spawnInterval, player.spawnDelay, player.startLives, g);
            }

            ++flashMode;
            if (flashMode == 5) {
                flashMode = 0;
            }
        } else {
            drawClipped(hudImage, player.maxSpeed, player.maxHealth, player.spawnInterval,
                    player.spawnDelay, player.startLives, g);
        }
    }

    // Draw order depends on difficulty so that some pieces are layered above others.
    private void drawPieces(Graphics g) {
        int i;
        if (difficulty == 3) {
            for (i = 0; i < 18; ++i) {
                if (bombs[i] != null && bombs[i].hitCount != 17 && bombs[i].hitCount != 18) {
                    drawClipped(enemyImages[animStates[bombs[i].hitCount]],
                            bombs[i].frameCount, bombs[i].tickCount,
                            durations[bombs[i].hitCount], heights[bombs[i].hitCount],
                            bombs[i].index, g);
                }
            }
        } else if (difficulty == 2) {
            for (i = 0; i < 18; ++i) {
                if (bombs[i] != null && bombs[i].hitCount >= 19 && bombs[i].hitCount < 23) {
                    drawClipped(enemyImages[animStates[bombs[i].hitCount]],
                            bombs[i].frameCount, bombs[i].tickCount,
                            durations[bombs[i].hitCount], heights[bombs[i].hitCount],
                            bombs[i].index, g);
                }
            }

            for (i = 0; i < 18; ++i) {
                if (bombs[i] != null && bombs[i].hitCount == 23) {
                    drawClipped(enemyImages[animStates[bombs[i].hitCount]],
                            bombs[i].frameCount, bombs[i].tickCount,
                            durations[bombs[i].hitCount], heights[bombs[i].hitCount],
                            bombs[i].index, g);
                }
            }

            for (i = 0; i < 18; ++i) {
                if (bombs[i] != null && (bombs[i].hitCount < 19 || bombs[i].hitCount > 23)
                        && bombs[i].hitCount != 28) {
                    drawClipped(enemyImages[animStates[bombs[i].hitCount]],
                            bombs[i].frameCount, bombs[i].tickCount,
                            durations[bombs[i].hitCount], heights[bombs[i].hitCount],
                            bombs[i].index, g);
                }
            }

            for (i = 0; i < 18; ++i) {
                if (bombs[i] != null && bombs[i].hitCount == 28) {
                    drawClipped(enemyImages[animStates[bombs[i].hitCount]],
                            bombs[i].frameCount, bombs[i].tickCount,
                            durations[bombs[i].hitCount], heights[bombs[i].hitCount],
                            bombs[i].index, g);
                }
            }
        } else {
            for (i = 0; i < 18; ++i) {
                if (bombs[i] != null) {
                    drawClipped(enemyImages[animStates[bombs[i].hitCount]],
                            bombs[i].frameCount, bombs[i].tickCount,
                            durations[bombs[i].hitCount], heights[bombs[i].hitCount],
                            bombs[i].index, g);
                }
            }
        }
    }

    private void drawMarkers(Graphics g) {
        for (int i = 0; i < 20; ++i) {
            if (bonuses[i] != null) {
                if (bonuses[i].offsetX == 0) {
                    drawClipped(bonusImage, bonuses[i].originX, bonuses[i].originY, 13, 13,
                            bonuses[i].offsetY, g);
                }

                if (bonuses[i].offsetX == 1) {
                    drawClipped(explosionImages[0], bonuses[i].originX, bonuses[i].originY,
                            30, 39, bonuses[i].offsetY, g);
                }

                if (bonuses[i].offsetX == 2) {
                    switch (bonuses[i].offsetY) {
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

                if (bonuses[i].offsetX == 3) {
                    drawClipped(explosionImages[2], bonuses[i].originX, bonuses[i].originY,
                            29, 23, bonuses[i].offsetY, g);
                }

                if (bonuses[i].offsetX == 4) {
                    switch (bonuses[i].offsetY) {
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

                if (bonuses[i].offsetX == 5) {
                    int effectType = 3;
                    if (difficulty == 1) {
                        effectType = 1;
                    }

                    switch (bonuses[i].offsetY) {
                        case 1:
                            spawnBonus(effectType, bonuses[i].originX - 5, bonuses[i].originY);
                            spawnBonus(effectType, bonuses[i].originX + 11,
                                    bonuses[i].originY + 17);
                            spawnBonus(effectType, bonuses[i].originX, bonuses[i].originY + 14);
                            spawnBonus(effectType, bonuses[i].originX + 6, bonuses[i].originY + 3);
                            break;
                        case 2:
                            spawnBonus(effectType, bonuses[i].originX - 14,
                                    bonuses[i].originY - 8);
                            spawnBonus(effectType, bonuses[i].originX + 17,
                                    bonuses[i].originY - 6);
                            spawnBonus(effectType, bonuses[i].originX - 14,
                                    bonuses[i].originY + 25);
                            spawnBonus(effectType, bonuses[i].originX + 20,
                                    bonuses[i].originY + 26);
                    }
                }
            }
        }
    }

    private void drawBullets(Graphics g) {
        for (int i = 0; i < 40; ++i) {
            if (bullets[i] != null) {
                switch (bullets[i].lives) {
                    case 0:
                        g.drawImage(digitImages[5], bullets[i].health + xOffset,
                                bullets[i].ammo, 20);
                        break;
                    case 1:
                    case 6:
                        drawFrame(digitImages[6], bullets[i].health, bullets[i].ammo, 6, 14,
                                0, 0, g);
                        break;
                    case 2:
                    case 4:
                    case 5:
                        drawFrame(digitImages[6], bullets[i].health, bullets[i].ammo, 3, 14,
                                6, 0, g);
                        break;
                    case 3:
                    case 7:
                        drawFrame(digitImages[6], bullets[i].health, bullets[i].ammo, 6, 14,
                                9, 0, g);
                        break;
                    case 8:
                        drawFrame(digitImages[7], bullets[i].health, bullets[i].ammo, 5, 48,
                                0, 0, g);
                        break;
                    case 9:
                        drawFrame(digitImages[7], bullets[i].health, bullets[i].ammo, 5, 37,
                                0, 48, g);
                        break;
                    case 10:
                        drawFrame(digitImages[7], bullets[i].health, bullets[i].ammo, 5, 23,
                                0, 85, g);
                        break;
                    case 11:
                        drawFrame(digitImages[4], bullets[i].health + 0, bullets[i].ammo, 7,
                                8, 0, 0, g);
                        break;
                    case 12:
                        drawFrame(digitImages[4], bullets[i].health + 0, bullets[i].ammo, 7,
                                8, 7, 0, g);
                        break;
                    case 13:
                        drawFrame(digitImages[4], bullets[i].health + 0, bullets[i].ammo, 5,
                                8, 14, 0, g);
                        break;
                    case 14:
                        drawFrame(digitImages[4], bullets[i].health + 0, bullets[i].ammo, 7,
                                8, 19, 0, g);
                        break;
                    case 15:
                        drawFrame(digitImages[4], bullets[i].health + 0, bullets[i].ammo, 7,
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
                        g.drawImage(digitImages[2], bullets[i].health + xOffset,
                                bullets[i].ammo, 20);
                        break;
                    case 25:
                        drawFrame(digitImages[1], bullets[i].health, bullets[i].ammo, 9, 9,
                                0, 0, g);
                        break;
                    case 26:
                        drawFrame(digitImages[1], bullets[i].health, bullets[i].ammo, 8, 10,
                                9, 0, g);
                        break;
                    case 27:
                        drawFrame(digitImages[1], bullets[i].health, bullets[i].ammo, 7, 10,
                                17, 0, g);
                        break;
                    case 28:
                        drawFrame(digitImages[1], bullets[i].health, bullets[i].ammo, 8, 10,
                                24, 0, g);
                        break;
                    case 29:
                        drawFrame(digitImages[1], bullets[i].health, bullets[i].ammo, 9, 9,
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
                        g.drawImage(digitImages[0], bullets[i].health + xOffset,
                                bullets[i].ammo, 20);
                        break;
                    case 46:
                        drawFrame(digitImages[3], bullets[i].health, bullets[i].ammo, 6, 9, 0,
                                0, g);
                        break;
                    case 47:
                        drawFrame(digitImages[3], bullets[i].health, bullets[i].ammo, 6, 16,
                                0, 9, g);
                        break;
                    case 48:
                        drawFrame(digitImages[3], bullets[i].health, bullets[i].ammo, 6, 21,
                                0, 25, g);
                }
            }
        }
    }
}
