/*
 * Appends one InputFilter to whatever filters the view already has. On each insertion, typed or
 * pasted, the filter walks the new text one code point at a time and drops every code point that
 * isEmoji accepts. All three constructors end with addEmojiFilter, so the filter is always
 * installed after the superclass has applied its attributes.
 */
package com.dorritra.hujumall.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.AttributeSet;

/**
 * An EditText that drops emoji and other symbol characters as they are typed or pasted.
 */
public class NoEmojiEditText extends AppCompatEditText {

    public NoEmojiEditText(Context context) {
        super(context);
        addEmojiFilter();
    }

    public NoEmojiEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        addEmojiFilter();
    }

    public NoEmojiEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        addEmojiFilter();
    }

    /**
     * Keeps any filters from XML (such as maxLength) and adds the emoji filter after them.
     */
    private void addEmojiFilter() {
        InputFilter[] old = getFilters();
        InputFilter[] filters = new InputFilter[old.length + 1];
        System.arraycopy(old, 0, filters, 0, old.length);
        filters[old.length] = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // This stays null while every code point seen so far is kept, and returning null
                // tells the framework to accept the source unchanged. It is created at the first
                // dropped code point and seeded with the text before it. For example, "a😀b" gives
                // "ab": kept becomes "a" at the emoji, and then b is appended.
                StringBuilder kept = null;
                for (int i = start; i < end; ) {
                    // Stepping by code point rather than by char means a surrogate pair is tested
                    // as one character. For a supplementary code point, count is 2.
                    int codePoint = Character.codePointAt(source, i);
                    int count = Character.charCount(codePoint);
                    if (isEmoji(codePoint)) {
                        if (kept == null) {
                            kept = new StringBuilder(source.subSequence(start, i));
                        }
                    } else if (kept != null) {
                        kept.appendCodePoint(codePoint);
                    }
                    i += count;
                }
                return kept;
            }
        };
        setFilters(filters);
    }

    /**
     * Treats as emoji every code point above U+FFFF, every OTHER_SYMBOL, any lone surrogate, the
     * variation selector U+FE0F and the zero-width joiner U+200D. Ordinary BMP letters, including
     * CJK, pass through.
     */
    private static boolean isEmoji(int codePoint) {
        int type = Character.getType(codePoint);
        return Character.isSupplementaryCodePoint(codePoint)
                || type == Character.OTHER_SYMBOL
                || type == Character.SURROGATE
                || codePoint == 0xFE0F || codePoint == 0x200D;
    }
}
