class Offsets {

    int originX = 0;
    int originY = 0;
    int offsetX = 0;
    int offsetY = 0;
}
