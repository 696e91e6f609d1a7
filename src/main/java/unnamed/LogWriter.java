/*
 * Writer that sends text to the Android debug log one line at a time under a fixed tag. Characters
 * build up in a buffer until a newline arrives; flush and close emit any partial line. For
 * example, writing "ab\ncd" logs "ab" and keeps "cd" until the next newline or flush.
 */
package unnamed;

import android.util.Log;

import java.io.Writer;

@Deprecated
public class LogWriter extends Writer {
    public StringBuilder buffer = new StringBuilder(128);
    public final String tag;

    public LogWriter(String tag) {
        this.tag = tag;
    }

    public final void flushBuffer() {
        // An empty buffer logs nothing, so consecutive newlines produce no blank log entries.
        if (this.buffer.length() > 0) {
            Log.d(this.tag, this.buffer.toString());
            StringBuilder builder = this.buffer;
            // The buffer is emptied in place so the same builder is reused.
            builder.delete(0, builder.length());
        }
    }

    @Override // java.io.Closeable, java.lang.AutoCloseable, java.io.Writer
    public void close() {
        flushBuffer();
    }

    @Override // java.io.Flushable, java.io.Writer
    public void flush() {
        flushBuffer();
    }

    @Override // java.io.Writer
    public void write(char[] charBuffer, int offset, int count) {
        for (int i = 0; i < count; i++) {
            char c = charBuffer[offset + i];
            // The newline itself is never stored; it only ends the current entry.
            if (c == '\n') {
                flushBuffer();
            } else {
                this.buffer.append(c);
            }
        }
    }
}
