/*
 * Listener that submits an order for the parent's content when it fires, whatever result it
 * receives.
 */
package tl.android.mod.ui;

import tl.android.mod.util.OnNextListener;

class VideoDetailActivity$8$5 implements OnNextListener
{
    public final VideoDetailActivity$8 parent;
    /**
     * Its text is read only when onNext runs, so appends made after construction still count.
     */
    public final StringBuilder buffer;

    public VideoDetailActivity$8$5(VideoDetailActivity$8 parent, StringBuilder buffer)
    {
        this.parent = parent;
        this.buffer = buffer;
    }

    @Override
    public final void onNext(Object result)
    {
        VideoDetailActivity$8 parent = this.parent;
        // Requires mVod and its product to be non-null, since the one-time payment message is read
        // from them.
        String oneTimePaymentMsg = parent.activity.mVod.getProduct().getOneTimePaymentMsg();
        // Arguments in order are content id, buffered text, content code, payment message and the
        // follow-up listener VideoDetailActivity$8$5$1.
        parent.activity.submitOrder(parent.content.getId(), buffer.toString(), parent.content.getCode(), oneTimePaymentMsg, new VideoDetailActivity$8$5$1(this));
    }
}
