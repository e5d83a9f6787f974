/*
 * Constructor-only subclass of d50 that pairs the given stream with a new a40 and a boolean flag.
 * The one-argument form passes true.
 */
package unnamed;

import java.io.OutputStream;

public class EncodingOutputStream extends d50 {

	public EncodingOutputStream(OutputStream base64) {
		this(base64, true);
	}

	public EncodingOutputStream(OutputStream base64, boolean useSeparator) {
		super(base64, new a40(false), useSeparator);
	}

	/**
	 * Hands flags and bytes to a40, and closeStream becomes the superclass's third argument.
	 */
	public EncodingOutputStream(OutputStream outputStream, boolean closeStream, int flags, byte[] bytes) {
		super(outputStream, new a40(flags, bytes), closeStream);
	}
}
