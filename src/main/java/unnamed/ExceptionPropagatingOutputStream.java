package unnamed;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Pass-through {@code OutputStream} whose I/O failures are routed through
 * {@link #handleIoException(IOException)}.
 */
public class ExceptionPropagatingOutputStream extends FilterOutputStream {
	public ExceptionPropagatingOutputStream(OutputStream out) {
		super(out);
	}

	/**
	 * Called by the {@code write} methods before writing the given number of bytes.
	 *
	 * @param len Number of bytes that will be written.
	 * @throws IOException If an I/O error occurs
	 */
	public void beforeWrite(int len) throws IOException { }

	/**
	 * Called by the {@code write} methods after writing the given number of bytes.
	 *
	 * @param len Number of bytes that were written.
	 * @throws IOException If an I/O error occurs.
	 */
	public void afterWrite(int len) throws IOException {
	}

	/**
	 * The default rethrows. If an override returns normally, the write, flush or close is treated
	 * as finished.
	 */
	public void handleIoException(IOException ioe) throws IOException {
		throw ioe;
	}

	@Override
	public void close() throws IOException {
		try {
			out.close();
		} catch (IOException ioe) {
			handleIoException(ioe);
		}
	}


	@Override
	public void flush() throws IOException {
		try {
			out.flush();
		} catch (IOException ioe) {
			handleIoException(ioe);
		}
	}


	@Override
	public void write(byte[] b) throws IOException {
		try {
			// A null array reports length 0 to the hooks, and out.write still decides what null
			// does.
			int len = b == null ? 0 : b.length;
			// The hooks run inside the try, so their IOExceptions also reach handleIoException.
			// afterWrite runs only after a successful write.
			beforeWrite(len);
			out.write(b);
			afterWrite(len);
		} catch (IOException ioe) {
			handleIoException(ioe);
		}
	}

	@Override
	public void write(byte[] b, int off, int len) throws IOException {
		try {
			beforeWrite(len);
			out.write(b, off, len);
			afterWrite(len);
		} catch (IOException ioe) {
			handleIoException(ioe);
		}
	}

	@Override
	public void write(int b) throws IOException {
		try {
			beforeWrite(1);
			out.write(b);
			afterWrite(1);
		} catch (IOException ioe) {
			handleIoException(ioe);
		}
	}

}
