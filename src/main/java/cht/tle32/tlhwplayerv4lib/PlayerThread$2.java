/*
 * Runnable bound to a PlayerThread whose run method does nothing.
 */
package cht.tle32.tlhwplayerv4lib;

class PlayerThread$2 implements Runnable {
    public final PlayerThread thread;

    public PlayerThread$2(final PlayerThread thread) {
        super();
        this.thread = thread;
    }

    public final void run() {
    }
}
