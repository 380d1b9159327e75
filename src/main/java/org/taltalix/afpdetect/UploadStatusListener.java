package org.taltalix.afpdetect;

import java.util.List;

class UploadStatusListener implements AudioUploader.StatusListener {

    final RecordAudioUploader uploader;

    public UploadStatusListener(RecordAudioUploader uploader) {
        this.uploader = uploader;
    }

    /**
     * Records are updated on whatever thread calls status, whether or not the upload succeeded.
     * The done callback is optional.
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
