/*
 * MIDlet entry point that builds one GameCanvas at construction and puts it on the display on
 * every startApp call. Destroying it drops the canvas, requests garbage collection and notifies
 * the platform.
 */
import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;
import javax.microedition.midlet.MIDletStateChangeException;

public class TopGun2 extends MIDlet {

    private GameCanvas game;
    private boolean firstStart = true;

    public TopGun2() {
        game = new GameCanvas(this);
    }

    public void startApp() throws MIDletStateChangeException {
        Display.getDisplay(this).setCurrent(game);
        // startApp is also called when resuming; the game is started only once
        if (firstStart) {
            firstStart = false;
            game.startGame();
        }
    }

    /**
     * Left empty, so pausing leaves the canvas and game untouched.
     */
    public void pauseApp() {
    }

    public void destroyApp(boolean unconditional) {
        game = null;
        System.gc();
        notifyDestroyed();
    }
}
