/**
 * Four int fields starting at zero plus a boolean that starts true.
 */
class PlayerState {

    int x = 0;
    int y = 0;
    int kind = 0;
    int damage = 0;
    boolean fromPlayer = true;
}
