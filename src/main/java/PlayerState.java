class PlayerState {

    int health = 0;
    int ammo = 0;
    int lives = 0;
    int score = 0;
    boolean alive = true;
}
