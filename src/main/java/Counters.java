/**
 * Holds nine mutable int fields, all starting at zero, with no behavior.
 */
class Counters {

    int x = 0;
    int y = 0;
    int kind = 0;
    int hitPoints = 0;
    int frame = 0;
    int startFrame = 0;
    int leader = 0;
    int pickUp = 0;
    int explosionFrame = 0;
}
