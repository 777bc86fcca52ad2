// Stand-in for Nokia's UI API (com.nokia.mid.sound), which no registry serves:
// only what Top Gun 2 uses. The phone's tone device is not rebuilt: play() is silent.
package com.nokia.mid.sound;

public class Sound {

	/**
	 * Frequency and duration are ignored here; Nokia's Sound plays them as a tone.
	 */
	public Sound(int frequency, long duration) {
	}

	public void play(int loop) {
	}
}
