/*
 * Clickable span whose text draws white with no underline; updateDrawState is final, so subclasses
 * supply only onClick and cannot restyle it.
 */
package tl.android.mod.ui.widget;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;

import androidx.annotation.NonNull;

public abstract class ClickSpan extends ClickableSpan {
    @Override
    public final void updateDrawState(@NonNull TextPaint textPaint) {
        /*去掉下划线*/
        textPaint.setUnderlineText(false);
        //设置文字颜色
        textPaint.setColor(Color.WHITE);
    }
}
