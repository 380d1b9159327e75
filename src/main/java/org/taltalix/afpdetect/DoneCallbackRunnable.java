package org.taltalix.afpdetect;

import java.util.List;

class DoneCallbackRunnable implements Runnable {

    final HandlerUploadStatusListener owner;
    final boolean success;
    final List results;

    public DoneCallbackRunnable(HandlerUploadStatusListener owner, boolean success, List list) {
        this.owner = owner;
        this.success = success;
        this.results = list;
    }

    @Override
    public void run() {
        // mCallback is read when this runs, not when it was posted, so it must still be set at
        // that time.
        owner.uploader.mCallback.done(success, results);
    }

}
