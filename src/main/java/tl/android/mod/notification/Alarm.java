package tl.android.mod.notification;

import tl.android.mod.model.Element;

/**
 * A program reminder: its notification id, the time it fires (epoch ms) and the program.
 */
public class Alarm {
    public final int id;
    public final long timeMs;
    public final Element element;

    public Alarm(int id, long timeMs, Element element) {
        this.id = id;
        this.timeMs = timeMs;
        this.element = element;
    }
}
