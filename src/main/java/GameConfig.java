class GameConfig {

    int maxSpeed = 50;
    int maxHealth = 100;
    int spawnInterval = 19;
    int spawnDelay = 20;
    int level = 0;
    int startHealth = 100;
    int bonus = 0;
    int combo = 0;
    int difficulty = 1;
    int speedBoost = 0;
    int startLives = 2;
    int pauseTimer = 0;
    boolean paused = false;
}
