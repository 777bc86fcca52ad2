/**
 * Holds four mutable int fields, each starting at zero, with no behavior.
 */
class Offsets {

    int x = 0;
    int y = 0;
    int kind = 0;
    int frame = 0;
}
