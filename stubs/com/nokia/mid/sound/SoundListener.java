// Stand-in for Nokia's UI API (com.nokia.mid.sound), which no registry serves:
// only what Top Gun 2 uses.
package com.nokia.mid.sound;

public interface SoundListener {

	void soundStateChanged(Sound sound, int event);
}
