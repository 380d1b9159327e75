package tl.android.mod.menu.model;

/**
 * Answer of deleting playing records; only its code and message are read.
 */
public class DeleteMyPlayingRecord extends OttResponse {
    public DeleteMyPlayingRecord() {
    }
}
