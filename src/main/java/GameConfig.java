/**
 * Mutable record of twelve int fields and one boolean, most with nonzero defaults, no methods.
 */
class GameConfig {

    int x = 50;
    int y = 100;
    int width = 19;
    int height = 20;
    int pilot = 0;
    int health = 100;
    int weaponLevel = 0;
    int direction = 0;
    int smartBombs = 1;
    int moveStep = 0;
    int frame = 2;
    int smartBombMarker = 0;
    boolean smartBombActive = false;
}
