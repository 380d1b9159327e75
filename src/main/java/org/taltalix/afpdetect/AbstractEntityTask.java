package org.taltalix.afpdetect;

import java.util.ArrayList;

/**
 * Callback passed to fetchContents. It receives the entities once they are loaded.
 */
abstract class AbstractEntityTask {
    public AbstractEntityTask() {
    }

    /**
     *  When all entities are fetched
     *
     * @param entities essence array list
     */
    abstract public void onEntitiesLoaded(ArrayList<AFPEntity> entities);
}
