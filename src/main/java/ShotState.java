/**
 * Four int fields starting at zero plus a boolean that starts false.
 */
class ShotState {

    int x = 0;
    int y = 0;
    int image = 0;
    int speed = 0;
    boolean repeats = false;
}
