/*
 * Streams XML into a 4096-char buffer and writes it out, encoded through a CharsetEncoder, to the
 * OutputStream given in setOutput. Callers call setOutput first, then startDocument, then nested
 * startTag/attribute/text/endTag calls, and flush at the end. mInTag tracks whether the current
 * start tag is still open, so endTag can self-close it and startTag or text can close it. mNesting
 * and mLineStart drive optional indentation, which setFeature switches on. Text and attribute
 * values pass through a lookup-table escape, while names and namespaces are written as given.
 */
package com.tencent.shareprefrence.xml;

import com.tencent.caster.lib.StringOptimizer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.io.Writer;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.Charset;
import java.nio.charset.CharsetEncoder;
import java.nio.charset.CoderResult;
import java.nio.charset.IllegalCharsetNameException;
import java.nio.charset.UnsupportedCharsetException;

public class FastXmlSerializer {

	/**
	 * Used as the size of both mText, counted in chars, and mBytes, counted in bytes.
	 */
	private static final int BUFFER_LEN = 8192 / 2;

	/**
	 * Indexed by char code: a non-null entry replaces that char. Chars whose code is at or past
	 * the table length are copied unchanged.
	 */
	private static final String[] ESCAPE_TABLE = new String[]{   // 为了方便查找直接使用数组。注意查找时使用charAt.
			null, null, null, null, null, null, null, null, // 0-7
            null, null, null, null, null, null, null, null, // 8-15
            null, null, null, null, null, null, null, null, // 16-23
            null, null, null, null, null, null, null, null, // 24-31
            null, null, "&quot;", null, null, null, "&amp;", null,  // 32-39
            null, null, null, null, null, null, null, null, // 40-47
            null, null, null, null, null, null, null, null, // 48-55
            null, null, null, null, "&lt;", null, "&gt;", null,       // 56-63
    };

	/**
	 * Indentation is copied from this string, so writeIndent can never produce more spaces than
	 * its length.
	 */
	private static String INDENT_SPACES = "                                                              ";
	
	private final char mText[] = new char[BUFFER_LEN];
	private int mPos;

	// For UTF-8 output
	private ByteBuffer mBytes = ByteBuffer.allocate(BUFFER_LEN);
	private OutputStream mOutputStream;
	private CharsetEncoder mCharset;
	private Writer mWriter;
	
	private boolean mIndent = false;
	/**
	 * True between startTag and the point where its closing '>' is written. While it is true,
	 * attributes can still be appended and endTag can self-close the tag.
	 */
	private boolean mInTag;
	private int mNesting = 0;
	/**
	 * Tells endTag whether the output is at a line start, which is when it may indent a closing
	 * tag.
	 */
	private boolean mLineStart = true;
	

	public FastXmlSerializer() {
	}
	
	private void writeChar(char ch) throws IOException {
		int pos = mPos;
		// Flushes once the buffer reaches BUFFER_LEN - 1 chars, so the next store is always in
		// bounds.
		if (pos >= (BUFFER_LEN - 1)) {
			flushBuffer();
			pos = mPos;
		}
		mText[pos] = ch;
		mPos = pos + 1;
	}
	
	private void writeChars(final String buffer, int start, int len) throws IOException {
		// Long input is written in chunks of at most BUFFER_LEN chars. For example, len 10000
		// becomes chunks of 4096, 4096 and 1808.
		if (len > BUFFER_LEN) {
			// 防溢出
			int end = start + len;
			while (start < end) {
				int next = start + BUFFER_LEN;
				int dt = next < end ? BUFFER_LEN : (end-start);
				writeChars(buffer, start, dt);
				start = next;
			}
			return;
		}
		int pos = mPos;
		// If the chunk does not fit, the buffer is flushed first. Since len is at most BUFFER_LEN,
		// it then fits from position 0.
		if ((pos+len) > BUFFER_LEN) {
			flushBuffer();
			pos = mPos;
		}
		buffer.getChars(start, start+len, mText, pos);
		mPos = pos + len;
	}
	
	private void writeString(final String str) throws IOException {
		writeChars(str, 0, str.length());
	}
	
	private void writeIndent(int depth) throws IOException {
		// For example, depth 3 gives 12 spaces.
		int len = depth * 4;   // 默认4个空格.
		if (len > INDENT_SPACES.length()) {
			len = INDENT_SPACES.length();
		}
		writeChars(INDENT_SPACES, 0, len);
	}
	
	/**
	 * Runs of plain chars are copied with a single writeChars call. For example, "a<b" is written
	 * as "a", then "&lt;", then "b".
	 */
	private void writeEscaped(final String str) throws IOException {
		int len = str.length();
		char ch;
		final char ESC_COUNT = (char) ESCAPE_TABLE.length;
		final String[] escapes = ESCAPE_TABLE;
		int start = 0;
		int i = 0;
		for (; i < len; i++) {
			 ch = str.charAt(i);
			 if (ch < ESC_COUNT) {
				 String escaped = escapes[ch];
				 if (escaped != null) {
					 if (start < i) {
						 writeChars(str, start, i-start);
					 }
					 start = i+1;
					 writeString(escaped);
				 }
			 } 
		}
		if (start < i) {
			writeChars(str, start, i-start);
		}
	}

