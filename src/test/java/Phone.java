import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.List;
import javax.microedition.midlet.MIDlet;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/** Runs the built game jar in MicroEmulator's headless phone and reaches into its GameCanvas. */
class Phone {

	/**
	 * These are the MIDP key codes of the keys 2, 4, 5, 6, 7, 8 and #.
	 */
	static final int UP = 50, LEFT = 52, FIRE = 53, RIGHT = 54, SEVEN = 55, DOWN = 56, POUND = 35;

	Object canvas;

	/** A new phone, with an empty record store, running the game. */
	static Phone start() {
		// This runs the packaged jar, so the jar must be built before these tests run.
		Headless.main(new String[] { "target/topgun2.jar" });
		return new Phone().attach();
	}

	/** Started, logos skipped (the intro's counter moved on), a key pressed on the title screen. */
	static Phone menu() {
		final Phone phone = start();
		phone.waitFor(() -> phone.state() == 8);
		// From 24 the intro needs one more tick to reach 25, the count the start test also waits
		// for before its key.
		phone.set("creditPage", 24);
		phone.waitFor(() -> phone.i("creditPage") >= 25);
		phone.key(FIRE);
		return phone;
	}

	/** Mission 1 in play with the pilot chosen on the pilot screen (0 Maverick, 1 Iceman). */
	static Phone mission(int pilot) {
		final Phone phone = menu();
		phone.key(FIRE);
		if (pilot == 1)
			phone.key(RIGHT);
		phone.key(FIRE);
		phone.waitFor(() -> phone.state() == 3 && phone.i("frameCounter") > 1);
		return phone;
	}

	private Phone attach() {
		// The canvas is matched by class name, since the tests do not compile against the game's
		// classes.
		waitFor(() -> current() != null && current().getClass().getName().equals("GameCanvas"));
		canvas = current();
		waitFor(() -> state() >= 8);
		return this;
	}

	private static Displayable current() {
		MIDlet midlet = MIDletBridge.getCurrentMIDlet();
		return midlet == null ? null : Display.getDisplay(midlet).getCurrent();
	}

	static boolean gameRunning() {
		MIDlet midlet = MIDletBridge.getCurrentMIDlet();
		return midlet != null && midlet.getClass().getName().equals("TopGun2");
	}

	/** Ends the game through its own exit screen, which destroys the MIDlet and ends the game's thread. */
	void close() {
		// State 22 is the exit screen, which destroys the MIDlet by itself.
		if (gameRunning())
			set("gameState", 22);
		waitFor(() -> !gameRunning());
	}

	/** Ends the game and starts it again from the launcher, on the same record store. */
	Phone restart() {
		close();
		// With the game gone, the launcher is the current MIDlet, and selecting on its list starts
		// the game again.
		MIDlet launcher = MIDletBridge.getCurrentMIDlet();
		((javax.microedition.lcdui.CommandListener) launcher).commandAction(List.SELECT_COMMAND, (Displayable) of(launcher, "menuList"));
		return new Phone().attach();
	}

	void press(int keyCode) {
		call("keyPressed", keyCode);
	}

	void release(int keyCode) {
		call("keyReleased", keyCode);
	}

	void key(int keyCode) {
		press(keyCode);
		release(keyCode);
	}

	int state() {
		return i("gameState");
	}

	Object get(String name) {
		return of(canvas, name);
	}

	int i(String name) {
		return ((Number) get(name)).intValue();
	}

	void set(String name, Object value) {
		set(canvas, name, value);
	}

	Object player() {
		return get("player");
	}

	/** The entries of one of the canvas's object pools (enemies, bullets). */
	Object[] pool(String name) {
		Object array = get(name);
		Object[] items = new Object[Array.getLength(array)];
		for (int i = 0; i < items.length; i++)
			items[i] = Array.get(array, i);
		return items;
	}

	Object call(String name, Object... args) {
		try {
			for (Class<?> c = canvas.getClass(); c != null; c = c.getSuperclass())
				for (Method m : c.getDeclaredMethods())
					if (m.getName().equals(name) && m.getParameterTypes().length == args.length) {
						m.setAccessible(true);
						return m.invoke(canvas, args);
					}
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
		throw new IllegalArgumentException(name);
	}

	static Object of(Object target, String name) {
		try {
			return field(target, name).get(target);
		} catch (IllegalAccessException e) {
			throw new RuntimeException(e);
		}
	}

	static int intOf(Object target, String name) {
		return ((Number) of(target, name)).intValue();
	}

	static void set(Object target, String name, Object value) {
		try {
			Field f = field(target, name);
			// Field.set does not narrow an Integer to a byte, so byte fields are given byteValue.
			if (f.getType() == byte.class)
				f.setByte(target, ((Number) value).byteValue());
			else
				f.set(target, value);
		} catch (IllegalAccessException e) {
			throw new RuntimeException(e);
		}
	}

	private static Field field(Object target, String name) {
		for (Class<?> c = target.getClass(); c != null; c = c.getSuperclass()) {
			try {
				Field f = c.getDeclaredField(name);
				f.setAccessible(true);
				return f;
			} catch (NoSuchFieldException e) {
				// look in the superclass
			}
		}
		throw new IllegalArgumentException(name);
	}

	/** Polls until the condition holds; the game's frames last 100 ms. */
	void waitFor(BooleanSupplier condition) {
		// 20 s is about 200 frames before the wait fails and reports the game state.
		long end = System.currentTimeMillis() + 20000;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end)
				throw new AssertionError("timed out in game state " + (canvas == null ? "-" : String.valueOf(state())));
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		}
	}

	void frames(int count) {
		final int target = i("frameCounter") + count;
		waitFor(() -> i("frameCounter") >= target);
	}
}
