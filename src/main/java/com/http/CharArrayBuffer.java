/*
 * Growable char buffer that builds strings from appended chars and strings; toString copies out
 * only the filled part.
 */
package com.http;

public final class CharArrayBuffer {
    /**
     * Starts with room for 16 chars, and length counts the filled prefix.
     */
    private char[] buffer = new char[16];
    private int length;

    public CharArrayBuffer(int i) {
    }

    private void expand(int i) {
        // Grows to at least double the current capacity, or to the exact requested size if that is
        // larger; appending one char to a full 16-char buffer gives 32.
        char[] arr2 = new char[Math.max(this.buffer.length << 1, i)];
        System.arraycopy(this.buffer, 0, arr2, 0, this.length);
        this.buffer = arr2;
    }

    public final void append(char ch) {
        int newlen;
        if ((newlen = this.length + 1) > this.buffer.length) {
            this.expand(newlen);
        }

        this.buffer[this.length] = ch;
        this.length = newlen;
    }

    public final void append(String str) {
        // A null string appends the four characters of "null", as string concatenation does.
        String chs = str == null ? "null" : str;
        int strLen = chs.length();
        int newlen = this.length + strLen;
        if (newlen > this.buffer.length) {
            this.expand(newlen);
        }

        chs.getChars(0, strLen, this.buffer, this.length);
        this.length = newlen;
    }

    @Override
    public final String toString() {
        return new String(this.buffer, 0, this.length);
    }
}
