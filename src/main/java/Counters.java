class Counters {

    int frameCount = 0;
    int tickCount = 0;
    int hitCount = 0;
    int delay = 0;
    int index = 0;
    int timeout = 0;
    int elapsed = 0;
    int phase = 0;
    int burstCount = 0;
}