    public FastXmlSerializer attribute(String namespace, String name, String value)
            throws IOException, IllegalArgumentException, IllegalStateException {
    	// Only valid while a start tag is still open, because the text goes straight after the tag
    	// name.
    	writeChar(' ');
        if (namespace != null) {
        	writeString(namespace);
        	writeChar(':');
        }
        writeString(name);
        writeString("=\"");
        writeEscaped(value);
        writeChar('"');
        mLineStart = false;
        return this;
    }

    public void flush() throws IOException, IllegalArgumentException, IllegalStateException {
        flushBuffer();
    }

	public FastXmlSerializer endTag(String namespace, String name) throws IOException, IllegalArgumentException,
			IllegalStateException {
		// Decremented first so that an indented closing tag lines up with its start tag. If
		// nothing was written since startTag, the tag is closed as " />".
		mNesting--;
		if (mInTag) {
			writeString(" />\n");
		} else {
			if (mIndent && mLineStart) {
				writeIndent(mNesting);
			}
			writeString("</");
			if (namespace != null) {
				writeString(namespace);
				writeChar(':');
			}
			writeString(name);
			writeString(">\n");
		}
		mLineStart = true;
		mInTag = false;
		return this;
	}
	
	/**
	 * Writes bytes 0 to position of the backing array, then clears the buffer so encoding can
	 * continue from the start.
	 */
	private void flushBytes() throws IOException {
		int position;
		if ((position = mBytes.position()) > 0) {
			((Buffer) mBytes).flip();
			mOutputStream.write(mBytes.array(), 0, position);
			((Buffer) mBytes).clear();
		}
	}

    /**
     * Encodes the pending chars into mBytes. Each time encoding reports overflow, the bytes are
     * written out and encoding resumes. An encoding error becomes an IOException. Finally the
     * chars are dropped by setting mPos back to 0.
     */
    public void flushBuffer() throws IOException {
    	if (mPos > 0) {
    		if (mOutputStream != null) {
				CharBuffer charBuffer = CharBuffer.wrap(mText, 0, mPos);
				CoderResult result = mCharset.encode(charBuffer, mBytes, true);
				while (true) {
					if (result.isError()) {
						throw new IOException(result.toString());
					} else if (result.isOverflow()) {
						flushBytes();
						result = mCharset.encode(charBuffer, mBytes, true);
						continue;
					}
					break;
				}
				flushBytes();
				mOutputStream.flush();
    		} else {
    			mWriter.write(mText, 0, mPos);
    			mWriter.flush();
    		}
    		mPos = 0;
    	}
    }
    
    public void setFeature(String name, boolean value) throws IllegalArgumentException,
    		IllegalStateException {
    	// Any other feature name throws. An accepted name turns indentation on whatever the value
    	// argument is.
    	if (!name.equals("https://xmlpull.org/v1/doc/features.html#indent-output")) {
            throw new UnsupportedOperationException();
        }
        mIndent = true;
    }

    public void setOutput(OutputStream os, String encoding) throws IOException, IllegalArgumentException,
    		IllegalStateException {
        if (os == null) {
            throw new IllegalArgumentException();
        }
        try {
        	// Both charset lookup failures are rethrown as UnsupportedEncodingException, with the
        	// original exception as the cause.
        	mCharset = Charset.forName(encoding).newEncoder();
        } catch (IllegalCharsetNameException e) {
            throw (UnsupportedEncodingException)
                new UnsupportedEncodingException(encoding).initCause(e);
        } catch (UnsupportedCharsetException e) {
            throw (UnsupportedEncodingException)
            new UnsupportedEncodingException(encoding).initCause(e);
        }
        mOutputStream = os;
    }

    public void startDocument(String encoding, Boolean standalone) throws IOException, IllegalArgumentException, IllegalStateException {
    	StringBuilder soS = StringOptimizer.obtainStringBuilder(); // 使用share
    	// The declaration always names utf-8, whatever the encoding argument is. The standalone
    	// argument is unboxed here.
    	soS.append("<?xml version='1.0' encoding='utf-8' standalone='").append(standalone ? "yes" : "no").append("' ?>\n");
    	StringOptimizer.recycleStringBuilder(soS);
        writeString(soS.toString());
        mLineStart = true;
    }

	public FastXmlSerializer startTag(String namespace, String name) throws IOException, IllegalArgumentException,
			IllegalStateException {
		// Closes an open parent tag before the child is written. The child is indented at the
		// current depth, then the depth is increased for its own children.
		if (mInTag) {
			writeString(">\n");
		}
		if (mIndent) {
			writeIndent(mNesting);
		}
		mNesting++;

		writeChar('<');
		if (namespace != null) {
			writeString(namespace);
			writeChar(':');
		}
		writeString(name);
		mInTag = true;
		mLineStart = false;
		return this;
	}

	public FastXmlSerializer text(String text) throws IOException, IllegalArgumentException,
			IllegalStateException {
		if (mInTag) {
			writeString(">");
			mInTag = false;
		}
		writeEscaped(text);
		if (mIndent) {
			// When indenting, a closing tag is indented only if the text ended with a newline.
			mLineStart = text.length() > 0 && text.charAt(text.length() - 1) == '\n';
		}
		return this;
	}
}
