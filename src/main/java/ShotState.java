class ShotState {

    int bulletCount = 0;
    int cooldown = 0;
    int damage = 0;
    int radius = 0;
    boolean active = false;
}
