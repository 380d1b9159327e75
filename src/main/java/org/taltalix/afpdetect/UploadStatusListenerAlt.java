package org.taltalix.afpdetect;

import java.util.List;

class UploadStatusListenerAlt implements AudioUploader.StatusListener {

    final RecordAudioUploader uploader;

    public UploadStatusListenerAlt(RecordAudioUploader uploader) {
        this.uploader = uploader;
    }

    /**
     * Records are updated on the calling thread whatever the outcome. done runs directly on that
     * thread when a callback is set.
     */
    @Override
    public void status(boolean success, List<RecordObject> list) {
        uploader.mManager.updateRecords(uploader.mContext, list,
                false);
        if (uploader.mCallback != null) {
            uploader.mCallback.done(success, list);
        }
    }



}
