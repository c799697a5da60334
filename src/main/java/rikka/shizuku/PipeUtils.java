/*
 * Bridges Java streams and descriptor pipes. Each factory creates a pipe, starts a daemon
 * TransferThread that copies between the caller's stream and one end, and returns the other end.
 * createInputPipe returns the read side, fed from the given InputStream. createOutputPipe returns
 * the write side, which drains into the given OutputStream.
 */
package rikka.shizuku;

import android.os.ParcelFileDescriptor;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class PipeUtils {
    public static ParcelFileDescriptor createInputPipe(InputStream stream) throws IOException {
        ParcelFileDescriptor[] pfds = ParcelFileDescriptor.createPipe();

        ParcelFileDescriptor readSide = pfds[0];
        ParcelFileDescriptor writeSide = pfds[1];

        // AutoCloseOutputStream closes the descriptor when the stream closes, so the reader sees
        // end of file once copying ends.
        new TransferThread(stream, new ParcelFileDescriptor.AutoCloseOutputStream(writeSide)).start();
        return readSide;
    }

    public static ParcelFileDescriptor createOutputPipe(OutputStream stream) throws IOException {
        ParcelFileDescriptor[] pfds = ParcelFileDescriptor.createPipe();

        ParcelFileDescriptor readSide = pfds[0];
        ParcelFileDescriptor writeSide = pfds[1];

        new TransferThread(new ParcelFileDescriptor.AutoCloseInputStream(readSide), stream).start();
        return writeSide;
    }

    public static class TransferThread extends Thread {
        final InputStream input;
        final OutputStream output;

        public TransferThread(InputStream in, OutputStream out) {
            super("ParcelFileDescriptor Transfer Thread");
            this.input = in;
            this.output = out;
            // A daemon thread does not keep the JVM alive while a copy is still running.
            setDaemon(true);
        }

        @Override
        public void run() {
            byte[] buf = new byte[8192];
            int len;
            try {
                // Copying stops when read returns 0 or -1, and each chunk is flushed at once.
                while ((len = input.read(buf)) > 0) {
                    output.write(buf, 0, len);
                    output.flush();
                }
            } catch (IOException e) {
                Log.e("TransferThread", Log.getStackTraceString(e));
            } finally {
                // Each close has its own try, so a failure closing input still lets output close.
                try {
                    input.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }

                try {
                    output.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
