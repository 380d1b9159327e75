package org.taltalix.afpdetect;

import java.util.List;

class HandlerUploadStatusListener implements AudioUploader.StatusListener {

    final RecordAudioUploader uploader;

    public HandlerUploadStatusListener(RecordAudioUploader uploader) {
        this.uploader = uploader;
    }

    /**
     * Records are updated on the calling thread. done is delivered later on mUploadHandler's
     * thread, and only if a callback is set now.
     */
    @Override
    public void status(boolean success, List<RecordObject> list) {
        uploader.mManager.updateRecords(uploader.mContext, list,
                false);
        if (uploader.mCallback != null) {

            uploader.mUploadHandler.post(new DoneCallbackRunnable(this, success, list));
        }
    }

}
