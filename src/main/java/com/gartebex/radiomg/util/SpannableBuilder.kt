/*
 * Builds one SpannableStringBuilder by appending plain text, text styled over only its own
 * appended range, or an inline drawable.
 */
package com.gartebex.radiomg.util

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.text.style.CharacterStyle
import android.text.style.ImageSpan

class SpannableBuilder(private val mContext: Context) {
    private val mBuilder = SpannableStringBuilder()

    fun append(seq: CharSequence) {
        mBuilder.append(seq);
    }

    fun append(seq: CharSequence, vararg whats: CharacterStyle) {
        val start: Int = mBuilder.length
        val end: Int = start + seq.length
        mBuilder.append(seq)
        for (what in whats) {
            // Each style covers only this segment; for example, appending "ab" after 3 characters
            // spans 3 to 5.
            mBuilder.setSpan(what, start, end, 0)
        }
    }

    fun append(drawableResId: Int) {
        val drawable: Drawable = mContext.resources.getDrawable(drawableResId, null)
        drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        // The image stands in for a single space, so it occupies one character.
        append(" ", ImageSpan(drawable, ImageSpan.ALIGN_BASELINE))
    }

    fun build(): SpannableStringBuilder {
        // Returns the live builder, so later appends still change it.
        return mBuilder;
    }

    fun length(): Int {
        return mBuilder.length
    }
}
