package cht.tle32.tlhwplayerv4lib;

/**
 * Holds its owner so it can read the owner's player.
 */
class PlayerThread$2 implements Runnable {
    public final PlayerThread this$0;

    public PlayerThread$2(final PlayerThread this$0) {
        super();
        this.this$0 = this$0;
    }

    public final void run() {
        if (this$0.player != null) {
        }
    }
}
